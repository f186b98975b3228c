/*
 * Exercises the overlays that the engine triggers on Samp's back UI layout. GtaDialog and
 * CustomNotify are driven through their static show and hide methods, and the miner badge through
 * samp.mMinerIndicator.update. Each check reads the resulting views and the last call Engine
 * recorded. The two overlay classes keep state in static fields that outlive an activity, so
 * forgetStaticViews resets them before every test. Each test holds its activity in
 * try-with-resources, and run advances time so that shows and hides take effect.
 */
package com.belvenix.mobile.gui;

import static com.belvenix.mobile.gui.InGame.run;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.dialog.GtaDialog;
import com.belvenix.mobile.gui.notify.CustomNotify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/** The engine's overlays over ui_layout: GTA dialog, custom notify and miner badge. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    /** GtaDialog and CustomNotify keep their views in static fields; each test starts them afresh. */
    @Before
    public void forgetStaticViews() throws Exception {
        // Every non-final static field goes back to its default: 0 for int, false for boolean and
        // null for the rest. A static field of another primitive type, such as long, would make
        // f.set throw on null.
        for (Class<?> cls : new Class<?>[] {GtaDialog.class, CustomNotify.class}) {
            for (Field f : cls.getDeclaredFields()) {
                int m = f.getModifiers();
                // Final fields are skipped and keep their values.
                if (!Modifier.isStatic(m) || Modifier.isFinal(m)) continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                f.set(null, t == int.class ? (Object) 0 : t == boolean.class ? (Object) false : null);
            }
        }
    }

    @Test
    public void gtaDialogReportsButtonsOfLatestShow() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            Samp samp = c.get();
            GtaDialog.show(4, "Old", "x", "A", "B");
            // A second show replaces the first before it is seen, so the buttons report id 5 and
            // not 4.
            GtaDialog.show(5, "Quest", "Go to the mine", "Accept", "Decline");
            run(300);
            View root = samp.getBackUILayout().findViewWithTag("gta_dialog_root");
            assertEquals(View.VISIBLE, root.getVisibility());
            // The chat is hidden while the dialog is shown and comes back once the dialog closes.
            assertEquals("chat hidden under the dialog", View.GONE, samp.mChat.viewGroup.getVisibility());

            root.findViewById(R.id.gta_dialog_btn_right).performClick();
            // The right button reports index 1 and the left one index 0, each with the id of the
            // latest show.
            assertCall("GtaDialog.nativeOnButton", 5, 1);
            run(300);
            assertEquals(View.GONE, root.getVisibility());
            assertEquals(View.VISIBLE, samp.mChat.viewGroup.getVisibility());

            GtaDialog.show(6, "Quest", "Again", "Accept", "Decline");
            run(300);
            root.findViewById(R.id.gta_dialog_btn_left).performClick();
            assertCall("GtaDialog.nativeOnButton", 6, 0);
        }
    }

    /** A re-created activity gets the overlays on its own screen, not on the destroyed one. */
    @Test
    public void overlaysFollowARecreatedActivity() {
        // The first controller is closed by try-with-resources before the second start, so the
        // first overlays were placed on a destroyed activity.
        try (ActivityController<Samp> first = AppTestSupport.startSamp()) {
            GtaDialog.show(1, "Quest", "x", "A", "B");
            CustomNotify.show("Old", 1, 2);
            run(300);
        }
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            GtaDialog.show(2, "Quest", "y", "A", "B");
            CustomNotify.show("New", 3, 4);
            run(400);
            View ui = c.get().getBackUILayout();
            assertEquals(View.VISIBLE, ui.findViewWithTag("gta_dialog_root").getVisibility());
            // The new screen shows the latest notify, "New", not "Old" from the closed activity.
            assertEquals("New", text(ui.findViewById(R.id.notifyRoot), R.id.message));
        }
    }

    @Test
    public void gtaDialogStripsColourCodesAndCutsButtonText() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            GtaDialog.show(1, "(FF0000)Title  {00FF00AA}x", "a FF0000}b\n{FFFFFF}c", "{FF0000}Take the reward now please", " ");
            run(300);
            View root = c.get().getBackUILayout().findViewWithTag("gta_dialog_root");
            // Colour tags in parentheses and braces are stripped and the double space closes up.
            // The long button label is cut to "Take the reward", and the blank right label becomes
            // "OK".
            assertEquals(Arrays.asList("Title x", "a b\nc", "Take the reward", "OK"), Arrays.asList(
                    text(root, R.id.gta_dialog_title), text(root, R.id.gta_dialog_text),
                    text(root, R.id.gta_dialog_btn_left), text(root, R.id.gta_dialog_btn_right)));
        }
    }

    @Test
    public void customNotifyTapReportsLatestIds() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            CustomNotify.show("Old", 1, 2);
            CustomNotify.show("Talk to Bob", 7, 9);
            run(400);
            View root = c.get().getBackUILayout().findViewById(R.id.notifyRoot);
            assertEquals(View.VISIBLE, root.getVisibility());
            assertEquals("Talk to Bob", text(root, R.id.message));

            // An ACTION_UP at (1, 1) sent straight to the message view counts as the tap.
            root.findViewById(R.id.message).dispatchTouchEvent(up());
            // The click reports 7 and 9 from the second show, not 1 and 2.
            assertCall("CustomNotify.nativeOnClick", 7, 9);

            CustomNotify.hide();
            run(400);
            assertEquals(View.GONE, root.getVisibility());
        }
    }

    @Test
    public void minerIndicatorShowsRefreshesAndHides() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            Samp samp = c.get();
            View badge = samp.findViewById(R.id.miner_indicator_root);
            assertEquals(View.GONE, badge.getVisibility());

            // The arguments (true, true, 3, 2) show the badge with "В РАБОТЕ" and the counts 3 and
            // 2.
            samp.mMinerIndicator.update(true, true, 3, 2);
            run(400);
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals(Arrays.asList("В РАБОТЕ", "3", "2"), badgeTexts(badge));

            // With the second flag false the status reads "НЕ АКТИВЕН"; the visible badge
            // refreshes within 100 ms.
            samp.mMinerIndicator.update(true, false, 5, 1);
            run(100);
            assertEquals(Arrays.asList("НЕ АКТИВЕН", "5", "1"), badgeTexts(badge));

            // With the first flag false the badge is hidden.
            samp.mMinerIndicator.update(false, false, 5, 1);
            run(400);
            assertEquals(View.GONE, badge.getVisibility());
        }
    }

    private static java.util.List<String> badgeTexts(View badge) {
        return Arrays.asList(text(badge, R.id.miner_indicator_status), text(badge, R.id.miner_indicator_ore),
                text(badge, R.id.miner_indicator_ingot));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MotionEvent up() {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at x = 1 and y = 1 with no meta state.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0);
    }

    private static void assertCall(String name, Object... args) {
        // Compares boxed values in order, so an expected Integer 5 matches only a recorded Integer
        // 5.
        assertEquals(Arrays.asList(args), Arrays.asList(Engine.last(name).args));
    }
}

/*
 * Exercises the button layout editor reached from the pause menu's settings. openControl walks the
 * menu, category and parameter taps through the PauseUi helpers, waits for the editor to be
 * placed, and returns it as the last child of the back UI layout. Tests find buttons by the
 * drawable resource their image was created from, drag and pinch them with hand-built
 * multi-pointer events, and press save. They then check the updateGameButton calls recorded by
 * Engine and the JSON written to the settings file. The last test checks the pixel to 640x480
 * conversion on its own.
 */
package com.belvenix.mobile.gui;

import static com.belvenix.mobile.AppTestSupport.idle;
import static com.belvenix.mobile.gui.PauseUi.param;
import static com.belvenix.mobile.gui.PauseUi.read;
import static com.belvenix.mobile.gui.PauseUi.screen;
import static com.belvenix.mobile.gui.PauseUi.tapCategory;
import static com.belvenix.mobile.gui.PauseUi.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.main_menu.MainMenu;
import com.belvenix.mobile.gui.main_menu.obj.ButtonInfo;
import com.belvenix.mobile.gui.main_menu.obj.OnFootControlButton;
import com.belvenix.mobile.gui.main_menu.obj.OnVehicleControlButton;
import com.belvenix.mobile.gui.main_menu.obj.Widget;
import com.belvenix.mobile.gui.util.GtaCordsData;
import com.belvenix.mobile.gui.util.GtaCordsDataKt;
import com.belvenix.mobile.launcher.util.JsonUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The on-foot and in-vehicle button layout screens opened from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class ControlSettingsTest {

    /** From the pause menu through settings, control, its button, to one choice. */
    private static ViewGroup openControl(String choice) {
        // Creating MainMenu shows the pause menu that tapMenu searches; the taps must keep this
        // order, since each opens the level the next one looks in.
        new MainMenu();
        tapMenu("НАСТРОЙКИ");
        tapCategory("УПРАВЛЕНИЕ");
        param("НАСТРОЙКА УПРАВЛЕНИЯ").performClick();
        param(choice).performClick();
        idle(200);
        // The settings menu must already be gone once the editor opens; saving brings it back.
        assertNull(screen(R.id.settingsMenuLayout));
        idle(500); // the buttons are placed over a few posted steps and layouts
        ViewGroup ui = Samp.getInstance().getBackUILayout();
        // The editor is taken to be the newest child of the back UI layout, so a view added after
        // it would be returned instead.
        return (ViewGroup) ui.getChildAt(ui.getChildCount() - 1);
    }

    /** The placed button showing this drawable. */
    private static View button(ViewGroup control, int drawable) {
        for (int i = 0; i < control.getChildCount(); i++) {
            View v = control.getChildAt(i);
            // Only LinearLayout children count as buttons, and their first child is cast to
            // ImageView; the resource id the drawable was loaded from picks the first button using
            // that drawable.
            if (v instanceof LinearLayout
                    && shadowOf(((ImageView) ((ViewGroup) v).getChildAt(0)).getDrawable()).getCreatedFromResId() == drawable) {
                return v;
            }
        }
        throw new AssertionError("no button " + drawable);
    }

    private static Engine.Call pushed(Widget widget) {
        Engine.Call found = null;
        // Every call is scanned and the last one whose first argument is the widget's value wins,
        // so a later save overrides an earlier one; found stays null when the widget was never
        // pushed.
        for (Engine.Call c : Engine.calls("updateGameButton")) if (c.arg(0).equals(widget.getValue())) found = c;
        return found;
    }

    private static void touch(View v, int action, float[] xs, float y) {
        // One event carries all pointers at once: each pointer's id equals its index in xs, and
        // all of them share the single y.
        int n = xs.length;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        // After the coords come metaState 0, buttonState 0, x and y precision 1, then deviceId,
        // edgeFlags, source and flags all 0.
        MotionEvent e = MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void onFootButtonsPlacedDraggedPinchedSavedAndPushed() throws Exception {
        AppTestSupport.startSamp();
        ViewGroup control = openControl("УПРАВЛЕНИЕ ПЕШКОМ");
        View fist = button(control, R.drawable.control_settings_fist_btn);
        // Called only for its throw: the voice button must be placed on the on-foot screen.
        button(control, R.drawable.control_settings_voice_btn);
        float w = control.getWidth(), h = control.getHeight();
        // fh is the height before the pinch; the y check after saving uses it.
        int fh = fist.getHeight();
        // Earlier calls are counted so the save's own calls can be measured as a difference.
        int before = Engine.calls("updateGameButton").size();

        // Drag the fist button to a quarter across, half down.
        touch(fist, MotionEvent.ACTION_DOWN, new float[] {fist.getX()}, fist.getY());
        touch(fist, MotionEvent.ACTION_MOVE, new float[] {w / 4}, h / 2);
        touch(fist, MotionEvent.ACTION_UP, new float[] {w / 4}, h / 2);
        // The drag centres the button on the finger, so x ends at w/4 less half its width, within
        // a pixel.
        assertEquals(w / 4 - fist.getWidth() / 2, fist.getX(), 1);

        // Spread two fingers over it: it grows.
        float c = w / 2;
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT puts pointer index 1 into the action, marking
        // the second finger as the one going down or up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(fist, MotionEvent.ACTION_DOWN, new float[] {c - 150}, h / 2);
        touch(fist, MotionEvent.ACTION_POINTER_DOWN | second, new float[] {c - 150, c + 150}, h / 2);
        // Each step moves both fingers 40 px further out, so the gap grows from 300 to 300 + 2 *
        // 160 = 620, matching the c ± 310 of the lift.
        for (int s = 1; s <= 4; s++) touch(fist, MotionEvent.ACTION_MOVE, new float[] {c - 150 - 40 * s, c + 150 + 40 * s}, h / 2);
        touch(fist, MotionEvent.ACTION_POINTER_UP | second, new float[] {c - 310, c + 310}, h / 2);
        touch(fist, MotionEvent.ACTION_UP, new float[] {c - 310}, h / 2);

        // Save pushes the buttons to the engine, writes the JSON file and returns to the settings
        // menu.
        control.findViewById(R.id.save_btn).performClick();
        idle(100);
        assertNotNull(screen(R.id.settingsMenuLayout));
        Engine.Call call = pushed(Widget.WIDGET_ATTACK);
        float size = (float) call.arg(3);
        // A centre a quarter across the 640-wide game grid is 640 / 4 = 160.
        assertEquals(160f, (float) call.arg(1), 3);
        // After the drag the top is h/2 - fh/2 in view pixels; the conversion adds fh/2.2 and
        // scales by 480/h.
        assertEquals((h / 2 - fh / 2 + fh / 2.2f) / h * 480, (float) call.arg(2), 3);
        assertTrue("grown: " + size, size > 24f);
        // The last two arguments are the same size, so the button stays square.
        assertEquals(size, (float) call.arg(4), 0);
        assertEquals(8, Engine.calls("updateGameButton").size() - before);

        // The saved file holds the same game-grid x and width that were pushed to the engine.
        ButtonInfo savedFist = JsonUtilKt.toModel(read("on_foot_settings.json"), OnFootControlButton.class).getFist();
        assertEquals((float) call.arg(1), savedFist.getX(), 0);
        assertEquals(size, savedFist.getWidth(), 0);
    }

    /** A button is placed where the file says (640x480 to the view) and sized by its width. */
    @Test
    public void inVehicleButtonsPlacedFromFileSavedAndPushed() throws Exception {
        AppTestSupport.startSamp();
        OnVehicleControlButton data = JsonUtilKt.toModel(read("on_vehicle_settings.json"), OnVehicleControlButton.class);
        // The horn is put at the grid centre with width 48 before the editor opens, so its
        // placement comes from the file.
        data.getHorn().setX(320);
        data.getHorn().setY(240);
        data.getHorn().setWidth(48);
        PauseUi.write("on_vehicle_settings.json", JsonUtilKt.toStringJson(data));
        ViewGroup control = openControl("УПРАВЛЕНИЕ В АВТО");
        View horn = button(control, R.drawable.control_settings_horn_btn);
        int w = control.getWidth(), h = control.getHeight();
        // Worked: 48 / 0.96 * 2 / 640 = 0.15625 of the width, so a 1280 px wide view gives a 200
        // px button.
        assertEquals((int) (w * (48 / 0.96f * 2f / 640f)), horn.getWidth());
        assertEquals(horn.getWidth(), horn.getHeight());
        // Grid x 320 maps to w/2, less half the button; y is h/2 less the height divided by 3.8,
        // not by 2.
        assertEquals(w / 2f - horn.getWidth() / 2, horn.getX(), 1);
        assertEquals(h / 2f - horn.getHeight() / 3.8f, horn.getY(), 1);

        int before = Engine.calls("updateGameButton").size();
        control.findViewById(R.id.save_btn).performClick();
        idle(100);
        assertEquals(8, Engine.calls("updateGameButton").size() - before);
        Engine.Call call = pushed(Widget.WIDGET_HORN);
        assertEquals(320f, call.arg(1));
        assertEquals(48f, call.arg(3));
        // The untouched nitro button is pushed too, with size 16.
        assertEquals(16f, (float) pushed(Widget.WIDGET_NITRO).arg(3), 0);
        // Saving without moving anything writes back exactly what was written before opening, so
        // placement round-trips through view pixels.
        assertEquals(JsonUtilKt.toStringJson(data), read("on_vehicle_settings.json"));
        assertNotNull(screen(R.id.settingsMenuLayout));
    }

    /** A view's pixels to the 640x480 game grid: centre for the position, scaled halves for the size. */
    @Test
    public void viewCoordinatesToGame() {
        // Worked: a 200 px wide view at x 100 on 1280x720 has its centre at 200 px, so x = 200 /
        // 1280 * 640 = 100 and width = 100 / 1280 * 640 = 50; y is (120 + 45.45) / 720 * 480,
        // about 110.3.
        GtaCordsData gta = GtaCordsDataKt.convertCordsToGta(new GtaCordsData(100f, 120f, 200f, 100f, 1280, 720));
        assertEquals(100f, gta.getX(), 0.01);
        assertEquals((120 + 100 / 2.2f) / 720 * 480, gta.getY(), 0.01);
        assertEquals(50f, gta.getWidth(), 0.01);
        assertEquals(100 / 3.333f / 720 * 480, gta.getHeight(), 0.01);
    }
}

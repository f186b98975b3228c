/*
 * Drives the in-app keyboard through its views inside a Robolectric-run game activity. open()
 * starts the activity, selects keyboard choice 1, shows the HUD and taps the chat feed. Each test
 * then presses keys by view id and checks the input field, the command suggestion list, the
 * argument hint and the engine calls that Engine records. The fields kb and input are only set by
 * open(), so every helper that reads them needs open() to run first. A btn id produces different
 * text in each layout, and the trailing comments give what each press types.
 */
package com.belvenix.mobile.gui;

import static com.belvenix.mobile.gui.InGame.down;
import static com.belvenix.mobile.gui.InGame.row;
import static com.belvenix.mobile.gui.InGame.tap;
import static com.belvenix.mobile.gui.InGame.up;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.engine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-app keyboard (SAMPKeyboard), chosen in the personalisation settings. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /**
     * Set by open() to the keyboard's root layout; every key lookup searches under it.
     */
    private View kb;
    private EditText input;

    /** Starts the game with the in-app keyboard chosen and opens it from the HUD chat feed. */
    private Samp open() {
        Samp samp = AppTestSupport.startSamp().get();
        // The keyboard is chosen before the HUD is shown, yet open() expects it to stay hidden
        // until the chat feed is tapped.
        InGame.chooseKeyboard(1);
        samp.mHudManager.toggleAll(true, true);
        AppTestSupport.idle(100);
        kb = samp.findViewById(R.id.sampKeyboardLayout);
        input = kb.findViewById(R.id.keyboard_input);
        // Checking GONE before the tap shows that the tap opens the keyboard, not the start of the
        // activity.
        assertEquals(View.GONE, kb.getVisibility());
        tap(samp.mHudManager.viewGroup.findViewById(R.id.chat_feed_container));
        InGame.run(300);
        assertEquals(View.VISIBLE, kb.getVisibility());
        return samp;
    }

    private View key(int id) {
        return kb.findViewById(id);
    }

    private String keyText(int id) {
        // Casts to Button, so an id naming another kind of view throws ClassCastException.
        return ((Button) key(id)).getText().toString();
    }

    private void type(int... ids) {
        // Keys are pressed in argument order, and each one types in whatever layout and shift
        // state is active at that moment.
        for (int id : ids) tap(key(id));
    }

    private void send() {
        // btn40 acts as the send key: after it the tests expect an empty input and a hidden
        // keyboard.
        key(R.id.btn40).performClick();
        InGame.run(300);
    }

    @Test
    public void typedTextReachesEngineInWindows1251() {
        open();
        type(R.id.btn16, R.id.btn17, R.id.btn28, R.id.btn14, R.id.btn5, R.id.btn29); // п р и в е т
        assertEquals("привет", input.getText().toString());
        send();

        // Engine.last gives the latest recorded call of that name; arg(0) reads the message as
        // text while args[0] holds the raw bytes that were sent.
        Engine.Call sent = Engine.last("nativeSendChatMessage");
        assertEquals("привет", sent.arg(0));
        // 0xEF is 239, which a signed Java byte holds as 239 - 256 = -17.
        assertEquals(-17, ((byte[]) sent.args[0])[0]); // 'п' is 0xEF in windows-1251
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, kb.getVisibility());
    }

    @Test
    public void suggestionsNarrowAndHintFollowsArguments() {
        open();
        RecyclerView list = kb.findViewById(R.id.command_rc);
        TextView hint = kb.findViewById(R.id.following_text);

        type(R.id.btn34); // "/"
        // A lone "/" lists all 140 commands, "/b" narrows the list to 3 and "/ban" to 1.
        assertEquals(140, list.getAdapter().getItemCount());
        key(R.id.btn36).performClick(); // to English
        type(R.id.btn28); // b
        assertEquals(3, list.getAdapter().getItemCount());
        type(R.id.btn12, R.id.btn29); // a n
        // Before the count of 1 the test idles, which the count of 3 did not need.
        AppTestSupport.idle(50);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("/ban - забанить игрока", row(list, 0, R.id.command).toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("[ид игрока] [количество дней] [причина]", hint.getText().toString());

        tap(key(R.id.btn37)); // space
        // btn36 cycles Russian, English, numbers, so one press from English reaches the digits.
        key(R.id.btn36).performClick(); // to numbers
        type(R.id.btn5);
        AppTestSupport.idle(50);
        assertEquals("/ban 5", input.getText().toString());
        // Each typed argument drops the leading bracket of the hint: after "5" the player id is
        // gone.
        assertEquals("[количество дней] [причина]", hint.getText().toString());
        type(R.id.btn37, R.id.btn7, R.id.btn37, R.id.btn1); // " 7 1": every argument typed
        AppTestSupport.idle(50);
        // Once all three arguments are typed, the hint is hidden.
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void layoutsShiftDeleteAndHistory() {
        open();
        // ru -> en -> num -> ru; shift changes the case of what is typed.
        assertEquals("й", keyText(R.id.btn1));
        key(R.id.btn36).performClick();
        assertEquals("q", keyText(R.id.btn1));
        // The layout constraint, not the key text, is what places btn30 right after btn29 in the
        // English layout.
        assertEquals("m follows n", R.id.btn29, ((ConstraintLayout.LayoutParams) key(R.id.btn30).getLayoutParams()).startToEnd);
        key(R.id.btn36).performClick();
        assertEquals("1", keyText(R.id.btn1));
        key(R.id.btn36).performClick();
        assertEquals("й", keyText(R.id.btn1));
        // btn23 toggles shift and it stays on until pressed again: shifted "Й", then unshifted
        // "ц".
        key(R.id.btn23).performClick();
        type(R.id.btn1);
        key(R.id.btn23).performClick();
        type(R.id.btn2);
        assertEquals("Йц", input.getText().toString());
        key(R.id.btn23).performClick();
        // Shift survives the layout switch, so the English key types an upper-case "Q".
        key(R.id.btn36).performClick(); // to English, shift still on
        type(R.id.btn1);
        assertEquals("ЙцQ", input.getText().toString());

        // Delete removes the character before the cursor, or the selection whichever way it was made.
        input.setText("абвгд");
        input.setSelection(2);
        // With the cursor at 2 in "абвгд", the "б" before it is removed.
        type(R.id.btn33);
        assertEquals("авгд", input.getText().toString());
        // The selection is given end first, from 3 to 1, and "вг" is still removed, so "авгд"
        // becomes "ад".
        input.setSelection(3, 1);
        type(R.id.btn33);
        assertEquals("ад", input.getText().toString());
        input.setSelection(0);
        // At position 0 there is nothing before the cursor, so the text stays unchanged.
        type(R.id.btn33);
        assertEquals("ад", input.getText().toString());
        // Held, it repeats every 50 ms after 500 ms: one second removes 12.
        input.setText("123456789012345");
        input.setSelection(15);
        down(key(R.id.btn33));
        InGame.run(1000);
        up(key(R.id.btn33));
        InGame.run(200);
        // 15 characters less the 12 removed while held leaves "123"; the 200 ms after release show
        // that no repeat runs on.
        assertEquals("123", input.getText().toString());

        // History: up steps to older messages and stops at the oldest; down comes back to an empty input.
        input.setText("раз");
        send();
        // Sending hides the keyboard, so the chat feed is tapped again before the second message.
        tap(Samp.getInstance().mHudManager.viewGroup.findViewById(R.id.chat_feed_container));
        input.setText("два");
        send();
        // history_next steps to older entries and history_previous to newer ones.
        View older = kb.findViewById(R.id.history_next);
        View newer = kb.findViewById(R.id.history_previous);
        older.performClick();
        assertEquals("два", input.getText().toString());
        older.performClick();
        // The third press is already at the oldest entry, "раз", and leaves it there.
        older.performClick();
        assertEquals("раз", input.getText().toString());
        newer.performClick();
        assertEquals("два", input.getText().toString());
        newer.performClick();
        // Stepping past the newest entry gives an empty input.
        assertEquals("", input.getText().toString());
    }
}

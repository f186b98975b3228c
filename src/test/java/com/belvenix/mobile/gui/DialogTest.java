/*
 * Opens server dialogs the way the engine does, through Dialog.show with an id, a style number,
 * caption, body and two button labels. The tests press buttons or tap list rows, then check the
 * last nativeSendResponse call as id, button, row and text. Dialog.getObj holds the dialog being
 * shown, so each test casts it to the style class it expects in order to reach the view binding.
 * Rows are taken from the recycler's own view holders, so the tests let posted layout run through
 * InGame.run before touching them.
 */
package com.belvenix.mobile.gui;

import static com.belvenix.mobile.gui.InGame.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.databinding.DialogMsgboxBinding;
import com.belvenix.mobile.databinding.DialogStyleInputBinding;
import com.belvenix.mobile.databinding.DialogStyleListBinding;
import com.belvenix.mobile.databinding.DialogStyleTablistBinding;
import com.belvenix.mobile.databinding.DialogStyleTablistItemBinding;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.dialogs.Dialog;
import com.belvenix.mobile.gui.dialogs.DialogStyleInput;
import com.belvenix.mobile.gui.dialogs.DialogStyleList;
import com.belvenix.mobile.gui.dialogs.DialogStyleMsgBox;
import com.belvenix.mobile.gui.dialogs.DialogStyleTabList;
import com.belvenix.mobile.gui.dialogs.DialogStyleTabListAdapter;
import com.belvenix.mobile.gui.dialogs.DialogTabListHelper;
import com.belvenix.mobile.gui.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Server dialogs: the engine calls Dialog.show; answers go back through nativeSendResponse. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    // Dialog styles as the engine sends them.
    private static final int MSGBOX = 0, INPUT = 1, LIST = 2, PASSWORD = 3, TABLIST = 4, TABLIST_HEADERS = 5, NUMBER = 6;

    @Test
    public void serverDialogAnswersTheEngineAndCloses() {
        // try-with-resources closes the activity when the test ends, so nothing is left over for
        // the next test.
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            FrameLayout ui = c.get().getBackUILayout();
            Dialog.show(3, INPUT, "Old", "", "OK", "");
            View old = ((DialogStyleInput) Dialog.getObj()).getBinding().getRoot();
            Dialog.show(7, MSGBOX, "{FFCC00}Bank", "Balance: {00FF00}100", "Yes", "No");
            DialogMsgboxBinding b = ((DialogStyleMsgBox) Dialog.getObj()).getBinding();
            assertEquals("a newer show replaces the one shown", -1, ui.indexOfChild(old));
            assertTrue(ui.indexOfChild(b.getRoot()) >= 0);
            // Colour codes are stripped from both caption and body text.
            assertEquals("Bank", b.caption.getText().toString());
            assertEquals("Balance: 100", b.contentText.getText().toString());

            b.rightButtText.performClick();
            // The right button answers with button 0; with no list the row is -1 and the text is
            // empty.
            assertAnswer(7, 0, -1, "");
            assertNull(Dialog.getObj());
            // Once answered, getObj is null and the dialog's view is out of the layout.
            assertEquals(-1, ui.indexOfChild(b.getRoot()));
        }
    }

    @Test
    public void eachStyleAnswersWithButtonRowAndText() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            Dialog.show(1, MSGBOX, "Info", "Text", "OK", "");
            DialogMsgboxBinding msg = ((DialogStyleMsgBox) Dialog.getObj()).getBinding();
            // An empty second label hides that button.
            assertEquals(View.GONE, msg.rightButtText.getVisibility());
            msg.leftButtText.performClick();
            assertAnswer(1, 1, -1, "");

            Dialog.show(2, INPUT, "Name", "Enter", "Send", "Back");
            DialogStyleInputBinding in = input();
            assertEquals(InputType.TYPE_CLASS_TEXT, in.input.getInputType());
            in.input.setText("Привет");
            in.leftButton.performClick();
            assertAnswer(2, 1, -1, "Привет");

            Dialog.show(3, PASSWORD, "Password", "", "OK", "Cancel");
            in = input();
            assertTrue("password is masked", in.input.getTransformationMethod() instanceof PasswordTransformationMethod);
            in.input.setText("pw");
            in.rightButton.performClick();
            assertAnswer(3, 0, -1, "pw");

            Dialog.show(4, NUMBER, "Sum", "", "OK", "");
            in = input();
            // Only the input class is compared, since a number field may carry extra variation
            // flags.
            assertEquals(InputType.TYPE_CLASS_NUMBER, in.input.getInputType() & InputType.TYPE_MASK_CLASS);
            assertEquals(View.GONE, in.rightButton.getVisibility());
            in.input.setText("42");
            in.leftButton.performClick();
            assertAnswer(4, 1, -1, "42");

            Dialog.show(5, LIST, "Menu", "A\n{FF0000}B\nC", "Pick", "Close");
            // Without this wait the recycler has no view holder for the row and row() fails.
            run(100);
            DialogStyleListBinding list = ((DialogStyleList) Dialog.getObj()).getBinding();
            row(list.recycler, 1).performClick();
            run(50);
            // Four answers were sent before this list, so a count still at 4 shows the tap sent
            // nothing.
            assertEquals("a tap on another row only selects", 4, Engine.calls("nativeSendResponse").size());
            list.leftButton.performClick();
            // The answer text is the row with its colour code removed: "{FF0000}B" goes back as
            // "B".
            assertAnswer(5, 1, 1, "B");

            Dialog.show(6, LIST, "Menu", "A\nB", "Pick", "Close");
            ((DialogStyleList) Dialog.getObj()).getBinding().rightButton.performClick();
            // With no tap, row 0 is the selected one, so Close answers with button 0, row 0 and
            // "A".
            assertAnswer(6, 0, 0, "A");

            Dialog.show(8, TABLIST, "Shop", "a\tb\n{FFFFFF}c\td", "Buy", "Close");
            run(100);
            DialogStyleTablistBinding tab = ((DialogStyleTabList) Dialog.getObj()).getBinding();
            assertEquals(View.GONE, tab.headersContainer.getVisibility());
            tabRow(tab.recycler, 1).container.performClick();
            run(50);
            tab.rightButton.performClick();
            // A tab list answers with the first column only: "c", not "c\td", its colour code
            // stripped.
            assertAnswer(8, 0, 1, "c");
        }
    }

    @Test
    public void doubleTapOnSelectedRowAnswers() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            Dialog.show(9, LIST, "Menu", "A\nB\nC", "Pick", "");
            run(100);
            RecyclerView recycler = ((DialogStyleList) Dialog.getObj()).getBinding().recycler;
            row(recycler, 2).performClick();
            run(50);
            assertNull("the first tap only selects", Engine.last("nativeSendResponse"));
            row(recycler, 2).performClick();
            // The second tap on the already selected row answers, with the left button's 1.
            assertAnswer(9, 1, 2, "C");

            // Row 0 starts selected, so a single tap on it answers at once.
            Dialog.show(10, TABLIST_HEADERS, "Shop", "Item\tPrice\nApple\t10\nPear\t5", "Buy", "");
            run(100);
            // Under TABLIST_HEADERS the header line is not a row, so position 0 is "Apple".
            tabRow(((DialogStyleTabList) Dialog.getObj()).getBinding().recycler, 0).container.performClick();
            assertAnswer(10, 1, 0, "Apple");
        }
    }

    @Test
    public void tabListHeaderRowAndColumnWidths() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            Dialog.show(11, TABLIST_HEADERS, "Shop", "Item\tPrice\nApple\t10\nWatermelon\t5", "Buy", "");
            run(100);
            DialogStyleTablistBinding tab = ((DialogStyleTabList) Dialog.getObj()).getBinding();
            assertEquals(View.VISIBLE, tab.headersContainer.getVisibility());
            assertEquals("Item", tab.header1.getText().toString());
            assertEquals("Price", tab.header2.getText().toString());
            assertEquals(View.GONE, tab.header3.getVisibility());
            assertEquals(View.GONE, tab.header4.getVisibility());
            assertEquals("the header row is not a list row", 2, tab.recycler.getAdapter().getItemCount());
            DialogStyleTablistItemBinding apple = tabRow(tab.recycler, 0), melon = tabRow(tab.recycler, 1);
            assertEquals("Apple", apple.column1Text.getText().toString());
            assertEquals(View.GONE, apple.column3Text.getVisibility());

            // Each column is as wide as its widest text, header included, in the header and in every row.
            int first = textWidth("Watermelon"), second = textWidth("Price");
            assertEquals(Arrays.asList(first, first, first, second, second, second), Arrays.asList(
                    tab.header1.getWidth(), apple.column1Text.getWidth(), melon.column1Text.getWidth(),
                    tab.header2.getWidth(), apple.column2Text.getWidth(), melon.column2Text.getWidth()));

            tabRow(tab.recycler, 1).container.performClick();
            run(50);
            tab.leftButton.performClick();
            assertAnswer(11, 1, 1, "Watermelon");

            // A header with no rows still answers, with no row.
            Dialog.show(13, TABLIST_HEADERS, "Houses", "House\tPrice", "OK", "Close");
            run(100);
            ((DialogStyleTabList) Dialog.getObj()).getBinding().rightButton.performClick();
            // With only a header there are no rows, so the answer has row -1 and empty text.
            assertAnswer(13, 0, -1, "");
        }
    }

    /** New rows select the first row again, so a button answers with a row that exists. */
    @Test
    public void newRowsSelectTheFirstAgain() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            Dialog.show(12, TABLIST, "Shop", "a\tb\nc\td\ne\tf", "Buy", "");
            run(100);
            DialogStyleTablistBinding tab = ((DialogStyleTabList) Dialog.getObj()).getBinding();
            tabRow(tab.recycler, 2).container.performClick();
            ((DialogStyleTabListAdapter) tab.recycler.getAdapter()).configureNew(new DialogTabListHelper("x\ty"));
            run(50);
            tab.leftButton.performClick();
            assertAnswer(12, 1, 0, "x");
        }
    }

    private static int textWidth(String text) {
        Samp s = Samp.getInstance();
        return (int) Utils.getTextWidth(text, s.getResources().getDimensionPixelSize(R.dimen._8sdp),
                ResourcesCompat.getFont(s, R.font.muller_medium));
    }

    private static DialogStyleInputBinding input() {
        return ((DialogStyleInput) Dialog.getObj()).getBinding();
    }

    private static View row(RecyclerView recycler, int position) {
        // findViewHolderForAdapterPosition is null for a row not laid out yet, so callers wait
        // first.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static DialogStyleTablistItemBinding tabRow(RecyclerView recycler, int position) {
        return DialogStyleTablistItemBinding.bind(row(recycler, position));
    }

    private static void assertAnswer(int id, int button, int listItem, String text) {
        Engine.Call call = Engine.last("nativeSendResponse");
        // Comparing as lists makes a failure show all four values at once.
        assertEquals(Arrays.asList(id, button, listItem, text),
                Arrays.asList(call.arg(0), call.arg(1), call.arg(2), call.arg(3)));
    }
}

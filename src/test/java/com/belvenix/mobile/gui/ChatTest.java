/*
 * Drives the chat through a started Samp activity: AddChatMessage, the call the engine uses, puts
 * lines into the chat recycler and, while the HUD is shown, into the HUD feed list. Rows are read
 * back by binding them afresh with InGame.row, and colours are read from the ForegroundColorSpans
 * on the bound text. The assertions therefore pin two things: the text left once colour codes and
 * macros are stripped, and the spans laid over it. The send test first switches to the system
 * keyboard, then follows the input field to the recorded nativeSendChatMessage call.
 */
package com.belvenix.mobile.gui;

import static com.belvenix.mobile.gui.InGame.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.chat.Chat;
import com.belvenix.mobile.gui.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine adds chat lines; the player sends through the system keyboard. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The colour of the span over the first occurrence of part, or 0 when it has none. */
    private static int colourOf(CharSequence line, String part) {
        // Only the first occurrence of part is looked at; a later repeat of the same word is never
        // checked.
        int at = line.toString().indexOf(part);
        ForegroundColorSpan[] spans = ((Spanned) line).getSpans(at, at + part.length(), ForegroundColorSpan.class);
        // Returning 0 for no span cannot be mistaken for black, because black carries full alpha;
        // when part crosses two colours, only the first span getSpans returns decides.
        return spans.length == 0 ? 0 : spans[0].getForegroundColor();
    }

    @Test
    public void engineLineShowsInItsColourInChatAndHudFeed() {
        Samp samp = AppTestSupport.startSamp().get();
        // The HUD is shown before the message arrives, so the feed list checked at the end is
        // showing.
        samp.mHudManager.toggleAll(true, true);
        // The asserts below expect 0x00FF00FF to start the line in Color.GREEN, with {FFFF00}
        // switching the rest to yellow.
        samp.mChat.AddChatMessage("Привет {FFFF00}мир", 0x00FF00FF);
        AppTestSupport.idle(100);

        RecyclerView chat = samp.mChat.binding.chatRecycler;
        // The newest line is the last adapter position; the chat row pads the text with a space on
        // each side, while the HUD feed row checked below does not.
        CharSequence line = row(chat, chat.getAdapter().getItemCount() - 1, R.id.chat_line_text);
        assertEquals(" Привет мир ", line.toString());
        assertEquals(Color.GREEN, colourOf(line, "Привет"));
        assertEquals(Color.YELLOW, colourOf(line, "мир"));

        // The outline pass under the line leaves the shadow its own colour for the next draw.
        TextView shadow = InGame.bound(chat, chat.getAdapter().getItemCount() - 1).findViewById(R.id.chat_line_shadow);
        int colour = shadow.getCurrentTextColor();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888));
        shadow.draw(canvas);
        // A second draw would start from a changed colour if the first draw's outline pass had
        // left the shadow's colour altered.
        shadow.draw(canvas);
        assertEquals(colour, shadow.getCurrentTextColor());

        RecyclerView feed = samp.mHudManager.viewGroup.findViewById(R.id.chat_feed_list);
        // Only one message was added, so row 0 of the feed is this line.
        CharSequence fed = row(feed, 0, R.id.chat_text);
        assertEquals("Привет мир", fed.toString());
        assertEquals(Color.YELLOW, colourOf(fed, "мир"));
    }

    @Test
    public void systemKeyboardSettingSendsThroughInputField() throws Exception {
        Samp samp = AppTestSupport.startSamp().get();
        InGame.chooseKeyboard(2);
        Chat chat = samp.mChat;

        // With keyboard choice 2 saved, the HUD's chat entry point opens the input layout and the
        // system soft keyboard rather than an in-app one.
        chat.ChatClickFromHud();
        assertEquals(View.VISIBLE, chat.binding.chatInputLayout.getVisibility());
        InputMethodManager imm = (InputMethodManager) samp.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        chat.binding.chatInput.setText("Салют всем");
        // onEditorAction with IME_ACTION_SEND runs the same path as the keyboard's send key.
        chat.binding.chatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // The message reaches the engine as a byte array: arg(0) is compared as text, while
        // args[0] is read as the raw encoded bytes.
        Engine.Call sent = Engine.last("nativeSendChatMessage");
        assertEquals("Салют всем", sent.arg(0));
        // Java bytes are signed, so 0xD1 reads back as 209 - 256 = -47.
        assertEquals(-47, ((byte[]) sent.args[0])[0]); // 'С' is 0xD1 in windows-1251
        assertEquals(View.GONE, chat.binding.chatInputLayout.getVisibility());
        assertEquals("", chat.binding.chatInput.getText().toString());
        // After a send, the input layout hides, the field is emptied and the soft keyboard closes
        // together.
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void macrosColourCodesAndLineCap() {
        Samp samp = AppTestSupport.startSamp().get();
        RecyclerView chat = samp.mChat.binding.chatRecycler;

        // Keys are replaced only as whole words, in any case, and in quotes anywhere.
        samp.mChat.AddChatMessage("error: a RED car, redcar red_x 'gold'ok", 0xFFFFFFFF);
        AppTestSupport.idle(50);
        CharSequence line = row(chat, chat.getAdapter().getItemCount() - 1, R.id.chat_line_text);
        // Traced: "error" turns into a red [ERROR] tag; "RED" is dropped as a whole word in any
        // case and colours what follows red; "redcar" and "red_x" stay because they are not whole
        // words; 'gold' is dropped even when stuck to "ok", which turns 0xFFFFD700.
        assertEquals(" [ERROR] : a  car, redcar red_x ok ", line.toString());
        assertEquals(Color.RED, colourOf(line, "[ERROR]"));
        assertEquals(Color.WHITE, colourOf(line, ": a"));
        assertEquals(Color.RED, colourOf(line, "car"));
        assertEquals(0xFFFFD700, colourOf(line, "ok"));

        // {RRGGBB} colours up to the next code; anything else stays as text.
        Spanned s = Utils.transfromColors("a{FF0000}b{00ff00}c{GG0000}d");
        // Valid codes vanish from the text; {GG0000} is not hex, so it stays as characters and
        // keeps the green of the lowercase {00ff00} before it.
        assertEquals("abc{GG0000}d", s.toString());
        // Text before the first code gets no span at all, hence 0.
        assertEquals(0, colourOf(s, "a"));
        assertEquals(Color.RED, colourOf(s, "b"));
        assertEquals(Color.GREEN, colourOf(s, "c{GG"));

        // At most 41 lines: the oldest go first.
        for (int i = 0; i < 45; i++) samp.mChat.AddChatMessage("line " + i, 0xFFFFFFFF);
        AppTestSupport.idle(50);
        assertEquals(41, chat.getAdapter().getItemCount());
        assertEquals(" line 4 ", row(chat, 0, R.id.chat_line_text).toString());
        assertEquals(" line 44 ", row(chat, 40, R.id.chat_line_text).toString());
    }
}

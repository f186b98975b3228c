/*
 * Test helpers shared by the pause-menu and settings tests. screen finds a visible page root among
 * the children of Samp's back UI layout, and row finds a list row by the text it shows. tapMenu,
 * tapCategory and param build on these two. sampFile, read and write handle UTF-8 files under
 * SAMP/ in the app's external files dir.
 */
package com.belvenix.mobile.gui;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** What the user sees of the pause menu and its pages, and the SAMP/ files they write. */
final class PauseUi {
    private PauseUi() {}

    /** The visible screen with this root id on Samp's UI layout. */
    static View screen(int rootId) {
        ViewGroup ui = Samp.getInstance().getBackUILayout();
        // Searches from the last child to the first, so the most recently added visible page with
        // that id wins.
        for (int i = ui.getChildCount() - 1; i >= 0; i--) {
            View v = ui.getChildAt(i);
            // A hidden page counts as closed and gives null.
            if (v.getId() == rootId && v.getVisibility() == View.VISIBLE) return v;
        }
        return null;
    }

    /** The row of a list whose text view textId shows text. */
    static View row(View screen, int listId, int textId, String text) {
        // Idles first so the list has laid out its rows; only rows currently attached as children
        // are searched.
        AppTestSupport.idle(100);
        ViewGroup list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares against the CharSequence directly, styled text included.
            if (text.contentEquals(((TextView) row.findViewById(textId)).getText())) return row;
        }
        // fail throws, so the return below is never reached.
        fail("no row " + text);
        return null;
    }

    /** Taps a pause-menu tile. */
    static void tapMenu(String title) {
        row(screen(R.id.mainMenuLayout), R.id.menu_rc, R.id.menu_item_title, title)
                .findViewById(R.id.main_menu_btn).performClick();
        AppTestSupport.idle(100);
    }

    /** Taps a category of the open settings menu. */
    static void tapCategory(String name) {
        // For categories, the row itself takes the click.
        row(screen(R.id.settingsMenuLayout), R.id.category_rc, R.id.settings_category_text, name).performClick();
        AppTestSupport.idle(100);
    }

    /** A parameter row of the open settings menu. */
    static View param(String title) {
        return row(screen(R.id.settingsMenuLayout), R.id.settings_rc, R.id.settings_menu_title, title);
    }

    static File sampFile(String name) {
        return new File(Samp.activity.getExternalFilesDir(null), "SAMP/" + name);
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(sampFile(name).toPath()), StandardCharsets.UTF_8);
    }

    static void write(String name, String text) throws Exception {
        File f = sampFile(name);
        // SAMP/ may not exist yet, and Files.write does not create it.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}

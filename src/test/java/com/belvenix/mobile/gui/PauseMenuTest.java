/*
 * Opens the pause menu by constructing MainMenu after starting the game activity. PauseUi taps its
 * tiles by title, and the tests check which screen is visible on the UI layout, the calls Engine
 * records and the pause timer text. The timer tests let real time pass with Thread.sleep or
 * waitUntil, and timerTextAtMinutesAndHours sets the private seconds field of getTimer() through
 * reflection.
 */
package com.belvenix.mobile.gui;

import static com.belvenix.mobile.AppTestSupport.idle;
import static com.belvenix.mobile.AppTestSupport.waitUntil;
import static com.belvenix.mobile.gui.PauseUi.screen;
import static com.belvenix.mobile.gui.PauseUi.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.main_menu.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The pause menu the engine opens, used by the user. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

    private static String afkText() {
        // screen gives null once the menu is hidden, so this only works while the menu is open.
        return ((TextView) screen(R.id.mainMenuLayout).findViewById(R.id.game_menu_afk_text)).getText().toString();
    }

    @Test
    public void continueClosesMenuStopsTimerAndTellsEngine() throws Exception {
        AppTestSupport.startSamp();
        MainMenu menu = new MainMenu();
        // The view is kept before closing, because screen() can no longer find it afterwards.
        TextView afk = menu.getBind().gameMenuAfkText;
        tapMenu("ПРОДОЛЖИТЬ");
        assertNull(screen(R.id.mainMenuLayout));
        assertNotNull(Engine.last("exit"));
        String shown = afk.getText().toString();
        // 1.5 s of real time plus an idle; unchanged text shows that continuing stopped the timer.
        Thread.sleep(1500);
        idle(100);
        assertEquals(shown, afk.getText().toString());
    }

    @Test
    public void settingsOpenAndReturn() {
        AppTestSupport.startSamp();
        new MainMenu();
        tapMenu("НАСТРОЙКИ");
        assertNull(screen(R.id.mainMenuLayout));
        screen(R.id.settingsMenuLayout).findViewById(R.id.back_btn).performClick();
        idle(100);
        assertNull(screen(R.id.settingsMenuLayout));
        assertNotNull(screen(R.id.mainMenuLayout));
    }

    @Test
    public void mapOpensAndBackReturns() {
        AppTestSupport.startSamp();
        new MainMenu();
        tapMenu("КАРТА");
        // toggleMap gets true when the map opens and false when back is pressed.
        assertEquals(true, Engine.last("toggleMap").arg(0));
        assertNull(screen(R.id.mainMenuLayout));
        screen(R.id.menuMapLayout).findViewById(R.id.back_btn).performClick();
        idle(100);
        assertEquals(false, Engine.last("toggleMap").arg(0));
        assertNull(screen(R.id.menuMapLayout));
        assertNotNull(screen(R.id.mainMenuLayout));
    }

    @Test
    public void quitAsksThenEndsActivity() {
        ActivityController<Samp> samp = AppTestSupport.startSamp();
        new MainMenu();
        tapMenu("ВЫЙТИ ИЗ ИГРЫ");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(samp.get().isFinishing());
        tapMenu("ВЫЙТИ ИЗ ИГРЫ");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(samp.get().isFinishing());
    }

    @Test
    public void pauseTimerCounts() {
        AppTestSupport.startSamp();
        new MainMenu();
        assertEquals("НА ПАУЗЕ :00:00", afkText());
        // waitUntil polls until at least one second has been counted.
        waitUntil("seconds on pause", () -> afkText().matches("НА ПАУЗЕ :00:0[1-9]"));
        tapMenu("ПРОДОЛЖИТЬ");
    }

    /** The pause time reads mm:ss below an hour and hh:mm:ss from an hour up. */
    @Test
    public void timerTextAtMinutesAndHours() throws Exception {
        AppTestSupport.startSamp();
        MainMenu menu = new MainMenu();
        Field seconds = menu.getTimer().getClass().getDeclaredField("seconds");
        seconds.setAccessible(true);
        // 125 s is 2 min 5 s, shown as ":02:05"; the last digit is left open because the timer
        // keeps counting.
        seconds.setInt(menu.getTimer(), 125);
        waitUntil("minutes", () -> afkText().matches("НА ПАУЗЕ :02:0\\d"));
        // 3725 s is 1 h 2 min 5 s, so the hours field appears: ":01:02:05".
        seconds.setInt(menu.getTimer(), 3725);
        waitUntil("hours", () -> afkText().matches("НА ПАУЗЕ :01:02:0\\d"));
        tapMenu("ПРОДОЛЖИТЬ");
    }
}

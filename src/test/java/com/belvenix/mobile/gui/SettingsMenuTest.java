/*
 * Drives the settings menu opened from the pause menu and checks three results of each change: the
 * row views, the JSON file saved in SAMP/ and the last updateMenuParam call that Engine records.
 * Rows are found by title through PauseUi.param, choices are tapped by index into CHECKBOXES, and
 * saved entries are read back with JsonUtilKt.toListModel. The pushed value is the setting's own
 * value for the choice, not always its index: the third box of "СПЕЦЭФФЕКТЫ" pushes 3.
 */
package com.belvenix.mobile.gui;

import static com.belvenix.mobile.gui.PauseUi.param;
import static com.belvenix.mobile.gui.PauseUi.read;
import static com.belvenix.mobile.gui.PauseUi.screen;
import static com.belvenix.mobile.gui.PauseUi.tapCategory;
import static com.belvenix.mobile.gui.PauseUi.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.main_menu.MainMenu;
import com.belvenix.mobile.gui.main_menu.obj.SettingDeep;
import com.belvenix.mobile.gui.main_menu.obj.SettingParam;
import com.belvenix.mobile.gui.main_menu.obj.SettingParamId;
import com.belvenix.mobile.gui.main_menu.obj.SettingsType;
import com.belvenix.mobile.launcher.util.JsonUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The settings menu opened from the pause menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    /**
     * The four choice boxes of a checkbox row, indexed 0 to 3 by tapChoice; a higher index throws.
     */
    private static final int[] CHECKBOXES = {R.id.settings_menu_checkbox_first, R.id.settings_menu_checkbox_second,
            R.id.settings_menu_checkbox_third, R.id.settings_menu_checkbox_four};

    private static void openSettings() {
        AppTestSupport.startSamp();
        new MainMenu();
        tapMenu("НАСТРОЙКИ");
    }

    /** Taps choice i (from 0) of a checkbox row. */
    private static void tapChoice(String title, int i) {
        param(title).findViewById(CHECKBOXES[i]).performClick();
        AppTestSupport.idle(100);
    }

    /** The saved entry of a title in SAMP/file. */
    private static SettingParam saved(String file, String title) throws Exception {
        // Gives the first entry with that title, or null, which callers then dereference.
        for (SettingParam p : JsonUtilKt.toListModel(read(file), SettingParam.class)) {
            if (p.getTitle().equals(title)) return p;
        }
        return null;
    }

    private static List<String> active(SettingParam p) {
        List<String> out = new ArrayList<>();
        // Lists the names of active deeps in order; a correctly saved checkbox row has exactly
        // one.
        for (SettingDeep d : p.getDeeps()) if (d.isActive()) out.add(d.getName());
        return out;
    }

    private static void assertPushed(SettingParamId id, int value) {
        // Only the latest call is checked, so this must follow the change directly.
        Engine.Call call = Engine.last("updateMenuParam");
        assertEquals(id.ordinal(), call.arg(0));
        assertEquals(value, call.arg(1));
    }

    @Test
    public void categoriesWithRowsAndAChangeSavedAndPushed() throws Exception {
        openSettings();
        ViewGroup categories = screen(R.id.settingsMenuLayout).findViewById(R.id.category_rc);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            names.add(((TextView) categories.getChildAt(i).findViewById(R.id.settings_category_text)).getText().toString());
        }
        assertEquals(Arrays.asList("ПЕРСОНАЛИЗАЦИЯ", "УПРАВЛЕНИЕ", "ГРАФИКА", "АУДИО", "ИГРА"), names);
        // param fails when the row is missing, so this confirms that personalisation is the
        // category shown first.
        param("Выбор клавиатуры");

        tapCategory("ГРАФИКА");
        assertEquals(View.VISIBLE, param("ЯРКОСТЬ").findViewById(R.id.settings_menu_seek_bar).getVisibility());
        assertEquals("ВЫСОКО", ((TextView) param("СПЕЦЭФФЕКТЫ").findViewById(R.id.settings_menu_label_third)).getText());
        // Index 2 is the box labelled "ВЫСОКО", which pushes 3.
        tapChoice("СПЕЦЭФФЕКТЫ", 2);
        assertPushed(SettingParamId.MS_Visuals, 3);
        assertEquals(Collections.singletonList("ВЫСОКО"), active(saved("graphic_settings.json", "СПЕЦЭФФЕКТЫ")));

        tapCategory("УПРАВЛЕНИЕ");
        // The control-settings row shows an arrow instead of choices.
        assertEquals(View.VISIBLE, param("НАСТРОЙКА УПРАВЛЕНИЯ").findViewById(R.id.settings_menu_arrow).getVisibility());

        tapCategory("ИГРА");
        tapChoice("ВЫСОТА КАМЕРЫ", 1);
        assertPushed(SettingParamId.MS_CamHeight, 1);
    }

    /** The row that showed the control button, reused for another category, runs no button. */
    @Test
    public void reusedButtonRowRunsNothing() {
        openSettings();
        tapCategory("УПРАВЛЕНИЕ");
        tapCategory("ГРАФИКА");
        // Clicks every row of the graphics list after the control category, and param then
        // confirms that the settings screen with its graphics rows is still shown.
        ViewGroup rows = screen(R.id.settingsMenuLayout).findViewById(R.id.settings_rc);
        for (int i = 0; i < rows.getChildCount(); i++) rows.getChildAt(i).performClick();
        param("ЯРКОСТЬ");
    }

    @Test
    public void controlButtonOpensOnFootAndVehicleChoicesKeepingControlFile() throws Exception {
        openSettings();
        tapCategory("УПРАВЛЕНИЕ");
        tapChoice("АКСЕЛЕРОМЕТР", 1);
        assertPushed(SettingParamId.MS_Accelerometer, 1);
        // The push count is taken before the sub-page opens, to prove that opening it pushes
        // nothing.
        int pushes = Engine.calls("updateMenuParam").size();

        param("НАСТРОЙКА УПРАВЛЕНИЯ").performClick();
        param("УПРАВЛЕНИЕ ПЕШКОМ");
        param("УПРАВЛЕНИЕ В АВТО");
        assertEquals(pushes, Engine.calls("updateMenuParam").size());
        // The control file still holds the control category and its choice.
        assertEquals(Collections.singletonList("ВКЛ."), active(saved("control_settings.json", "АКСЕЛЕРОМЕТР")));
    }

    /**
     * A saved entry wins over the default, range included, a stale title is dropped, an empty file
     * or an object instead of a list gives the defaults.
     */
    @Test
    public void loadMergesSavedFileWithDefaults() throws Exception {
        AppTestSupport.startSamp();
        PauseUi.write("audio_settings.json", JsonUtilKt.toStringJson(Arrays.asList(
                new SettingParam(SettingParamId.MUSIC_VOLUME.ordinal(), SettingsType.SEEKBAR, "МУЗЫКА",
                        Collections.singletonList(new SettingDeep(null, 150, true, 0, 200, true, null))),
                new SettingParam(99, SettingsType.BUTTON, "СТАРОЕ",
                        Collections.singletonList(new SettingDeep("", 0, false, 0, 0, false, null))))));
        // An empty file and an object instead of a list both fall back to the defaults.
        PauseUi.write("game_settings.json", "");
        PauseUi.write("graphic_settings.json", "{\"error\":\"x\"}");
        new MainMenu();
        tapMenu("НАСТРОЙКИ");

        tapCategory("АУДИО");
        assertEquals("150", ((TextView) param("МУЗЫКА").findViewById(R.id.settings_menu_progress)).getText().toString());
        assertEquals(150, ((SeekBar) param("МУЗЫКА").findViewById(R.id.settings_menu_seek_bar)).getProgress());
        assertEquals("70", ((TextView) param("СПЕЦЭФФЕКТЫ").findViewById(R.id.settings_menu_progress)).getText().toString());
        // Three rows: the stale "СТАРОЕ" entry was dropped from screen and file.
        assertEquals(3, ((ViewGroup) screen(R.id.settingsMenuLayout).findViewById(R.id.settings_rc)).getChildCount());
        assertFalse(read("audio_settings.json").contains("СТАРОЕ"));
        assertEquals(150, saved("audio_settings.json", "МУЗЫКА").getDeeps().get(0).getValue());

        tapCategory("ИГРА");
        param("Кол-во FPS");
        // The empty game file was rewritten with the defaults, where "60" is the active FPS
        // choice.
        assertEquals(Collections.singletonList("60"), active(saved("game_settings.json", "Кол-во FPS")));
        tapCategory("ГРАФИКА");
        param("ЯРКОСТЬ");
    }

    /** Tapping a choice leaves it the only active one of its row, on screen and in the file. */
    @Test
    public void oneActiveChoicePerCheckboxRow() throws Exception {
        openSettings();
        tapCategory("ГРАФИКА");
        // Index 3 then index 1 push 3 then 1, and only the last tap stays active.
        tapChoice("ОТРАЖЕНИЯ НА ТРАНСПОРТЕ", 3);
        assertPushed(SettingParamId.MS_CarReflections, 3);
        tapChoice("ОТРАЖЕНИЯ НА ТРАНСПОРТЕ", 1);
        assertPushed(SettingParamId.MS_CarReflections, 1);
        assertEquals(Collections.singletonList("НИЗК."), active(saved("graphic_settings.json", "ОТРАЖЕНИЯ НА ТРАНСПОРТЕ")));
        View row = param("ОТРАЖЕНИЯ НА ТРАНСПОРТЕ");
        for (int i = 0; i < 4; i++) {
            ImageView box = row.findViewById(CHECKBOXES[i]);
            // Compares the resource each box's drawable was created from: only index 1 is active.
            assertEquals(i == 1 ? R.drawable.settings_menu_checkbox_active : R.drawable.settings_menu_checkbox_inactive,
                    shadowOf(box.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void seekBarChangeSavedAndPushed() throws Exception {
        openSettings();
        tapCategory("ГРАФИКА");
        View row = param("ЯРКОСТЬ");
        ((SeekBar) row.findViewById(R.id.settings_menu_seek_bar)).setProgress(35);
        AppTestSupport.idle(100);
        assertPushed(SettingParamId.MS_Brightness, 35);
        assertEquals("35", ((TextView) row.findViewById(R.id.settings_menu_progress)).getText().toString());
        assertEquals(35, saved("graphic_settings.json", "ЯРКОСТЬ").getDeeps().get(0).getValue());
    }
}

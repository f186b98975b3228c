/*
 * Checks how saved settings files in SAMP/ are merged with the built-in defaults when the game
 * starts, and what is pushed to the engine. The first test writes an audio file before startSamp,
 * then inspects the merged list from SettingMenuUtil.loadSettings, the rewritten file and the
 * recorded updateMenuParam and updateGameButton calls. The second test reads single values through
 * getValueSetting.
 */
package com.belvenix.mobile.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.main_menu.obj.SettingCategory;
import com.belvenix.mobile.gui.main_menu.obj.SettingDeep;
import com.belvenix.mobile.gui.main_menu.obj.SettingParam;
import com.belvenix.mobile.gui.main_menu.obj.SettingParamId;
import com.belvenix.mobile.gui.main_menu.obj.SettingsType;
import com.belvenix.mobile.gui.main_menu.utils.SettingMenuUtil;
import com.belvenix.mobile.launcher.util.JsonUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The settings the game starts with (SAMP/*.json merged by title with the defaults). */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataTest {

    private static File samp(String name) {
        // The same path as PauseUi.sampFile, but taken from the application, so it works before
        // the activity exists.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "SAMP/" + name);
    }

    private static SettingParam param(int id, String title, int value) {
        // One active deep holding the value, with range 0..100 and a callback that returns null.
        return new SettingParam(id, SettingsType.SEEKBAR, title,
                Arrays.asList(new SettingDeep(null, value, true, 0, 100, true, () -> null)));
    }

    @Test
    public void savedValuesMergeByTitleAndReachEngineAtStart() throws Exception {
        File audio = samp(SettingMenuUtil.AUDIO_SETTINGS);
        audio.getParentFile().mkdirs();
        // Written before start so the startup load merges it. Id 999 "СТАРОЕ" has no default, and
        // "МУЗЫКА" overrides its default with 30.
        Files.write(audio.toPath(), JsonUtilKt.toStringJson(Arrays.asList(
                param(999, "СТАРОЕ", 5),
                param(SettingParamId.MUSIC_VOLUME.ordinal(), "МУЗЫКА", 30))).getBytes(StandardCharsets.UTF_8));

        AppTestSupport.startSamp();

        // Saved values win, missing ones come from the defaults, stale titles are dropped.
        List<SettingParam> merged = SettingMenuUtil.INSTANCE.loadSettings(SettingCategory.AUDIO);
        // Three defaults remain: "СПЕЦЭФФЕКТЫ" keeps its default of 70 and "МУЗЫКА" takes the
        // saved 30.
        assertEquals(3, merged.size());
        assertEquals("СПЕЦЭФФЕКТЫ", merged.get(0).getTitle());
        assertEquals(70, merged.get(0).getDeeps().get(0).getValue());
        assertEquals("МУЗЫКА", merged.get(1).getTitle());
        assertEquals(30, merged.get(1).getDeeps().get(0).getValue());
        // The file has been rewritten from the merged list, so the stale title and the callback
        // field are gone.
        String onDisk = new String(Files.readAllBytes(audio.toPath()), StandardCharsets.UTF_8);
        assertFalse(onDisk.contains("СТАРОЕ"));
        assertFalse(onDisk.contains("callback"));

        // At start the active values went to the engine, and the saved button layout with them.
        List<Engine.Call> pushed = Engine.calls("updateMenuParam");
        // Pushes carry the SettingParamId ordinal and the active value.
        assertTrue(pushed.stream().anyMatch(c -> c.arg(0).equals(SettingParamId.MUSIC_VOLUME.ordinal()) && c.arg(1).equals(30)));
        assertTrue(pushed.stream().anyMatch(c -> c.arg(0).equals(SettingParamId.MS_SFXVolume.ordinal()) && c.arg(1).equals(70)));
        // The dropped id 999 is never pushed.
        assertFalse(pushed.stream().anyMatch(c -> c.arg(0).equals(999)));
        assertFalse(Engine.calls("updateGameButton").isEmpty());
        // The graphics file exists after start even though the test never wrote it.
        assertTrue(samp(SettingMenuUtil.GRAPHIC_SETTINGS).exists());
    }

    @Test
    public void valueOfSettingIsMinusOneWithoutActiveChoice() {
        AppTestSupport.startSamp();
        // No keyboard is chosen by default, so the chat opens none.
        assertEquals(-1, SettingMenuUtil.getValueSetting(SettingCategory.PERSONALIZATION, "Выбор клавиатуры"));
        assertEquals(-1, SettingMenuUtil.getValueSetting(SettingCategory.AUDIO, "НЕТ ТАКОЙ"));
        assertEquals(60, SettingMenuUtil.getValueSetting(SettingCategory.GRAPHIC, "ЯРКОСТЬ"));
        InGame.chooseKeyboard(2);
        assertEquals(2, SettingMenuUtil.getValueSetting(SettingCategory.PERSONALIZATION, "Выбор клавиатуры"));
    }
}

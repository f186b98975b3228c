/*
 * Keeps five categories of menu settings as JSON files in the app's external files folder under
 * SAMP/, and pushes the chosen values into native code. Each category has a built-in default list.
 * loadSettings(category) reads the file, or creates it from the defaults if it is missing, parses
 * it, merges it with the defaults by title, writes the merged result back and returns it. The
 * static loadSettings() does this for four categories and sends every active option to
 * updateMenuParam. loadWidgetSettings separately reads the saved on-screen button layouts through
 * SettingGameButtonUtil and applies each one.
 */
package com.belvenix.mobile.gui.main_menu.utils;

import android.util.Log;

import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.gui.main_menu.obj.OnFootControlButton;
import com.belvenix.mobile.gui.main_menu.obj.OnVehicleControlButton;
import com.belvenix.mobile.gui.main_menu.obj.SettingCategory;
import com.belvenix.mobile.gui.main_menu.obj.SettingDeep;
import com.belvenix.mobile.gui.main_menu.obj.SettingParam;
import com.belvenix.mobile.gui.main_menu.obj.SettingParamId;
import com.belvenix.mobile.gui.main_menu.obj.SettingsType;
import com.belvenix.mobile.launcher.util.JsonUtilKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;

/**
 * Eager singleton: the static entry points call the instance methods through INSTANCE, and the
 * private constructor prevents any other instance.
 */
public class SettingMenuUtil {

    /**
     * File names relative to the SAMP folder; getDefault and getDefaultJson compare against these
     * exact strings to find the matching default list.
     */
    public static String PERSONALIZATION_SETTINGS = "personalization_settings.json";
    public static String CONTROL_SETTINGS = "control_settings.json";
    public static String GRAPHIC_SETTINGS = "graphic_settings.json";
    public static String AUDIO_SETTINGS = "audio_settings.json";
    public static String GAME_SETTINGS = "game_settings.json";

    public static SettingMenuUtil INSTANCE = new SettingMenuUtil();

    /**
     * Built-in defaults per category. getDefault returns these lists themselves, and mergeSettings
     * adds their elements to its result without copying, so changing an entry in a returned list
     * also changes the in-memory default. In every list except the keyboard choice and the control
     * button, exactly one option of each parameter is flagged active.
     */
    private static final List<SettingParam> settingsPersonalization = new ArrayList<>(Arrays.asList(
            new SettingParam(
                    SettingParamId.KEYBOARD_SETTING.ordinal(), SettingsType.CHECKBOX, "Выбор клавиатуры", Arrays.asList(
                    new SettingDeep("Belvenix", 1, false, 0, 0, false, null),
                    new SettingDeep("Системная", 2, false, 0, 0, false, null))
            )
    ));

    /**
     * The first entry uses id 0 and has a single inactive option, so loadSettings never sends it
     * to updateMenuParam.
     */
    private static final List<SettingParam> settingsCategoryControl = new ArrayList<>(Arrays.asList(
            new SettingParam(
                    0, SettingsType.BUTTON, "НАСТРОЙКА УПРАВЛЕНИЯ", Arrays.asList(
                    new SettingDeep("", 0, false, 0, 0, false, null)
            )
    ),
    new SettingParam(
            SettingParamId.MS_SteerType.ordinal(), SettingsType.CHECKBOX, "СЕНСОРНЫЙ РУЛЬ", Arrays.asList(
            new SettingDeep("КНОПКИ", 1, false, 0, 0, false, null),
            new SettingDeep("ДЖОЙСТИК", 0, true, 0, 0, false, null))
    ),
    new SettingParam(
            SettingParamId.MS_Accelerometer.ordinal(), SettingsType.CHECKBOX, "АКСЕЛЕРОМЕТР", Arrays.asList(
            new SettingDeep("ВЫКЛ.", 0, true, 0, 0, false, null),
            new SettingDeep("ВКЛ.", 1, false, 0, 0, false, null))
    )
    ));

    /**
     * The seekbar entries have a single active option, so the number they carry is sent as that
     * parameter's value.
     */
    private static final List<SettingParam> settingsCategoryGraphic = new ArrayList<>(Arrays.asList(
            new SettingParam(
                    SettingParamId.MS_Brightness.ordinal(), SettingsType.SEEKBAR, "ЯРКОСТЬ", Arrays.asList(
                    new SettingDeep("", 60, true, 0, 100, true, null)
            )
    ),
    new SettingParam(
            SettingParamId.MS_Visuals.ordinal(), SettingsType.CHECKBOX, "СПЕЦЭФФЕКТЫ", Arrays.asList(
            new SettingDeep("НИЗК.", 1, false, 0, 0, false, null),
            new SettingDeep("СРЕДНЕ", 2, true, 0, 0, false, null),
            new SettingDeep("ВЫСОКО", 3, false, 0, 0, false, null))
    ),
    new SettingParam(
            SettingParamId.MS_Resolution.ordinal(), SettingsType.SEEKBAR, "РАЗРЕШЕНИЕ", Arrays.asList(
            new SettingDeep("", 80, true, 0, 100, true, null)
    )
    ),
    new SettingParam(
            SettingParamId.MS_DrawDistance.ordinal(), SettingsType.SEEKBAR, "ДАЛЬНОСТЬ ПРОРИСОВКИ", Arrays.asList(
            new SettingDeep("", 50, true, 0, 100, true, null)
    )
    ),
    new SettingParam(
            SettingParamId.MS_CarReflections.ordinal(), SettingsType.CHECKBOX, "ОТРАЖЕНИЯ НА ТРАНСПОРТЕ", Arrays.asList(
            new SettingDeep("ВЫКЛ.", 0, true, 0, 0, false, null),
            new SettingDeep("НИЗК.", 1, false, 0, 0, false, null),
            new SettingDeep("СРЕДНЕ", 2, false, 0, 0, false, null),
            new SettingDeep("ВЫСОКО", 3, false, 0, 0, false, null))
    ),
    new SettingParam(
            SettingParamId.MS_Shadows.ordinal(), SettingsType.CHECKBOX, "ТЕНИ", Arrays.asList(
            new SettingDeep("НИЗК.", 0, true, 0, 0, false, null),
            new SettingDeep("СРЕДНЕ", 1, false, 0, 0, false, null),
            new SettingDeep("ВЫСОКО", 2, false, 0, 0, false, null))
    )
    ));

    /**
     * The volume options have null labels, unlike the empty strings used for the graphic seekbars.
     */
    private static final List<SettingParam> settingsCategoryAudio = new ArrayList<>(Arrays.asList(
            new SettingParam(
                    SettingParamId.MS_SFXVolume.ordinal(), SettingsType.SEEKBAR, "СПЕЦЭФФЕКТЫ", Arrays.asList(
                    new SettingDeep(null, 70, true, 0, 100, true, null)
            )
    ),
    new SettingParam(
            SettingParamId.MUSIC_VOLUME.ordinal(), SettingsType.SEEKBAR, "МУЗЫКА", Arrays.asList(
            new SettingDeep(null, 70, true, 0, 100, true, null)
    )
    ),
    new SettingParam(
            SettingParamId.MS_HRTF.ordinal(), SettingsType.CHECKBOX, "ОБЪЕМНЫЙ ЗВУК", Arrays.asList(
            new SettingDeep("ВЫКЛ.", 0, false, 0, 0, false, null),
            new SettingDeep("ВКЛ.", 1, true, 0, 0, false, null))
    )
    ));

    /**
     * The FPS options carry their frame rate as the label.
     */
    private static final List<SettingParam> settingsCategoryGame = new ArrayList<>(Arrays.asList(
            new SettingParam(
                    SettingParamId.MS_CamHeight.ordinal(), SettingsType.CHECKBOX, "ВЫСОТА КАМЕРЫ", Arrays.asList(
                    new SettingDeep("НИЗКО", 0, true, 0, 0, false, null),
                    new SettingDeep("СРЕДНЕ", 1, false, 0, 0, false, null),
                    new SettingDeep("ВЫСОКО", 2, false, 0, 0, false, null))
    ),
    new SettingParam(
            SettingParamId.MS_VibrationFeedback.ordinal(), SettingsType.CHECKBOX, "ВИБРАЦИЯ", Arrays.asList(
            new SettingDeep("ВЫКЛ.", 0, true, 0, 0, false, null),
            new SettingDeep("ВКЛ.", 1, false, 0, 0, false, null))
    ),
    new SettingParam(
            SettingParamId.FPS_LIMIT.ordinal(), SettingsType.CHECKBOX, "Кол-во FPS", Arrays.asList(
            new SettingDeep("30", 30, false, 0, 0, false, null),
            new SettingDeep("60", 60, true, 0, 0, false, null),
            new SettingDeep("120", 120, false, 0, 0, false, null),
            new SettingDeep("144", 144, false, 0, 0, false, null))
    )
    ));


    /**
     * Overwrites the named file with the given JSON. loadSettings and setDefaultSettings both
     * write their output through this method.
     */
    public static void saveJsonToFile(String json, String fileName) {
        // Resolves to <external files dir>/SAMP/<fileName>, the same path loadJsonFromFile reads.
        File file = new File(Samp.activity.getExternalFilesDir(null).toString() + "/", "SAMP/" + fileName);

        File parentDir = file.getParentFile();
        // Creates the SAMP folder on first use; without it the FileWriter below would fail on a
        // fresh install.
        if (parentDir != null) {
            parentDir.mkdirs();
        }

        try (FileWriter fileWriter = new FileWriter(file)) {
            fileWriter.write(json);
            fileWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private SettingMenuUtil() {
    }

    /**
     * Applies the saved vehicle button layout, then the on-foot layout, passing each button's id,
     * position and size to updateGameButton. Every button except fireGun2 is read without a null
     * check, so the loaded models must contain all of them.
     */
    public static void loadWidgetSettings() {
        OnVehicleControlButton onVehicleControlButton = JsonUtilKt.toModel(SettingGameButtonUtil.INSTANCE.loadJsonFromFile(SettingGameButtonUtil.ON_VEHICLE_CONTROL_BUTTON), OnVehicleControlButton.class);
        SettingGameButtonUtil.updateGameButton(onVehicleControlButton.getBrake().getId(), onVehicleControlButton.getBrake().getX(), onVehicleControlButton.getBrake().getY(), onVehicleControlButton.getBrake().getWidth(), onVehicleControlButton.getBrake().getHeight());
        SettingGameButtonUtil.updateGameButton(onVehicleControlButton.getAcceleration().getId(), onVehicleControlButton.getAcceleration().getX(), onVehicleControlButton.getAcceleration().getY(), onVehicleControlButton.getAcceleration().getWidth(), onVehicleControlButton.getAcceleration().getHeight());
        SettingGameButtonUtil.updateGameButton(onVehicleControlButton.getEnterCar().getId(), onVehicleControlButton.getEnterCar().getX(), onVehicleControlButton.getEnterCar().getY(), onVehicleControlButton.getEnterCar().getWidth(), onVehicleControlButton.getEnterCar().getHeight());
        SettingGameButtonUtil.updateGameButton(onVehicleControlButton.getHorn().getId(), onVehicleControlButton.getHorn().getX(), onVehicleControlButton.getHorn().getY(), onVehicleControlButton.getHorn().getWidth(), onVehicleControlButton.getHorn().getHeight());
        SettingGameButtonUtil.updateGameButton(onVehicleControlButton.getHandBrake().getId(), onVehicleControlButton.getHandBrake().getX(), onVehicleControlButton.getHandBrake().getY(), onVehicleControlButton.getHandBrake().getWidth(), onVehicleControlButton.getHandBrake().getHeight());
        SettingGameButtonUtil.updateGameButton(onVehicleControlButton.getLeftArrow().getId(), onVehicleControlButton.getLeftArrow().getX(), onVehicleControlButton.getLeftArrow().getY(), onVehicleControlButton.getLeftArrow().getWidth(), onVehicleControlButton.getLeftArrow().getHeight());
        SettingGameButtonUtil.updateGameButton(onVehicleControlButton.getRightArrow().getId(), onVehicleControlButton.getRightArrow().getX(), onVehicleControlButton.getRightArrow().getY(), onVehicleControlButton.getRightArrow().getWidth(), onVehicleControlButton.getRightArrow().getHeight());


        // Uses the same pattern for the on-foot layout, which comes from its own file.
        OnFootControlButton onFootControlButton = JsonUtilKt.toModel(SettingGameButtonUtil.INSTANCE.loadJsonFromFile(SettingGameButtonUtil.ON_FOOT_CONTROL_BUTTON), OnFootControlButton.class);
        SettingGameButtonUtil.updateGameButton(onFootControlButton.getEnterAim().getId(), onFootControlButton.getEnterAim().getX(), onFootControlButton.getEnterAim().getY(), onFootControlButton.getEnterAim().getWidth(), onFootControlButton.getEnterAim().getHeight());
        SettingGameButtonUtil.updateGameButton(onFootControlButton.getExitAim().getId(), onFootControlButton.getExitAim().getX(), onFootControlButton.getExitAim().getY(), onFootControlButton.getExitAim().getWidth(), onFootControlButton.getExitAim().getHeight());
        SettingGameButtonUtil.updateGameButton(onFootControlButton.getSprint().getId(), onFootControlButton.getSprint().getX(), onFootControlButton.getSprint().getY(), onFootControlButton.getSprint().getWidth(), onFootControlButton.getSprint().getHeight());
        SettingGameButtonUtil.updateGameButton(onFootControlButton.getVoice().getId(), onFootControlButton.getVoice().getX(), onFootControlButton.getVoice().getY(), onFootControlButton.getVoice().getWidth(), onFootControlButton.getVoice().getHeight());
        SettingGameButtonUtil.updateGameButton(onFootControlButton.getEnterCar().getId(), onFootControlButton.getEnterCar().getX(), onFootControlButton.getEnterCar().getY(), onFootControlButton.getEnterCar().getWidth(), onFootControlButton.getEnterCar().getHeight());
        SettingGameButtonUtil.updateGameButton(onFootControlButton.getFist().getId(), onFootControlButton.getFist().getX(), onFootControlButton.getFist().getY(), onFootControlButton.getFist().getWidth(), onFootControlButton.getFist().getHeight());
        SettingGameButtonUtil.updateGameButton(onFootControlButton.getFireGun().getId(), onFootControlButton.getFireGun().getX(), onFootControlButton.getFireGun().getY(), onFootControlButton.getFireGun().getWidth(), onFootControlButton.getFireGun().getHeight());
        // fireGun2 is the only optional button; if it is absent from the loaded model, it is
        // skipped rather than applied.
        if (onFootControlButton.getFireGun2() != null) {
            SettingGameButtonUtil.updateGameButton(onFootControlButton.getFireGun2().getId(), onFootControlButton.getFireGun2().getX(), onFootControlButton.getFireGun2().getY(), onFootControlButton.getFireGun2().getWidth(), onFootControlButton.getFireGun2().getHeight());
        }
    }


    /**
     * Pushes saved settings to native code in the order audio, control, game, graphic;
     * personalization is not loaded here. Each call to INSTANCE.loadSettings also rewrites that
     * category's file with its merged list.
     */
    public static void loadSettings() {
        Log.d("pausemenu", "loadSettings");
        List<SettingParam> audioSettings = INSTANCE.loadSettings(SettingCategory.AUDIO);
        List<SettingParam> controlSettings = INSTANCE.loadSettings(SettingCategory.CONTROL);
        List<SettingParam> gameSettings = INSTANCE.loadSettings(SettingCategory.GAME);
        Log.d("pausemenu", "loadSettings2");
        List<SettingParam> graphicSettings = INSTANCE.loadSettings(SettingCategory.GRAPHIC);

        List<SettingParam> allSettings = new ArrayList<>();

        allSettings.addAll(audioSettings);
        allSettings.addAll(controlSettings);
        allSettings.addAll(gameSettings);
        allSettings.addAll(graphicSettings);

        // Sends one updateMenuParam call for every active option, not just the first. For example,
        // the default graphic file sends the Visuals parameter id with the value of its active
        // middle option.
        for (SettingParam setting : allSettings) {
            for (SettingDeep deep : setting.getDeeps()) {
                if (deep.isActive()) {
                    updateMenuParam(setting.getParamId(), deep.getValue());
                }
            }
        }

    }

    /**
     * Resolves the category to its file name, then reads (or creates) the file, parses it, merges
     * it over the defaults and saves the merged list. It returns the merged list, so each call
     * reads the file and also rewrites it.
     */
    public List<SettingParam> loadSettings(SettingCategory category) {

        // Stays empty for any category the switch does not name. getDefault then returns null,
        // which the code below turns into an empty default list.
        String SETTINGS = "";

        switch (category) {
            case AUDIO:
                SETTINGS = AUDIO_SETTINGS;
                break;
            case GRAPHIC:
                SETTINGS = GRAPHIC_SETTINGS;
                break;
            case CONTROL:
                SETTINGS = CONTROL_SETTINGS;
                break;
            case GAME:
                SETTINGS = GAME_SETTINGS;
                break;
            case PERSONALIZATION:
                SETTINGS = PERSONALIZATION_SETTINGS;
                break;
        }

        String json = loadJsonFromFile(SETTINGS);

        // If the read fails, loadJsonFromFile returns null, and that null is passed straight to
        // the parser.
        List<SettingParam> savedSettings = parseJsonToSettings(json, category);

        List<SettingParam> currentSettings = getDefault(SETTINGS);
        // An empty default list makes mergeSettings return an empty list, dropping everything that
        // was saved.
        if (currentSettings == null) currentSettings = new ArrayList<>();

        List<SettingParam> mergedSettings = mergeSettings(savedSettings, currentSettings);

        // Writing back removes stale entries from the file and adds defaults for any new titles.
        saveJsonToFile(JsonUtilKt.toStringJson(mergedSettings), SETTINGS);

        return mergedSettings;
    }


    /**
     * Merges by title. The result follows the order of the defaults; each title takes the saved
     * entry whole, including its options, if one exists, and the default entry otherwise. For
     * example, saved [A, X] with defaults [A, B] gives [saved A, default B], and X is dropped and
     * logged. A saved entry's options are never merged with the default's options, so options
     * added to an existing default title do not show up until that entry is removed from the file.
     */
    private List<SettingParam> mergeSettings(List<SettingParam> savedSettings, List<SettingParam> currentSettings) {
        List<SettingParam> mergedSettings = new ArrayList<>();


        // If the saved list has the same title twice, the later entry replaces the earlier one
        // here.
        Map<String, SettingParam> savedSettingsMap = new LinkedHashMap<>();
        for (SettingParam setting : savedSettings) {
            savedSettingsMap.put(setting.getTitle(), setting);
        }


        for (SettingParam currentSetting : currentSettings) {
            SettingParam savedSetting = savedSettingsMap.get(currentSetting.getTitle());
            if (savedSetting != null) {
                mergedSettings.add(savedSetting);
            } else {
                mergedSettings.add(currentSetting);
            }
        }

        // Collects the default titles so that saved entries no longer present in the defaults can
        // be found.
        Set<String> currentSettingTitles = new HashSet<>();
        for (SettingParam currentSetting : currentSettings) {
            currentSettingTitles.add(currentSetting.getTitle());
        }

        List<SettingParam> deletedSettings = new ArrayList<>();
        for (SettingParam savedSetting : savedSettings) {
            if (!currentSettingTitles.contains(savedSetting.getTitle())) {
                deletedSettings.add(savedSetting);
            }
        }

        // Dropped entries are only logged; the caller then rewrites the file without them.
        if (!deletedSettings.isEmpty()) {
            System.out.println("Удалены устаревшие настройки: " + deletedSettings.stream()
                    .map(SettingParam::getTitle)
                    .collect(Collectors.toList()));
        }

        return mergedSettings;
    }

    /**
     * Overwrites the category's file with its built-in defaults, which resets any user choices.
     * The next loadSettings for that category reads these defaults back.
     */
    public void setDefaultSettings(SettingCategory category) {
        switch (category) {
            case PERSONALIZATION:
                saveJsonToFile(JsonUtilKt.toStringJson(settingsPersonalization), PERSONALIZATION_SETTINGS);
                break;
            case CONTROL:
                saveJsonToFile(JsonUtilKt.toStringJson(settingsCategoryControl), CONTROL_SETTINGS);
                break;
            case GRAPHIC:
                saveJsonToFile(JsonUtilKt.toStringJson(settingsCategoryGraphic), GRAPHIC_SETTINGS);
                break;
            case AUDIO:
                saveJsonToFile(JsonUtilKt.toStringJson(settingsCategoryAudio), AUDIO_SETTINGS);
                break;
            case GAME:
                saveJsonToFile(JsonUtilKt.toStringJson(settingsCategoryGame), GAME_SETTINGS);
                break;
        }
    }

    /**
     * Implemented in native code. It takes a parameter id, which comes from the SettingParamId
     * ordinals used in the default lists, together with the chosen value.
     */
    public static native void updateMenuParam(int id, int value);

    /**
     * Loads the category, including its file write-back, and returns the value of the first active
     * option of the first entry whose title matches exactly. For example, with default game
     * settings and the FPS title, it returns 60.
     */
    public static int getValueSetting(SettingCategory category, String title) {
        List<SettingParam> settingParams = INSTANCE.loadSettings(category);
        for (SettingParam settings : settingParams) {
            if (title.equals(settings.getTitle())) {
                for (SettingDeep deep : settings.getDeeps()) {
                    if (deep.isActive()) return deep.getValue();
                }
            }
        }
        // Returned when no title matches or the matching entry has no active option. None of the
        // default option values is -1.
        return -1;
    }

    /**
     * All five named categories are parsed the same way, into a list of SettingParam.
     */
    private List<SettingParam> parseJsonToSettings(String json, SettingCategory category) {
        switch (category) {
            case PERSONALIZATION:
                return JsonUtilKt.toListModel(json, SettingParam.class);
            case CONTROL:
                return JsonUtilKt.toListModel(json, SettingParam.class);
            case GRAPHIC:
                return JsonUtilKt.toListModel(json, SettingParam.class);
            case AUDIO:
                return JsonUtilKt.toListModel(json, SettingParam.class);
            case GAME:
                return JsonUtilKt.toListModel(json, SettingParam.class);
        }

        // Reached only for a category value the switch does not name.
        return Collections.emptyList();
    }

    /**
     * Returns the file's contents. A missing file is first created from the built-in defaults, so
     * this method never reads a missing file.
     */
    private String loadJsonFromFile(String SETTINGS) {

        File file = new File(Samp.activity.getExternalFilesDir(null).toString() + "/", "SAMP/" + SETTINGS);
        if (!file.exists()) {

            // Returns an empty string for an unknown file name, so an empty file is written in
            // that case.
            String defaultJson = getDefaultJson(SETTINGS);

            File parentDir = file.getParentFile();
            if (parentDir != null) {

                parentDir.mkdirs();

            }

            // If this write fails, the read below also fails and null is returned.
            try (FileWriter fileWriter = new FileWriter(file)) {
                fileWriter.write(defaultJson);
                fileWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        try (FileInputStream fis = new FileInputStream(file)) {
            return IOUtils.toString(fis);
        } catch (IOException e) {
            // The caller receives null instead of an exception.
            return null;
        }

    }

    /**
     * Matches the exact file-name constant and returns the shared default list itself, not a copy.
     */
    public List<SettingParam> getDefault(String SETTINGS) {
        if (SETTINGS.equals(AUDIO_SETTINGS)) {
            return settingsCategoryAudio;
        }
        if (SETTINGS.equals(CONTROL_SETTINGS)) {
            return settingsCategoryControl;
        }
        if (SETTINGS.equals(GRAPHIC_SETTINGS)) {
            return settingsCategoryGraphic;
        }
        if (SETTINGS.equals(GAME_SETTINGS)) {
            return settingsCategoryGame;
        }
        if (SETTINGS.equals(PERSONALIZATION_SETTINGS)) {
            return settingsPersonalization;
        }

        // loadSettings treats null as an empty default list.
        return null;

    }

    /**
     * Serializes the same default lists that getDefault returns; it is used only to seed a missing
     * file.
     */
    private String getDefaultJson(String SETTINGS) {
        if (SETTINGS.equals(AUDIO_SETTINGS)) {
            return JsonUtilKt.toStringJson(settingsCategoryAudio);
        }
        if (SETTINGS.equals(CONTROL_SETTINGS)) {
            return JsonUtilKt.toStringJson(settingsCategoryControl);
        }
        if (SETTINGS.equals(GRAPHIC_SETTINGS)) {
            return JsonUtilKt.toStringJson(settingsCategoryGraphic);
        }
        if (SETTINGS.equals(GAME_SETTINGS)) {
            return JsonUtilKt.toStringJson(settingsCategoryGame);
        }
        if (SETTINGS.equals(PERSONALIZATION_SETTINGS)) {
            return JsonUtilKt.toStringJson(settingsPersonalization);
        }

        return "";
    }

}

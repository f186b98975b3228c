/*
 * Keeps the on-screen touch control layout in two JSON files under the app's external files
 * directory, one for on-foot buttons and one for in-vehicle buttons, and sends each button's
 * position and size to native code through updateGameButton. loadJsonFromFile is the single read
 * path: it writes the built-in default layout when a file is missing, then returns the file text,
 * which callers parse with toModel into OnFootControlButton or OnVehicleControlButton.
 * loadDefaultSetting applies both parsed layouts, setDefaultButtons resets both files and
 * reapplies them, and getSetting looks up one widget's stored ButtonInfo. Nothing is cached, so
 * each of these calls rereads the files from disk.
 */
package com.belvenix.mobile.gui.main_menu.utils

import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.gui.main_menu.obj.ButtonInfo
import com.belvenix.mobile.gui.main_menu.obj.OnFootControlButton
import com.belvenix.mobile.gui.main_menu.obj.OnVehicleControlButton
import com.belvenix.mobile.gui.main_menu.obj.Widget
import com.belvenix.mobile.launcher.util.toModel
import com.belvenix.mobile.launcher.util.toStringJson

import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException

import org.apache.commons.io.IOUtils

/**
 * Holds no state of its own, so a layout written with saveJsonToFile is picked up by the next
 * loadDefaultSetting or getSetting call with no reset step.
 */
object SettingGameButtonUtil {
    /**
     * These values serve both as file base names, giving SAMP/on_foot_settings.json and
     * SAMP/on_vehicle_settings.json, and as the keys loadJsonFromFile matches to choose a default
     * layout.
     */
    const val ON_FOOT_CONTROL_BUTTON = "on_foot_settings"
    const val ON_VEHICLE_CONTROL_BUTTON = "on_vehicle_settings"
    /**
     * A call without sizes gives the button 24f on each side.
     */
    @JvmStatic
    external fun updateGameButton(widget: Int, posX: Float, posY: Float, sizeX: Float = 24f, sizeY: Float = 24f)

    @JvmStatic
    fun loadDefaultSetting() {
        SettingMenuUtil.loadSettings()

        // A missing file is created from the defaults inside loadJsonFromFile, so on first run
        // this parses the built-in layout.
        val onFootJson = loadJsonFromFile(ON_FOOT_CONTROL_BUTTON)
        val controlButton = onFootJson.toModel(OnFootControlButton::class.java)
        val vehicleJson = loadJsonFromFile(ON_VEHICLE_CONTROL_BUTTON)
        val vehicleControlButton = vehicleJson.toModel(OnVehicleControlButton::class.java)
        updateGameButton(Widget.WIDGET_BUTTON_SPRINT.value, controlButton.sprint.x, controlButton.sprint.y, controlButton.sprint.width, controlButton.sprint.height)
        updateGameButton(Widget.WIDGET_ATTACK.value, controlButton.fist.x, controlButton.fist.y, controlButton.fist.width, controlButton.fist.height)
        updateGameButton(Widget.WIDGET_ENTER_CAR.value, controlButton.enterCar.x, controlButton.enterCar.y, controlButton.enterCar.width, controlButton.enterCar.height)
        updateGameButton(Widget.WIDGET_PHONE.value, controlButton.voice.x, controlButton.voice.y, controlButton.voice.width, controlButton.voice.height)
        updateGameButton(Widget.WIDGET_ENTER_TARGETING.value, controlButton.enterAim.x, controlButton.enterAim.y, controlButton.enterAim.width, controlButton.enterAim.height)
        updateGameButton(Widget.WIDGET_EXIT_TARGETING.value, controlButton.exitAim.x, controlButton.exitAim.y, controlButton.exitAim.width, controlButton.exitAim.height)
        updateGameButton(Widget.WIDGET_BRAKE.value, vehicleControlButton.brake.x, vehicleControlButton.brake.y, vehicleControlButton.brake.width, vehicleControlButton.brake.height)
        updateGameButton(Widget.WIDGET_ACCELERATE.value, vehicleControlButton.acceleration.x, vehicleControlButton.acceleration.y, vehicleControlButton.acceleration.width, vehicleControlButton.acceleration.height)
        // This is the second update of WIDGET_ENTER_CAR in this method. Because it follows the
        // on-foot call above, the vehicle enterCar position and size are the last values passed
        // for this widget, whereas getSetting returns the on-foot entry for it.
        updateGameButton(Widget.WIDGET_ENTER_CAR.value, vehicleControlButton.enterCar.x, vehicleControlButton.enterCar.y, vehicleControlButton.enterCar.width, vehicleControlButton.enterCar.height)
        updateGameButton(Widget.WIDGET_HORN.value, vehicleControlButton.horn.x, vehicleControlButton.horn.y, vehicleControlButton.horn.width, vehicleControlButton.horn.height)
        updateGameButton(Widget.WIDGET_HANDBRAKE.value, vehicleControlButton.handBrake.x, vehicleControlButton.handBrake.y, vehicleControlButton.handBrake.width, vehicleControlButton.handBrake.height)
        updateGameButton(Widget.WIDGET_VEHICLE_STEER_LEFT.value, vehicleControlButton.leftArrow.x, vehicleControlButton.leftArrow.y, vehicleControlButton.leftArrow.width, vehicleControlButton.leftArrow.height)
        updateGameButton(Widget.WIDGET_VEHICLE_STEER_RIGHT.value, vehicleControlButton.rightArrow.x, vehicleControlButton.rightArrow.y, vehicleControlButton.rightArrow.width, vehicleControlButton.rightArrow.height)
        updateGameButton(Widget.WIDGET_NITRO.value, vehicleControlButton.nitro.x, vehicleControlButton.nitro.y, vehicleControlButton.nitro.width, vehicleControlButton.nitro.height)
        // The two shooting buttons come from the on-foot layout even though they are sent after
        // the vehicle buttons.
        updateGameButton(Widget.WIDGET_VC_SHOOT.value, controlButton.fireGun.x, controlButton.fireGun.y, controlButton.fireGun.width, controlButton.fireGun.height)
        updateGameButton(Widget.WIDGET_VC_SHOOT_ALT.value, controlButton.fireGun2.x, controlButton.fireGun2.y, controlButton.fireGun2.width, controlButton.fireGun2.height)
    }

    /**
     * Returns the raw text of SAMP/<filename>.json, creating the file from defaults first when it
     * is absent. An I/O failure while reading yields an empty string rather than an exception.
     */
    fun loadJsonFromFile(filename: String): String {
        // For filename on_foot_settings this resolves to the app-specific external files root
        // followed by SAMP/on_foot_settings.json.
        val file = File(Samp.activity.getExternalFilesDir(null).toString() + "/", "SAMP/$filename.json")
        if (!file.exists()) {
            // Any other filename gets an empty default, so the file is still created, but empty,
            // and the read below returns that empty text.
            val defaultJson = when (filename) {
                ON_FOOT_CONTROL_BUTTON -> getDefaultOnFootJson()
                ON_VEHICLE_CONTROL_BUTTON -> getDefaultOnVehicleJson()
                else -> ""
            }
            // The result of mkdirs is ignored; if the SAMP folder can't be made, the failure
            // surfaces as an IOException from FileWriter.
            file.parentFile?.mkdirs()
            // A failed write is only logged. If the file still doesn't exist, the read below then
            // fails too and returns an empty string.
            try {
                FileWriter(file).use {
                    it.write(defaultJson)
                    it.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // IOUtils.toString(InputStream) decodes with the platform default charset, and use closes
        // the stream whether reading succeeds or throws.
        return try {
            FileInputStream(file).use {
                IOUtils.toString(it)
            }
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * FileWriter without the append flag truncates, so jsonData replaces the whole file. The text
     * is not validated, and errors are only printed, so the caller gets no signal that saving
     * failed.
     */
    fun saveJsonToFile(jsonData: String, filename: String) {
        val file = File(Samp.activity.getExternalFilesDir(null).toString() + "/", "SAMP/$filename.json")
        file.parentFile?.mkdirs()
        try {
            FileWriter(file).use {
                it.write(jsonData)
                it.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Overwrites both layout files with the built-in defaults and then reapplies them, so the
     * native buttons change at once; the reload reads back the files just written.
     */
    fun setDefaultButtons() {
        saveJsonToFile(getDefaultOnFootJson(), ON_FOOT_CONTROL_BUTTON)
        saveJsonToFile(getDefaultOnVehicleJson(), ON_VEHICLE_CONTROL_BUTTON)
        loadDefaultSetting()
    }

    /**
     * Each ButtonInfo gets its widget id and then four floats. The last two are 24 for every
     * button except sprint, which uses 28.
     */
    private fun getDefaultOnFootJson(): String {
        return OnFootControlButton(
            sprint = ButtonInfo(
                Widget.WIDGET_BUTTON_SPRINT.value,
                585.9756f, 367.08588f, 28f, 28f
            ),
            fist = ButtonInfo(
                Widget.WIDGET_ATTACK.value,
                591.187f, 256.70453f, 24f, 24f
            ),
            enterCar = ButtonInfo(
                Widget.WIDGET_ENTER_CAR.value,
                601.88617f, 159.39899f, 24f, 24f
            ),
            voice = ButtonInfo(
                Widget.WIDGET_PHONE.value,
                66.731705f, 223.73233f, 24f, 24f
            ),
            enterAim = ButtonInfo(
                Widget.WIDGET_ENTER_TARGETING.value,
                492.7805f, 224.62122f, 24f, 24f
            ),
            exitAim = ButtonInfo(
                Widget.WIDGET_EXIT_TARGETING.value,
                517.6f, 258.42963f, 24f, 24f
            ),
            fireGun = ButtonInfo(
                Widget.WIDGET_VC_SHOOT.value,
                463.4634f, 310.0101f, 24f, 24f
            ),
            fireGun2 = ButtonInfo(
                Widget.WIDGET_VC_SHOOT_ALT.value,
                76.731705f, 253.73233f, 24f, 24f
            ),
        ).toStringJson()
    }

    /**
     * The last two floats are 24 for every button except nitro, which uses 16. The enterCar entry
     * here has its own coordinates, distinct from the on-foot enterCar, so each file keeps a
     * separate position for the same widget.
     */
    private fun getDefaultOnVehicleJson(): String {
        return OnVehicleControlButton(
            brake = ButtonInfo(
                Widget.WIDGET_BRAKE.value,
                526.4f, 380.80002f, 24f, 24f
            ),
            acceleration = ButtonInfo(
                Widget.WIDGET_ACCELERATE.value,
                586.93335f, 378.31113f, 24f, 24f
            ),
            enterCar = ButtonInfo(
                Widget.WIDGET_ENTER_CAR.value,
                590.4065f, 176.03789f, 24f, 24f
            ),
            horn = ButtonInfo(
                Widget.WIDGET_HORN.value,
                499.73984f, 251.48232f, 24f, 24f
            ),
            handBrake = ButtonInfo(
                Widget.WIDGET_HANDBRAKE.value,
                589.8211f, 277.98108f, 24f, 24f
            ),
            leftArrow = ButtonInfo(
                Widget.WIDGET_VEHICLE_STEER_LEFT.value,
                43.512196f, 330.5277f, 24f, 24f
            ),
            rightArrow = ButtonInfo(
                Widget.WIDGET_VEHICLE_STEER_RIGHT.value,
                120.71545f, 330.28787f, 24f, 24f
            ),
            nitro = ButtonInfo(
                Widget.WIDGET_NITRO.value,
                524.03253f, 152.27525f, 16f, 16f
            ),
        ).toStringJson()
    }

    /**
     * Both files are read and parsed on every call, so the result reflects the latest save at the
     * cost of two file reads. For WIDGET_NITRO the on-foot map has no key, so the lookup falls
     * through to the vehicle entry. For WIDGET_ENTER_CAR the on-foot entry is returned and the
     * vehicle one is never reached. A widget in neither map gives null.
     */
    fun getSetting(widget: Widget): ButtonInfo? {
        val controlButton = loadJsonFromFile(ON_FOOT_CONTROL_BUTTON).toModel(OnFootControlButton::class.java)
        val vehicleControlButton = loadJsonFromFile(ON_VEHICLE_CONTROL_BUTTON).toModel(OnVehicleControlButton::class.java)
        // On-foot buttons
        val onFootButtons = mapOf(
            Widget.WIDGET_BUTTON_SPRINT to controlButton.sprint,
            Widget.WIDGET_ATTACK to controlButton.fist,
            Widget.WIDGET_ENTER_CAR to controlButton.enterCar,
            Widget.WIDGET_PHONE to controlButton.voice,
            Widget.WIDGET_ENTER_TARGETING to controlButton.enterAim,
            Widget.WIDGET_EXIT_TARGETING to controlButton.exitAim,
            Widget.WIDGET_VC_SHOOT to controlButton.fireGun,
            Widget.WIDGET_VC_SHOOT_ALT to controlButton.fireGun2,
        )
        // On-vehicle buttons
        val onVehicleButtons = mapOf(
            Widget.WIDGET_BRAKE to vehicleControlButton.brake,
            Widget.WIDGET_ACCELERATE to vehicleControlButton.acceleration,
            Widget.WIDGET_ENTER_CAR to vehicleControlButton.enterCar,
            Widget.WIDGET_HORN to vehicleControlButton.horn,
            Widget.WIDGET_HANDBRAKE to vehicleControlButton.handBrake,
            Widget.WIDGET_VEHICLE_STEER_LEFT to vehicleControlButton.leftArrow,
            Widget.WIDGET_VEHICLE_STEER_RIGHT to vehicleControlButton.rightArrow,
            Widget.WIDGET_NITRO to vehicleControlButton.nitro,
        )
        // On-foot settings take precedence for widgets present in both sets
        return onFootButtons[widget] ?: onVehicleButtons[widget]
    }
}

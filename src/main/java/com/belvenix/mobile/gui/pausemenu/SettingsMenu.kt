/*
 * Builds a settings screen with two vertical lists, a category column and a parameter column,
 * filled from five lists that showSettingsMenu loads through SettingMenuUtil on the UI thread. The
 * constructor reads the screen size for the parameter adapter and wires the back button to
 * exitCallback. It also gives each deep of the two shared control-mode buttons a callback that
 * hides this menu and opens a SettingsControl screen. showSettingsMenu must run before any
 * category click, because the click handler reads the lateinit lists it assigns; settingsId picks
 * which list is shown first.
 */
package com.belvenix.mobile.gui.pausemenu

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvenix.mobile.common.EasyAnimation
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.SettingsMenuLayoutBinding
import com.belvenix.mobile.gui.NativeGui
import com.belvenix.mobile.gui.main_menu.adapter.SettingsCategoryAdapter
import com.belvenix.mobile.gui.main_menu.adapter.SettingsParamsAdapter
import com.belvenix.mobile.gui.main_menu.obj.SettingCategory
import com.belvenix.mobile.gui.main_menu.obj.SettingDeep
import com.belvenix.mobile.gui.main_menu.obj.SettingParam
import com.belvenix.mobile.gui.main_menu.obj.SettingsCategory
import com.belvenix.mobile.gui.main_menu.obj.SettingsType
import com.belvenix.mobile.gui.main_menu.utils.SettingMenuUtil
import com.belvenix.mobile.launcher.util.toStringJson
import java.util.Locale

class SettingsMenu : NativeGui<SettingsMenuLayoutBinding>(SettingsMenuLayoutBinding::class, false, false, true, false) {
    companion object {
        /**
         * Held in the companion, so every SettingsMenu instance calls setCallback on these same
         * two button params, each with one deep; the Control category swaps the parameter column
         * to this list.
         */
        @JvmStatic
        var settingsOnFootOrVehicle = mutableListOf<SettingParam>(
            SettingParam(
                paramId = 0,
                type = SettingsType.BUTTON,
                title = "УПРАВЛЕНИЕ ПЕШКОМ",
                deeps = listOf(SettingDeep("", 0, false, 0, 0, false, null))
            ),
            SettingParam(
                paramId = 0,
                type = SettingsType.BUTTON,
                title = "УПРАВЛЕНИЕ В АВТО",
                deeps = listOf(SettingDeep("", 0, false, 0, 0, false, null))
            )
        )
    }

    lateinit var PesonalizationSettings: List<SettingParam>
    lateinit var ControlSettings: List<SettingParam>
    lateinit var GraphicSettings: List<SettingParam>
    lateinit var AudioSettings: List<SettingParam>
    lateinit var GameSettings: List<SettingParam>

    /**
     * Category index: 0 personalization, 1 control, 2 graphic, 3 audio, 4 game, matching the
     * category order built in showSettingsMenu. Any other value fills no params and highlights no
     * category.
     */
    var settingsId = 0

    /**
     * Must be assigned before the back button is tapped, since reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var exitCallback: () -> Unit

    var displayMetrics = DisplayMetrics()

    val bind: SettingsMenuLayoutBinding

    var screenWidth: Int
    var screenHeight: Int
    var settingsMenuCategoryAdapter = SettingsCategoryAdapter()
    var settingsMenuParamsAdapter: SettingsParamsAdapter

    override fun receivePacket(type: Int, data: String) {
        TODO("Not yet implemented")
    }

    init {
        bind = binding

        Samp.activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels

        settingsMenuParamsAdapter = SettingsParamsAdapter(screenWidth, screenHeight)

        // Each deep of both mode buttons gets the same handler, which picks the control screen by
        // the owning setting's title.
        for (setting in settingsOnFootOrVehicle) {
            for (deep in setting.deeps) {
                deep.setCallback {
                    val settingsControl = SettingsControl()
                    // Hides this menu while the control screen is open; the exitCallback set below
                    // destroys that screen and shows the menu again.
                    setChildrenVisibility(bind.root, false)
                    // Titles are uppercased with Locale.ROOT so stored case does not matter. If
                    // neither title matches, a SettingsControl is still created but nothing is
                    // shown.
                    if (setting.title.uppercase(Locale.ROOT) == "УПРАВЛЕНИЕ ПЕШКОМ") {
                        settingsControl.showOnFootControl()
                    }
                    if (setting.title.uppercase(Locale.ROOT) == "УПРАВЛЕНИЕ В АВТО") {
                        settingsControl.showOnVehicleControl()
                    }
                    settingsControl.exitCallback = {
                        settingsControl.destroy()
                        setChildrenVisibility(bind.root, true)
                    }
                }
            }
        }

        EasyAnimation.setOnClickListenerWithAnim(bind.backBtn) {
            if (exitCallback != null) {
                exitCallback()
            }
        }

        bind.categoryRc.layoutManager = LinearLayoutManager(Samp.activity, LinearLayoutManager.VERTICAL, false)
        bind.settingsRc.layoutManager = LinearLayoutManager(Samp.activity, LinearLayoutManager.VERTICAL, false)
        // Without item animators, replacing the adapter contents on a category switch redraws with
        // no change animation.
        bind.categoryRc.itemAnimator = null
        bind.settingsRc.itemAnimator = null

        bind.categoryRc.adapter = settingsMenuCategoryAdapter
        bind.settingsRc.adapter = settingsMenuParamsAdapter
    }

    fun showSettingsMenu() {
        Samp.activity.runOnUiThread {
            // All five lists are reloaded on every call, so the deep callbacks below are attached
            // to the freshly loaded objects.
            AudioSettings = SettingMenuUtil.INSTANCE.loadSettings(SettingCategory.AUDIO)
            ControlSettings = SettingMenuUtil.INSTANCE.loadSettings(SettingCategory.CONTROL)
            GameSettings = SettingMenuUtil.INSTANCE.loadSettings(SettingCategory.GAME)
            GraphicSettings = SettingMenuUtil.INSTANCE.loadSettings(SettingCategory.GRAPHIC)
            PesonalizationSettings = SettingMenuUtil.INSTANCE.loadSettings(SettingCategory.PERSONALIZATION)

            when(settingsId) {
                0 -> settingsMenuParamsAdapter.addAll(PesonalizationSettings)
                1 -> settingsMenuParamsAdapter.addAll(ControlSettings)
                2 -> settingsMenuParamsAdapter.addAll(GraphicSettings)
                3 -> settingsMenuParamsAdapter.addAll(AudioSettings)
                4 -> settingsMenuParamsAdapter.addAll(GameSettings)
            }

            // The category whose params are shown is the one highlighted.
            settingsMenuCategoryAdapter.addAll(listOf(
                SettingsCategory("ПЕРСОНАЛИЗАЦИЯ", settingsId == 0),
                SettingsCategory("УПРАВЛЕНИЕ", settingsId == 1),
                SettingsCategory("ГРАФИКА", settingsId == 2),
                SettingsCategory("АУДИО", settingsId == 3),
                SettingsCategory("ИГРА", settingsId == 4)
            ))

            // Matches on the uppercased category name and stores the clicked position. For
            // example, a click on the third entry (position 2) shows GraphicSettings and sets
            // settingsId to 2, so the next showSettingsMenu opens on graphics. This relies on the
            // list positions following the order built above.
            settingsMenuCategoryAdapter.onClick = { name, pos ->
                when (name.uppercase(Locale.ROOT)) {
                    "ПЕРСОНАЛИЗАЦИЯ" -> settingsMenuParamsAdapter.addAll(PesonalizationSettings)
                    "УПРАВЛЕНИЕ" -> settingsMenuParamsAdapter.addAll(ControlSettings)
                    "ГРАФИКА" -> settingsMenuParamsAdapter.addAll(GraphicSettings)
                    "АУДИО" -> settingsMenuParamsAdapter.addAll(AudioSettings)
                    "ИГРА" -> settingsMenuParamsAdapter.addAll(GameSettings)
                }
                settingsId = pos
            }

            // Personalization changes are only written to file, with no updateMenuParam call, and
            // the adapter's current list is what gets saved.
            for (setting in PesonalizationSettings) {
                for (deep in setting.deeps) {
                    deep.setCallback {
                        SettingMenuUtil.saveJsonToFile(settingsMenuParamsAdapter.list.toStringJson(), SettingMenuUtil.PERSONALIZATION_SETTINGS)
                    }
                }
            }

            for (setting in ControlSettings) {
                for (deep in setting.deeps) {
                    deep.setCallback {
                        // Tapping a deep of this titled entry switches the parameter column to the
                        // two control-mode buttons.
                        if (setting.title.uppercase(Locale.ROOT) == "НАСТРОЙКА УПРАВЛЕНИЯ") {
                            settingsMenuParamsAdapter.addAll(settingsOnFootOrVehicle)
                        }
                        if (deep.isActive) {
                            SettingMenuUtil.updateMenuParam(setting.paramId, deep.value)
                        }
                        // ControlSettings itself is saved rather than the adapter list, so the
                        // file still gets the control list after the adapter has been switched to
                        // the mode buttons.
                        SettingMenuUtil.saveJsonToFile(ControlSettings.toStringJson(), SettingMenuUtil.CONTROL_SETTINGS)
                    }
                }
            }

            // Game, audio and graphic deeps follow one pattern: push the value for the owning
            // setting's paramId when the deep is active, then save the adapter's current list to
            // that category's file.
            for (setting in GameSettings) {
                for (deep in setting.deeps) {
                    deep.setCallback {
                        if (deep.isActive) {
                            SettingMenuUtil.updateMenuParam(setting.paramId, deep.value)
                        }
                        SettingMenuUtil.saveJsonToFile(settingsMenuParamsAdapter.list.toStringJson(), SettingMenuUtil.GAME_SETTINGS)
                    }
                }
            }


            for (setting in AudioSettings) {
                for (deep in setting.deeps) {
                    deep.setCallback {
                        if (deep.isActive) {
                            SettingMenuUtil.updateMenuParam(setting.paramId, deep.value)
                        }
                        SettingMenuUtil.saveJsonToFile(settingsMenuParamsAdapter.list.toStringJson(), SettingMenuUtil.AUDIO_SETTINGS)
                    }
                }
            }

            for (setting in GraphicSettings) {
                for (deep in setting.deeps) {
                    deep.setCallback {
                        if (deep.isActive) {
                            SettingMenuUtil.updateMenuParam(setting.paramId, deep.value)
                        }
                        SettingMenuUtil.saveJsonToFile(settingsMenuParamsAdapter.list.toStringJson(), SettingMenuUtil.GRAPHIC_SETTINGS)
                    }
                }
            }


        }
    }


    /**
     * Sets only the given group's own visibility, with GONE when false, so the hidden view also
     * takes no layout space.
     */
    fun setChildrenVisibility(viewGroup: ViewGroup, visible: Boolean) {
        viewGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

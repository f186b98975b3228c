package com.belvenix.mobile.gui.main_menu.obj

/**
 * One row of the settings category list: its shown name and whether it is the selected one.
 * Unlike the SettingCategory enum it carries no file or id, only what the row draws.
 */
data class SettingsCategory(
    var name: String,
    var isActive: Boolean,
)

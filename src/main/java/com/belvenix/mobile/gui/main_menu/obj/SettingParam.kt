/*
 * A mutable settings entry holding a numeric id, type, title and list of SettingDeep.
 */
package com.belvenix.mobile.gui.main_menu.obj

class SettingParam(
    var paramId: Int,
    var type: SettingsType,
    var title: String,
    var deeps: List<SettingDeep>,
)

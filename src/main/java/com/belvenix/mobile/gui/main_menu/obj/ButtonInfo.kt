package com.belvenix.mobile.gui.main_menu.obj

/**
 * Every field except id is var; changing one also changes equals and hashCode.
 */
data class ButtonInfo(
    val id: Int, // ID
    var x: Float, // Current X position
    var y: Float, // Current Y position
    var width: Float, // Width
    var height: Float // Height
)

package com.belvenix.mobile.gui.keyboard

/**
 * Command info data class
 */
data class CommandInfo(
    val name: String,
    val description: String,
    val props: String = "",
    val isAdmin: Boolean = false,
    val adminLevel: Int = 0
)

/*
 * Holds a command with its description, optional hint and rank requirement, with name and props as
 * aliases.
 */
package com.belvenix.mobile.gui.keyboard

/**
 * Command info data class
 */
data class CommandInfo(
    val command: String,
    val description: String,
    val hint: String = "",
    val requiresRank: Boolean = false,
    val minRank: Int = 0
) {
    val name get() = command
    val props get() = hint
}

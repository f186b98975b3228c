/*
 * Pairs a chat type's display title with its command string.
 */
package com.belvenix.mobile.gui.keyboard.data

data class ChatType(
    val title: String,
    val command: String
)

package com.belvenix.mobile.gui.keyboard

/**
 * Wraps a parameter name in square brackets.
 */
private val BracketWrapper: (String) -> CharSequence = { "[$it]" }

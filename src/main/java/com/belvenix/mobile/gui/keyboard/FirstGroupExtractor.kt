package com.belvenix.mobile.gui.keyboard

/**
 * Returns the first capture group of a regex match.
 */
private val FirstGroupExtractor: (MatchResult) -> String = { it.groupValues[1] }

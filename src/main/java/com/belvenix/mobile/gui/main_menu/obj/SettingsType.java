/*
 * Enumerates three setting kinds: button, checkbox and seekbar.
 */
package com.belvenix.mobile.gui.main_menu.obj;

public enum SettingsType {
    BUTTON,
    CHECKBOX,
    SEEKBAR
}

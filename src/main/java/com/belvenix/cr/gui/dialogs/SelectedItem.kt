/*
 * Holds an editable text value together with an integer list item value, both mutable.
 */
package com.belvenix.cr.gui.dialogs

class SelectedItem(var inputText: String, var listitem: Int)

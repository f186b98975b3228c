/*
 * Pairs a mutable display title with an integer image resource id.
 */
package com.belvenix.mobile.gui.main_menu.obj

class MapIcon(
    var title: String,
    var imageResource: Int,
)

package com.belvenix.mobile.gui.dialogs

import android.text.Spanned

/*
    Each tablistitem is a row, that contains List<Spanned> of columns

 */
class TabListRow(val columns : List<Spanned>)

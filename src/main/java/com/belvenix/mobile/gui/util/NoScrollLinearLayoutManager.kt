/*
 * Both scroll directions report false, so RecyclerView ignores drags and flings in either
 * orientation. Rows outside the visible area cannot be reached by the user.
 */
package com.belvenix.mobile.gui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager whose list cannot be scrolled by the user, for lists that fit on screen.
 */
class NoScrollLinearLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false
}

/*
 * Applies sizes and gaps in RecyclerView's offset pass for each child. Both are computed from the
 * list's current width and height, so items rescale whenever the list is measured again.
 */
package com.belvenix.mobile.gui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes the items of a linear list as fractions of the list's size and puts a gap, also a fraction
 * of the list's size along its orientation, between neighbouring items. For example 0.22115 wide,
 * 1 high and a 0.036 gap fit four items across a horizontal list.
 */
class LinearItemDecoration(
    private val itemWidthPercent: Float,
    private val itemHeightPercent: Float,
    private val spacingPercent: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The child's layout params are changed here, before the child is measured in this pass.
        // For example, a 1000 px wide list with 0.22115 gives 221 px.
        view.layoutParams.width = (parent.width * itemWidthPercent).toInt()
        view.layoutParams.height = (parent.height * itemHeightPercent).toInt()

        // No gap after the last item.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) {
            outRect.setEmpty()
            return
        }
        // The cast fails for any layout manager that is not a LinearLayoutManager. With 0.036 and
        // a 1000 px list, the gap is 36 px.
        val horizontal = (parent.layoutManager as LinearLayoutManager).orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(0, 0, (parent.width * spacingPercent).toInt(), 0)
        else outRect.set(0, 0, 0, (parent.height * spacingPercent).toInt())
    }
}

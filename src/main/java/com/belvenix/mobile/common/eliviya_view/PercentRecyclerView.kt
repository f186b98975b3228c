/*
 * Sizes each item and its margins as fractions of the RecyclerView's own width and height.
 * Fractions read from XML in the constructor go to an item decoration. On each offset pass the
 * decoration rewrites the child's layout width and height and returns the margins as offsets.
 */
package com.belvenix.mobile.common.eliviya_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvenix.mobile.R

class PercentRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Values act as fractions, not percentages: they multiply the parent size directly, so 0.25
     * means a quarter.
     */
    private var itemWidthPercent: Float = 0f
    private var itemHeightPercent: Float = 0f
    /**
     * When nonzero, item height is this multiple of the item width and overrides
     * itemHeightPercent.
     */
    private var itemHeightMultiplier: Float = 0f
    private var marginTopPercent: Float = 0f
    private var marginBottomPercent: Float = 0f
    private var marginLeftPercent: Float = 0f
    private var marginRightPercent: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentRecyclerView)

        itemWidthPercent = typedArray.getFloat(R.styleable.PercentRecyclerView_itemWidthPercent, 0f)
        itemHeightPercent = typedArray.getFloat(R.styleable.PercentRecyclerView_itemHeightPercent, 0f)
        itemHeightMultiplier = typedArray.getFloat(R.styleable.PercentRecyclerView_itemHeightMultiplier, 0f)
        marginTopPercent = typedArray.getFloat(R.styleable.PercentRecyclerView_marginTopPercent, 0f)
        marginBottomPercent = typedArray.getFloat(R.styleable.PercentRecyclerView_marginBottomPercent, 0f)
        marginLeftPercent = typedArray.getFloat(R.styleable.PercentRecyclerView_marginLeftPercent, 0f)
        marginRightPercent = typedArray.getFloat(R.styleable.PercentRecyclerView_marginRightPercent, 0f)

        // The decoration gets these floats by value below, so later changes to the fields here
        // never reach it.
        typedArray.recycle()

        // Add ItemDecoration
        addItemDecoration(
            PercentItemDecoration(
                itemWidthPercent,
                itemHeightPercent,
                itemHeightMultiplier,
                marginTopPercent,
                marginBottomPercent,
                marginLeftPercent,
                marginRightPercent
            )
        )
    }

    // Custom ItemDecoration for percent handling
    class PercentItemDecoration(
        private val itemWidthPercent: Float,
        private val itemHeightPercent: Float,
        private val itemHeightMultiplier: Float,
        private val marginTopPercent: Float,
        private val marginBottomPercent: Float,
        private val marginLeftPercent: Float,
        private val marginRightPercent: Float
    ) : ItemDecoration() {
        /**
         * Parent width and height are read on every call, so sizes track the RecyclerView's
         * current size. Example: parent 1000x2000, width 0.3, multiplier 1.5 and left margin 0.05
         * give a 300x450 item with a 50 px left offset.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val parentWidth = parent.width
            val parentHeight = parent.height

            // Item width from the parent width, or from the parent height if no width percent is set
            val itemWidthPx = if (itemWidthPercent == 0f) (parentHeight * itemHeightPercent).toInt()
            else (parentWidth * itemWidthPercent).toInt()

            // With both height settings zero the height is 0 px, not a wrap or match value.
            val itemHeightPx = when {
                itemHeightMultiplier != 0f -> (itemWidthPx * itemHeightMultiplier).toInt() // Use item width as base if height multiplier is specified
                itemHeightPercent != 0f -> (parentHeight * itemHeightPercent).toInt() // Use parent height as base if height percent is specified
                else -> 0 // Neither height multiplier nor height percent is specified
            }

            // Calculate margins based on parent dimensions
            val marginTopPx = (parentHeight * marginTopPercent).toInt()
            // Vertical margins scale with parent height and horizontal ones with parent width;
            // toInt truncates, so 2000 * 0.0333 gives 66.
            val marginBottomPx = (parentHeight * marginBottomPercent).toInt()
            val marginLeftPx = (parentWidth * marginLeftPercent).toInt()
            val marginRightPx = (parentWidth * marginRightPercent).toInt()

            // Apply item width and height to layout params
            view.layoutParams.width = itemWidthPx
            // These layout params are mutated on the child directly, so any width or height the
            // adapter set is overwritten.
            view.layoutParams.height = itemHeightPx

            // Set margins in pixels
            outRect.set(marginLeftPx, marginTopPx, marginRightPx, marginBottomPx)
        }
    }
}

/*
 * Fades the children of a frame layout out at chosen edges by masking them. The constructor reads
 * which edges fade and how long each fade is. onSizeChanged turns those into one rectangle and one
 * gradient paint per edge. dispatchDraw draws the children into an offscreen layer, then paints
 * the enabled edge rectangles over that layer.
 */
package com.belvenix.mobile.gui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belvenix.mobile.R

/**
 * A FrameLayout whose content fades out towards the chosen edges. app:fel_edge picks the edges
 * (top|bottom|left|right), app:fel_size_top / _bottom / _left / _right the length of each fade.
 */
class FadingEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The flag values of fel_edge in attrs.xml. */
        const val FADE_EDGE_TOP = 1
        const val FADE_EDGE_BOTTOM = 2
        const val FADE_EDGE_LEFT = 4
        const val FADE_EDGE_RIGHT = 8

        private const val DEFAULT_SIZE_DP = 80
    }

    /**
     * A bit set of the flags above; for example, top|bottom gives 3, and 0 means no fading.
     */
    private var edges = 0
    /**
     * Slots 0 to 3 are top, bottom, left and right, the same order as rects, paints and flags.
     */
    private val sizes = IntArray(4)
    private val rects = Array(4) { Rect() }
    private val paints = Array(4) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    }
    private val flags = intArrayOf(FADE_EDGE_TOP, FADE_EDGE_BOTTOM, FADE_EDGE_LEFT, FADE_EDGE_RIGHT)

    init {
        // 80 dp in pixels, so at density 2.0 each fade defaults to 160 px.
        val defaultSize = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt()
        val a = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeLayout, defStyleAttr, 0)
        edges = a.getInt(R.styleable.FadingEdgeLayout_fel_edge, 0)
        sizes[0] = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_top, defaultSize)
        sizes[1] = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_bottom, defaultSize)
        sizes[2] = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_left, defaultSize)
        sizes[3] = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_right, defaultSize)
        // The typed array must be recycled once its values are read.
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fades start at the padding, not at the view bounds.
        val l = paddingLeft
        val t = paddingTop
        val r = w - paddingRight
        val b = h - paddingBottom
        // Each gradient runs from transparent at the edge to opaque inwards; drawn with DST_IN it
        // scales the alpha of what the children drew there.
        rects[0].set(l, t, r, t + sizes[0])
        rects[1].set(l, b - sizes[1], r, b)
        rects[2].set(l, t, l + sizes[2], b)
        rects[3].set(r - sizes[3], t, r, b)
        paints[0].shader = gradient(l, t, l, t + sizes[0])
        // Bottom and right gradients run backwards, from the far edge inwards, so the transparent
        // end is always on the outer side.
        paints[1].shader = gradient(l, b, l, b - sizes[1])
        paints[2].shader = gradient(l, t, l + sizes[2], t)
        paints[3].shader = gradient(r, t, r - sizes[3], t)
    }

    private fun gradient(x0: Int, y0: Int, x1: Int, y1: Int) = LinearGradient(
        x0.toFloat(), y0.toFloat(), x1.toFloat(), y1.toFloat(),
        Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP
    )

    override fun dispatchDraw(canvas: Canvas) {
        // With no edge chosen, the children are drawn plainly and no layer is allocated.
        if (edges == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // The offscreen layer confines DST_IN to the children. Drawn straight on the canvas, it
        // would also cut into whatever lies beneath this view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        for (i in 0 until 4) {
            // Where two fades meet at a corner both masks apply, multiplying their alphas.
            if (edges and flags[i] != 0) canvas.drawRect(rects[i], paints[i])
        }
        canvas.restoreToCount(layer)
    }
}

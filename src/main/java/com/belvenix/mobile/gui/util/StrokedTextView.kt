package com.belvenix.mobile.gui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class StrokedTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    // Set while onDraw swaps the text colour, so the swap does not ask for yet another frame.
    private var drawing = false

    override fun invalidate() {
        if (!drawing) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val fillColors = textColors
        drawing = true

        // Переключаем Paint на заливку для отрисовки основного текста
        paint.style = Paint.Style.FILL
        // The fill pass comes first, then the black 4px stroke pass draws the outline over it.
        super.onDraw(canvas)

        // Переключаем Paint на обводку текста для отрисовки обводки
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f // Ширина обводки
        setTextColor(Color.rgb(0, 0, 0)) // Цвет обводки
        super.onDraw(canvas)

        // The configured colour comes back for the next fill pass.
        setTextColor(fillColors)
        drawing = false
    }

    companion object {
        private const val DEFAULT_STROKE_WIDTH = 0

        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 rounds to nearest, e.g. 10dp at density 2.75 gives 28.
            return (dp * density + 0.5f).toInt()
        }
    }
}

/*
 * Stateless view helpers: colour tags parsed into spans, text width measurement, and showing or
 * hiding with an optional fade. ShowLayout and HideLayout both cancel running view animations
 * first, so they may be called in any order while a fade runs.
 */
package com.belvenix.mobile.gui.util

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

object Utils {

    /**
     * Exactly six hex digits in braces; {FFF} or {GG0000} are not tags and stay in the text.
     */
    private val colorTag = Regex("\\{([A-Fa-f0-9]{6})\\}")

    /**
     * Turns SA-MP colour tags into coloured text: each {RRGGBB} is removed and colours the text after
     * it up to the next tag, e.g. "a{FF0000}b" gives "a" in the view's own colour and "b" in red.
     * Other characters, line breaks included, are kept as they are.
     */
    @JvmStatic
    fun transfromColors(text: String): Spanned {
        val builder = SpannableStringBuilder()
        // Null until the first tag, so leading text gets no span.
        var color: Int? = null
        var pos = 0
        for (tag in colorTag.findAll(text)) {
            appendColored(builder, text.substring(pos, tag.range.first), color)
            color = Color.parseColor("#" + tag.groupValues[1])
            // Scanning resumes after the closing brace, so the tag itself never reaches the
            // output.
            pos = tag.range.last + 1
        }
        appendColored(builder, text.substring(pos), color)
        return builder
    }

    private fun appendColored(builder: SpannableStringBuilder, part: String, color: Int?) {
        val start = builder.length
        builder.append(part)
        // Empty parts get no span, so of two adjacent tags only the second colours anything.
        if (color != null && part.isNotEmpty()) {
            builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Width in pixels of text drawn in one line with the given font and size in pixels; a null font
     * means the default one.
     */
    @JvmStatic
    fun getTextWidth(text: String, fontSize: Int, font: Typeface?): Float {
        // A fresh paint is made on each call, so no state carries between measurements.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = fontSize.toFloat()
        paint.typeface = font
        return paint.measureText(text)
    }

    /**
     * Sets the view GONE, fading it out first when animated.
     */
    @JvmStatic
    fun HideLayout(view: View, animated: Boolean) {
        view.animate().cancel()
        if (animated) {
            // Alpha goes back to 1 once the view is gone, so making it visible by other means
            // shows it opaque.
            view.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Sets the view VISIBLE, fading it in when animated.
     */
    @JvmStatic
    fun ShowLayout(view: View, animated: Boolean) {
        // Cancelling drops a pending hide, whose end action would otherwise set the view GONE
        // after this show.
        view.animate().cancel()
        view.visibility = View.VISIBLE
        if (animated) {
            // The fade starts from transparent even if the view was already showing.
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        } else {
            view.alpha = 1f
        }
    }

    private const val ANIMATION_DURATION = 200L
}

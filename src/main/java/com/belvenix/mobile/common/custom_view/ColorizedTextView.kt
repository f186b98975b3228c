/*
 * Shows text in which inline hex color tags change the color of the characters that follow. All
 * text, from code or from android:text in XML, passes through one parser. The parser strips the
 * tags and sets one foreground span per colored run, starting in the text color current at parse
 * time.
 */
package com.belvenix.mobile.common.custom_view

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belvenix.mobile.R

class ColorizedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Reads android:text from the XML attributes and applies it through the parser; without
        // attributes nothing is set here.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ColorizedTextView)
            val text = a.getText(R.styleable.ColorizedTextView_android_text)?.toString()

            if (text != null) {
                setParsedText(text)
            }

            a.recycle()
        }
    }

    /**
     * Null becomes empty text, and the requested buffer type is replaced by SPANNABLE so the color
     * spans are kept.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        val textString = text?.toString() ?: ""
        val parsedText = parseTextWithColors(textString)
        super.setText(parsedText, BufferType.SPANNABLE)
    }

    private fun setParsedText(text: String) {
        val parsedText = parseTextWithColors(text)
        super.setText(parsedText, BufferType.SPANNABLE)
    }

    /**
     * Example: "ab{FF0000}cd" gives "ab" spanned [0,2) in the default color and "cd" spanned [2,4)
     * in red; the tag itself never reaches the output.
     */
    private fun parseTextWithColors(text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val defaultColor = currentTextColor
        var currentColor = defaultColor

        // Braces holding six to eight hex digits; seven digits also match, so parsing below can
        // fail.
        val colorPattern = Regex("\\{([A-Fa-f0-9]{6,8})\\}")
        var currentPosition = 0 // Track position in the spannable string

        var remainingText = text
        // If a tag ends the text, remainingText becomes empty and the loop exits with no trailing
        // span.
        while (remainingText.length > 0) {
            val colorMatch = colorPattern.find(remainingText)
            if (colorMatch != null) {
                // Get the text before this color tag
                val beforeColor = remainingText.substring(0, colorMatch.range.first)
                if (beforeColor.isNotEmpty()) {
                    spannableStringBuilder.append(beforeColor)

                    // Apply the current color to this segment only
                    val span = ForegroundColorSpan(currentColor)
                    spannableStringBuilder.setSpan(span,
                        currentPosition,
                        currentPosition + beforeColor.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Span indices follow visible characters only, since tags are never appended.
                    currentPosition += beforeColor.length
                }

                // Extract and parse the color
                val colorHex = colorMatch.groupValues[1]
                // Eight digits are read as alpha then RGB; a parse failure reverts to the default
                // color.
                currentColor = try {
                    Color.parseColor("#$colorHex")
                } catch (e: IllegalArgumentException) {
                    defaultColor // Fallback to default color if parsing fails
                }

                // Move past this color tag
                remainingText = remainingText.substring(colorMatch.range.last + 1)
            } else {
                // Append the remaining text
                spannableStringBuilder.append(remainingText)

                // Apply the current color to the remaining text
                val spanColor = ForegroundColorSpan(currentColor)
                spannableStringBuilder.setSpan(spanColor,
                    currentPosition,
                    currentPosition + remainingText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                break // Exit loop as no more color tags are found
            }
        }

        return spannableStringBuilder
    }
}

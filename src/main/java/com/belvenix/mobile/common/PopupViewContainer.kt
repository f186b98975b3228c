/*
 * A FrameLayout that swallows back key presses at the pre-IME stage, while every other key goes to
 * the default FrameLayout handling.
 */
package com.belvenix.mobile.common

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout

/**
 * Consumes the back key before the IME receives it.
 */
class PopupViewContainer : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the event handled, so it is not dispatched any further.
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}

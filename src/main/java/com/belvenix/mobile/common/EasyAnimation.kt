/*
 * Wraps a click action in a listener that scales the view to 0.9 over 80 ms and back over another
 * 80 ms, 160 ms in all. The Java-visible names all lead to animateClick.
 */
package com.belvenix.mobile.common

import android.view.View

/**
 * Click listeners that play a short press animation: the view shrinks a little and springs back.
 * The click action runs at once, not after the animation.
 */
object EasyAnimation {

    private const val PRESSED_SCALE = 0.9f
    private const val HALF_DURATION = 80L

    @JvmStatic
    fun animateClick(view: View, onClick: () -> Unit) {
        view.setOnClickListener {
            // A tap during a running press cancels it, so the new press starts from the current
            // scale.
            view.animate().cancel()
            view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(HALF_DURATION).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(HALF_DURATION).start()
            }.start()
            onClick()
        }
    }

    @JvmStatic
    fun setOnClickListenerWithAnim(view: View, onClick: () -> Unit) = animateClick(view, onClick)

    /** The same, called on the view: button.setOnClickListenerWithAnim { ... }. */
    @JvmStatic
    @JvmName("setOnClickListenerWithAnimOn")
    fun View.setOnClickListenerWithAnim(onClick: () -> Unit) = animateClick(this, onClick)
}

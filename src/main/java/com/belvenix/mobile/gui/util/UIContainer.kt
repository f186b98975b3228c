package com.belvenix.mobile.gui.util

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Plain container that menu pages are placed into.
 */
class UIContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

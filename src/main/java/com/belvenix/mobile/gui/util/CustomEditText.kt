/*
 * An EditText that, when useCustomView is set, replaces the system soft keyboard with an in-app
 * SAMPKeyboard whose root view is laid over the activity's content layout. Releasing a touch,
 * whether real or built by simulateTouchEvent, reaches showCustomView. That method lifts the
 * keyboard view above every sibling, attaches it once, shows it and sets isKeyBoardShowS. The
 * default Enter handler finishes the edit and then clears and hides the keyboard.
 */
package com.belvenix.mobile.gui.util

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.gui.keyboard.SAMPKeyboard
import com.belvenix.mobile.gui.main_menu.obj.SettingCategory
import com.belvenix.mobile.gui.main_menu.utils.SettingMenuUtil

class CustomEditText : EditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Read when the object is built, so Samp.activity must already hold an activity with a content
     * view.
     */
    var rootContent: ViewGroup = Samp.activity.findViewById(android.R.id.content)
    private var currentKeyboard = SettingMenuUtil.getValueSetting(SettingCategory.PERSONALIZATION, "Выбор клавиатуры")

    var keyboard: SAMPKeyboard = SAMPKeyboard(this).apply {
        // setEnterKey replaces this whole lambda, so a new handler must do its own clearing and
        // hiding.
        onClickEnter = {
            onEditorAction(EditorInfo.IME_ACTION_DONE)
            this@CustomEditText.keyboard.clear()
            this@CustomEditText.keyboard.setUIVisible(false)
        }
    }

    var isKeyBoardShowS = false
    var useCustomView = false

    fun setEnterKey(onEnter: () -> Unit) {
        keyboard.onClickEnter = onEnter
    }

    fun setCustomKeyboardType(type: Int) {
        // Only 0 or 1 are stored; any other value leaves the current choice unchanged.
        if (type in 0..1) currentKeyboard = type
    }

    fun hideAllKeyboards() {
        keyboard.setUIVisible(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true here skips EditText's own handling of the release, so the system keyboard
        // is not opened by it.
        if (event.action == MotionEvent.ACTION_UP && useCustomView) {
            showCustomView()
            return true
        }
        return super.onTouchEvent(event)
    }

    fun simulateTouchEvent(action: Int) {
        val eventTime = SystemClock.uptimeMillis()
        // Down time and event time are both now, at point (0, 0); dispatching ACTION_UP with
        // useCustomView set opens the custom keyboard.
        val event = MotionEvent.obtain(
                eventTime, eventTime,
                action, 0f, 0f, 0
        )
        dispatchTouchEvent(event)
        event.recycle()
    }

    // Показывает кастомную вью, добавляет ее в верстку. Применяется, если нужно кастомное отображение
    private fun showCustomView() {
        // Once shown, later taps neither re-add nor re-raise the view.
        if (isKeyBoardShowS) return
        var elevation = 0f
        // With children at elevations 0, 4 and 8, the keyboard gets 9 and draws above all of them.
        for (i in 0 until rootContent.childCount) {
            val childElevation = rootContent.getChildAt(i).elevation
            if (childElevation > elevation) elevation = childElevation
        }

        requestFocus()
        // Without this, requestFocus could bring up the system keyboard alongside the custom one.
        setShowSoftInputOnFocus(false)

        val rootView = keyboard.binding.root
        rootView.elevation = (elevation + 1)

        // Added only once, filling the whole content area.
        if (rootContent.indexOfChild(rootView) == -1) {
            rootContent.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            Log.d("CustumEditText", "Create keyboard view")
        }
        keyboard.setUIVisible(true)
        isKeyBoardShowS = true
    }


}

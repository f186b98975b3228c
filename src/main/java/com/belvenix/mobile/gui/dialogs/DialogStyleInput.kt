/*
 * Builds the input-style dialog view and wires its buttons to Dialog.INSTANCE.sendResponse. The
 * type id picks the keyboard type, and the caption, content and button texts go through
 * Utils.transfromColors into the binding. Each button sends the typed text with a list item of -1.
 */
package com.belvenix.mobile.gui.dialogs

import android.text.InputType
import android.view.View
import com.belvenix.mobile.databinding.DialogStyleInputBinding
import com.belvenix.mobile.gui.NativeGui
import com.belvenix.mobile.gui.util.Utils

class DialogStyleInput(
    var dialogTypeId: Int, var caption: String, var content: String, var leftBtnText: String,
    var rightBtnText: String
) :
    NativeGui<DialogStyleInputBinding>(
        DialogStyleInputBinding::class,
        needNavigationBar = false,
        needFullscreen = false,
        needScroll = true,
        hasDarkBackground = true,
    ) {

    init {
        // Only the three input styles set inputType; any other id keeps the layout's default.
        if (dialogTypeId == Dialog.STYLE_INPUT)
            binding.input.inputType = InputType.TYPE_CLASS_TEXT
        else if (dialogTypeId == Dialog.STYLE_INPUT_PASSWORD)
            binding.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        else if (dialogTypeId == Dialog.STYLE_INPUT_NUMBER)
            binding.input.inputType = InputType.TYPE_CLASS_NUMBER

        binding.caption.text = Utils.transfromColors(caption)
        binding.contentText.text = Utils.transfromColors(content)
        binding.leftButtText.text = Utils.transfromColors(leftBtnText)
        // sendResponse closes the dialog held in Dialog.obj after sending.
        binding.leftButton.setOnClickListener {
            Dialog.INSTANCE.sendResponse(
                Dialog.BUTTON1,
                -1,
                binding.input.text.toString()
            )
        }
        // An empty right button text hides the button and attaches no listener, so only BUTTON1
        // can be sent.
        if (rightBtnText.isEmpty()) {
            binding.rightButton.visibility = View.GONE
        } else {
            binding.rightButtText.text = Utils.transfromColors(rightBtnText)
            binding.rightButton.setOnClickListener {
                Dialog.INSTANCE.sendResponse(
                    Dialog.BUTTON2,
                    -1,
                    binding.input.text.toString()
                )
            }
        }
    }

    override fun receivePacket(type: Int, data: String) {
        TODO("Not yet implemented")
    }
}

/*
 * Shows a message box with a color-transformed caption, body and one or two buttons. Pressing a
 * button sends its id through Dialog.INSTANCE.sendResponse with -1 and an empty string, since
 * there is no list selection to report.
 */
package com.belvenix.mobile.gui.dialogs

import android.view.View
import com.belvenix.mobile.databinding.DialogMsgboxBinding
import com.belvenix.mobile.gui.NativeGui
import com.belvenix.mobile.gui.util.Utils

class DialogStyleMsgBox(var caption: String, var content: String, var leftBtnText: String, var rightBtnText: String)
    : NativeGui<DialogMsgboxBinding>(DialogMsgboxBinding::class, false, false, true, true) {

    val bind = binding

    init {
        bind.caption.text = Utils.transfromColors(caption)
        bind.contentText.text = Utils.transfromColors(content)
        bind.leftButtText.text = Utils.transfromColors(leftBtnText)
        bind.leftButtText.setOnClickListener {
            Dialog.INSTANCE.sendResponse(Dialog.BUTTON1, -1, "")
        }

        // An empty right label hides that button and attaches no listener, so only BUTTON1 can be
        // sent.
        if (rightBtnText.isEmpty()) bind.rightButtText.visibility = View.GONE
        else {
            bind.rightButtText.text = Utils.transfromColors(rightBtnText)
            bind.rightButtText.setOnClickListener {
                Dialog.INSTANCE.sendResponse(Dialog.BUTTON2, -1, "")
            }
        }
    }

    override fun receivePacket(type: Int, data: String) {
        TODO("Not yet implemented")
    }
}

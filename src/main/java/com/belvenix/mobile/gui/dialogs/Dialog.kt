/*
 * Shows one dialog at a time for a numeric dialog id and sends the user's answer back through a
 * native call. show runs on the UI thread, stores the id in DialogId, destroys whatever dialog obj
 * holds, then builds the view for the given style into obj. A style view answers through
 * INSTANCE.sendResponse, which encodes the text, passes it with the stored id to
 * nativeSendResponse and then closes the view, so obj and DialogId are shared state that each show
 * call replaces.
 */
package com.belvenix.mobile.gui.dialogs

import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.gui.NativeGui
import java.nio.charset.Charset

class Dialog {

    init {
        Samp.activity.runOnUiThread {
        }
    }

    /**
     * Destroys obj only when it is a NativeGui, then clears it, so a second close does nothing.
     */
    private fun close() {
        (obj as? NativeGui<*>)?.destroy()
        obj = null
    }

    fun sendResponse(button: Int, listItem: Int, text: String) {
        // The native side receives windows-1251 bytes, not a Java string.
        val bytes = text.toByteArray(Charset.forName("windows-1251"))
        nativeSendResponse(DialogId, button, listItem, bytes)
        close()
    }

    companion object {
        @JvmStatic
        var obj: Any? = null
        @JvmStatic
        var DialogId: Int = 0

        @JvmStatic
        val BUTTON1 = 1
        @JvmStatic
        val BUTTON2 = 0

        @JvmStatic
        val STYLE_MSGBOX = 0
        @JvmStatic
        val STYLE_INPUT = 1
        @JvmStatic
        val STYLE_LIST = 2
        @JvmStatic
        val STYLE_INPUT_PASSWORD = 3
        @JvmStatic
        val STYLE_TABLIST = 4
        @JvmStatic
        val STYLE_TABLIST_HEADER = 5
        @JvmStatic
        val STYLE_INPUT_NUMBER = 6

        @JvmStatic
        val INSTANCE = Dialog()

        @JvmStatic
        private external fun nativeSendResponse(id: Int, button: Int, listItem: Int, bytes: ByteArray)

        @JvmStatic
        fun show(
            dialogId: Int,
            dialogTypeId: Int,
            caption: String,
            content: String,
            leftBtnText: String,
            rightBtnText: String
        ) {
            println("in dialogid $dialogId")
            Samp.activity.runOnUiThread {
                DialogId = dialogId
                INSTANCE.close()
                // A dialogTypeId outside 0 to 6 matches no branch, so the old dialog is closed and
                // no new one is shown.
                when (dialogTypeId) {
                    STYLE_MSGBOX -> obj = DialogStyleMsgBox(caption, content, leftBtnText, rightBtnText)
                    STYLE_INPUT, STYLE_INPUT_PASSWORD, STYLE_INPUT_NUMBER -> obj = DialogStyleInput(
                        dialogTypeId,
                        caption,
                        content,
                        leftBtnText,
                        rightBtnText
                    )

                    STYLE_LIST -> obj = DialogStyleList(caption, content, leftBtnText, rightBtnText)
                    // Only STYLE_TABLIST_HEADER gets the header flag.
                    STYLE_TABLIST, STYLE_TABLIST_HEADER -> obj =
                        DialogStyleTabList(caption, content, leftBtnText, rightBtnText, dialogTypeId == STYLE_TABLIST_HEADER)
                }
            }
        }
    }
}

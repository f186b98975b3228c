/*
 * Shows a list-style dialog. The caption, button labels and each newline-separated content line
 * are color-transformed, and the lines are shown in a recycler. Each button, or a double tap on a
 * row, reports the adapter's current selection through Dialog.INSTANCE.sendResponse.
 */
package com.belvenix.mobile.gui.dialogs

import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.DialogStyleListBinding
import com.belvenix.mobile.gui.NativeGui
import com.belvenix.mobile.gui.util.Utils

class DialogStyleList(var caption: String, var content: String, var leftBtnText: String, var rightBtnText: String)
    : NativeGui<DialogStyleListBinding>(DialogStyleListBinding::class, false, false, true, true) {

    val adapter = DialogStyleListAdapter()

    init {
        binding.caption.text = Utils.transfromColors(caption)
        binding.leftButtText.text = Utils.transfromColors(leftBtnText)
        binding.leftButton.setOnClickListener {
            // The selection is read when the button is pressed, so it reflects the row highlighted
            // at that moment.
            Dialog.INSTANCE.sendResponse(Dialog.BUTTON1, adapter.selectedListItem.listitem, adapter.selectedListItem.inputText)
        }

        // An empty right label hides the whole right button and attaches no listener, so BUTTON2
        // is never sent.
        if (rightBtnText.isEmpty())
            binding.rightButton.visibility = View.GONE
        else {
            binding.rightButtText.text = Utils.transfromColors(rightBtnText)
            binding.rightButton.setOnClickListener {
                Dialog.INSTANCE.sendResponse(Dialog.BUTTON2, adapter.selectedListItem.listitem, adapter.selectedListItem.inputText)
            }
        }

        // A repeat tap on the selected row answers like the left button.
        adapter.onDoubleClick = { selectedItem ->
            selectedItem?.let { Dialog.INSTANCE.sendResponse(Dialog.BUTTON1, it.listitem, it.inputText) }
        }

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(Samp.activity, LinearLayoutManager.VERTICAL, false)

        // Each line becomes one row; for example "a\nb\n" gives three rows, the last one empty.
        val items = content.split("\n".toRegex())
        val newlist: ArrayList<Spanned> = ArrayList()
        for(i in items)
            newlist.add(Utils.transfromColors(i))
        adapter.configureNew(newlist)
    }

    override fun receivePacket(type: Int, data: String) {
        TODO("Not yet implemented")
    }
}

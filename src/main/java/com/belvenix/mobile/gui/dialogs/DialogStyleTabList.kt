package com.belvenix.mobile.gui.dialogs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.DialogStyleTablistBinding
import com.belvenix.mobile.gui.NativeGui
import com.belvenix.mobile.gui.util.Utils

/**
 * Shows a table-style list dialog built from tab- and newline-separated content, and answers with
 * the selected row's index and the text of its first column.
 */
class DialogStyleTabList : NativeGui<DialogStyleTablistBinding> {

    @Suppress("unused")
    var caption : String
    var content : String
    var leftBtnText : String
    var rightBtnText : String
    var withHeaders : Boolean
    private var adapter: DialogStyleTabListAdapter = DialogStyleTabListAdapter()

    constructor(caption: String, content: String, leftBtnText: String,
                rightBtnText : String, withHeaders : Boolean):
            super (DialogStyleTablistBinding::class, false, false, true, true) {

        this.caption = caption
        this.content = content
        this.leftBtnText = leftBtnText
        this.rightBtnText = rightBtnText
        this.withHeaders = withHeaders

        // The adapter built here replaces the one from the field initializer; `binding` inside
        // `apply` is the dialog's own binding, and the click lambdas read `adapter` only when
        // clicked, so they see this instance and its current selection.
        adapter = DialogStyleTabListAdapter().apply {
            if(!withHeaders) binding.headersContainer.visibility = View.GONE //hide headers

            binding.caption.text = Utils.transfromColors(caption)
            binding.leftButtText.text = Utils.transfromColors(leftBtnText)
            binding.leftButton.setOnClickListener {
                Dialog.INSTANCE.sendResponse(Dialog.BUTTON1, adapter.selectedListItem.listitem, adapter.selectedListItem.inputText)
            }

            // An empty right label hides the right button, so only BUTTON1 can answer.
            if(rightBtnText.isEmpty()) {
                binding.rightButton.visibility = View.GONE
            }else{
                binding.rightButtText.text = Utils.transfromColors(rightBtnText)
                binding.rightButton.setOnClickListener {
                    Dialog.INSTANCE.sendResponse(Dialog.BUTTON2, adapter.selectedListItem.listitem, adapter.selectedListItem.inputText)
                }
            }

            // Tapping the row that is already selected answers the same way as the left button.
            onDoubleClick = {
                Dialog.INSTANCE.sendResponse(Dialog.BUTTON1, adapter.selectedListItem.listitem, adapter.selectedListItem.inputText)
            }

            binding.recycler.adapter = this
            binding.recycler.layoutManager = LinearLayoutManager(Samp.activity, LinearLayoutManager.VERTICAL, false)
        }

        val tabListHelper = DialogTabListHelper(content)

        // The first content row becomes the header and is removed before the adapter gets the
        // rows, so answer indexes count from the first data row; column widths still include the
        // header text.
        if(withHeaders) {
            fillHeaders(tabListHelper)
            tabListHelper.rows.removeAt(0) //Dont show headers in the list itself
        }

        adapter.configureNew(tabListHelper)
    }

    private fun fillHeaders(tabListHelper : DialogTabListHelper) {
        val header = tabListHelper.rows[0]
        var columnI = 0
        arrayOf(binding.header1, binding.header2,
            binding.header3, binding.header4).forEach {
            // `columnI++` compares the old value, so `columnI - 1` is the current view's index;
            // for example, two header columns show header1 and header2 and hide header3 and
            // header4.
            if(columnI++ < header.columns.size) {
                it.width = tabListHelper.maxColumnWidths[columnI-1].toInt()
                it.text = header.columns[columnI - 1]
                it.visibility = View.VISIBLE
            }else it.visibility = View.GONE
        }
    }

    override fun receivePacket(type: Int, data: String) {
        TODO("Not yet implemented")
    }
}

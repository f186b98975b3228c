package com.belvenix.mobile.gui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvenix.cr.gui.dialogs.SelectedItem
import com.belvenix.mobile.R
import com.belvenix.mobile.databinding.DialogStyleTablistItemBinding

class DialogStyleTabListAdapter : RecyclerView.Adapter<DialogStyleTabListAdapter.ViewHolder>() {
    //When user double clicks an item, it will be called
    lateinit var onDoubleClick : (SelectedItem) -> Unit

    /**
     * Row 0 starts selected, so a button press before any tap answers with the first row.
     */
    var selectedPos = 0
    private var data : DialogTabListHelper = DialogTabListHelper("")

    class ViewHolder(val dialogStyleTabListAdapter: DialogStyleTabListAdapter, val binding : DialogStyleTablistItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.container.setOnClickListener {
                // A tap on the row that is already selected counts as a double click.
                if(dialogStyleTabListAdapter.selectedPos == bindingAdapterPosition) {
                    dialogStyleTabListAdapter.onDoubleClick(dialogStyleTabListAdapter.selectedListItem) //Call double click at the Dialog
                }else{
                    val oldSelected = dialogStyleTabListAdapter.selectedPos
                    dialogStyleTabListAdapter.selectedPos = bindingAdapterPosition
                    // Both the new and the old row are rebound so their backgrounds swap.
                    dialogStyleTabListAdapter.notifyItemChanged(dialogStyleTabListAdapter.selectedPos)

                    if(oldSelected != -1)
                        dialogStyleTabListAdapter.notifyItemChanged(oldSelected)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        val binding = DialogStyleTablistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(this, binding)
    }

    override fun getItemCount() = data.rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rowData = data.rows[position]
        val binding = holder.binding

        //Show selected color
        if(position == selectedPos) binding.container.setBackgroundResource(R.drawable.dialog_list_item_active_bg)
        else binding.container.setBackgroundResource(R.drawable.dialog_list_item_passive_bg)


        var columnCount = 0
        // Only four column views exist. Each width comes from the shared maxColumnWidths so all
        // rows and the header line up.
        arrayOf(binding.column1Text, binding.column2Text, binding.column3Text, binding.column4Text).forEach {
            if(columnCount++ < rowData.columns.size) {
                it.width = data.maxColumnWidths[columnCount-1].toInt()
                it.text = rowData.columns[columnCount - 1]
                it.visibility = View.VISIBLE
            }else it.visibility = View.GONE
        }
    }

    /**
     * Replaces every row and selects the first again, so a selection past the new rows never stays.
     */
    fun configureNew(newData: DialogTabListHelper) {
        data = newData
        selectedPos = 0

        notifyDataSetChanged()
    }

    /**
     * A list with no rows (a header alone) answers with no row, -1. The index counts rows after
     * the header row was removed.
     */
    val selectedListItem : SelectedItem
        get() {
            if (data.rows.isEmpty()) return SelectedItem("", -1)
            val selectedItem = SelectedItem("", 0)
            selectedItem.listitem = selectedPos
            selectedItem.inputText = data.rows[selectedPos].columns[0].toString() //get text of first column
            return selectedItem
        }
}

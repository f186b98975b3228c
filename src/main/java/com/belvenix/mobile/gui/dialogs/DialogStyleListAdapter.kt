/*
 * Backs the list dialog with color-transformed rows and one selected index. Rows are painted
 * active or passive depending on that index. A row's click listener either moves the index and
 * rebinds both affected rows, or calls onDoubleClick when the tapped row is already selected.
 */
package com.belvenix.mobile.gui.dialogs

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvenix.cr.gui.dialogs.SelectedItem
import com.belvenix.mobile.R
import com.belvenix.mobile.databinding.DialogStyleListItemBinding

class DialogStyleListAdapter() : RecyclerView.Adapter<DialogStyleListAdapter.ViewHolder>(){
    /**
     * This is lateinit, so it has to be assigned before a selected row is tapped again;
     * DialogStyleList assigns it in its init block.
     */
    lateinit var onDoubleClick:(SelectedItem)->Unit
    /**
     * The row at index 0 starts highlighted before any tap.
     */
    var selectedPos = 0
    private var list:List<Spanned> = ArrayList()

    class ViewHolder(val dialogStyleListAdapter: DialogStyleListAdapter, val binding: DialogStyleListItemBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // A second tap on the already selected item acts as a double click
                if (dialogStyleListAdapter.selectedPos == bindingAdapterPosition) {
                    if (dialogStyleListAdapter.onDoubleClick != null) {
                        dialogStyleListAdapter.onDoubleClick(dialogStyleListAdapter.selectedListItem)
                    }
                } else {
                    // Example: with row 0 selected, tapping row 2 sets selectedPos to 2 and
                    // rebinds rows 2 and 0, so the active background moves to row 2.
                    val lastpos = dialogStyleListAdapter.selectedPos
                    dialogStyleListAdapter.selectedPos = bindingAdapterPosition
                    dialogStyleListAdapter.notifyItemChanged(dialogStyleListAdapter.selectedPos)
                    if (dialogStyleListAdapter.selectedPos != -1)
                        dialogStyleListAdapter.notifyItemChanged(lastpos)
                }
            }
        }
    }

    /**
     * This is rebuilt on each read from the current row's plain text and index.
     */
    val selectedListItem:SelectedItem
        get() = SelectedItem(list[selectedPos].toString(), selectedPos)

    /**
     * Replaces every row and selects the first again, so a selection past the new rows never stays.
     */
    fun configureNew(newList:List<Spanned>){
        list = newList
        selectedPos = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = DialogStyleListItemBinding.inflate(from, parent, false)
        return ViewHolder(this, binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // Both branches set a background because a recycled holder would otherwise keep the one
        // from its previous row.
        if (position == selectedPos)
            holder.binding.text.setBackgroundResource(R.drawable.dialog_list_item_active_bg)
        else
            holder.binding.text.setBackgroundResource(R.drawable.dialog_list_item_passive_bg)

        holder.binding.text.text = item
    }
}

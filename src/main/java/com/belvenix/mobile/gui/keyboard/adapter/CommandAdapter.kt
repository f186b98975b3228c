/*
 * Shows a list of CommandInfo rows in a RecyclerView. submitList replaces the whole list, and a
 * click on a row shrinks the list to that one command, redraws it, then reports the command
 * through onCommandClick. The adapter owns the list and edits it in only these two places, each
 * followed by a full redraw.
 */
package com.belvenix.mobile.gui.keyboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvenix.mobile.R
import com.belvenix.mobile.common.EasyAnimation
import com.belvenix.mobile.databinding.KeyboardCommandItemBinding
import com.belvenix.mobile.gui.keyboard.CommandInfo

/**
 * Command Adapter - lists commands; clicking one narrows the list to that command
 */
class CommandAdapter : RecyclerView.Adapter<CommandAdapter.CommandViewHolder>() {
    
    private val commands = mutableListOf<CommandInfo>()
    /**
     * Called after the list has been narrowed and redrawn; when null, a click only narrows the
     * list.
     */
    var onCommandClick: ((CommandInfo) -> Unit)? = null
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.keyboard_command_item, parent, false)
        return CommandViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {
        val command = commands[position]
        val binding = holder.binding

        // A single remaining command also shows its description.
        if (commands.size == 1) {
            binding.command.text = "${command.name} - ${command.description}"
        } else {
            binding.command.text = command.name
        }

        // The click handler captures the bound command, so the clicked row is the one kept. After
        // narrowing, the size check above makes that lone row also show its description.
        EasyAnimation.animateClick(
            view = binding.commandItem,
            onClick = {
                commands.clear()
                commands.add(command)
                notifyDataSetChanged()
                onCommandClick?.invoke(command)
            }
        )
    }
    
    override fun getItemCount(): Int = commands.size
    
    /**
     * Update commands list (replaces data)
     */
    fun submitList(list: List<CommandInfo>) {
        // Clearing first means an empty list leaves the adapter with no rows.
        commands.clear()
        commands.addAll(list)
        notifyDataSetChanged()
    }
    
    /**
     * Holds the binding of a command item.
     */
    class CommandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val binding = KeyboardCommandItemBinding.bind(itemView)
    }
}

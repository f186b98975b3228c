/*
 * Shows MapIcon entries as RecyclerView rows, each with a title and an image button, and passes
 * the tapped entry to onItemClick, which must be assigned before any button is tapped.
 */
package com.belvenix.mobile.gui.main_menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvenix.mobile.databinding.MainMenuItemBinding
import com.belvenix.mobile.gui.main_menu.obj.MapIcon

class MainMenuAdapter(var list: List<MapIcon>) : RecyclerView.Adapter<MainMenuAdapter.ViewHolder>() {

    /**
     * Left unset, a tap on any row throws UninitializedPropertyAccessException, since the listener
     * calls this directly.
     */
    lateinit var onItemClick: ((MapIcon) -> Unit)

    class ViewHolder(val binding: MainMenuItemBinding): RecyclerView.ViewHolder(binding.root)

    // LayoutInflater - он нужен для того, чтобы любой xml документ превратить в view объект
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MainMenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    // количество элементов в списке
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) { // заполнение
        holder.binding.apply {
            menuItemTitle.setText(list[position].title)
            mainMenuBtn.setImageResource(list[position].imageResource)

            mainMenuBtn.setOnClickListener {
                // The index is fixed when the row is bound, but list is read at tap time, so a
                // reassigned list is indexed with that old position.
                onItemClick(list[position])

            }
        }
    }
}

/*
 * Shows settings categories as rows whose background follows isActive. Tapping a row marks it
 * active, clears isActive on the others, reports its name and index through onClick, and then
 * redraws every row. Rows come from addAll, which replaces the list contents, and onClick must be
 * set before the first tap.
 */
package com.belvenix.mobile.gui.main_menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvenix.mobile.R
import com.belvenix.mobile.common.EasyAnimation
import com.belvenix.mobile.databinding.SettingsCategoryItemBinding
import com.belvenix.mobile.gui.main_menu.obj.SettingsCategory

class SettingsCategoryAdapter(): RecyclerView.Adapter<SettingsCategoryAdapter.ViewHolder>() {

    /**
     * Gets the tapped category's name and its position in list.
     */
    lateinit var onClick: ((String, Int) -> Unit)
    var list: MutableList<SettingsCategory> = mutableListOf()

    class ViewHolder(val binding: SettingsCategoryItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SettingsCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            settingsCategoryText.setText(list[position].name)

            // The background is picked again on every bind, so it always matches the current
            // isActive flag.
            if (list[position].isActive) {
                settingsCategoryItem.setBackgroundResource(R.drawable.settings_menu_category_active_bg)
            } else {
                settingsCategoryItem.setBackgroundResource(R.drawable.settings_menu_category_inactive_bg)
            }

            EasyAnimation.setOnClickListenerWithAnim(settingsCategoryItem) {
                val clicked = list[position]
                clicked.isActive = true

                // Entries are compared with !=. For example, tapping index 2 of three entries sets
                // index 0 and index 1 inactive.
                list.filter { it != clicked }.forEach { it.isActive = false }

                onClick(list[position].name, position)
                // Rebinds all rows so the previously active row also gets the inactive background,
                // not just the tapped one.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Clearing first makes this a replacement, not an append. The elements are copied into the
     * adapter's own list, so later adds to or removals from the passed list do not change the
     * rows.
     */
    fun addAll(list: List<SettingsCategory>) {
        this.list.clear()
        this.list.addAll(list)

        notifyDataSetChanged()
    }
}

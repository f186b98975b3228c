/*
 * Binds a list of setting entries to RecyclerView rows, each drawn as one of three kinds: a
 * tappable button, a group of up to four mutually exclusive checkboxes, or a slider with a value
 * label. Binding first clears listeners left on the recycled row and sets the title. A posted
 * block then sizes the row from the adapter's width and height and shows only the views its type
 * uses. User actions write back into the entry's deeps (isActive or value) and then run their
 * callbacks, and checkbox taps rebind the row. Data arrives through addAll, which replaces the
 * whole list and refreshes every row.
 */
package com.belvenix.mobile.gui.main_menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import com.belvenix.mobile.R
import com.belvenix.mobile.common.EasyAnimation
import com.belvenix.mobile.databinding.SettingsMenuItemBinding
import com.belvenix.mobile.gui.main_menu.obj.SettingDeep
import com.belvenix.mobile.gui.main_menu.obj.SettingParam
import com.belvenix.mobile.gui.main_menu.obj.SettingsType

/**
 * Row margins and heights are scaled from width and height. They are read inside each bind's
 * posted block, so a new value affects only rows bound after it changes.
 */
class SettingsParamsAdapter(
    var width: Int,
    var height: Int
) : RecyclerView.Adapter<SettingsParamsAdapter.ViewHolder>() {

    /**
     * Backing data for the rows. addAll replaces it and notifies, but direct edits through this
     * public property need their own notify call.
     */
    var list: MutableList<SettingParam> = ArrayList()

    /**
     * Holds the generated binding so binding code reaches each row view without lookups.
     */
    class ViewHolder(val binding: SettingsMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated against the parent so it gets layout params, but it is not attached,
        // because RecyclerView attaches it itself.
        return ViewHolder(
            SettingsMenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = list[position]
        // Clears the slider listener from this holder's previous bind. Otherwise setting max, min
        // and progress below would push values into that earlier row's setting.
        binding.settingsMenuSeekBar.setOnSeekBarChangeListener(null)
        // Likewise a recycled button row's click, so a tap on this row never runs that button.
        binding.settingsMenuItem.setOnClickListener(null)

        // Shows the title every time, whatever state the recycled view was left in.
        binding.settingsMenuTitle.visibility = View.VISIBLE
        binding.settingsMenuTitle.text = item.title

        // This block runs later on the main thread, after this bind returns. The view and its
        // visibilities are only updated from inside it.
        binding.settingsMenuItem.post {
            // Margins and heights are percentages of the adapter's width and height
            val layoutParams =
                binding.settingsMenuItem.layoutParams as RecyclerView.LayoutParams
            // The Int division happens before the multiply. For example, width 1080 gives 1080 /
            // 100 = 10, then 10 * 1.51 = 15.1, so the end margin is 15.
            layoutParams.setMargins(
                0,
                0,
                (width / 100 * 1.51).toInt(),
                (height / 100 * 2.857).toInt()
            )
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            when (item.type) {
                SettingsType.BUTTON -> {
                    binding.settingsMenuItem.setBackgroundResource(R.drawable.settings_menu_small_param_bg)
                    // For example, height 1920 gives 19 * 9.56 = 181.64, so the row is 181 high.
                    layoutParams.height = (height / 100 * 9.56).toInt()
                    listOf(
                        binding.settingsMenuCheckboxFirst,
                        binding.settingsMenuLabelFirst,
                        binding.settingsMenuCheckboxSecond,
                        binding.settingsMenuLabelSecond,
                        binding.settingsMenuCheckboxThird,
                        binding.settingsMenuLabelThird,
                        binding.settingsMenuCheckboxFour,
                        binding.settingsMenuLabelFour,
                        binding.settingsMenuSeekBar,
                        binding.settingsMenuProgress
                    ).forEach { it.visibility = View.GONE }
                    binding.settingsMenuArrow.visibility = View.VISIBLE

                    // A button row expects at least one deep. A tap runs only the first deep's
                    // callback, and an empty deeps list makes the cast throw.
                    EasyAnimation.setOnClickListenerWithAnim(binding.settingsMenuItem) {
                        (item.deeps.firstOrNull() as SettingDeep).callback?.invoke()
                    }

                }
                SettingsType.CHECKBOX -> {
                    binding.settingsMenuItem.setBackgroundResource(R.drawable.settings_menu_medium_param_bg)
                    layoutParams.height = (height / 100 * 18.55).toInt()
                    listOf(
                        binding.settingsMenuArrow,
                        binding.settingsMenuSeekBar,
                        binding.settingsMenuProgress
                    ).forEach { it.visibility = View.GONE }
                    val images = listOf(
                        binding.settingsMenuCheckboxFirst to binding.settingsMenuLabelFirst,
                        binding.settingsMenuCheckboxSecond to binding.settingsMenuLabelSecond,
                        binding.settingsMenuCheckboxThird to binding.settingsMenuLabelThird,
                        binding.settingsMenuCheckboxFour to binding.settingsMenuLabelFour,
                    )

                    // Hides all four pairs first, so a row with two deeps shows no third or fourth
                    // box left over from a recycled row.
                    images.forEach { it.first.visibility = View.GONE; it.second.visibility = View.GONE }
                    for ((index, deep) in item.deeps.withIndex()) {
                        // A checkbox entry may hold at most four deeps. A fifth index is out of
                        // range for images and throws.
                        val (image, label) = images[index]
                        image.visibility = View.VISIBLE
                        label.visibility = View.VISIBLE
                        label.text = deep.name
                        if (deep.isActive) {
                            image.setImageResource(R.drawable.settings_menu_checkbox_active)
                        } else {
                            image.setImageResource(R.drawable.settings_menu_checkbox_inactive)
                        }
                        EasyAnimation.setOnClickListenerWithAnim(image) {
                            // Works as a radio group: if A is active and C is tapped, C becomes
                            // active and A and B inactive, then C's callback runs.
                            deep.isActive = true
                            item.deeps.filter { it != deep }.forEach { it.isActive = false }
                            deep.callback?.invoke()

                            // Rebinds this row so the checkbox images redraw from the updated
                            // isActive flags.
                            notifyItemChanged(position)
                        }
                    }
                }
                SettingsType.SEEKBAR -> {
                    binding.settingsMenuItem.setBackgroundResource(R.drawable.settings_menu_medium_param_bg)
                    layoutParams.height = (height / 100 * 14.35).toInt()

                    val deep = item.deeps.firstOrNull()
                    deep?.let {
                        // For example, value 40 shows as "40" when isNoPercent is set, and as
                        // "40%" otherwise.
                        if (it.isNoPercent) {
                            binding.settingsMenuProgress.text = it.value.toString()
                        } else {
                            binding.settingsMenuProgress.text = it.value.toString() + "%"
                        }
                    }
                    listOf(
                        binding.settingsMenuCheckboxFirst,
                        binding.settingsMenuLabelFirst,
                        binding.settingsMenuCheckboxSecond,
                        binding.settingsMenuLabelSecond,
                        binding.settingsMenuCheckboxThird,
                        binding.settingsMenuLabelThird,
                        binding.settingsMenuCheckboxFour,
                        binding.settingsMenuLabelFour,
                        binding.settingsMenuArrow
                    ).forEach { it.visibility = View.GONE }

                    listOf(
                        binding.settingsMenuSeekBar,
                        binding.settingsMenuProgress
                    ).forEach { it.visibility = View.VISIBLE }

                    deep?.let { binding.settingsMenuSeekBar.max = it.maxValue }
                    deep?.let { binding.settingsMenuSeekBar.min = it.minValue }
                    // Progress is set after the range, so it is not clamped to the old one.
                    deep?.let {
                        binding.settingsMenuSeekBar.progress = it.value
                    }
                    // The listener is attached only after progress is set, so the initial value
                    // does not run the callback.
                    binding.settingsMenuSeekBar.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        // This fires for user drags and for programmatic changes alike, since
                        // fromUser is ignored. Each change stores the value, then calls the
                        // callback, which must be non-null.
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            deep?.let {
                                it.value = progress
                                it.callback!!.invoke()
                            }
                            deep?.let { deep ->
                                if (deep.isNoPercent) {
                                    binding.settingsMenuProgress.text = progress.toString()
                                } else {
                                    binding.settingsMenuProgress.text = progress.toString() + "%"
                                }
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

                    })

                }
            }
        }
    }

    /**
     * Replaces the contents instead of appending, then rebinds every row.
     */
    fun addAll(newList: List<SettingParam>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}

package com.belvenix.mobile.gui.keyboard.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belvenix.mobile.databinding.SampKeyboardLayoutBinding

/**
 * CommandViewHolder holds the keyboard layout binding of its item view.
 */
class CommandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Exposed as a plain field to Java, with no getter.
     */
    @JvmField
    val binding = SampKeyboardLayoutBinding.bind(view)
}

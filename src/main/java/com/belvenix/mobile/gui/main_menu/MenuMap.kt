/*
 * Shows a map screen: construction turns the native map on, and the back button destroys the
 * screen, turns the map off, then notifies the opener.
 */
package com.belvenix.mobile.gui.main_menu

import com.belvenix.mobile.databinding.MenuMapLayoutBinding
import com.belvenix.mobile.gui.NativeGui

class MenuMap: NativeGui<MenuMapLayoutBinding>(
    MenuMapLayoutBinding::class, false, false, true, false
){
    val bind: MenuMapLayoutBinding = binding
    /**
     * Null by default; back still works when it is unset.
     */
    var exitCallback: (() -> Unit)? = null

    init{
        toggleMap(true)

        bind.backBtn.setOnClickListener {
            destroy()
            toggleMap(false)
            exitCallback?.invoke()
        }
    }

    override fun receivePacket(type: Int, data: String?) {
        TODO("Not yet implemented")
    }

    external fun toggleMap(toggle: Boolean)
}

/*
 * Shows a pause menu of four icon-and-title entries in a horizontal list and routes each tap by
 * its title. Construction wires the click handler, configures the list and restarts a timer that
 * writes into the pause text view. Settings and map hide this menu's root until the child screen's
 * exit callback shows it again. Continue destroys the menu, stops the timer and calls the native
 * exit; the exit entry asks for confirmation before finishing the activity.
 */
package com.belvenix.mobile.gui.main_menu

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvenix.mobile.R
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.MainMenuLayoutBinding
import com.belvenix.mobile.gui.NativeGui
import com.belvenix.mobile.gui.main_menu.adapter.MainMenuAdapter
import com.belvenix.mobile.gui.main_menu.obj.MapIcon
import com.belvenix.mobile.gui.main_menu.utils.MainMenuTimer
import com.belvenix.mobile.gui.pausemenu.SettingsMenu
import com.belvenix.mobile.gui.util.LinearItemDecoration
import com.belvenix.mobile.gui.util.NoScrollLinearLayoutManager
import java.util.Locale

class MainMenu : NativeGui<MainMenuLayoutBinding>(
    MainMenuLayoutBinding::class, false, false, true, false
){
    /**
     * This order is the left-to-right order of the list, and each title must equal a case in the
     * click handler or its tap does nothing.
     */
    val list: List<MapIcon> = listOf(
        MapIcon(
            "ВЫЙТИ ИЗ ИГРЫ",
            R.drawable.target_notify_exit
        ),
        MapIcon(
            "НАСТРОЙКИ",
            R.drawable.main_menu_settings_icon
        ),
        MapIcon(
            "КАРТА",
            R.drawable.main_menu_map_icon
        ),
        MapIcon(
            "ПРОДОЛЖИТЬ",
            R.drawable.main_menu_continue_icon
        )
    )

    /**
     * Property initializers run in declaration order, so bind must come before view, adapter and
     * timer, which read it.
     */
    val bind: MainMenuLayoutBinding = binding
    val view: View = bind.root
     val adapter  = MainMenuAdapter(list)
    var timer = MainMenuTimer(bind.gameMenuAfkText, "НА ПАУЗЕ :")

    init{
        adapter.onItemClick = { item ->
            when (item.title.uppercase(Locale.ROOT)) {
                "НАСТРОЙКИ" -> {
                    Samp.activity.runOnUiThread {
                        setChildrenVisibility(bind.root,false)
                        val settingsMenu = SettingsMenu()
                        settingsMenu.showSettingsMenu()
                        // The callback destroys the settings screen and then makes this root
                        // visible again.
                        settingsMenu.exitCallback = {
                            settingsMenu.destroy()
                            setChildrenVisibility(bind.root,true)
                        }
                    }
                }
                "ПРОДОЛЖИТЬ" -> {
                    // Tears down the view and stops the pause timer before the native exit call.
                    destroy()
                    timer.stop()
                    exit()
                }
                "КАРТА" -> {
                    // Constructing MenuMap already turns the map on in its init; this root stays
                    // hidden until that screen's back button fires the callback.
                    val menuMap = MenuMap()
                    bind.root.visibility = View.GONE
                    menuMap.exitCallback = {
                        bind.root.visibility = View.VISIBLE
                    }
                }
                "ВЫЙТИ ИЗ ИГРЫ" -> {
                    val builder = AlertDialog.Builder(Samp.activity)
                    builder.setTitle("Подтверждение выхода")
                    builder.setMessage("Вы уверены, что хотите выйти из игры?")
                    builder.setPositiveButton("Да") { _, _ ->
                        Samp.activity.finishAndRemoveTask()
                    }
                    builder.setNegativeButton("Нет") { dialog, _ ->
                        dialog.dismiss()
                    }
                    builder.create()
                    builder.show()
                }
            }
        }
        bind.menuRc.layoutManager =
            NoScrollLinearLayoutManager(Samp.activity, RecyclerView.HORIZONTAL)
        bind.menuRc.adapter = adapter
        bind.menuRc.addItemDecoration(LinearItemDecoration(0.22115f, 1f, 0.036f))

        timer.reset()
        timer.start()
    }
    override fun receivePacket(type: Int, data: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Sets only the group's own visibility; its children are not iterated and simply follow the
     * parent.
     */
    fun setChildrenVisibility(viewGroup: ViewGroup, toggle: Boolean) {
        viewGroup.visibility = if (toggle) View.VISIBLE else View.GONE
    }

    external fun exit()

}

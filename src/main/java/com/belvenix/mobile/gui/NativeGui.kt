/*
 * Turns a view-binding class into a screen laid over the game. The constructor calls the binding's
 * static inflate through reflection with the activity's inflater. It then posts to the UI thread
 * to add the root to Samp's UI layout and adjust the system bars. destroy posts the reverse,
 * hiding or removing that same root. Samp.activity must be set before any screen is built, since
 * both inflating and posting use it.
 */
package com.belvenix.mobile.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.belvenix.mobile.core.Samp
import kotlin.reflect.KClass

/**
 * Base of the screens the engine opens (server dialogs, login, registration, spawn select, pause
 * menu and its pages). The layout of the given binding class is inflated when the screen is built,
 * so subclasses can use binding in their init blocks, and it is laid over Samp's UI layout on the
 * UI thread. destroy() takes it off again.
 *
 * T may be declared nullable (NativeGui<LoginLayoutBinding?>); binding is never null.
 */
abstract class NativeGui<T : ViewBinding?> private constructor(
    bindingClass: KClass<T & Any>,
    private val needNavigationBar: Boolean,
    needFullscreen: Boolean,
    needScroll: Boolean,
    hasDarkBackground: Boolean,
    /** A cacheble screen is only hidden by destroy() and stays in the UI layout. */
    val cacheble: Boolean,
    val packetListener: Boolean,
    val packetSender: Boolean
) : NativeGuiWrapper, NativePacketListener {

    /**
     * needNavigationBar shows the system navigation bar while the screen is up, needFullscreen
     * hides the system bars, needScroll lets the window resize for the soft keyboard so inputs stay
     * reachable, hasDarkBackground dims the game behind a screen whose layout has no background.
     */
    constructor(
        bindingClass: KClass<T & Any>,
        needNavigationBar: Boolean,
        needFullscreen: Boolean,
        needScroll: Boolean,
        hasDarkBackground: Boolean
    ) : this(bindingClass, needNavigationBar, needFullscreen, needScroll, hasDarkBackground, false, false, false)

    /**
     * Screens built this way get no bar changes, no scroll and no dim; only caching and the packet
     * flags are chosen.
     */
    constructor(
        bindingClass: KClass<T & Any>,
        cacheble: Boolean,
        packetListener: Boolean,
        packetSender: Boolean
    ) : this(bindingClass, false, false, false, false, cacheble, packetListener, packetSender)

    /**
     * A field, not a property, so that getBinding() can be declared below for callers that use
     * that name.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val binding: T = bindingClass.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, LayoutInflater.from(Samp.activity)) as T

    /**
     * Kept so destroy acts on exactly the view that was added.
     */
    private val root: View = binding!!.root

    init {
        root.isScrollContainer = needScroll
        if (hasDarkBackground && root.background == null) root.setBackgroundColor(DARK_BACKGROUND)

        // Posted rather than run at once, so the view is attached some time after the constructor
        // returns.
        Samp.activity.runOnUiThread {
            // Inflated without a parent, so the layout's own root size is lost; the screen fills
            // the UI layout.
            Samp.getInstance().backUILayout.addView(
                root,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            val insets = WindowCompat.getInsetsController(Samp.activity.window, root)
            if (needFullscreen) insets.hide(WindowInsetsCompat.Type.systemBars())
            // Runs after hiding, so with both flags set the status bar stays hidden while the
            // navigation bar shows.
            if (needNavigationBar) insets.show(WindowInsetsCompat.Type.navigationBars())
        }
    }

    fun getBinding(): T = binding

    override fun destroy() {
        Samp.activity.runOnUiThread {
            if (cacheble) root.visibility = View.GONE
            else Samp.getInstance().backUILayout.removeView(root)
            // The navigation bar is hidden again only by a screen that had shown it.
            if (needNavigationBar) {
                WindowCompat.getInsetsController(Samp.activity.window, root)
                    .hide(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    private companion object {
        /**
         * Black with alpha 0x99, about 60 percent opaque. The literal exceeds the Int range as
         * written, hence toInt.
         */
        const val DARK_BACKGROUND = 0x99000000.toInt()
    }
}

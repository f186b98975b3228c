/*
 * Builds an on-screen chat keyboard from an inflated ConstraintLayout binding, adds it over the
 * activity's content, and rearranges and relabels its 40 keys at runtime for three layouts
 * (Cyrillic letters, Latin letters, digits and symbols), which btn36 cycles through. Letter keys
 * insert their label into keyboardInput on touch-down. btn33 deletes and repeats through
 * repeatUpdateHandler while held, btn37 inserts a space, and btn40 sends. Every text change
 * filters StaticServerCommands into commandAdapter and, when no customEditText is attached, places
 * a bracketed parameter hint just after the typed text. Sending calls onClickEnter, copies the
 * message into customEditText and records it in a newest-first history that the two history
 * buttons browse.
 */
package com.belvenix.mobile.gui.keyboard

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.belvenix.mobile.R
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.SampKeyboardLayoutBinding
import com.belvenix.mobile.gui.keyboard.adapter.CommandAdapter
import com.belvenix.mobile.gui.util.CustomEditText
import com.belvenix.mobile.gui.util.Utils

/**
 * When customEditText is null, the text watcher computes the parameter hint after each change.
 * When it is set, it receives every sent message and the visibility flag from setUIVisible.
 * Construction inflates views and adds them to Samp.activity, so it has to happen on the main
 * thread once that activity can accept content views.
 */
class SAMPKeyboard(var customEditText: CustomEditText?) {
    /**
     * Holds the newest message at index 0 because setupButtonSend inserts at the front. Only
     * non-empty trimmed messages are added, and no code in this class removes any, so the list
     * grows for the life of the object.
     */
    private val messageHistory = mutableListOf<String>()
    /**
     * -1 means the user is not browsing history, and any other value is an index into
     * messageHistory. For example, after two sends the list is ["b", "a"]; one history-up press
     * moves the index to 0 and shows "b". A send resets it to -1.
     */
    var currentHistoryIndex = -1
    /**
     * Inflated while properties initialise, which is before the init block runs, so
     * repeatUpdateTask and every method can use it. Every key, the input field and the hint view
     * come from this binding.
     */
    var binding: SampKeyboardLayoutBinding = SampKeyboardLayoutBinding.inflate(Samp.activity.layoutInflater)
    /**
     * Cycles "ru" → "en" → "num" → "ru" through the btn36 listener. Its value names the layout
     * currently applied to the keys.
     */
    private var currentLayout = "ru"
    /**
     * Within this class it is only ever written, and only to false, in the text watcher.
     */
    var isUpperCase: Boolean = false
    /**
     * Set to true only at the end of applyEnglishLayout, and nothing here sets it back. After the
     * first switch to the Latin layout, every later text change in any layout runs the lowercase
     * refresh in afterTextChanged.
     */
    var isLockedUpperCase: Boolean = false
    /**
     * Starts true, but the toggleCapsLock call at the end of init flips it, so the keyboard first
     * appears with lowercase labels and the inactive shift icon. updateKeyTexts reads it to pick
     * the case of the 31 letter keys and the shift drawable.
     */
    private var isCaps = true
    /**
     * Must be assigned before btn40 is used. setupButtonSend calls it unconditionally, and reading
     * an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var onClickEnter: () -> Unit
    /**
     * When non-null, it is joined in front of the next sent message with a single space and then
     * cleared. No code in this class assigns it any other value.
     */
    var currentCommand: String? = null
    /**
     * Declared without an initialiser, so the init block must assign it before anything else uses
     * the adapter.
     */
    val commandAdapter: CommandAdapter
    /**
     * Delay before the held delete key starts repeating. Held for one second, btn33 deletes once
     * on touch-down and then at 500, 550, … 1000 ms, which is twelve characters in all.
     */
    private val initialDelay: Long = 500L
    val repeatInterval: Long = 50L
    /**
     * Bound to the main looper, so the repeat task runs on the same thread that delivers touch
     * events and edits the views.
     */
    val repeatUpdateHandler = Handler(Looper.getMainLooper())
    /**
     * Shared by every button flash. Each press stores its view here, and the 25 ms delayed restore
     * puts the stored background back.
     */
    private var pressedView: View? = null
    /**
     * The background a key had just before it was switched to the active drawable.
     */
    private var savedBackground: Drawable? = null

    // Keeps deleting while the delete key stays pressed
    private val repeatUpdateTask: Runnable = object : Runnable {
        override fun run() {
            // The flag is set and cleared by hand in setupButtonDelete. While it stays true, each
            // run deletes once and schedules the next run repeatInterval later. ACTION_UP or
            // ACTION_CANCEL clears it and also removes the pending run.
            if (binding.btn33.isPressed) {
                deleteTextAtCursor()
                repeatUpdateHandler.postDelayed(this, repeatInterval)
            }
        }
    }

    /**
     * Matches the query as a case-insensitive substring of a command's name, description or props.
     * An empty query is contained in every string, so clearing the input lists every command.
     */
    fun searchCommands(query: String): List<CommandInfo> {
        return StaticServerCommands.staticServerCommands.filter {
            it.name.contains(query, ignoreCase = true) ||
                    it.description.contains(query, ignoreCase = true) ||
                    it.props.contains(query, ignoreCase = true)
        }
    }

    /**
     * Clearing keyboardInput fires its text watcher, which submits the full command list again and
     * hides the parameter hint.
     */
    fun clear() {
        customEditText?.text?.clear()
        binding.keyboardInput.text.clear()
    }

    /**
     * Returns the root that init has already added to the activity, not a detached view.
     */
    fun getView(): ViewGroup {
        return binding.root
    }

    /**
     * Works in two passes. First it clones the live constraints, strips all anchors from the 40
     * keys and applies the result. Then it resets biases, relabels the keys, clones again and
     * connects the new rows. Each clone starts from the views' current state, so the clear pass
     * has to be applied first or the old layout's chains would remain next to the new ones.
     */
    private fun applyEnglishLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.keyboardBg)

        clearConstraints(constraintSet, binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7,
            binding.btn8, binding.btn9, binding.btn10, binding.btn11, binding.btn12, binding.btn13, binding.btn14, binding.btn15,
            binding.btn16, binding.btn17, binding.btn18, binding.btn19, binding.btn20, binding.btn21, binding.btn22,
            binding.btn23, binding.btn24, binding.btn25, binding.btn26, binding.btn27, binding.btn28, binding.btn29,
            binding.btn30, binding.btn31, binding.btn32, binding.btn33, binding.btn34, binding.btn35, binding.btn36,
            binding.btn37, binding.btn38,  binding.btn39, binding.btn40)

        // Applied before resetBias because resetBias clones its own ConstraintSet from the live
        // views and would otherwise copy the old anchors back.
        constraintSet.applyTo(binding.keyboardBg)

        // The biases this method sets below would otherwise stay on those keys after a switch to
        // another layout, because every layout clones its starting constraints from the views.
        resetBias()
        // These five keys are hidden in this layout but keep their labels and listeners. INVISIBLE
        // still lets a view take part in layout, unlike GONE.
        binding.btn11.visibility = View.INVISIBLE
        binding.btn21.visibility = View.INVISIBLE
        binding.btn22.visibility = View.INVISIBLE
        binding.btn31.visibility = View.INVISIBLE
        binding.btn32.visibility = View.INVISIBLE


        // Labels are written in lowercase here. The btn36 listener calls updateKeyTexts
        // afterwards, which converts them to the current shift state.
        binding.btn1.text = "q"
        binding.btn2.text = "w"
        binding.btn3.text = "e"
        binding.btn4.text = "r"
        binding.btn5.text = "t"
        binding.btn6.text = "y"
        binding.btn7.text = "u"
        binding.btn8.text = "i"
        binding.btn9.text = "o"
        binding.btn10.text = "p"
        binding.btn11.text = "Х"
        binding.btn12.text = "a"
        binding.btn13.text = "s"
        binding.btn14.text = "d"
        binding.btn15.text = "f"
        binding.btn16.text = "g"
        binding.btn17.text = "h"
        binding.btn18.text = "j"
        binding.btn19.text = "k"
        binding.btn20.text = "l"
        binding.btn21.text = "Ж"
        binding.btn22.text = "Э"
        binding.btn24.text = "z"
        binding.btn25.text = "x"
        binding.btn26.text = "c"
        binding.btn27.text = "v"
        binding.btn28.text = "b"
        binding.btn29.text = "n"
        binding.btn30.text = "m"
        binding.btn31.text = "Б"
        binding.btn32.text = "Ю"
        binding.btn34.text = "/"
        binding.btn35.text = ","
        binding.btn38.text = "?"
        binding.btn39.text = "!"

        // Cloned after the cleared constraints and zero biases have been applied, so the
        // connections below start from keys with no anchors.
        val constraintSetForPositions = ConstraintSet()
        constraintSetForPositions.clone(binding.keyboardBg)

        // Row one runs btn1–btn10 directly under keyboardInput. Each inner key is tied to both
        // neighbours, and btn1 is tied only to the parent's start.
        constraintSetForPositions.connect(binding.btn1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn1.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.START, binding.btn1.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.END, binding.btn3.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.START, binding.btn2.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.END, binding.btn4.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.START, binding.btn3.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.END, binding.btn5.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.START, binding.btn4.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.END, binding.btn6.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.START, binding.btn5.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.END, binding.btn7.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.START, binding.btn6.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.END, binding.btn8.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.START, binding.btn7.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.END, binding.btn9.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.START, binding.btn8.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.END, binding.btn10.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        // btn10 is tied only to the parent's end, and its start anchor is cleared, so btn9's end
        // link does not pull it leftward.
        constraintSetForPositions.connect(binding.btn10.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn10.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)
        constraintSetForPositions.clear(binding.btn10.id, ConstraintSet.START)


        // btn12 is tied to both parent edges, so its bias decides where it sits. With a 1000 px
        // parent and a 100 px key, the 900 px of free space splits 0.06 : 0.94, putting the key 54
        // px from the left edge.
        constraintSetForPositions.connect(binding.btn12.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn12.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn12.id, ConstraintSet.TOP, binding.btn1.id, ConstraintSet.BOTTOM)
        constraintSetForPositions.setHorizontalBias(binding.btn12.id, 0.06f)

        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.START, binding.btn12.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.END, binding.btn14.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.TOP, binding.btn2.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.START, binding.btn13.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.END, binding.btn15.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.TOP, binding.btn3.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.START, binding.btn14.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.END, binding.btn16.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.TOP, binding.btn4.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.START, binding.btn15.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.END, binding.btn17.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.TOP, binding.btn5.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.START, binding.btn16.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.END, binding.btn18.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.TOP, binding.btn6.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.START, binding.btn17.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.END, binding.btn19.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.TOP, binding.btn7.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.START, binding.btn18.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.END, binding.btn20.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.TOP, binding.btn8.id, ConstraintSet.BOTTOM)

        // Mirrors btn12. With the same 1000 px parent and 100 px key, a bias of 0.94 places it 846
        // px from the left, near the right edge.
        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.TOP, binding.btn9.id, ConstraintSet.BOTTOM)
        constraintSetForPositions.setHorizontalBias(binding.btn20.id, 0.94f)

        // The shift key spans the whole width and is pushed to the left by a bias of 0.05.
        constraintSetForPositions.connect(binding.btn23.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn23.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn23.id, ConstraintSet.TOP, binding.btn12.id, ConstraintSet.BOTTOM)
        constraintSetForPositions.setHorizontalBias(binding.btn23.id, 0.05f)

        // In this layout btn24 starts row three and is placed by a bias of 0.17 instead of being
        // chained to the shift key. This shifts the Latin letters z–m to the right.
        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.TOP, binding.btn13.id, ConstraintSet.BOTTOM)
        constraintSetForPositions.setHorizontalBias(binding.btn24.id, 0.17f)

        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.START, binding.btn24.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.END, binding.btn26.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.TOP, binding.btn14.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.START, binding.btn25.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.END, binding.btn27.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.TOP, binding.btn15.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.START, binding.btn26.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.END, binding.btn28.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.TOP, binding.btn16.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.START, binding.btn27.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.END, binding.btn29.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.TOP, binding.btn17.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.START, binding.btn28.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.END, binding.btn30.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.TOP, binding.btn18.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.START, binding.btn29.id, ConstraintSet.END)
        // btn30 ends at the delete key's start, because btn31 and btn32 are hidden in this layout.
        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.END, binding.btn33.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.TOP, binding.btn19.id, ConstraintSet.BOTTOM)

        // The delete key is tied to both parent edges and pushed almost fully right by a bias of
        // 0.965.
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.TOP, binding.btn20.id, ConstraintSet.BOTTOM)
        constraintSetForPositions.setHorizontalBias(binding.btn33.id, 0.965f)

        // The bottom row btn34–btn40 is the same in every layout. Each key's top is tied to a key
        // in row three.
        constraintSetForPositions.connect(binding.btn34.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn34.id, ConstraintSet.TOP, binding.btn23.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.START, binding.btn34.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.END, binding.btn36.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.TOP, binding.btn24.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.START, binding.btn35.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.END, binding.btn37.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.TOP, binding.btn25.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.START, binding.btn36.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.END, binding.btn38.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.TOP, binding.btn26.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.START, binding.btn37.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.END, binding.btn39.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.TOP, binding.btn27.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.START, binding.btn38.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.END, binding.btn40.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.TOP, binding.btn28.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.START, binding.btn39.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.TOP, binding.btn29.id, ConstraintSet.BOTTOM)


        // Listeners are registered again after the new constraints are applied. Each set…Listener
        // call replaces the previous listener on a view, so repeated calls do not stack handlers.
        constraintSetForPositions.applyTo(binding.keyboardBg)
        setupButtonListeners()
        // Turns on the lowercase refresh in the text watcher. Only this layout sets it.
        isLockedUpperCase = true
    }

    /**
     * Uses the same two passes as applyEnglishLayout. Rows one to three each hold 11 keys:
     * btn1–btn11, btn12–btn22, and btn23–btn33 with shift and delete at the ends. No biases are
     * set, so every key keeps the 0 that resetBias just applied.
     */
    private fun applyRussianLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.keyboardBg)

        clearConstraints(constraintSet, binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7,
            binding.btn8, binding.btn9, binding.btn10, binding.btn11, binding.btn12, binding.btn13, binding.btn14, binding.btn15,
            binding.btn16, binding.btn17, binding.btn18, binding.btn19, binding.btn20, binding.btn21, binding.btn22,
            binding.btn23, binding.btn24, binding.btn25, binding.btn26, binding.btn27, binding.btn28, binding.btn29,
            binding.btn30, binding.btn31, binding.btn32, binding.btn33, binding.btn34, binding.btn35, binding.btn36,
            binding.btn37, binding.btn38,  binding.btn39, binding.btn40)

        constraintSet.applyTo(binding.keyboardBg)

        resetBias()
        // Shows again the five keys that the Latin layout hid, because this layout uses all of
        // them for letters.
        binding.btn11.visibility = View.VISIBLE
        binding.btn21.visibility = View.VISIBLE
        binding.btn22.visibility = View.VISIBLE
        binding.btn31.visibility = View.VISIBLE
        binding.btn32.visibility = View.VISIBLE

        // Lowercase Cyrillic labels. After a toggle, updateKeyTexts converts them to the current
        // shift state, and the first layout applied in init is set to lowercase by init's
        // toggleCapsLock call.
        binding.btn1.text = "й"
        binding.btn2.text = "ц"
        binding.btn3.text = "у"
        binding.btn4.text = "к"
        binding.btn5.text = "е"
        binding.btn6.text = "н"
        binding.btn7.text = "г"
        binding.btn8.text = "ш"
        binding.btn9.text = "щ"
        binding.btn10.text = "з"
        binding.btn11.text = "х"
        binding.btn12.text = "ф"
        binding.btn13.text = "ы"
        binding.btn14.text = "в"
        binding.btn15.text = "а"
        binding.btn16.text = "п"
        binding.btn17.text = "р"
        binding.btn18.text = "о"
        binding.btn19.text = "л"
        binding.btn20.text = "д"
        binding.btn21.text = "ж"
        binding.btn22.text = "э"
        binding.btn24.text = "я"
        binding.btn25.text = "ч"
        binding.btn26.text = "с"
        binding.btn27.text = "м"
        binding.btn28.text = "и"
        binding.btn29.text = "т"
        binding.btn30.text = "ь"
        binding.btn31.text = "б"
        binding.btn32.text = "ю"
        binding.btn34.text = "/"
        binding.btn35.text = ","
        binding.btn38.text = "?"
        binding.btn39.text = "!"

        val constraintSetForPositions = ConstraintSet()
        constraintSetForPositions.clone(binding.keyboardBg)

        constraintSetForPositions.connect(binding.btn1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn1.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.START, binding.btn1.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.END, binding.btn3.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.START, binding.btn2.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.END, binding.btn4.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.START, binding.btn3.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.END, binding.btn5.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.START, binding.btn4.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.END, binding.btn6.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.START, binding.btn5.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.END, binding.btn7.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.START, binding.btn6.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.END, binding.btn8.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.START, binding.btn7.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.END, binding.btn9.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.START, binding.btn8.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.END, binding.btn10.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        // Unlike the Latin layout, btn10 is chained on both sides here, because btn11 is visible
        // and closes row one at the parent's end.
        constraintSetForPositions.connect(binding.btn10.id, ConstraintSet.START, binding.btn9.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn10.id, ConstraintSet.END, binding.btn11.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn10.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn11.id, ConstraintSet.START, binding.btn10.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn11.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn11.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        // btn12 is tied only to the parent's start, with no end anchor, so it sits against the
        // left edge.
        constraintSetForPositions.connect(binding.btn12.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn12.id, ConstraintSet.TOP, binding.btn1.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.START, binding.btn12.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.END, binding.btn14.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.TOP, binding.btn2.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.START, binding.btn13.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.END, binding.btn15.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.TOP, binding.btn3.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.START, binding.btn14.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.END, binding.btn16.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.TOP, binding.btn4.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.START, binding.btn15.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.END, binding.btn17.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.TOP, binding.btn5.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.START, binding.btn16.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.END, binding.btn18.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.TOP, binding.btn6.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.START, binding.btn17.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.END, binding.btn19.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.TOP, binding.btn7.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.START, binding.btn18.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.END, binding.btn20.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.TOP, binding.btn8.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.START, binding.btn19.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.END, binding.btn21.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.TOP, binding.btn9.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn21.id, ConstraintSet.START, binding.btn20.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn21.id, ConstraintSet.END, binding.btn22.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn21.id, ConstraintSet.TOP, binding.btn10.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn22.id, ConstraintSet.START, binding.btn21.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn22.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn22.id, ConstraintSet.TOP, binding.btn11.id, ConstraintSet.BOTTOM)

        // The shift key opens row three and btn24 chains from it, unlike the Latin layout, which
        // positions btn24 by bias.
        constraintSetForPositions.connect(binding.btn23.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn23.id, ConstraintSet.TOP, binding.btn12.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.START, binding.btn23.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.END, binding.btn25.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.TOP, binding.btn13.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.START, binding.btn24.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.END, binding.btn26.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.TOP, binding.btn14.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.START, binding.btn25.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.END, binding.btn27.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.TOP, binding.btn15.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.START, binding.btn26.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.END, binding.btn28.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.TOP, binding.btn16.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.START, binding.btn27.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.END, binding.btn29.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.TOP, binding.btn17.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.START, binding.btn28.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.END, binding.btn30.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.TOP, binding.btn18.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.START, binding.btn29.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.END, binding.btn31.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.TOP, binding.btn19.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn31.id, ConstraintSet.START, binding.btn30.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn31.id, ConstraintSet.END, binding.btn32.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn31.id, ConstraintSet.TOP, binding.btn20.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn32.id, ConstraintSet.START, binding.btn31.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn32.id, ConstraintSet.END, binding.btn33.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn32.id, ConstraintSet.TOP, binding.btn21.id, ConstraintSet.BOTTOM)

        // The delete key closes row three at the parent's end after btn32.
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.START, binding.btn32.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.TOP, binding.btn22.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn34.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn34.id, ConstraintSet.TOP, binding.btn23.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.START, binding.btn34.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.END, binding.btn36.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.TOP, binding.btn24.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.START, binding.btn35.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.END, binding.btn37.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.TOP, binding.btn25.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.START, binding.btn36.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.END, binding.btn38.id, ConstraintSet.START)
        // The tops of row-four keys are tied to row-three keys that are not directly above them in
        // index order, for example btn37 to btn28 and btn38 to btn31.
        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.TOP, binding.btn28.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.START, binding.btn37.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.END, binding.btn39.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.TOP, binding.btn31.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.START, binding.btn38.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.END, binding.btn40.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.TOP, binding.btn32.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.START, binding.btn39.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.TOP, binding.btn33.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.applyTo(binding.keyboardBg)
        setupButtonListeners()
    }

    /**
     * Sets the horizontal bias of all 40 keys to 0, so each layout begins without the biases the
     * Latin layout gave btn12, btn20, btn23, btn24 and btn33.
     */
    private fun resetBias() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.keyboardBg)

        constraintSet.setHorizontalBias(binding.btn1.id, 0f)
        constraintSet.setHorizontalBias(binding.btn2.id, 0f)
        constraintSet.setHorizontalBias(binding.btn3.id, 0f)
        constraintSet.setHorizontalBias(binding.btn4.id, 0f)
        constraintSet.setHorizontalBias(binding.btn5.id, 0f)
        constraintSet.setHorizontalBias(binding.btn6.id, 0f)
        constraintSet.setHorizontalBias(binding.btn7.id, 0f)
        constraintSet.setHorizontalBias(binding.btn8.id, 0f)
        constraintSet.setHorizontalBias(binding.btn9.id, 0f)
        constraintSet.setHorizontalBias(binding.btn10.id, 0f)
        constraintSet.setHorizontalBias(binding.btn11.id, 0f)
        constraintSet.setHorizontalBias(binding.btn12.id, 0f)
        constraintSet.setHorizontalBias(binding.btn13.id, 0f)
        constraintSet.setHorizontalBias(binding.btn14.id, 0f)
        constraintSet.setHorizontalBias(binding.btn15.id, 0f)
        constraintSet.setHorizontalBias(binding.btn16.id, 0f)
        constraintSet.setHorizontalBias(binding.btn17.id, 0f)
        constraintSet.setHorizontalBias(binding.btn18.id, 0f)
        constraintSet.setHorizontalBias(binding.btn19.id, 0f)
        constraintSet.setHorizontalBias(binding.btn20.id, 0f)
        constraintSet.setHorizontalBias(binding.btn21.id, 0f)
        constraintSet.setHorizontalBias(binding.btn22.id, 0f)
        constraintSet.setHorizontalBias(binding.btn23.id, 0f)
        constraintSet.setHorizontalBias(binding.btn24.id, 0f)
        constraintSet.setHorizontalBias(binding.btn25.id, 0f)
        constraintSet.setHorizontalBias(binding.btn26.id, 0f)
        constraintSet.setHorizontalBias(binding.btn27.id, 0f)
        constraintSet.setHorizontalBias(binding.btn28.id, 0f)
        constraintSet.setHorizontalBias(binding.btn29.id, 0f)
        constraintSet.setHorizontalBias(binding.btn30.id, 0f)
        constraintSet.setHorizontalBias(binding.btn31.id, 0f)
        constraintSet.setHorizontalBias(binding.btn32.id, 0f)
        constraintSet.setHorizontalBias(binding.btn33.id, 0f)
        constraintSet.setHorizontalBias(binding.btn34.id, 0f)
        constraintSet.setHorizontalBias(binding.btn35.id, 0f)
        constraintSet.setHorizontalBias(binding.btn36.id, 0f)
        constraintSet.setHorizontalBias(binding.btn37.id, 0f)
        constraintSet.setHorizontalBias(binding.btn38.id, 0f)
        constraintSet.setHorizontalBias(binding.btn39.id, 0f)
        constraintSet.setHorizontalBias(binding.btn40.id, 0f)

        constraintSet.applyTo(binding.keyboardBg)
    }

    /**
     * Uses the same two passes as the letter layouts. Row one holds digits, with btn11 hidden, and
     * row two holds btn12–btn21 symbols, with btn22 hidden. btn21 and btn31/btn32 are shown
     * because they carry "_", "[" and "]".
     */
    private fun applyNumbersLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.keyboardBg)

        clearConstraints(constraintSet, binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7,
            binding.btn8, binding.btn9, binding.btn10, binding.btn11, binding.btn12, binding.btn13, binding.btn14, binding.btn15,
            binding.btn16, binding.btn17, binding.btn18, binding.btn19, binding.btn20, binding.btn21, binding.btn22,
            binding.btn23, binding.btn24, binding.btn25, binding.btn26, binding.btn27, binding.btn28, binding.btn29,
            binding.btn30, binding.btn31, binding.btn32, binding.btn33, binding.btn34, binding.btn35, binding.btn36,
            binding.btn37, binding.btn38,  binding.btn39, binding.btn40)

        constraintSet.applyTo(binding.keyboardBg)

        resetBias()
        // btn11 and btn22 keep their labels but are hidden, so their listeners stay attached.
        binding.btn11.visibility = View.INVISIBLE
        binding.btn22.visibility = View.INVISIBLE

        binding.btn21.visibility = View.VISIBLE
        binding.btn31.visibility = View.VISIBLE
        binding.btn32.visibility = View.VISIBLE

        // These labels are digits and symbols, so the case change in updateKeyTexts leaves them as
        // they are, except the hidden btn11 and btn22.
        binding.btn1.text = "1"
        binding.btn2.text = "2"
        binding.btn3.text = "3"
        binding.btn4.text = "4"
        binding.btn5.text = "5"
        binding.btn6.text = "6"
        binding.btn7.text = "7"
        binding.btn8.text = "8"
        binding.btn9.text = "9"
        binding.btn10.text = "0"
        binding.btn11.text = "Х"

        binding.btn12.text = "@"
        binding.btn13.text = "#"
        binding.btn14.text = "$"
        binding.btn15.text = "%"
        binding.btn16.text = "“"
        binding.btn17.text = "*"
        binding.btn18.text = "("
        binding.btn19.text = ")"
        binding.btn20.text = "-"
        binding.btn21.text = "_"
        binding.btn22.text = "Э"
        binding.btn24.text = "."
        binding.btn25.text = ":"
        binding.btn26.text = ";"
        binding.btn27.text = "+"
        binding.btn28.text = "="
        binding.btn29.text = "<"
        binding.btn30.text = ">"
        binding.btn31.text = "["
        binding.btn32.text = "]"
        binding.btn34.text = "/"
        binding.btn35.text = ","
        binding.btn38.text = "?"
        binding.btn39.text = "!"

        val constraintSetForPositions = ConstraintSet()
        constraintSetForPositions.clone(binding.keyboardBg)

        constraintSetForPositions.connect(binding.btn1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn1.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.START, binding.btn1.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.END, binding.btn3.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn2.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.START, binding.btn2.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.END, binding.btn4.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn3.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.START, binding.btn3.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.END, binding.btn5.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn4.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.START, binding.btn4.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.END, binding.btn6.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn5.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.START, binding.btn5.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.END, binding.btn7.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn6.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.START, binding.btn6.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.END, binding.btn8.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn7.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.START, binding.btn7.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.END, binding.btn9.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn8.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.START, binding.btn8.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.END, binding.btn10.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn9.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        // As in the Latin layout, btn10 is tied only to the parent's end, with no start anchor of
        // its own.
        constraintSetForPositions.connect(binding.btn10.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn10.id, ConstraintSet.TOP, binding.keyboardInput.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn12.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn12.id, ConstraintSet.TOP, binding.btn1.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.START, binding.btn12.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.END, binding.btn14.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn13.id, ConstraintSet.TOP, binding.btn2.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.START, binding.btn13.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.END, binding.btn15.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn14.id, ConstraintSet.TOP, binding.btn3.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.START, binding.btn14.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.END, binding.btn16.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn15.id, ConstraintSet.TOP, binding.btn4.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.START, binding.btn15.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.END, binding.btn17.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn16.id, ConstraintSet.TOP, binding.btn5.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.START, binding.btn16.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.END, binding.btn18.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn17.id, ConstraintSet.TOP, binding.btn6.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.START, binding.btn17.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.END, binding.btn19.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn18.id, ConstraintSet.TOP, binding.btn7.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.START, binding.btn18.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.END, binding.btn20.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn19.id, ConstraintSet.TOP, binding.btn8.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.START, binding.btn19.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.END, binding.btn21.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn20.id, ConstraintSet.TOP, binding.btn9.id, ConstraintSet.BOTTOM)

        // btn21 closes row two at the parent's end because btn22 is hidden in this layout.
        constraintSetForPositions.connect(binding.btn21.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn21.id, ConstraintSet.TOP, binding.btn10.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn23.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn23.id, ConstraintSet.TOP, binding.btn12.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.START, binding.btn23.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.END, binding.btn25.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn24.id, ConstraintSet.TOP, binding.btn13.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.START, binding.btn24.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.END, binding.btn26.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn25.id, ConstraintSet.TOP, binding.btn14.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.START, binding.btn25.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.END, binding.btn27.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn26.id, ConstraintSet.TOP, binding.btn15.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.START, binding.btn26.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.END, binding.btn28.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn27.id, ConstraintSet.TOP, binding.btn16.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.START, binding.btn27.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.END, binding.btn29.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn28.id, ConstraintSet.TOP, binding.btn17.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.START, binding.btn28.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.END, binding.btn30.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn29.id, ConstraintSet.TOP, binding.btn18.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.START, binding.btn29.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.END, binding.btn31.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn30.id, ConstraintSet.TOP, binding.btn19.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn31.id, ConstraintSet.START, binding.btn30.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn31.id, ConstraintSet.END, binding.btn32.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn31.id, ConstraintSet.TOP, binding.btn20.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn32.id, ConstraintSet.START, binding.btn31.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn32.id, ConstraintSet.END, binding.btn33.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn32.id, ConstraintSet.TOP, binding.btn21.id, ConstraintSet.BOTTOM)

        // The delete key's top is tied to btn21, the same key btn32 is anchored under.
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.START, binding.btn32.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn33.id, ConstraintSet.TOP, binding.btn21.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn34.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn34.id, ConstraintSet.TOP, binding.btn23.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.START, binding.btn34.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.END, binding.btn36.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn35.id, ConstraintSet.TOP, binding.btn24.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.START, binding.btn35.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.END, binding.btn37.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn36.id, ConstraintSet.TOP, binding.btn25.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.START, binding.btn36.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.END, binding.btn38.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn37.id, ConstraintSet.TOP, binding.btn28.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.START, binding.btn37.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.END, binding.btn39.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn38.id, ConstraintSet.TOP, binding.btn31.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.START, binding.btn38.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.END, binding.btn40.id, ConstraintSet.START)
        constraintSetForPositions.connect(binding.btn39.id, ConstraintSet.TOP, binding.btn32.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.START, binding.btn39.id, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetForPositions.connect(binding.btn40.id, ConstraintSet.TOP, binding.btn33.id, ConstraintSet.BOTTOM)

        constraintSetForPositions.applyTo(binding.keyboardBg)
        setupButtonListeners()
    }

    /**
     * Order matters here. The root is attached and hidden, the adapter is created before any text
     * change can call submitList, the watcher is installed, and then the first layout is applied.
     * toggleCapsLock runs last so it flips isCaps from true to false over keys that already carry
     * their labels.
     */
    init {
        // Added at full size over the activity's existing content, so the keyboard can overlay
        // whatever is on screen.
        Samp.activity.addContentView(
            binding.root,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        // The keyboard starts hidden. setUIVisible(true) shows it, and taps on exitZone hide it
        // again.
        Utils.HideLayout(binding.root, true)

        commandAdapter = CommandAdapter()
        binding.commandRc.adapter = commandAdapter

        // A tapped command shows its raw props in followingText and puts its name in the input
        // with the cursor at the end. setText fires the text watcher, which filters the list again
        // and, when no customEditText is attached, replaces that raw text with the computed hint.
        commandAdapter.onCommandClick = { command ->
            binding.followingText.text = command.props

            binding.keyboardInput.apply {
                setText(command.name)
                setSelection(command.name.length)
            }
        }

        binding.keyboardInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including the programmatic ones from key presses, history,
            // command taps and clearing.
            override fun afterTextChanged(st: Editable) {
                val text = st.toString()
                // The whole input, not just the first word, is used as the filter. Text such as
                // "/x 5" therefore matches only commands whose name, description or props contain
                // that full string.
                val results = searchCommands(text)
                commandAdapter.submitList(results)

                // Runs only after the Latin layout has been applied. When shift is off, it writes
                // the lowercase labels and the inactive shift icon again. When shift is on,
                // nothing changes.
                if (isLockedUpperCase) {
                    if (!isCaps) {
                        isUpperCase = false
                        updateKeyTexts()
                        binding.btn23.setImageResource(R.drawable.samp_keyboard_shift_inactive)
                    }
                }
                // Posted rather than called directly, so the update runs after the current edit
                // has finished dispatching. updateTextViewPosition reads the field's text layout
                // to place the hint.
                if(customEditText == null)
                    binding.keyboardInput.post {
                        updateTextAndPosition(st.toString())
                    }
            }
        })

        currentHistoryIndex = -1
        
        // Applies the "ru" layout, which also registers the key listeners. btn36 only starts
        // cycling layouts once setupLanguageToggleButton runs.
        switchLanguage(currentLayout)
        setupLanguageToggleButton()
        // Called again after switchLanguage. Since each call replaces the listeners on the same
        // views, this leaves the same handlers in place.
        setupButtonListeners()
        toggleCapsLock()

        // Stops the system soft keyboard from opening when keyboardInput gains focus, while the
        // field still keeps focus and its cursor for these keys to edit.
        binding.keyboardInput.showSoftInputOnFocus = false
        // Hides through setUIVisible, so customEditText's flag is updated as well as the views.
        binding.exitZone.setOnClickListener {
            setUIVisible(false)
        }
    }
    
    /**
     * Connects every key to its handler. The 35 listed keys type their own label. Shift, delete,
     * space, send and the two history buttons get their own handlers. btn36 is set separately in
     * setupLanguageToggleButton.
     */
    private fun setupButtonListeners() {
        val buttons = listOf(
            binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5,
            binding.btn6, binding.btn7, binding.btn8, binding.btn9, binding.btn10,
            binding.btn11, binding.btn12, binding.btn13, binding.btn14, binding.btn15,
            binding.btn16, binding.btn17, binding.btn18, binding.btn19, binding.btn20,
            binding.btn21, binding.btn22, binding.btn24, binding.btn25, binding.btn26,
            binding.btn27, binding.btn28, binding.btn29, binding.btn30, binding.btn31,
            binding.btn32, binding.btn34, binding.btn35, binding.btn38, binding.btn39
        )
        
        // The touch listener returns true for down, up and cancel, which consumes them so the
        // button's own touch handling does not run. performClick on ACTION_UP keeps click and
        // accessibility events firing.
        buttons.forEach { button ->
            button.setOnTouchListener { buttonView, event ->
                val result = setupButton(buttonView, button, event)
                if (event.action == MotionEvent.ACTION_UP) {
                    buttonView.performClick()
                }
                result
            }
        }
        
        // Uses the same consume-and-performClick pattern as the letter keys. Touch-down and
        // touch-up drive the auto-repeat in setupButtonDelete.
        binding.btn33.setOnTouchListener { view, event ->
            val result = setupButtonDelete(view, event)
            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
            }
            result
        }
        
        // Shift reacts on a completed click, unlike the letter keys, which type on touch-down.
        binding.btn23.setOnClickListener { view -> setupButtonShift(view) }

        // Space is inserted on touch-down. The key shows the active drawable until up or cancel,
        // when setBackgroundResource(0) removes its background.
        binding.btn37.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    addSpaceAtCursor()
                    view.setBackgroundResource(R.drawable.samp_keyboard_active)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    view.setBackgroundResource(0)
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.setBackgroundResource(0)
                    true
                }
                else -> false
            }
        }

        binding.btn40.setOnClickListener { view -> setupButtonSend(view) }
        binding.historyNext.setOnClickListener { view -> setupButtonHistoryUp(view) }
        binding.historyPrevious.setOnClickListener { view -> setupButtonHistoryDown(view) }
    }
    /**
     * Moves toward older messages. With messageHistory ["c", "b", "a"] and the index at -1,
     * presses show "c", then "b", then "a". Further presses change nothing because the index stops
     * at size - 1.
     */
    private fun setupButtonHistoryUp(view: View) {
        pressedView = view
        savedBackground = view.background
        val currentInput = binding.keyboardInput

        // An empty history gives size - 1 = -1, so the check fails and the input is left as it is.
        if (currentHistoryIndex < messageHistory.size - 1) {
            currentHistoryIndex++
            currentInput.setText(messageHistory[currentHistoryIndex])
            // Puts the cursor at the end of the recalled message so typing continues after it.
            currentInput.setSelection(messageHistory[currentHistoryIndex].length)
        }
        view.setBackgroundResource(R.drawable.samp_keyboard_active)

        // A new Handler is created for each press. These delayed restores are not cancelled by
        // destroy or cleanup, which only clear repeatUpdateHandler.
        Handler(Looper.getMainLooper()).postDelayed({
            pressedView?.background = savedBackground
        }, 25)
    }
    /**
     * Moves toward newer messages. With the index at 2 in ["c", "b", "a"], presses show "b", then
     * "c". A press at index 0, or while not browsing, clears the input and returns to -1.
     */
    private fun setupButtonHistoryDown(view: View) {
        pressedView = view
        savedBackground = view.background
        val currentInput = binding.keyboardInput

        if (currentHistoryIndex > 0) {
            currentHistoryIndex--
            currentInput.setText(messageHistory[currentHistoryIndex])
            currentInput.setSelection(messageHistory[currentHistoryIndex].length)
        } else {
            currentInput.setText("")
            currentHistoryIndex = -1
        }
        view.setBackgroundResource(R.drawable.samp_keyboard_active)

        Handler(Looper.getMainLooper()).postDelayed({
            pressedView?.background = savedBackground
        }, 25)
    }
    /**
     * Builds the outgoing text and resets input state. With currentCommand "/x" and input "  hi
     * ", the message becomes "/x hi", since trim runs before the prefix is added. onClickEnter
     * runs before customEditText receives the text.
     */
    fun setupButtonSend(view: View) {
        pressedView = view
        savedBackground = view.background
        var message = binding.keyboardInput.text.toString().trim()

        currentCommand?.let {
            message = "$it $message"
        }
        currentCommand = null
        onClickEnter()
        customEditText?.setText(message)
        customEditText?.setSelection(message.length)
        // Only non-empty results enter history. An input of spaces with no currentCommand trims to
        // "" and is not stored, although onClickEnter still runs.
        if (message.isNotEmpty()) {
            messageHistory.add(0, message)
            currentHistoryIndex = -1
        }
        // Clearing fires the text watcher, which lists every command again and hides the hint.
        binding.keyboardInput.text.clear()
        view.setBackgroundResource(R.drawable.samp_keyboard_active)
        Handler(Looper.getMainLooper()).postDelayed({
            // Restores from the view passed in, not from pressedView, so this flash always acts on
            // the send key itself.
            view.background = savedBackground
        }, 25)
    }
    /**
     * Inserts a space and then flashes the key for 25 ms in the same way as the history and shift
     * buttons.
     */
    private fun setupButtonSpace(view: View) {
        addSpaceAtCursor()
        pressedView = view
        savedBackground = view.background
        view.setBackgroundResource(R.drawable.samp_keyboard_active)
        Handler(Looper.getMainLooper()).postDelayed({
            pressedView?.background = savedBackground
        }, 25)
    }
    /**
     * The shared touch handler for the 35 label keys. Typing happens on ACTION_DOWN, so a press
     * inserts text even if the finger then slides off and the gesture is cancelled.
     */
    private fun setupButton(view: View, button: Button, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onButtonClick(button)
                view.setBackgroundResource(R.drawable.samp_keyboard_active)
                true
            }
            MotionEvent.ACTION_UP -> {
                view.setBackgroundResource(0)
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                view.setBackgroundResource(0)
                true
            }
            else -> false
        }
    }
    /**
     * Inserts at selectionStart without removing any selected text. A selectionStart of -1,
     * meaning the field has no selection, inserts nothing.
     */
    private fun addSpaceAtCursor() {
        val cursorPosition = binding.keyboardInput.selectionStart
        if (cursorPosition >= 0) {
            binding.keyboardInput.text.insert(cursorPosition, " ")
        }
    }
    /**
     * Replaces the selection with the key's label. Taking min and max copes with a selection
     * dragged backwards. For "abc" with the selection from 3 to 1 and key "x", it deletes "bc",
     * inserts at 1 to give "ax", and places the cursor at 2.
     */
    private fun onButtonClick(button: Button) {
        val cursorStart = minOf(binding.keyboardInput.selectionStart, binding.keyboardInput.selectionEnd)
        val cursorEnd = maxOf(binding.keyboardInput.selectionStart, binding.keyboardInput.selectionEnd)
        // The label's actual text is inserted, which is why updateKeyTexts changes the text itself
        // and not only its displayed case.
        val buttonText = button.text.toString()
        if (cursorStart != cursorEnd) {
            binding.keyboardInput.text.delete(cursorStart, cursorEnd)
        }
        binding.keyboardInput.text.insert(cursorStart, buttonText)
        binding.keyboardInput.setSelection(cursorStart + buttonText.length)
    }

    /**
     * Handles delete by touch phase. Down deletes once and schedules the repeat task after
     * initialDelay. Up or cancel stops it. Other actions return false.
     */
    private fun setupButtonDelete(view: View, event: MotionEvent): Boolean {
        pressedView = view
        savedBackground = view.background

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Set by hand because this listener consumes the touch, so the button never sets
                // its own pressed state. repeatUpdateTask keeps running only while this flag stays
                // true.
                binding.btn33.isPressed = true
                deleteTextAtCursor()
                repeatUpdateHandler.postDelayed(repeatUpdateTask, initialDelay)
                view.setBackgroundResource(R.drawable.samp_keyboard_active)
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.btn33.isPressed = false
                repeatUpdateHandler.removeCallbacks(repeatUpdateTask)
                // Removes the background entirely instead of restoring savedBackground, just as
                // the other keys use setBackgroundResource(0).
                view.background = null
                true
            }
            else -> false
        }
    }

    /**
     * Cancels any pending delete repeat. A null token removes every callback and message queued on
     * repeatUpdateHandler.
     */
    fun destroy() {
        repeatUpdateHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Flips the shift state on click, then flashes the key for 25 ms. Since updateKeyTexts also
     * sets the shift icon, the restored background and the new icon come from separate calls.
     */
    private fun setupButtonShift(view: View) {
        toggleCapsLock()
        pressedView = view
        savedBackground = view.background
        view.setBackgroundResource(R.drawable.samp_keyboard_active)
        Handler(Looper.getMainLooper()).postDelayed({
            pressedView?.background = savedBackground
        }, 25)
    }
    /**
     * Shift works as a toggle, not one-shot. It stays on until pressed again or until the text
     * watcher's refresh path turns labels back to lowercase while isCaps is false.
     */
    private fun toggleCapsLock() {
            isCaps = !isCaps
        updateKeyTexts()
    }
    /**
     * Changes the case of the 31 letter keys, btn1–btn22 and btn24–btn32. Shift, delete and the
     * bottom row keep their labels. The shift icon is chosen from the same isCaps value.
     */
    private fun updateKeyTexts() {
        val buttons = listOf(
            binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6,
            binding.btn7, binding.btn8, binding.btn9, binding.btn10, binding.btn11, binding.btn12,
            binding.btn13, binding.btn14, binding.btn15, binding.btn16, binding.btn17, binding.btn18,
            binding.btn19, binding.btn20, binding.btn21, binding.btn22, binding.btn24, binding.btn25,
            binding.btn26, binding.btn27, binding.btn28, binding.btn29, binding.btn30, binding.btn31, binding.btn32
        )

        buttons.forEach { button ->
            button.isAllCaps = isCaps
            val text = button.text.toString()
            button.text = if (isCaps) text.uppercase() else text.lowercase()
        }

        val shiftButtonDrawable = if (isCaps) R.drawable.samp_keyboard_shift_active else R.drawable.samp_keyboard_shift_inactive
        binding.btn23.setImageResource(shiftButtonDrawable)
    }
    /**
     * Deletes the selection if there is one. Otherwise it deletes the single character before the
     * cursor: "abc" with the cursor at 2 becomes "ac". At position 0 nothing is deleted, which
     * also stops a held delete key from going past the start.
     */
    fun deleteTextAtCursor() {
        val start = binding.keyboardInput.selectionStart
        val end = binding.keyboardInput.selectionEnd

        if (start != end) {
            val startPos = minOf(start, end)
            val endPos = maxOf(start, end)
            binding.keyboardInput.text.delete(startPos, endPos)
        } else if (start > 0) {
            binding.keyboardInput.text.delete(start - 1, start)
        }
    }
    /**
     * Each press applies the next layout and stores its name. Any unexpected value in
     * currentLayout falls back to the Cyrillic layout.
     */
    private fun setupLanguageToggleButton() {
        val languageToggleButton = binding.btn36
        languageToggleButton.setOnClickListener {
            currentLayout = when (currentLayout) {
                "ru" -> {
                    applyEnglishLayout()
                    "en"
                }
                "en" -> {
                    applyNumbersLayout()
                    "num"
                }
                "num" -> {
                    applyRussianLayout()
                    "ru"
                }
                else -> {
                    applyRussianLayout()
                    "ru"
                }
            }
            // The new layout's keys take the shift state, so what they show is what they type.
            updateKeyTexts()
        }
    }
    /**
     * Clears all seven anchors of each view, so no earlier link keeps a key in a chain. LEFT/RIGHT
     * and START/END are separate entries in a ConstraintSet and are each cleared.
     */
    private fun clearConstraints(constraintSet: ConstraintSet, vararg views: View) {
        for (view in views) {
            constraintSet.clear(view.id, ConstraintSet.START)
            constraintSet.clear(view.id, ConstraintSet.END)
            constraintSet.clear(view.id, ConstraintSet.TOP)
            constraintSet.clear(view.id, ConstraintSet.BOTTOM)
            constraintSet.clear(view.id, ConstraintSet.LEFT)
            constraintSet.clear(view.id, ConstraintSet.RIGHT)
            constraintSet.clear(view.id, ConstraintSet.BASELINE)
        }
    }
    /**
     * Used only by init. A string other than "en", "ru" or "num" applies no layout, and in that
     * case no listeners are registered by this call.
     */
    private fun switchLanguage(layout: String) {
        when (layout) {
            "en" -> applyEnglishLayout()
            "ru" -> applyRussianLayout()
            "num" -> applyNumbersLayout()
        }
    }
    /**
     * Changes only the root's visibility, not the sampKeyboardLayout child or customEditText's
     * flag, unlike setUIVisible.
     */
    fun show(){
        binding.root.visibility = View.VISIBLE
    }
    /**
     * Asks the root to measure and lay out again without changing visibility.
     */
    fun request(){
        binding.root.requestLayout()
    }
    /**
     * GONE removes the root from layout as well as hiding it.
     */
    fun hide(){
        binding.root.visibility = View.GONE
    }
    /**
     * The main show/hide entry point. It updates customEditText's flag when one is attached and
     * passes both the root and sampKeyboardLayout to the Utils helpers, so the two views change
     * together.
     */
    fun setUIVisible(toggle: Boolean){
        customEditText?.isKeyBoardShowS = toggle
        println("\n[toggle] SAMP KEYBOARD: $toggle")
        if (toggle) {
            Utils.ShowLayout(binding.root, true)
            Utils.ShowLayout(binding.sampKeyboardLayout, true)
        } else {
            Utils.HideLayout(binding.root, true)
            Utils.HideLayout(binding.sampKeyboardLayout, true)
        }
    }

    /**
     * Works out which parameters are still missing for a typed command. If a command named "/x"
     * had props "[id] [sum]", the input "/x 7" splits into ["/x", "7"]. One word follows the name,
     * so "[id]" is dropped and the hint shows "[sum]". Input with only spaces splits to nothing
     * and hides the hint.
     */
    fun updateTextAndPosition(newText: String) {
        val editText = binding.keyboardInput
        val textView = binding.followingText
        // Splitting on runs of whitespace after trim means "/x   7" and "/x 7" give the same
        // words. Splitting an empty string gives [""], which the filter removes.
        val words = newText.trim().split("\\s+".toRegex()).filter { it.isNotEmpty() }

        if (words.isNotEmpty()) {
            val firstWord = words.first()
            val remainingWords = if (words.size > 1) words.drop(1) else emptyList()

            // Exact, case-sensitive match on the first word, so "/X" does not match a command
            // named "/x". By contrast, searchCommands ignores case.
            val command = StaticServerCommands.staticServerCommands.find { it.name == firstWord }

            if (command != null) {
                var paramNames = extractParams(command.props)

                if (remainingWords.isNotEmpty()) {
                    // Each extra word fills one parameter in order. Extra words beyond the
                    // parameter count empty the list, which hides the hint.
                    paramNames = paramNames.drop(remainingWords.size)
                }

                if (paramNames.isNotEmpty()) {
                    // Each remaining name is wrapped in brackets again and joined with single
                    // spaces, for example [a, b] becomes "[a] [b]".
                    textView.text = paramNames.joinToString(" ") { "[$it]" }
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                textView.visibility = View.GONE
            }
        } else {
            textView.visibility = View.GONE
        }

        // Called even when the hint was just hidden; updateTextViewPosition returns at once in
        // that case.
        updateTextViewPosition(editText.selectionStart)
    }

    // Collects the names written inside square brackets
    private fun extractParams(template: String): List<String> {
        // The capture group takes one or more characters that are not ']' between brackets. "[id]
        // [full name]" gives ["id", "full name"], while an empty "[]" gives nothing.
        val regex = "\\[([^\\]]+)\\]".toRegex()
        return regex.findAll(template).map {
            it.groupValues[1]
        }.toList()
    }

    /**
     * Moves followingText so that it starts just after the cursor's position in keyboardInput,
     * using the field's text layout.
     */
    private fun updateTextViewPosition(cursorPosition: Int) {
        val editText = binding.keyboardInput
        val textView = binding.followingText

        // Does nothing at cursor position 0, for no selection (-1), or when the hint is hidden, so
        // the hint keeps its previous translation.
        if (cursorPosition <= 0 || textView.visibility != View.VISIBLE) return

        val layout = editText.layout
        val line = layout.getLineForOffset(cursorPosition)
        val baseline = layout.getLineBaseline(line)
        val ascent = layout.getLineAscent(line)
        val x = layout.getPrimaryHorizontal(cursorPosition)
        // The line ascent is negative, so baseline + ascent is the top of the cursor's line. The
        // field's top padding turns that into a y offset inside the field.
        val y = (editText.paddingTop + baseline + ascent).toFloat()

        val text = editText.text
        val lastChar = if (text?.isNotEmpty() == true) text.last() else null
        // If the text's last character is not a space, one space width is added so the hint does
        // not touch the typed word. This checks the last character of the whole text, not the
        // character at the cursor.
        val xWithSpace = if (lastChar != null && lastChar != ' ') x + layout.paint.measureText(" ") else x

        // Translations move the hint relative to its laid-out position. The field's left padding
        // is added because getPrimaryHorizontal measures from the text's own left edge.
        textView.translationX = editText.paddingLeft + xWithSpace
        textView.translationY = y
    }
    /**
     * Does the same as destroy: it removes every pending callback from repeatUpdateHandler, so a
     * held delete key stops repeating.
     */
    fun cleanup() {
        repeatUpdateHandler.removeCallbacksAndMessages(null)
    }
}

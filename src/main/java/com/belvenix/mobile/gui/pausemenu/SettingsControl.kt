/*
 * Lets the player rearrange on-screen game controls: it reads a saved button layout, draws each
 * button as a framed image over the root view, lets the player drag buttons and pinch to resize
 * one, and on save sends every button to the game and rewrites the file. Each ButtonInfo from the
 * loaded model is handed to createButton and setDragListener by reference, so drags and pinches
 * edit the same objects the save handler later writes out. Drag and pinch share companion fields:
 * a move stores its button in buttonSelect, and ScaleListener resizes whatever is stored there and
 * sets lastCurrent to pause dragging. One of the show methods must be called after construction,
 * and exitCallback must be assigned before save or exit is tapped.
 */
package com.belvenix.mobile.gui.pausemenu

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.belvenix.mobile.R
import com.belvenix.mobile.common.EasyAnimation.setOnClickListenerWithAnim
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.ControlSettingsLayoutBinding
import com.belvenix.mobile.gui.NativeGui
import com.belvenix.mobile.gui.main_menu.obj.ButtonInfo
import com.belvenix.mobile.gui.main_menu.obj.OnFootControlButton
import com.belvenix.mobile.gui.main_menu.obj.OnVehicleControlButton
import com.belvenix.mobile.gui.main_menu.utils.SettingGameButtonUtil.ON_FOOT_CONTROL_BUTTON
import com.belvenix.mobile.gui.main_menu.utils.SettingGameButtonUtil.ON_VEHICLE_CONTROL_BUTTON
import com.belvenix.mobile.gui.main_menu.utils.SettingGameButtonUtil.loadJsonFromFile
import com.belvenix.mobile.gui.main_menu.utils.SettingGameButtonUtil.saveJsonToFile
import com.belvenix.mobile.gui.main_menu.utils.SettingGameButtonUtil.updateGameButton
import com.belvenix.mobile.gui.util.GtaCordsData
import com.belvenix.mobile.gui.util.convertCordsToGta
import com.belvenix.mobile.launcher.util.toModel
import com.belvenix.mobile.launcher.util.toStringJson

class SettingsControl : NativeGui<ControlSettingsLayoutBinding>(
    ControlSettingsLayoutBinding::class,
    cacheble = false,
    packetListener = false,
    packetSender = true
) {
    val bind = binding
    /**
     * One detector serves every button view: each touch event on any button is fed to it, and its
     * ScaleListener acts on the companion state rather than on this instance.
     */
    var scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(Samp.activity, ScaleListener())
    init {
        bind.exitBtn.setOnClickListenerWithAnim {
            exitCallback?.invoke()
        }
    }
    /**
     * Invoked by the exit button and after a save; since it is lateinit, reading it before
     * assignment throws.
     */
    lateinit var exitCallback: (() -> Unit)
    /**
     * These live in the companion, so they are shared by every SettingsControl and keep their
     * values while the class stays loaded; buttonSelect keeps the last dragged button until
     * another drag overwrites it.
     */
    companion object {
        @JvmStatic
        var scale = 1f
        @JvmStatic
        var matrix: Matrix = Matrix()
        @JvmStatic
        var lastScale = 1f
        @JvmStatic
        var lastCurrent = 0L
        @JvmStatic
        var buttonSelect: ButtonInfo? = null
        @JvmStatic
        var btnSelectLayout: LinearLayout? = null
    }
    /**
     * Holds every view added by createButton, so removeAllButtons takes exactly these off the root
     * and leaves the layout's own views in place.
     */
    var createdButtons: MutableList<View> = mutableListOf()

    /**
     * Loads the on-foot layout and shows its buttons; fireGun2 is optional and is drawn and saved
     * only when present. exitAim gets no button, so save sends its values as they were loaded.
     */
    fun showOnFootControl() {
        val data = loadJsonFromFile(ON_FOOT_CONTROL_BUTTON).toModel(OnFootControlButton::class.java)

        createButton(data.enterAim, R.drawable.control_settings_aim_btn)
        createButton(data.enterCar, R.drawable.control_settings_enter_car_btn)
        createButton(data.fist, R.drawable.control_settings_fist_btn)
        createButton(data.sprint, R.drawable.control_settings_sprint_btn)
        createButton(data.voice, R.drawable.control_settings_voice_btn)
        createButton(data.fireGun, R.drawable.control_settings_fire_btn)
        data.fireGun2?.let { createButton(it, R.drawable.control_settings_fire_btn) }
        // Each button goes to the game through updateGameButton before the whole model is written
        // to the file; then the edit views are removed and the screen closes.
        bind.saveBtn.setOnClickListenerWithAnim {
            updateGameButton(data.enterAim.id, data.enterAim.x, data.enterAim.y, data.enterAim.width, data.enterAim.height)
            updateGameButton(data.exitAim.id, data.exitAim.x, data.exitAim.y, data.exitAim.width, data.exitAim.height)
            updateGameButton(data.sprint.id, data.sprint.x, data.sprint.y, data.sprint.width, data.sprint.height)
            updateGameButton(data.voice.id, data.voice.x, data.voice.y, data.voice.width, data.voice.height)
            updateGameButton(data.enterCar.id, data.enterCar.x, data.enterCar.y, data.enterCar.width, data.enterCar.height)
            updateGameButton(data.fist.id, data.fist.x, data.fist.y, data.fist.width, data.fist.height)
            updateGameButton(data.fireGun.id, data.fireGun.x, data.fireGun.y, data.fireGun.width, data.fireGun.height)
            data.fireGun2?.let { updateGameButton(it.id, it.x, it.y, it.width, it.height) }
            saveJsonToFile(data.toStringJson(), ON_FOOT_CONTROL_BUTTON)
            removeAllButtons()
            exitCallback?.let { it() }
        }
    }
    /**
     * Same flow for vehicle controls, but here the file load also runs inside runOnUiThread, and
     * all eight buttons are required fields of the model.
     */
    fun showOnVehicleControl() {
        Samp.activity.runOnUiThread {
            val data = loadJsonFromFile(ON_VEHICLE_CONTROL_BUTTON).toModel(OnVehicleControlButton::class.java)
            createButton(data.brake, R.drawable.control_settings_brake_btn)
            createButton(data.acceleration, R.drawable.control_settings_acceleration_btn)
            createButton(data.handBrake, R.drawable.control_settings_hand_brake_btn)
            createButton(data.enterCar, R.drawable.control_settings_enter_car_btn)
            createButton(data.horn, R.drawable.control_settings_horn_btn)
            createButton(data.leftArrow, R.drawable.control_settings_left_arrow_btn)
            createButton(data.rightArrow, R.drawable.control_settings_right_arrow_btn)
            createButton(data.nitro, R.drawable.control_settings_nitro_btn)

            bind.saveBtn.setOnClickListenerWithAnim {
                updateGameButton(data.brake.id, data.brake.x, data.brake.y, data.brake.width, data.brake.height)
                updateGameButton(data.acceleration.id, data.acceleration.x, data.acceleration.y, data.acceleration.width, data.acceleration.height)
                updateGameButton(data.enterCar.id, data.enterCar.x, data.enterCar.y, data.enterCar.width, data.enterCar.height)
                updateGameButton(data.horn.id, data.horn.x, data.horn.y, data.horn.width, data.horn.height)
                updateGameButton(data.handBrake.id, data.handBrake.x, data.handBrake.y, data.handBrake.width, data.handBrake.height)
                updateGameButton(data.leftArrow.id, data.leftArrow.x, data.leftArrow.y, data.leftArrow.width, data.leftArrow.height)
                updateGameButton(data.rightArrow.id, data.rightArrow.x, data.rightArrow.y, data.rightArrow.width, data.rightArrow.height)
                updateGameButton(data.nitro.id, data.nitro.x, data.nitro.y, data.nitro.width, data.nitro.height)
                saveJsonToFile(data.toStringJson(), ON_VEHICLE_CONTROL_BUTTON)
                removeAllButtons()
                exitCallback?.let { it() }
            }
        }
    }

    /**
     * Draws one editable button. Its position comes from buttonInfo x and y on a 640 by 480 grid
     * scaled to the root's size: x 320, y 240 on a 1920 by 1080 root gives 960, 540. Both sides of
     * the frame are derived from buttonInfo.width through convertToSize.
     */
    fun createButton(buttonInfo: ButtonInfo, drawableRes: Int) {
        Samp.activity.runOnUiThread {
            // Posting to the root defers the work until the root has been laid out, so its width
            // and height are non-zero when they are used for scaling.
            bind.root.post {
                val pos = convertAbsoluteToPercentage(buttonInfo.x, buttonInfo.y)
                val screenPos = convertPercentageToScreen(pos.first, pos.second, bind.root.width, bind.root.height)

                val x = screenPos.first
                val y = screenPos.second
                val buttonLayout = LinearLayout(Samp.activity)
                val layoutParams = ConstraintLayout.LayoutParams(0, 0)

                layoutParams.width = convertToSize(buttonInfo.width, bind.root.width).toInt()
                layoutParams.height = convertToSize(buttonInfo.width, bind.root.width).toInt()

                buttonLayout.layoutParams = layoutParams
                buttonLayout.setBackgroundResource(R.drawable.control_settings_contour_inactive)
                buttonLayout.orientation = LinearLayout.VERTICAL

                val imageView = ImageView(Samp.activity)
                imageView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                imageView.adjustViewBounds = true
                imageView.setImageResource(drawableRes)

                buttonLayout.addView(imageView)
                bind.root.addView(buttonLayout)
                // The button's own size is known only after its first layout pass, hence the post.
                // x is centred on the target point, and y is raised by height / 3.8, which is
                // about 78.9 px for a 300 px button.
                buttonLayout.post {
                    buttonLayout.x = x - buttonLayout.width / 2
                    buttonLayout.y = y - (buttonLayout.height / 3.8).toFloat()

                    buttonLayout.layoutParams.width = convertToSize(buttonInfo.width, bind.root.width).toInt()
                    buttonLayout.layoutParams.height = convertToSize(buttonInfo.width, bind.root.width).toInt()
                }

                setDragListener(buttonLayout, buttonInfo)

                createdButtons.add(buttonLayout)
            }
        }
    }

    // Converts a size in the game's 640-unit coordinate space to pixels
    private fun convertToSize(width: Float, screenWidth: Int): Float {
        // Worked: width 48 on a 1920 px root gives 48 / 0.96 = 50, times 2 = 100, divided by 640 =
        // 0.15625, times 1920 = 300 px.
        val ratio = width / 0.96f * 2.0f / 640.0f
        return screenWidth * ratio
    }

    /**
     * Handles every touch on one button. The size is reapplied from buttonInfo.width on each
     * event, so a width changed by ScaleListener shows on the next touch.
     */
    private fun setDragListener(view: LinearLayout, buttonInfo: ButtonInfo) {
        view.setOnTouchListener { v, event ->

            scaleGestureDetector.onTouchEvent(event)

            view.layoutParams.width = convertToSize(buttonInfo.width, bind.root.width).toInt()
            view.layoutParams.height = convertToSize(buttonInfo.width, bind.root.width).toInt()
            view.requestLayout()
            // DOWN and UP only swap the contour drawable, and only MOVE repositions. Any other
            // action returns false, so that event is not consumed here.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.setBackgroundResource(R.drawable.control_settings_contour_active)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    v.setBackgroundResource(R.drawable.control_settings_contour_inactive)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Dragging is blocked for a moment after a pinch resize
                    if(lastCurrent >= System.currentTimeMillis()) {
                        return@setOnTouchListener true
                    }
                    // rawX and rawY are screen coordinates; subtracting half the view's size keeps
                    // the finger at the button's centre.
                    val newX = event.rawX - v.width / 2
                    val newY = event.rawY - v.height / 2

                    v.x = newX
                    v.y = newY

                    // The new pixel position, view size and root size are converted back with
                    // convertCordsToGta. Writing the result into buttonInfo updates the shared
                    // model object that the save handler serialises.
                    val gta = convertCordsToGta(GtaCordsData(
                        newX,
                        newY,
                        v.width.toFloat(),
                        v.height.toFloat(),
                        bind.root.width,
                        bind.root.height
                    ))

                    buttonInfo.x = gta.x
                    buttonInfo.y = gta.y

                    // Only a button that has been dragged becomes the pinch target; while
                    // buttonSelect is null, ScaleListener updates scale but changes no size.
                    buttonSelect = buttonInfo
                    btnSelectLayout = view
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Removes only the views listed in createdButtons and then clears the list, so a later show
     * call starts from an empty set.
     */
    fun removeAllButtons() {
        for (button in createdButtons) {
            bind.root.removeView(button)
        }
        createdButtons.clear()
    }

    /**
     * Maps game units to fractions of a 640 by 480 grid, so (160, 120) becomes (0.25, 0.25).
     */
    private fun convertAbsoluteToPercentage(x: Float, y: Float): Pair<Float, Float> {
        return Pair(x / 640f, y / 480f)
    }

    private fun convertPercentageToScreen(percentX: Float, percentY: Float, screenWidth: Int, screenHeight: Int): Pair<Float, Float> {
        return Pair(screenWidth * percentX, screenHeight * percentY)
    }

    override fun receivePacket(packetId: Int, data: String) {
        TODO("Not yet implemented")
    }

    /**
     * Turns pinch gestures into size steps for buttonSelect. The factor is accumulated into scale,
     * clamped to 0.1 to 5, and compared with lastScale: growth adds 1 to width and height,
     * anything else subtracts 1, with a floor of 12. Each onScale call moves one unit however
     * large the factor is, so width 12.5 shrinking becomes max(12, 11.5) = 12.
     */
    class ScaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            var last = lastScale
            scale *= scaleGestureDetector.scaleFactor
            scale = Math.max(0.1f, Math.min(scale, 5.0f))
            matrix.setScale(scale, scale)
            // This early return also skips the lastScale update and the drag pause below.
            if(buttonSelect == null)
                return true
            if(last < scale) {
                if(buttonSelect != null) {
                    buttonSelect!!.width = Math.max(12.0f, buttonSelect!!.width + 1.0f)
                }
                if(buttonSelect != null) {
                    buttonSelect!!.height = Math.max(12.0f, buttonSelect!!.height + 1.0f)
                }
            } else {
                if(buttonSelect != null) {
                    buttonSelect!!.width = Math.max(12.0f, buttonSelect!!.width - 1.0f)
                }
                if(buttonSelect != null) {
                    buttonSelect!!.height = Math.max(12.0f, buttonSelect!!.height - 1.0f)
                }
            }
            lastScale = scale
            // The MOVE branch drops moves while lastCurrent is ahead of the clock, so dragging
            // resumes 1000 ms after the last pinch step.
            lastCurrent = System.currentTimeMillis() + 1000
            return true
        }
    }


}

/*
 * Runs a voiced, step-by-step registration tutorial and then hands the filled-in form to native
 * code. setupUI hides the form and calls playStep(0). Each step reveals and highlights some
 * fields, then calls showNovaMessage, which plays a voice clip and types the step's text. When the
 * clip finishes, the next step is posted on the main-thread handler, so the chain moves from 0 to
 * 6 only through audio completion. The skip button and destroy break the chain by releasing the
 * player and clearing every queued handler callback. Input listeners are attached only by
 * enableUserControls, which runs at the end of step 6 or on skip.
 */
package com.belvenix.mobile.gui.auth

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ScrollView
import android.widget.TextView

import com.belvenix.mobile.R
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.RegLayoutBinding
import com.belvenix.mobile.gui.NativeGui

/**
 * The four boolean constructor flags are passed through to NativeGui unchanged.
 */
class Registration : NativeGui<RegLayoutBinding>(RegLayoutBinding::class, false, false, true, true) {

    /**
     * Gender code sent to native code: 0 means none chosen yet, 1 is set by boyButton and 2 by
     * girlButton.
     */
    private var chooseSex = 0
    private var tutorialStep = 0
    /**
     * At most one view is highlighted at a time. This pulse animator and that view are set
     * together in highlightUI and cleared together in clearHighlight.
     */
    private var highlightAnim: ValueAnimator? = null
    private var highlightedView: View? = null
    /**
     * The current typing runnable, kept so the next message can cancel it before it starts its
     * own.
     */
    private var typewriter: Runnable? = null
    private val bind = binding
    /**
     * Handler on the main looper, so typing ticks and delayed steps all run on the UI thread. Skip
     * and destroy empty it with removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null whenever no voice line is playing: the completion listener, skip and destroy each null
     * it after releasing it.
     */
    private var mediaPlayer: MediaPlayer? = null

    init {
        // View work must run on the UI thread, so setup is posted there from construction.
        Samp.activity.runOnUiThread { setupUI() }
    }

    private fun setupUI() {
        val anim = AnimationUtils.loadAnimation(Samp.activity, R.anim.fade_in)
        bind.holoGrid.startAnimation(anim)

        // All eight form views start GONE so the tutorial steps can reveal them one by one.
        hideAllUI()
        
        // Stopping and dropping the current player means its completion listener will not move on
        // to the next step, and a next step already posted is dropped too. All form fields are
        // then shown at once instead of one by one.
        bind.skipButton.setOnClickListener {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            handler.removeCallbacksAndMessages(null)
            clearHighlight()
            // Until this call the gender, skin and continue buttons have no listeners, so taps on
            // them during the tutorial do nothing.
            enableUserControls()
            bind.novaContainer.visibility = View.GONE
            showAllMainUI()
        }

        // Starts the chain; each later step is entered only from the previous step's completion
        // callback.
        playStep(0)
    }

    /**
     * Steps outside 0..6 match no branch and do nothing. Each step's callback passes step + 1, so
     * the order is fixed by these lambdas.
     */
    private fun playStep(step: Int) {
        val anim = AnimationUtils.loadAnimation(Samp.activity, R.anim.fade_in)
        tutorialStep = step

        when (step) {
            // Step 0 shows only the message and reveals no form fields.
            0 -> showNovaMessage(
                "\u041f\u0440\u0438\u0432\u0435\u0442! \ud83c\udf1e  \n\u041e\u0433\u043e! \u0422\u044b \u043f\u0440\u0430\u0432\u0434\u0430 \u0437\u0434\u0435\u0441\u044c!  \n\u042f \u0442\u0430\u043a \u0440\u0430\u0434\u0430 \u0442\u0435\u0431\u044f \u0432\u0438\u0434\u0435\u0442\u044c!  \n\u0414\u043e\u0431\u0440\u043e \u043f\u043e\u0436\u0430\u043b\u043e\u0432\u0430\u0442\u044c \u0432 \u043c\u0438\u0440 Gtech Mobile! \ud83d\udcab  \n\n\u041c\u0435\u043d\u044f \u0437\u043e\u0432\u0443\u0442 \u041d\u043e\u0432\u0430! \u2728  \n\u042f \u0442\u0432\u043e\u0439 \u043d\u0430\u043f\u0430\u0440\u043d\u0438\u043a, \u043f\u043e\u043c\u043e\u0449\u043d\u0438\u043a \u0438 \u043f\u0440\u043e\u0441\u0442\u043e \u0432\u0435\u0441\u0451\u043b\u044b\u0439 \u0431\u043e\u0442,  \n\u043a\u043e\u0442\u043e\u0440\u044b\u0439 \u0431\u0443\u0434\u0435\u0442 \u0440\u044f\u0434\u043e\u043c, \u043f\u043e\u043a\u0430 \u0442\u044b \u0441\u043e\u0437\u0434\u0430\u0451\u0448\u044c \u0441\u0432\u043e\u0435\u0433\u043e \u0433\u0435\u0440\u043e\u044f! \ud83d\ude04",
                R.raw.nova_intro
            ) { playStep(1) }

            1 -> {
                // formContainer was hidden by hideAllUI and is made visible before the email field
                // inside the same step.
                bind.formContainer.visibility = View.VISIBLE
                bind.emailInput.visibility = View.VISIBLE
                bind.emailInput.startAnimation(anim)
                highlightUI(bind.emailInput)

                showNovaMessage(
                    "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u2014 \u0434\u0430\u0432\u0430\u0439 \u0432\u0432\u0435\u0434\u0451\u043c \u0442\u0432\u043e\u0439 e-mail! \ud83d\udc8c  \n\u0422\u0430\u043a \u044f \u0441\u043c\u043e\u0433\u0443 \u0437\u0430\u043f\u043e\u043c\u043d\u0438\u0442\u044c \u0442\u0435\u0431\u044f  \n\u043d\u0435 \u043f\u0440\u043e\u0441\u0442\u043e \u043a\u0430\u043a \u0438\u0433\u0440\u043e\u043a\u0430, \u0430 \u043a\u0430\u043a \u043d\u043e\u0432\u043e\u0433\u043e \u0434\u0440\u0443\u0433\u0430! \ud83d\udc95",
                    R.raw.nova_email
                ) { playStep(2) }
            }

            2 -> {
                // Both password fields appear, but only the first is faded in and highlighted.
                bind.passInput.visibility = View.VISIBLE
                bind.passInput2.visibility = View.VISIBLE
                bind.passInput.startAnimation(anim)
                highlightUI(bind.passInput)

                showNovaMessage(
                    "\u0422\u0435\u043f\u0435\u0440\u044c \u043f\u0440\u0438\u0434\u0443\u043c\u0430\u0439 \u043f\u0430\u0440\u043e\u043b\u044c! \ud83d\udd11  \n\u042d\u0442\u043e \u043a\u0430\u043a \u0442\u0432\u043e\u0439 \u043a\u043b\u044e\u0447 \u2014 \u043d\u0435 \u0442\u043e\u043b\u044c\u043a\u043e \u043e\u0442 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430,  \n\u0430 \u043e\u0442 \u0446\u0435\u043b\u043e\u0433\u043e \u043f\u0440\u0438\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f!  \n\u0422\u043e\u043b\u044c\u043a\u043e \u043d\u0435 \u0442\u0435\u0440\u044f\u0439 \u0435\u0433\u043e, \u043b\u0430\u0434\u043d\u043e?  \n\u042f \u043d\u0435 \u0445\u043e\u0447\u0443, \u0447\u0442\u043e\u0431\u044b \u0442\u044b \u043f\u043e\u0442\u043e\u043c \u043b\u043e\u043c\u0430\u043b \u0433\u043e\u043b\u043e\u0432\u0443! \ud83d\ude05  \n\n\u041e\u0442\u043b\u0438\u0447\u043d\u043e! \u0412\u0441\u0451 \u043f\u043e\u043b\u0443\u0447\u0430\u0435\u0442\u0441\u044f \u043f\u0440\u043e\u0441\u0442\u043e \u0441\u0443\u043f\u0435\u0440!",
                    R.raw.nova_password
                ) { playStep(3) }
            }

            3 -> {
                bind.genderContainer.visibility = View.VISIBLE
                bind.genderContainer.startAnimation(anim)
                highlightUI(bind.genderContainer)

                showNovaMessage(
                    "\u0422\u0435\u043f\u0435\u0440\u044c \u0441\u0430\u043c\u043e\u0435 \u0438\u043d\u0442\u0435\u0440\u0435\u0441\u043d\u043e\u0435\u2026 \u043a\u0442\u043e \u0442\u044b? \ud83d\udcad  \n\n\ud83d\udca0 \u041c\u0443\u0436\u0447\u0438\u043d\u0430 \u2014 \u0443\u0432\u0435\u0440\u0435\u043d\u043d\u044b\u0439, \u0441\u043c\u0435\u043b\u044b\u0439, \u0441 \u0434\u043e\u0431\u0440\u044b\u043c \u0441\u0435\u0440\u0434\u0446\u0435\u043c  \n\u0438 \u043e\u0442\u043b\u0438\u0447\u043d\u044b\u043c \u0447\u0443\u0432\u0441\u0442\u0432\u043e\u043c \u044e\u043c\u043e\u0440\u0430!  \n\ud83d\udca0 \u0418\u043b\u0438 \u0436\u0435\u043d\u0449\u0438\u043d\u0430 \u2014 \u0441\u0438\u043b\u044c\u043d\u0430\u044f, \u0443\u043c\u043d\u0430\u044f \u0438 \u043d\u0435\u043c\u043d\u043e\u0433\u043e  \n\u043e\u043f\u0430\u0441\u043d\u043e \u043e\u0431\u0430\u044f\u0442\u0435\u043b\u044c\u043d\u0430\u044f! \ud83d\ude09  \n\n\u0412\u044b\u0431\u0438\u0440\u0430\u0439 \u0441\u043f\u043e\u043a\u043e\u0439\u043d\u043e. \u041d\u0435 \u0442\u043e\u0440\u043e\u043f\u0438\u0441\u044c.",
                    R.raw.nova_gender
                ) { playStep(4) }
            }

            4 -> {
                // The skin arrows appear without the fade animation, and only the left arrow is
                // highlighted.
                bind.btnSkinLeft.visibility = View.VISIBLE
                bind.btnSkinRight.visibility = View.VISIBLE
                highlightUI(bind.btnSkinLeft)

                showNovaMessage(
                    "\u041f\u043e\u0441\u043c\u043e\u0442\u0440\u0438, \u043a\u0430\u043a \u0442\u0432\u043e\u0439 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u0436 \u043e\u0436\u0438\u0432\u0430\u0435\u0442 \u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435.  \n\u041b\u0438\u0441\u0442\u0430\u0439 \u0441\u0442\u0440\u0435\u043b\u043a\u0430\u043c\u0438 \u2b05\ufe0f\u27a1\ufe0f \u0438 \u043d\u0430\u0439\u0434\u0438 \u0442\u043e\u0442 \u043e\u0431\u0440\u0430\u0437,  \n\u043f\u0440\u0438 \u0432\u0438\u0434\u0435 \u043a\u043e\u0442\u043e\u0440\u043e\u0433\u043e \u0437\u0430\u0445\u043e\u0447\u0435\u0442\u0441\u044f \u0441\u043a\u0430\u0437\u0430\u0442\u044c:  \n\u201c\u0412\u043e\u0442 \u043e\u043d! \u042d\u0442\u043e \u044f!\u201d \ud83d\ude04  \n\n\u0425\u0430! \u0417\u0434\u043e\u0440\u043e\u0432\u043e \u043f\u043e\u043b\u0443\u0447\u0430\u0435\u0442\u0441\u044f, \u043f\u0440\u0430\u0432\u0434\u0430?  \n\u0422\u044b \u0443\u0436\u0435 \u043f\u043e\u0447\u0442\u0438 \u0433\u043e\u0442\u043e\u0432!",
                    R.raw.nova_skin_select
                ) { playStep(5) }
            }

            5 -> {
                bind.btnContinue.visibility = View.VISIBLE
                bind.btnContinue.startAnimation(anim)
                highlightUI(bind.btnContinue)

                showNovaMessage(
                    "\u041a\u043e\u0433\u0434\u0430 \u043f\u043e\u0447\u0443\u0432\u0441\u0442\u0432\u0443\u0435\u0448\u044c, \u0447\u0442\u043e \u0432\u0441\u0451 \u0441\u043e\u0432\u043f\u0430\u043b\u043e \u2014  \n\u043d\u0430\u0436\u043c\u0438 \u201c\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c\u201d.  \n\n\u0418 \u0442\u043e\u0433\u0434\u0430 \u043d\u0430\u0447\u043d\u0451\u0442\u0441\u044f \u0442\u0432\u043e\u044f \u0438\u0441\u0442\u043e\u0440\u0438\u044f. \u2728",
                    R.raw.nova_confirm
                ) { playStep(6) }
            }

            6 -> {
                // The last highlight is removed, so no field pulses during the closing message.
                clearHighlight()
                // An unchosen value of 0 is sent as 1. This means the later continue check
                // chooseSex != 0 passes even if no gender button is ever tapped.
                if (chooseSex == 0) chooseSex = 1
                onRegisterMaleSend(chooseSex)
                showNovaMessage(
                    "\u0414\u043e\u0431\u0440\u043e \u043f\u043e\u0436\u0430\u043b\u043e\u0432\u0430\u0442\u044c \u0432 Gtech Mobile! \ud83c\udf0d  \n\u0417\u0434\u0435\u0441\u044c \u0432\u0441\u0451 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u2014  \n\u043d\u043e\u0432\u044b\u0435 \u0434\u0440\u0443\u0437\u044c\u044f, \u0432\u0435\u0441\u0451\u043b\u044b\u0435 \u043f\u0440\u0438\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0438 \u0442\u044b\u0441\u044f\u0447\u0438 \u0438\u0441\u0442\u043e\u0440\u0438\u0439,  \n\u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u0436\u0434\u0443\u0442 \u0438\u043c\u0435\u043d\u043d\u043e \u0442\u0435\u0431\u044f! \ud83d\udcab  \n\n\u0418\u043d\u043e\u0433\u0434\u0430 \u0442\u0443\u0442 \u0431\u044b\u0432\u0430\u0435\u0442 \u0441\u043b\u043e\u0436\u043d\u043e,  \n\u043d\u043e \u044d\u0442\u043e \u0436\u0435 \u0447\u0430\u0441\u0442\u044c \u0432\u0435\u0441\u0435\u043b\u044c\u044f, \u043f\u0440\u0430\u0432\u0434\u0430? \ud83d\ude1c  \n\u0411\u0435\u0437 \u043f\u0440\u0438\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0439 \u043d\u0435 \u0431\u044b\u0432\u0430\u0435\u0442 \u0433\u0435\u0440\u043e\u0435\u0432!  \n\n\u0410 \u044f \u0431\u0443\u0434\u0443 \u0440\u044f\u0434\u043e\u043c \u2014 \u043f\u043e\u0434\u0441\u043a\u0430\u0436\u0443, \u043f\u043e\u0434\u0431\u043e\u0434\u0440\u044e \u0438\u2026  \n\u043c\u043e\u0436\u0435\u0442, \u043d\u0435\u043c\u043d\u043e\u0433\u043e \u043f\u043e\u0434\u0448\u0443\u0447\u0443 \ud83d\ude04",
                    R.raw.nova_outro
                ) {
                    // This is the only step whose callback does not call playStep. The chain ends
                    // here with Nova faded out and the inputs live.
                    hideNovaSmooth()
                    enableUserControls()
                }
            }
        }
    }

    /**
     * Audio and typing run independently, and only the audio's completion advances the tutorial.
     * For example, a 200-character text takes 201 ticks of 25 ms, about 5 s, whatever the clip
     * length.
     */
    private fun showNovaMessage(text: String, soundResId: Int, onSpeakFinished: () -> Unit) {
        val nova = bind.novaContainer
        val novaTextView = bind.novaText
        val novaScroll = bind.novaScroll

        // Releasing the previous player stops any earlier line from overlapping this one.
        mediaPlayer?.release()
        // MediaPlayer.create returns null on failure. In that case the ?. calls below do nothing,
        // no completion listener is set, and no next step is ever posted.
        mediaPlayer = MediaPlayer.create(Samp.activity, soundResId)
        mediaPlayer?.setVolume(0.9f, 0.9f)
        mediaPlayer?.start()

        // The fade-in runs only when the container is not already showing. Consecutive messages
        // reuse it without flicker.
        if (nova.visibility != View.VISIBLE) {
            val anim = AnimationUtils.loadAnimation(Samp.activity, R.anim.fade_in)
            nova.startAnimation(anim)
            nova.visibility = View.VISIBLE
        }

        typewriterEffect(novaTextView, novaScroll, text, 25)

        // The next step starts shortly after the voice line has finished
        mediaPlayer?.setOnCompletionListener {
            // The player is released and nulled here so skip or destroy do not release it a second
            // time.
            it.release()
            mediaPlayer = null
            handler.postDelayed({ onSpeakFinished() }, 800)
        }
    }

    private fun highlightUI(targetView: View) {
        clearHighlight()
        // The target is raised first and the Nova container after it, so the speech bubble stays
        // above the highlighted field.
        targetView.bringToFront()
        bind.novaContainer.bringToFront()

        // Both colours share the RGB 14E5FF in #AARRGGBB form. The tint pulses from alpha 0x00
        // (invisible) to 0x66 (102 of 255, about 40%) and back, forever.
        val fromColor = Color.parseColor("#0014E5FF")
        val toColor = Color.parseColor("#6614E5FF")

        val anim = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                val color = it.animatedValue as Int
                // The animated colour is applied as a background tint, which clearHighlight later
                // resets to null.
                targetView.backgroundTintList =
                    ColorStateList.valueOf(color)
            }
        }
        anim.start()
        highlightAnim = anim
        highlightedView = targetView
        // The 5% enlargement is undone by clearHighlight scaling back to 1 over the same 300 ms.
        targetView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).start()
    }

    private fun clearHighlight() {
        // Cancel stops the pulse where it is, leaving its last tint on the view until the reset
        // below.
        highlightAnim?.cancel()
        // The tint and the enlarged scale go with the pulse.
        highlightedView?.let {
            it.backgroundTintList = null
            it.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
        }
        highlightedView = null
    }

    private fun hideAllUI() {
        // This list must stay the same as the one in showAllMainUI, or skip would leave a view
        // hidden. novaContainer is handled separately.
        listOf(
            bind.formContainer,
            bind.emailInput,
            bind.passInput,
            bind.passInput2,
            bind.genderContainer,
            bind.btnContinue,
            bind.btnSkinLeft,
            bind.btnSkinRight
        ).forEach { it.visibility = View.GONE }
    }

    private fun showAllMainUI() {
        // The same eight views as hideAllUI, all made visible at once by skip.
        listOf(
            bind.formContainer,
            bind.emailInput,
            bind.passInput,
            bind.passInput2,
            bind.genderContainer,
            bind.btnContinue,
            bind.btnSkinLeft,
            bind.btnSkinRight
        ).forEach { it.visibility = View.VISIBLE }
    }

    private fun hideNovaSmooth() {
        bind.novaContainer.animate()
            .alpha(0f)
            .setDuration(600)
            .withEndAction {
                bind.novaContainer.visibility = View.GONE
                // Alpha is restored after hiding. Otherwise a later showNovaMessage would make the
                // container VISIBLE but fully transparent.
                bind.novaContainer.alpha = 1f
            }
            .start()
    }

    // Reveals the text one character at a time, keeping the last line scrolled into view
    private fun typewriterEffect(textView: TextView, scrollView: ScrollView, fullText: String, delay: Long) {
        // A line still typing stops, so two runnables never write into the same view.
        typewriter?.let { handler.removeCallbacks(it) }
        // Typing restarts from empty text even if the previous message was cut off mid-line.
        textView.text = ""
        var index = 0
        val runnable = object : Runnable {
            override fun run() {
                // index runs from 0 to the text length inclusive, so there are length + 1 ticks.
                // For "Hi" the text goes "", "H", "Hi", then the runnable stops posting itself.
                if (index <= fullText.length) {
                    textView.text = fullText.substring(0, index)
                    index++
                    scrollView.post { scrollView.smoothScrollTo(0, textView.bottom) }
                    handler.postDelayed(this, delay)
                }
            }
        }
        // Stored before posting so a call made while this one types can find and cancel it.
        typewriter = runnable
        handler.post(runnable)
    }

    private fun enableUserControls() {
        // Skin arrows only notify native code; no skin state is kept on this side.
        bind.btnSkinLeft.setOnClickListener { onRegisterSkinBackClick() }
        bind.btnSkinRight.setOnClickListener { onRegisterSkinNextClick() }

        bind.boyButton.setOnClickListener {
            chooseSex = 1
            setGenderHighlight(true)
            // Each gender tap sends the code at once, and the button colours change to match.
            onRegisterMaleSend(chooseSex)
        }
        bind.girlButton.setOnClickListener {
            chooseSex = 2
            setGenderHighlight(false)
            onRegisterMaleSend(chooseSex)
        }

        bind.btnContinue.setOnClickListener {
            val pass = bind.passInput.text.toString()
            val pass2 = bind.passInput2.text.toString()
            val mail = bind.emailInput.text.toString()
            // Registration is sent only if the password has at least 6 characters, both password
            // fields match and a gender code is set. For example, "abc123" twice passes and
            // "abc12" does not. The email is passed unchecked, and a failed check does nothing and
            // shows no message.
            if (pass.length > 5 && pass == pass2 && chooseSex != 0) {
                onRegisterClick(pass, mail, chooseSex)
            }
        }
    }

    private fun setGenderHighlight(isMale: Boolean) {
        // Opaque 6-digit colours: the chosen button gets the cyan and the other the dark grey, so
        // exactly one looks selected.
        val blue = Color.parseColor("#14E5FF")
        val dark = Color.parseColor("#1A1A1A")
        if (isMale) {
            bind.boyButton.setBackgroundColor(blue)
            bind.girlButton.setBackgroundColor(dark)
        } else {
            bind.girlButton.setBackgroundColor(blue)
            bind.boyButton.setBackgroundColor(dark)
        }
    }

    override fun destroy() {
        // Closing stops the voice line and the queued steps, then fades the root out over 200 ms
        // and sets it GONE.
        Samp.activity.runOnUiThread {
            // Release is called without stop. Clearing the handler afterwards drops any next step
            // already queued by the completion listener.
            mediaPlayer?.release()
            mediaPlayer = null
            handler.removeCallbacksAndMessages(null)
            clearHighlight()
            bind.root.animate().alpha(0f).setDuration(200).withEndAction {
                bind.root.visibility = View.GONE
            }.start()
        }
    }

    /**
     * Packets of every type are ignored by this screen.
     */
    override fun receivePacket(type: Int, data: String) = Unit

    /**
     * The four external functions are implemented in native code. This one receives the gender
     * code 1 or 2, both from the gender buttons and from step 6.
     */
    external fun onRegisterMaleSend(sex: Int)
    external fun onRegisterSkinNextClick()
    external fun onRegisterSkinBackClick()
    /**
     * Receives the password, email and gender code only after the checks in the continue listener
     * pass.
     */
    external fun onRegisterClick(pass: String, mail: String, sex: Int)
}

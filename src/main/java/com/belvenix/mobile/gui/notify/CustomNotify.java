/*
 * Shows one tappable banner at the bottom centre of the activity's ui_layout and reports taps to
 * native code with the npc and action ids from the latest show. All state is static and shared,
 * and show and hide run their work on the UI thread. show builds the banner lazily through ensure,
 * sets the text, slides and fades it in over 260 ms, starts an endless pulse when that ends, and
 * plays a sound. hide cancels whatever is running and slides the banner back out over 200 ms
 * before setting it to GONE.
 */
package com.belvenix.mobile.gui.notify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.SoundPool;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;

public class CustomNotify {

    /**
     * These views belong to the activity they were inflated in; ensure compares the activity to
     * decide whether to rebuild them.
     */
    private static View rootView;
    private static TextView tvText;
    private static ImageView ivIcon;

    /**
     * Stays 0 while no sound has been loaded, and show skips playback in that case.
     */
    private static int soundId = 0;

    private static ObjectAnimator pulseScaleX;
    private static ObjectAnimator pulseScaleY;
    /**
     * Keeps startPulse from restarting the animators when it is called again while they are
     * already running.
     */
    private static boolean pulseRunning = false;

    /**
     * Ids from the latest show; a tap always reports these, and both are 0 before any show.
     */
    private static int lastNpcId = 0;
    private static int lastActionId = 0;

    private static native void nativeInit();

    private static native void nativeOnClick(int npcId, int actionId);

    public static void init() {
        // Any Throwable, such as a failed native link, is swallowed, so init never throws.
        try { nativeInit(); } catch (Throwable ignored) {}
    }

    private static void ensure(Activity act) {
        // The banner is created once per activity; a re-created activity gets a new one. Without
        // ui_layout, rootView stays null, show() does nothing, and the next call tries again.
        if (rootView != null && rootView.getContext() == act) return;
        // Stops the pulse on the previous banner before its reference is dropped.
        stopPulse();
        rootView = null;

        FrameLayout uiLayout = act.findViewById(R.id.ui_layout);
        if (uiLayout == null) return;

        // The parent is passed only to resolve layout attributes; the view is attached below with
        // its own params.
        rootView = LayoutInflater.from(act).inflate(R.layout.view_custom_notify, uiLayout, false);
        tvText = rootView.findViewById(R.id.message);
        ivIcon = rootView.findViewById(R.id.icon);

        rootView.setClickable(true);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.bringToFront();
        ViewCompat.setTranslationZ(rootView, 1000f);

        // Reports a click only on ACTION_UP but consumes every event. It is set on the text and
        // icon as well, so taps on them count the same way.
        View.OnTouchListener tapListener = (v, ev) -> {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                nativeOnClick(lastNpcId, lastActionId);
                v.performClick();
            }
            return true;
        };

        rootView.setOnTouchListener(tapListener);
        if (tvText != null) tvText.setOnTouchListener(tapListener);
        if (ivIcon != null) ivIcon.setOnTouchListener(tapListener);

        // Starts in the same pose the hide animation ends in: transparent, 220px lower and at 98%
        // scale.
        rootView.setAlpha(0f);
        rootView.setTranslationY(220f);
        rootView.setScaleX(0.98f);
        rootView.setScaleY(0.98f);
        rootView.setVisibility(View.GONE);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin = dp(act, 18);

        uiLayout.addView(rootView, lp);

        SoundPool sp = Samp.soundPool;
        if (sp != null) {
            soundId = sp.load(act, R.raw.uved, 1);
            // Loading is asynchronous, so the show that loaded the sound plays it once it is ready.
            sp.setOnLoadCompleteListener((pool, id, status) -> {
                // Status 0 means the sample loaded successfully. The listener is set on the shared
                // pool each time ensure builds a banner.
                if (status == 0) pool.play(id, 1f, 1f, 1, 0, 1f);
            });
        }

        // Endless pulse: scale up by 3% and back
        pulseScaleX = ObjectAnimator.ofFloat(rootView, View.SCALE_X, 1.0f, 1.03f, 1.0f);
        // Each cycle takes 850 ms and repeats forever. startPulse starts both axes together so
        // they stay in step.
        pulseScaleX.setDuration(850);
        pulseScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        pulseScaleX.setInterpolator(new AccelerateDecelerateInterpolator());

        pulseScaleY = ObjectAnimator.ofFloat(rootView, View.SCALE_Y, 1.0f, 1.03f, 1.0f);
        pulseScaleY.setDuration(850);
        pulseScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        pulseScaleY.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Rounds to the nearest pixel, for example 18dp at density 2.625 gives 47.25 + 0.5, which
     * becomes 47.
     */
    private static int dp(Activity a, int v) {
        float d = a.getResources().getDisplayMetrics().density;
        return (int)(v * d + 0.5f);
    }

    private static void startPulse() {
        if (rootView == null) return;
        if (pulseRunning) return;
        pulseRunning = true;
        pulseScaleX.start();
        pulseScaleY.start();
    }

    private static void stopPulse() {
        pulseRunning = false;
        if (pulseScaleX != null) pulseScaleX.cancel();
        if (pulseScaleY != null) pulseScaleY.cancel();
    }

    public static void show(String text, int npcId, int actionId) {
        Activity act = Samp.getActivity();
        if (act == null) return;

        act.runOnUiThread(() -> {
            ensure(act);
            if (rootView == null) return;

            lastNpcId = npcId;
            lastActionId = actionId;

            // A null text is shown as an empty string.
            if (tvText != null) tvText.setText(text == null ? "" : text);

            // The listener is removed before cancelling, so a pending hide's onAnimationEnd cannot
            // set GONE after this show.
            rootView.animate().setListener(null);
            rootView.animate().cancel();
            rootView.clearAnimation();
            stopPulse();

            rootView.setVisibility(View.VISIBLE);
            rootView.bringToFront();
            ViewCompat.setTranslationZ(rootView, 1000f);

            // Resetting to the start pose makes every show replay the full entrance, even if the
            // banner is already visible.
            rootView.setAlpha(0f);
            rootView.setTranslationY(220f);
            rootView.setScaleX(0.98f);
            rootView.setScaleY(0.98f);

            // The pulse starts only when this entrance finishes; if the animation is cancelled
            // first, withEndAction does not run.
            rootView.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(260)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(CustomNotify::startPulse)
                    .start();

            SoundPool sp = Samp.soundPool;
            // Plays on every show once a sound id is set; a sound that is still loading is handled
            // by the load listener.
            if (sp != null && soundId != 0) {
                sp.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        });
    }

    public static void hide() {
        Activity act = Samp.getActivity();
        if (act == null) return;

        act.runOnUiThread(() -> {
            // A hide before the banner has been built does nothing.
            if (rootView == null) return;

            rootView.animate().setListener(null);
            rootView.animate().cancel();
            rootView.clearAnimation();
            stopPulse();

            // Returns to the hidden pose; the view is set to GONE only when this exit animation
            // ends.
            rootView.animate()
                    .alpha(0f)
                    .translationY(220f)
                    .scaleX(0.98f)
                    .scaleY(0.98f)
                    .setDuration(200)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            if (rootView != null) rootView.setVisibility(View.GONE);
                        }
                    })
                    .start();
        });
    }
}

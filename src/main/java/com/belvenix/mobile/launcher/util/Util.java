/*
 * Switches a launcher view between VISIBLE and GONE, either at once or with a 200 ms alpha fade
 * run by the view's property animator.
 */
package com.belvenix.mobile.launcher.util;

import android.view.View;

/**
 * Show and hide helpers for launcher layouts. Animated calls fade over 200 ms; the others change
 * visibility at once.
 */
public class Util {
    private static final long FADE_MS = 200L;

    /**
     * Hidden layouts are GONE. An animated hide fades the alpha to 0 first and sets GONE at the
     * end, then restores the alpha so a later plain show is fully visible.
     */
    public static void HideLayout(View view, boolean animated) {
        // Cancelling first stops an earlier fade midway. A cancelled fade does not run its end
        // action, so an old hide's GONE cannot land after a later show.
        view.animate().cancel();
        if (animated) {
            view.animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }).start();
        } else {
            // A plain hide leaves alpha as it is; a plain show later sets it back to 1.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * An animated show starts from alpha 0 and fades in; a plain one sets VISIBLE at full alpha.
     */
    public static void ShowLayout(View view, boolean animated) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (animated) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(FADE_MS).start();
        } else {
            view.setAlpha(1f);
        }
    }
}

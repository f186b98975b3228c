/*
 * Shows a mining status badge with ore and ingot counts near the top right of the back UI layout,
 * and slides it in and out with a hand-made frame animation. The constructor inflates and attaches
 * the view, hides it, installs a layout listener that keeps it 28dp below the menu or inventory
 * button, and then calls nativeInit. update hops onto the UI thread, refreshes the texts and
 * compares the requested visibility with wasVisible to choose a show or hide animation.
 * alignedOnce records whether the right-edge translation is current; both a margin change and a
 * hide clear it, so the next visible update aligns again.
 */
package com.belvenix.mobile.gui.miner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;

public class MinerIndicatorManager {
    private Activity activity;
    private ViewGroup root;
    private View indicatorRoot;
    private TextView status, ore, ingot;

    /**
     * Set after alignToRightEdgeExact has run. It is cleared when the top margin changes or the
     * indicator hides, because the hide animation resets translationX to 0.
     */
    private boolean alignedOnce = false;
    /**
     * Records whether the last update showed the indicator, so slide animations play only on a
     * change of visibility and not on every count update.
     */
    private boolean wasVisible = false;

    /**
     * Runs the manual animation frames on the main thread; animRunnable holds the pending frame so
     * it can be cancelled.
     */
    private final Handler animHandler = new Handler(Looper.getMainLooper());
    private Runnable animRunnable = null;

    private native void nativeInit();

    public MinerIndicatorManager(Activity activity) {
        this.activity = activity;

        // Inflated with no parent; the layout params come from the FrameLayout.LayoutParams built
        // below.
        root = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.hud_miner_indicator, null, false);

        FrameLayout back = Samp.getInstance().getBackUILayout();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.TOP | Gravity.END;
        // Starting position only; the global layout listener replaces this top margin once a menu
        // or inventory button is found.
        lp.topMargin = dp(110);
        lp.rightMargin = 0;
        back.addView(root, lp);

        indicatorRoot = root.findViewById(R.id.miner_indicator_root);
        if (indicatorRoot != null) {
            // Kept GONE until the first visible update, at a fixed 0.85 scale. update applies the
            // same scale if the view is first found there.
            indicatorRoot.setVisibility(View.GONE);
            indicatorRoot.setScaleX(0.85f);
            indicatorRoot.setScaleY(0.85f);
        }

        status = root.findViewById(R.id.miner_indicator_status);
        ore = root.findViewById(R.id.miner_indicator_ore);
        ingot = root.findViewById(R.id.miner_indicator_ingot);

        setupAutoPositionUnderButtons();
        nativeInit();
    }

    private void setupAutoPositionUnderButtons() {
        // The listener stays registered, so it runs on every global layout pass of the back
        // layout.
        final ViewTreeObserver vto = Samp.getInstance().getBackUILayout().getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View menuBtn = findAnyView("menuBtn", "menu_btn", "menu");
                View invBtn = findAnyView("inventoryBtn", "inventory_btn", "invBtn", "inv_btn");
                // If neither button can be found, the current margin is left unchanged.
                if (menuBtn == null && invBtn == null) return;

                int bottom = 0;
                if (menuBtn != null) bottom = Math.max(bottom, getBottomOnScreen(menuBtn));
                if (invBtn != null) bottom = Math.max(bottom, getBottomOnScreen(invBtn));

                // Example: the menu bottom is 300px and the inventory bottom is 320px; at density
                // 2 the max is 320, plus 56, giving a top margin of 376.
                int desiredTop = bottom + dp(28);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
                // Only a changed value is applied, because setLayoutParams triggers another layout
                // pass and would otherwise call this listener again endlessly.
                if (lp != null && lp.topMargin != desiredTop) {
                    lp.gravity = Gravity.TOP | Gravity.END;
                    lp.topMargin = desiredTop;
                    lp.rightMargin = 0;
                    root.setLayoutParams(lp);
                    alignedOnce = false;
                }
            }
        });
    }

    /**
     * Each name is resolved at runtime as an id resource in the app package. getIdentifier returns
     * 0 for unknown names, and the first name that resolves to a view in the activity wins.
     */
    private View findAnyView(String... names) {
        for (String n : names) {
            int id = activity.getResources().getIdentifier(n, "id", activity.getPackageName());
            if (id != 0) {
                View v = activity.findViewById(id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Returns the screen y of the view's bottom edge, for example a top of 40 and a height of 96
     * give 136.
     */
    private int getBottomOnScreen(View v) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        return loc[1] + v.getHeight();
    }

    // Shifts the indicator so its right edge matches the right edge of the back UI layout.
    private void alignToRightEdgeExact() {
        if (indicatorRoot == null) return;
        View parent = Samp.getInstance().getBackUILayout();
        if (parent == null) return;

        int[] p = new int[2], c = new int[2];
        parent.getLocationOnScreen(p);
        indicatorRoot.getLocationOnScreen(c);

        // Example: parent at x 0 with width 1080 gives 1080. A child at x 900 with width 200
        // scaled by 0.85 (170) gives 1070, so dx is 10.
        int parentRight = p[0] + parent.getWidth();
        // The screen location already reflects the scale, so the scaled width gives the right edge.
        int childRight = c[0] + Math.round(indicatorRoot.getWidth() * indicatorRoot.getScaleX());
        int dx = parentRight - childRight;

        // Added to the current translation, since the measured screen position already includes
        // it.
        indicatorRoot.setTranslationX(indicatorRoot.getTranslationX() + dx);
        alignedOnce = true;
    }

    private void cancelManualAnim() {
        if (animRunnable != null) {
            animHandler.removeCallbacks(animRunnable);
            animRunnable = null;
        }
    }

    // Frame-by-frame translation/alpha animation with quadratic ease-out.
    private void manualAnimate(float fromX, float toX, float fromA, float toA, long durMs, Runnable onEnd) {
        if (indicatorRoot == null) return;
        // Only one animation runs at a time; starting a new one drops the old one, including its
        // onEnd.
        cancelManualAnim();
        final long start = SystemClock.uptimeMillis();
        indicatorRoot.setTranslationX(fromX);
        indicatorRoot.setAlpha(fromA);

        animRunnable = new Runnable() {
            @Override
            public void run() {
                if (indicatorRoot == null) return;
                // Progress is elapsed time over duration, clamped to 1 so the last frame lands
                // exactly on the target values.
                float t = (float) (SystemClock.uptimeMillis() - start) / (float) durMs;
                if (t > 1f) t = 1f;
                // Ease-out curve 1-(1-t)^2: at t = 0.5, k = 0.75, so three quarters of the
                // distance is covered halfway through the time.
                float k = 1f - (1f - t) * (1f - t);
                float x = fromX + (toX - fromX) * k;
                float a = fromA + (toA - fromA) * k;
                indicatorRoot.setTranslationX(x);
                indicatorRoot.setAlpha(a);
                if (t < 1f) {
                    // About 16 ms per frame, roughly 60 frames per second.
                    animHandler.postDelayed(this, 16);
                } else {
                    animRunnable = null;
                    if (onEnd != null) onEnd.run();
                }
            }
        };
        animHandler.post(animRunnable);
    }

    private void playShowAnimFromRight() {
        if (indicatorRoot == null) return;
        float offX = dp(46);
        // Slides in to the aligned translation, not to 0, so the alignment is kept.
        float baseX = indicatorRoot.getTranslationX();
        manualAnimate(baseX + offX, baseX, 0f, 1f, 220, null);
    }

    private void playHideAnimToRight() {
        if (indicatorRoot == null) return;
        float offX = dp(36);
        float baseX = indicatorRoot.getTranslationX();
        // After fading out, the view is set to GONE and its alpha and translation are reset, so
        // the next show starts from a neutral state.
        manualAnimate(baseX, baseX + offX, 1f, 0f, 150, () -> {
            indicatorRoot.setVisibility(View.GONE);
            indicatorRoot.setAlpha(1f);
            indicatorRoot.setTranslationX(0f);
        });
    }

    public void update(final boolean visible, final boolean inWork, final int oreCount, final int ingotCount) {
        if (activity == null || root == null) return;

        activity.runOnUiThread(() -> {
            // Retries the lookup in case the root view was missing when the constructor ran.
            if (indicatorRoot == null) {
                indicatorRoot = root.findViewById(R.id.miner_indicator_root);
                if (indicatorRoot == null) return;
                indicatorRoot.setScaleX(0.85f);
                indicatorRoot.setScaleY(0.85f);
            }

            if (!visible) {
                // Stops any running show animation, so the hide starts from the current
                // translation.
                cancelManualAnim();
                if (wasVisible) {
                    playHideAnimToRight();
                } else {
                    // The indicator was never shown, so it is hidden at once without an animation.
                    indicatorRoot.setVisibility(View.GONE);
                }
                wasVisible = false;
                alignedOnce = false;
                return;
            }

            // Made VISIBLE before the post below, so the view is laid out and has a real width
            // when the post runs.
            indicatorRoot.setVisibility(View.VISIBLE);

            if (status != null) {
                if (inWork) {
                    status.setText("В РАБОТЕ");
                    status.setBackgroundResource(R.drawable.bg_miner_badge_work);
                    // White text for the working state; the inactive state uses alpha 0xBF, about
                    // 75% opacity.
                    status.setTextColor(0xFFFFFFFF);
                } else {
                    status.setText("НЕ АКТИВЕН");
                    status.setBackgroundResource(R.drawable.bg_miner_badge);
                    status.setTextColor(0xBFFFFFFF);
                }
            }
            if (ore != null) ore.setText(String.valueOf(oreCount));
            if (ingot != null) ingot.setText(String.valueOf(ingotCount));

            // Posting waits for layout so getWidth is measured. A pivot at the top right makes the
            // 0.85 scale shrink toward that corner.
            indicatorRoot.post(() -> {
                indicatorRoot.setPivotX(indicatorRoot.getWidth());
                indicatorRoot.setPivotY(0f);

                if (!alignedOnce) alignToRightEdgeExact();
                // The show animation plays only on a hidden-to-visible change; later updates only
                // refresh the texts.
                if (!wasVisible) playShowAnimFromRight();
                wasVisible = true;
            });
        });
    }

    /**
     * Converts dp to pixels with truncation, for example 28dp at density 2.625 gives 73.5, which
     * becomes 73.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                activity.getResources().getDisplayMetrics());
    }
}

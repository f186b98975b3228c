/*
 * Shows one modal dialog over the activity's ui_layout container and reports which of its two
 * buttons was pressed to native code. show() and hide() move onto the UI thread. show() builds the
 * view on first use through ensure(), fills in the texts and animates the view in, and hide()
 * animates it out. The views and the current dialog id live in static fields shared by every call,
 * so only one dialog exists at a time. The id given to show() is kept until the hide animation
 * ends, so a button press reports that id and then starts hide(). Samp.setCustomDialogUiHidden is
 * set to true when show() runs and back to false when the hide animation ends.
 */
package com.belvenix.mobile.gui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;

public class GtaDialog {

    /**
     * Static fields, replaced by ensure() whenever the activity instance changes.
     */
    private static View rootView;
    private static View dialogPanel;
    private static TextView tvTitle;
    private static TextView tvText;
    private static TextView btnLeft;
    private static TextView btnRight;

    // чтобы знать, на какой диалог пришёл клик
    private static int lastDialogId = 0;

    public static void init() {
        // Any Throwable is swallowed, such as an UnsatisfiedLinkError when the native method is
        // not linked, so startup continues without native setup.
        try { nativeInit(); } catch (Throwable ignored) {}
    }

    private static native void nativeInit();
    private static native void nativeOnButton(int dialogId, int button);

    private static int dp(Activity a, int v) {
        // Converts dp to pixels, rounding to nearest: at density 2.75, 220 dp gives 605 + 0.5 =
        // 605.5, which truncates to 605.
        return (int) (v * a.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static boolean isPointInsideView(View v, float x, float y) {
        // A null view is never hit, so panel children that are missing from the layout just count
        // as outside.
        if (v == null) return false;

        int[] loc = new int[2];
        // Screen coordinates match the getRawX/getRawY values the root listener passes in, and
        // edges count as inside.
        v.getLocationOnScreen(loc);

        int left = loc[0];
        int top = loc[1];
        int right = left + v.getWidth();
        int bottom = top + v.getHeight();

        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * Inflates once per activity and reuses the view afterwards; a re-created activity gets a new
     * one. If ui_layout is absent, rootView stays null, show() does nothing, and the next show()
     * tries again.
     */
    private static void ensure(Activity a) {
        if (rootView != null && rootView.getContext() == a) return;
        // Clearing first means a failed lookup below leaves no view from an earlier activity for
        // show() to use.
        rootView = null;

        FrameLayout content = a.findViewById(R.id.ui_layout);
        if (content == null) return;

        // attachToRoot is false, so the view is added once at the end of this method with explicit
        // layout params.
        rootView = LayoutInflater.from(a).inflate(R.layout.ui_gta_dialog, content, false);
        rootView.setTag("gta_dialog_root");
        tvTitle = rootView.findViewById(R.id.gta_dialog_title);
        tvText = rootView.findViewById(R.id.gta_dialog_text);
        btnLeft = rootView.findViewById(R.id.gta_dialog_btn_left);
        btnRight = rootView.findViewById(R.id.gta_dialog_btn_right);
        dialogPanel = rootView.findViewById(R.id.gta_dialog_panel);

        rootView.setClickable(true);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.bringToFront();
        // A high Z keeps the overlay drawn above siblings with lower elevation; show() sets it
        // again each time.
        ViewCompat.setTranslationZ(rootView, 1000f);

        // Only touches that reach the root itself land here, hit-tested against the panel and its
        // parts in raw screen coordinates.
        rootView.setOnTouchListener((v, event) -> {
            final float x = event.getRawX();
            final float y = event.getRawY();

            boolean touchingDialogPanel = isPointInsideView(dialogPanel, x, y);
            boolean touchingDialogText = isPointInsideView(tvText, x, y);
            boolean touchingLeftButton = isPointInsideView(btnLeft, x, y);
            boolean touchingRightButton = isPointInsideView(btnRight, x, y);
            boolean touchingTitle = isPointInsideView(tvTitle, x, y);

            boolean touchingUiDialog =
                    touchingDialogPanel
                            || touchingDialogText
                            || touchingLeftButton
                            || touchingRightButton
                            || touchingTitle;

            // Клик мимо диалога не проходит дальше, но и не закрывает диалог.
            return !touchingUiDialog;
        });

        // Any ACTION_UP counts as a click, even if the finger slid off the button. Returning true
        // skips the button's default touch handling.
        View.OnTouchListener safeButtonTouchListener = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }

            // Тап не передаётся дальше.
            return true;
        };

        btnLeft.setOnTouchListener(safeButtonTouchListener);
        btnRight.setOnTouchListener(safeButtonTouchListener);

        // Кнопки оставляем стабильными:
        // левая всегда 0, правая всегда 1.
        btnLeft.setOnClickListener(v -> {
            // Reads lastDialogId at click time, so the id reported is the one from the latest
            // show().
            nativeOnButton(lastDialogId, 0);
            hide();
        });

        btnRight.setOnClickListener(v -> {
            nativeOnButton(lastDialogId, 1);
            hide();
        });
        // Same values hide() animates to, so the first show() plays the same entrance as later
        // ones.
        rootView.setAlpha(0f);
        rootView.setTranslationY(dp(a, 220));
        rootView.setScaleX(0.98f);
        rootView.setScaleY(0.98f);
        rootView.setVisibility(View.GONE);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        lp.gravity = Gravity.BOTTOM;
        // MATCH_PARENT makes the root cover the whole container, so the root listener sees every
        // touch on it.
        content.addView(rootView, lp);
    }


    public static void show(
            int dialogId,
            String title,
            String text,
            String lBtn,
            String rBtn
    ) {
        Activity a = Samp.getActivity();
        // With no activity the call is dropped, not queued.
        if (a == null) return;

        // View work has to run on the UI thread, so everything below is posted there.
        a.runOnUiThread(() -> {
            ensure(a);
            if (rootView == null) return;

            Samp.setCustomDialogUiHidden(true);

            // Stored before any view changes, so a button pressed after this point reports the new
            // id.
            lastDialogId = dialogId;

            // Null arguments become empty strings here; empty button labels later become "OK".
            String safeTitle = stripSampColors(title);
            String safeText = stripSampColors(text);
            String safeLeft = stripSampColors(lBtn);
            String safeRight = stripSampColors(rBtn);

            if (tvTitle != null) {
                tvTitle.setText(safeTitle);
            }

            if (tvText != null) {
                tvText.setText(safeText);
                setupTextView(tvText);
            }

            if (btnLeft != null) {
                btnLeft.setText(safeButtonText(safeLeft));
                setupButton(btnLeft);
            }

            if (btnRight != null) {
                btnRight.setText(safeButtonText(safeRight));
                setupButton(btnRight);
            }

            // важно: отменяем старые анимации, чтобы не ловить гонки show/hide
            rootView.animate().setListener(null);
            rootView.animate().cancel();
            rootView.clearAnimation();

            rootView.setVisibility(View.VISIBLE);

            // рисуем поверх остальных слоёв
            rootView.bringToFront();
            ViewCompat.setTranslationZ(rootView, 1000f);

            // Resetting to the hidden pose makes an interrupted hide restart from fully hidden
            // instead of jumping.
            rootView.setAlpha(0f);
            rootView.setTranslationY(dp(a, 220));
            rootView.setScaleX(0.98f);
            rootView.setScaleY(0.98f);

            // Slides up from 220 dp below its place while fading and scaling to full size over 220
            // ms.
            rootView.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(220)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        });
    }

    public static void hide() {
        Activity a = Samp.getActivity();
        if (a == null) return;

        a.runOnUiThread(() -> {
            // Nothing to hide if no view was ever built.
            if (rootView == null) return;

            rootView.animate().setListener(null);
            rootView.animate().cancel();
            rootView.clearAnimation();

            // Returns to the pose ensure() starts from, over 170 ms.
            rootView.animate()
                    .alpha(0f)
                    .translationY(dp(a, 220))
                    .scaleX(0.98f)
                    .scaleY(0.98f)
                    .setDuration(170)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            if (rootView != null) rootView.setVisibility(View.GONE);

                            // The id stays valid while the hide animation runs, so a tap in that
                            // window reports the same id again.
                            lastDialogId = 0;

                            Samp.setCustomDialogUiHidden(false);
                        }
                    })
                    .start();
        });
    }

    private static String stripSampColors(String value) {
        if (value == null) return "";

        // Removes bracketed hex color codes of 6 to 8 digits, e.g. "{FF0000}Hi" or "(FF0000AA)Hi"
        // become "Hi".
        value = value.replaceAll("(?i)[\\{\\(][0-9A-F]{6,8}[\\}\\)]", "");
        // Catches codes that have only a closing bracket at a word start: "text FF0000}more"
        // becomes "text more".
        value = value.replaceAll("(?i)\\b[0-9A-F]{6,8}[\\}\\)]", "");

        value = value.replace('\u00A0', ' ');
        // Collapses runs of spaces, tabs and similar whitespace, but not \n, so body text keeps
        // its line breaks.
        value = value.replaceAll("[ \\t\\x0B\\f\\r]+", " ");

        return value.trim();
    }

    private static void setupTextView(TextView tv) {
        if (tv == null) return;

        tv.setSingleLine(false);
        // At most six lines are shown, and with no ellipsis nothing marks where the text was cut.
        tv.setMaxLines(6);
        tv.setEllipsize(null);
    }

    private static String safeButtonText(String value) {
        String s = stripSampColors(value);
        if (s == null) s = "";
        // Блокируем мультистрочные кнопки
        s = s.replace('\n', ' ').replace('\r', ' ');
        // Collapses all whitespace, including the line breaks replaced above, to single spaces.
        s = s.trim().replaceAll("\\s+", " ");
        // Защита от пустого и гигантского текста
        if (s.length() == 0) s = "OK";
        // "Confirm and pay now" is cut to "Confirm and pay " and trimmed to "Confirm and pay".
        if (s.length() > 16) s = s.substring(0, 16).trim(); // кнопка должна быть короткой
        return s;
    }

    private static void setupButton(TextView tv) {
        // Single line with an end ellipsis handles labels that still don't fit in the button after
        // the 16-character cut.
        tv.setAllCaps(false);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER);
        // фиксируем размер текста
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
    }

}

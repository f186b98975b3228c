/*
 * Shows a full-screen card that opens a Telegram bot link when tapped. The link carries a payload
 * built from the player nick, the character slot and device details. The nick comes from the
 * launching intent unless the native client reports one, and the slot is clamped to 1..3 before
 * the payload is assembled and sanitized. All animations run through one frame-callback helper
 * that drives a 0..1 progress value: the enter fade chains into an endless card pulse, and the
 * exit fade stops that pulse and closes the activity without a system transition. The two boolean
 * flags are the state shared between these animation paths.
 */
package com.belvenix.mobile.launcher.telegram;

import android.animation.TimeInterpolator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvenix.mobile.R;

public class TgBindActivity extends AppCompatActivity {

    private View root;
    private View tgCard;

    private View btnBack;
    private TextView tvSubtitle;
    private TextView tvTitle;

    public static final String EXTRA_NICK = "extra_nick";
    public static final String EXTRA_SLOT = "extra_slot";


    /**
     * Set once by the exit animation, so repeated back presses or back-button taps start only one
     * fade-out.
     */
    private boolean exitInProgress = false;
    /**
     * Read only at the start of each pulse cycle, so clearing it lets the cycle in progress finish
     * (up to 1100 ms) and prevents the next one.
     */
    private boolean pulseOn = true;

    private interface FloatUpdate {
        void update(float v); // 0..1
    }

    private interface EndCb {
        void end();
    }

    /**
     * Runs an eased animation on per-frame callbacks, timed from the uptime clock rather than the
     * frame timestamp. Each frame passes the interpolated progress to upd and reposts itself until
     * the elapsed time reaches durMs, then end runs once. Because progress is clamped, the last
     * update always gets exactly 1: with durMs 200, a frame at 230 ms still reports 1.
     */
    private void forcedAnim(long durMs, FloatUpdate upd, EndCb end) {
        final long start = SystemClock.uptimeMillis();
        // A zero or negative duration becomes 1 ms, which keeps the division finite and makes the
        // animation finish on its first frame.
        final long dur = Math.max(1L, durMs);
        final TimeInterpolator interp = new AccelerateDecelerateInterpolator();

        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                long now = SystemClock.uptimeMillis();
                float t = (float) (now - start) / (float) dur;
                t = Math.min(1f, Math.max(0f, t));
                float k = interp.getInterpolation(t);
                if (upd != null) upd.update(k);
                if (t < 1f) Choreographer.getInstance().postFrameCallback(this);
                else if (end != null) end.end();
            }
        });
    }

    private void buttonClick(View v) {
        if (v == null) return;

        try {
            // TEXT_HANDLE_MOVE exists only from API 27, so older devices get keyboard-tap feedback
            // instead. Any failure is swallowed, so the click still animates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                v.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
            } else {
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
        } catch (Throwable ignored) {}

        // clean premium micro-animation
        forcedAnim(90L, f -> {
            // The press shrinks the view to 93% over 90 ms, then a second 120 ms animation grows
            // it back from 0.93 to 1, and the final callback pins the scale at exactly 1.
            float s = 1f - 0.07f * f;
            v.setScaleX(s);
            v.setScaleY(s);
        }, () -> forcedAnim(120L, f -> {
            float s = 0.93f + 0.07f * f;
            v.setScaleX(s);
            v.setScaleY(s);
        }, () -> {
            v.setScaleX(1f);
            v.setScaleY(1f);
        }));
    }

    private void hideSystemUI() {
        try {
            // The insets controller exists from API 30; below that, the visibility flags produce
            // the same immersive mode. The transient behavior lets a swipe show the bars briefly
            // before they hide again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController c = getWindow().getInsetsController();
                if (c != null) {
                    c.hide(WindowInsets.Type.systemBars());
                    c.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                int flags =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        } catch (Throwable ignored) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_auth);

        // The whole content frame is faded, so everything in the layout appears and disappears
        // together.
        root = findViewById(android.R.id.content);
        btnBack = findViewById(R.id.btnBack);
        tgCard = findViewById(R.id.tgCard);

        hideSystemUI();

        if (btnBack != null) {
            btnBack.setOnClickListener(v -> {
                buttonClick(v);
                finishFancy();
            });
        }

        if (tgCard != null) {
            tgCard.setOnClickListener(v -> {
                buttonClick(v);


                // 1) Берём ник и слот из extras (если пришли)
                Intent it = getIntent();
                // A missing extra leaves slot 1. The nick may still come from the native client
                // below.
                String nick = (it != null) ? it.getStringExtra(EXTRA_NICK) : null;
                int slot = (it != null) ? it.getIntExtra(EXTRA_SLOT, 1) : 1;

                // 2) Ник из native (client nick), если задан, имеет приоритет
                String clientNick = "";
                try {
                    // If the native call throws, clientNick stays empty and the nick from the
                    // extras is used.
                    clientNick = nativeGetClientNick();
                } catch (Throwable ignored) {}
                if (!TextUtils.isEmpty(clientNick)) nick = clientNick;

                // With no nick from either source, no link is opened and the toast says the nick
                // is not set.
                if (TextUtils.isEmpty(nick)) {
                    Toast.makeText(this, "Ник не задан", Toast.LENGTH_SHORT).show();
                    return;
                }

                // For example, slot 0 becomes 1 and slot 5 becomes 3. buildBotStartPayload clamps
                // the slot again.
                slot = Math.max(1, Math.min(3, slot)); // защита диапазона
                openTelegramBot(nick, slot);

            });
        }

        // Started from onCreate, before the first frame, so the views are never drawn at full
        // opacity before they fade in.
        runEnterAnim();
    }

    @Override
    protected void onDestroy() {
        // Ends the pulse loop however the activity goes, so no frame keeps it alive.
        pulseOn = false;
        super.onDestroy();
    }

    private void runEnterAnim() {
        // Start state: everything transparent, the card at 96% scale and 26 px lower, the back
        // button 10 px lower. The animation below moves each value to its resting state.
        if (root != null) root.setAlpha(0f);
        if (tgCard != null) {
            tgCard.setAlpha(0f);
            tgCard.setScaleX(0.96f);
            tgCard.setScaleY(0.96f);
            tgCard.setTranslationY(26f);
        }
        if (btnBack != null) {
            btnBack.setAlpha(0f);
            btnBack.setTranslationY(10f);
        }

        forcedAnim(260L, k -> {
            if (root != null) root.setAlpha(k);

            if (tgCard != null) {
                tgCard.setAlpha(k);
                // At k = 0.5 the card is at scale 0.98 and 13 px below its place.
                float s = 0.96f + (1f - 0.96f) * k;
                tgCard.setScaleX(s);
                tgCard.setScaleY(s);
                tgCard.setTranslationY(26f * (1f - k));
            }

            if (btnBack != null) {
                btnBack.setAlpha(k);
                btnBack.setTranslationY(10f * (1f - k));
            }
            // The pulse starts once the card is in, so it does not fight the enter animation.
        }, this::pulseCardLoop);
    }

    private void pulseCardLoop() {
        if (!pulseOn || tgCard == null) return;

        // Restarts itself from the end callback, giving an endless 1100 ms loop until pulseOn is
        // cleared or the card is null.
        forcedAnim(1100L, k -> {
            // sin(kπ) rises from 0 to 1 at mid-cycle and falls back to 0. Scale therefore peaks at
            // 1.018 and alpha at 1, and each cycle ends at scale 1 with alpha near 0.92.
            float wave = (float) Math.sin(k * Math.PI);
            float s = 1f + 0.018f * wave;
            tgCard.setScaleX(s);
            tgCard.setScaleY(s);
            tgCard.setAlpha(0.92f + 0.08f * wave);
        }, this::pulseCardLoop);
    }

    private void finishFancy() {
        if (exitInProgress) return;
        exitInProgress = true;
        pulseOn = false;

        // Fades from the current alpha rather than from 1, because the card may be mid-pulse
        // anywhere between 0.92 and 1. For example, a card at 0.96 reaches 0.48 halfway through.
        float rootA0 = (root != null) ? root.getAlpha() : 1f;
        float cardA0 = (tgCard != null) ? tgCard.getAlpha() : 1f;

        forcedAnim(200L, k -> {
            float ak = 1f - k;

            if (root != null) root.setAlpha(rootA0 * ak);

            if (tgCard != null) {
                tgCard.setAlpha(cardA0 * ak);
                tgCard.setTranslationY(16f * k);
                tgCard.setScaleX(1f - 0.02f * k);
                tgCard.setScaleY(1f - 0.02f * k);
            }
        }, () -> {
            // Setting a zero transition right after finish stops the system window animation from
            // playing on top of the custom fade.
            try { finish(); } catch (Throwable ignored) {}
            overridePendingTransition(0, 0);
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the immediate default finish with the fade-out; the exit flag turns later
        // presses into no-ops.
        finishFancy();
    }

    // --- TG bot open ---

    private static final String TG_BOT_USERNAME = "example_bind_bot";

    private static final String TG_DEEPLINK_BASE = "https://t.me/" + TG_BOT_USERNAME + "?start=";

    /**
     * Открывает Telegram через диплинк:
     * https://t.me/BOT_USERNAME?start=<payload>
     *
     * payload будет вида:
     * bind_s1_nick_d<did>_m<manufacturer_model>_k<sdk>_a<android>
     */
    private void openTelegramBot(String nick, int slot) {
        String payload = buildBotStartPayload(nick, slot);
        // Every part of the payload is already reduced to letters, digits, underscore and hyphen,
        // so encoding leaves the text unchanged.
        String url = TG_DEEPLINK_BASE + Uri.encode(payload);

        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the link open in the handling app's own task. If nothing can handle
            // the link, startActivity throws and the user sees a toast instead.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Не удалось открыть Telegram", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * bind_s{slot}_{nick}_d{deviceId}_m{manufacturer_model}_k{sdk}_a{androidVersion}
     *
     * Ограничиваем только "опасные" символы и длину, чтобы не было проблем в deep link.
     * Если хочешь слать СЫРЬЁ — см. комментарий ниже.
     */
    private String buildBotStartPayload(String nick, int slot) {
        // Each field is sanitized with its own length cap before joining, and the joined text is
        // then cut to 64 characters, so the later fields are the ones lost. With a 24-character
        // nick and a 20-character device id, the text reaches 54 characters before the model. That
        // leaves 8 model characters after "_m" and drops the sdk and release fields.
        String nickSafe = sanitizeStartPart(safeNick(nick), 24);
        String deviceId = sanitizeStartPart(getDeviceIdSafe(), 20);

        // manufacturer + "_" + model
        String man = safeStr(Build.MANUFACTURER);
        String model = safeStr(Build.MODEL);
        // For example, "abc" and "X 10" become "abc_X10", because the space is stripped.
        String manModel = sanitizeStartPart((man + "_" + model), 18);

        String sdk = sanitizeStartPart(String.valueOf(Build.VERSION.SDK_INT), 3);
        // A release such as "8.1.0" loses its dots and becomes "810".
        String android = sanitizeStartPart(safeStr(Build.VERSION.RELEASE), 6);

        // slot: 1..3
        int s = Math.max(1, Math.min(3, slot));

        // s1_nick - d123_m...._k...._a....
        String payload =
                "bind" +
                        "_s" + s +
                        "_" + nickSafe +
                        "_d" + deviceId +
                        "_m" + manModel +
                        "_k" + sdk +
                        "_a" + android;

        // Telegram ограничивает start parameter (1..64 символа)
        if (payload.length() > 64) payload = payload.substring(0, 64);

        return payload;
    }


    /**
     * Falls back to "unknown" when the secure setting is null, empty or unreadable.
     */
    private String getDeviceIdSafe() {
        String id = "";
        try {
            id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {}
        if (TextUtils.isEmpty(id)) id = "unknown";
        return id;
    }

    /**
     * Оставляет только a-zA-Z0-9_-  (чтобы не ломать диплинк)
     * Если тебе реально нужно СЫРЬЁ (кириллица/пробелы/слеши),
     * тогда замени использование на Uri.encode(...) вместо sanitize.
     */
    private String sanitizeStartPart(String s, int maxLen) {
        // For example, "Ab Cd" becomes "AbCd", while a nick made only of Cyrillic letters is
        // stripped entirely.
        String v = safeStr(s).trim();
        // убираем всё подозрительное
        v = v.replaceAll("[^a-zA-Z0-9_-]", "");
        if (v.length() > maxLen) v = v.substring(0, maxLen);
        // A part reduced to nothing is sent as "x", so every field in the payload has at least one
        // character.
        if (TextUtils.isEmpty(v)) v = "x";
        return v;
    }

    private String safeStr(String s) {
        return (s == null) ? "" : s;
    }

    private String safeNick(String s) {
        return (s == null) ? "" : s.trim();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on each resume, for example on return from the opened Telegram link.
        hideSystemUI();
    }

    public static native void nativeSetClientNick(String nick);
    public static native String nativeGetClientNick();

}

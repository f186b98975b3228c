/*
 * Runs a launcher home screen over a host activity and manages three character slots whose nick,
 * skin and bind flags are stored in the "launcher_prefs" SharedPreferences. The selected slot's
 * nick is pushed into an ini file and into the native client, and is read back from the client,
 * which wins when it reports a different real nick. Server calls (online count, player info,
 * access check, character creation) each run on a new thread through httpGet and post their
 * results to the main-thread Handler `ui`, so prefs and views change only on the main thread.
 * Every visual transition goes through forcedAnim, a Choreographer frame loop, so fades, pulses
 * and the online counter all share one easing model. Pressing play runs an access check first:
 * only an allowed answer reaches startConnect, and an answer that asks for binding opens
 * TgBindActivity instead.
 */
package com.belvenix.mobile.launcher;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.belvenix.mobile.R;
import com.belvenix.mobile.launcher.telegram.TgBindActivity;
import com.belvenix.mobile.launcher.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.ini4j.Wini;
import org.json.JSONObject;

/**
 * Must be built on the main thread: the constructor inflates and attaches views, and it starts the
 * online poll on the main-looper Handler; the host later calls show() to redisplay it and
 * releaseSounds() to free audio.
 */
public class MainScreen {

    /**
     * Used for inflation, prefs, toasts, starting activities and window insets; nothing here
     * checks it for null except the dialog and overlay builders.
     */
    private final Activity activity;
    /**
     * Root of the inflated screen; the delete-confirmation overlay is added to it lazily as an
     * extra child.
     */
    public ConstraintLayout mMainLayout;

    /**
     * US symbols with a space as the grouping separator, so 1500000 formats as "1 500 000".
     */
    private final DecimalFormat moneyFmt;

    /**
     * Null until initLauncherUI runs; every slot getter and setter reads it, so none of them may
     * run before that point in the constructor.
     */
    private SharedPreferences launcherPrefs;

    private View btnTg, btnVk, btnSupport, btnBalancePlus;
    private TextView tvBalanceValue;
    private View launcherVipCard;
    private TextView tvVipDays, chipAdmin, tvVipTitle;
    private View btnLogout;

    private View launcherMainCurrentServer;
    private TextView launcherMainCurrentServerNum;
    private TextView launcherMainCurrentServerName;
    private TextView launcherMainCurrentServerOnlineInfo;
    private ProgressBar launcherMainCurrentServerProgress;

    private View btnPlay;
    private View tvLoginBadge;
    private TextView tvLoginValue;
    private TextView tvCharacterNick;

    private View nickOverlay, nickCard, btnNickClose, btnNickSave, btnNickSendLogs;
    private TextView etNickFirst, etNickLast;

    private View btnChangeCharacter;
    private View slot1, slot2, slot3;
    private View slot1Clear, slot2Clear, slot3Clear;
    private TextView slot1Nick, slot2Nick, slot3Nick;
    private ImageView slot1Bind, slot2Bind, slot3Bind;

    private TextView tvOnlineCount;
    private TextView badgeX3;

    /**
     * Guard that keeps a single badge pulse loop alive; clearing it lets the running cycle finish
     * and then stops the chain.
     */
    private boolean x3PulseOn = false;

    private View deleteOverlay;
    private View deleteCard;
    private TextView deleteTitle, deleteDesc;
    private View deleteCancel, deleteConfirm;

    /**
     * Mirrors whether the three slot rows are expanded; selectSlot and a successful creation
     * collapse them only when this is set.
     */
    private boolean slotsOpened = false;
    /**
     * Slot waiting for confirmation in the custom delete overlay; -1 means none is pending.
     */
    private int pendingDeleteSlot = -1;

    /**
     * Background threads post their results here so that prefs writes, view updates and callbacks
     * all happen on the main thread.
     */
    private final Handler ui = new Handler(Looper.getMainLooper());

    private SoundPool soundPool;
    private int clickSoundId = 0;
    /**
     * Written by the SoundPool load-complete listener and read on each click, hence volatile.
     */
    private volatile boolean clickSoundLoaded = false;

    /**
     * Always kept in 1..3 through clampSlot and persisted under KEY_SELECTED_SLOT whenever it
     * changes.
     */
    private int selectedSlot = 1;

    private static final String PREFS_LAUNCHER = "launcher_prefs";
    private static final String KEY_SELECTED_SLOT = "selected_slot";

    private static final String KEY_NICK_1 = "nick_1";
    private static final String KEY_NICK_2 = "nick_2";
    private static final String KEY_NICK_3 = "nick_3";

    private static final String KEY_SKIN_1 = "skin_1";
    private static final String KEY_SKIN_2 = "skin_2";
    private static final String KEY_SKIN_3 = "skin_3";

    private static final String KEY_BIND_1 = "bind_1";
    private static final String KEY_BIND_2 = "bind_2";
    private static final String KEY_BIND_3 = "bind_3";

    /**
     * A true value marks an access request in flight for that slot; while it is set the slot's
     * bind icon stays hidden.
     */
    private static final String KEY_BIND_CHECKING_1 = "bind_check_1";
    private static final String KEY_BIND_CHECKING_2 = "bind_check_2";
    private static final String KEY_BIND_CHECKING_3 = "bind_check_3";

    /**
     * Sentinel for an empty slot, always compared case-insensitively, so a stored "nick_name" also
     * counts as empty.
     */
    private static final String DEFAULT_NICK = "Nick_Name";
    private static final int DEFAULT_SKIN = 94;

    private static final String SUPPORT_URL = "https://launcher.example/";
    private static final String TG_GROUP_URL = "https://launcher.example/";
    private static final String VK_URL = "https://launcher.example/";
    private static final String TOPUP_URL = "https://launcher.example/";

    private static final String TAG = "LauncherBind";

    /**
     * Server endpoints that the background threads query with plain GET requests through httpGet.
     */
    private final String STATUS_URL = Config.LAUNCHER_URL + "status.php";
    private final String PLAYER_INFO_URL = Config.LAUNCHER_URL + "player_info.php";

    private final String ACCESS_URL = Config.LAUNCHER_URL + "launcher_access.php";
    private final String CREATE_CHARACTER_URL = Config.LAUNCHER_URL + "create_character.php";

    private CreateCharacterController createCharacterController;

    /**
     * Each run starts one status fetch and reschedules itself 10 s later; startOnlineMonitoring
     * removes any queued copy first, so repeated starts never double the chain.
     */
    private final Runnable onlineTick = new Runnable() {
        @Override
        public void run() {
            fetchOnlineOnce();
            ui.postDelayed(this, 10_000L);
        }
    };

    /**
     * -1 means no number has been shown yet, which makes applyOnlineBadgeText set the text
     * directly instead of counting up to it.
     */
    private int lastOnline = -1;
    private int lastMax = -1;

    private boolean playPulseOn = false;

    /**
     * Order matters: views are bound before the controller gets the root layout, prefs are opened
     * inside initLauncherUI before any slot access, and the root ends with Util.HideLayout until
     * show() calls Util.ShowLayout.
     */
    public MainScreen(Activity activity) {
        this.activity = activity;

        // Inflated without a parent and then added with match-parent params through
        // addContentView, so it stacks on top of whatever content the activity already has.
        ConstraintLayout mainContainer = (ConstraintLayout) activity.getLayoutInflater()
            .inflate(R.layout.launcher_main, null);
        activity.addContentView(mainContainer, new ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT));
        mMainLayout = mainContainer;

        DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.US);
        sym.setGroupingSeparator(' ');
        moneyFmt = new DecimalFormat("#,###", sym);

        bindViews();

        // Adapter that lets the character-creation controller reach this class's private slot,
        // animation and server methods; forcedAnim converts the controller's callback types into
        // this class's private FloatUpdate and EndCb through method references.
        createCharacterController = new CreateCharacterController(activity, mMainLayout, new CreateCharacterController.Host() {
            @Override public void playClickSound() { MainScreen.this.playClickSound(); }
            @Override public void buttonClick(View v) { MainScreen.this.buttonClick(v); }
            @Override public void hapticTick(View v) { MainScreen.this.hapticTick(v); }
            @Override public void forcedAnim(long durationMs, CreateCharacterController.FloatUpdate update, CreateCharacterController.EndCb end) {
                MainScreen.this.forcedAnim(durationMs, update::update, end::end);
            }

            @Override public void setLauncherSkin(int skin) { MainScreen.this.setLauncherSkin(skin); }

            @Override public boolean isSlotEmpty(int slot) { return MainScreen.this.isSlotEmpty(slot); }
            @Override public String getSlotNick(int slot) { return MainScreen.this.getSlotNick(slot); }
            @Override public void setSlotNick(int slot, String nick) { MainScreen.this.setSlotNick(slot, nick); }
            @Override public int getSlotSkin(int slot) { return MainScreen.this.getSlotSkin(slot); }
            @Override public void setSlotSkin(int slot, int skin) { MainScreen.this.setSlotSkin(slot, skin); }

            @Override public void setBindStatus(int slot, boolean bound) { MainScreen.this.setBindStatus(slot, bound); }

            @Override public void ensureUniqueNicks() { MainScreen.this.ensureUniqueNicks(); }
            @Override public void updateSlotsListUI() { MainScreen.this.updateSlotsListUI(); }
            @Override public void applySelectedSlotToUIAndClient(boolean userAction) { MainScreen.this.applySelectedSlotToUIAndClient(userAction); }

            @Override
            public void requestCreateCharacter(int slot, String nick, int skin, int sex, CreateCharacterController.CreateCb cb) {
                MainScreen.this.requestCreateCharacter(slot, nick, skin, sex, cb);
            }

            @Override
            public void checkNickExists(String nick, CreateCharacterController.NickCheckCb cb) {
                MainScreen.this.checkNickExistsAsync(nick, cb);
            }

            @Override public void toast(String msg) { MainScreen.this.toast(msg); }
            @Override public void hideSystemUI() { MainScreen.this.hideSystemUI(); }
        });

        hideSystemUI();
        initClickSound();
        initLauncherUI();
        Util.HideLayout(mMainLayout, false);
    }

    /**
     * Also resets the id and the loaded flag, so playClickSound turns into a no-op and
     * initClickSound can build a fresh pool later because soundPool is null again.
     */
    public void releaseSounds() {
        try {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        } catch (Throwable ignored) {}
        clickSoundId = 0;
        clickSoundLoaded = false;
    }

    /**
     * Restarts the online poll and both pulse loops, which are exactly the loops that connectNow
     * stops before connecting.
     */
    public void show() {
        Util.ShowLayout(mMainLayout, false);
        hideSystemUI();

        startOnlineMonitoring();
        pulsePlayButton(true);
        startX3Pulse();
    }

    /**
     * A view id missing from the layout yields null here, and the rest of the class checks these
     * fields for null before touching them.
     */
    private void bindViews() {
        btnTg = mMainLayout.findViewById(R.id.btnTg);
        btnVk = mMainLayout.findViewById(R.id.btnVk);
        btnSupport = mMainLayout.findViewById(R.id.btnSupport);
        btnBalancePlus = mMainLayout.findViewById(R.id.btnBalancePlus);
        tvBalanceValue = mMainLayout.findViewById(R.id.tvBalanceValue);
        launcherVipCard = mMainLayout.findViewById(R.id.launcherVipCard);
        tvVipDays = mMainLayout.findViewById(R.id.tvVipDays);
        chipAdmin = mMainLayout.findViewById(R.id.chipAdmin);
        tvVipTitle = mMainLayout.findViewById(R.id.tvVipTitle);
        btnLogout = mMainLayout.findViewById(R.id.btnLogout);

        launcherMainCurrentServer = mMainLayout.findViewById(R.id.launcherMainCurrentServer);
        launcherMainCurrentServerNum = mMainLayout.findViewById(R.id.launcherMainCurrentServerNum);
        launcherMainCurrentServerName = mMainLayout.findViewById(R.id.launcherMainCurrentServerName);
        launcherMainCurrentServerOnlineInfo = mMainLayout.findViewById(R.id.launcher_main_current_server_online_info);
        launcherMainCurrentServerProgress = mMainLayout.findViewById(R.id.launcherMainCurrentServerProgress);

        btnPlay = mMainLayout.findViewById(R.id.btn_play);

        tvLoginBadge = mMainLayout.findViewById(R.id.tvLoginBadge);
        tvLoginValue = mMainLayout.findViewById(R.id.tvLoginValue);
        tvCharacterNick = mMainLayout.findViewById(R.id.tvCharacterNick);

        nickOverlay = mMainLayout.findViewById(R.id.nickOverlay);
        nickCard = mMainLayout.findViewById(R.id.nickCard);
        btnNickClose = mMainLayout.findViewById(R.id.btnNickClose);
        btnNickSave = mMainLayout.findViewById(R.id.btnNickSave);
        btnNickSendLogs = mMainLayout.findViewById(R.id.btnNickSendLogs);
        etNickFirst = mMainLayout.findViewById(R.id.etNickFirst);
        etNickLast = mMainLayout.findViewById(R.id.etNickLast);

        btnChangeCharacter = mMainLayout.findViewById(R.id.btnChangeCharacter);

        slot1 = mMainLayout.findViewById(R.id.slot1);
        slot2 = mMainLayout.findViewById(R.id.slot2);
        slot3 = mMainLayout.findViewById(R.id.slot3);

        slot1Clear = mMainLayout.findViewById(R.id.slot1Clear);
        slot2Clear = mMainLayout.findViewById(R.id.slot2Clear);
        slot3Clear = mMainLayout.findViewById(R.id.slot3Clear);

        slot1Nick = mMainLayout.findViewById(R.id.slot1Nick);
        slot2Nick = mMainLayout.findViewById(R.id.slot2Nick);
        slot3Nick = mMainLayout.findViewById(R.id.slot3Nick);

        slot1Bind = mMainLayout.findViewById(R.id.slot1Bind);
        slot2Bind = mMainLayout.findViewById(R.id.slot2Bind);
        slot3Bind = mMainLayout.findViewById(R.id.slot3Bind);

        tvOnlineCount = mMainLayout.findViewById(R.id.tvOnlineCount);
        badgeX3 = mMainLayout.findViewById(R.id.badgeX3);

        // The gold gradient is installed in a posted task, because the text has to be measured
        // once layout has run.
        if (tvVipTitle != null) setVipTitleGold(tvVipTitle);

        // Passing -1 shows the "--" placeholder and resets lastOnline to -1, so the first real
        // count is set without animation.
        applyOnlineBadgeText(-1, -1, true);
    }

    /**
     * Reads persisted slots, chooses the selected one, pushes it to the client, starts its bind
     * check and wires every button; each click handler first plays the shared sound, press
     * animation and haptic tick.
     */
    private void initLauncherUI() {
        launcherPrefs = activity.getSharedPreferences(PREFS_LAUNCHER, Activity.MODE_PRIVATE);

        // The ini nick seeds slot 1 only when slot 1 is empty or holds the default; for example an
        // ini nick "John_Smith" replaces a stored "Nick_Name" but never an existing "Ann_Lee".
        String nickIni = safeNick(readNickFromIni());
        if (!TextUtils.isEmpty(nickIni)) {
            String cur1 = getSlotNick(1);
            if (TextUtils.isEmpty(cur1) || DEFAULT_NICK.equalsIgnoreCase(cur1)) setSlotNick(1, nickIni);
        }

        // Runs after the seeding step, so a seeded nick that duplicates slot 2 or 3 resets those
        // later slots instead of slot 1.
        ensureDefaults();

        // A stored slot that is empty falls back to the first filled slot: stored 2, slot 2 empty
        // and slot 1 "A_B" gives 1; when all three are empty the clamped stored value stays.
        selectedSlot = clampSlot(launcherPrefs.getInt(KEY_SELECTED_SLOT, 1));
        if (isSlotEmpty(selectedSlot)) {
            for (int i = 1; i <= 3; i++) {
                if (!isSlotEmpty(i)) { selectedSlot = i; break; }
            }
        }
        launcherPrefs.edit().putInt(KEY_SELECTED_SLOT, selectedSlot).apply();

        updateServerUI();
        // Overlays and slot rows start hidden with their transforms reset, so the first animated
        // show begins from a known state.
        hideNickOverlayInstant();
        forceHideSlotsInstant();

        // false so that startup never opens character creation, even when the chosen slot is
        // empty.
        applySelectedSlotToUIAndClient(false);

        forceCheckBindForSlot(selectedSlot, "init");

        View.OnClickListener sound = (v) -> { playClickSound(); buttonClick(v); hapticTick(v); };

        if (btnLogout != null) btnLogout.setOnClickListener(v -> { sound.onClick(v); logoutSelectedSlotFancy(); });

        if (btnTg != null) btnTg.setOnClickListener(v -> { sound.onClick(v); openUrl(TG_GROUP_URL); });
        if (btnVk != null) btnVk.setOnClickListener(v -> { sound.onClick(v); openUrl(VK_URL); });
        if (btnSupport != null) btnSupport.setOnClickListener(v -> { sound.onClick(v); openUrl(SUPPORT_URL); });
        if (btnBalancePlus != null) btnBalancePlus.setOnClickListener(v -> { sound.onClick(v); openUrl(TOPUP_URL); });

        if (launcherMainCurrentServer != null) {
            launcherMainCurrentServer.setOnClickListener(v -> { sound.onClick(v); openServerSelection(); });
        }

        if (btnPlay != null) btnPlay.setOnClickListener(v -> { sound.onClick(v); onPlayPressed(); });

        // Renaming through the nick overlay is allowed only for an empty slot; a filled slot just
        // gets a toast.
        if (tvLoginBadge != null) {
            tvLoginBadge.setOnClickListener(v -> {
                sound.onClick(v);

                if (!isSlotEmpty(selectedSlot)) {
                    toast("Слот уже занят — смена ника отключена");
                    return;
                }

                prefillNickInputsFromSelectedSlot();
                showNickOverlay();
            });
        }

        if (btnNickClose != null) btnNickClose.setOnClickListener(v -> { sound.onClick(v); hideNickOverlay(); });
        if (btnNickSave != null) btnNickSave.setOnClickListener(v -> { sound.onClick(v); saveNickToSelectedSlot(); });
        if (btnNickSendLogs != null) btnNickSendLogs.setOnClickListener(v -> { sound.onClick(v); sendLogFile(); });

        if (btnChangeCharacter != null) btnChangeCharacter.setOnClickListener(v -> { sound.onClick(v); toggleSlots(); });

        if (slot1 != null) slot1.setOnClickListener(v -> { sound.onClick(v); selectSlot(1, true); });
        if (slot2 != null) slot2.setOnClickListener(v -> { sound.onClick(v); selectSlot(2, true); });
        if (slot3 != null) slot3.setOnClickListener(v -> { sound.onClick(v); selectSlot(3, true); });

        if (slot1Clear != null) slot1Clear.setOnClickListener(v -> { sound.onClick(v); onClearSlotPressed(1); });
        if (slot2Clear != null) slot2Clear.setOnClickListener(v -> { sound.onClick(v); onClearSlotPressed(2); });
        if (slot3Clear != null) slot3Clear.setOnClickListener(v -> { sound.onClick(v); onClearSlotPressed(3); });

        updateSlotsListUI();
        startOnlineMonitoring();
    }

    /**
     * Builds the pool once; loading is asynchronous, and the listener marks the sound ready only
     * when status is 0 and the sample id matches, so until then clicks stay silent, and any
     * failure leaves the pool null with no sound at all.
     */
    private void initClickSound() {
        try {
            if (soundPool != null) return;

            AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

            soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(attrs)
                .build();

            clickSoundLoaded = false;
            clickSoundId = soundPool.load(activity, R.raw.click, 1);

            soundPool.setOnLoadCompleteListener((sp, sampleId, status) -> {
                if (status == 0 && sampleId == clickSoundId) clickSoundLoaded = true;
            });

        } catch (Throwable ignored) {
            soundPool = null;
            clickSoundId = 0;
            clickSoundLoaded = false;
        }
    }

    /**
     * Skips quietly until the sample has loaded; plays at 0.45 on both channels with priority 1,
     * no loop and normal rate.
     */
    private void playClickSound() {
        try {
            if (soundPool == null) return;
            if (clickSoundId == 0 || !clickSoundLoaded) return;

            float vol = 0.45f;
            soundPool.play(clickSoundId, vol, vol, 1, 0, 1.0f);
        } catch (Throwable ignored) {}
    }

    /**
     * Removing before posting keeps a single 10 s chain even when show() and initLauncherUI both
     * start monitoring; the first fetch runs on the next pass of the main loop.
     */
    private void startOnlineMonitoring() {
        ui.removeCallbacks(onlineTick);
        ui.post(onlineTick);
    }

    private void stopOnlineMonitoring() {
        ui.removeCallbacks(onlineTick);
    }

    /**
     * Captures the slot before the 140 ms card fade, because selectedSlot may change by the time
     * the end callback runs.
     */
    private void logoutSelectedSlotFancy() {
        final int slot = selectedSlot;

        if (nickCard != null) {
            forcedAnim(140, f -> {
                nickCard.setScaleX(1f - (0.02f * f));
                nickCard.setScaleY(1f - (0.02f * f));
                nickCard.setAlpha(1f - f);
            }, () -> {
                // clearSlot always leaves the slot empty, so the check below always moves the
                // selection to the first filled slot if one exists: clearing slot 2 while slot 1
                // holds "A_B" selects 1, while clearing with all slots empty keeps 2 and opens the
                // nick overlay.
                clearSlot(slot);

                // Writes the default nick into the ini and the client so the cleared character's
                // nick does not linger there; applySelectedSlotToUIAndClient then pushes the newly
                // selected slot's nick.
                resetClientNickToDefault();

                int next = slot;
                if (isSlotEmpty(next)) {
                    for (int i = 1; i <= 3; i++) {
                        if (!isSlotEmpty(i)) { next = i; break; }
                    }
                }
                selectedSlot = clampSlot(next);

                launcherPrefs.edit().putInt(KEY_SELECTED_SLOT, selectedSlot).apply();

                applySelectedSlotToUIAndClient(false);
                updateSlotsListUI();

                hideNickOverlayInstant();
                if (isSlotEmpty(selectedSlot)) {
                    prefillNickInputsFromSelectedSlot();
                    showNickOverlay();
                }

                // The card faded out at the start, so it is restored to full size and opacity
                // before it can be shown again.
                if (nickCard != null) {
                    nickCard.setScaleX(1f);
                    nickCard.setScaleY(1f);
                    nickCard.setAlpha(1f);
                }

                toast("Слот очищен");
            });
        } else {
            clearSlot(slot);
            applySelectedSlotToUIAndClient(false);
            updateSlotsListUI();
            hideNickOverlay();
            toast("Слот очищен");
        }
    }

    /**
     * Each write has its own try so that an ini failure does not skip the native call, and the
     * reverse.
     */
    private void resetClientNickToDefault() {
        try {
            writeNickToIniCompat(DEFAULT_NICK);
        } catch (Throwable ignored) {}

        try {
            setClientNick(DEFAULT_NICK);
        } catch (Throwable ignored) {}
    }

    /**
     * A new thread per tick; missing fields default to 0 online and 1000 max, and any failure
     * leaves the badge as it was until the next tick.
     */
    private void fetchOnlineOnce() {
        new Thread(() -> {
            try {
                String json = httpGet(STATUS_URL);
                JSONObject root = new JSONObject(json);

                int online = root.optInt("online", 0);
                int max = root.optInt("max", 1000);

                ui.post(() -> applyOnlineBadgeText(online, max, false));
            } catch (Throwable ignored) {}
        }).start();
    }

    /**
     * A negative online count means "no data" and shows "--"; otherwise max <= 0 becomes 1000 and
     * online is clamped to 0..max, so 1200 of 1000 shows 1000.
     */
    private void applyOnlineBadgeText(int online, int max, boolean instant) {
        if (tvOnlineCount == null) return;

        tvOnlineCount.setIncludeFontPadding(false);
        tvOnlineCount.setLineSpacing(0f, 1f);

        boolean init = online < 0;
        if (max <= 0) max = 1000;
        if (!init) {
            if (online < 0) online = 0;
            if (online > max) online = max;
        }

        // The text jumps directly for an explicit instant request, for the placeholder, and for
        // the first real value after it.
        if (instant || init || lastOnline < 0) {
            tvOnlineCount.setText(init ? "--" : String.valueOf(online));
            lastOnline = init ? -1 : online;
            lastMax = max;
            tvOnlineCount.setAlpha(1f);
            tvOnlineCount.setScaleX(1f);
            tvOnlineCount.setScaleY(1f);
            return;
        }

        final int from = lastOnline;
        final int to = online;

        lastOnline = online;
        lastMax = max;

        // Counts from the old to the new value over 280 ms with a small scale and alpha bump;
        // going from 120 to 140, the frame at half time shows 130 at scale 1.03 and alpha 1.0,
        // since the easing maps 0.5 to 0.5 and sin of half pi is 1.
        forcedAnim(280, f -> {
            int v = Math.round(from + ((to - from) * f));
            tvOnlineCount.setText(String.valueOf(v));

            float s = 1f + (0.03f * (float) Math.sin(f * Math.PI));
            tvOnlineCount.setScaleX(s);
            tvOnlineCount.setScaleY(s);

            float a = 0.90f + (0.10f * (float) Math.sin(f * Math.PI));
            tvOnlineCount.setAlpha(a);
        }, () -> {
            tvOnlineCount.setScaleX(1f);
            tvOnlineCount.setScaleY(1f);
            tvOnlineCount.setAlpha(1f);
        });
    }

    /**
     * Returns at once when a loop is already running, so show() may call it repeatedly without
     * stacking loops.
     */
    private void startX3Pulse() {
        if (badgeX3 == null) return;
        if (x3PulseOn) return;
        x3PulseOn = true;
        pulseLoopBadge(badgeX3);
    }

    /**
     * A cycle that is already running still plays to its end before pulseLoopBadge sees the flag
     * and stops.
     */
    private void stopX3Pulse() {
        x3PulseOn = false;
        if (badgeX3 != null) {
            badgeX3.setScaleX(1f);
            badgeX3.setScaleY(1f);
            badgeX3.setAlpha(1f);
        }
    }

    /**
     * Each 1 s cycle swells to scale 1.04 and alpha 1.0 at its midpoint and returns to 1.0 and
     * 0.86; the end callback starts the next cycle while the flag is set.
     */
    private void pulseLoopBadge(View v) {
        if (!x3PulseOn || v == null) return;

        forcedAnim(1000, f -> {
            float s = 1f + (0.04f * (float) Math.sin(f * Math.PI));
            v.setScaleX(s);
            v.setScaleY(s);
            float a = 0.86f + (0.14f * (float) Math.sin(f * Math.PI));
            v.setAlpha(a);
        }, () -> pulseLoopBadge(v));
    }

    /**
     * Out-of-range slots are clamped first, so 0 maps to the slot 1 key and 7 to the slot 3 key;
     * bindCheckingKey below follows the same rule.
     */
    private String bindKey(int slot) {
        slot = clampSlot(slot);
        return (slot == 1) ? KEY_BIND_1 : (slot == 2) ? KEY_BIND_2 : KEY_BIND_3;
    }

    private String bindCheckingKey(int slot) {
        slot = clampSlot(slot);
        return (slot == 1) ? KEY_BIND_CHECKING_1 : (slot == 2) ? KEY_BIND_CHECKING_2 : KEY_BIND_CHECKING_3;
    }

    private void setBindChecking(int slot, boolean checking) {
        launcherPrefs.edit().putBoolean(bindCheckingKey(slot), checking).apply();
    }

    private boolean isBindChecking(int slot) {
        return launcherPrefs.getBoolean(bindCheckingKey(slot), false);
    }

    private void setBindStatus(int slot, boolean bound) {
        launcherPrefs.edit().putBoolean(bindKey(slot), bound).apply();
    }

    private boolean getBindStatus(int slot) {
        return launcherPrefs.getBoolean(bindKey(slot), false);
    }

    /**
     * Order of precedence: an empty slot gets the "free" label, a slot under an access check gets
     * the checking suffix, and only then does the stored bound flag pick the suffix.
     */
    private String formatSlotTitle(int slot, String nick) {
        if (TextUtils.isEmpty(nick)) nick = DEFAULT_NICK;
        if (!isRealNick(nick)) return "Свободно";

        if (isBindChecking(slot)) return nick + "  ·  Проверка…";

        boolean bound = getBindStatus(slot);
        return nick + (bound ? "  ·  Привязан" : "  ·  Не привязан");
    }

    private void logBind(String s) { Log.i(TAG, s); }

    /**
     * Forces any value into 1..3, for example 0 becomes 1 and 5 becomes 3.
     */
    private int clampSlot(int slot) { return Math.max(1, Math.min(3, slot)); }

    /**
     * Does not trim, but setSlotNick trims before storing, so for stored values this agrees with
     * isRealNick.
     */
    private boolean isSlotEmpty(int slot) {
        String n = getSlotNick(slot);
        return TextUtils.isEmpty(n) || DEFAULT_NICK.equalsIgnoreCase(n);
    }

    /**
     * Returns -1 when all three slots hold real nicks.
     */
    private int findFirstFreeSlot() {
        for (int i = 1; i <= 3; i++) if (isSlotEmpty(i)) return i;
        return -1;
    }

    /**
     * A missing key reads as DEFAULT_NICK, so a slot never written counts as empty.
     */
    private String getSlotNick(int slot) {
        slot = clampSlot(slot);
        if (slot == 1) return launcherPrefs.getString(KEY_NICK_1, DEFAULT_NICK);
        if (slot == 2) return launcherPrefs.getString(KEY_NICK_2, DEFAULT_NICK);
        return launcherPrefs.getString(KEY_NICK_3, DEFAULT_NICK);
    }

    private int getSlotSkin(int slot) {
        slot = clampSlot(slot);
        if (slot == 1) return launcherPrefs.getInt(KEY_SKIN_1, DEFAULT_SKIN);
        if (slot == 2) return launcherPrefs.getInt(KEY_SKIN_2, DEFAULT_SKIN);
        return launcherPrefs.getInt(KEY_SKIN_3, DEFAULT_SKIN);
    }

    /**
     * Null or blank input is stored as DEFAULT_NICK, so "   " empties the slot; no uniqueness
     * check happens here, which is why callers follow it with ensureUniqueNicks.
     */
    private void setSlotNick(int slot, String nick) {
        slot = clampSlot(slot);
        if (nick == null) nick = "";
        nick = nick.trim();
        if (TextUtils.isEmpty(nick)) nick = DEFAULT_NICK;

        SharedPreferences.Editor ed = launcherPrefs.edit();
        if (slot == 1) ed.putString(KEY_NICK_1, nick);
        else if (slot == 2) ed.putString(KEY_NICK_2, nick);
        else ed.putString(KEY_NICK_3, nick);
        ed.apply();
    }

    private void setSlotSkin(int slot, int skin) {
        slot = clampSlot(slot);
        // Skins are clamped to 0..311, so 400 is stored as 311 and -5 as 0.
        skin = Math.max(0, Math.min(311, skin));

        SharedPreferences.Editor ed = launcherPrefs.edit();
        if (slot == 1) ed.putInt(KEY_SKIN_1, skin);
        else if (slot == 2) ed.putInt(KEY_SKIN_2, skin);
        else ed.putInt(KEY_SKIN_3, skin);
        ed.apply();
    }

    /**
     * Writes each missing key with its own apply, then removes duplicate real nicks with earlier
     * slots winning: slot 1 "A_B" and slot 3 "a_b" resets slot 3.
     */
    private void ensureDefaults() {
        if (!launcherPrefs.contains(KEY_NICK_1)) launcherPrefs.edit().putString(KEY_NICK_1, DEFAULT_NICK).apply();
        if (!launcherPrefs.contains(KEY_NICK_2)) launcherPrefs.edit().putString(KEY_NICK_2, DEFAULT_NICK).apply();
        if (!launcherPrefs.contains(KEY_NICK_3)) launcherPrefs.edit().putString(KEY_NICK_3, DEFAULT_NICK).apply();

        if (!launcherPrefs.contains(KEY_SKIN_1)) launcherPrefs.edit().putInt(KEY_SKIN_1, DEFAULT_SKIN).apply();
        if (!launcherPrefs.contains(KEY_SKIN_2)) launcherPrefs.edit().putInt(KEY_SKIN_2, DEFAULT_SKIN).apply();
        if (!launcherPrefs.contains(KEY_SKIN_3)) launcherPrefs.edit().putInt(KEY_SKIN_3, DEFAULT_SKIN).apply();

        if (!launcherPrefs.contains(KEY_BIND_1)) launcherPrefs.edit().putBoolean(KEY_BIND_1, false).apply();
        if (!launcherPrefs.contains(KEY_BIND_2)) launcherPrefs.edit().putBoolean(KEY_BIND_2, false).apply();
        if (!launcherPrefs.contains(KEY_BIND_3)) launcherPrefs.edit().putBoolean(KEY_BIND_3, false).apply();

        if (!launcherPrefs.contains(KEY_BIND_CHECKING_1)) launcherPrefs.edit().putBoolean(KEY_BIND_CHECKING_1, false).apply();
        if (!launcherPrefs.contains(KEY_BIND_CHECKING_2)) launcherPrefs.edit().putBoolean(KEY_BIND_CHECKING_2, false).apply();
        if (!launcherPrefs.contains(KEY_BIND_CHECKING_3)) launcherPrefs.edit().putBoolean(KEY_BIND_CHECKING_3, false).apply();

        String n1 = safeNick(getSlotNick(1));
        String n2 = safeNick(getSlotNick(2));
        String n3 = safeNick(getSlotNick(3));

        if (!TextUtils.isEmpty(n1) && !DEFAULT_NICK.equalsIgnoreCase(n1)) {
            if (n1.equalsIgnoreCase(n2)) setSlotNick(2, DEFAULT_NICK);
            if (n1.equalsIgnoreCase(n3)) setSlotNick(3, DEFAULT_NICK);
        }
        if (!TextUtils.isEmpty(n2) && !DEFAULT_NICK.equalsIgnoreCase(n2)) {
            if (n2.equalsIgnoreCase(n3)) setSlotNick(3, DEFAULT_NICK);
        }
    }

    /**
     * Same earlier-slot-wins rule, run after most nick writes; all three nicks are read before any
     * write, so with "A_B" in every slot both slot 2 and slot 3 are reset.
     */
    private void ensureUniqueNicks() {
        String n1 = safeNick(getSlotNick(1));
        String n2 = safeNick(getSlotNick(2));
        String n3 = safeNick(getSlotNick(3));

        if (!isRealNick(n1)) n1 = "";
        if (!isRealNick(n2)) n2 = "";
        if (!isRealNick(n3)) n3 = "";

        if (!TextUtils.isEmpty(n1)) {
            if (n1.equalsIgnoreCase(n2)) setSlotNick(2, DEFAULT_NICK);
            if (n1.equalsIgnoreCase(n3)) setSlotNick(3, DEFAULT_NICK);
        }
        if (!TextUtils.isEmpty(n2) && n2.equalsIgnoreCase(n3)) {
            setSlotNick(3, DEFAULT_NICK);
        }
    }

    /**
     * Persists the choice at once, then passes userAction true so that picking an empty slot opens
     * character creation, and starts a fresh bind check for the new slot.
     */
    private void selectSlot(int slot, boolean collapseAfter) {
        selectedSlot = clampSlot(slot);
        launcherPrefs.edit().putInt(KEY_SELECTED_SLOT, selectedSlot).apply();

        applySelectedSlotToUIAndClient(true);
        forceCheckBindForSlot(selectedSlot, "slot_switch");

        updateSlotsListUI();

        if (collapseAfter && slotsOpened) {
            slotsOpened = false;
            hideSlotsAnimated();
        }
    }

    /**
     * The selected row is disabled and dimmed to 0.55 so it cannot be chosen again; clear buttons
     * become INVISIBLE rather than GONE, which keeps the row layout from shifting.
     */
    private void updateSlotsListUI() {
        String n1 = getSlotNick(1);
        String n2 = getSlotNick(2);
        String n3 = getSlotNick(3);

        if (slot1Nick != null) slot1Nick.setText(getSlotNickLabel(1, n1));
        if (slot2Nick != null) slot2Nick.setText(getSlotNickLabel(2, n2));
        if (slot3Nick != null) slot3Nick.setText(getSlotNickLabel(3, n3));

        applyBindLabel(slot1Bind, 1, n1);
        applyBindLabel(slot2Bind, 2, n2);
        applyBindLabel(slot3Bind, 3, n3);

        if (slot1Clear != null) slot1Clear.setVisibility(isRealNick(n1) ? View.VISIBLE : View.INVISIBLE);
        if (slot2Clear != null) slot2Clear.setVisibility(isRealNick(n2) ? View.VISIBLE : View.INVISIBLE);
        if (slot3Clear != null) slot3Clear.setVisibility(isRealNick(n3) ? View.VISIBLE : View.INVISIBLE);

        setSlotRowState(slot1, selectedSlot == 1);
        setSlotRowState(slot2, selectedSlot == 2);
        setSlotRowState(slot3, selectedSlot == 3);
    }

    private void setSlotRowState(View v, boolean isSelected) {
        if (v == null) return;
        v.setEnabled(!isSelected);
        v.setAlpha(isSelected ? 0.55f : 1f);
    }

    private String getSlotNickLabel(int slot, String nick) {
        if (TextUtils.isEmpty(nick)) nick = DEFAULT_NICK;
        return isRealNick(nick) ? nick : "Свободно";
    }

    /**
     * The icon is visible only for a real nick that is not under an access check and is stored as
     * bound; when it shows at partial alpha it restarts a 140 ms fade from 0.
     */
    private void applyBindLabel(ImageView icon, int slot, String nick) {
        if (icon == null) return;

        if (TextUtils.isEmpty(nick)) nick = DEFAULT_NICK;
        if (!isRealNick(nick)) {
            icon.setVisibility(View.GONE);
            return;
        }

        if (isBindChecking(slot)) {
            icon.setVisibility(View.GONE);
            return;
        }

        boolean bound = getBindStatus(slot);
        icon.setVisibility(bound ? View.VISIBLE : View.GONE);

        if (bound && icon.getAlpha() < 1f) {
            icon.setAlpha(0f);
            forcedAnim(140, f -> icon.setAlpha(f), null);
        }
    }

    /**
     * An already empty slot only gets a toast, so the confirmation overlay always refers to a real
     * nick.
     */
    private void onClearSlotPressed(int slot) {
        String nick = getSlotNick(slot);
        if (!isRealNick(nick)) {
            toast("Слот №" + slot + " уже пуст");
            return;
        }
        showSlotDeleteOverlay(slot, nick);
    }

    /**
     * Inflated once on first use with attachToRoot false and added to the root only after every
     * listener is set; any failure nulls all of its fields, which makes showSlotDeleteOverlay fall
     * back to the dialog.
     */
    private void ensureSlotDeleteOverlay() {
        if (deleteOverlay != null) return;

        if (activity == null || mMainLayout == null) return;

        try {
            deleteOverlay = activity.getLayoutInflater().inflate(R.layout.overlay_slot_delete_confirm, mMainLayout, false);
            deleteOverlay.setVisibility(View.GONE);
            deleteOverlay.setAlpha(0f);

            deleteCard = deleteOverlay.findViewById(R.id.deleteCard);
            deleteTitle = deleteOverlay.findViewById(R.id.deleteTitle);
            deleteDesc = deleteOverlay.findViewById(R.id.deleteDesc);
            deleteCancel = deleteOverlay.findViewById(R.id.deleteCancel);
            deleteConfirm = deleteOverlay.findViewById(R.id.deleteConfirm);

            // A tap on the dimmed background dismisses the overlay, while the card's empty
            // listener absorbs taps inside it so they do not reach the background.
            deleteOverlay.setOnClickListener(v -> dismissSlotDeleteOverlay(null));
            if (deleteCard != null) deleteCard.setOnClickListener(v -> {});

            if (deleteCancel != null) {
                deleteCancel.setOnClickListener(v -> {
                    playClickSound();
                    buttonClick(v);
                    hapticTick(v);
                    pendingDeleteSlot = -1;
                    dismissSlotDeleteOverlay(null);
                });
            }

            if (deleteConfirm != null) {
                deleteConfirm.setOnClickListener(v -> {
                    playClickSound();
                    buttonClick(v);
                    hapticTick(v);
                    // The slot is taken and the pending value reset before the 170 ms dismiss
                    // animation, and clearSlot runs only after that animation, skipped when
                    // nothing was pending.
                    final int slot = pendingDeleteSlot;
                    pendingDeleteSlot = -1;
                    dismissSlotDeleteOverlay(() -> { if (slot > 0) clearSlot(slot); });
                });
            }

            mMainLayout.addView(deleteOverlay);

        } catch (Throwable ignored) {
            deleteOverlay = null;
            deleteCard = null;
            deleteTitle = null;
            deleteDesc = null;
            deleteCancel = null;
            deleteConfirm = null;
        }
    }

    /**
     * Falls back to a modal dialog when the custom overlay cannot be built; otherwise it records
     * the pending slot and fades the card in over 200 ms from scale 0.94 and 18 px down, for
     * example scale 0.97 and 9 px at the midpoint.
     */
    private void showSlotDeleteOverlay(int slot, String nick) {
        ensureSlotDeleteOverlay();

        if (deleteOverlay == null) {
            showConfirmDialog(
                "Подтверждение",
                "Очистить слот №" + slot + "?\nНик: " + nick + "\n\nСлот будет очищен в лаунчере.\nПерсонаж на сервере не удаляется.",
                "Удалить",
                "Отмена",
                () -> clearSlot(slot),
                null
            );
            return;
        }

        pendingDeleteSlot = slot;

        if (deleteTitle != null) deleteTitle.setText("Очистить слот №" + slot + "?");
        if (deleteDesc != null) deleteDesc.setText("Ник: " + nick + "\n\nСлот в лаунчере будет очищен.\nПерсонаж на сервере не удаляется.");

        deleteOverlay.setVisibility(View.VISIBLE);
        deleteOverlay.setAlpha(0f);

        if (deleteCard != null) {
            deleteCard.setScaleX(0.94f);
            deleteCard.setScaleY(0.94f);
            deleteCard.setTranslationY(18f);
        }

        forcedAnim(200, f -> {
            if (deleteOverlay != null) deleteOverlay.setAlpha(f);
            if (deleteCard != null) {
                float s = 0.94f + (0.06f * f);
                deleteCard.setScaleX(s);
                deleteCard.setScaleY(s);
                deleteCard.setTranslationY(18f * (1f - f));
            }
        }, null);
    }

    /**
     * Animates from the current alpha, scale and offset, so a dismiss during the entry animation
     * does not jump; with no overlay the follow-up action runs at once.
     */
    private void dismissSlotDeleteOverlay(Runnable after) {
        if (deleteOverlay == null) {
            if (after != null) after.run();
            return;
        }

        final float a0 = deleteOverlay.getAlpha();
        final float y0 = (deleteCard != null) ? deleteCard.getTranslationY() : 0f;
        final float s0 = (deleteCard != null) ? deleteCard.getScaleX() : 1f;

        forcedAnim(170, f -> {
            float inv = (1f - f);
            if (deleteOverlay != null) deleteOverlay.setAlpha(a0 * inv);

            if (deleteCard != null) {
                float s = s0 + (0.94f - s0) * f;
                deleteCard.setScaleX(s);
                deleteCard.setScaleY(s);
                deleteCard.setTranslationY(y0 + (18f * f));
            }
        }, () -> {
            // Restores the card to identity scale and offset after hiding, because the next show
            // sets its own start values but the fade moved it.
            try {
                if (deleteOverlay != null) {
                    deleteOverlay.setVisibility(View.GONE);
                    deleteOverlay.setAlpha(0f);
                }
                if (deleteCard != null) {
                    deleteCard.setScaleX(1f);
                    deleteCard.setScaleY(1f);
                    deleteCard.setTranslationY(0f);
                }
            } catch (Throwable ignored) {}
            if (after != null) after.run();
        });
    }

    /**
     * Shows the dialog_msgbox layout in a translucent full-screen dialog where the left button
     * confirms; an empty noText hides the right button, and any failure while building falls back
     * to a standard AlertDialog with the same texts.
     */
    private void showConfirmDialog(
        String title,
        String message,
        String yesText,
        String noText,
        Runnable onYes,
        Runnable onNo
    ) {
        if (activity == null) return;

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        try {
            dialog.setContentView(R.layout.dialog_msgbox);

            TextView caption = dialog.findViewById(R.id.caption);
            TextView contentText = dialog.findViewById(R.id.contentText);
            View leftButton = dialog.findViewById(R.id.leftButton);
            View rightButton = dialog.findViewById(R.id.rightButton);
            TextView leftButtText = dialog.findViewById(R.id.leftButtText);
            TextView rightButtText = dialog.findViewById(R.id.rightButtText);

            if (caption != null) caption.setText(title);
            if (contentText != null) contentText.setText(message);

            if (leftButtText != null) leftButtText.setText(yesText);
            if (leftButton != null) {
                leftButton.setOnClickListener(v -> {
                    if (onYes != null) {
                        try { onYes.run(); } catch (Throwable ignored) {}
                    }
                    try { dialog.dismiss(); } catch (Throwable ignored) {}
                });
            }

            if (TextUtils.isEmpty(noText)) {
                if (rightButton != null) rightButton.setVisibility(View.GONE);
            } else {
                if (rightButtText != null) rightButtText.setText(noText);
                if (rightButton != null) rightButton.setVisibility(View.VISIBLE);
                rightButton.setOnClickListener(v -> {
                    if (onNo != null) {
                        try { onNo.run(); } catch (Throwable ignored) {}
                    }
                    try { dialog.dismiss(); } catch (Throwable ignored) {}
                });
            }

            dialog.show();
        } catch (Throwable ignored) {
            try {
                new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(noText, null)
                    .setPositiveButton(yesText, (d, w) -> { if (onYes != null) onYes.run(); })
                    .show();
            } catch (Throwable ignored2) {}
        }
    }

    /**
     * Resets nick, skin and both bind flags in preferences only; the server character is
     * untouched. The client is refreshed only when the cleared slot is the selected one, and that
     * refresh opens no character creation: the caller decides what the empty slot shows.
     */
    private void clearSlot(int slot) {
        slot = clampSlot(slot);

        setSlotNick(slot, DEFAULT_NICK);
        setSlotSkin(slot, DEFAULT_SKIN);
        setBindChecking(slot, false);
        setBindStatus(slot, false);

        ensureUniqueNicks();

        if (selectedSlot == slot) applySelectedSlotToUIAndClient(false);
        updateSlotsListUI();

        toast("Слот №" + slot + " очищен");
    }

    /**
     * Pushes the stored nick, even the default, into the ini and client, then reads the client's
     * nick back; a different real nick there replaces the slot's nick, so stored "A_B" with client
     * "C_D" makes the slot "C_D".
     */
    private void applySelectedSlotToUIAndClient(boolean userAction) {
        String nick = safeNick(getSlotNick(selectedSlot));
        int skin = getSlotSkin(selectedSlot);

        if (tvLoginValue != null) tvLoginValue.setText(nick);
        if (tvCharacterNick != null) tvCharacterNick.setText(nick.toUpperCase(Locale.ROOT));

        // The default is written as well, so an empty slot overwrites whatever nick the ini and
        // client held before.
        syncNickToClientAndIniAllowDefault(nick);

        // Falls back to the stored nick when the native call throws or returns an empty or default
        // nick.
        String clientNick = getClientNickSafe(nick);
        if (isRealNick(clientNick) && !clientNick.equalsIgnoreCase(nick)) {
            setSlotNick(selectedSlot, clientNick);
            ensureUniqueNicks();

            if (tvLoginValue != null) tvLoginValue.setText(clientNick);
            if (tvCharacterNick != null) tvCharacterNick.setText(clientNick.toUpperCase(Locale.ROOT));
            syncNickToClientAndIni(clientNick);
        }

        try { setLauncherSkin(skin); } catch (Throwable ignored) {}

        // An empty slot clears the balance, VIP and admin views immediately instead of querying
        // the server.
        if (isRealNick(clientNick)) {
            fetchPlayerInfoForNick(selectedSlot, clientNick);
        } else {
            applyPlayerInfoToUI(null);
        }

        // Creation opens only on an explicit user action, so startup and programmatic refreshes
        // never pop it up.
        if (userAction && !isRealNick(clientNick)) {
            if (createCharacterController != null) createCharacterController.show(selectedSlot);
            else {
                toast("Слот пустой — создайте персонажа");
                prefillNickInputsFromSelectedSlot();
                showNickOverlay();
            }
        }
    }

    /**
     * Reached through the controller's Host; sends name, skin, sex, slot and device details as
     * URL-encoded query parameters, and calls back on the main thread through onSuccess or
     * onError.
     */
    void requestCreateCharacter(int slot, String nick, int skin, int sex, CreateCharacterController.CreateCb cb) {
        slot = clampSlot(slot);
        nick = safeNick(nick);
        int finalSlot = slot;
        final String finalNick = nick;

        new Thread(() -> {
            try {
                String device = getDeviceIdSafe();
                String model = safeStr(Build.MODEL);
                String sdk = String.valueOf(Build.VERSION.SDK_INT);

                String url =
                    CREATE_CHARACTER_URL +
                        "?name=" + Uri.encode(finalNick) +
                        "&skin=" + Uri.encode(String.valueOf(skin)) +
                        "&sex=" + Uri.encode(String.valueOf(sex)) +
                        "&slot=" + Uri.encode(String.valueOf(finalSlot)) +
                        "&device=" + Uri.encode(device) +
                        "&model=" + Uri.encode(model) +
                        "&sdk=" + Uri.encode(sdk);

                logBind("CREATE GET: " + url);

                String json = httpGet(url);
                JSONObject root = new JSONObject(json);

                boolean ok = root.optBoolean("ok", false);
                // The error text comes from "error", then "reason", then an empty string; it
                // becomes the exception message that mapCreateErrToMessage turns into the text
                // shown to the user.
                String err = root.optString("error", root.optString("reason", ""));
                // The server may return a normalised name under "name" or "nick"; the slot stores
                // that value rather than the requested one.
                String createdNick = root.optString("name", root.optString("nick", finalNick));
                int createdSkin = root.optInt("skin", skin);

                // Turning a refusal into an exception routes it through the same catch as network
                // and parse failures.
                if (!ok) throw new RuntimeException(err);

                // On success the new slot becomes selected, takes the server's nick and skin, has
                // both bind flags reset, is synced to the client and then gets a bind check with a
                // toast; the callback runs last.
                ui.post(() -> {
                    selectedSlot = finalSlot;
                    launcherPrefs.edit().putInt(KEY_SELECTED_SLOT, selectedSlot).apply();

                    setSlotNick(finalSlot, createdNick);
                    setSlotSkin(finalSlot, createdSkin);

                    setBindStatus(finalSlot, false);
                    setBindChecking(finalSlot, false);

                    ensureUniqueNicks();

                    syncNickToClientAndIni(createdNick);

                    try { setLauncherSkin(createdSkin); } catch (Throwable ignored) {}

                    updateSlotsListUI();
                    applySelectedSlotToUIAndClient(false);

                    if (slotsOpened) {
                        slotsOpened = false;
                        hideSlotsAnimated();
                    }

                    toast("Персонаж создан: " + createdNick);
                    forceCheckBindForSlotWithToast(finalSlot, "created");

                    if (cb != null) cb.onSuccess(createdNick, createdSkin);
                });

            } catch (Throwable e) {
                String msg = mapCreateErrToMessage(e);
                ui.post(() -> { if (cb != null) cb.onError(msg); });
            }
        }).start();
    }

    /**
     * An empty or default nick fails at once on the calling thread; otherwise the create endpoint
     * is asked with check=1 and the answer arrives on the main thread.
     */
    private void checkNickExistsAsync(String nick, CreateCharacterController.NickCheckCb cb) {
        nick = safeNick(nick);
        if (!isRealNick(nick)) {
            if (cb != null) cb.onError("Неверный ник");
            return;
        }

        final String finalNick = nick;
        new Thread(() -> {
            try {
                String device = getDeviceIdSafe();
                String url =
                    CREATE_CHARACTER_URL +
                        "?check=1" +
                        "&name=" + Uri.encode(finalNick) +
                        "&device=" + Uri.encode(device);

                String json = httpGet(url);
                JSONObject root = new JSONObject(json);

                boolean ok = root.optBoolean("ok", false);
                // A missing "exists" field counts as false, so a successful answer without it
                // leads the save flow into character creation.
                boolean exists = root.optBoolean("exists", false);

                if (!ok) throw new RuntimeException(root.optString("error", "check_failed"));

                ui.post(() -> { if (cb != null) cb.onResult(exists); });

            } catch (Throwable e) {
                // The exception text is shown to the user when present, for example "HTTP 500 ..."
                // from httpGet; otherwise a generic message is used.
                String m = e.getMessage();
                String msg = (m == null || m.isEmpty()) ? "Ошибка проверки ника" : m;
                ui.post(() -> { if (cb != null) cb.onError(msg); });
            }
        }).start();
    }

    /**
     * Checks are ordered: "exists" or "duplicate" maps to the nick-taken text first, then anything
     * with "name" or "invalid" to the bad-nick text, then "skin"; "bad_skin" reaches the skin text
     * because it has none of the earlier words.
     */
    private String mapCreateErrToMessage(Throwable e) {
        String msg = safeStr((e == null) ? "" : e.getMessage());
        String low = msg.toLowerCase(Locale.ROOT);

        if (low.contains("nick_taken") || low.contains("duplicate") || low.contains("exists")) return "Ник уже занят";
        if (low.contains("bad_name") || low.contains("invalid") || low.contains("name")) return "Некорректный ник";
        if (low.contains("bad_skin") || low.contains("skin")) return "Некорректный скин";
        // Any other message of at most 80 characters is shown as is; empty or longer text gets the
        // generic creation error.
        if (!TextUtils.isEmpty(msg) && msg.length() <= 80) return msg;

        return "Ошибка создания персонажа";
    }

    /**
     * An empty slot opens creation instead of connecting; otherwise the nick is synced and the
     * client's nick adopted, with the same rule as applySelectedSlotToUIAndClient.
     */
    private void onPlayPressed() {
        String desiredNick = safeNick(getSlotNick(selectedSlot));
        if (!isRealNick(desiredNick)) {
            if (createCharacterController != null) createCharacterController.show(selectedSlot);
            else {
                prefillNickInputsFromSelectedSlot();
                showNickOverlay();
            }
            return;
        }

        syncNickToClientAndIni(desiredNick);

        String nick = getClientNickSafe(desiredNick);
        logBind("PLAY pressed: slot=" + selectedSlot + " desired=" + desiredNick + " actual=" + nick);

        if (isRealNick(nick) && !nick.equalsIgnoreCase(desiredNick)) {
            setSlotNick(selectedSlot, nick);
            ensureUniqueNicks();
            if (tvLoginValue != null) tvLoginValue.setText(nick);
            if (tvCharacterNick != null) tvCharacterNick.setText(nick.toUpperCase(Locale.ROOT));
            syncNickToClientAndIni(nick);
        }

        // The checking flag hides the slot's bind icon until a callback below clears it. Every
        // outcome clears it, and only onAllowed goes on to connect. The answer belongs to the
        // slot checked, even when another one is selected meanwhile.
        final int checkedSlot = selectedSlot;
        setBindChecking(checkedSlot, true);
        updateSlotsListUI();

        // All four callbacks run on the main thread, because checkAccessOnly delivers them through
        // ui.post.
        checkAccessOnly(checkedSlot, nick, new AccessResultCb() {
            @Override
            public void onAllowed(boolean ok, boolean allowed, String reason, String raw) {
                logBind("PLAY access OK: " + reason);
                setBindChecking(checkedSlot, false);
                setBindStatus(checkedSlot, true);
                updateSlotsListUI();
                connectNow();
            }

            @Override
            public void onNeedBind(boolean ok, boolean allowed, String reason, String raw) {
                logBind("PLAY need bind: " + reason);
                setBindChecking(checkedSlot, false);
                setBindStatus(checkedSlot, false);
                updateSlotsListUI();
                // Passes the nick that was checked, which can be the client's nick rather than the
                // stored one.
                openBindScreenFancy(nick, checkedSlot);
            }

            @Override
            public void onDenied(boolean ok, boolean allowed, String reason, String raw) {
                logBind("PLAY denied: " + reason);
                setBindChecking(checkedSlot, false);
                setBindStatus(checkedSlot, false);
                updateSlotsListUI();
                toast("Нет доступа" + (TextUtils.isEmpty(reason) ? "" : (": " + reason)));
            }

            @Override
            public void onError(Throwable t) {
                logBind("PLAY error: " + t.getClass().getSimpleName());
                setBindChecking(checkedSlot, false);
                setBindStatus(checkedSlot, false);
                updateSlotsListUI();
                toast("Ошибка проверки привязки: " + t.getClass().getSimpleName());
            }
        });
    }

    /**
     * Stops the poll and both pulse loops before the native connect, then hides the launcher
     * layout.
     */
    private void connectNow() {
        stopOnlineMonitoring();
        pulsePlayButton(false);
        stopX3Pulse();

        startConnect();
        Util.HideLayout(mMainLayout, false);
    }

    /**
     * Splits at the first underscore only: "A_B_C" gives "A" and "B_C", a nick without an
     * underscore gives two empty fields, and the default nick counts as empty.
     */
    private void prefillNickInputsFromSelectedSlot() {
        String nick = safeNick(getSlotNick(selectedSlot));
        if (DEFAULT_NICK.equalsIgnoreCase(nick)) nick = "";

        String first = "", last = "";
        if (nick.contains("_")) {
            String[] p = nick.split("_", 2);
            if (p.length == 2) { first = p[0]; last = p[1]; }
        }

        if (etNickFirst != null) etNickFirst.setText(first);
        if (etNickLast != null) etNickLast.setText(last);
    }

    /**
     * Trims, then accepts 3 to 12 ASCII letters or digits: "Jo" fails on length, "John" passes,
     * and "Jöhn" or "Jo-hn" fail on the character check.
     */
    static boolean nickPartOk(String s) {
        if (s == null) return false;
        s = s.trim();
        if (s.length() < 3) return false;
        if (s.length() > 12) return false;

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean ok = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9');
            if (!ok) return false;
        }
        return true;
    }

    /**
     * Works only on an empty slot; it validates both parts, joins them with "_", rejects a nick
     * another slot already holds in any letter case, and disables the save button until the server
     * check answers.
     */
    private void saveNickToSelectedSlot() {
        if (!isSlotEmpty(selectedSlot)) {
            toast("Слот уже занят — смена ника отключена");
            hideNickOverlay();
            return;
        }

        String first = (etNickFirst != null) ? etNickFirst.getText().toString().trim() : "";
        String last = (etNickLast != null) ? etNickLast.getText().toString().trim() : "";

        if (!nickPartOk(first)) { toast("Имя: латиница/цифры, минимум 3 символа"); return; }
        if (!nickPartOk(last)) { toast("Фамилия: латиница/цифры, минимум 3 символа"); return; }

        final String nick = first + "_" + last;

        for (int i = 1; i <= 3; i++) {
            if (i == selectedSlot) continue;
            if (nick.equalsIgnoreCase(getSlotNick(i))) {
                toast("Этот ник уже используется в другом слоте");
                return;
            }
        }

        if (btnNickSave != null) {
            btnNickSave.setEnabled(false);
            btnNickSave.setAlpha(0.6f);
        }

        checkNickExistsAsync(nick, new CreateCharacterController.NickCheckCb() {
            @Override
            public void onResult(boolean exists) {
                if (btnNickSave != null) {
                    btnNickSave.setEnabled(true);
                    btnNickSave.setAlpha(1f);
                }

                // A nick that exists on the server is taken over directly, synced and
                // bind-checked; an unknown nick opens character creation prefilled with both parts
                // instead.
                if (exists) {
                    setSlotNick(selectedSlot, nick);
                    syncNickToClientAndIni(nick);

                    if (tvLoginValue != null) tvLoginValue.setText(nick);
                    if (tvCharacterNick != null) tvCharacterNick.setText(nick.toUpperCase(Locale.ROOT));

                    setBindChecking(selectedSlot, true);
                    updateSlotsListUI();

                    hideNickOverlay();
                    fetchPlayerInfoForNick(selectedSlot, nick);
                    forceCheckBindForSlotWithToast(selectedSlot, "nick_saved_exists");

                    toast("Ник сохранён (найден в базе)");
                } else {
                    hideNickOverlay();
                    if (createCharacterController != null) {
                        createCharacterController.show(selectedSlot, first, last);
                    } else {
                        toast("Не удалось открыть создание персонажа");
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (btnNickSave != null) {
                    btnNickSave.setEnabled(true);
                    btnNickSave.setAlpha(1f);
                }
                toast((err != null && !err.isEmpty()) ? err : "Ошибка проверки ника");
            }
        });
    }

    /**
     * Resets card opacity, scale and offset as well, because hideNickOverlay leaves the card
     * faded, shrunk and shifted.
     */
    private void hideNickOverlayInstant() {
        if (nickOverlay != null) {
            nickOverlay.setAlpha(1f);
            nickOverlay.setVisibility(View.GONE);
        }
        if (nickCard != null) {
            nickCard.setAlpha(1f);
            nickCard.setScaleX(1f);
            nickCard.setScaleY(1f);
            nickCard.setTranslationY(0f);
        }
    }

    /**
     * Fades the overlay in over 220 ms while the card grows from 0.96 and rises 24 px.
     */
    private void showNickOverlay() {
        if (nickOverlay == null) return;

        nickOverlay.setVisibility(View.VISIBLE);
        nickOverlay.setAlpha(0f);

        if (nickCard != null) {
            nickCard.setAlpha(0f);
            nickCard.setScaleX(0.96f);
            nickCard.setScaleY(0.96f);
            nickCard.setTranslationY(24f);
        }

        forcedAnim(220, f -> {
            nickOverlay.setAlpha(f);
            if (nickCard != null) {
                nickCard.setAlpha(f);
                nickCard.setScaleX(0.96f + (0.04f * f));
                nickCard.setScaleY(0.96f + (0.04f * f));
                nickCard.setTranslationY(24f * (1f - f));
            }
        }, null);
    }

    /**
     * Starts from the current values so that hiding mid-entry does not jump; the overlay becomes
     * GONE only at the end of the 200 ms fade.
     */
    private void hideNickOverlay() {
        if (nickOverlay == null) return;

        float a0 = nickOverlay.getAlpha();
        float ca0 = (nickCard != null) ? nickCard.getAlpha() : 1f;
        float ty0 = (nickCard != null) ? nickCard.getTranslationY() : 0f;

        forcedAnim(200, f -> {
            float inv = 1f - f;
            nickOverlay.setAlpha(a0 * inv);

            if (nickCard != null) {
                nickCard.setAlpha(ca0 * inv);
                nickCard.setTranslationY(ty0 + (18f * f));
                nickCard.setScaleX(1f - (0.03f * f));
                nickCard.setScaleY(1f - (0.03f * f));
            }
        }, () -> nickOverlay.setVisibility(View.GONE));
    }

    /**
     * Reads "ok", "allowed" or "access" and "reason" from the top level and from an optional
     * nested "result"; a nested ok can only turn false into true, and a nested reason is used only
     * when the top one is empty.
     */
    private void checkAccessOnly(int slot, String nick, AccessResultCb cb) {
        nick = safeNick(nick);
        slot = clampSlot(slot);
        int finalSlot = slot;
        final String finalNick = nick;

        new Thread(() -> {
            try {
                String device = getDeviceIdSafe();
                String model = safeStr(Build.MODEL);
                String sdk = String.valueOf(Build.VERSION.SDK_INT);

                String url =
                    ACCESS_URL +
                        "?nick=" + Uri.encode(finalNick) +
                        "&slot=" + Uri.encode(String.valueOf(finalSlot)) +
                        "&device=" + Uri.encode(device) +
                        "&model=" + Uri.encode(model) +
                        "&sdk=" + Uri.encode(sdk);

                logBind("ACCESS GET: " + url);

                String json = httpGet(url);
                JSONObject root = new JSONObject(json);

                boolean ok = root.optBoolean("ok", false);
                boolean allowed = root.optBoolean("allowed", false) || root.optBoolean("access", false);
                String reason = root.optString("reason", "");

                JSONObject result = root.optJSONObject("result");
                if (result != null) {
                    if (!ok) ok = result.optBoolean("ok", ok);
                    allowed = result.optBoolean("allowed", allowed) || result.optBoolean("access", allowed);
                    if (TextUtils.isEmpty(reason)) reason = result.optString("reason", "");
                }

                final boolean fOk = ok;
                final boolean fAllowed = allowed;
                final String fReason = safeStr(reason);

                ui.post(() -> {
                    if (cb == null) return;

                    // Decision order: ok with allowed means access; ok without allowed and with no
                    // reason means binding is needed; {"ok":false,"reason":"banned"} falls through
                    // to denied.
                    if (fOk && fAllowed) { cb.onAllowed(fOk, fAllowed, fReason, json); return; }

                    String lowReason = fReason.toLowerCase(Locale.ROOT);

                    if (fOk && !fAllowed && TextUtils.isEmpty(lowReason)) { cb.onNeedBind(fOk, fAllowed, fReason, json); return; }

                    // A reason that mentions binding means the account has to be linked first
                    if (lowReason.contains("bind") || lowReason.contains("not_bound") || lowReason.contains("need") || lowReason.contains("tg")) {
                        cb.onNeedBind(fOk, fAllowed, fReason, json);
                        return;
                    }

                    cb.onDenied(fOk, fAllowed, fReason, json);
                });

            } catch (Throwable e) {
                // Network errors, HTTP status codes of 400 and above, and unparsable JSON all end
                // here as onError.
                ui.post(() -> { if (cb != null) cb.onError(e); });
            }
        }).start();
    }

    /**
     * Silent background check: an empty slot just clears both flags; otherwise the slot's nick is
     * synced, the checking flag is set, and every outcome clears it, with only an allowed answer
     * storing bound.
     */
    private void forceCheckBindForSlot(int slot, String reason) {
        slot = clampSlot(slot);
        int finalSlot = slot;

        String desired = safeNick(getSlotNick(finalSlot));
        if (!isRealNick(desired)) {
            logBind("forceCheckBind: slot=" + finalSlot + " reason=" + reason + " => empty");
            setBindChecking(finalSlot, false);
            setBindStatus(finalSlot, false);
            updateSlotsListUI();
            return;
        }

        syncNickToClientAndIni(desired);

        String nick = getClientNickSafe(desired);
        logBind("forceCheckBind: slot=" + finalSlot + " reason=" + reason + " nick=" + nick);

        setBindChecking(finalSlot, true);
        updateSlotsListUI();

        checkAccessOnly(finalSlot, nick, new AccessResultCb() {
            @Override
            public void onAllowed(boolean ok, boolean allowed, String reason2, String raw) {
                setBindChecking(finalSlot, false);
                setBindStatus(finalSlot, true);
                updateSlotsListUI();
            }

            @Override
            public void onNeedBind(boolean ok, boolean allowed, String reason2, String raw) {
                setBindChecking(finalSlot, false);
                setBindStatus(finalSlot, false);
                updateSlotsListUI();
            }

            @Override
            public void onDenied(boolean ok, boolean allowed, String reason2, String raw) {
                setBindChecking(finalSlot, false);
                setBindStatus(finalSlot, false);
                updateSlotsListUI();
            }

            @Override
            public void onError(Throwable t) {
                setBindChecking(finalSlot, false);
                setBindStatus(finalSlot, false);
                updateSlotsListUI();
            }
        });
    }

    /**
     * Unlike the silent variant it neither syncs nor reads back the client nick, it leaves the
     * flags of an empty slot untouched, and it toasts the result.
     */
    private void forceCheckBindForSlotWithToast(int slot, String reason) {
        slot = clampSlot(slot);
        int finalSlot = slot;

        String nick = safeNick(getSlotNick(finalSlot));
        if (!isRealNick(nick)) return;

        setBindChecking(finalSlot, true);
        updateSlotsListUI();

        checkAccessOnly(finalSlot, nick, new AccessResultCb() {
            @Override
            public void onAllowed(boolean ok, boolean allowed, String reason2, String raw) {
                setBindChecking(finalSlot, false);
                setBindStatus(finalSlot, true);
                updateSlotsListUI();
                toast("Привязка: привязан");
            }

            @Override
            public void onNeedBind(boolean ok, boolean allowed, String reason2, String raw) {
                setBindChecking(finalSlot, false);
                setBindStatus(finalSlot, false);
                updateSlotsListUI();
                toast("Привязка: не привязан");
            }

            @Override
            public void onDenied(boolean ok, boolean allowed, String reason2, String raw) {
                setBindChecking(finalSlot, false);
                setBindStatus(finalSlot, false);
                updateSlotsListUI();
                toast("Привязка: не привязан");
            }

            @Override
            public void onError(Throwable t) {
                setBindChecking(finalSlot, false);
                setBindStatus(finalSlot, false);
                updateSlotsListUI();
                toast("Привязка: ошибка проверки");
            }
        });
    }

    /**
     * Fades the root out over 170 ms, starts the bind activity with the nick and slot as extras,
     * restores the root right after and suppresses the window transition.
     */
    private void openBindScreenFancy(String nick, int slot) {
        try {
            Intent i = new Intent(activity, TgBindActivity.class);
            i.putExtra(TgBindActivity.EXTRA_NICK, nick);
            i.putExtra(TgBindActivity.EXTRA_SLOT, slot);

            View v = mMainLayout;
            if (v == null) {
                activity.startActivity(i);
                return;
            }

            float a0 = v.getAlpha();
            forcedAnim(170, f -> {
                v.setAlpha(a0 * (1f - f));
                v.setScaleX(1f - (0.01f * f));
                v.setScaleY(1f - (0.01f * f));
            }, () -> {
                try { activity.startActivity(i); } catch (Throwable ignored) {}
                v.setAlpha(a0);
                v.setScaleX(1f);
                v.setScaleY(1f);
                try { activity.overridePendingTransition(0, 0); } catch (Throwable ignored) {}
            });

        } catch (Throwable ignored) {
            toast("Не удалось открыть привязку Telegram");
        }
    }

    /**
     * Tries the nick parameter first and repeats the request with playerName when the answer
     * carries neither ok, success nor a result object.
     */
    private void fetchPlayerInfoForNick(int slot, String nick) {
        slot = clampSlot(slot);
        int finalSlot = slot;

        nick = safeNick(nick);
        if (!isRealNick(nick)) {
            ui.post(() -> { applyPlayerInfoToUI(null); updateSlotsListUI(); });
            return;
        }

        final String finalNick = nick;
        new Thread(() -> {
            PlayerInfo info = null;

            try {
                String url1 = PLAYER_INFO_URL + "?nick=" + Uri.encode(finalNick);
                String json = httpGet(url1);
                JSONObject root = new JSONObject(json);

                boolean ok = root.optBoolean("ok", false) || root.optBoolean("success", false) || (root.optJSONObject("result") != null);
                if (!ok) {
                    String url2 = PLAYER_INFO_URL + "?playerName=" + Uri.encode(finalNick);
                    json = httpGet(url2);
                    root = new JSONObject(json);
                }

                // Success comes from top-level ok or success, else from result.ok; fields are read
                // from "result" when present, and a missing skin falls back to the slot's stored
                // skin.
                JSONObject result = root.optJSONObject("result");
                boolean success = root.optBoolean("ok", false) || root.optBoolean("success", false);
                if (result != null && !success) success = result.optBoolean("ok", success);

                if (success) {
                    JSONObject obj = (result != null) ? result : root;
                    info = new PlayerInfo();
                    info.success = true;
                    info.money = obj.optInt("money", 0);
                    info.vip = obj.optInt("vip", 0);
                    info.admin = obj.optInt("admin", 0);
                    info.level = obj.optInt("level", 0);
                    info.prefix = obj.optString("prefix", "");
                    info.skin = obj.has("skin") ? obj.optInt("skin", getSlotSkin(finalSlot)) : getSlotSkin(finalSlot);
                }
            } catch (Throwable ignored) {}

            final PlayerInfo finalInfo = info;

            ui.post(() -> {
                String currentDesired = safeNick(getSlotNick(finalSlot));
                // Drops the answer when the slot's nick changed while the request ran, for example
                // after the slot was cleared or renamed.
                if (!currentDesired.equalsIgnoreCase(finalNick)) return;

                // A failed request leaves info null, which resets the balance to 0 and hides VIP
                // and admin views when the slot is still selected.
                if (finalInfo != null && finalInfo.success && finalInfo.skin >= 0 && finalInfo.skin <= 311) {
                    setSlotSkin(finalSlot, finalInfo.skin);
                    if (finalSlot == selectedSlot) {
                        try { setLauncherSkin(finalInfo.skin); } catch (Throwable ignored) {}
                    }
                }

                // The views show the selected character only: an answer for a slot left meanwhile
                // does not overwrite them.
                if (finalSlot == selectedSlot) applyPlayerInfoToUI(finalInfo);
                updateSlotsListUI();
            });
        }).start();
    }

    /**
     * Null or unsuccessful info shows a balance of 0, hides the VIP card and admin chip and
     * removes the label gradient; vip above 0 shows the tier name with its own gradient.
     */
    private void applyPlayerInfoToUI(PlayerInfo info) {
        if (tvBalanceValue != null) {
            int money = (info != null && info.success) ? info.money : 0;
            tvBalanceValue.setText(moneyFmt.format(money));
        }

        if (info != null && info.success) {
            if (launcherVipCard != null) launcherVipCard.setVisibility(info.vip > 0 ? View.VISIBLE : View.GONE);

            if (tvVipDays != null) {
                if (info.vip > 0) {
                    tvVipDays.setText(vipName(info.vip));
                    tvVipDays.setAllCaps(true);
                    tvVipDays.setLetterSpacing(0.06f);
                    styleVipLabel(tvVipDays, info.vip);
                } else {
                    tvVipDays.setText("VIP");
                    // The gradient lives on the view's paint, so it has to be cleared explicitly
                    // or the previous tier's colours would stay.
                    tvVipDays.getPaint().setShader(null);
                    tvVipDays.setShadowLayer(0f, 0f, 0f, 0);
                }
            }

            if (chipAdmin != null) {
                if (info.admin > 0) {
                    chipAdmin.setVisibility(View.VISIBLE);
                    chipAdmin.setText("АДМИН " + info.admin);
                } else chipAdmin.setVisibility(View.GONE);
            }
        } else {
            if (launcherVipCard != null) launcherVipCard.setVisibility(View.GONE);
            if (chipAdmin != null) chipAdmin.setVisibility(View.GONE);
            if (tvVipDays != null) {
                tvVipDays.setText("VIP");
                tvVipDays.getPaint().setShader(null);
                tvVipDays.setShadowLayer(0f, 0f, 0f, 0);
            }
        }
    }

    /**
     * Posted so that the text is measured once layout is done; the gradient spans the measured
     * text width and falls back to the view width when the text is empty.
     */
    private void setVipTitleGold(TextView tv) {
        tv.post(() -> {
            String s = tv.getText().toString();
            float w = tv.getPaint().measureText(s);
            if (w <= 0) w = tv.getWidth();

            int c1 = 0xFFFFF2B0;
            int c2 = 0xFFFFD34D;
            int c3 = 0xFFFFA800;

            Shader shader = new LinearGradient(0, 0, w, 0, new int[]{c1, c2, c3}, null, Shader.TileMode.CLAMP);
            tv.getPaint().setShader(shader);
            tv.invalidate();
        });
    }

    /**
     * 0 or below gives "VIP", 1 "SILVER", 2 "GOLD", and any higher level such as 5 "PLATINUM".
     */
    private String vipName(int vipLevel) {
        if (vipLevel <= 0) return "VIP";
        if (vipLevel == 1) return "SILVER";
        if (vipLevel == 2) return "GOLD";
        return "PLATINUM";
    }

    /**
     * The shadow applies at once, while the three colour stops are picked by tier in a posted task
     * after layout; every level of 3 and above shares one set.
     */
    private void styleVipLabel(TextView tv, int vipLevel) {
        if (tv == null) return;
        tv.setIncludeFontPadding(false);
        tv.setShadowLayer(8f, 0f, 2f, 0x55000000);

        tv.post(() -> {
            String s = tv.getText().toString();
            float w = tv.getPaint().measureText(s);
            if (w <= 0) w = tv.getWidth();

            int c1, c2, c3;

            if (vipLevel == 1) {
                c1 = 0xFFF6F7FA; c2 = 0xFFCFD6E3; c3 = 0xFF9AA4B6;
            } else if (vipLevel == 2) {
                c1 = 0xFFFFF2B0; c2 = 0xFFFFD34D; c3 = 0xFFFFA800;
            } else {
                c1 = 0xFFF7FDFF; c2 = 0xFFBFE7FF; c3 = 0xFF7FB2FF;
            }

            Shader shader = new LinearGradient(0, 0, w, 0, new int[]{c1, c2, c3}, null, Shader.TileMode.CLAMP);
            tv.getPaint().setShader(shader);
            tv.invalidate();
        });
    }

    /**
     * Reads server id, name, player counts and availability from the "server_prefs" file with
     * defaults of 1, "Moscow", 0, 1000 and true.
     */
    public void updateServerUI() {
        SharedPreferences prefs = activity.getSharedPreferences("server_prefs", Activity.MODE_PRIVATE);

        int id = prefs.getInt("serverId", 1);
        String name = prefs.getString("serverName", "Moscow");
        int online = prefs.getInt("onlinePlayers", 0);
        int max = prefs.getInt("maxPlayers", 1000);

        boolean available = prefs.getBoolean("isAvailable", true);

        if (launcherMainCurrentServerNum != null) {
            launcherMainCurrentServerNum.setText("#" + id);
            setServerNumberStyle(id);
        }

        int progress = calculateProgress1000(online, max);

        if (launcherMainCurrentServerProgress != null) {
            launcherMainCurrentServerProgress.setMax(1000);
            launcherMainCurrentServerProgress.setProgress(progress);

            int res;
            // The bar style follows the absolute player count, not the ratio: 650 is high, 450 is
            // medium and 250 is low, whatever max is.
            if (online > 600) res = R.drawable.launcher_server_online_high_progress_bar;
            else if (online < 300) res = R.drawable.launcher_server_online_low_progress_bar;
            else res = R.drawable.launcher_server_online_medium_progress_bar;

            launcherMainCurrentServerProgress.setProgressDrawable(
                AppCompatResources.getDrawable(activity, res)
            );
        }

        if (!available) {
            if (launcherMainCurrentServerProgress != null) launcherMainCurrentServerProgress.setVisibility(View.GONE);
            if (launcherMainCurrentServerOnlineInfo != null) launcherMainCurrentServerOnlineInfo.setText("СЕРВЕР ВЫКЛЮЧЕН");
        } else {
            if (launcherMainCurrentServerProgress != null) launcherMainCurrentServerProgress.setVisibility(View.VISIBLE);
            if (launcherMainCurrentServerOnlineInfo != null) launcherMainCurrentServerOnlineInfo.setText("ОНЛАЙН: " + online + " / " + max);
        }

        if (launcherMainCurrentServerName != null) {
            launcherMainCurrentServerName.setText(name != null ? name : "Moscow");
        }
    }

    /**
     * Returns a per-mille value clamped to 0..1000: 250 of 750 gives 333, 1200 of 1000 gives 1000,
     * and a max of 0 or below gives 0.
     */
    private int calculateProgress1000(int online, int max) {
        if (max <= 0) return 0;
        double v = ((double) online / (double) max);
        int p = (int) Math.round(v * 1000.0);
        if (p < 0) p = 0;
        if (p > 1000) p = 1000;
        return p;
    }

    /**
     * Only ids 1 and 2 set a background; any other id keeps the one already on the view.
     */
    private void setServerNumberStyle(int id) {
        if (launcherMainCurrentServerNum == null) return;

        if (id == 1) launcherMainCurrentServerNum.setBackgroundResource(R.drawable.launcher_server_badge_bg);
        else if (id == 2) launcherMainCurrentServerNum.setBackgroundResource(R.drawable.launcher_servers_item_purple_bg);
    }

    /**
     * Placeholder action that only shows a toast.
     */
    private void openServerSelection() { toast("Заглушка: экран выбора сервера"); }

    private void toggleSlots() {
        slotsOpened = !slotsOpened;
        if (slotsOpened) showSlotsAnimated();
        else hideSlotsAnimated();
    }

    private void forceHideSlotsInstant() {
        if (slot1 != null) { slot1.setAlpha(1f); slot1.setTranslationY(0f); slot1.setVisibility(View.GONE); }
        if (slot2 != null) { slot2.setAlpha(1f); slot2.setTranslationY(0f); slot2.setVisibility(View.GONE); }
        if (slot3 != null) { slot3.setAlpha(1f); slot3.setTranslationY(0f); slot3.setVisibility(View.GONE); }
    }

    /**
     * Rows appear staggered by 60 ms, slot 1 at 0, slot 2 at 60 and slot 3 at 120 ms when all
     * three exist.
     */
    private void showSlotsAnimated() {
        if (slot1 != null) slot1.setVisibility(View.VISIBLE);
        if (slot2 != null) slot2.setVisibility(View.VISIBLE);
        if (slot3 != null) slot3.setVisibility(View.VISIBLE);

        long step = 60;
        long d = 0;

        if (slot1 != null) { animIn(slot1, d); d += step; }
        if (slot2 != null) { animIn(slot2, d); d += step; }
        if (slot3 != null) { animIn(slot3, d); }
    }

    /**
     * Reverse stagger with slot 3 first; each row turns GONE when its own 180 ms fade ends, so the
     * last one is gone after about 300 ms.
     */
    private void hideSlotsAnimated() {
        long step = 60;
        long d = 0;

        if (slot3 != null) { animOut(slot3, d, () -> slot3.setVisibility(View.GONE)); d += step; }
        if (slot2 != null) { animOut(slot2, d, () -> slot2.setVisibility(View.GONE)); d += step; }
        if (slot1 != null) { animOut(slot1, d, () -> slot1.setVisibility(View.GONE)); d += step; }
    }

    private interface FloatUpdate { void update(float t); }
    private interface EndCb { void end(); }

    /**
     * Drives one animation per call from the uptime clock; the duration is at least 1 ms to avoid
     * dividing by zero, the update always receives a final 1.0 before end runs, and no handle
     * exists to cancel it.
     */
    private void forcedAnim(long durationMs, FloatUpdate update, EndCb end) {
        final long start = SystemClock.uptimeMillis();
        final long dur = Math.max(1, durationMs);
        final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                long now = SystemClock.uptimeMillis();
                // Eased with accelerate-decelerate: in a 200 ms run, a frame at 50 ms gives linear
                // 0.25 and eased about 0.15, and one at 100 ms gives 0.5.
                float linear = Math.min(1f, Math.max(0f, (now - start) / (float) dur));
                float t = interpolator.getInterpolation(linear);

                if (update != null) update.update(t);

                if (linear < 1f) {
                    Choreographer.getInstance().postFrameCallback(this);
                } else {
                    if (end != null) end.end();
                }
            }
        });
    }

    /**
     * The start state is set immediately even for a delayed row, so it does not flash at full
     * opacity before its turn.
     */
    private void animIn(View v, long delayMs) {
        if (v == null) return;
        v.setAlpha(0f);
        v.setTranslationY(18f);

        Runnable run = () -> forcedAnim(180, f -> {
            v.setAlpha(f);
            v.setTranslationY(18f * (1f - f));
        }, null);

        if (delayMs > 0) v.postDelayed(run, delayMs);
        else run.run();
    }

    /**
     * Start values are captured at call time, not when the delayed run begins, and a null view
     * still fires end so callers' cleanup runs.
     */
    private void animOut(View v, long delayMs, EndCb end) {
        if (v == null) { if (end != null) end.end(); return; }

        float a0 = v.getAlpha();
        float ty0 = v.getTranslationY();

        Runnable run = () -> forcedAnim(180, f -> {
            float inv = 1f - f;
            v.setAlpha(a0 * inv);
            v.setTranslationY(ty0 + (18f * f));
        }, end);

        if (delayMs > 0) v.postDelayed(run, delayMs);
        else run.run();
    }

    /**
     * Presses down to scale 0.92 over 90 ms, springs back over 110 ms, then snaps to exactly 1.
     */
    private void buttonClick(View v) {
        if (v == null) return;
        forcedAnim(90, f -> {
            float s = 1f - (0.08f * f);
            v.setScaleX(s);
            v.setScaleY(s);
        }, () -> forcedAnim(110, f2 -> {
            float s2 = 0.92f + (0.08f * f2);
            v.setScaleX(s2);
            v.setScaleY(s2);
        }, () -> {
            v.setScaleX(1f);
            v.setScaleY(1f);
        }));
    }

    private void hapticTick(View v) {
        if (v == null) return;
        try {
            // TEXT_HANDLE_MOVE exists from API 27 on; older devices use KEYBOARD_TAP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                v.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
            else
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {}
    }

    /**
     * Turning it off resets the button's scale and alpha at once; the running 900 ms cycle ends
     * and pulseLoop then stops on the cleared flag.
     */
    private void pulsePlayButton(boolean on) {
        playPulseOn = on;
        if (!on) {
            if (btnPlay != null) {
                btnPlay.setScaleX(1f);
                btnPlay.setScaleY(1f);
                btnPlay.setAlpha(1f);
            }
            return;
        }
        if (btnPlay == null) return;
        pulseLoop(btnPlay);
    }

    /**
     * Each 900 ms cycle peaks at scale 1.02 and alpha 1.0 midway, returning to 1.0 and 0.92.
     */
    private void pulseLoop(View v) {
        if (!playPulseOn || v == null) return;

        forcedAnim(900, f -> {
            float s = 1f + (0.02f * (float) Math.sin(f * Math.PI));
            v.setScaleX(s);
            v.setScaleY(s);
            float a = 0.92f + (0.08f * (float) Math.sin(f * Math.PI));
            v.setAlpha(a);
        }, () -> pulseLoop(v));
    }

    /**
     * Lives in a subfolder of the app's external files directory, created on demand; returns null
     * when external storage is unavailable, and every caller handles that.
     */
    private File getSettingsIniFile() {
        File ext = activity.getExternalFilesDir(null);
        if (ext == null) return null;
        File dir = new File(ext, "SAMP");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "settings.ini");
    }

    /**
     * Returns the "name" key of the "client" section, or null when the file, section or key is
     * missing or reading fails.
     */
    private String readNickFromIni() {
        try {
            File f = getSettingsIniFile();
            if (f != null && f.exists()) {
                Wini ini = new Wini(f);
                return ini.get("client", "name");
            }
        } catch (Throwable ignored) {}
        return null;
    }

    /**
     * Creates the file and the "client" section when they are missing; IO errors propagate, so
     * callers wrap it in try/catch.
     */
    private void writeNickToIniCompat(String nick) throws Exception {
        File f = getSettingsIniFile();
        if (f == null) return;
        if (!f.exists()) f.createNewFile();
        Wini ini = new Wini(f);
        if (ini.get("client") == null) ini.add("client");
        ini.put("client", "name", nick);
        ini.store();
    }

    /**
     * The authority, package name plus ".provider", has to match a FileProvider declared for this
     * app; the read grant lets the receiving app open the file, and any failure ends in the
     * not-found toast.
     */
    private void sendLogFile() {
        Context context = activity.getApplicationContext();
        File logFile = new File(context.getExternalFilesDir(null), "samp_log.txt");

        if (logFile.exists()) {
            try {
                Uri logUri = FileProvider.getUriForFile(
                    activity, context.getPackageName() + ".provider", logFile);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_STREAM, logUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(shareIntent, "Отправить логи"));
                return;
            } catch (Throwable ignored) {}
        }
        toast("Файл samp_log.txt не найден");
    }

    /**
     * Blocking call that must stay off the main thread, which is why every caller runs it on its
     * own thread; timeouts are 7 s each.
     */
    private String httpGet(String urlStr) throws Exception {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(7000);
            conn.setReadTimeout(7000);
            conn.setRequestMethod("GET");

            int code = conn.getResponseCode();
            BufferedReader br = new BufferedReader(
                new InputStreamReader(
                    (code >= 200 && code < 400) ? conn.getInputStream() : conn.getErrorStream(),
                    Charset.forName("UTF-8")
                )
            );

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) sb.append(line);
            br.close();

            // Status codes outside 200..399 throw with the code and body, so callers see HTTP
            // errors the same way as network failures.
            if (code < 200 || code >= 400) throw new RuntimeException("HTTP " + code + " " + sb);

            return sb.toString();
        } finally {
            if (conn != null) {
                try { conn.disconnect(); } catch (Throwable ignored) {}
            }
        }
    }

    /**
     * Falls back to "unknown" when ANDROID_ID is unavailable or empty, so the device parameter is
     * never blank.
     */
    private String getDeviceIdSafe() {
        String id = "";
        try {
            id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {}

        if (TextUtils.isEmpty(id)) id = "unknown";
        return id;
    }

    private String safeStr(String s) { return (s == null) ? "" : s; }
    private String safeNick(String s) { return (s == null) ? "" : s.trim(); }

    /**
     * Trims first, so " Nick_Name " and "   " both count as not real.
     */
    private boolean isRealNick(String nick) {
        String n = safeNick(nick);
        return !TextUtils.isEmpty(n) && !DEFAULT_NICK.equalsIgnoreCase(n);
    }

    /**
     * Prefers the native client's nick; when it is empty or the default, for example "Nick_Name",
     * the desired nick is returned trimmed.
     */
    private String getClientNickSafe(String fallbackDesiredNick) {
        String nick = "";
        try { nick = safeNick(getClientNick()); } catch (Throwable ignored) {}
        if (isRealNick(nick)) return nick;
        return safeNick(fallbackDesiredNick);
    }

    private void toast(String s) { Toast.makeText(activity, s, Toast.LENGTH_SHORT).show(); }

    /**
     * An exception when no app can handle the link is swallowed, so the tap simply does nothing.
     */
    private void openUrl(String url) {
        try { activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }
        catch (Throwable ignored) {}
    }

    /**
     * API 30 and later hide the system bars through WindowInsetsController and show them briefly
     * on a swipe; older versions use the immersive-sticky visibility flags.
     */
    private void hideSystemUI() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController c = activity.getWindow().getInsetsController();
                if (c != null) {
                    c.hide(WindowInsets.Type.systemBars());
                    c.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                int flags =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Unlike syncNickToClientAndIni it also writes the default nick, which clears a previous
     * character's nick from the ini and the client.
     */
    private void syncNickToClientAndIniAllowDefault(String nick) {
        nick = safeNick(nick);
        if (TextUtils.isEmpty(nick)) nick = DEFAULT_NICK;

        try { writeNickToIniCompat(nick); } catch (Throwable ignored) {}
        try { setClientNick(nick); } catch (Throwable ignored) {}
    }

    /**
     * Does nothing for an empty or default nick, so the ini and client keep whatever nick they
     * held before.
     */
    private void syncNickToClientAndIni(String nick) {
        nick = safeNick(nick);
        if (!isRealNick(nick)) return;

        try { writeNickToIniCompat(nick); } catch (Throwable ignored) {}
        try { setClientNick(nick); } catch (Throwable ignored) {}
    }

    /**
     * Built only for a successful answer, so fetchPlayerInfoForNick uses null to stand for
     * failure.
     */
    private static class PlayerInfo {
        public boolean success;
        public int money;
        public int vip;
        public int admin;
        public int level;
        public int skin;
        public String prefix;
    }

    /**
     * Every method is invoked on the main thread; raw carries the whole response body.
     */
    private interface AccessResultCb {
        void onAllowed(boolean ok, boolean allowed, String reason, String raw);
        void onNeedBind(boolean ok, boolean allowed, String reason, String raw);
        void onDenied(boolean ok, boolean allowed, String reason, String raw);
        void onError(Throwable t);
    }

    /**
     * Implemented in native code through JNI; several call sites wrap these in try/catch, which
     * also absorbs UnsatisfiedLinkError when no binding is loaded.
     */
    native void setLauncherSkin(int skin);
    native void startConnect();
    native void setClientNick(String nick);
    native String getClientNick();
}

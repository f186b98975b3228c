/*
 * Hosts the game. It loads the native library and publishes itself through the static activity
 * field that the GUI classes read. It then builds the render layout, loading screen, HUD, chat and
 * miner indicator, registers the native screens, and shows the launcher last. The static sound
 * pool and activity reference live until onDestroy clears them.
 */
package com.belvenix.mobile.core;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belvenix.mobile.databinding.MainRenderScreenBinding;
import com.belvenix.mobile.gui.LoadingScreen;
import com.belvenix.mobile.gui.auth.Autorization;
import com.belvenix.mobile.gui.auth.RegistrationNative;
import com.belvenix.mobile.gui.auth.SpawnSelectNative;
import com.belvenix.mobile.gui.chat.Chat;
import com.belvenix.mobile.gui.dialog.GtaDialog;
import com.belvenix.mobile.gui.hud.HudManager;
import com.belvenix.mobile.gui.main_menu.utils.SettingGameButtonUtil;
import com.belvenix.mobile.gui.miner.MinerIndicatorManager;
import com.belvenix.mobile.gui.notify.CustomNotify;
import com.belvenix.mobile.launcher.Config;
import com.belvenix.mobile.launcher.MainScreen;

import org.json.JSONObject;

/**
 * The game activity: the engine renders into main_sv, and every GUI part sits on ui_layout. The
 * launcher opens over it at start.
 */
public class Samp extends AppCompatActivity {

    static {
        // Runs once when the class is initialized, so the library is loaded before onCreate calls
        // any nativeInit.
        System.loadLibrary("samp");
    }

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to that instance; it is
     * null before the first onCreate.
     */
    public static Samp activity;
    public static SoundPool soundPool;

    public MainRenderScreenBinding binding;
    public LoadingScreen mLoadingScreen;
    public HudManager mHudManager;
    public Chat mChat;
    public MinerIndicatorManager mMinerIndicator;
    public MainScreen mMainScreen;

    public static Samp getInstance() {
        return activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before anything else is built, because the screens constructed below reach the
        // activity through this field.
        activity = this;
        Config.INSTANCE.initGamePath(this);

        // binding must exist before getBackUILayout is first called, since that method reads
        // binding.uiLayout.
        binding = MainRenderScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Shared by the whole app; at most four sounds play at once.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();

        // Without the game cache the loading screen sends the user to the cache loader.
        mLoadingScreen = LoadingScreen.newInstance(this, getBackUILayout());
        mLoadingScreen.onShow(new JSONObject());

        mHudManager = new HudManager(this);
        mChat = new Chat(this);
        mMinerIndicator = new MinerIndicatorManager(this);

        CustomNotify.init();
        GtaDialog.init();
        SpawnSelectNative.nativeInit(this);
        RegistrationNative.nativeInit(this);
        Autorization.nativeInit();

        // Saved settings and the saved button layout go to the engine before the game starts.
        SettingGameButtonUtil.loadDefaultSetting();

        mMainScreen = new MainScreen(this);
        mMainScreen.show();
    }

    @Override
    protected void onDestroy() {
        // The launcher's sounds are released first, then the shared pool, which is nulled so later
        // callers see it gone.
        if (mMainScreen != null) mMainScreen.releaseSounds();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (activity == this) activity = null;
        super.onDestroy();
    }

    public FrameLayout getBackUILayout() {
        return binding.uiLayout;
    }

    /** Copies a chat line into the HUD chat feed. */
    public void pushHudChat(int type, String text) {
        // Posted to the UI thread, so any thread may call it. Lines that arrive before the HUD
        // exists are dropped.
        runOnUiThread(() -> {
            if (mHudManager != null) mHudManager.pushChatLine(type, text);
        });
    }

    /**
     * A custom dialog hides the HUD and the chat while it is up; they come back as they were when
     * it goes.
     */
    public static void setCustomDialogUiHidden(boolean hidden) {
        // Read once so the posted block uses the same instance even if activity is cleared
        // meanwhile. Without an activity nothing happens.
        Samp s = activity;
        if (s == null) return;
        s.runOnUiThread(() -> {
            if (s.mHudManager != null && s.mHudManager.viewGroup != null) {
                // The HUD comes back only if its isShow flag is set, so a HUD hidden for other
                // reasons stays hidden. The chat always comes back.
                s.mHudManager.viewGroup.setVisibility(!hidden && s.mHudManager.isShow ? View.VISIBLE : View.GONE);
            }
            if (s.mChat != null && s.mChat.viewGroup != null) {
                s.mChat.viewGroup.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
        });
    }
}

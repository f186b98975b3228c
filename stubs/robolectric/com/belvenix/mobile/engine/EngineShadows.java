// Stand-in for the native game engine: Robolectric shadows of every native method (see README).
package com.belvenix.mobile.engine;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native methods of the GUI, routed by Robolectric to {@link Engine} (the engine's stand-in).
 * Listed in robolectric.properties; each records its call under the native method's name.
 */
public final class EngineShadows {

    private EngineShadows() {}

    @Implements(className = "com.belvenix.mobile.launcher.MainScreen")
    public static class ShadowMainScreen {
        @Implementation protected void setLauncherSkin(int skin) { Engine.record("setLauncherSkin", skin); }
        @Implementation protected void startConnect() { Engine.record("startConnect"); }
        @Implementation protected void setClientNick(String nick) { Engine.record("setClientNick", nick); Engine.setClientNick(nick); }
        @Implementation protected String getClientNick() { return Engine.getClientNick(); }
    }

    @Implements(className = "com.belvenix.mobile.launcher.telegram.TgBindActivity")
    public static class ShadowTgBindActivity extends org.robolectric.shadows.ShadowActivity {
        @Implementation protected static void nativeSetClientNick(String nick) { Engine.record("nativeSetClientNick", nick); Engine.setClientNick(nick); }
        @Implementation protected static String nativeGetClientNick() { return Engine.getClientNick(); }
    }

    @Implements(className = "com.belvenix.mobile.gui.hud.HudManager")
    public static class ShadowHudManager {
        @Implementation protected void HudInit() { Engine.record("HudInit"); }
        @Implementation protected void N() { Engine.record("N"); }
        @Implementation protected void nativeBoolShowHud(boolean show) { Engine.record("nativeBoolShowHud", show); }
        @Implementation protected void onWeaponChanged() { Engine.record("onWeaponChanged"); }
        @Implementation protected void nativeVoiceStop() { Engine.record("nativeVoiceStop"); }
        @Implementation protected void nativeVoiceStart() { Engine.record("nativeVoiceStart"); }
        @Implementation protected void alt() { Engine.record("alt"); }
        @Implementation protected void SetRadarBgPos(float x, float y, float width, float height) { Engine.record("SetRadarBgPos", x, y, width, height); }
        @Implementation protected void SetRadarPos(float x, float y, float x1) { Engine.record("SetRadarPos", x, y, x1); }
    }

    @Implements(className = "com.belvenix.mobile.gui.chat.Chat")
    public static class ShadowChat {
        @Implementation protected void nativeInit() { Engine.record("Chat.nativeInit"); }
        @Implementation protected void nativeSendChatMessage(byte[] message) { Engine.record("nativeSendChatMessage", (Object) message); }
    }

    @Implements(className = "com.belvenix.mobile.gui.dialogs.Dialog")
    public static class ShadowDialog {
        @Implementation protected static void nativeSendResponse(int id, int button, int listItem, byte[] bytes) { Engine.record("nativeSendResponse", id, button, listItem, bytes); }
    }

    @Implements(className = "com.belvenix.mobile.gui.dialog.GtaDialog")
    public static class ShadowGtaDialog {
        @Implementation protected static void nativeInit() { Engine.record("GtaDialog.nativeInit"); }
        @Implementation protected static void nativeOnButton(int dialogId, int button) { Engine.record("GtaDialog.nativeOnButton", dialogId, button); }
    }

    @Implements(className = "com.belvenix.mobile.gui.notify.CustomNotify")
    public static class ShadowCustomNotify {
        @Implementation protected static void nativeInit() { Engine.record("CustomNotify.nativeInit"); }
        @Implementation protected static void nativeOnClick(int npcId, int actionId) { Engine.record("CustomNotify.nativeOnClick", npcId, actionId); }
    }

    @Implements(className = "com.belvenix.mobile.gui.miner.MinerIndicatorManager")
    public static class ShadowMinerIndicatorManager {
        @Implementation protected void nativeInit() { Engine.record("MinerIndicatorManager.nativeInit"); }
    }

    @Implements(className = "com.belvenix.mobile.gui.auth.SpawnSelect")
    public static class ShadowSpawnSelect {
        @Implementation protected void SendSpawn(int spawnId) { Engine.record("SendSpawn", spawnId); }
    }

    @Implements(className = "com.belvenix.mobile.gui.auth.SpawnSelectNative")
    public static class ShadowSpawnSelectNative {
        @Implementation protected static void nativeInit(Activity activity) { Engine.record("SpawnSelectNative.nativeInit", activity); }
    }

    @Implements(className = "com.belvenix.mobile.gui.auth.RegistrationNative")
    public static class ShadowRegistrationNative {
        @Implementation protected static void nativeInit(Activity activity) { Engine.record("RegistrationNative.nativeInit", activity); }
    }

    @Implements(className = "com.belvenix.mobile.gui.auth.Autorization")
    public static class ShadowAutorization {
        @Implementation protected void ToggleAutoLogin(boolean toggle) { Engine.record("ToggleAutoLogin", toggle); }
        @Implementation protected void onLoginClick(String pass) { Engine.record("onLoginClick", pass); }
        @Implementation protected static void nativeInit() { Engine.record("Autorization.nativeInit"); }
    }

    @Implements(className = "com.belvenix.mobile.gui.auth.Registration")
    public static class ShadowRegistration {
        @Implementation protected void onRegisterMaleSend(int sex) { Engine.record("onRegisterMaleSend", sex); }
        @Implementation protected void onRegisterSkinNextClick() { Engine.record("onRegisterSkinNextClick"); }
        @Implementation protected void onRegisterSkinBackClick() { Engine.record("onRegisterSkinBackClick"); }
        @Implementation protected void onRegisterClick(String pass, String mail, int sex) { Engine.record("onRegisterClick", pass, mail, sex); }
    }

    @Implements(className = "com.belvenix.mobile.gui.main_menu.MenuMap")
    public static class ShadowMenuMap {
        @Implementation protected void toggleMap(boolean toggle) { Engine.record("toggleMap", toggle); }
    }

    @Implements(className = "com.belvenix.mobile.gui.main_menu.MainMenu")
    public static class ShadowMainMenu {
        @Implementation protected void exit() { Engine.record("exit"); }
    }

    @Implements(className = "com.belvenix.mobile.gui.main_menu.utils.SettingMenuUtil")
    public static class ShadowSettingMenuUtil {
        @Implementation protected static void updateMenuParam(int id, int value) { Engine.record("updateMenuParam", id, value); }
    }

    @Implements(className = "com.belvenix.mobile.gui.main_menu.utils.SettingGameButtonUtil")
    public static class ShadowSettingGameButtonUtil {
        @Implementation protected static void updateGameButton(int widget, float posX, float posY, float sizeX, float sizeY) { Engine.record("updateGameButton", widget, posX, posY, sizeX, sizeY); }
    }
}

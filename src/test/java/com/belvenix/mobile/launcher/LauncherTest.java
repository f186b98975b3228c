/*
 * Starts the launcher's MainScreen through Samp against LauncherServerStub and works it by
 * clicking views. It covers character slots stored in launcher_prefs under nick_1 to nick_3, the
 * nick written to settings.ini, character creation, the play access check, player info and the
 * server card, links and log sharing. Later tests call private MainScreen methods by reflection to
 * pin the rules those flows rest on: nick-part validation, access decisions, create-error messages
 * and progress scaling. Server answers arrive asynchronously and are awaited with
 * AppTestSupport.waitUntil. Engine records calls such as setLauncherSkin and startConnect so tests
 * can inspect them.
 */
package com.belvenix.mobile.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import org.robolectric.RuntimeEnvironment;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.launcher.telegram.TgBindActivity;
import com.belvenix.mobile.server.LauncherServerStub;

import org.ini4j.Wini;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.function.Predicate;

/** The launcher from the start against the server's stand-in, then its rules. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The nick text an empty slot shows.
     */
    private static final String FREE = "Свободно";
    private final LauncherServerStub server = AppTestSupport.server();
    private Samp samp;
    /**
     * Both fields are null until start() runs, so every view helper needs start() first.
     */
    private MainScreen ms;

    @After
    public void serverUp() {
        // Some tests set failing, and it is cleared here so it cannot carry over into later tests.
        server.failing = false;
    }

    private void start() {
        // Slot prefs and settings.ini must be written before this call for the start-up code to
        // read them.
        samp = AppTestSupport.startSamp().get();
        ms = samp.mMainScreen;
    }

    private static Context ctx() { return RuntimeEnvironment.getApplication(); }

    /**
     * Nicks go to nick_1 onward in order. Slots past the array are left unset. commit() writes
     * synchronously, so a start right after sees the values.
     */
    private static void slots(String... nicks) {
        SharedPreferences.Editor e = ctx().getSharedPreferences("launcher_prefs", 0).edit();
        for (int i = 0; i < nicks.length; i++) e.putString("nick_" + (i + 1), nicks[i]);
        e.commit();
    }

    private static File ini() { return new File(ctx().getExternalFilesDir(null), "SAMP/settings.ini"); }

    /**
     * Reads the name key of the client section, which is the nick the screen writes out.
     */
    private static String iniNick() throws Exception { return new Wini(ini()).get("client", "name"); }

    private View v(int id) { return ms.mMainLayout.findViewById(id); }
    private String text(int id) { return ((TextView) v(id)).getText().toString(); }
    private void click(int id) { v(id).performClick(); }

    private void type(int first, String a, int last, String b) {
        ((TextView) v(first)).setText(a);
        ((TextView) v(last)).setText(b);
    }

    /**
     * Only the latest toast counts, so an earlier toast with the same text satisfies the wait at
     * once.
     */
    private static void awaitToast(String text) {
        AppTestSupport.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intent awaitStarted(String what, Predicate<Intent> p) {
        Intent[] found = {null};
        AppTestSupport.waitUntil(what, () -> {
            // Drains started intents until one matches. Intents that do not match are consumed and
            // cannot be found by a later wait.
            for (Intent i; (i = shadowOf(samp).getNextStartedActivity()) != null; ) {
                if (p.test(i)) { found[0] = i; return true; }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The parameter types must match the declared method exactly, or getDeclaredMethod throws.
     */
    private Object call(String name, Class<?>[] types, Object... args) throws Exception {
        Method m = MainScreen.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(ms, args);
    }

    @Test
    public void startShowsThreeSlotsWithSettingsIniNickInSlot1() throws Exception {
        ini().getParentFile().mkdirs();
        // With no slot prefs stored, start-up puts the ini's client name into slot 1.
        Files.writeString(ini().toPath(), "[client]\nname = Ini_Nick\n");
        start();
        assertEquals(View.VISIBLE, ms.mMainLayout.getVisibility());
        click(R.id.btnChangeCharacter);
        for (int id : new int[] {R.id.slot1, R.id.slot2, R.id.slot3}) assertEquals(View.VISIBLE, v(id).getVisibility());
        assertEquals("Ini_Nick", text(R.id.slot1Nick));
        assertEquals(FREE, text(R.id.slot2Nick));
        assertEquals(FREE, text(R.id.slot3Nick));
        assertEquals("Ini_Nick", text(R.id.tvLoginValue));
        assertEquals("Ini_Nick", Engine.getClientNick());
    }

    @Test
    public void slotsSelectClearAndLogOutWithSettingsIniFollowing() throws Exception {
        // Only slots 1 and 2 are filled. Start selects slot 1 and writes its nick to the ini.
        slots("Slot_One", "Slot_Two");
        start();
        assertEquals("Slot_One", iniNick());
        click(R.id.btnChangeCharacter);
        click(R.id.slot2);
        assertEquals("Slot_Two", text(R.id.tvLoginValue));
        assertEquals("Slot_Two", iniNick());
        assertEquals("Slot_Two", Engine.getClientNick());
        // The selected slot's button is disabled, so it cannot be selected again.
        assertFalse(v(R.id.slot2).isEnabled());

        click(R.id.slot1Clear);
        assertEquals("Очистить слот №1?", text(R.id.deleteTitle));
        click(R.id.deleteConfirm);
        AppTestSupport.waitUntil("slot 1 cleared", () -> FREE.equals(text(R.id.slot1Nick)));
        assertEquals("Слот №1 очищен", ShadowToast.getTextOfLatestToast());
        // Clearing slot 1, which is not selected, leaves the ini on the selected slot 2.
        assertEquals("Slot_Two", iniNick());

        click(R.id.btnLogout);
        awaitToast("Слот очищен");
        assertEquals(FREE, text(R.id.slot2Nick));
        // Logging out of slot 2 while slot 1 is already empty leaves no occupied slot. The ini
        // falls back to Nick_Name and the nick overlay opens.
        assertEquals("Nick_Name", iniNick());
        assertEquals(View.VISIBLE, v(R.id.nickOverlay).getVisibility());
    }

    /** Logging out of the selected slot moves to an occupied one and opens no character creation. */
    @Test
    public void logoutMovesToAnOccupiedSlotWithoutCreation() {
        slots("Out_One", "Out_Two");
        start();
        click(R.id.btnChangeCharacter);
        click(R.id.slot2);
        click(R.id.btnLogout);
        awaitToast("Слот очищен");
        // Unlike the previous test, slot 1 is still occupied here, so logout selects it.
        assertEquals("Out_One", text(R.id.tvLoginValue));
        assertEquals(View.GONE, v(R.id.create_character_layout).getVisibility());
    }

    /** Answers for a slot left meanwhile stay with it: money shown and bind flags follow the selection. */
    @Test
    public void lateAnswersStayWithTheirSlot() throws Exception {
        LauncherServerStub.Character rich = server.addCharacter("Rich_Man", 77, 1);
        rich.money = 500;
        rich.bound = true;
        slots("Rich_Man");
        start();
        AppTestSupport.waitUntil("balance", () -> "500".equals(text(R.id.tvBalanceValue)));

        // A changed skin marks answers requested from this point on, as distinct from the answer
        // already received.
        rich.skin = 78; // marks the next player info answer
        click(R.id.btnChangeCharacter);
        click(R.id.slot2);
        click(R.id.slot1);
        // Switching 2, 1, 2 means slot 1's answer arrives after slot 2 is selected again. It still
        // stores skin_1 = 78, but the balance stays 0 for empty slot 2.
        click(R.id.slot2);
        AppTestSupport.waitUntil("late answer", () -> ctx().getSharedPreferences("launcher_prefs", 0).getInt("skin_1", 0) == 78);
        assertEquals("0", text(R.id.tvBalanceValue));

        click(R.id.slot1);
        click(R.id.btn_play);
        // Selecting slot 2 before the access answer arrives must not stop the single connect.
        click(R.id.slot2);
        AppTestSupport.waitUntil("connect", () -> Engine.calls("startConnect").size() == 1);
        // After the answer, slot 1 is no longer in a bind check, and slot 1's bound flag has not
        // been applied to slot 2.
        assertFalse((boolean) call("isBindChecking", new Class<?>[] {int.class}, 1));
        assertFalse((boolean) call("getBindStatus", new Class<?>[] {int.class}, 2));
    }

    @Test
    public void nickEntryRefusesAdoptsKnownAndSendsUnknownToCreation() throws Exception {
        server.addCharacter("Nick_Known1", 50, 1);
        start();
        // These slots are written after start. The duplicate refusal below shows that the check
        // reads the prefs at save time.
        slots("Nick_Name", "Dup_Name");
        click(R.id.tvLoginBadge);
        assertEquals(View.VISIBLE, v(R.id.nickOverlay).getVisibility());
        // A two-letter first part fails the three-character minimum.
        type(R.id.etNickFirst, "Ab", R.id.etNickLast, "Petrov");
        click(R.id.btnNickSave);
        assertEquals("Имя: латиница/цифры, минимум 3 символа", ShadowToast.getTextOfLatestToast());
        type(R.id.etNickFirst, "Ivan", R.id.etNickLast, "Pe-trov");
        click(R.id.btnNickSave);
        assertEquals("Фамилия: латиница/цифры, минимум 3 символа", ShadowToast.getTextOfLatestToast());
        // dup plus NAME equals slot 2's Dup_Name apart from letter case, and is refused as a
        // duplicate.
        type(R.id.etNickFirst, "dup", R.id.etNickLast, "NAME");
        click(R.id.btnNickSave);
        assertEquals("Этот ник уже используется в другом слоте", ShadowToast.getTextOfLatestToast());

        // A nick the server does not know opens creation with both parts filled in.
        type(R.id.etNickFirst, "Nick", R.id.etNickLast, "Unknown1");
        click(R.id.btnNickSave);
        AppTestSupport.waitUntil("creation", () -> v(R.id.create_character_layout).getVisibility() == View.VISIBLE);
        assertEquals("Nick", text(R.id.input_name));
        assertEquals("Unknown1", text(R.id.input_surname));
        click(R.id.exitBtn);

        click(R.id.tvLoginBadge);
        type(R.id.etNickFirst, "Nick", R.id.etNickLast, "Known1");
        // A known nick is adopted into slot 1, its bind status is shown, and the server's skin 50
        // is applied.
        click(R.id.btnNickSave);
        awaitToast("Привязка: не привязан");
        assertEquals("Nick_Known1", text(R.id.slot1Nick));
        assertEquals("Nick_Known1", iniNick());
        AppTestSupport.waitUntil("server skin", () -> Integer.valueOf(50).equals(Engine.last("setLauncherSkin").arg(0)));
    }

    @Test
    public void characterCreationOpensOnEmptySlotAndStepsThroughItsFields() {
        start();
        click(R.id.btnChangeCharacter);
        click(R.id.slot2);
        // No slots are stored, so slot 2 is empty and selecting it opens creation.
        assertEquals(View.VISIBLE, v(R.id.create_character_layout).getVisibility());
        ImageView mark = (ImageView) v(R.id.input_name_status);
        assertEquals(View.GONE, mark.getVisibility());
        ((TextView) v(R.id.input_name)).setText("Iv");
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(new PorterDuffColorFilter(Color.rgb(229, 57, 53), PorterDuff.Mode.SRC_ATOP), mark.getColorFilter());
        click(R.id.random_name_button);
        click(R.id.random_surname_button);
        assertTrue(MainScreen.nickPartOk(text(R.id.input_name)));
        assertTrue(MainScreen.nickPartOk(text(R.id.input_surname)));
        // The random parts are valid, so the mark turns green.
        assertEquals(new PorterDuffColorFilter(Color.rgb(76, 175, 80), PorterDuff.Mode.SRC_ATOP), mark.getColorFilter());

        ((TextView) v(R.id.input_surname)).setText("Fields1");
        // A valid first step moves to step 2, where the male skin list starts at 94.
        click(R.id.create_char_button);
        AppTestSupport.waitUntil("step 2", () -> v(R.id.male_sex_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v(R.id.input_name).getVisibility());
        assertEquals("Создать", text(R.id.create_char_button));
        assertEquals(94, Engine.last("setLauncherSkin").arg(0));
        click(R.id.next_btn);
        assertEquals(2, Engine.last("setLauncherSkin").arg(0));
        click(R.id.previous_btn);
        click(R.id.previous_btn);
        // The list wraps around: 94 is followed by 2, and stepping back twice from 2 passes 94 and
        // lands on 250.
        assertEquals(250, Engine.last("setLauncherSkin").arg(0));
        click(R.id.female_sex_button);
        assertTrue(v(R.id.female_sex_button).isSelected());
        // Choosing female switches to the female list, which starts at 12; the next skin is 13.
        assertEquals(12, Engine.last("setLauncherSkin").arg(0));
        click(R.id.next_btn);
        assertEquals(13, Engine.last("setLauncherSkin").arg(0));

        click(R.id.exitBtn);
        AppTestSupport.waitUntil("closed", () -> v(R.id.create_character_layout).getVisibility() == View.GONE);
        // Closing creation sets the launcher skin back to 94.
        assertEquals(94, Engine.last("setLauncherSkin").arg(0));
    }

    @Test
    public void characterCreationFillsTheSlotFromTheServerAndShowsATakenName() {
        server.addCharacter("Taken_Name1", 7, 1);
        start();
        // Play with no slot opens creation, so the name fields can be typed into.
        click(R.id.btn_play);
        type(R.id.input_name, "Taken", R.id.input_surname, "Name1");
        click(R.id.create_char_button);
        awaitToast("Ник уже занят");

        // Late_Taken1 is free at step 1 and is taken only before the final create, so the server's
        // refusal at create time is shown too.
        type(R.id.input_name, "Late", R.id.input_surname, "Taken1");
        click(R.id.create_char_button);
        AppTestSupport.waitUntil("step 2", () -> v(R.id.male_sex_button).getVisibility() == View.VISIBLE);
        server.addCharacter("Late_Taken1", 7, 1);
        // Resetting toasts stops the earlier identical toast from satisfying the wait.
        ShadowToast.reset();
        click(R.id.create_char_button);
        awaitToast("Ник уже занят");

        // Goes back to step 1 to try another name.
        click(R.id.first_step_ic);
        type(R.id.input_name, "Made", R.id.input_surname, "Here1");
        click(R.id.create_char_button);
        AppTestSupport.waitUntil("step 2", () -> v(R.id.male_sex_button).getVisibility() == View.VISIBLE);
        click(R.id.female_sex_button);
        click(R.id.next_btn);
        click(R.id.create_char_button);
        awaitToast("Привязка: не привязан");
        LauncherServerStub.Character c = server.character("Made_Here1");
        assertEquals(13, c.skin);
        // Sex 2 is sent for female, along with skin 13. Slot 1 and skin_1 are filled from the
        // result.
        assertEquals(2, c.sex);
        assertEquals("Made_Here1", text(R.id.slot1Nick));
        assertEquals(13, ctx().getSharedPreferences("launcher_prefs", 0).getInt("skin_1", 0));
        AppTestSupport.waitUntil("closed", () -> v(R.id.create_character_layout).getVisibility() == View.GONE);
    }

    @Test
    public void playConnectsOrOpensTelegramBindOrToasts() {
        LauncherServerStub.Character c = server.addCharacter("Play_Er1", 7, 1);
        slots("Play_Er1");
        start();
        c.banned = true;
        click(R.id.btn_play);
        // A banned character is refused, and the toast shows the reason.
        awaitToast("Нет доступа: banned");
        c.banned = false;
        server.failing = true;
        click(R.id.btn_play);
        // A failing server reports the exception's simple class name.
        awaitToast("Ошибка проверки привязки: RuntimeException");
        server.failing = false;

        click(R.id.btn_play);
        Intent bind = awaitStarted("bind screen", i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(TgBindActivity.class.getName()));
        // An unbound character opens the Telegram bind screen with its nick and slot 1, and
        // nothing connects.
        assertEquals("Play_Er1", bind.getStringExtra(TgBindActivity.EXTRA_NICK));
        assertEquals(1, bind.getIntExtra(TgBindActivity.EXTRA_SLOT, 0));
        assertTrue(Engine.calls("startConnect").isEmpty());

        c.bound = true;
        click(R.id.btn_play);
        AppTestSupport.waitUntil("connect", () -> Engine.calls("startConnect").size() == 1);
        // Once bound, play connects exactly once and hides the main layout.
        assertEquals(View.GONE, ms.mMainLayout.getVisibility());
    }

    @Test
    public void playerInfoOnlineBadgeAndServerCard() {
        LauncherServerStub.Character c = server.addCharacter("Rich_Man1", 60, 1);
        c.money = 1234567;
        c.vip = 2;
        c.admin = 3;
        server.online = 345;
        ctx().getSharedPreferences("server_prefs", 0).edit().putInt("serverId", 2).putString("serverName", "Berlin")
                .putInt("onlinePlayers", 700).putInt("maxPlayers", 1000).commit();
        slots("Rich_Man1");
        start();
        // 1234567 is grouped by threes with spaces.
        AppTestSupport.waitUntil("balance", () -> "1 234 567".equals(text(R.id.tvBalanceValue)));
        assertEquals(View.VISIBLE, v(R.id.launcherVipCard).getVisibility());
        // VIP level 2 is shown as GOLD.
        assertEquals("GOLD", text(R.id.tvVipDays));
        assertEquals(View.VISIBLE, v(R.id.chipAdmin).getVisibility());
        assertEquals("АДМИН 3", text(R.id.chipAdmin));
        AppTestSupport.waitUntil("online", () -> "345".equals(text(R.id.tvOnlineCount)));
        server.online = 400;
        // Advancing the clock by 10 s lets the next online poll run and show the new count.
        AppTestSupport.idle(10_000);
        AppTestSupport.waitUntil("next poll", () -> "400".equals(text(R.id.tvOnlineCount)));

        assertEquals("#2", text(R.id.launcherMainCurrentServerNum));
        assertEquals("Berlin", text(R.id.launcherMainCurrentServerName));
        assertEquals("ОНЛАЙН: 700 / 1000", text(R.id.launcher_main_current_server_online_info));
        // 700 online of 1000 scales to 700 on the 0 to 1000 bar.
        assertEquals(700, ((ProgressBar) v(R.id.launcherMainCurrentServerProgress)).getProgress());
        ctx().getSharedPreferences("server_prefs", 0).edit().putBoolean("isAvailable", false).commit();
        ms.updateServerUI();
        // When isAvailable is false, the card shows the off text and hides the bar.
        assertEquals("СЕРВЕР ВЫКЛЮЧЕН", text(R.id.launcher_main_current_server_online_info));
        assertEquals(View.GONE, v(R.id.launcherMainCurrentServerProgress).getVisibility());
    }

    @Test
    public void linksOpenTheirAddressesAndSendLogsSharesTheLog() throws Exception {
        start();
        for (int id : new int[] {R.id.btnTg, R.id.btnVk, R.id.btnSupport, R.id.btnBalancePlus}) {
            click(id);
            // Each of the four buttons starts an ACTION_VIEW with the same configured address.
            Intent i = awaitStarted("link", x -> Intent.ACTION_VIEW.equals(x.getAction()));
            assertEquals("https://launcher.example/", i.getDataString());
        }
        click(R.id.btnNickSendLogs);
        // With no samp_log.txt, a toast reports it missing and nothing is shared.
        assertEquals("Файл samp_log.txt не найден", ShadowToast.getTextOfLatestToast());
        Files.writeString(new File(ctx().getExternalFilesDir(null), "samp_log.txt").toPath(), "log");
        click(R.id.btnNickSendLogs);
        Intent chooser = awaitStarted("share", x -> Intent.ACTION_CHOOSER.equals(x.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The log is shared through a content URI from the app's provider, and the send intent
        // grants read access.
        assertEquals("com.belvenix.mobile.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/samp_log.txt"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void nickRuleAndCrossSlotDuplicates() throws Exception {
        // same_NICK duplicates slot 1 apart from letter case, so slot 2 is shown as free. Slot 3
        // is kept.
        slots("Same_Nick", "same_NICK", "Other_Nick");
        start();
        assertEquals(FREE, text(R.id.slot2Nick));
        assertEquals("Other_Nick", text(R.id.slot3Nick));
        // Accepted parts are 3 to 12 Latin letters or digits, with outer spaces trimmed. Rejected
        // are null, 2 or 13 characters, a hyphen, Cyrillic letters and an inner space.
        String[] ok = {"Abc", "Abc1", "abcdefghij12", "  Abc  "};
        String[] bad = {null, "Ab", "abcdefghij123", "Ab-c", "Иван", "Ab c"};
        for (String s : ok) {
            assertTrue(s, MainScreen.nickPartOk(s));
        }
        for (String s : bad) {
            assertFalse(s, MainScreen.nickPartOk(s));
        }
        click(R.id.btnChangeCharacter);
        click(R.id.slot2);
        // OTHER nick equals slot 3's Other_Nick apart from letter case and is refused before any
        // server call.
        type(R.id.input_name, "OTHER", R.id.input_surname, "nick");
        click(R.id.create_char_button);
        assertEquals("Этот ник уже используется в другом слоте", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accessDecisionBranches() throws Exception {
        LauncherServerStub.Character c = server.addCharacter("Acc_Rule1", 7, 1);
        start();
        // The callback type is private to MainScreen. A proxy records which of its methods is
        // invoked.
        Class<?> cbType = Class.forName(MainScreen.class.getName() + "$AccessResultCb");
        String[] got = {null};
        Object cb = Proxy.newProxyInstance(cbType.getClassLoader(), new Class<?>[] {cbType},
                (p, m, a) -> { got[0] = m.getName(); return null; });
        // Bound gives allowed. Unbound with no reason, an empty reason or a bind-type reason gives
        // need-bind. The reason banned or an unknown nick gives denied. A failing server gives
        // error even when bound.
        Object[][] cases = {
                // nick, bound, banned reason (null: not banned), failing, expected callback
                {"Acc_Rule1", true, null, false, "onAllowed"},
                {"Acc_Rule1", false, null, false, "onNeedBind"},
                {"Acc_Rule1", false, "", false, "onNeedBind"},
                {"Acc_Rule1", false, "Need_Link", false, "onNeedBind"},
                {"Acc_Rule1", false, "rebind", false, "onNeedBind"},
                {"Acc_Rule1", false, "open_tg", false, "onNeedBind"},
                {"Acc_Rule1", false, "banned", false, "onDenied"},
                {"No_Such_Nick", false, null, false, "onDenied"},
                {"Acc_Rule1", true, null, true, "onError"},
        };
        for (Object[] k : cases) {
            c.bound = (Boolean) k[1];
            // A non-null reason in the table both bans the character and sets the reason text.
            c.banned = k[2] != null;
            c.banReason = (String) k[2];
            server.failing = (Boolean) k[3];
            got[0] = null;
            call("checkAccessOnly", new Class<?>[] {int.class, String.class, cbType}, 1, k[0], cb);
            // Each answer arrives asynchronously, and got is reset before each case so a stale
            // answer cannot pass.
            AppTestSupport.waitUntil("answer", () -> got[0] != null);
            assertEquals(k[0] + " " + k[2], k[4], got[0]);
        }
    }

    @Test
    public void createErrorMapping() throws Exception {
        start();
        // Known error words map to fixed texts. A short unknown message such as HTTP 500 passes
        // through unchanged. An empty message, one of 81 characters or a null throwable gives the
        // generic text.
        String[][] cases = {
                {"nick_taken", "Ник уже занят"}, {"duplicate", "Ник уже занят"}, {"name_exists", "Ник уже занят"},
                {"bad_name", "Некорректный ник"}, {"invalid", "Некорректный ник"}, {"name too long", "Некорректный ник"},
                {"bad_skin", "Некорректный скин"}, {"HTTP 500 oops", "HTTP 500 oops"}, {"", "Ошибка создания персонажа"},
                {"x".repeat(81), "Ошибка создания персонажа"},
        };
        for (String[] k : cases) {
            assertEquals(k[0], k[1], call("mapCreateErrToMessage", new Class<?>[] {Throwable.class}, new RuntimeException(k[0])));
        }
        assertEquals("Ошибка создания персонажа", call("mapCreateErrToMessage", new Class<?>[] {Throwable.class}, (Object) null));
    }

    @Test
    public void progressScaleAndColourThresholds() throws Exception {
        start();
        // Each row is online, max and expected. 450/1000 gives 450 and 300/600 gives 500. A max of
        // 0 or a negative online count gives 0. Online above max is capped at 1000.
        int[][] scale = {{450, 1000, 450}, {300, 600, 500}, {5, 0, 0}, {-5, 100, 0}, {150, 100, 1000}};
        for (int[] k : scale) {
            assertEquals(k[2], call("calculateProgress1000", new Class<?>[] {int.class, int.class}, k[0], k[1]));
        }
        int high = R.drawable.launcher_server_online_high_progress_bar;
        int medium = R.drawable.launcher_server_online_medium_progress_bar;
        int low = R.drawable.launcher_server_online_low_progress_bar;
        // Above 600 uses the high drawable, 300 to 600 the medium one, and below 300 the low one.
        int[][] colours = {{601, high}, {600, medium}, {300, medium}, {299, low}};
        ProgressBar bar = (ProgressBar) v(R.id.launcherMainCurrentServerProgress);
        for (int[] k : colours) {
            ctx().getSharedPreferences("server_prefs", 0).edit().putInt("onlinePlayers", k[0]).commit();
            ms.updateServerUI();
            // Drawable instances differ, so the fill colours are compared instead.
            assertEquals(String.valueOf(k[0]), colour(AppCompatResources.getDrawable(ctx(), k[1])), colour(bar.getProgressDrawable()));
        }
    }

    /** The fill colour of a progress drawable (layer-list, clip, shape). */
    private static int colour(Drawable d) {
        // The progress layer is a clip wrapping a gradient shape, and its default colour is the
        // fill.
        Drawable fill = ((LayerDrawable) d).findDrawableByLayerId(android.R.id.progress);
        return ((GradientDrawable) ((ClipDrawable) fill).getDrawable()).getColor().getDefaultColor();
    }
}

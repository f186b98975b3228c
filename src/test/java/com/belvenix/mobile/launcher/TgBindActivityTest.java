/*
 * Opens TgBindActivity under Robolectric with the choreographer paused. The card click is expected
 * to start a t.me view intent whose start payload takes the slot from the intent extra and the
 * nick from stored or engine state. Back is expected to finish the screen, and the card's scale
 * pulse must rest at 1 once the screen is destroyed. The private payload helpers are called
 * through reflection to pin down sanitising and cutting with worked inputs.
 */
package com.belvenix.mobile.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.launcher.telegram.TgBindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;

/** The Telegram bind screen and its start payload. */
@RunWith(RobolectricTestRunner.class)
public class TgBindActivityTest {

    private static TgBindActivity open(Intent extras) {
        ShadowChoreographer.setPaused(true); // else its endless card pulse never lets the looper idle
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TgBindActivity.class);
        // With null extras the screen gets a plain intent, carrying neither a nick nor a slot.
        if (extras != null) i.putExtras(extras);
        return Robolectric.buildActivity(TgBindActivity.class, i).setup().get();
    }

    @Test
    public void cardOpensTheBotWithTheEngineNickBackCloses() {
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher_prefs", 0)
                .edit().putString("nick_1", "Tg_Slot1").commit();
        AppTestSupport.startSamp();
        TgBindActivity a = open(new Intent().putExtra(TgBindActivity.EXTRA_NICK, "Other_Nick").putExtra(TgBindActivity.EXTRA_SLOT, 2));
        a.findViewById(R.id.tgCard).performClick();
        Intent bot = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bot.getAction());
        // The payload starts with s2 from EXTRA_SLOT but with Tg_Slot1, the nick stored under
        // nick_1, not the Other_Nick extra; everything after _d depends on the device, so only the
        // start is compared.
        assertTrue(bot.getDataString(), bot.getDataString().startsWith("https://t.me/example_bind_bot?start=bind_s2_Tg_Slot1_d"));

        a.findViewById(R.id.btnBack).performClick();
        // The clock is advanced 500 ms so that a delayed finish has time to run before isFinishing
        // is read.
        AppTestSupport.idle(500);
        assertTrue(a.isFinishing());

        // reset empties the client nick, so the screen opened next without extras has no nick and
        // must only toast.
        Engine.reset();
        TgBindActivity empty = open(null);
        empty.findViewById(R.id.tgCard).performClick();
        assertEquals("Ник не задан", ShadowToast.getTextOfLatestToast());
        // Every started activity is drained, so no view intent can hide behind another intent.
        for (Intent i; (i = shadowOf(empty).getNextStartedActivity()) != null; ) assertNotEquals(Intent.ACTION_VIEW, i.getAction());
        empty.onBackPressed();
        AppTestSupport.idle(500);
        assertTrue(empty.isFinishing());
    }

    /** However the screen goes, its card pulse ends with it. */
    @Test
    public void destroyEndsTheCardPulse() {
        Engine.reset();
        ShadowChoreographer.setPaused(true);
        ActivityController<TgBindActivity> c = Robolectric.buildActivity(TgBindActivity.class).setup();
        View card = c.get().findViewById(R.id.tgCard);
        // The pulse runs for about 500 ms in 10 ms steps before the screen is destroyed.
        for (int t = 0; t < 500; t += 10) AppTestSupport.idle(10);
        c.pause().stop().destroy();
        float[] scales = new float[2];
        for (int t = 0; t < 2300; t += 10) {
            AppTestSupport.idle(10);
            // Scale is sampled twice, 300 ms apart; both samples must be 1, so the pulse was
            // neither left mid-beat nor still running after destroy.
            if (t == 2000) scales[0] = card.getScaleX();
        }
        scales[1] = card.getScaleX();
        assertEquals(1f, scales[0], 1e-4);
        assertEquals(1f, scales[1], 1e-4);
    }

    @Test
    public void payloadIsSanitisedAndCutTo64() throws Exception {
        Engine.reset();
        TgBindActivity a = open(null);
        Method sanitize = TgBindActivity.class.getDeclaredMethod("sanitizeStartPart", String.class, int.class);
        Method build = TgBindActivity.class.getDeclaredMethod("buildBotStartPayload", String.class, int.class);
        sanitize.setAccessible(true);
        build.setAccessible(true);
        // Only ASCII letters, digits, '_' and '-' survive: " A b/_c-1!? " becomes "Ab_c-1". When
        // nothing is left, or the input is null, the result is "x", and the length limit cuts
        // "abcdefgh" to "abcd".
        assertEquals("Ab_c-1", sanitize.invoke(a, " A b/_c-1!? ", 24));
        assertEquals("x", sanitize.invoke(a, "Иван", 24));
        assertEquals("x", sanitize.invoke(a, null, 24));
        assertEquals("abcd", sanitize.invoke(a, "abcdefgh", 4));

        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setModel("M 1");
        String shortOne = (String) build.invoke(a, "Ян Bo/b", 7);
        // "Ян Bo/b" sanitises to "Bob" and model "M 1" to "M1"; slot 7 comes out as s3, and slot 0
        // comes out as s1 in the next line.
        assertTrue(shortOne, shortOne.matches("bind_s3_Bob_d[A-Za-z0-9_-]+_mMaker_M1_k\\d+_a[A-Za-z0-9_-]+"));
        assertTrue(((String) build.invoke(a, "", 0)).startsWith("bind_s1_x_d"));

        ShadowBuild.setManufacturer("Manufacturer");
        ShadowBuild.setModel("ModelNameLong");
        // The 26-character ANDROID_ID is kept to its first 20 characters after _d in the expected
        // payload.
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef0123456789");
        // Traced to 64 characters: "bind_s1_" (8), the nick cut to 24 characters (32), "_d" plus
        // 20 id characters (54), then "_m" and the manufacturer, which the total length cuts to
        // "Manufact" (64).
        assertEquals("bind_s1_Abcdefghijkl_Mnopqrstuvw_d0123456789abcdef0123_mManufact",
                build.invoke(a, "Abcdefghijkl_Mnopqrstuvwxyz", 1));
    }
}

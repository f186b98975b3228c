/*
 * Starts Samp, keeps the HUD's root view from HudManager and calls the update methods the engine
 * uses. It then reads text, progress and visibility from the HUD views and checks which Engine
 * calls the first show and the HUD buttons produced. The helpers need start() first, since they
 * look ids up in the stored view.
 */
package com.belvenix.mobile.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.hud.HudManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the engine sends shows on the HUD (cross_hud); its buttons reach the engine. */
@RunWith(RobolectricTestRunner.class)
public class HudTest {

    /**
     * Set by start(); the helpers read nothing before it.
     */
    private View hud;

    private String text(int id) {
        return ((TextView) hud.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return hud.findViewById(id).getVisibility();
    }

    private int stars() {
        int n = 0;
        // star_2 to star_6 are five views, so the count can never pass 5.
        for (int id : new int[] {R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5, R.id.star_6}) {
            if (shown(id) == View.VISIBLE) n++;
        }
        return n;
    }

    private HudManager start() {
        HudManager m = AppTestSupport.startSamp().get().mHudManager;
        hud = m.viewGroup;
        return m;
    }

    @Test
    public void engineValuesShowClampedAndRadarPlacedOnce() {
        HudManager m = start();
        // The HUD starts hidden; toggleAll(true, true) shows it and tells the engine through
        // nativeBoolShowHud.
        assertEquals(View.GONE, hud.getVisibility());
        m.toggleAll(true, true);
        AppTestSupport.idle(100);
        assertEquals(View.VISIBLE, hud.getVisibility());
        assertEquals(true, Engine.last("nativeBoolShowHud").arg(0));

        // Out-of-range values are clamped: health 150 shows 100 and armour -5 shows 0.
        m.UpdateHudInfo(150, -5);
        m.UpdateHudFood(42);
        m.updateMoney(1234567);
        m.UpdateWanted(2);
        m.updatePlayerInfo("Ivan_Petrov", 7);
        m.UpdateAmmo(24, 50, 7);
        assertEquals("100", text(R.id.hp_count));
        assertEquals(100, ((ProgressBar) hud.findViewById(R.id.hp_progress)).getProgress());
        assertEquals("0", text(R.id.armor_count));
        assertEquals("42", text(R.id.food_count));
        // Thousands are grouped with dots: 1234567 shows as 1.234.567.
        assertEquals("1.234.567", text(R.id.money_count));
        assertEquals(2, stars());
        assertEquals("Ivan_Petrov • ID: 7", text(R.id.hud_nick_id));
        // Traced: weapon 24 with 50 ammo and 7 in the clip shows 7, then 50 - 7 = 43.
        assertEquals("7 / 43", text(R.id.radar_cartridges_count));
        assertEquals(View.VISIBLE, shown(R.id.radar_cartridges_count));

        // The radar's place goes to the engine on the first show only.
        assertEquals(1, Engine.calls("SetRadarBgPos").size());
        assertEquals(1, Engine.calls("SetRadarPos").size());
        assertEquals(36f, Engine.last("SetRadarPos").arg(2));
        m.toggleAll(false, true);
        AppTestSupport.idle(100);
        assertEquals(View.GONE, hud.getVisibility());
        m.toggleAll(true, true);
        AppTestSupport.idle(100);
        // Hiding and showing again does not send the radar's place a second time.
        assertEquals(1, Engine.calls("SetRadarPos").size());
    }

    @Test
    public void fistAndVoiceButtonsReachEngine() {
        HudManager m = start();
        m.toggleAll(true, true);
        m.UpdateAmmo(31, 100, 30);
        hud.findViewById(R.id.fist_container).performClick();
        assertNotNull(Engine.last("onWeaponChanged"));
        // The first tap on the fist container puts the weapon away and hides the ammo; a tap on
        // the icon brings it back.
        assertEquals(View.GONE, shown(R.id.radar_cartridges_count)); // weapon put away
        hud.findViewById(R.id.fist_icon).performClick();
        assertEquals(2, Engine.calls("onWeaponChanged").size());
        assertEquals(View.VISIBLE, shown(R.id.radar_cartridges_count));

        View voice = hud.findViewById(R.id.voiceBtn);
        voice.performClick();
        assertEquals(1, Engine.calls("nativeVoiceStart").size());
        voice.performClick();
        // The voice button toggles: the first tap starts voice, the second stops it.
        assertEquals(1, Engine.calls("nativeVoiceStop").size());
        m.toggleVoice(false);
        assertEquals(View.GONE, voice.getVisibility());
    }

    @Test
    public void wantedStarsAndAmmoText() {
        HudManager m = start();
        m.toggleAll(true, true);
        m.UpdateWanted(5);
        assertEquals(5, stars());
        m.UpdateWanted(9);
        // Above 5 stays at five stars, and zero or negative shows none.
        assertEquals(5, stars());
        m.UpdateWanted(1);
        assertEquals(1, stars());
        m.UpdateWanted(0);
        assertEquals(0, stars());
        m.UpdateWanted(-3);
        assertEquals(0, stars());

        // Clip, then the rest of the ammo, never below 0; only guns (16..43 but 21) show it.
        m.UpdateAmmo(16, 3, 7);
        // 3 - 7 would be -4, so the rest shows 0; below, 120 - 20 = 100.
        assertEquals("7 / 0", text(R.id.radar_cartridges_count));
        m.UpdateAmmo(43, 120, 20);
        assertEquals("20 / 100", text(R.id.radar_cartridges_count));
        // 0, 1 and 15 lie below 16, 44 lies above 43, and 21 is left out inside the range.
        for (int weapon : new int[] {0, 1, 15, 21, 44}) {
            m.UpdateAmmo(weapon, 50, 7);
            assertEquals("weapon " + weapon, View.GONE, shown(R.id.radar_cartridges_count));
        }
    }
}

/*
 * Robolectric tests of the spawn selector, login and registration screens, each built inside a
 * freshly started launcher activity. They drive the views by clicks and text, advance time with
 * InGame.run, and check the calls recorded by Engine and the toasts shown. The registration tests
 * give every voice line a 300 ms length, so the whole guide finishes within a few seconds of
 * simulated time.
 */
package com.belvenix.mobile.gui;

import static com.belvenix.mobile.gui.InGame.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.databinding.LoginLayoutBinding;
import com.belvenix.mobile.databinding.RegLayoutBinding;
import com.belvenix.mobile.databinding.SpawnSelectorBinding;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.gui.auth.Autorization;
import com.belvenix.mobile.gui.auth.Registration;
import com.belvenix.mobile.gui.auth.SpawnSelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Screens the engine opens before play: spawn select, login and registration. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @Test
    public void spawnSendsPickedTile() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            SpawnSelectorBinding b = new SpawnSelect(1, 1, 1, 1).getBinding();
            // The selector adds its root to the activity's back UI layout when it is built.
            assertTrue(c.get().getBackUILayout().indexOfChild(b.getRoot()) >= 0);
            b.orgBtn.performClick();
            b.spawnBtn.performClick();
            // Picking orgBtn and pressing spawn sends 2 as SendSpawn's only argument.
            assertEquals(Arrays.asList(2), Arrays.asList(Engine.last("SendSpawn").args));
        }
    }

    @Test
    public void spawnLocksRefuseAndNothingPickedSendsNothing() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            SpawnSelectorBinding b = new SpawnSelect(0, 1, 0, 0).getBinding();
            // With flags (0, 1, 0, 0) only homeLock is hidden, so a 0 flag locks its tile, and the
            // locks follow the argument order.
            assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE), Arrays.asList(
                    b.orgLock.getVisibility(), b.homeLock.getVisibility(), b.familyLock.getVisibility(), b.posLock.getVisibility()));
            // Spawn with nothing picked, and spawn after each locked tile, must all send nothing.
            b.spawnBtn.performClick();
            for (View locked : new View[] {b.orgBtn, b.familyHomeBtn, b.posBtn}) {
                locked.performClick();
                b.spawnBtn.performClick();
            }
            assertTrue(Engine.calls("SendSpawn").isEmpty());

            b.homeBtn.performClick();
            // A click on a locked tile after homeBtn does not replace the pick, so spawn sends
            // home's 3.
            b.orgBtn.performClick();
            b.spawnBtn.performClick();
            assertEquals(Arrays.asList(3), Arrays.asList(Engine.last("SendSpawn").args));
        }
    }

    @Test
    public void loginSendsPasswordUnderNickFromSettings() throws Exception {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            File ini = new File(c.get().getExternalFilesDir(null), "SAMP/settings.ini");
            ini.getParentFile().mkdirs();
            Files.write(ini.toPath(), "[client]\nname = Ivan_Petrov\n".getBytes(StandardCharsets.UTF_8));
            LoginLayoutBinding b = new Autorization(false, false, 0).getBinding();
            assertEquals("Ivan_Petrov", b.tvNickname.getText().toString());
            b.passInput.setText("secret1");
            b.btnLogin.performClick();
            assertEquals(Arrays.asList("secret1"), Arrays.asList(Engine.last("onLoginClick").args));
        }
    }

    @Test
    public void loginLengthRuleCountsTrimmedText() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            // Without the settings file, the screen shows the nickname Player.
            new File(c.get().getExternalFilesDir(null), "SAMP/settings.ini").delete();
            LoginLayoutBinding b = new Autorization(false, false, 0).getBinding();
            assertEquals("Player", b.tvNickname.getText().toString());

            // Nine characters raw but five once trimmed, so the six-character minimum refuses it
            // and no login call is made.
            b.passInput.setText("  abcde  ");
            b.btnLogin.performClick();
            assertTrue(Engine.calls("onLoginClick").isEmpty());
            // The message is read from the custom view of the latest toast, through the
            // br_not_text id the message layouts share.
            TextView error = ShadowToast.getLatestToast().getView().findViewById(R.id.br_not_text);
            assertEquals("Длина пароля минимум 6 символов", error.getText().toString());

            // Six characters once trimmed, so it passes, and the trimmed text is what gets sent.
            b.passInput.setText(" abcdef ");
            b.btnLogin.performClick();
            assertEquals(Arrays.asList("abcdef"), Arrays.asList(Engine.last("onLoginClick").args));
        }
    }

    /** Voice lines last 300 ms; the list gathers each player as it is created. */
    private static List<ShadowMediaPlayer> shortVoiceLines() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source reports 300 ms, and the listener adds each new player's shadow in creation
        // order, so the list records which lines played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    @Test
    public void registrationPlaysVoiceLinesInTurnThenSendsChoices() {
        List<ShadowMediaPlayer> players = shortVoiceLines();
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            RegLayoutBinding b = new Registration().getBinding();
            // Early on, the voice container shows and the form is hidden; 1100 ms later the email
            // field is shown without the password field.
            run(100);
            assertEquals(View.GONE, b.formContainer.getVisibility());
            assertEquals(View.VISIBLE, b.novaContainer.getVisibility());
            run(1100);
            assertEquals(View.VISIBLE, b.emailInput.getVisibility());
            assertEquals(View.GONE, b.passInput.getVisibility());

            // After another 8000 ms all seven lines have played in this order, 1 has gone to
            // onRegisterMaleSend, and the voice container is hidden.
            run(8000);
            List<Integer> lines = new ArrayList<>();
            for (ShadowMediaPlayer p : players) lines.add(p.getSourceResId());
            assertEquals(Arrays.asList(R.raw.nova_intro, R.raw.nova_email, R.raw.nova_password, R.raw.nova_gender,
                    R.raw.nova_skin_select, R.raw.nova_confirm, R.raw.nova_outro), lines);
            assertEquals(Arrays.asList(1), Arrays.asList(Engine.last("onRegisterMaleSend").args));
            assertEquals(View.GONE, b.novaContainer.getVisibility());

            // Once the guide ends, the form buttons act directly: girlButton sends 2, and each
            // skin arrow forwards exactly one call.
            b.girlButton.performClick();
            b.btnSkinRight.performClick();
            b.btnSkinLeft.performClick();
            assertEquals(Arrays.asList(2), Arrays.asList(Engine.last("onRegisterMaleSend").args));
            assertEquals(1, Engine.calls("onRegisterSkinNextClick").size());
            assertEquals(1, Engine.calls("onRegisterSkinBackClick").size());
        }
    }

    /** A skip in the pause between a voice line and the next step ends the guide there. */
    @Test
    public void registrationSkipAfterAVoiceLineDropsTheNextStep() {
        List<ShadowMediaPlayer> players = shortVoiceLines();
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            RegLayoutBinding b = new Registration().getBinding();
            // At 500 ms only the intro player exists; the skip keeps any further line from
            // starting, even 2000 ms later.
            run(500);
            b.skipButton.performClick();
            run(2000);
            assertEquals(1, players.size());
            assertEquals(View.GONE, b.novaContainer.getVisibility());
        }
    }

    @Test
    public void registrationSkipShowsFormAndContinueNeedsValidInput() {
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            RegLayoutBinding b = new Registration().getBinding();
            run(100);
            // An early skip shows the whole form at once.
            b.skipButton.performClick();
            for (View v : new View[] {b.formContainer, b.emailInput, b.passInput, b.passInput2, b.genderContainer,
                    b.btnContinue, b.btnSkinLeft, b.btnSkinRight}) {
                assertEquals(View.VISIBLE, v.getVisibility());
            }
            assertEquals(View.GONE, b.novaContainer.getVisibility());

            b.emailInput.setText("a@b.c");
            // After the first, each pair is refused for one reason: five characters, then a
            // confirmation that differs.
            String[][] refused = {{"abcdef", "abcdef"}, {"abcde", "abcde"}, {"abcdef", "abcdeg"}};
            for (int i = 0; i < refused.length; i++) {
                if (i == 1) b.boyButton.performClick(); // the first pair is refused for want of a gender
                b.passInput.setText(refused[i][0]);
                b.passInput2.setText(refused[i][1]);
                b.btnContinue.performClick();
            }
            assertTrue(Engine.calls("onRegisterClick").isEmpty());

            // passInput still holds abcdef from the last pair, so a matching confirmation with a
            // gender picked gets through.
            b.passInput2.setText("abcdef");
            b.btnContinue.performClick();
            // The arguments are the password, the email and 1 for boyButton.
            assertEquals(Arrays.asList("abcdef", "a@b.c", 1), Arrays.asList(Engine.last("onRegisterClick").args));
        }
    }
}

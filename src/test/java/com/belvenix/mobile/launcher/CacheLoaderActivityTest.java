/*
 * Drives CacheLoaderActivity under Robolectric through a download from the FileServer, an unpack
 * and a relaunch, then checks the cache-presence rule, a server error and byte formatting. The
 * relaunch ends the process with System.exit, so a SecurityManager installed before each test
 * refuses the exit and records its status, which awaitExit polls while the main looper runs. Each
 * test starts with the choreographer paused. Each ends by removing the trap, deleting every
 * candidate cache file and clearing the file server, so no test sees another's cache or served
 * files.
 */
package com.belvenix.mobile.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.FileServer;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class CacheLoaderActivityTest {

    /** Refuses System.exit, recording its status: the relaunch ends the process that way. */
    static final class ExitTrap extends SecurityManager {
        /**
         * Null means no exit has been attempted yet. It is volatile because the exit may be
         * attempted on a different thread from the one polling it.
         */
        volatile Integer status;

        /**
         * Records the status before throwing, so the test still learns the exit code even though
         * the JVM keeps running. The SecurityException then unwinds the caller.
         */
        @Override public void checkExit(int s) {
            status = s;
            throw new SecurityException("exit " + s);
        }

        /**
         * Every other permission is allowed, so installing this manager changes only the behaviour
         * of exit.
         */
        @Override public void checkPermission(Permission perm) { }

        @Override public void checkPermission(Permission perm, Object context) { }
    }

    /**
     * JUnit builds a fresh instance for each test, so status starts as null every time.
     */
    private final ExitTrap trap = new ExitTrap();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    @SuppressWarnings("removal")
    public void trapExit() {
        // The loader's endless frame animations would never let the looper idle.
        ShadowChoreographer.setPaused(true);
        // Installed before any activity is built, so a System.exit reached during setup or a
        // looper run throws instead of stopping the test JVM.
        System.setSecurityManager(trap);
    }

    @After
    @SuppressWarnings("removal")
    public void tearDown() {
        System.setSecurityManager(null);
        // Deletes every file CachePaths may count as the cache, so a key file written by one test
        // cannot make cacheExists true in the next.
        for (File f : CachePaths.INSTANCE.candidateFiles(app)) f.delete();
        AppTestSupport.files().clear();
    }

    /**
     * Creates missing parent folders first, then overwrites the file with exactly the given bytes,
     * which lets a test build key files of chosen sizes.
     */
    private static void write(File f, byte[] bytes) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
    }

    /** Runs the main looper until the relaunch ends the process. */
    private void awaitExit() {
        try {
            // If the exit happens inside a task run while waiting, the trap's SecurityException
            // surfaces here and is swallowed. Either way, the status is checked next.
            AppTestSupport.waitUntil("relaunch", () -> trap.status != null);
        } catch (SecurityException expected) {
            // the trapped exit
        }
        // Requires exit code 0. A status that is still null, meaning no exit happened, also fails
        // here.
        assertEquals(Integer.valueOf(0), trap.status);
    }

    @Test
    public void downloadsUnpacksInsideInstallFolderAndRelaunches() throws Exception {
        // 4096 bytes from a fixed seed are above the 1024-byte size the key file must exceed, and
        // they are the same on every run.
        byte[] key = new byte[4096];
        new Random(1).nextBytes(key);
        FileServer files = AppTestSupport.files();
        // The archive holds the app's storage folder ("files" on a device), unpacked into its parent.
        String keyEntry = CachePaths.INSTANCE.baseDir(app).getName() + "/" + CachePaths.gameCheckRelPath;
        // The second entry's ../ points outside the unpack folder. The assertion on escaped.txt
        // below checks that this entry was not written there.
        files.put("cache.zip", FileServer.zip(keyEntry, key, "../escaped.txt", new byte[] {1}));
        // The latch is only counted down at the release point below, so the activity can be
        // observed while it waits with its music playing.
        files.hold = new CountDownLatch(1);

        // Starting Samp makes it launch the loader, and the intent it used is taken from Samp's
        // shadow below.
        Samp samp = AppTestSupport.startSamp().get();
        String music = Config.DOWNLOAD_URL + "music.mp3";
        // Registers the music URL with a 60 000 ms duration and no preparation delay, because
        // ShadowMediaPlayer rejects a data source it has no info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Advances the main looper by 500 ms so Samp has time to start the loader activity.
        AppTestSupport.idle(500);
        Intent intent = shadowOf(samp).getNextStartedActivity();
        // setup() runs create, start and resume, so the download and the music begin here.
        CacheLoaderActivity loader = Robolectric.buildActivity(CacheLoaderActivity.class, intent).setup().get();

        List<String> statuses = new ArrayList<>();
        ((TextView) loader.findViewById(R.id.loading_status)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) { statuses.add(s.toString()); }
        });
        AppTestSupport.idle(50);
        // player is private, so it is read by reflection. That lets the test check both that music
        // plays during the download and that the field is null after the relaunch.
        Field playerField = CacheLoaderActivity.class.getDeclaredField("player");
        playerField.setAccessible(true);
        MediaPlayer player = (MediaPlayer) playerField.get(loader);
        assertTrue(player.isPlaying());

        // Taken just before release, so the difference below covers the download's end, the
        // unpack, the key-file check and the relaunch.
        long released = SystemClock.uptimeMillis();
        files.hold.countDown();
        awaitExit();
        // The key file is found at once, not after waitForKeyFile's 7 s.
        assertTrue(SystemClock.uptimeMillis() - released < 7000);

        File installDir = CachePaths.INSTANCE.installDir(app);
        // Entry paths are relative to installDir, so the key lands at installDir, then the base
        // folder's name, then gameCheckRelPath, with all 4096 bytes.
        assertEquals(4096, new File(installDir, keyEntry).length());
        // The ../ entry, if followed, would have created escaped.txt beside installDir. Its
        // absence shows that an entry leaving the folder is not written.
        assertFalse(new File(installDir.getParentFile(), "escaped.txt").exists());
        // (?s) lets the trailing .* run across line breaks. Passing the list as the message prints
        // every status seen if none match.
        assertTrue(statuses.toString(), statuses.stream().anyMatch(
                s -> s.matches("(?s)Скачивание кеша…  \\d\\.\\d KB / \\d\\.\\d KB.*")));
        assertTrue(statuses.stream().anyMatch(s -> s.startsWith("Распаковка кеша…")));
        assertTrue(statuses.stream().anyMatch(s -> s.startsWith("Готово! Перезапуск…")));
        assertEquals(100, ((ProgressBar) loader.findViewById(R.id.progress_bar)).getProgress());
        assertNull(playerField.get(loader));
        // The relaunch is scheduled as an alarm rather than started directly. The PendingIntent's
        // saved intent must target Samp.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent relaunch = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Samp.class.getName(), relaunch.getComponent().getClassName());
    }

    @Test
    public void cacheRulesServerErrorAndSizes() throws Exception {
        // The key file counts only above 1024 bytes, at any place CachePaths names.
        File root = new File(Environment.getExternalStorageDirectory(), CachePaths.gameCheckRelPath);
        // Exactly 1024 bytes is not enough and 1025 is, so the key file must be strictly larger
        // than 1024 bytes.
        write(root, new byte[1024]);
        assertFalse(CachePaths.INSTANCE.cacheExists(app));
        write(root, new byte[1025]);
        assertTrue(CachePaths.INSTANCE.cacheExists(app));

        // With the cache present the loader relaunches at once and downloads nothing.
        try {
            // With the cache present, setup throws the trapped exception from the loader's
            // immediate exit. The status must be 0 and the archive must never have been requested.
            Robolectric.buildActivity(CacheLoaderActivity.class).setup();
        } catch (SecurityException expected) {
            // the trapped exit
        }
        assertEquals(Integer.valueOf(0), trap.status);
        assertEquals(0, AppTestSupport.files().hits("cache.zip"));
        // Removing the key makes the next loader try to download.
        root.delete();

        // A server error is shown.
        trap.status = null;
        // No cache.zip is served in this test, so the download request is answered with 404.
        Config.DOWNLOAD_URL = AppTestSupport.files().url();
        CacheLoaderActivity loader = Robolectric.buildActivity(CacheLoaderActivity.class).setup().get();
        TextView status = loader.findViewById(R.id.loading_status);
        AppTestSupport.waitUntil("error", () -> status.getText().toString().startsWith("Ошибка установки кеша:\nОшибка сервера: 404"));
        // An install error must not relaunch, so no exit may have been recorded.
        assertNull(trap.status);

        Method format = null;
        for (Method m : CacheLoaderActivity.class.getDeclaredMethods()) {
            // Matched by prefix rather than by exact name. If several methods match, the last one
            // in the returned order is used.
            if (m.getName().startsWith("formatBytes")) format = m;
        }
        assertNotNull(format);
        // Worked values: 1023 stays in bytes with no unit, 1536 = 1.5 × 1024 gives 1.5 KB, 5 ×
        // 1024 × 512 = 2 621 440 gives 2.5 MB, and 3 << 30 gives 3.00 GB with two decimals.
        assertEquals("1023", format.invoke(loader, 1023L));
        assertEquals("1.5 KB", format.invoke(loader, 1536L));
        assertEquals("2.5 MB", format.invoke(loader, 5L * 1024 * 512));
        assertEquals("3.00 GB", format.invoke(loader, 3L << 30));
    }
}

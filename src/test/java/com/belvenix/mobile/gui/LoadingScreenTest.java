/*
 * Checks the loading screen that the game activity shows at start. With the cache key file present
 * it runs timed status stages with a percentage. Without it, it shows a not-found message and
 * starts CacheLoaderActivity. A served update.json with a higher versionCode brings up an update
 * overlay. writeCache creates the file that CachePaths checks, and tearDown deletes every
 * candidate file and clears the test file server, so each test sets up its own cache and served
 * files. Time moves through AppTestSupport.idle, and frames steps it in 16 ms slices.
 */
package com.belvenix.mobile.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.FileServer;
import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.launcher.CacheLoaderActivity;
import com.belvenix.mobile.launcher.CachePaths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {

    /**
     * Captures the number just before a trailing "%" in the sub-status, so "…  •  97%" gives 97.
     */
    private static final Pattern PCT = Pattern.compile("(\\d+)%$");

    /** The key file CachePaths looks for, with the given size. */
    static void writeCache(int size) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // Builds the path from the same base dir and relative path that CachePaths uses, so the
        // screen finds this file as the game cache.
        File key = new File(CachePaths.INSTANCE.baseDir(app), CachePaths.gameCheckRelPath);
        // The parent directories may not exist in a fresh test sandbox, and FileOutputStream needs
        // them.
        key.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(key)) {
            out.write(new byte[size]);
        }
    }

    @After
    public void tearDown() {
        // Deleting every candidate, not only the key file, keeps a cache from one test out of the
        // next.
        for (File f : CachePaths.INSTANCE.candidateFiles(RuntimeEnvironment.getApplication())) f.delete();
        AppTestSupport.files().clear();
    }

    private static String text(Samp samp, int id) {
        return ((TextView) samp.findViewById(id)).getText().toString();
    }

    @Test
    public void withCacheRunsStagesOverUiLayoutUntilClosed() throws IOException {
        writeCache(2048);
        Samp samp = AppTestSupport.startSamp().get();
        View status = samp.findViewById(R.id.gameStatus);
        // The status text belongs to a view nested under the back UI layout, not to the activity's
        // own root.
        assertTrue(isInside(status, samp.getBackUILayout()));
        assertEquals("Подготовка…", text(samp, R.id.gameStatus));

        AppTestSupport.idle(600);
        assertEquals("Загрузка игры…", text(samp, R.id.gameStatus));
        assertTrue(text(samp, R.id.gameSubStatus).matches(".+  •  \\d+%"));
        // With a cache present, no other activity is started.
        assertNull(shadowOf(samp).getNextStartedActivity());

        samp.mLoadingScreen.onClose();
        // onClose detaches the screen: the status view's container no longer has a parent.
        assertNull(((View) status.getParent()).getParent());
        AppTestSupport.idle(3000);
        // Three seconds after closing, the detached view still shows the earlier stage, so the
        // stages stop updating it.
        assertEquals("Загрузка игры…", ((TextView) status).getText().toString());
    }

    @Test
    public void withoutCacheSendsToCacheLoader() {
        Samp samp = AppTestSupport.startSamp().get();
        assertEquals("Кеш игры не найден", text(samp, R.id.gameStatus));
        assertEquals(View.GONE, samp.findViewById(R.id.progressLine).getVisibility());

        AppTestSupport.idle(400);
        // The cache-loader redirect fires between 400 and 500 ms after start: none at 400, one at
        // 500.
        assertNull(shadowOf(samp).getNextStartedActivity());
        AppTestSupport.idle(100);
        Intent next = shadowOf(samp).getNextStartedActivity();
        assertEquals(CacheLoaderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerServedVersionShowsUpdateOverlayWhoseButtonOpensDownload() throws IOException {
        writeCache(2048);
        FileServer files = AppTestSupport.files();
        String apk = files.url() + "app.apk";
        files.put("update.json", "{\"versionCode\":1000,\"downloadUrl\":\"" + apk
                + "\",\"updateTitle\":\"Новая версия\",\"updateText\":\"Скачайте 2.0\",\"isForce\":false}");
        // The hit count is taken before start, so the assertion proves exactly one fetch of
        // update.json at startup.
        int before = files.hits("update.json");
        Samp samp = AppTestSupport.startSamp().get();
        View overlay = samp.findViewById(R.id.updateOverlay);
        // waitUntil polls instead of waiting a fixed time, as the overlay only appears after the
        // fetch answers.
        AppTestSupport.waitUntil("update overlay", () -> overlay.getVisibility() == View.VISIBLE);
        assertEquals(before + 1, files.hits("update.json"));
        assertEquals("Новая версия", text(samp, R.id.tvUpdateTitle));
        assertEquals("Скачайте 2.0", text(samp, R.id.tvUpdateText));

        samp.findViewById(R.id.btnUpdateNow).performClick();
        Intent view = shadowOf(samp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The button opens the served downloadUrl with ACTION_VIEW.
        assertEquals(apk, view.getDataString());
    }

    /**
     * Stage 0 lasts 1945 ms (the index-seeded duration); after the last stage the percent holds
     * before 100: the clamp keeps it at most 99, the rewind to mid-stage keeps it above 90.
     */
    @Test
    public void stageTimingAndPercentClamps() throws IOException {
        writeCache(2048);
        Samp samp = AppTestSupport.startSamp().get();
        // frames(1900) runs 119 steps of 16 ms, which is 1904 ms and still inside the 1945 ms
        // stage.
        frames(1900);
        assertEquals("Загрузка игры…", text(samp, R.id.gameStatus));
        // 7 more steps, 112 ms, bring the total to 2016 ms and past the end of stage 0.
        frames(100);
        assertEquals("Проверка файлов…", text(samp, R.id.gameStatus));

        frames(12_500);
        int min = 100, max = -1;
        // 300 samples taken 20 ms apart watch the final stage for 6 s.
        for (int i = 0; i < 300; i++) {
            AppTestSupport.idle(20);
            assertEquals("Вход в мир…", text(samp, R.id.gameStatus));
            Matcher m = PCT.matcher(text(samp, R.id.gameSubStatus));
            assertTrue(m.find());
            int pct = Integer.parseInt(m.group(1));
            min = Math.min(min, pct);
            max = Math.max(max, pct);
        }
        // The percent reaches exactly 99 but never 100 while the final stage lasts.
        assertEquals(99, max);
        assertTrue("min " + min, min > 90);
    }

    /** One idle runs one frame, so time is advanced frame by frame. */
    private static void frames(long ms) {
        // The loop rounds up to whole frames: ms = 100 runs t = 0..96, which is 7 idles or 112 ms.
        for (long t = 0; t < ms; t += 16) AppTestSupport.idle(16);
    }

    private static boolean isInside(View v, View parent) {
        // Walks up the parent chain and gives false when it meets a parent that is not a View or
        // reaches null.
        for (Object p = v.getParent(); p != null; p = ((View) p).getParent()) {
            if (p == parent) return true;
            if (!(p instanceof View)) return false;
        }
        return false;
    }
}

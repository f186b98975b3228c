/*
 * Runs LoaderActivity under Robolectric against the shared test file server, which setUp clears
 * and points Config.DOWNLOAD_URL at before any activity is built. Each case builds the activity,
 * answers its permission request with every permission granted, then follows the loading_status
 * text until it equals one of the final statuses in ENDS. The success case checks the retry on a
 * second source after one failed fetch, the progress and the unpacked file. The error case runs
 * one activity per failure and compares the final status joined with the latest toast. tearDown
 * restores the storage folder that the no-space case turns into a file.
 */
package com.belvenix.mobile.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvenix.mobile.AppTestSupport;
import com.belvenix.mobile.FileServer;
import com.belvenix.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class LoaderActivityTest {

    /**
     * Order matters: the requested permissions are compared as an ordered list, and the same array
     * is handed back with the grant results.
     */
    private static final String[] PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    };
    /**
     * runToEnd stops only when the status text equals one of these exactly; every other status is
     * intermediate.
     */
    private static final List<String> ENDS = Arrays.asList("ГОТОВО!", "НЕТ ИНТЕРНЕТА", "НЕТ МЕСТА",
            "ОШИБКА ЗАГРУЗКИ", "ОШИБКА РАСПАКОВКИ", "ОШИБКА");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server outlives a single test, so it is cleared both before and after each one.
     */
    private final FileServer files = AppTestSupport.files();
    /** The app's storage folder, replaced by a file for the no-space case. */
    private File broken;

    @Before
    public void setUp() {
        files.clear();
        Config.DOWNLOAD_URL = files.url();
    }

    @After
    public void tearDown() {
        files.clear();
        // broken is a plain file at this point; it is deleted and a folder is recreated only if
        // that delete succeeded, so later tests find their storage folder again.
        if (broken != null && broken.delete()) broken.mkdirs();
    }

    /** The archive holds the app's storage folder ("files" on a device), unpacked into its parent. */
    private byte[] cacheZip() {
        // Random(2) is seeded, so the 2048 bytes are the same on every run; only their length is
        // checked after unpacking.
        byte[] key = new byte[2048];
        new Random(2).nextBytes(key);
        // The entry starts with the storage folder's own name, so unpacking into its parent puts
        // it at getExternalFilesDir(null)/texdb/gta3.img, the file checked at the end of the
        // success case.
        return FileServer.zip(app.getExternalFilesDir(null).getName() + "/texdb/gta3.img", key);
    }

    /** Lets the flow run from the permission answer to its last status, which it returns. */
    private static String runToEnd(LoaderActivity loader, List<String> statuses) {
        TextView status = loader.findViewById(R.id.loading_status);
        // The watcher is attached before the permission answer, so that every status the flow
        // shows, not just the last one, ends up in statuses.
        status.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) { statuses.add(s.toString()); }
        });
        int[] granted = new int[PERMISSIONS.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Request code 1000 is the one the activity was seen asking with; the grant answer is what
        // starts the download.
        loader.onRequestPermissionsResult(1000, PERMISSIONS, granted);
        AppTestSupport.waitUntil("loader end", () -> ENDS.contains(status.getText().toString()));
        return status.getText().toString();
    }

    @Test
    public void asksPermissionsThenDownloadsFromMirrorAfterFailureAndUnpacks() {
        files.put("cache.zip", cacheZip());
        // A single forced failure makes the first fetch fail and the second succeed, which is why
        // two hits are expected.
        files.fail("cache.zip", 1);
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(loader).getLastRequestedPermission();
        assertEquals(1000, asked.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(asked.requestedPermissions));

        List<String> statuses = new ArrayList<>();
        assertEquals("ГОТОВО!", runToEnd(loader, statuses));
        assertEquals(2, files.hits("cache.zip"));
        assertTrue(statuses.toString(), statuses.contains("ПРОБУЕМ ЗЕРКАЛО..."));
        // The download status carries more text after the percentage, so only its start is
        // compared.
        assertTrue(statuses.stream().anyMatch(s -> s.startsWith("СКАЧИВАНИЕ 100%")));
        assertTrue(statuses.contains("РАСПАКОВКА 100%"));
        assertEquals("Источник 1 недоступен, пробуем зеркало...", ShadowToast.getTextOfLatestToast());
        assertEquals(100, ((ProgressBar) loader.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(2048, new File(app.getExternalFilesDir(null), "texdb/gta3.img").length());
    }

    /**
     * before runs after setup but before the permission answer, so broken storage or a missing
     * network is already in place when the flow starts.
     */
    private String errorOf(Consumer<LoaderActivity> before) {
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        before.accept(loader);
        return runToEnd(loader, new ArrayList<>()) + " / " + ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachFailureEndsInItsOwnStatus() {
        // Two forced failures make both fetches fail: two hits and the server-error toast.
        files.fail("cache.zip", 2);
        assertEquals("ОШИБКА ЗАГРУЗКИ / Ошибка сервера: 500", errorOf(l -> { }));
        assertEquals(2, files.hits("cache.zip"));

        files.put("cache.zip", "not a zip");
        assertTrue(errorOf(l -> { }).startsWith("ОШИБКА РАСПАКОВКИ / Ошибка: "));

        // A valid archive whose only entry is not the expected texdb file unpacks cleanly but
        // leaves nothing to find.
        files.put("cache.zip", FileServer.zip("files/readme.txt", new byte[] {1}));
        assertEquals("ОШИБКА / Файлы не найдены после распаковки", errorOf(l -> { }));

        // Storage that cannot be read reports no free space.
        assertEquals("НЕТ МЕСТА / Недостаточно места: 0 MB", errorOf(l -> {
            // The parent of the storage folder is kept in broken so that tearDown can undo the
            // change, and it is replaced by a one-byte file.
            broken = l.getExternalFilesDir(null).getParentFile();
            try {
                deleteTree(broken);
                Files.write(broken.toPath(), new byte[] {1});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }));
        // This case comes last because the null network stays set on the application's
        // ConnectivityManager for the rest of this test.
        assertEquals("НЕТ ИНТЕРНЕТА / Нет подключения к интернету", errorOf(l ->
                shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null)));
    }

    /**
     * Children are deleted before their folder, since File.delete fails on a non-empty directory;
     * listFiles gives null for a plain file, which ends the recursion.
     */
    private static void deleteTree(File f) {
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) deleteTree(k);
        f.delete();
    }
}

// The README's start command: runs the launcher activity under Robolectric with the stand-ins.
package com.belvenix.mobile.run;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.launcher.Config;
import com.belvenix.mobile.server.LauncherServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.TimeUnit;

/**
 * The README's start command: starts the launcher server's stand-in, launches the launcher
 * activity (Samp) under Robolectric with the engine's stand-in, and prints what the screen shows.
 * Not a test (surefire's default patterns leave it out); run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // Frames run only as the clock is advanced; else the launcher's endless animations never idle.
        ShadowChoreographer.setPaused(true);
        LauncherServerStub server = new LauncherServerStub();
        Config.LAUNCHER_URL = server.url();
        // No update or cache is served here: those requests get 404 from this machine.
        Config.UPDATE_URL = server.url();
        Config.DOWNLOAD_URL = server.url();
        try (ActivityController<Samp> c = Robolectric.buildActivity(Samp.class).setup()) {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            System.out.println("=== screen of " + c.get().getClass().getName() + " ===");
            print(c.get().getWindow().getDecorView(), 0);
            System.out.println("=== engine calls ===");
            for (Engine.Call call : Engine.calls()) System.out.println(call);
        } finally {
            server.stop();
        }
    }

    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0f) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }
}

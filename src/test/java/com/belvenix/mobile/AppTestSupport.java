/*
 * Test helpers that start the launcher activity under Robolectric against local HTTP servers and
 * drive the main looper by hand. The two servers are created lazily and kept in static fields, so
 * all tests in one JVM share them and their ports. startSamp points the Config URLs at them before
 * setup() creates, starts and resumes the activity. waitUntil alternates looper idling with real
 * sleeps, because answers come from background threads that post to the main looper.
 */
package com.belvenix.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.engine.Engine;
import com.belvenix.mobile.launcher.Config;
import com.belvenix.mobile.server.LauncherServerStub;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the program as Android does and waits for what its background threads post. */
public final class AppTestSupport {

    private static LauncherServerStub server;
    private static FileServer files;

    private AppTestSupport() {}

    /** The launcher server's stand-in, one per test JVM. */
    public static synchronized LauncherServerStub server() {
        // Synchronized, so callers on different threads still get a single instance.
        if (server == null) {
            try {
                server = new LauncherServerStub();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The update and download servers' stand-in (a plain file server), one per test JVM. */
    public static synchronized FileServer files() {
        if (files == null) files = new FileServer();
        return files;
    }

    /** The launcher activity built, created, started and resumed, against the stand-ins. */
    public static ActivityController<Samp> startSamp() {
        // Frames run only as the clock is advanced; else endless animations never let the looper idle.
        ShadowChoreographer.setPaused(true);
        Engine.reset();
        Config.LAUNCHER_URL = server().url();
        Config.UPDATE_URL = files().url();
        Config.DOWNLOAD_URL = files().url();
        return Robolectric.buildActivity(Samp.class).setup();
    }

    /** Advances the main looper's clock, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (background requests post their answers). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Ten seconds of wall time. Each pass advances the looper clock 20 ms, checks the
        // condition, then sleeps 10 ms of real time so background threads can post.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle(20);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before leaving the loop, and the test then fails
                // as timed out.
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }
}

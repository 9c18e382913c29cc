package com.pelsavia.beiduoduob;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: runs the API stand-in (stubs/server) in this JVM on a free port and points the app
 * at it through the system property server.url. Call start() before the first request.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /** Starts the stand-in once per JVM, sets server.url, and gives back the fresh seed state. */
    public static synchronized StubServer start() throws Exception {
        // ButterKnife re-arms its click debouncing by a post, which an earlier test's reset looper may have dropped.
        Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
        if (server == null) {
            server = new StubServer(null);
            server.start(0);
        } else {
            server.reset();
        }
        // Each Robolectric sandbox has its own stand-in, so the app is pointed at this one every time.
        System.setProperty("server.url", server.url());
        return server;
    }

    /** The last SMS code the stand-in "sent" to this phone (login or withdrawal). */
    public static String smsCode(String phone) {
        return server.lastCode(phone);
    }

    /** Runs the main looper, with short sleeps, until the condition holds or 10 s pass. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        return idleUntil(condition, 10000);
    }

    /** Counts sleeps rather than reading the clock, which Robolectric's paused looper holds still. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        for (long waited = 0; ; waited += 20) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (waited >= timeoutMs) return false;
            Thread.sleep(20);
        }
    }
}

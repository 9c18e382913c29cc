package com.pelsavia.beiduoduob;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.bean.LoginBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.UserInfoSaveToSpUtil;

import org.robolectric.Shadows;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    /** The stand-in's table, changed in place (its state, not the seed). */
    public static JsonArray table(String name) throws Exception {
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((JsonObject) db.get(server)).getAsJsonArray(name);
    }

    /** The last SMS code the stand-in "sent" to this phone (login or withdrawal). */
    public static String smsCode(String phone) {
        return server.lastCode(phone);
    }

    /** Calls the stand-in with the stored token: GET when json is null, a POST of json otherwise. */
    public static JsonObject call(String path, String json) throws Exception {
        return call(path, SPUtils.getString(UserConstant.token), json);
    }

    /** The same with this token; throws unless the stand-in answers 200. */
    public static JsonObject call(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Logs in by SMS through the stand-in and stores what LoginActivity stores. */
    public static void logIn(String phone) throws Exception {
        call("consumer/user/sendUserLoginMsg?userName=" + phone, null);
        JsonObject answer = call("consumer/user/userLogin", "{\"userName\":\"" + phone + "\",\"userMsg\":\"" + smsCode(phone) + "\"}");
        UserInfoSaveToSpUtil.saveUser(new Gson().fromJson(answer.get("data"), LoginBean.class));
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

    /**
     * Sends the app's requests to a closed port (a network failure), runs trigger and idles until
     * failed holds; then the app talks to the stand-in again. Returns whether failed came true.
     */
    public static boolean offline(Runnable trigger, BooleanSupplier failed) throws Exception {
        Field instance = NetWorkUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object online = instance.get(null);
        instance.set(null, null);
        System.setProperty("server.url", "http://127.0.0.1:1/");
        NetWorkUtil.getInstance();
        System.setProperty("server.url", server.url());
        try {
            trigger.run();
            return idleUntil(failed);
        } finally {
            instance.set(null, online);
        }
    }

    /** The text of a list's load-more footer (the last row), or null while it is not laid out. */
    public static String footer(RecyclerView list) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return h == null ? null : ((TextView) h.itemView).getText().toString();
    }

    /** Taps a view past ClickEventUtils' 500 ms guard and runs the main looper. */
    public static void tap(Activity a, int id) throws InterruptedException {
        tap(a.findViewById(id));
    }

    public static void tap(View v) throws InterruptedException {
        Thread.sleep(510);
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

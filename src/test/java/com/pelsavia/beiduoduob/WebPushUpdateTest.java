/*
 * Drives the app under Robolectric against a StubServer that setUp starts afresh for each test,
 * after saving a login token in SPUtils. One test opens WebActivity with a URL and a title and
 * checks what its WebView loads. Two tests send JPush-style broadcasts to the app's own package,
 * then check the notifications posted, the log lines under the "JIGUANG-Example" tag and that
 * PushService was started. The last two tap the update row in SetActivity and wait for either an
 * upgrade dialog or a "未发现新版本" toast; the toast case first edits the server's version data by
 * reflection.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.activity.SetActivity;
import com.pelsavia.beiduoduob.activity.WebActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import cn.jpush.android.service.PushService;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The web page, push and the update check. */
@RunWith(RobolectricTestRunner.class)
public class WebPushUpdateTest {
    /**
     * Prefix for both the broadcast actions ("cn.jpush.android.intent." + action) and every extra
     * key that push sets.
     */
    private static final String JPUSH = "cn.jpush.android.";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts with token "seed-token-13800000001"; webPageShowsUrl builds its
        // expected URL around the same value.
        server = TestServer.start();
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
    }

    /**
     * Runs WebActivity through setup(), so onCreate to onResume have run, with DATA as the address
     * and DATA_STRING as the title. It checks the title bar text, then takes the first child of
     * frame_layout as the WebView, so the activity must put the WebView there first.
     */
    private WebView web(String data, String title) {
        Intent intent = new Intent(app, WebActivity.class).putExtra("DATA", data).putExtra("DATA_STRING", title);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        return (WebView) ((ViewGroup) activity.findViewById(R.id.frame_layout)).getChildAt(0);
    }

    @Test
    public void webPageShowsUrl() {
        String url = System.getProperty("server.url") + "signIn.html?token=seed-token-13800000001";
        // getLastLoadedUrl is the last address Robolectric saw passed to the WebView, so this
        // asserts that the DATA extra is loaded unchanged.
        assertEquals(url, shadowOf(web(url, "签到")).getLastLoadedUrl());
    }

    private List<Notification> push(String action, String... extras) {
        Intent intent = new Intent(JPUSH + "intent." + action).setPackage(app.getPackageName());
        // Extras come in key/value pairs: "TITLE", "充值到账" becomes the extra
        // "cn.jpush.android.TITLE" = "充值到账". An odd count reads past the end of the array and
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(JPUSH + extras[i], extras[i + 1]);
        app.sendBroadcast(intent);
        // Running the main looper's queued work lets the receiver handle the broadcast before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService takes the oldest start request off the queue, so each call of push
        // expects one more start of PushService.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // This is every notification posted so far in the test, not just those from this
        // broadcast.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static boolean logged(String text) {
        // ShadowLog keeps every log call made in the test, so a line written by an earlier push in
        // the same test still matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG-Example")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void paySuccessMessagePostsNotification() {
        List<Notification> shown = push("MESSAGE_RECEIVED", "CONTENT_TYPE", "pay_success", "TITLE", "充值到账",
                "MESSAGE", "您充值的100贝点点已到账", "EXTRA", "{\"orderId\":\"88\"}");
        assertEquals(1, shown.size());
        assertEquals("充值到账", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您充值的100贝点点已到账", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertTrue(logged("接收到推送下来的自定义消息: 您充值的100贝点点已到账"));
        // The EXTRA JSON {"orderId":"88"} is expected in the log as its key/value pairs, here
        // "[orderId - 88]".
        assertTrue(logged("key:" + JPUSH + "EXTRA, value: [orderId - 88]"));
    }

    /** Other custom messages and the other broadcasts are only logged. */
    @Test
    public void otherPushesOnlyLogged() {
        // Because push returns every notification posted so far, each 0 also shows that no earlier
        // broadcast in this test posted one.
        assertEquals(0, push("MESSAGE_RECEIVED", "CONTENT_TYPE", "notice", "MESSAGE", "系统维护").size());
        assertEquals(0, push("REGISTRATION", "REGISTRATION_ID", "reg-1").size());
        assertTrue(logged("接收Registration Id : reg-1"));
        assertEquals(0, push("NOTIFICATION_OPENED", "ALERT", "您有新消息").size());
        assertTrue(logged("用户点击打开了通知"));
    }

    /** Taps the settings row that checks for updates. */
    private SetActivity checkUpdate() throws Exception {
        // getChildAt counts the laid-out child views, so index 3 is the fourth row on screen.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ((RecyclerView) set.findViewById(R.id.lv_set)).getChildAt(3).performClick();
        return set;
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        checkUpdate();
        // idleUntil is given a condition to wait for because the version answer comes from the
        // server; the assert fails if the condition never holds.
        assertTrue(TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The version name and change list come from the server's version data, which this test
        // leaves unchanged.
        assertEquals("是否升级到3.4.0版本？", shadowOf(dialog).getTitle().toString());
        assertEquals("1.信用卡抢单上线\n2.修复已知问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void sameVersionToastsNoneFound() throws Exception {
        // Reaches StubServer's private "db" JsonObject by reflection. Setting version.versionCode
        // to 113 gives the server the version this test treats as the app's own, so no update is
        // offered.
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        // Holds the server's monitor while editing, so any server code that locks the same
        // StubServer cannot read db midway.
        synchronized (server) {
            ((JsonObject) db.get(server)).getAsJsonObject("version").addProperty("versionCode", 113);
        }
        checkUpdate();
        assertTrue(TestServer.idleUntil(() -> "未发现新版本".equals(ShadowToast.getTextOfLatestToast())));
        // No dialog at all may appear.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

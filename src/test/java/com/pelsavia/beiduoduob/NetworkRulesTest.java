/*
 * Checks two rules that apply to any request the app makes: a token the server does not know ends
 * the session and opens LoginActivity, and a server that cannot be reached gives the network-lost
 * toast and closes the loading dialog. Each test starts TestServer itself, because the second one
 * stops it and must restart it on the same port in finally before the next test runs.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.pelsavia.beiduoduob.activity.LoginActivity;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.ProgressHUD;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The rules every screen rests on, as ProgressSubscriber applies them to the app's calls. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Test
    public void unknownTokenClearsTheSessionAndOpensLogin() throws Exception {
        TestServer.start();
        // Set before the session is rejected and checked afterwards, to show that clearing the
        // session leaves this flag alone.
        SPUtils.saveBoolean(UserConstant.enter_splash, true);
        SPUtils.saveString(UserConstant.token, "no-such-token");
        SPUtils.saveString(UserConstant.userName, "13800000001");
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // MainActivity finishes once the rejected token's answer is handled; the launch of
        // LoginActivity and the toast are checked after that.
        assertTrue(TestServer.idleUntil(a::isFinishing));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已过期,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getString(UserConstant.token));
        assertEquals("", SPUtils.getString(UserConstant.userName));
        assertTrue(SPUtils.getBoolean(UserConstant.enter_splash));
    }

    @Test
    public void stoppedServerGivesNetworkLostAndClosesTheLoadingDialog() throws Exception {
        // The server is started and then stopped, so its url is known and its port is free for the
        // restart below.
        StubServer server = TestServer.start();
        server.stop();
        try {
            LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
            ((EditText) a.findViewById(R.id.et_tel)).setText("13800000001");
            assertTrue(TestServer.idleUntil(() -> "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast())));
            // The newest dialog is taken to be the loading ProgressHUD; it must be closed by the
            // time the failure toast has appeared.
            ProgressHUD hud = (ProgressHUD) ShadowDialog.getLatestDialog();
            assertFalse(hud.isShowing());
        } finally {
            // Restarts on the port from the old url, so later tests find the server at the same
            // address.
            server.start(URI.create(server.url()).getPort());
        }
    }
}

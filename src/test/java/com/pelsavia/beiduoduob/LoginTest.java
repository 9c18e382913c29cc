/*
 * Drives LoginActivity against the StubServer. Typing a number triggers a lookup that shows the
 * invite and agreement rows only for numbers the server does not know. The verify button requests
 * an SMS and then counts down on the main looper, and login with the code read back from the
 * server stores the user and opens MainActivity. Also covers the local input checks, server
 * rejection of a wrong code, and the privacy dialog and agreement page texts served by the server.
 * Waiting goes through TestServer.idleUntil, because every answer arrives asynchronously.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavia.beiduoduob.activity.LoginActivity;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.WebActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.PrivacyPolicDialog;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * setText changes the field as typing would, so any TextWatcher on it fires and can start the
     * number lookup.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean toastSays(String text) throws InterruptedException {
        // The toast only appears after an asynchronous response, so this polls; it compares
        // against the latest toast only, and returns false on timeout.
        return TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newUserLogsInWithTheSmsCodeAndOpensMain() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        String phone = "13912345678";
        type(a, R.id.et_tel, phone);
        View invite = a.findViewById(R.id.rl_invite);
        // The invite row becomes visible only after the server reports that the number is unknown,
        // hence the wait.
        assertTrue(TestServer.idleUntil(() -> invite.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_agree1).getVisibility());

        tap(a, R.id.btn_verify);
        TextView verify = a.findViewById(R.id.btn_verify);
        // A disabled verify button shows that the send succeeded and the countdown has started.
        assertTrue(TestServer.idleUntil(() -> !verify.isEnabled()));
        String code = TestServer.smsCode(phone);
        type(a, R.id.et_code, code);
        tap(a, R.id.btn_login);
        // Login finishes the screen asynchronously once the server accepts the code.
        assertTrue(TestServer.idleUntil(a::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, SPUtils.getString(UserConstant.userName));
        assertFalse(SPUtils.getString(UserConstant.token).isEmpty());
        // Every entry under the RetrofitLog tag is scanned, and the test fails if any of them
        // holds the SMS code or the stored token.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("RetrofitLog")) { // neither the code nor the token is logged
            assertFalse(log.msg, log.msg.contains(code) || log.msg.contains(SPUtils.getString(UserConstant.token)));
        }
        // A newly created user is not verified, so isAuth is stored as 0.
        assertEquals(0, SPUtils.getInt(UserConstant.isAuth));

        // The stand-in now knows the number: a new login screen hides the invite rows again.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        // A different unknown number is typed first so the row is visible; the later GONE is then
        // a real change caused by the lookup, not the initial state.
        type(again, R.id.et_tel, "13912345670");
        View inviteAgain = again.findViewById(R.id.rl_invite);
        assertTrue(TestServer.idleUntil(() -> inviteAgain.getVisibility() == View.VISIBLE));
        type(again, R.id.et_tel, phone);
        assertTrue(TestServer.idleUntil(() -> inviteAgain.getVisibility() == View.GONE));
        assertEquals(View.GONE, again.findViewById(R.id.ll_agree1).getVisibility());
    }

    @Test
    public void sendCodeCountsDownThenOffersAgain() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.et_tel, "13800000001");
        tap(a, R.id.btn_verify);
        assertTrue(toastSays("验证码已发送"));
        TextView verify = a.findViewById(R.id.btn_verify);
        // The label is a number of seconds followed by "s"; the current value is read rather than
        // a fixed starting value assumed.
        int left = Integer.parseInt(verify.getText().toString().replace("s", ""));
        // idleFor advances the main looper's clock, so after 10 seconds the label must show
        // exactly 10 fewer seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(left - 10 + "s", verify.getText().toString());
        assertFalse(verify.isEnabled());
        // A further 51 seconds runs the countdown out; the label switches to its retry text and
        // the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("重新获取", verify.getText().toString());
        assertTrue(verify.isEnabled());
    }

    @Test
    public void badNumberShortCodeAndWrongCodeAreRefused() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // A number with this prefix is refused locally before any request, which the null smsCode
        // at the end confirms.
        type(a, R.id.et_tel, "12345678901");
        tap(a, R.id.btn_verify);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_tel, "13800000001");
        // A five-digit code is refused locally; the six-digit one below passes that check and is
        // rejected by the server instead.
        type(a, R.id.et_code, "12345");
        tap(a, R.id.btn_login);
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_code, "000000");
        tap(a, R.id.btn_login);
        assertTrue(toastSays("验证码错误"));
        assertFalse(a.isFinishing());
        // A rejected login leaves the stored token empty.
        assertTrue(SPUtils.getString(UserConstant.token).isEmpty());
        assertNull(TestServer.smsCode("12345678901"));
    }

    @Test
    public void agreementLinksShowTheStandInTexts() throws Exception {
        // The isFirst extra makes the screen open the privacy dialog on start.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isFirst", true);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, first).setup().get();
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyPolicDialog));
        PrivacyPolicDialog privacy = (PrivacyPolicDialog) ShadowDialog.getLatestDialog();
        TextView text = privacy.findViewById(R.id.dialog_privacy_content);
        assertTrue(text.getText().toString().contains("我们仅在提供服务所必需的范围内收集"));
        privacy.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(privacy.isShowing());

        // The second agreement row opens a new PrivacyPolicDialog instance, distinct from the
        // dismissed one.
        tap(a, R.id.ll_agree2);
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != privacy
                && ShadowDialog.getLatestDialog() instanceof PrivacyPolicDialog));

        // The first agreement row starts WebActivity, with the page title in DATA_STRING.
        tap(a, R.id.ll_agree1);
        assertTrue(TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("注册协议", web.getStringExtra("DATA_STRING"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("注册协议", ((TextView) page.findViewById(R.id.base_title)).getText().toString());
        // The WebView is the first child of frame_layout, and its HTML is loaded with
        // loadDataWithBaseURL.
        WebView view = (WebView) ((FrameLayout) page.findViewById(R.id.frame_layout)).getChildAt(0);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));
    }
}

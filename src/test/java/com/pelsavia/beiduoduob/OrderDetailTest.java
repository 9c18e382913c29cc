/*
 * Opens RubberyDetailActivity for one order id and checks what a logged-in user is shown and
 * offered, and what a shared or exclusive grab costs and unlocks. open() waits for the detail to
 * load, tap() clears the app's click debouncing before pressing a button and returns the dialog it
 * opens, and balance() and nextScreen() read back the server's balance and the activity started,
 * if any. TestServer.logIn sets the user before each open, so one test can view the same order as
 * two users.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.beiduoduob.activity.RechargeActivity;
import com.pelsavia.beiduoduob.activity.RubberyDetailActivity;
import com.pelsavia.beiduoduob.activity.SetIDActivity;
import com.pelsavia.beiduoduob.activity.WorkAuthenticationActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.CommonDialog;
import com.pelsavia.beiduoduob.globle.dialog.CommonNewDialog;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.view.MyTextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** RubberyDetailActivity shows an order and grabs it against the balance. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * A fresh server per test, so the balances changed by a grab never carry over to the next
     * test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * The balance comes from the server, so a charge is checked where it is stored rather than on
     * screen.
     */
    private static int balance() throws Exception {
        return TestServer.call("consumer/user/getPersonalDetail", null).getAsJsonObject("data").get("platformBalance").getAsInt();
    }

    /**
     * The name field stays empty until the detail request answers, so its first text marks the
     * detail as loaded.
     */
    private static RubberyDetailActivity open(String orderId) throws Exception {
        RubberyDetailActivity a = Robolectric.buildActivity(RubberyDetailActivity.class,
                new Intent().putExtra("id", orderId)).setup().get();
        TextView name = a.findViewById(R.id.name);
        assertTrue(TestServer.idleUntil(() -> name.getText().length() > 0));
        return a;
    }

    /** Taps past ClickEventUtils (510 ms) and ButterKnife's debouncing (re-armed on the looper). */
    private static <T extends Dialog> T tap(View button, Class<T> dialog) throws Exception {
        // The sleep must exceed the 510 ms window; idling the looper then lets the re-arm posted
        // by an earlier click run before this one.
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest shown dialog is cast to the expected type, so a tap that opens a different
        // dialog fails here with ClassCastException.
        return dialog.cast(shown.get(shown.size() - 1));
    }

    /**
     * Null when nothing was started, which lets a test assert that a tap stayed on this screen.
     */
    private static String nextScreen(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Before the grab the phone is masked and both grab buttons are offered; after the shared grab
     * the full number is shown, the charge reaches the balance and the shared button goes.
     */
    @Test
    public void sharedGrabShowsTheNumberAndDials() throws Exception {
        TestServer.logIn("13800000001");
        RubberyDetailActivity a = open("1001");
        assertEquals("张伟", text(a, R.id.name));
        assertEquals("139****0001", text(a, R.id.phone));
        assertEquals("600", ((MyTextView) a.findViewById(R.id.txt_sesame)).getRightText());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_single_rubbery).getVisibility());

        CommonNewDialog confirm = tap(a.findViewById(R.id.tv_share_rubbery), CommonNewDialog.class);
        assertEquals("抢单金额：¥16.00", ((TextView) confirm.findViewById(R.id.dialog_price)).getText().toString());
        confirm.findViewById(R.id.dialog_confirm).performClick();
        // The unmasked number appears only after the server has accepted the grab.
        assertTrue(TestServer.idleUntil(() -> text(a, R.id.phone).equals("13911110001")));
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(484, balance());
        assertEquals(View.GONE, a.findViewById(R.id.tv_share_rubbery).getVisibility());

        // After the grab, tv_status opens an AlertDialog whose positive button starts ACTION_DIAL
        // with the unmasked number.
        tap(a.findViewById(R.id.tv_status), AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getDataString());
    }

    /**
     * Checks the gates one at a time: a balance too small for the exclusive price turns confirm
     * into a recharge link, then each missing or pending verification leads to its own screen or
     * toast.
     */
    @Test
    public void shortBalanceLeadsToRechargeAndMissingVerificationToItsScreen() throws Exception {
        TestServer.logIn("13800000004"); // balance 20
        RubberyDetailActivity a = open("1003"); // exclusive 80, shared 40
        CommonNewDialog confirm = tap(a.findViewById(R.id.tv_single_rubbery), CommonNewDialog.class);
        assertEquals("去充值", ((TextView) confirm.findViewById(R.id.dialog_confirm)).getText().toString());
        confirm.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(RechargeActivity.class.getName(), nextScreen(a));
        // Following the recharge link charges nothing, so the balance is still 20.
        assertEquals(20, balance());

        // The verification values are read from SPUtils at tap time, so changing them between taps
        // needs no reload.
        SPUtils.saveInt(UserConstant.isAuth, 0);
        tap(a.findViewById(R.id.tv_share_rubbery), CommonDialog.class).findViewById(R.id.dialog_confirm).performClick();
        assertEquals(SetIDActivity.class.getName(), nextScreen(a));
        SPUtils.saveInt(UserConstant.isAuth, 1);
        SPUtils.saveInt(UserConstant.workAttestation, 0);
        tap(a.findViewById(R.id.tv_share_rubbery), CommonDialog.class).findViewById(R.id.dialog_confirm).performClick();
        assertEquals(WorkAuthenticationActivity.class.getName(), nextScreen(a));
        SPUtils.saveInt(UserConstant.workAttestation, 1);
        // With workAttestation 1 the tap only toasts; Dialog.class accepts whatever the newest
        // shown dialog is.
        tap(a.findViewById(R.id.tv_share_rubbery), Dialog.class);
        assertEquals("工作认证审核中,通过后可抢单", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextScreen(a));
    }

    /**
     * The same order 1008 differs by viewer: its owner sees the full number and a contact action,
     * while another user still has the shared grab but no longer the exclusive one.
     */
    @Test
    public void boughtAndSoldOutOrdersShowTheirState() throws Exception {
        TestServer.logIn("13800000001");
        RubberyDetailActivity bought = open("1008"); // grabbed by this user in the seed
        assertEquals("13911110008", text(bought, R.id.phone));
        assertEquals("联系客户", text(bought, R.id.tv_status));
        assertEquals(View.GONE, bought.findViewById(R.id.tv_share_rubbery).getVisibility());

        // Switching user between opens is enough, since each open loads the detail again for the
        // current session.
        TestServer.logIn("13800000004");
        RubberyDetailActivity soldOut = open("1010");
        assertEquals("139****0010", text(soldOut, R.id.phone));
        assertEquals("已被抢光", text(soldOut, R.id.tv_status));
        assertEquals(View.GONE, soldOut.findViewById(R.id.tv_single_rubbery).getVisibility());
        RubberyDetailActivity shared = open("1008"); // shared once, exclusive no longer offered
        assertEquals(View.VISIBLE, shared.findViewById(R.id.tv_share_rubbery).getVisibility());
        assertEquals(View.GONE, shared.findViewById(R.id.tv_single_rubbery).getVisibility());
    }
}

/*
 * Robolectric tests for CreditCardActivity against TestServer. setUp stores a seeded token and
 * three user flags in the preferences the activity reads. open starts the screen for one order id
 * and waits until its name field fills; the tests then check what each order state offers and what
 * an exclusive grab changes on the server.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.beiduoduob.activity.CreditCardActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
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

/** CreditCardActivity, started with the "id" extra its code reads. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {
    private static final String TOKEN = "seed-token-13800000001";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.saveString(UserConstant.token, TOKEN);
        SPUtils.saveInt(UserConstant.isAuth, 1);
        SPUtils.saveInt(UserConstant.workAttestation, 2);
        SPUtils.saveInt(UserConstant.platformBalance, 500);
    }

    private static CreditCardActivity open(String id) throws Exception {
        CreditCardActivity a = Robolectric.buildActivity(CreditCardActivity.class, new Intent().putExtra("id", id)).setup().get();
        // A non-empty name means the order detail has come back.
        assertTrue(TestServer.idleUntil(() -> text(a, R.id.name).length() > 0));
        return a;
    }

    @Test
    public void showsTheCardOrderAndGrabsItExclusively() throws Exception {
        CreditCardActivity a = open("2001");
        assertEquals("李娜", text(a, R.id.name));
        assertEquals("09:00 - 18:00", text(a, R.id.up_door_time));
        // Before the grab the customer's phone is shown masked.
        assertEquals("139****0001", text(a, R.id.phone));
        assertEquals("有", ((MyTextView) a.findViewById(R.id.txt_credit_card)).getRightText());
        assertEquals("独家抢单16.0贝点点", text(a, R.id.tv_single_rubbery));

        TestServer.tap(a, R.id.tv_single_rubbery);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The confirm dialog is the last one shown.
        CommonNewDialog confirm = (CommonNewDialog) shown.get(shown.size() - 1);
        assertEquals("抢单金额：¥16.00", ((TextView) confirm.findViewById(R.id.dialog_price)).getText().toString());
        confirm.findViewById(R.id.dialog_confirm).performClick();
        // After the grab the full phone number replaces the masked one.
        assertTrue(TestServer.idleUntil(() -> text(a, R.id.phone).equals("13922220001")));
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("联系客户", text(a, R.id.tv_status));
        // The server-side balance is expected at 484 after paying the 16.00 shown in the dialog.
        assertEquals(484, TestServer.call("consumer/user/getPersonalDetail", null).getAsJsonObject("data").get("platformBalance").getAsInt());
        // checkCreditCard for this order now answers 1.
        assertEquals(1, TestServer.call("consumer/CreditCard/checkCreditCard?bId=2001", null).get("data").getAsInt());
    }

    @Test
    public void sharedAndSoldOutOrdersOfferWhatIsLeft() throws Exception {
        // Uses another seeded user's token; order 2003 has already been grabbed shared once.
        SPUtils.saveString(UserConstant.token, "seed-token-13800000002");
        CreditCardActivity shared = open("2003"); // grabbed shared once
        assertEquals(View.VISIBLE, shared.findViewById(R.id.tv_share_rubbery).getVisibility());
        // With a shared grab taken, only the shared button is offered.
        assertEquals(View.GONE, shared.findViewById(R.id.tv_single_rubbery).getVisibility());
        CreditCardActivity soldOut = open("2004");
        assertEquals("已被抢光", text(soldOut, R.id.tv_status));
        // A sold-out order hides the shared button too.
        assertEquals(View.GONE, soldOut.findViewById(R.id.tv_share_rubbery).getVisibility());
    }
}

/*
 * Robolectric tests of the earnings flow against TestServer. profit opens MyProfitActivity and
 * waits for its total to load. confirm picks a shown dialog by its message and clicks through.
 * withdrawScreen opens IncomeWithDrawActivity for a seeded user and requests an SMS code. bonus
 * reads the server-side totalBonus, so tests check both what the screen shows and what the server
 * kept.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.tap;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.beiduoduob.activity.BindingCardActivity;
import com.pelsavia.beiduoduob.activity.IncomeWithDrawActivity;
import com.pelsavia.beiduoduob.activity.MyProfitActivity;
import com.pelsavia.beiduoduob.activity.SetIDActivity;
import com.pelsavia.beiduoduob.activity.WorkAuthenticationActivity;
import com.pelsavia.beiduoduob.activity.adapter.EarnListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MyProfitActivity's records and withdraw gate, IncomeWithDrawActivity's withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static double bonus() throws Exception {
        return TestServer.call("consumer/user/getPersonalDetail", null).getAsJsonObject("data").get("totalBonus").getAsDouble();
    }

    private static MyProfitActivity profit() throws Exception {
        MyProfitActivity p = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        // Waits until the total text begins with its label, the sign that data has loaded.
        assertTrue(TestServer.idleUntil(() -> text(p, R.id.all_earnings).startsWith("总收益")));
        return p;
    }

    /** Confirms the shown CommonDialog with this message and gives back the screen it starts. */
    private static Intent confirm(Activity host, String message) {
        // getShownDialogs keeps earlier dialogs too, so the one wanted is found by its message
        // text rather than by position.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (message.equals(((TextView) d.findViewById(R.id.dialog_content)).getText().toString())) {
                d.findViewById(R.id.dialog_confirm).performClick();
                return shadowOf(host).getNextStartedActivity();
            }
        }
        throw new AssertionError("no dialog " + message);
    }

    @Test
    public void earningsPageOnAndAVerifiedUserWithdraws() throws Exception {
        TestServer.logIn("13800000001");
        for (int i = 0; i < 8; i++) { // 8 small withdrawals: 12 records, two pages of 10
            // Each withdrawal first asks for a new SMS code, then sends that code with an amount
            // of 1.
            TestServer.call("consumer/user/sendDpositMsg", null);
            TestServer.call("consumer/user/bonusWithdrawal", "{\"amount\":\"1\",\"authCode\":\"" + TestServer.smsCode("13800000001") + "\"}");
        }
        TestServer.logIn("13800000001");
        MyProfitActivity p = profit();
        // Eight withdrawals of 1 from the 1280.50 seen in the withdraw tests leave 1272.50.
        assertEquals("1272.50", text(p, R.id.current_earnings_v));
        RecyclerView list = p.findViewById(R.id.recycler);
        EarnListAdapter adapter = (EarnListAdapter) list.getAdapter();
        // The first page holds 10 records; scrolling to the last one loads the remaining 2.
        assertEquals(10, adapter.getData().size());
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(TestServer.idleUntil(() -> adapter.getData().size() == 12));

        tap(p, R.id.put_forward);
        // A verified user with a card goes straight to the withdraw screen, started for a result
        // with request code 3.
        ShadowActivity.IntentForResult next = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(IncomeWithDrawActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(3, next.requestCode);
    }

    @Test
    public void withdrawLeadsToWhatIsMissing() throws Exception {
        TestServer.logIn("13800000002"); // nothing verified
        MyProfitActivity p = profit();
        tap(p, R.id.put_forward);
        // For a user with nothing verified, the real-name dialog leads to SetIDActivity with page
        // 1, and the work-verification dialog leads to WorkAuthenticationActivity.
        Intent setId = confirm(p, "请实名后提现");
        assertEquals(SetIDActivity.class.getName(), setId.getComponent().getClassName());
        assertEquals(1, setId.getIntExtra("page", 0));
        assertEquals(WorkAuthenticationActivity.class.getName(), confirm(p, "您还未工作认证").getComponent().getClassName());

        TestServer.logIn("13800000003"); // work verification pending
        p = profit();
        tap(p, R.id.put_forward);
        // Pending work verification only raises a toast and starts nothing.
        assertEquals("工作认证审核中,通过后可抢单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p).getNextStartedActivity());

        TestServer.logIn("13800000004"); // verified, no card
        p = profit();
        tap(p, R.id.put_forward);
        // A verified user without a card is sent to bind one.
        Intent bind = confirm(p, "请绑卡后提现");
        assertEquals(BindingCardActivity.class.getName(), bind.getComponent().getClassName());
    }

    private static IncomeWithDrawActivity withdrawScreen() throws Exception {
        TestServer.logIn("13800000001");
        IncomeWithDrawActivity w = Robolectric.buildActivity(IncomeWithDrawActivity.class).setup().get();
        // The masked card number appearing means the card info has loaded; the bank name and the
        // prefilled phone are then checked.
        assertTrue(TestServer.idleUntil(() -> text(w, R.id.bank_no).equals("6222 **** **** 3445")));
        assertEquals("中国工商银行(储蓄卡)", text(w, R.id.bank_name));
        assertEquals("13800000001", text(w, R.id.et_phone_no));
        tap(w, R.id.btn_get_verify);
        assertTrue(TestServer.idleUntil(() -> TestServer.smsCode("13800000001") != null));
        // The server holding a code and the button being disabled show that the request went
        // through; the code itself is read from the server later.
        assertTrue(TestServer.idleUntil(() -> !w.findViewById(R.id.btn_get_verify).isEnabled()));
        return w;
    }

    @Test
    public void withdrawingAllDropsTheBonus() throws Exception {
        IncomeWithDrawActivity w = withdrawScreen();
        ((EditText) w.findViewById(R.id.et_verify_code)).setText(TestServer.smsCode("13800000001"));
        tap(w, R.id.btn_draw_all);
        // Draw-all fills in the whole bonus, 1280.50.
        assertEquals("1280.50", text(w, R.id.et_draw_num));
        tap(w, R.id.btn_submit);
        assertTrue(TestServer.idleUntil(w::isFinishing));
        // Submitting finishes the screen, and the server bonus drops to 0.
        assertEquals(0, bonus(), 0.001);
    }

    @Test
    public void withdrawalRefusesBadAmountsAndCodes() throws Exception {
        IncomeWithDrawActivity w = withdrawScreen();
        // Chosen to differ from the real code, whatever that code is.
        String wrong = "000000".equals(TestServer.smsCode("13800000001")) ? "000001" : "000000";
        // Cases run in order: an empty amount, 150 under the 200 minimum, 1300 over the 1280.50
        // balance, a code of the wrong length, then a wrong code. The first three carry the wrong
        // code yet get amount messages, so amounts are checked before the code.
        String[][] cases = {{"", wrong, "请填写提现金额"}, {"150", wrong, "提现现金额不能少于200元"},
                {"1300", wrong, "提现金额 超出余额"}, {"300", "12", "验证码格式错误"}, {"300", wrong, "验证码错误"}};
        for (String[] c : cases) {
            ((EditText) w.findViewById(R.id.et_draw_num)).setText(c[0]);
            ((EditText) w.findViewById(R.id.et_verify_code)).setText(c[1]);
            tap(w, R.id.btn_submit);
            assertTrue(c[2], TestServer.idleUntil(() -> c[2].equals(ShadowToast.getTextOfLatestToast())));
        }
        assertFalse(w.isFinishing());
        // No refused attempt withdrew anything.
        assertEquals(1280.5, bonus(), 0.001);
    }
}

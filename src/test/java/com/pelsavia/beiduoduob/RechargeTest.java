/*
 * Robolectric tests for coupons and recharging. They run against TestServer while logged in as
 * seeded user 13800000001. tab() waits until a coupon tab's list has loaded and returns it. Both
 * tests use it: first to check each tab's rows, then to pick a coupon in the picker opened for a
 * recharge. The recharge test walks one screen path: amount, recharge details, agreement, coupon,
 * Alipay and then WeChat. It hands each started intent or activity result back by hand with
 * receiveResult.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.tap;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelsavia.beiduoduob.activity.MyCouponListActivity;
import com.pelsavia.beiduoduob.activity.PayResultActivity;
import com.pelsavia.beiduoduob.activity.RechargeActivity;
import com.pelsavia.beiduoduob.activity.RechargeExplainActivity;
import com.pelsavia.beiduoduob.activity.RechargeMsgActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.PayDialog;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupon tabs and a coupon picked for a recharge; recharge, agreement, Alipay / WeChat and the result. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The name and phone stored here are what the recharge screens show; the phone is shown
        // masked as 138****0001.
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
        SPUtils.saveString(UserConstant.userName, "13800000001");
        SPUtils.saveString(UserConstant.trueName, "李明");
    }

    /** The list of the coupon tab of this type, once its rows have loaded. */
    private static RecyclerView tab(MyCouponListActivity c, int type, int rows) throws Exception {
        // A one-element array lets the polling lambda hand the found list back out.
        RecyclerView[] rv = new RecyclerView[1];
        assertTrue(TestServer.idleUntil(() -> {
            for (Fragment f : c.getSupportFragmentManager().getFragments()) {
                // Only fragments whose view exists are considered, matched by their "type"
                // argument; if more than one matches, the last one wins.
                if (f.getArguments().getInt("type") == type && f.getView() != null) rv[0] = f.getView().findViewById(R.id.rv_coupon);
            }
            // The rows, then the paging footer.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == rows + 1
                    && rv[0].getChildCount() == rows + 1;
        }));
        // If the rows never load, idleUntil returns false and the assertion fails, so a returned
        // list has all its rows laid out and getChildAt is valid for each row.
        return rv[0];
    }

    @Test
    public void couponTabsListEachState() throws Exception {
        MyCouponListActivity c = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        ViewPager pager = c.findViewById(R.id.view_pager);
        String[] states = {"可使用", "已使用", "已过期"};
        // Page index t-1 holds coupon type t; the seeded data gives two usable coupons, one used
        // and one expired.
        int[] rows = {2, 1, 1};
        for (int t = 1; t <= 3; t++) {
            pager.setCurrentItem(t - 1);
            RecyclerView rv = tab(c, t, rows[t - 1]);
            for (int i = 0; i < rows[t - 1]; i++) {
                assertEquals(states[t - 1], text(rv.getChildAt(i), R.id.tv_coupon_status));
                // The checkbox is hidden because this list was not opened to pick a coupon.
                assertNotEquals(View.VISIBLE, rv.getChildAt(i).findViewById(R.id.checkbox).getVisibility());
            }
        }
        // Not opened for a recharge: a tap picks nothing.
        pager.setCurrentItem(0);
        tab(c, 1, 2).getChildAt(0).performClick();
        assertFalse(c.isFinishing());
    }

    @Test
    public void rechargeWithCouponPaysAndEndsUnpaid() throws Exception {
        RechargeActivity r = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView amounts = r.findViewById(R.id.recyclerView);
        // The screen is ready once the balance of 500 and all six amount options have loaded.
        assertTrue(TestServer.idleUntil(() -> "500".equals(text(r.getWindow().getDecorView(), R.id.tv_recharge_balance))
                && amounts.getAdapter().getItemCount() == 6));
        assertEquals("138****0001", text(r.getWindow().getDecorView(), R.id.tv_phone));
        assertEquals("100贝点点", text(amounts.getChildAt(0), R.id.tv_recharge));
        amounts.getChildAt(0).performClick();
        // Tapping the first amount starts RechargeMsgActivity, which is built here from that
        // started intent.
        RechargeMsgActivity m = Robolectric.buildActivity(RechargeMsgActivity.class, shadowOf(r).getNextStartedActivity()).setup().get();
        View screen = m.getWindow().getDecorView();
        assertEquals("¥100元", text(screen, R.id.tv_pay_money));

        // No payment until the agreement box is checked.
        tap(m, R.id.btn_recharge);
        // The toast appears and no PayDialog opens.
        assertEquals(m.getString(R.string.check_recharge_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);

        // Pick the 10 yuan coupon (threshold 100) from the usable tab.
        tap(m, R.id.re1);
        ShadowActivity.IntentForResult pick = shadowOf(m).getNextStartedActivityForResult();
        // 10003 is the request code for picking a coupon; the picker answers with result code
        // 10004.
        assertEquals(10003, pick.requestCode);
        // The picker's intent is also queued as a plain started activity, and clearing it lets the
        // later poll find only the result screen.
        shadowOf(m).clearNextStartedActivities();
        MyCouponListActivity c = Robolectric.buildActivity(MyCouponListActivity.class, pick.intent).setup().get();
        RecyclerView usable = tab(c, 1, 2);
        // The checkbox shows because the list was opened to pick a coupon; row 1 is the coupon
        // that meets the 100 threshold.
        assertEquals(View.VISIBLE, usable.getChildAt(1).findViewById(R.id.checkbox).getVisibility());
        usable.getChildAt(1).performClick();
        assertTrue(c.isFinishing());
        assertEquals(10004, shadowOf(c).getResultCode());
        shadowOf(m).receiveResult(pick.intent, 10004, shadowOf(c).getResultIntent());
        // 100 minus the 10 coupon gives 90.00 to pay.
        assertEquals("10.0元优惠券", text(screen, R.id.tv_coupon));
        assertEquals("90.00元", text(screen, R.id.tv_pay_money));
        // A coupon as large as the amount leaves nothing to pay and is not taken: 90 is still paid below.
        shadowOf(m).receiveResult(pick.intent, 10004, new Intent().putExtra("price", 100.0).putExtra("couponId", 506L));
        assertEquals("10.0元优惠券", text(screen, R.id.tv_coupon));

        // Alipay: the order is made, the stand-in answers unpaid, the result shows the failure panel.
        m.findViewById(R.id.checkbox).performClick();
        tap(m, R.id.btn_recharge);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        pay.findViewById(R.id.dialog_pay_sure).performClick();
        Intent[] result = new Intent[1];
        // Order creation is asynchronous, so the test polls until the result screen is started.
        assertTrue(TestServer.idleUntil(() -> (result[0] = shadowOf(m).getNextStartedActivity()) != null));
        assertEquals(PayResultActivity.class.getName(), result[0].getComponent().getClassName());
        // The price reaches the result screen as the string "90.0", the discounted amount.
        assertEquals("90.0", result[0].getStringExtra("price"));
        PayResultActivity p = Robolectric.buildActivity(PayResultActivity.class, result[0]).setup().get();
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_pay_fail).getVisibility());
        assertNotEquals(View.VISIBLE, p.findViewById(R.id.ll_pay_success).getVisibility());

        // WeChat: the order and its parameters come back, the SDK refuses without WeChat, nothing opens.
        tap(m, R.id.btn_recharge);
        Dialog wx = ShadowDialog.getLatestDialog();
        wx.findViewById(R.id.dialog_pay_wx).performClick();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialog and toast counts are taken before paying, so the WeChat path can be checked by
        // what it adds.
        int before = shown.size(), toasts = ShadowToast.shownToastCount();
        wx.findViewById(R.id.dialog_pay_sure).performClick();
        // The WeChat path adds two dialogs and closes the latest one.
        assertTrue(TestServer.idleUntil(() -> shown.size() == before + 2 && !ShadowDialog.getLatestDialog().isShowing()));
        // No toast is shown on this refusal.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(m).getNextStartedActivity());
        assertFalse(m.isFinishing());

        Activity explain = Robolectric.buildActivity(RechargeExplainActivity.class).setup().get();
        // The explanation screen needs no data; its title is checked on the decor view.
        assertEquals("充值说明", text(explain.getWindow().getDecorView(), R.id.base_title));
    }
}

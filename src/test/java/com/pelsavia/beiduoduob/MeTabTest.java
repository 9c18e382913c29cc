/*
 * Tests the Me tab (SalesmanMeFragment inside MainActivity) for two seed tokens. meTab saves the
 * token, builds MainActivity and switches to the Me tab, then waits until the name is filled in,
 * which shows that the member data has arrived. The tap helper clicks and returns the next started
 * intent, or null when the click opened a dialog instead. Covers the member figures, the mapping
 * from rows to screens with their extras, the sign-in link, the call dialog, and the unread dot
 * clearing once the server marks messages read. Also covers the prompt to verify the name before
 * becoming a city partner.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.beiduoduob.activity.CityPartnerActivity;
import com.pelsavia.beiduoduob.activity.EditInfoActivity;
import com.pelsavia.beiduoduob.activity.IntegralActivityNew;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.MyConnectionActivity;
import com.pelsavia.beiduoduob.activity.MyCouponListActivity;
import com.pelsavia.beiduoduob.activity.MyProductActivity;
import com.pelsavia.beiduoduob.activity.MyProfitActivity;
import com.pelsavia.beiduoduob.activity.MyShareActivity;
import com.pelsavia.beiduoduob.activity.RechargeActivity;
import com.pelsavia.beiduoduob.activity.SetActivity;
import com.pelsavia.beiduoduob.activity.SetIDActivity;
import com.pelsavia.beiduoduob.activity.SystemNewActivity;
import com.pelsavia.beiduoduob.activity.WebActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SalesmanMeFragment (the Me tab of MainActivity) shows the member and opens each screen. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Both permissions are granted up front, so checks for phone state or location succeed in
        // every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static Intent tap(Activity a, int id) throws Exception {
        TestServer.tap(a, id);
        // This returns the intent and also consumes it, so the next call sees only later starts.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The Me tab of a fresh MainActivity for this token, once the member's data is shown. */
    static MainActivity meTab(String token) throws Exception {
        SPUtils.saveString(UserConstant.token, token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        // An empty name means the member request has not yet been answered.
        assertTrue(TestServer.idleUntil(() -> text(main, R.id.txt_name).length() > 0));
        return main;
    }

    @Test
    public void meTabShowsTheMemberAndOpensEachScreen() throws Exception {
        MainActivity main = meTab("seed-token-13800000001");
        assertEquals("李明", text(main, R.id.txt_name));
        assertEquals("320", text(main, R.id.txt_integral));
        assertEquals("1280.5", text(main, R.id.txt_earnings));
        assertEquals("500", text(main, R.id.tv_bei_balance));
        assertEquals(320, SPUtils.getInt(UserConstant.aggregateScore)); // the points mall reads it
        assertTrue(TestServer.idleUntil(() -> main.findViewById(R.id.iv_dot).getVisibility() == View.VISIBLE)); // 2 unread

        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], and three
        // of the rows also pass an extra that is checked.
        int[] rows = {R.id.my_info, R.id.rl_setting, R.id.iv_indetity, R.id.city_partne, R.id.my_product, R.id.my_integral,
                R.id.my_relationship, R.id.my_earnings, R.id.iv_ring_layout, R.id.invitation_friend, R.id.my_coupon};
        Class<?>[] screens = {EditInfoActivity.class, SetActivity.class, RechargeActivity.class, CityPartnerActivity.class,
                MyProductActivity.class, IntegralActivityNew.class, MyConnectionActivity.class, MyProfitActivity.class,
                SystemNewActivity.class, MyShareActivity.class, MyCouponListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Intent next = tap(main, rows[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (rows[i] == R.id.my_integral) assertEquals(320, next.getIntExtra("score", 0));
            if (rows[i] == R.id.my_product) assertEquals(2, next.getIntExtra("workAuthentication", 0));
            if (rows[i] == R.id.iv_ring_layout) assertFalse(next.getBooleanExtra("readAll", true));
        }
        // The sign-in page gets its link with the current token as a query parameter.
        Intent web = tap(main, R.id.sign_in);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://signin.example/index.html?token=seed-token-13800000001", web.getStringExtra("DATA"));
        // The service phone row starts no activity; it shows an AlertDialog with the number
        // instead.
        assertNull(tap(main, R.id.customer_service_phone));
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服电话 ：400-000-0000", shadowOf(call).getMessage().toString());

        // The two unread messages are marked read directly on the server, bypassing the screens.
        for (String id : new String[]{"2", "3"}) TestServer.call("consumer/notify/messageIsRead?id=" + id, null);
        MainActivity again = meTab("seed-token-13800000001");
        boolean readAll = false;
        // The unread state reloads asynchronously, so the bell is tapped up to 20 times until a
        // started intent carries readAll true; the loop stops on the first true.
        for (int i = 0; i < 20 && !readAll; i++) readAll = tap(again, R.id.iv_ring_layout).getBooleanExtra("readAll", false);
        assertTrue(readAll);
        assertEquals(View.GONE, again.findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void cityPartnerAsksForNameVerificationFirst() throws Exception {
        MainActivity main = meTab("seed-token-13800000002");
        // The second seed member is unverified, so the state icon is the unverified mipmap, and
        // the city partner row opens a dialog rather than a screen.
        assertEquals(R.mipmap.unrenz, shadowOf(((ImageView) main.findViewById(R.id.iv_authentication_state)).getDrawable()).getCreatedFromResId());
        assertNull(tap(main, R.id.city_partne));
        assertEquals("您还未实名认证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Confirming the dialog sends the member to SetIDActivity to verify.
        assertEquals(SetIDActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for the city partner form, the settings list, feedback and about. Each test
 * runs against TestServer with seeded user 13800000001's token. Screens are built directly or from
 * the intents they start, and asynchronous replies are awaited with TestServer.idleUntil.
 * Server-side tables are changed before a screen loads when a test needs particular data, as the
 * city list does.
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.activity.AboutActivity;
import com.pelsavia.beiduoduob.activity.CityPartnerActivity;
import com.pelsavia.beiduoduob.activity.FeedBackActivity;
import com.pelsavia.beiduoduob.activity.LoginActivity;
import com.pelsavia.beiduoduob.activity.SetActivity;
import com.pelsavia.beiduoduob.activity.SetAppInfoActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.PrivacyPolicDialog;
import com.pelsavia.beiduoduob.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** City partner, settings, feedback and about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
    }

    @Test
    public void cityPartnerSubmitsPickedCityThenShowsItLocked() throws Exception {
        // Twenty more cities, two of them hot ("@"): a list that a sort order breaking its contract fails on.
        String codes = "CN@GYPYTYZHAKJNNAY@K";
        // Each character of codes becomes the firstCode of one extra level-2 city, coded "99" plus
        // its index and named "城" plus its index. They are added to the server's cities table
        // before the screen loads.
        for (int i = 0; i < codes.length(); i++) {
            JsonObject city = new JsonObject();
            city.addProperty("code", "99" + i);
            city.addProperty("shortName", "城" + i);
            city.addProperty("firstCode", codes.substring(i, i + 1));
            city.addProperty("level", "2");
            TestServer.table("cities").add(city);
        }
        CityPartnerActivity a = Robolectric.buildActivity(CityPartnerActivity.class).setup().get();
        // The checks run in order: the name first, then the city once the name, phone and email
        // are filled in.
        tap(a, R.id.submit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.nam_p)).setText("李明");
        ((EditText) a.findViewById(R.id.phone_p)).setText("13800000001");
        ((EditText) a.findViewById(R.id.email_p)).setText("liming@example.com");
        tap(a, R.id.submit);
        assertEquals("请选择城市所在地", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.city_p);
        DialogFragment[] picker = new DialogFragment[1];
        // The picker is a DialogFragment tagged "CityPicker"; the test waits until its view
        // exists, because the city list is loaded asynchronously.
        assertTrue(TestServer.idleUntil(() -> (picker[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CityPicker")) != null
                && picker[0].getView() != null));
        // The city list is taken as child 2 of the picker's root view.
        ListView cities = (ListView) ((ViewGroup) picker[0].getView()).getChildAt(2);
        int hangzhou = 0;
        while (!"杭州".equals(cities.getAdapter().getItem(hangzhou))) hangzhou++;
        cities.performItemClick(null, hangzhou, hangzhou);
        assertEquals("杭州", text(a, R.id.city_p));

        tap(a, R.id.submit);
        // On success, the submit button's text changes and a toast confirms.
        assertTrue(TestServer.idleUntil(() -> "您已提交".equals(text(a, R.id.submit))));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());

        // Opened again: the stand-in's application is shown and locked.
        CityPartnerActivity b = Robolectric.buildActivity(CityPartnerActivity.class).setup().get();
        // A second screen loads the stored application from the server, then shows it with the
        // name field unfocusable and the city and submit views unclickable.
        assertTrue(TestServer.idleUntil(() -> "您已提交".equals(text(b, R.id.submit))));
        assertEquals("杭州", text(b, R.id.city_p));
        assertEquals("李明", text(b, R.id.nam_p));
        assertFalse(b.findViewById(R.id.nam_p).isFocusable());
        assertFalse(b.findViewById(R.id.city_p).isClickable());
        assertFalse(b.findViewById(R.id.submit).isClickable());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogout() throws Exception {
        SetActivity s = Robolectric.buildActivity(SetActivity.class).setup().get();
        RecyclerView rows = s.findViewById(R.id.lv_set);
        // The four rows, by index, are feedback, about, the privacy agreement and the version.
        assertTrue(TestServer.idleUntil(() -> rows.getChildCount() == 4));
        // The version row shows the app's own version name, 3.3.3.
        assertEquals("3.3.3", ((TextView) rows.getChildAt(3).findViewById(R.id.txt_version_code)).getText().toString());

        rows.getChildAt(0).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(1).performClick();
        Intent about = shadowOf(s).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于", text(Robolectric.buildActivity(AboutActivity.class, about).setup().get(), R.id.base_title));

        rows.getChildAt(2).performClick();
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyPolicDialog));
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The agreement dialog's content is checked for a phrase from the policy text, then
        // confirmed to close it.
        assertTrue(((TextView) agreement.findViewById(R.id.dialog_privacy_content)).getText().toString().contains("我们仅在提供服务所必需"));
        agreement.findViewById(R.id.dialog_confirm).performClick();

        // The version row checks for an update each time; a burst of six taps within a second also
        // opens the service set-up page.
        for (int i = 0; i < 5; i++) rows.getChildAt(3).performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        rows.getChildAt(3).performClick();
        Intent info = shadowOf(s).getNextStartedActivity();
        assertEquals(SetAppInfoActivity.class.getName(), info.getComponent().getClassName());
        // The stand-in has 3.4.0, newer than 3.3.3.
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // The update dialog's title names the server's newer version.
        assertEquals("是否升级到3.4.0版本？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        Activity infoPage = Robolectric.buildActivity(SetAppInfoActivity.class, info).setup().get();
        // The set-up page shows the configured service address.
        assertEquals("https://service.example/", text(infoPage, R.id.edt_service));

        s.findViewById(R.id.btn_exit_login).performClick();
        // Logging out empties the stored token, starts LoginActivity and finishes the settings
        // screen.
        assertEquals("", SPUtils.getString(UserConstant.token));
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void feedbackCountsDownRefusesEmptyAndSends() throws Exception {
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText edit = f.findViewById(R.id.edt_feed);
        edit.setText("希望增加更多的城市和产品类型，谢谢！希望增加更多的城市和产品");
        // The text is 30 characters and the limit is 100, so 70 remain.
        assertEquals("剩余70字", text(f, R.id.txt_size));
        edit.setText(new String(new char[101]).replace('\0', '好'));
        // 101 characters leave 0 remaining, not -1, and submitting is refused with the
        // tip_content_limit toast.
        assertEquals("剩余0字", text(f, R.id.txt_size));
        f.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals(f.getString(R.string.tip_content_limit), ShadowToast.getTextOfLatestToast());
        edit.setText("   ");
        f.findViewById(R.id.btn_submit_feedback).performClick();
        // Whitespace-only text counts as empty, so it gets the tip_content_null toast and the
        // screen stays open.
        assertEquals(f.getString(R.string.tip_content_null), ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());

        edit.setText(" 希望增加更多城市 ");
        // Text with surrounding spaces is accepted; the screen finishes after the server replies,
        // with a success toast.
        f.findViewById(R.id.btn_submit_feedback).performClick();
        assertTrue(TestServer.idleUntil(f::isFinishing));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Covers the order hall in MainActivity's first tab: the city's orders, the daily sign-in dialog,
 * the filters by amount, term, tab and city, and paging to the last page. setUp saves a session
 * token and passed verification values before openHall builds MainActivity, optionally with a
 * stored city, and waits for the first rows. The list field, set by openHall, is what names()
 * reads, and each filter change is followed by assertNames, because a new first page arrives only
 * after the server answers.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.RubberyDetailActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.SignInDialog;
import com.pelsavia.beiduoduob.model.bean.Rubbery;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order hall (ManageRubberyFragment, MainActivity's first tab). */
@RunWith(RobolectricTestRunner.class)
public class OrderHallTest {
    private static final String TOKEN = "seed-token-13800000001";
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The verification values saved here are the passed ones that ProductsTest also uses, so
        // no verification prompt comes before the hall.
        SPUtils.saveString(UserConstant.token, TOKEN);
        SPUtils.saveString(UserConstant.id, "1");
        SPUtils.saveInt(UserConstant.isAuth, 1);
        SPUtils.saveInt(UserConstant.workAttestation, 2);
    }

    /**
     * With a null city nothing is stored, and the hall shows its nationwide label, as
     * loadMorePagesToTheLastPage checks.
     */
    private void openHall(String city) throws Exception {
        if (city != null) SPUtils.saveString(UserConstant.city, city);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.recyclerView);
        // An adapter with at least one laid-out child means the first page has arrived.
        assertTrue(TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0));
    }

    /** Waits for the list to hold these names (a new first page arrives asynchronously). */
    private void assertNames(String... expected) throws Exception {
        TestServer.idleUntil(() -> names().equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), names());
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        // A hidden list counts as empty, which is what a filter with no result shows.
        if (list.getVisibility() != View.VISIBLE) return out;
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) out.add(((Rubbery.ListBean) o).getTrueName());
        return out;
    }

    /** Opens the amount (rl_prize) or term (rl_limit) popup and taps a row. */
    private void pickSort(int button, int row) throws Exception {
        TestServer.tap(main, button);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.pop_list);
        // The popup's rows are laid out asynchronously, so the wait ends once the holder for that
        // position exists.
        TestServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Picking a row must also close the popup; a popup left open would cover the next tap.
        assertTrue(!popup.isShowing());
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and returns the latest dialog of the type, or null if none was
        // shown.
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        return null;
    }

    private static JsonObject member() throws Exception {
        return TestServer.call("consumer/user/getPersonalDetail", null).getAsJsonObject("data");
    }

    @Test
    public void hallShowsCityOrdersSignsInAndOpensDetail() throws Exception {
        openHall("北京");
        // Three pages in the banner's pager.
        assertEquals(3, bannerPages());
        assertNames("张伟", "王磊", "刘洋", "陈静");

        // The sign-in dialog is shown on opening without any tap; confirming must close it, toast
        // the points and mark the user signed in on the server.
        SignInDialog signIn = dialog(SignInDialog.class);
        assertTrue(signIn.isShowing());
        signIn.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(TestServer.idleUntil(() -> !signIn.isShowing()));
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        assertTrue(member().get("signin").getAsBoolean());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RubberyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("id"));
    }

    /** The Banner stand-in's pager (its first child) holds one page per banner. */
    private int bannerPages() {
        return ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void filtersByAmountTermTabAndCity() throws Exception {
        openHall("北京");
        // Row 2 of the amount popup keeps one order and sets sort_amount to that row's label; row
        // 0 below clears the amount filter again.
        pickSort(R.id.rl_prize, 2);
        assertEquals("10-50万", ((TextView) main.findViewById(R.id.sort_amount)).getText().toString());
        assertNames("张伟");
        pickSort(R.id.rl_prize, 0);
        pickSort(R.id.rl_limit, 2);
        assertEquals("6-12个月", ((TextView) main.findViewById(R.id.sort_limit)).getText().toString());
        assertNames("王磊", "陈静");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab 4 narrows the term result from two orders to one, so the filters are combined rather
        // than replaced.
        tabs.getTabAt(4).select(); // 有信用卡
        assertNames("王磊");
        // Clearing the term leaves only the tab filter in force when the city changes.
        pickSort(R.id.rl_limit, 0);

        TestServer.tap(main, R.id.text_city);
        DialogFragment[] picker = new DialogFragment[1];
        // The picker is a DialogFragment found by the "CityPicker" tag; the wait lasts until its
        // view exists, since the city list is read from it.
        assertTrue(TestServer.idleUntil(() -> (picker[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker")) != null
                && picker[0].getView() != null));
        // The city list is taken as the third child of the picker's root view.
        ListView cities = (ListView) ((ViewGroup) picker[0].getView()).getChildAt(2);
        int chengdu = -1;
        // Keeps the index of the last matching entry; -1 stays if the city is missing.
        for (int i = 0; i < cities.getCount(); i++) if ("成都".equals(cities.getItemAtPosition(i))) chengdu = i;
        cities.performItemClick(null, chengdu, chengdu);
        assertEquals("成都", ((TextView) main.findViewById(R.id.text_city)).getText().toString());
        // The chosen city is both shown and saved to SPUtils, where openHall would read it on the
        // next launch.
        assertEquals("成都", SPUtils.getString(UserConstant.city));
        assertNames("朱婷", "胡军");
        // The tab chosen after the city change filters the new city's orders.
        tabs.getTabAt(5).select(); // 有社保公积金
        assertNames("朱婷");
    }

    /**
     * 10 rows on the first page and 14 in total, so page 2 must bring exactly 4 and none twice.
     */
    @Test
    public void loadMorePagesToTheLastPage() throws Exception {
        openHall(null);
        assertEquals("全国", ((TextView) main.findViewById(R.id.text_city)).getText().toString());
        assertEquals(10, names().size());
        for (int i = 0; i < 3; i++) {
            // Scrolling to the last item asks for the next page; all three passes run, and after
            // the last page arrives the count stays 14.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            TestServer.idleUntil(() -> names().size() == 14, 1000);
        }
        assertEquals(14, names().size());
    }
}

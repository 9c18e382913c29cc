/*
 * Drives the grabbed-orders screens under Robolectric against TestServer: each test starts the
 * server and stores a session token and user id, then opens either MainActivity's orders tab or a
 * category fragment hosted in a bare FragmentActivity. The helpers read the child list fragments
 * by their "type" argument, set a result by tapping a row's button and choosing an option in the
 * newest dialog, and wait with TestServer.idleUntil for the server's answer to reach the adapter
 * before asserting. The pages field is their shared state: openMyOrders or openCategory must run
 * first, since tab, names, showTab and setResult all start from it.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.activity.CreditCardActivity;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.adapter.OrderAdapter;
import com.pelsavia.beiduoduob.activity.fragment.OrderFragment;
import com.pelsavia.beiduoduob.activity.fragment.OrderOneFragment;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.bean.CreditCardOrderItemBean;
import com.pelsavia.beiduoduob.model.bean.SalesmanOrderBean;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The grabbed orders by state (OrderFragment) and by category (OrderOneFragment). */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * Token of a seeded user, written in setUp before any screen opens so that the first requests
     * already carry it.
     */
    private static final String TOKEN = "seed-token-13800000001";
    /**
     * Toast text expected when a request fails on the network; pageWithAFailedLoadMore compares
     * the latest toast against it while TestServer.offline runs.
     */
    private static final String OFFLINE = "网络中断，请检查您的网络状态";
    private FragmentActivity host;
    /**
     * Null until an open helper runs, because JUnit makes a fresh instance per test; every helper
     * below dereferences it.
     */
    private Fragment pages; // OrderFragment or OrderOneFragment

    @Before
    public void setUp() throws Exception {
        // The server starts and the session values are saved before each test builds its screen,
        // because the screens load their lists as soon as they are set up.
        TestServer.start();
        SPUtils.saveString(UserConstant.token, TOKEN);
        SPUtils.saveString(UserConstant.id, "1");
    }

    /** Hosts OrderOneFragment in a plain activity, as nothing in the app hosts it. */
    private void openCategory(int type) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        pages = OrderOneFragment.newInstance(type);
        // commitNow adds the fragment synchronously, so pages.getView() and its pager exist as
        // soon as openCategory returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages).commitNow();
    }

    /** Opens the My orders tab of MainActivity (OrderFragment). */
    private void openMyOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only schedules the tab switch; idling the main looper runs the fragment
        // transaction before the fragments are searched.
        main.findViewById(R.id.tab_customer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last OrderFragment found; if none is attached, pages stays null and the later
        // helpers throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof OrderFragment) pages = f;
    }

    /** Grabs ten more loan orders: with the seed's 1008 the user has 11 pending, two pages of 10. */
    private static void grabTen() throws Exception {
        // 1008 is already held in the seed and 1010 is sold out in OrderDetailTest, so both are
        // left out; 10 more plus 1008 gives 11 pending, one past a full first page.
        for (String id : new String[]{"1001", "1002", "1003", "1004", "1005", "1006", "1007", "1009", "1011", "1012"}) {
            TestServer.call("pay/pay", "{\"isShare\":1,\"demandId\":\"" + id + "\"}"); // throws unless answered 200
        }
    }

    /** Pages the pending list to its end, the first load-more failing on the network: page 2 still comes. */
    private void pageWithAFailedLoadMore() throws Exception {
        // Only a complete first page of 10 makes position 10 the load-more row scrolled to next.
        TestServer.idleUntil(() -> names(0).size() == 10);
        // Scrolling to position 10 while offline asks for page 2 and must end in the network-lost
        // toast; the boolean from TestServer.offline says whether that condition was met.
        assertTrue(TestServer.offline(() -> tab(0).scrollToPosition(10), () -> OFFLINE.equals(ShadowToast.getTextOfLatestToast())));
        // Each pass scrolls to the last adapter item, the footer included, to ask for page 2
        // again; all three passes run, and once the list holds 11 the wait is already satisfied.
        for (int i = 0; i < 3; i++) {
            tab(0).scrollToPosition(tab(0).getAdapter().getItemCount() - 1);
            TestServer.idleUntil(() -> names(0).size() == 11, 1000);
        }
        // 10 from page 1 plus 1 from page 2: exactly one more row means no page was skipped or
        // loaded twice.
        assertEquals(11, names(0).size());
    }

    /** The list of one tab (its "type" argument: 0 pending, 1 finished). */
    private RecyclerView tab(int type) {
        // Only children whose view exists count, since the pager can keep a page's fragment
        // without its view; returns null when no child matches.
        for (Fragment f : pages.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type && f.getView() != null) return f.getView().findViewById(R.id.recyerview);
        }
        return null;
    }

    /**
     * Switches the pager; the finished list (type 1) has to be shown before tab(1) can find a
     * view.
     */
    private void showTab(int type) {
        ((ViewPager) pages.getView().findViewById(R.id.view_pager)).setCurrentItem(type);
    }

    /** The names a tab shows once its list has arrived (empty when it shows the no-data image). */
    private List<String> names(int type) {
        RecyclerView list = tab(type);
        List<String> out = new ArrayList<>();
        // An empty result covers a tab not created yet, a list hidden behind the no-data image and
        // an adapter not yet set, so the idleUntil predicates can poll without throwing.
        if (list == null || list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return out;
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            // Loan rows are SalesmanOrderBean.ListBean and give trueName; every other row is cast
            // to the credit card bean and gives name.
            out.add(o instanceof SalesmanOrderBean.ListBean ? ((SalesmanOrderBean.ListBean) o).getTrueName()
                    : ((CreditCardOrderItemBean.ListBean) o).getName());
        }
        return out;
    }

    /**
     * Waits for the expected names first, then asserts again so that a wait that runs out fails
     * with the actual list in the message.
     */
    private void assertNames(int type, String... expected) throws Exception {
        TestServer.idleUntil(() -> names(type).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), names(type));
    }

    /** Taps the first pending row's result button and confirms the picker's option with this label. */
    private void setResult(String label) throws Exception {
        // getChildAt(0) is the first laid-out row, which is adapter position 0 only while the list
        // is scrolled to its top.
        TestServer.tap(tab(0).getChildAt(0).findViewById(R.id.txt_dispose_order));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The picker is taken to be the most recently shown dialog; its decor view is searched for
        // the option list and the confirm button.
        View root = shown.get(shown.size() - 1).getWindow().getDecorView();
        ListView options = find(root, ListView.class, null);
        // Every option whose label equals the argument is clicked; with no match nothing is
        // selected before confirm is pressed.
        for (int i = 0; i < options.getCount(); i++) {
            if (label.equals(options.getItemAtPosition(i))) options.performItemClick(null, i, i);
        }
        find(root, TextView.class, "确定").performClick();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, or null; a non-null
     * text is compared through a cast to TextView, so it may only be passed with TextView types.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Two pending orders are set, one at a time, so the finished tab grows by two while the
     * pending tab empties.
     */
    @Test
    public void settingAResultMovesTheOrderToTheFinishedTab() throws Exception {
        TestServer.table("orders").get(0).getAsJsonObject().addProperty("trueName", ""); // 1001, grabbed below, has no name
        TestServer.call("pay/pay", "{\"isShare\":1,\"demandId\":\"1001\"}");
        openMyOrders();
        // 1001 grabbed above plus the seed's 1008 make the two pending rows.
        TestServer.idleUntil(() -> names(0).size() == 2);
        String second = names(0).get(1);
        View row = tab(0).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_reserved_funds).getVisibility()); // 1001 has 公积金
        assertEquals(View.GONE, row.findViewById(R.id.iv_baodan).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_car).getVisibility());
        // The blanked name hides txt_name in the first row without removing its space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.txt_name).getVisibility());
        OrderAdapter adapter = (OrderAdapter) tab(0).getAdapter();
        // A new holder bound first to position 0 and then to position 1 shows whether binding
        // resets the visibility set for the nameless order.
        BaseViewHolder reused = adapter.onCreateViewHolder(tab(0), 0);
        adapter.onBindViewHolder(reused, 0);
        adapter.onBindViewHolder(reused, 1); // a recycled row shows the next order's name
        assertEquals(View.VISIBLE, reused.getView(R.id.txt_name).getVisibility());

        setResult("放款成功");
        assertNames(0, second);
        setResult("放款失败"); // the reused picker acts on the second order
        assertNames(0);
        showTab(1);
        // Three finished rows: the two set above plus one that was already finished.
        TestServer.idleUntil(() -> names(1).size() == 3);
        assertEquals(3, names(1).size());
    }

    /**
     * Category 0 is the loan category: one pending order, and after its result is set the finished
     * tab lists it ahead of the one already there.
     */
    @Test
    public void categoryTabsSetTheResultOfALoanOrder() throws Exception {
        openCategory(0);
        assertEquals("待处理", ((ViewPager) pages.getView().findViewById(R.id.view_pager)).getAdapter().getPageTitle(0));
        assertNames(0, "周琳");
        setResult("放款失败");
        assertNames(0);
        showTab(1);
        assertNames(1, "周琳", "徐丽");
    }

    /**
     * Category 1 holds credit card orders: tapping a row opens CreditCardActivity with the order
     * id, and the finished row shows the card flag.
     */
    @Test
    public void creditCardCategoryOpensTheOrderAndSetsItsResult() throws Exception {
        openCategory(1);
        assertNames(0, "孙悦");
        TestServer.tap(tab(0).getChildAt(0));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CreditCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("id"));

        setResult("未通过");
        assertNames(0);
        showTab(1);
        assertNames(1, "孙悦");
        ImageView flag = tab(1).getChildAt(0).findViewById(R.id.flag_image);
        // Compares the resource the drawable was created from, since a loaded drawable cannot be
        // matched by identity.
        assertEquals(R.mipmap.g_card, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    /**
     * The same paging check as myOrdersTabPagesToTheLastPage, through the category fragment
     * instead of MainActivity.
     */
    @Test
    public void categoryListPagesToTheLastPage() throws Exception {
        grabTen();
        openCategory(0);
        pageWithAFailedLoadMore();
    }

    @Test
    public void myOrdersTabPagesToTheLastPage() throws Exception {
        grabTen();
        openMyOrders();
        pageWithAFailedLoadMore();
    }
}

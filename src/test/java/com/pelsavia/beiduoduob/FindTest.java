/*
 * Robolectric tests of the find tab in MainActivity against TestServer. setUp keeps the StubServer
 * that start returns and stores a seeded token and user name. findTab opens the tab and runs the
 * main looper, and loaded waits until a list has rows. The tests edit the server's tables under a
 * lock on the server and call refresh through SwipeRefreshLayout's private listener. They also
 * repoint the server's private base address to make image fetches fail, then restore it.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.activity.InformationDetailsActivity;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.adapter.InformationAdapter;
import com.pelsavia.beiduoduob.activity.fragment.NewInformationFragment;
import com.pelsavia.beiduoduob.activity.fragment.PosterFragment;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The find tab, its information list and its posters. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    /**
     * Also serves as the lock for edits to its tables, and holds the base address swapped in the
     * poster test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
        // The poster popup shows this user name.
        SPUtils.saveString(UserConstant.userName, "13800000001");
    }

    private MainActivity findTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_information).performClick();
        // Runs the pending tab switch and fragment work before the caller looks for views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView loaded(MainActivity main, int id) throws Exception {
        assertTrue(TestServer.idleUntil(() -> {
            RecyclerView list = main.findViewById(id);
            // The list may not exist until its fragment is created, so a missing view counts as
            // not loaded yet.
            return list != null && list.getChildCount() > 0;
        }));
        return main.findViewById(id);
    }

    private static boolean networkFailed() {
        return "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast());
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void findTabHoldsInformationAndPosters() throws Exception {
        MainActivity main = findTab();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Two pages: information first, posters second.
        assertEquals(2, tabs.getTabCount());
        assertEquals("资讯", tabs.getTabAt(0).getText().toString());
        assertEquals("海报", tabs.getTabAt(1).getText().toString());
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof NewInformationFragment);
        tabs.getTabAt(1).select();
        // Selecting the poster tab turns the pager, and the poster grid then loads.
        assertEquals(1, pager.getCurrentItem());
        loaded(main, R.id.rv_poster);
    }

    @Test
    public void articleOpensWithItsHtml() throws Exception {
        MainActivity main = findTab();
        RecyclerView list = loaded(main, R.id.lv_information);
        // Four rows are expected from the server's initial data.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("2024年个人信贷市场趋势解读", title(list, 0));
        // Clicking the second row starts the detail screen, which is then built from that same
        // intent.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), next.getComponent().getClassName());
        InformationDetailsActivity detail = Robolectric.buildActivity(InformationDetailsActivity.class, next).setup().get();
        // The WebView is the first child of frame_layout; its last loaded data is the article's
        // HTML.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.frame_layout)).getChildAt(0);
        String html = shadowOf(web).getLastLoadData().data;
        assertTrue(html, html.startsWith("<html><body><h2>如何快速判断客户资质</h2>"));
    }

    /** Load-more appends the next page, also after a failed try; a pull to refresh reloads page 1 with what the server has now. */
    @Test
    public void informationPagesAndRefreshes() throws Exception {
        JsonArray articles = TestServer.table("information");
        // Edits hold the server's lock, as the server reads the same table.
        synchronized (server) {
            for (int i = 0; i < 8; i++) { // 12 articles: pages of 10 and 2
                // Deep copies, so the new rows share no objects with article 3. Each copy gets its
                // own id, its own title and an update time one second later than the one before.
                JsonObject a = articles.get(3).getAsJsonObject().deepCopy();
                a.addProperty("id", "9" + i);
                a.addProperty("iTitle", "旧文" + i);
                a.addProperty("updateTime", "2023-01-01 00:00:" + (10 + i));
                articles.add(a);
            }
        }
        MainActivity main = findTab();
        RecyclerView list = loaded(main, R.id.lv_information);
        assertEquals(10 + 1, list.getAdapter().getItemCount()); // page 1 and the load-more footer
        InformationAdapter adapter = (InformationAdapter) list.getAdapter();
        // Scrolling to the footer while offline asks for page 2 and fails with the network toast;
        // the wait below passes only if page 2 is asked for again once the network is back.
        assertTrue(TestServer.offline(() -> list.scrollToPosition(10), FindTest::networkFailed)); // page 2 is asked again
        assertTrue(TestServer.idleUntil(() -> adapter.getData().size() == 12));
        // The first added copy has the oldest update time and is expected last, at index 11.
        assertEquals("旧文0", adapter.getItem(11).getITitle());

        JsonObject fresh = articles.get(0).getAsJsonObject().deepCopy();
        fresh.addProperty("id", "999");
        fresh.addProperty("iTitle", "今日快讯");
        // A time later than every other article's, so it should sort first.
        fresh.addProperty("updateTime", "2030-01-01 00:00:00");
        synchronized (server) {
            articles.add(fresh);
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // The refresh listener is private, so it is fetched by reflection and called directly in
        // place of a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(TestServer.idleUntil(() -> "今日快讯".equals(adapter.getItem(0).getITitle())));
        // Refresh replaces the list with the new page 1 rather than adding to it, and the spinner
        // is off afterwards.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    /** Seven posters come in two pages. A poster's popup saves the served image to a file, or says it could not; sharing to WeChat is refused without WeChat. */
    @Test
    public void posterSavedAndShareRefused() throws Exception {
        MainActivity main = findTab();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView grid = loaded(main, R.id.rv_poster);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The load-more footer asks for page 2, the seventh poster, again after a network failure.
        assertTrue(TestServer.offline(() -> grid.scrollToPosition(6), FindTest::networkFailed));
        // Seven posters plus the footer.
        assertTrue(TestServer.idleUntil(() -> grid.getAdapter().getItemCount() == 7 + 1));
        // Scrolls back so that child 0 is the first poster.
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is taken as the latest one the application shadow saw.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("13800000001", ((TextView) popup.getContentView().findViewById(R.id.phone)).getText().toString());

        popup.getContentView().findViewById(R.id.down_poster).performClick();
        // Saving closes the popup; the toast names the saved file's path after a fixed prefix, and
        // that file must be non-empty.
        assertTrue(TestServer.idleUntil(() -> !popup.isShowing()));
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("图片已保存到 "));
        File file = new File(saved.substring("图片已保存到 ".length()));
        assertTrue(file.length() > 0);

        // An image that cannot be fetched is reported, and the popup stays.
        Field base = StubServer.class.getDeclaredField("base");
        base.setAccessible(true);
        String online = (String) base.get(server);
        // Points the server's base at loopback port 1, where nothing is expected to listen, so the
        // next fetch fails; the finally block puts the real base back for later steps.
        base.set(server, "http://127.0.0.1:1");
        try {
            // The same popup object is reused for each poster, so the earlier reference still
            // reflects what is shown.
            grid.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            popup.getContentView().findViewById(R.id.down_poster).performClick();
            assertTrue(TestServer.idleUntil(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(popup.isShowing());
        } finally {
            base.set(server, online);
        }

        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup.getContentView().findViewById(R.id.wechat).performClick();
        assertTrue(TestServer.idleUntil(() -> "分享失败，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(popup.isShowing());
    }
}

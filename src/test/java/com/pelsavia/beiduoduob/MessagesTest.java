/*
 * Tests SystemNewActivity's message list and SystemNewsDetailActivity against the server's
 * messages table. The messages helper builds the list with readAll true and puts the activity in a
 * one-slot array, so the caller can read the intents it starts. It then waits for the three seed
 * rows. One test opens the newest unread message and checks three things: the adapter marks it
 * read, the detail shows its content, and a freshly built list keeps it read. The other adds 22
 * messages and scrolls to the end of each page until all 25 are loaded.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.activity.SystemNewActivity;
import com.pelsavia.beiduoduob.activity.SystemNewsDetailActivity;
import com.pelsavia.beiduoduob.activity.adapter.SystemNewsAdapter;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system messages, page by page; opening one marks it read and shows it. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
    }

    /** The message list, once its three seed messages are shown (newest first). */
    private static RecyclerView messages(SystemNewActivity[] shown) throws Exception {
        // The array serves as an out-parameter: the helper returns the list, while the caller also
        // needs the activity for getNextStartedActivity.
        SystemNewActivity a = shown[0] = Robolectric.buildActivity(SystemNewActivity.class, new Intent().putExtra("readAll", true)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertTrue(TestServer.idleUntil(() -> list.getChildCount() == 3));
        return list;
    }

    @Test
    public void openingAMessageMarksItReadAndShowsIt() throws Exception {
        SystemNewActivity[] a = new SystemNewActivity[1];
        RecyclerView list = messages(a);
        View newest = list.getChildAt(0);
        assertEquals("系统维护通知", text(newest, R.id.tv_title));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_dot).getVisibility());
        // The seed user has read the oldest one.
        assertNotEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_dot).getVisibility());

        newest.performClick();
        Intent detail = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(SystemNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        SystemNewsAdapter adapter = (SystemNewsAdapter) list.getAdapter();
        // Opening a message updates isRead to "2" asynchronously, so the test waits for the
        // adapter's first item to change.
        assertTrue(TestServer.idleUntil(() -> "2".equals(adapter.getData().get(0).getIsRead())));

        SystemNewsDetailActivity d = Robolectric.buildActivity(SystemNewsDetailActivity.class, detail).setup().get();
        // The content view is looked up from the window's decor view.
        assertEquals("6月20日凌晨2:00-4:00系统维护,期间暂停抢单。", text(d.getWindow().getDecorView(), R.id.tv_content));

        // The stand-in keeps it read: a fresh list shows no dot on it.
        assertNotEquals(View.VISIBLE, messages(a).getChildAt(0).findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void listPagesToTheLastMessage() throws Exception {
        // Ids 4 to 25 add 22 messages to the 3 seed ones, 25 in all, all with the same createTime.
        for (int i = 4; i <= 25; i++) { // 25 messages: three pages of 10
            JsonObject m = new JsonObject();
            m.addProperty("id", i);
            m.addProperty("title", "通知" + i);
            m.addProperty("createTime", "2024-05-01 09:00:00");
            TestServer.table("messages").add(m);
        }
        SystemNewActivity a = Robolectric.buildActivity(SystemNewActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        SystemNewsAdapter adapter = (SystemNewsAdapter) list.getAdapter();
        for (int page = 1; page <= 3; page++) {
            // The expected size is 10 after page 1, 20 after page 2, and min(25, 30) = 25 after
            // page 3.
            int shown = Math.min(25, page * 10);
            assertTrue(TestServer.idleUntil(() -> adapter.getData().size() == shown));
            // Scrolling to the last item makes the list ask for the next page.
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
        // The result of this one-second wait is ignored; it only gives a fourth page time to
        // appear, and the assertion then requires exactly 25.
        TestServer.idleUntil(() -> adapter.getData().size() > 25, 1000);
        assertEquals(25, adapter.getData().size());
    }
}

/*
 * Checks the points mall screens against the server's seed goods and records. The mall screen's
 * hot and common lists are checked first. A detail screen is then built from a tapped item's id,
 * followed by the two record screens opened with type 0 and 1, and the more-goods list. The rows
 * helper lays a RecyclerView out at a fixed width so its rows exist as children, then joins each
 * row's texts with spaces. On the detail screen, the user's points line comes from the score saved
 * in setUp, not from a request.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.beiduoduob.activity.ExchangeRecordActivity;
import com.pelsavia.beiduoduob.activity.MallActivityNew;
import com.pelsavia.beiduoduob.activity.MallDetailActivityNew;
import com.pelsavia.beiduoduob.activity.MallForMoreActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points mall, its goods detail (getMallDetails), "more goods" and the points records. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
        SPUtils.saveInt(UserConstant.aggregateScore, 320); // as the Me tab stores it
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.base_title)).getText().toString();
    }

    /** Lays a list out and gives each row's texts, joined by spaces. */
    private static List<String> rows(RecyclerView list, int... ids) {
        // The width is exact at 1080 and the height unspecified, so every row of these short lists
        // is laid out as a child before reading.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Spaces go only between texts; for ids name and point, a row gives the goods name
            // followed by its points text.
            for (int id : ids) row.append(row.length() > 0 ? " " : "").append(text(list.getChildAt(i), id));
            out.add(row.toString());
        }
        return out;
    }

    @Test
    public void mallShowsGoodsDetailMoreAndRecords() throws Exception {
        MallActivityNew mall = Robolectric.buildActivity(MallActivityNew.class).setup().get();
        assertEquals("积分商城", title(mall));
        RecyclerView hot = mall.findViewById(R.id.recycler_hot);
        RecyclerView common = mall.findViewById(R.id.recycler_common);
        assertTrue(TestServer.idleUntil(() -> hot.getAdapter().getItemCount() == 3 && common.getAdapter().getItemCount() == 3));
        assertEquals(Arrays.asList("蓝牙耳机 2000积分", "保温杯 600积分", "充电宝 1200积分"), rows(hot, R.id.name, R.id.point));
        assertEquals(Arrays.asList("雨伞 300积分", "笔记本 150积分", "鼠标垫 100积分"), rows(common, R.id.name, R.id.point));

        // The third hot row is the power bank, and its id travels as the String extra "id".
        hot.getChildAt(2).performClick();
        Intent tapped = shadowOf(mall).getNextStartedActivity();
        assertEquals("603", tapped.getStringExtra("id"));
        MallDetailActivityNew detail = Robolectric.buildActivity(MallDetailActivityNew.class, tapped).setup().get();
        assertEquals("商品详情", title(detail));
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.name).equals("充电宝")));
        assertEquals("所需积分：1200", text(detail, R.id.point));
        assertEquals("价格：¥129.00", text(detail, R.id.price));
        assertEquals("节省：¥25.80", text(detail, R.id.save));
        // This line shows the 320 saved in setUp.
        assertEquals("我的积分：320", text(detail, R.id.tv_my_point));

        // The first two taps open ExchangeRecordActivity with type 0 and 1, matching the index;
        // the third opens MallForMoreActivity, which is built separately below, hence the
        // continue.
        int[] taps = {R.id.tv_exchange, R.id.tv_score_detail, R.id.see_more};
        for (int i = 0; i < taps.length; i++) {
            TestServer.tap(mall, taps[i]);
            Intent next = shadowOf(mall).getNextStartedActivity();
            assertEquals((i < 2 ? ExchangeRecordActivity.class : MallForMoreActivity.class).getName(),
                    next.getComponent().getClassName());
            if (i == 2) continue;
            assertEquals(i, next.getIntExtra("type", -1));
            ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class, next).setup().get();
            RecyclerView list = records.findViewById(R.id.recycler);
            // Both record types list four entries, and the empty view stays hidden.
            assertTrue(TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4));
            assertEquals(View.GONE, records.findViewById(R.id.tv_empty).getVisibility());
            assertEquals("每日签到 5 2024-06-16 08:00:00", rows(list, R.id.tv_title, R.id.tv_score, R.id.tv_time).get(0));
        }

        MallForMoreActivity more = Robolectric.buildActivity(MallForMoreActivity.class).setup().get();
        assertEquals("更多商品", title(more));
        RecyclerView all = more.findViewById(R.id.recycler);
        // The more-goods list holds all six goods, the three hot ones followed by the three common
        // ones; its fifth row carries id 605.
        assertTrue(TestServer.idleUntil(() -> all.getAdapter().getItemCount() == 6));
        assertEquals("鼠标垫 100积分", rows(all, R.id.name, R.id.point).get(5));
        assertEquals(View.GONE, more.findViewById(R.id.iv_data_null).getVisibility());
        all.getChildAt(4).performClick();
        assertEquals("605", shadowOf(more).getNextStartedActivity().getStringExtra("id"));
    }
}

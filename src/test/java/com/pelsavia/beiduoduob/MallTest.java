package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 22: the points mall, its goods detail (getMallDetails) and "more goods". */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.base_title)).getText().toString();
    }

    @Test
    public void mallOpensRecordsMoreAndDetail() throws Exception {
        MallActivityNew mall = Robolectric.buildActivity(MallActivityNew.class).setup().get();
        assertEquals("积分商城", title(mall));
        RecyclerView hot = mall.findViewById(R.id.recycler_hot);
        RecyclerView common = mall.findViewById(R.id.recycler_common);
        assertTrue(TestServer.idleUntil(() -> hot.getAdapter().getItemCount() == 3 && common.getAdapter().getItemCount() == 3));
        hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        hot.layout(0, 0, 1080, hot.getMeasuredHeight());
        hot.getChildAt(0).performClick();
        assertEquals(MallDetailActivityNew.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        int[] taps = {R.id.tv_exchange, R.id.tv_score_detail, R.id.see_more};
        for (int i = 0; i < taps.length; i++) {
            TestServer.idleUntil(() -> true);
            Thread.sleep(510);
            mall.findViewById(taps[i]).performClick();
            Intent next = shadowOf(mall).getNextStartedActivity();
            assertEquals((i < 2 ? ExchangeRecordActivity.class : MallForMoreActivity.class).getName(),
                    next.getComponent().getClassName());
            if (i < 2) assertEquals(i, next.getIntExtra("type", -1));
        }
        assertEquals("更多商品", title(Robolectric.buildActivity(MallForMoreActivity.class).setup().get()));

        // The detail asks the stand-in for the goods; an unusable path fails before or at the request.
        MallDetailActivityNew detail = Robolectric.buildActivity(MallDetailActivityNew.class,
                new Intent().putExtra("id", "601")).setup().get();
        assertEquals("商品详情", title(detail));
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(TestServer.idleUntil(() -> !hud.isShowing()));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }
}

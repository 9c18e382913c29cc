/*
 * Checks the points screen, the ranking screen it leads to and the records screen for both "type"
 * values. setUp saves a session token and a nickname; IntegralActivityNew takes the score from its
 * intent and asks the server for the user's rank, then passes both to IntegralRankingActivity. The
 * records test only checks that each type's request finishes without an error toast, a login
 * redirect or the screen closing.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelsavia.beiduoduob.activity.ExchangeRecordActivity;
import com.pelsavia.beiduoduob.activity.IntegralActivityNew;
import com.pelsavia.beiduoduob.activity.IntegralRankingActivity;
import com.pelsavia.beiduoduob.activity.WebActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points (score, rank, rules page, ranking) and the points records by "type". */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
        // The ranking screen shows this saved nickname as the user's own name.
        SPUtils.saveString(UserConstant.nickName, "李明");
    }

    @Test
    public void pointsShowRankRulesAndRanking() throws Exception {
        IntegralActivityNew a = Robolectric.buildActivity(IntegralActivityNew.class,
                new Intent().putExtra("score", 320)).setup().get();
        // 13800000004 has 560 points, more than this user's 320.
        assertTrue(TestServer.idleUntil(() -> "2".equals(text(a, R.id.tv_seniority_num))));
        assertEquals("320", text(a, R.id.tv_integral_num));

        TestServer.tap(a, R.id.tv_rank);
        // Score and rank travel to the ranking screen as extras, so it shows them without asking
        // the server again.
        Intent ranking = shadowOf(a).getNextStartedActivity();
        assertEquals(IntegralRankingActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(320, ranking.getIntExtra("score", 0));
        assertEquals(2, ranking.getIntExtra("rank", 0));

        TestServer.tap(a, R.id.tv_rules);
        Intent[] web = new Intent[1];
        // The rules page opens only after its content has loaded, so the wait lasts until an
        // activity is started.
        assertTrue(TestServer.idleUntil(() -> (web[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("积分规则", web[0].getStringExtra("DATA_STRING"));
        assertTrue(web[0].getStringExtra("DATA").contains("每日签到得5积分"));

        // The ranking screen is built from the very intent the points screen started, extras
        // included.
        IntegralRankingActivity r = Robolectric.buildActivity(IntegralRankingActivity.class, ranking).setup().get();
        assertEquals("320", text(r, R.id.txt_integral));
        assertEquals("2", text(r, R.id.txt_integral_ranking_me));
        assertEquals("李明", text(r, R.id.txt_name));
        RecyclerView list = r.findViewById(R.id.lv_ranking);
        assertTrue(TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 4));
        View first = list.getChildAt(0);
        assertEquals("赵强", text(first, R.id.txt_name));
        assertEquals("138****0004", text(first, R.id.txt_mobile));
        assertEquals("560", text(first, R.id.txt_integral));
        // The first row's txt_head is empty, while the fourth row shows its rank number, 4.
        assertEquals("", text(first, R.id.txt_head));
        assertEquals("4", text(list.getChildAt(3), R.id.txt_head));
    }

    @Test
    public void recordsTitleFollowsTypeAndLoad() throws Exception {
        // Types 0 and 1 pick the two titles; each pass builds its own activity and checks that its
        // request ended quietly.
        for (int type = 0; type <= 1; type++) {
            ExchangeRecordActivity a = Robolectric.buildActivity(ExchangeRecordActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            assertEquals(type == 0 ? "兑换记录" : "积分明细", text(a, R.id.base_title));
            // The newest dialog is the request's progress HUD; once it hides, the answer has been
            // handled.
            Dialog hud = ShadowDialog.getLatestDialog();
            assertTrue(TestServer.idleUntil(() -> !hud.isShowing()));
            // An error answer (bad path, bad token) would toast or open Login.
            assertNull(ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
            assertFalse(a.isFinishing());
        }
    }
}

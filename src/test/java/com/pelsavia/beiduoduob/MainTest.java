/*
 * Checks MainActivity's bottom bar and back key for the seed token, with the splash flag already
 * set. The shown helper drains the main looper and then walks the support FragmentManager to find
 * the single visible tab fragment, so every switch is checked to hide the other tabs rather than
 * remove them. A run after recreate checks that the restored fragments are reused, with no
 * duplicates added.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.fragment.FindFragment;
import com.pelsavia.beiduoduob.activity.fragment.ManageRubberyFragment;
import com.pelsavia.beiduoduob.activity.fragment.OrderFragment;
import com.pelsavia.beiduoduob.activity.fragment.SalesmanMeFragment;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's bottom bar and back key, for the seeded verified user. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The order matches the ids array in the tab test, so index i pairs a tab view with the
     * fragment class it must show.
     */
    private static final List<Class<?>> TABS = Arrays.asList(
            ManageRubberyFragment.class, OrderFragment.class, FindFragment.class, SalesmanMeFragment.class);

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SPUtils.saveBoolean(UserConstant.enter_splash, true);
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
    }

    /** The one tab fragment shown; fails unless all others are added hidden or not added. */
    private static Fragment shown(MainActivity a) {
        // Idling first lets pending fragment transactions commit before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (TABS.contains(f.getClass()) && !f.isHidden()) {
                // The assertion fails if a second tab fragment is visible; the method returns null
                // if none is.
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        Fragment home = shown(a);
        assertTrue(home instanceof ManageRubberyFragment);
        int[] ids = {R.id.tab_home, R.id.tab_customer, R.id.tab_information, R.id.tab_me};
        // The order 1, 2, 3, 0 visits every tab and ends on home, so the home fragment can be
        // compared by identity with the first one.
        for (int i : new int[]{1, 2, 3, 0}) {
            a.findViewById(ids[i]).performClick();
            assertEquals(TABS.get(i), shown(a).getClass());
        }
        assertSame(home, shown(a));
        // After all the switches there are exactly four tab fragments, one per class.
        assertEquals(4, a.getSupportFragmentManager().getFragments().stream().filter(f -> TABS.contains(f.getClass())).count());

        // Recreated, as after a rotation: the restored tab fragments are reused, not added again.
        MainActivity again = controller.recreate().get();
        for (int i : new int[]{1, 2, 3, 0}) {
            again.findViewById(ids[i]).performClick();
            assertEquals(TABS.get(i), shown(again).getClass());
        }
        assertEquals(4, again.getSupportFragmentManager().getFragments().stream().filter(f -> TABS.contains(f.getClass())).count());
    }

    @Test
    public void backOnceToastsTwiceWithinTwoSecondsFinishes() throws Exception {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // The first press only shows the toast; the screen keeps running.
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Waiting just over two seconds puts the next press outside the window, so it toasts again
        // (the second toast) instead of finishing.
        Thread.sleep(2100);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // An immediate third press falls within two seconds of the previous one, so the activity
        // finishes.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

/*
 * Tests SplashActivity's routing, its countdown label, its skip button and its permission-denied
 * path, plus the guide pager that follows a first run. Before each test, RxJava's computation
 * scheduler is routed to one TestScheduler, and the six permissions the splash asks for are
 * granted. The countdown therefore advances only through clock.advanceTimeBy, and no permission
 * prompt appears unless a test denies one. nextAfterCountdown builds a splash, runs five virtual
 * seconds and returns the class it opened. Tests change stored flags in SPUtils between calls to
 * steer which class that is.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.beiduoduob.activity.GuideActivity;
import com.pelsavia.beiduoduob.activity.LoginActivity;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.SplashActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** SplashActivity asks for the permissions, counts down and opens Guide, Login or Main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test gets a new instance starting at virtual time zero, shared by setUp's handler and
     * the test body.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the handler does not carry over into other test
        // classes in the same JVM.
        RxJavaPlugins.reset();
    }

    private String nextAfterCountdown() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds runs the countdown out. The looper is then idled so the navigation it posts
        // actually runs.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensGuide() {
        // With nothing stored yet, the splash opens the guide.
        assertEquals(GuideActivity.class.getName(), nextAfterCountdown());
    }

    @Test
    public void countdownShowsTheSecondsLeft() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After one virtual second, the label is expected to read "跳过 3s", and no screen has been
        // started yet.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("跳过 3s", ((TextView) splash.findViewById(R.id.down_s)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void guideSeenOpensLoginWithoutTokenElseMain() {
        // With enter_splash set and no token stored, the splash opens Login. A second splash,
        // after a token is saved, opens Main. Both calls read the same preferences, so the order
        // of these steps matters.
        SPUtils.saveBoolean(UserConstant.enter_splash, true);
        assertEquals(LoginActivity.class.getName(), nextAfterCountdown());
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
        assertEquals(MainActivity.class.getName(), nextAfterCountdown());
    }

    @Test
    public void skipButtonJumpsAtOnceAndOnlyOnce() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The skip click starts the guide at once, without advancing the clock, and finishes the
        // splash.
        splash.findViewById(R.id.jump_page).performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first intent was already taken off the shadow's queue, so a second start caused by
        // the expired countdown would show up here.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionWarnsThenGoesOn() {
        // Only coarse location is denied, so it is the only permission the splash requests.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        // Takes the intent Robolectric records for the system prompt off the queue, so the final
        // read sees the app's own navigation.
        shadowOf(splash).getNextStartedActivity(); // Android's permission prompt
        // The denial is delivered by hand, since no prompt is shown.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        // After the negative button is clicked, the looper runs its effects before the clock
        // advances. The countdown must still end in the guide.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The guide's pages and dots; the last page's button enters the app and the next start skips the guide. */
    @Test
    public void guideLastPageEntersAppOnce() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager_guide);
        LinearLayout dots = guide.findViewById(R.id.indicator);
        // Four pages, so selecting index 3 should light only the fourth dot.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Each getDrawable call returns a new object, but drawables loaded from the same resource
        // share one ConstantState, so states are compared instead.
        Drawable.ConstantState lit = ContextCompat.getDrawable(guide, R.mipmap.iv_circle_light).getConstantState();
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 3, dots.getChildAt(i).getBackground().getConstantState() == lit);
        }
        View go = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(R.id.iv_goto);
            if (v.getVisibility() == View.VISIBLE) {
                // At most one laid-out page may show its button. A second visible button would
                // fail here.
                assertNull(go);
                go = v;
            }
        }
        go.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The guide marks the login it opens with isFirst.
        assertTrue(next.getBooleanExtra("isFirst", false));
        assertTrue(guide.isFinishing());
        // Entering the app from the guide stores that the guide was seen, so a new splash with no
        // token now goes to Login.
        assertEquals(LoginActivity.class.getName(), nextAfterCountdown());
    }
}

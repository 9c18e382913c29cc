/*
 * Walks the app's first run in one test, from the launcher screen through guide and login to the
 * main tabs. RxJava's computation scheduler is routed to a TestScheduler, so the splash countdown
 * moves only when the test advances it. Each later screen is reached by idling the main looper and
 * building whatever activity the previous one started. Steps that wait on the network poll with
 * TestServer.idleUntil. shot() numbers its files in call order, so the images sort in the order
 * they were taken.
 */
package com.pelsavia.beiduoduob;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelsavia.beiduoduob.activity.SplashActivity;
import com.pelsavia.beiduoduob.globle.dialog.PrivacyPolicDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (excluded from the normal test run): starts the API stand-in, runs the
 * app from its launcher SplashActivity on a first run, follows each screen the app opens, prints its
 * class name and writes a PNG of it to the folder named by -Dscreens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    /**
     * Output folder. shots gives each file a two-digit prefix that grows by one per picture,
     * starting at 01.
     */
    private final File dir = new File(System.getProperty("screens", "target/screens"));
    private int shots;

    @Test
    public void run() throws Exception {
        TestServer.start();
        TestScheduler clock = new TestScheduler();
        // Every request for a computation scheduler gets this same clock, until the reset at the
        // end of run.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Granted up front so the splash goes straight to its countdown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        dir.mkdirs();

        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Two seconds in, the countdown is captured mid-way. The further three seconds make five
        // in all, which is the time StartTest also uses to reach the next screen.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shot(a, "countdown");
        clock.advanceTimeBy(3, TimeUnit.SECONDS);

        a = next(a); // Guide: page to the last page, whose button enters the app
        ViewPager pager = a.findViewById(R.id.view_pager_guide);
        // Passing false jumps without animation, so the last page is laid out at once.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shot(a, "last page");
        // The pager holds several pages as children. Only a visible iv_goto is clicked, which is
        // expected to be the last page's.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View go = pager.getChildAt(i).findViewById(R.id.iv_goto);
            if (go.getVisibility() == View.VISIBLE) go.performClick();
        }

        a = next(a); // Login, first opened with the privacy dialog
        // The privacy dialog is shown after the login screen starts, so the looper is polled until
        // it is the latest dialog.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyPolicDialog);
        Dialog privacy = ShadowDialog.getLatestDialog();
        shot(privacy.getWindow().getDecorView(), "privacy dialog");
        privacy.findViewById(R.id.dialog_confirm).performClick();
        String phone = "13912345678";
        ((EditText) a.findViewById(R.id.et_tel)).setText(phone);
        View invite = a.findViewById(R.id.rl_invite);
        // Asking for a code only after the invite row shows keeps the steps in the order the
        // screen reacts to the typed number.
        TestServer.idleUntil(() -> invite.getVisibility() == View.VISIBLE);
        a.findViewById(R.id.btn_verify).performClick();
        // The stub server records each code it sends. Polling until one exists avoids reading null
        // before the request completes.
        TestServer.idleUntil(() -> TestServer.smsCode(phone) != null);
        ((EditText) a.findViewById(R.id.et_code)).setText(TestServer.smsCode(phone));
        shot(a, "new user, code typed");
        // tap() sleeps past the click guard first, since the verify button was clicked only
        // moments before.
        TestServer.tap(a, R.id.btn_login);
        Activity login = a;
        // The login screen finishes once the answer is handled, and next() then reads the activity
        // it started.
        TestServer.idleUntil(login::isFinishing);

        a = next(a); // Main: the order hall lists the seeded orders, then each bottom tab
        RecyclerView orders = a.findViewById(R.id.recyclerView);
        // The adapter may be set only when the order list arrives, so both a null adapter and an
        // empty one are waited out.
        TestServer.idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        ViewGroup bar = a.findViewById(R.id.bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            // A condition that never holds makes idleUntil keep running the looper for the full
            // 1500 ms, which gives each tab's requests time before the shot.
            TestServer.idleUntil(() -> false, 1500);
            shot(a, "tab " + (i + 1));
        }
        RxJavaPlugins.reset();
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        System.out.println("[StartApp] screen: " + c.getName());
        return a;
    }

    private Activity next(Activity from) throws Exception {
        // Runs pending main-thread work, so a start posted from a callback is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return open(shadowOf(from).getNextStartedActivity());
    }

    private void shot(Activity a, String what) throws Exception {
        shot(a.getWindow().getDecorView(), a.getClass().getSimpleName() + " " + what);
    }

    private void shot(View root, String name) throws Exception {
        // Idling first lets layout and pending drawing reach the latest state. createBitmap throws
        // if the view's width or height is zero.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // Example: the first call writes "01 SplashActivity countdown.png".
        File f = new File(dir, String.format("%02d %s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartApp] wrote " + f);
    }
}

/*
 * Tests real-name and work verification as a user logged in on the stub server. Photo slots are
 * driven through their popup menu, and the host is answered the way the camera or gallery would
 * answer it. The ID front is a bitmap with drawn text that the server reads by OCR, so those waits
 * allow up to 60 s. Results are checked on screen through toasts, visibility and finishing. They
 * are also checked on the server, by fetching the member record with the stored token.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.tap;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.activity.SetIDActivity;
import com.pelsavia.beiduoduob.activity.WorkAuthenticationActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.wildma.idcardcamera.camera.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification (SetIDActivity, OCR by the stand-in) and work verification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationTest {

    @Before
    public void setUp() throws Exception {
        // start() resets the server to its seed data, so each test begins from the same
        // verification state.
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Stores the token that member() and the screens send.
        TestServer.logIn("13800000002");
    }

    private static JsonObject member() throws Exception {
        // A GET with the stored token, returning the data object whose fields such as isAuth the
        // tests read.
        return TestServer.call("consumer/user/getPersonalDetail", null).getAsJsonObject("data");
    }

    /** Taps a photo slot, then a choice of the photo menu it opens. */
    private static void choose(Activity a, int slot, int choice) throws Exception {
        tap(a, slot);
        // The photo menu is a PopupWindow, found through the application's shadow rather than
        // among the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the camera the screen started (IDCardCamera's screen or the system camera) with this picture. */
    private static void camera(Activity host, Bitmap picture) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        Intent photo = new Intent().putExtra("data", picture);
        // An intent with no component is an implicit one, such as the system camera action, so the
        // result goes straight back to the host.
        if (started.intent.getComponent() == null) {
            shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, photo);
            return;
        }
        // IDCardCamera's screen starts its own capture. The picture answers that capture, and the
        // camera screen's result and intent are then passed on to the host.
        CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        shadowOf(cam).receiveResult(shadowOf(cam).getNextStartedActivity(), Activity.RESULT_OK, photo);
        shadowOf(host).receiveResult(started.intent, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
    }

    /** The front of an ID card: name and number drawn as text for the stand-in's tesseract. */
    private static Bitmap idCardFront() {
        // Dark anti-aliased text at size 48 on white, with the name and the number on separate
        // lines, gives the OCR clear text to read.
        Bitmap b = Bitmap.createBitmap(900, 260, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(48);
        c.drawText("姓名 张三", 40, 90, p);
        c.drawText("公民身份号码 110101199003074518", 40, 200, p);
        return b;
    }

    private static Uri galleryPicture() throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Any plain image serves the gallery path. Only a file URI the app can open is needed.
        b.eraseColor(Color.GRAY);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return Uri.fromFile(f);
    }

    /** Front photo through IDCardCamera; OCR fills the form. */
    private static void photographFront(SetIDActivity a) throws Exception {
        choose(a, R.id.iv_id_positive, R.id.txt_photo_graph);
        camera(a, idCardFront());
        EditText card = a.findViewById(R.id.edt_card);
        // A filled card field signals that the OCR answer has arrived, and up to 60 s is allowed
        // for it.
        assertTrue(TestServer.idleUntil(() -> card.getText().length() > 0, 60000));
        assertEquals("张三", ((EditText) a.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("110101199003074518", card.getText().toString());
    }

    @Test
    public void nameVerificationReadsTheFrontAndSaves() throws Exception {
        SetIDActivity a = Robolectric.buildActivity(SetIDActivity.class).setup().get();
        photographFront(a);
        // The back side comes from the gallery, whose result carries only a data URI.
        choose(a, R.id.iv_id_side, R.id.txt_album);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(galleryPicture()));
        // The add placeholder is expected to hide once the chosen picture has been handled.
        assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.iv_add_side).getVisibility() == View.GONE));
        choose(a, R.id.iv_hand_idcard, R.id.txt_photo_graph);
        camera(a, idCardFront());
        assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.iv_add_hand).getVisibility() == View.GONE));

        // tap() sleeps past the click guard, since choose() clicked only moments earlier.
        tap(a, R.id.btn_next);
        assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE));
        JsonObject m = member();
        // These values are read from the server, so they show what was saved, not only what the
        // screen displays.
        assertEquals(1, m.get("isAuth").getAsInt());
        assertEquals("张三", m.get("trueName").getAsString());
        assertEquals("110101199003074518", m.get("idCard").getAsString());
        tap(a, R.id.btn_sure);
        // The confirm button on the success panel leads on to work verification.
        assertEquals(new ComponentName(a, WorkAuthenticationActivity.class), shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void unreadableFrontIsRefusedAndAResultIsReturned() throws Exception {
        // Started with page set to 1. Here the screen is expected to finish with RESULT_OK after
        // saving, not to show the success panel that the first test waits for.
        SetIDActivity a = Robolectric.buildActivity(SetIDActivity.class, new Intent().putExtra("page", 1)).setup().get();
        choose(a, R.id.iv_id_positive, R.id.txt_photo_graph);
        // A blank white picture gives the OCR nothing to read, so the failure toast is expected
        // and the name field stays empty.
        Bitmap blank = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        camera(a, blank);
        assertTrue(TestServer.idleUntil(() -> "身份证识别失败 请重新上传".equals(ShadowToast.getTextOfLatestToast()), 60000));
        assertEquals("", ((EditText) a.findViewById(R.id.edt_name)).getText().toString());
        // Filled in by hand instead: the save goes through without an OCR result.
        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edt_card)).setText("110101199003074518");
        tap(a, R.id.btn_next);
        assertTrue(TestServer.idleUntil(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void workVerificationChecksFieldsThenSubmits() throws Exception {
        WorkAuthenticationActivity a = Robolectric.buildActivity(WorkAuthenticationActivity.class).setup().get();
        String[] refusals = {"请输入公司全称", "请选择公司所在地", "请输入公司详细地址", "认证照片四选一"};
        // Each pass fills one more field before tapping, so the expected refusal moves to the next
        // missing item. At step 0 nothing is filled. At step 3 all three fields are filled, but
        // there is no photo.
        for (int step = 0; step < refusals.length; step++) {
            if (step == 1) ((EditText) a.findViewById(R.id.edit_company_name)).setText("贝多多科技有限公司");
            if (step == 2) pickCity(a, "北京");
            if (step == 3) ((EditText) a.findViewById(R.id.edit_company_detailed_address)).setText("朝阳区光华路1号");
            tap(a, R.id.btn_sure);
            assertEquals(refusals[step], ShadowToast.getTextOfLatestToast());
        }
        // A slot whose chooser was cancelled holds no photo either: nothing is sent.
        choose(a, R.id.iv_work_card, R.id.txt_album);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Counting shown dialogs before and after the tap shows that this submit opened no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(a, R.id.btn_sure);
        assertEquals(refusals[3], ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        choose(a, R.id.iv_business_card, R.id.txt_album);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(galleryPicture()));
        // Waits for the upload of the business-card picture to succeed before submitting.
        assertTrue(TestServer.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        tap(a, R.id.btn_sure);
        assertTrue(TestServer.idleUntil(a::isFinishing));
        // The work flag is checked both in local preferences and on the server.
        assertEquals(1, SPUtils.getInt(UserConstant.workAttestation));
        assertEquals(1, member().get("workAttestation").getAsInt());
    }

    private static void pickCity(WorkAuthenticationActivity a, String city) throws Exception {
        tap(a, R.id.tv_company_address);
        // The city picker is a DialogFragment under the tag CityPicker. Each ListView in its root
        // is searched for the city.
        ViewGroup root = (ViewGroup) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CityPicker")).getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (!(root.getChildAt(i) instanceof ListView)) continue;
            ListView list = (ListView) root.getChildAt(i);
            for (int p = 0; p < list.getCount(); p++) {
                // performItemClick is given a null view, with the position also used as the id.
                // Every list that holds the city gets the click.
                if (city.equals(list.getItemAtPosition(p))) list.performItemClick(null, p, p);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen city must be written back into the address label.
        assertEquals(city, ((TextView) a.findViewById(R.id.tv_company_address)).getText().toString());
    }
}

/*
 * Robolectric tests that drive the profile screens against TestServer. Each test starts the server
 * and grants permissions, then builds activities, taps views and reads their text through the
 * TestServer helpers. Screens opened by a tap are built from the intent the previous screen
 * started, using next(). Results are checked both on screen and in the server's own member record,
 * fetched with member(). TestServer.idleUntil waits for asynchronous replies before each assertion
 * that depends on one.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.tap;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.activity.EditInfoActivity;
import com.pelsavia.beiduoduob.activity.EditNickNameActivity;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.SetIDActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.bean.MemberInfoBean;
import com.pelsavia.beiduoduob.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** EditInfoActivity uploads and saves an avatar; EditNickNameActivity saves a nickname that Me then shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The permissions are granted on the shadow application, so permission checks in the
        // camera, storage, phone and location paths pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Returns the "data" object of the getPersonalDetail reply for this token, so a test checks
     * what the server actually stored rather than what a screen shows.
     */
    private static JsonObject member(String token) throws Exception {
        return TestServer.call("consumer/user/getPersonalDetail", token, null).getAsJsonObject("data");
    }

    /**
     * Builds, creates and resumes the class named in the intent that the given activity last
     * started, passing that intent along. getNextStartedActivity removes the intent it returns, so
     * each call moves on to the next started screen; if nothing was started, the intent is null
     * and the call throws.
     */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void avatarAndNicknameAreSaved() throws Exception {
        // The seeded user 13800000002 has no nickname yet, so the Me tab shows the placeholder.
        MainActivity main = MeTabTest.meTab("seed-token-13800000002");
        assertEquals("未设置昵称", text(main, R.id.txt_name));
        tap(main, R.id.my_info);
        EditInfoActivity info = (EditInfoActivity) next(main);

        tap(info, R.id.iv_head);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.dismiss(); // as back or a touch outside does: the window is undimmed and the menu shows again
        // Alpha 1 means the dim applied while the menu was open has been undone by the dismissal.
        assertEquals(1f, info.getWindow().getAttributes().alpha, 0f);
        tap(info, R.id.iv_head);
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.txt_photo_graph).performClick();
        // The camera request is captured, then answered with a 48x48 blue bitmap under the "data"
        // extra, the key a camera thumbnail result uses.
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The upload runs asynchronously, so the test waits for the success toast before reading
        // the server.
        assertTrue(TestServer.idleUntil(() -> "头像已更新".equals(ShadowToast.getTextOfLatestToast())));
        // The saved avatar is a URL under the running server's "files/" path, taken from the
        // server.url system property, which shows that the upload stored a file and the profile
        // points at it.
        assertTrue(member("seed-token-13800000002").get("avatar").getAsString().startsWith(System.getProperty("server.url") + "files/"));

        tap(info, R.id.rl_edit_nick_name);
        EditNickNameActivity nick = (EditNickNameActivity) next(info);
        // An empty field is refused with the nickname_null toast, and the screen stays open.
        tap(nick, R.id.btn_next);
        assertEquals(nick.getString(R.string.nickname_null), ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        ((EditText) nick.findViewById(R.id.edit_name)).setText("小王");
        tap(nick, R.id.btn_next);
        // The screen finishes only after the save reply. A freshly built Me tab then shows the new
        // name, which it can only get from the server.
        assertTrue(TestServer.idleUntil(nick::isFinishing));
        assertEquals("小王", text(info, R.id.edit_name));
        assertEquals("小王", text(MeTabTest.meTab("seed-token-13800000002"), R.id.txt_name));
    }

    /** The verification row follows isAuth and workAttestation and opens the next step while one is open. */
    @Test
    public void verificationRowFollowsTheStates() throws Exception {
        // Tokens and expected labels pair up by index: the first user is unverified, and a tap
        // opens SetIDActivity; the second is verified, and a tap starts nothing.
        String[] tokens = {"seed-token-13800000002", "seed-token-13800000001"};
        String[] labels = {"未实名认证", "已认证"};
        for (int i = 0; i < tokens.length; i++) {
            // The token is saved so that requests made by the screen are for the same user whose
            // record is passed in.
            SPUtils.saveString(UserConstant.token, tokens[i]);
            MemberInfoBean bean = new Gson().fromJson(member(tokens[i]), MemberInfoBean.class);
            // The member bean goes in as the "member" extra instead of through next(), so each
            // verification state can be shown directly.
            EditInfoActivity info = Robolectric.buildActivity(EditInfoActivity.class, new Intent().putExtra("member", bean)).setup().get();
            assertEquals(labels[i], text(info, R.id.tv_user_authentication));
            tap(info, R.id.rl_authentication);
            Intent started = shadowOf(info).getNextStartedActivity();
            if (i == 0) {
                assertEquals(SetIDActivity.class.getName(), started.getComponent().getClassName());
            } else {
                assertNull(started);
            }
        }
    }
}

/*
 * Robolectric tests drive the invite screens against the StubServer that TestServer starts. Each
 * test stores the seed token and invite code in SPUtils, and some also add rows to the server's
 * tables or log new users in through TestServer.call. The test then builds an activity and polls
 * with TestServer.idleUntil until the asynchronous responses reach the views. Together they cover
 * the invitee list with its counts and masked numbers, a page load that fails offline and is
 * retried, and the share screen's QR code, image save and share popup.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelsavia.beiduoduob.activity.MyConnectionActivity;
import com.pelsavia.beiduoduob.activity.MyShareActivity;
import com.pelsavia.beiduoduob.activity.adapter.MyConnectionAdapter;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My network (who logged in with my invite code) and my invite (code, QR code, share, save). */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * Kept so a test can hold the server's monitor while it edits tables that the running server
     * reads.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Stored before any activity is built, so the screens call the server as the seed user
        // whose invite code the new users below enter.
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
        SPUtils.saveString(UserConstant.inviteCode, "BDD0001");
    }

    /** A new user logs in through the stand-in with this user's invite code. */
    private static void loginInvited(String phone) throws Exception {
        // The SMS request must come first so that TestServer.smsCode can read back the code issued
        // for this number; the login body then carries userCode, which links the new user to the
        // inviter.
        TestServer.call("consumer/user/sendUserLoginMsg?userName=" + phone, null);
        TestServer.call("consumer/user/userLogin", "{\"userName\":\"" + phone + "\",\"userMsg\":\"" + TestServer.smsCode(phone) + "\",\"userCode\":\"BDD0001\"}");
    }

    @Test
    public void networkListsPeopleInvited() throws Exception {
        loginInvited("13900000009");
        MyConnectionActivity a = Robolectric.buildActivity(MyConnectionActivity.class).setup().get();
        // Seed: 13800000002 and 13800000003 (verified) came with BDD0001; now 13900000009 too.
        assertTrue(TestServer.idleUntil(() -> "3".equals(text(a, R.id.txt_register_num))));
        // Of the three invitees, only one is verified, so the second count is 1 while the register
        // count is 3.
        assertEquals("1", text(a, R.id.txt_real_name_num));
        RecyclerView list = a.findViewById(R.id.lv_conneciton);
        assertTrue(TestServer.idleUntil(() -> list.getChildCount() == 3));
        // The newly logged-in number appears in the first row, with its four middle digits masked.
        assertEquals("139****0009", ((TextView) list.getChildAt(0).findViewById(R.id.txt_mobile)).getText().toString());
    }

    /** A load-more that fails on the network is asked again from the footer and brings page 2, none skipped. */
    @Test
    public void networkPageRetriedAfterFailure() throws Exception {
        JsonArray users = TestServer.table("users");
        // The rows are added while holding the server's monitor, because the users table is shared
        // with the running server.
        synchronized (server) {
            for (int i = 0; i < 10; i++) { // 12 people: pages of 10 and 2 (the seed's two, oldest)
                // Each clone is a deep copy of seed row 1, so it keeps that row's fields,
                // including its link to the inviter, and changes only id, name and time; for
                // example, i=0 gives id 90, a name ending in 10, and a createTime whose seconds
                // are 10.
                JsonObject u = users.get(1).getAsJsonObject().deepCopy();
                u.addProperty("id", 90 + i);
                u.addProperty("userName", "1390000001" + i);
                u.addProperty("createTime", "2025-01-01 00:00:1" + i);
                users.add(u);
            }
        }
        MyConnectionActivity a = Robolectric.buildActivity(MyConnectionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.lv_conneciton);
        MyConnectionAdapter adapter = (MyConnectionAdapter) list.getAdapter();
        // The first load stops at one page of 10, leaving the two seed invitees for page 2.
        assertTrue(TestServer.idleUntil(() -> adapter.getData().size() == 10));
        // TestServer.offline scrolls to adapter position 10 (the footer row after 10 items) with
        // the network cut, and waits until the footer shows its load-failed text.
        assertTrue(TestServer.offline(() -> list.scrollToPosition(10), () -> "加载失败，请点我重试".equals(TestServer.footer(list))));
        assertEquals("网络中断，请检查您的网络状态", ShadowToast.getTextOfLatestToast());
        // Tapping the footer asks for page 2 again; the checks below show that items 10 and 11 are
        // exactly the two seed invitees, so no page was skipped or repeated.
        TestServer.tap(list.findViewHolderForAdapterPosition(10).itemView);
        assertTrue(TestServer.idleUntil(() -> adapter.getData().size() == 12));
        assertEquals("13800000002", adapter.getItem(10).getUserName());
        assertEquals("13800000003", adapter.getItem(11).getUserName());
    }

    @Test
    public void inviteShowsQrSharesAndSaves() throws Exception {
        MyShareActivity a = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        assertEquals("我的邀请码:BDD0001", text(a, R.id.tv_share_code));
        ImageView code = a.findViewById(R.id.img_code);
        // The QR image is set asynchronously, so the drawable stays null until idleUntil sees it.
        assertTrue(TestServer.idleUntil(() -> code.getDrawable() != null));
        Bitmap bmp = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        // ZXing decodes the ARGB pixels: RGBLuminanceSource turns them into luminance,
        // HybridBinarizer thresholds them, and QRCodeReader returns the encoded register link,
        // which must carry invite code BDD0001 and userType 1.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        assertEquals("http://203.0.113.10/register.html?inviteCode=BDD0001&userType=1", url);

        // A long press saves the image; the toast text is a fixed prefix followed by the saved
        // path, and the file at that path must be non-empty.
        code.performLongClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存到 "));
        assertTrue(new File(toast.substring("图片已保存到 ".length())).length() > 0);

        a.findViewById(R.id.btn_share).performClick();
        // The share popup is a PopupWindow, not a dialog, so it is found through the application's
        // shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // No WeChat here: the SDK refuses the request and nothing opens.
        pop.getContentView().findViewById(R.id.lay_share_friends).performClick();
        // After the tap the popup is dismissed, and no activity has been started.
        assertFalse(pop.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

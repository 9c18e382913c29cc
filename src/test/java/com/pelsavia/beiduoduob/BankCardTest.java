/*
 * Robolectric tests that open BindingCardActivity against the local TestServer, started before
 * each test, and check the toasts it raises and the binding recorded afterwards.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelsavia.beiduoduob.TestServer.tap;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.content.Intent;
import android.widget.EditText;

import com.pelsavia.beiduoduob.activity.BindingCardActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** BindingCardActivity refuses bad input and binds a card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void bindsACardAfterCheckingTheInput() throws Exception {
        TestServer.logIn("13800000004"); // name-verified, no card
        // Opened with page set to 1; the holder's name and ID number come pre-filled from the
        // account.
        BindingCardActivity b = Robolectric.buildActivity(BindingCardActivity.class, new Intent().putExtra("page", 1)).setup().get();
        assertEquals("赵强", text(b, R.id.txt_name));
        assertEquals("440301198811206534", text(b, R.id.txt_id_card));
        // Each step fills one more field and taps next, expecting the toast for the first check
        // still failing: missing address, then missing phone, then the first card number refused.
        // A second card number then replaces it and binds, so the card number is checked only
        // after the empty fields.
        int[] fields = {R.id.edt_bank_card, R.id.edt_bank_address, R.id.edt_phone, R.id.edt_bank_card};
        String[] typed = {"6225880212345670", "招商银行深圳分行", "13800000004", "6225880212345673"};
        String[] toasts = {b.getString(R.string.my_binding_card_address_null), b.getString(R.string.tip_phone_null),
                "卡号 6225880212345670 不合法,请重新输入", "绑定成功！"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) b.findViewById(fields[i])).setText(typed[i]);
            tap(b, R.id.btn_next);
            String toast = toasts[i];
            // The expected toast doubles as the failure message.
            assertTrue(toast, TestServer.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
        }
        // The binding is recorded both in the local preferences and on the server, in the card
        // list and in the personal detail.
        assertEquals(1, SPUtils.getInt(UserConstant.isBindBank));
        assertTrue(TestServer.call("consumer/bankCard/getBankCards", null).toString().contains("\"cardNo\":\"6225880212345673\""));
        assertEquals(1, TestServer.call("consumer/user/getPersonalDetail", null)
                .getAsJsonObject("data").get("isBindBank").getAsInt());
    }

    @Test
    public void withoutNameVerificationNoHolderIsShown() throws Exception {
        TestServer.logIn("13800000002");
        BindingCardActivity b = Robolectric.buildActivity(BindingCardActivity.class).setup().get();
        // The failure toast is already there once setup returns, with no wait, and the name field
        // stays empty.
        assertEquals("实名信息拉取失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(b, R.id.txt_name));
    }
}

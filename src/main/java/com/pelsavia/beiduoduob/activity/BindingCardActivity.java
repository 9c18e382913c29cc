/*
 * Lets a verified user bind a bank card. initData loads the stored real name and ID number into
 * the screen and into trueName and idCard. The next button checks the address, phone and card
 * number before bindBankCard posts them with those stored identity values. A successful reply only
 * sets the bind flag in preferences and shows a toast.
 */
package com.pelsavia.beiduoduob.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.utils.VerificationUtil;

import java.util.HashMap;
import java.util.Map;

public class BindingCardActivity extends BaseActivity {

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.edt_bank_card)
    EditText edt_bank_card;

    @BindView(R.id.edt_bank_address)
    EditText edt_bank_address;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.txt_id_card)
    TextView txtIdCard;

    @BindView(R.id.edt_phone)
    EditText ed_phone;

    /**
     * Defaults to empty so bindBankCard always has non-null values to send, even when initData
     * does not load them.
     */
    private String trueName = "";
    private String idCard = "";

    @Override
    protected int layoutRes() {
        return R.layout.activity_binding_card;
    }

    @Override
    public void initData() {
        try {
            setToolBarTitle(getString(R.string.my_binding_card));

            // Only an auth flag of exactly 1 fills the name and ID; any other stored value leaves
            // both empty and shows a toast instead.
            if (SPUtils.getInt(UserConstant.isAuth) == 1) {
                trueName = SPUtils.getString(UserConstant.trueName);
                idCard = SPUtils.getString(UserConstant.idCard);
                txtIdCard.setText(idCard);
                txt_name.setText(trueName);
            } else {
                ToastUtil.show("实名信息拉取失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_next})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_next) {
            String bankCardNo = edt_bank_card.getText().toString().trim();
            String address = edt_bank_address.getText().toString().trim();
            // Address is checked before phone and card number, so each tap reports only the first
            // problem found.
            if (Stringutil.isBlank(address)) {
                ToastUtil.show(getString(R.string.my_binding_card_address_null));
                return;
            }
            // Unlike the card number and address, the phone text is not trimmed, so it is sent
            // exactly as typed.
            String mobilePhone = ed_phone.getText().toString();
            if (Stringutil.isBlank(mobilePhone)) {
                ToastUtil.show(getString(R.string.tip_phone_null));
                return;
            }

            // A blank number skips checkBankCard entirely; blank and rejected numbers both end in
            // the toast, which echoes the entered text.
            if (!Stringutil.isBlank(bankCardNo) && VerificationUtil.checkBankCard(bankCardNo)) {
                bindBankCard(bankCardNo, mobilePhone, address);
            } else {
                ToastUtil.show("卡号 " + bankCardNo + " 不合法,请重新输入");
            }
        }
    }

    private void bindBankCard(String bankCardNo, String mobile, String openingBank) {
        Map<String, Object> map = new HashMap<>();
        map.put("bankCardNo", bankCardNo);
        map.put("idCard", idCard);
        map.put("mobile", mobile);
        map.put("openingBank", openingBank);
        map.put("trueName", trueName);
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> data) {
                // Success records the bind in preferences, and the screen stays open with its
                // inputs unchanged.
                SPUtils.saveInt(UserConstant.isBindBank, 1);
                ToastUtil.show("绑定成功！");
            }
        }, this, true);
        NetWorkUtil.getInstance().saveBankCard(map, subscriber);
    }
}

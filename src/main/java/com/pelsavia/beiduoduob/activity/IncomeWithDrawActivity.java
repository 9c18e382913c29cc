/*
 * Handles withdrawal of the stored bonus balance to a bank card. On start it shows the stored
 * phone number, requests the bank card list, shows the first card, and sets the amount hint from
 * the stored totalBonus. Clicks go through onViewClicked: one button requests a verification code
 * and then locks itself for a 60-second countdown, one fills in the whole balance, and submit
 * checks the amount and code locally before sending the withdrawal. A successful withdrawal closes
 * the screen and posts an UPDATE_All event.
 */
package com.pelsavia.beiduoduob.activity;

import android.os.CountDownTimer;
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
import com.pelsavia.beiduoduob.model.bean.BankCardBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.utils.VerificationUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IncomeWithDrawActivity extends BaseActivity {

    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_no)
    TextView bankNo;
    @BindView(R.id.et_draw_num)
    EditText etDrawNum;
    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.btn_get_verify)
    TextView btnGetVerify;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String mobile;
    private Double money;
    private String bankCardId;

    @Override
    public void initData() {
        setToolBarTitle("收益提现");
        getPhone();
        getBankCard();

    }

    /**
     * Sends an empty parameter map. The first card in the reply fills both labels: the bank name
     * with the card type as "name(type)", and the card number passed through getHideBankCardNum.
     * An empty or missing list throws inside the inner try and is caught, which leaves the labels
     * as the layout set them.
     */
    private void getBankCard() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            ProgressSubscriber subscriber = new ProgressSubscriber<BaseBean<List<BankCardBean>>>(new SubscriberOnNextListener<BaseBean<List<BankCardBean>>>() {
                @Override
                public void onNext(BaseBean<List<BankCardBean>> baseBean) {

                    try {
                        bankName.setText(baseBean.getData().get(0).getBlankName() + "(" + baseBean.getData().get(0).getCardType() + ")");
                        bankNo.setText(Stringutil.getHideBankCardNum(baseBean.getData().get(0).getCardNo()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, this, true);
            NetWorkUtil.getInstance().getBankCardList(params, subscriber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPhone() {
        // Read from the stored userName value and kept in mobile, which getVerifyCode checks
        // before sending any request.
        mobile = SPUtils.getString(UserConstant.userName);
        etPhoneNo.setText(mobile);
    }

    @Override
    protected void initView() {
        super.initView();
        etDrawNum.setHint("可提现" + SPUtils.getDouble(UserConstant.totalBonus) + "元");
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_income_draw;
    }

    @OnClick({R.id.btn_get_verify, R.id.btn_submit, R.id.btn_draw_all})
    public void onViewClicked(View view) {
        // A tap that ClickEventUtils judges a fast repeat is ignored before it reaches any branch.
        if (ClickEventUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_verify:
                getVerifyCode();
                break;
            case R.id.btn_submit:
                toWithDraw();
                break;
            case R.id.btn_draw_all:
                // Puts the whole stored balance, formatted by format2, into the amount field;
                // toWithDraw still checks it on submit.
                etDrawNum.setText(Stringutil.format2(SPUtils.getDouble(UserConstant.totalBonus)));
                break;
            default:
                break;
        }
    }

    private void toWithDraw() {
        try {
            String num = etDrawNum.getText().toString().trim();
            String verifyCode = etVerifyCode.getText().toString().trim();
            // Checks run in order: blank, below 200, above the stored balance, code not 6
            // characters. Amounts are parsed as decimals ("全部提现" fills e.g. "1280.50"), so text
            // that is not a number ends in the catch below with no message.
            if (Stringutil.isBlank(num)) {
                ToastUtil.show("请填写提现金额");
            } else if (Double.parseDouble(num) < 200) {
                ToastUtil.show("提现现金额不能少于200元");
            } else if (Double.parseDouble(num) > SPUtils.getDouble(UserConstant.totalBonus)) {
                ToastUtil.show("提现金额 超出余额");
            } else if (verifyCode.length() != 6) {
                ToastUtil.show("验证码格式错误");
            } else {
                // Example with a stored balance of 1280.5: "150" fails the 200 minimum and "1300"
                // exceeds the balance. "500" with a 5-character code fails the code check, while
                // "500" with a 6-character code reaches this point.
                Map<String, Object> map = new HashMap<>();
                // The amount is sent as the trimmed text the user typed, not as the parsed number.
                map.put("amount", num);
                map.put("authCode", verifyCode);
                ProgressSubscriber<BaseBean> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtil.show(baseBean.getMsg());
                        // After success the screen finishes and then posts UPDATE_All with an
                        // empty second argument for any EventBus subscriber to that event.
                        finish();
                        EventBus.getDefault().post(new MessageEvent("UPDATE_All", ""));
                    }
                }, this, true);
                NetWorkUtil.getInstance().bonusWithdrawal(map, subscriber);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void getVerifyCode() {
        // Returns without a request when the stored number fails the phone check.
        if (!VerificationUtil.isTelephoneRight(this, mobile)) {
            return;
        }
        // The map is empty, so the request carries no phone number.
        HashMap<String, Object> params = new HashMap<>();
        ProgressSubscriber<BaseBean<Object>> subscriber = new ProgressSubscriber<BaseBean<Object>>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> baseBean) {
                ToastUtil.show(baseBean.getMsg());
                // The countdown starts only after the server replies through onNext.
                verifyBtn();
            }
        }, this, true);
        NetWorkUtil.getInstance().sendDepositMsg(params, subscriber);
    }

    private void verifyBtn() {
        // Counts down 60 seconds in 1-second ticks, and each tick shows whole seconds left by
        // integer division (45300 ms shows "45s"). The button is disabled right after start and is
        // enabled again with "重新获取" in onFinish.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Tick updates are skipped once the activity is finishing.
                if (!isFinishing()) {
                    btnGetVerify.setTextColor(getResources().getColor(R.color.cor_999999));
                    btnGetVerify.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                btnGetVerify.setTextColor(getResources().getColor(R.color.cor_037EFF));
                btnGetVerify.setText("重新获取");
                btnGetVerify.setEnabled(true);
            }
        };
        countDownTimer.start();
        btnGetVerify.setEnabled(false);
    }


}

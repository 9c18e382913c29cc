/*
 * Runs the phone-number and SMS-code login screen. On start it fetches a device id if none is
 * stored, and it shows the privacy dialog when launched with isFirst. Once a complete 11-character
 * valid number is typed, a checkUser request decides whether the invite-code row and agreement
 * links appear. The verify button requests an SMS code, and a success starts a 60-second countdown
 * that keeps the button disabled. Login sends number, code, invite code and device id; a success
 * stores the user, opens MainActivity and closes this screen. mCountDownTimer is shared between
 * verificationMobile and onDestroy.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.PrivacyPolicDialog;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.LoginBean;
import com.pelsavia.beiduoduob.model.requestbean.UserLoginInfo;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.utils.UserInfoSaveToSpUtil;
import com.pelsavia.beiduoduob.utils.VerificationUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextWatcher only for afterTextChanged on the phone field; the other two callbacks are
 * left empty.
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.ll_agree)
    TextView llAgree;
    @BindView(R.id.ll_agree1)
    TextView llAgree1;
    @BindView(R.id.ll_agree2)
    TextView llAgree2;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Stays null until the first SMS request succeeds, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int layoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        etTel.addTextChangedListener(this);
        // The device id is only requested while the stored value is blank; toLogin later reads the
        // stored value into the login request.
        if (Stringutil.isBlank(SPUtils.getString(UserConstant.deviceId))) {
            PhoneInfoUtil.getDeviceId(this);
        }
        // A missing extra defaults to false, so the privacy dialog opens on its own only when the
        // launcher passes isFirst as true.
        boolean isFirst = getIntent().getBooleanExtra("isFirst", false);
        if (isFirst) {
            getPrivacyInfo();
        }
    }

    @OnClick({R.id.ll_agree1, R.id.ll_agree2, R.id.btn_verify, R.id.btn_login})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs, on top of the debouncing listener
        // that the binding class installs.
        if (ClickEventUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_agree1:
                // Opens the first string of the response in WebActivity with a fixed title in
                // DATA_STRING; an empty first entry opens nothing.
                ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<List<String>>>() {
                    @Override
                    public void onNext(BaseBean<List<String>> listBaseBean) {
                        if (!TextUtils.isEmpty(listBaseBean.getData().get(0))) {
                            Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                            intent.putExtra("DATA", listBaseBean.getData().get(0));
                            intent.putExtra("DATA_STRING", "注册协议");
                            startActivity(intent);
                        }
                    }
                }, this, true);

                NetWorkUtil.getInstance().getBeiAgreement("5", "1", progressSubscriber);
                break;
            case R.id.ll_agree2:
                getPrivacyInfo();
                break;
            case R.id.btn_verify:
                getVerifyCode();
                break;
            case R.id.btn_login:
                toLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 获取隐私信息
     */
    private void getPrivacyInfo() {
        // Uses the same agreement endpoint as the ll_agree1 branch with a different first
        // argument, but hands the first returned string to PrivacyPolicDialog instead of a web
        // page.
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<List<String>>>() {
            @Override
            public void onNext(BaseBean<List<String>> baseBean) {
                if (!TextUtils.isEmpty(baseBean.getData().get(0))) {
                    new PrivacyPolicDialog(LoginActivity.this, baseBean.getData().get(0)).show();
                }
            }
        }, LoginActivity.this, true);

        NetWorkUtil.getInstance().getBeiAgreement("1", "1", progressSubscriber);
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String tel = etTel.getText().toString();
        // Validates the raw, untrimmed text; an invalid number shows a toast and sends no request.
        if (!VerificationUtil.isTelephoneRight(this, tel)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", tel);

        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // The countdown starts only when the server answers code 0, but the server's
                // message is toasted in every case.
                if (baseBean.getCode() == 0) {
                    verificationMobile();
                }
                ToastUtil.show(baseBean.getMsg());
            }
        }, this, true);
        NetWorkUtil.getInstance().sendUserLoginMsg(map, subscriber);
    }

    /**
     * 验证码重新获取倒计时
     */
    private void verificationMobile() {
        // Runs 60000 ms with 1000 ms ticks, and the button shows whole seconds left: for example
        // 45300 ms remaining gives 45300 / 1000 = 45, shown as "45s", because integer division
        // drops the remainder.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // View updates are skipped once the activity is finishing.
                if (!isFinishing()) {
                    btnVerify.setTextColor(getResources().getColor(R.color.cor_999999));
                    btnVerify.setText(millisUntilFinished / 1000+"s");
                }
            }

            @Override
            public void onFinish() {
                // onFinish restores the colour and label and is the only place the button is
                // enabled again.
                btnVerify.setTextColor(getResources().getColor(R.color.cor_037EFF));
                btnVerify.setText("重新获取");
                btnVerify.setEnabled(true);
            }
        };
        mCountDownTimer.start();
        // Disabling right after start keeps a second SMS request from being sent while the
        // countdown runs.
        btnVerify.setEnabled(false);
    }

    /**
     * 登录
     */
    private void toLogin() {
        // Both inputs are trimmed here, unlike getVerifyCode, which checks the raw text.
        String tel = etTel.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // An invalid number returns without any toast from this method.
        if (!VerificationUtil.isTelephoneRight(this, tel)) {
            return;
        }
        // Only length is checked: after trimming, "12345" or "1234567" are rejected locally, while
        // six characters of any kind pass on to the server.
        if (code.length() != 6) {
            ToastUtil.show("验证码格式不正确");
            return;
        }
        UserLoginInfo loginInfo = new UserLoginInfo();
        loginInfo.setDeviceId(SPUtils.getString(UserConstant.deviceId));// 设备Id
        loginInfo.setUserCode(etInviteCode.getText().toString().trim());// 邀请码
        loginInfo.setUserMsg(code);// 短信验证码
        loginInfo.setUserName(tel);// 手机号
        // Sends the same user type as the integer 1 that afterTextChanged passes to checkUser.
        loginInfo.setUserType("1");

        ProgressSubscriber<BaseBean<LoginBean>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<LoginBean>>() {
            @Override
            public void onNext(BaseBean<LoginBean> bean) {
                // The user is saved before MainActivity starts, and finish removes the login
                // screen so Back does not return to it.
                UserInfoSaveToSpUtil.saveUser(bean.getData());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }, this, true);
        NetWorkUtil.getInstance().userLogin(loginInfo, subscriber);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a full 11-character entry triggers the check; any other length leaves the invite
        // row and agreement links as they were.
        if (s.toString().length() == 11) {
            if (VerificationUtil.isTelephoneRight(this, s.toString())) {
                Map<String, Object> params = new HashMap<>();
                params.put("userName", s.toString());
                params.put("userType", 1);
                ProgressSubscriber<BaseBean<Integer>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Integer>>() {
                    @Override
                    public void onNext(BaseBean<Integer> integerBaseBean) {
                        // Data 0 shows the invite-code row and two agreement texts; any other
                        // value hides all three. ll_agree2 is never toggled here.
                        if (integerBaseBean.getData() == 0) {
                            rlInvite.setVisibility(View.VISIBLE);
                            llAgree.setVisibility(View.VISIBLE);
                            llAgree1.setVisibility(View.VISIBLE);
                        } else {
                            rlInvite.setVisibility(View.GONE);
                            llAgree.setVisibility(View.GONE);
                            llAgree1.setVisibility(View.GONE);
                        }
                    }
                }, this, true);
                NetWorkUtil.getInstance().checkUser(params, subscriber);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views of a destroyed activity; null means
        // no code was ever requested.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}

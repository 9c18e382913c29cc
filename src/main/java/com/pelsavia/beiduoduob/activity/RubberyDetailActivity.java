/*
 * Shows one order's customer detail and lets the user buy it as a shared or exclusive grab, then
 * contact the customer. initData reads the order id and calls checkOrder. Its answer sets isPayed
 * and isGrap before getRubberyDetailById loads the detail into data and mobile. Because the detail
 * request is only started from that callback, both flags are set whenever the detail is drawn. A
 * grab button runs toRubbery, which checks identity and work verification flags from SPUtils and
 * then shows a price dialog whose confirm calls deleteChargeMoney. A successful payment switches
 * the screen to the contacted state and posts an EventBus event.
 */
package com.pelsavia.beiduoduob.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.CommonDialog;
import com.pelsavia.beiduoduob.globle.dialog.CommonNewDialog;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.OrderDetailBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.TimeUtil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.view.BaseInfoView;
import com.pelsavia.beiduoduob.view.MyTextView;
import com.pelsavia.beiduoduob.view.PropertyMsgView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RubberyDetailActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.loan_type)
    TextView loanType;
    @BindView(R.id.prize_num)
    TextView prizeNum;
    @BindView(R.id.txt_0)
    TextView txt0;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.time_limit)
    TextView timeLimit;
    @BindView(R.id.loan_use)
    TextView loanUse;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.release_time)
    TextView releaseTime;
    @BindView(R.id.biv_base)
    BaseInfoView bivBase;
    @BindView(R.id.hiv_property_info)
    PropertyMsgView hivPropertyInfo;
    @BindView(R.id.other_house_support)
    MyTextView otherHouseSupport;
    @BindView(R.id.other_card_limit)
    MyTextView otherCardLimit;
    @BindView(R.id.other_debt)
    MyTextView otherDebt;
    @BindView(R.id.other_secure)
    MyTextView otherSecure;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_share_rubbery)
    TextView tvShareRubbery;
    @BindView(R.id.tv_single_rubbery)
    TextView tvSingleRubbery;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.top_line)
    View topLine;
    /**
     * Order id from the launching intent's "id" extra. It is sent as orderId in both lookups and
     * is null if the extra is absent.
     */
    private String id;
    /**
     * Set true when checkOrder answers 1 or less, or when a payment succeeds. It keeps the detail
     * callback from showing grab buttons, and it is the only gate for the status button's dial
     * dialog.
     */
    private boolean isPayed = false;
    /**
     * Stays 0 until checkOrder answers. It is then 1 for showing the full phone number, or 2 for
     * showing it masked with the call icon disabled.
     */
    private int isGrap = 0;
    /**
     * Detail of the current order. It is null until getRubberyDetailById succeeds, and toRubbery,
     * deleteChargeMoney and the dial dialog read it again later.
     */
    private OrderDetailBean data;
    /**
     * Customer phone number taken from the detail. The call icon uses it, and it is shown in full
     * after payment.
     */
    private String mobile;

    @Override
    public void initData() {
        try {
            setToolBarTitle("客户详情");
            topLine.setVisibility(View.GONE);
            id = getIntent().getStringExtra("id");
            this.checkOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server about the order before the detail is loaded. A value above 1 leaves the
     * order unpaid, with a masked number and a grey, disabled call icon. Any other value marks it
     * paid, shows the status button as "联系客户", enables the blue call icon and hides both grab
     * buttons. For example, 2 gives isGrap 2, while 0 or 1 gives isGrap 1. A null value throws on
     * unboxing and is caught, so the detail request is then skipped.
     */
    private void checkOrder() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", id);
            ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Integer>>() {
                @Override
                public void onNext(BaseBean<Integer> baseBean) {
                    try {
                        if (baseBean.getData() > 1) {
                            isGrap = 2;
                            ivPhone.setEnabled(false);
                            ivPhone.setImageResource(R.mipmap.iv_gray_phone);
                        } else {
                            isPayed = true;
                            isGrap = 1;
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setEnabled(true);
                            tvStatus.setText("联系客户");
                            ivPhone.setEnabled(true);
                            ivPhone.setImageResource(R.mipmap.iv_blue_phone);
                            tvShareRubbery.setVisibility(View.GONE);
                            tvSingleRubbery.setVisibility(View.GONE);
                        }
                        // Loading the detail only here, after the flags are set, lets the detail
                        // callback choose buttons and number masking from them.
                        RubberyDetailActivity.this.getRubberyDetailById();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                }
            }, this, false);
            NetWorkUtil.getInstance().checkOrder(params, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the order detail through checkIsRubbery, stores it in data and fills every field on
     * the screen from it.
     */
    private void getRubberyDetailById() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", id);
            ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<OrderDetailBean>>() {
                @Override
                public void onNext(BaseBean<OrderDetailBean> baseBean) {
                    try {
                        data = baseBean.getData();
                        // When the order is paid, the buttons that checkOrder set are left alone.
                        // Otherwise isShare decides: 0 shows both grab buttons, 1 shows only the
                        // shared one, and any other value shows the grey "已被抢光" status.
                        if (!isPayed) {
                            if (data.getIsShare() == 0) {//没抢过
                                tvShareRubbery.setVisibility(View.VISIBLE);
                                tvSingleRubbery.setVisibility(View.VISIBLE);
                                tvStatus.setVisibility(View.GONE);
                            } else if (data.getIsShare() == 1) {
                                tvShareRubbery.setVisibility(View.VISIBLE);
                                tvSingleRubbery.setVisibility(View.GONE);
                                tvStatus.setVisibility(View.GONE);
                            } else {
                                if (!isPayed) {
                                    tvStatus.setVisibility(View.VISIBLE);
                                    tvSingleRubbery.setVisibility(View.GONE);
                                    tvShareRubbery.setVisibility(View.GONE);
                                    tvStatus.setBackgroundColor(getResources().getColor(R.color.cor_c1c1c1));
                                    tvStatus.setText("已被抢光");
                                }
                            }
                        }
                        loanUse.setText(data.getLoanPurposeMeaning());
                        // These are the same two prices that toRubbery compares with the balance
                        // and that deleteChargeMoney sends as cutAmount.
                        tvShareRubbery.setText("共享抢单" + data.getShareAmount() + "贝点点");
                        tvSingleRubbery.setText("独家抢单" + data.getAmountOfMoney() + "贝点点");
                        name.setText(data.getTrueName());
                        // The release time is only written when the create time is non-empty.
                        // Otherwise the view keeps its layout text.
                        if (!TextUtils.isEmpty(data.getCreateTime())) {
                            String time = TimeUtil.toTimestamp(data.getCreateTime(), "yyyy-MM-dd");
                            releaseTime.setText(String.format(getResources().getString(R.string.release_time), time));
                        }
                        // The amount is shown in units of ten thousand: 150000 becomes 15 and 5000
                        // becomes 0.5. Dividing by 10000 always gives a terminating decimal, so
                        // divide without a scale does not throw here.
                        BigDecimal loanAmount = new BigDecimal(data.getLoanAmount().doubleValue());
                        prizeNum.setText(String.valueOf(loanAmount.divide(new BigDecimal("10000"))));
                        timeLimit.setText(data.getLoanTerm() + "");
                        mobile = data.getUserTel();
                        // isGrap 1 shows the full number. isGrap 2 keeps the first 3 and last 4
                        // digits of the first run of 11 digits, so 12345678901 becomes
                        // 123****8901. A number with no such run is shown unchanged.
                        if (isGrap == 1) {
                            phone.setText(mobile);
                        } else if (isGrap == 2) {
                            phone.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        }
                        // Both custom views receive the whole detail object and pick their own
                        // fields from it.
                        bivBase.setData(data);
                        hivPropertyInfo.setData(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                }
            }, this, false);
            NetWorkUtil.getInstance().checkIsRubbery(params, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int layoutRes() {
        return R.layout.activity_loan_rubbery_detail;
    }

    /**
     * Handles the four bound views after returning early on a fast repeat click reported by
     * ClickEventUtils. The call icon passes mobile to PhoneInfoUtil, and while isGrap is 2 the
     * icon is disabled and gets no clicks. The grab buttons pass 1 for shared and 2 for exclusive.
     */
    @OnClick({R.id.tv_status, R.id.iv_phone, R.id.tv_share_rubbery, R.id.tv_single_rubbery})
    public void onViewClicked(View view) {
        try {
            if (ClickEventUtils.isFastDoubleClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_phone:
                    PhoneInfoUtil.callPhone(mobile, this);
                    break;
                case R.id.tv_share_rubbery:
                    toRubbery(1);
                    break;
                case R.id.tv_single_rubbery:
                    toRubbery(2);
                    break;
                case R.id.tv_status:
                    // The status button does nothing until the order is paid. After that it asks
                    // for confirmation before opening the dialer.
                    if (isPayed) {
                        new AlertDialog.Builder(RubberyDetailActivity.this)
                                .setIcon(R.mipmap.jinggao)
                                .setTitle("提示")
                                .setMessage("确定拨号")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and leaves placing the call to the user. The number is
                                        // read from the detail at click time.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + RubberyDetailActivity.this.data.getUserTel());
                                        intent.setData(data);
                                        RubberyDetailActivity.this.startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 抢单逻辑
     */
    private void toRubbery(int isShare) {
        try {
            // isShare 1 prices with the shared amount, anything else with the exclusive amount.
            // The balance is read as a stored int. If the detail has not loaded, data is null, this
            // throws, and the click shows nothing.
            boolean isEnough =
                    isShare == 1 ? SPUtils.getInt(UserConstant.platformBalance) >= data.getShareAmount().doubleValue() : SPUtils.getInt(UserConstant.platformBalance) >= data.getAmountOfMoney().doubleValue();
            // Checks run in this order. Identity verification 0 sends the user to SetIDActivity.
            // Work verification 0 or 4 sends them to WorkAuthenticationActivity, with the message
            // chosen by that value. A value of 1 only shows a toast. Any other work value, such as
            // 2, opens the purchase dialog.
            if (SPUtils.getInt(UserConstant.isAuth) == 0) {//身份认证
                new CommonDialog(this, "提示", "您还未实名认证", "", "去认证", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(RubberyDetailActivity.this, SetIDActivity.class));
                    }
                }).show();
            } else if (SPUtils.getInt(UserConstant.workAttestation) == 0 || SPUtils.getInt(UserConstant.workAttestation) == 4) {
                String msg = SPUtils.getInt(UserConstant.workAttestation) == 0 ? "您还未工作认证" : "工作认证失败,请重新认证";
                new CommonDialog(this, "提示", msg, "", "去认证", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(RubberyDetailActivity.this, WorkAuthenticationActivity.class));
                    }
                }).show();
            } else if (SPUtils.getInt(UserConstant.workAttestation) == 1) {
                ToastUtil.show("工作认证审核中,通过后可抢单");
            } else {
                // The dialog shows the chosen price and the stored balance through
                // Stringutil.format2, along with isEnough. Its confirm pays when isEnough is true
                // and otherwise opens RechargeActivity, and it dismisses the dialog in both cases.
                // Example: a balance of 30 against a shared price of 50.0 gives isEnough false, so
                // confirm leads to recharge.
                CommonNewDialog dialog = new CommonNewDialog(this, Stringutil.format2(((isShare == 1) ? data.getShareAmount() : data.getAmountOfMoney()).doubleValue()), "联系客户", Stringutil.format2(SPUtils.getInt(UserConstant.platformBalance)), isEnough, new CommonNewDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        if (isEnough) {
                            deleteChargeMoney(isShare);
                        } else {
                            startActivity(new Intent(RubberyDetailActivity.this, RechargeActivity.class));
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the payment for the chosen grab type, with the order's id as demandId. On success it
     * shows the server message and switches to the same paid state that checkOrder sets: grab
     * buttons hidden, status button and blue call icon enabled, full number shown. It then posts
     * "UPDATE_All" on the default EventBus. No onError is overridden here, so failures go to
     * ProgressSubscriber's own handling.
     */
    private void deleteChargeMoney(int isShare) {
        Map<String, Object> params = new HashMap<>();
        // 1 means the shared grab and 2 the exclusive one, matching the values onViewClicked
        // passes.
        params.put("isShare", isShare);
        // The price the confirm dialog showed: shared or exclusive.
        params.put("cutAmount", (isShare == 1) ? data.getShareAmount() : data.getAmountOfMoney());
        params.put("demandId", data.getId());
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> baseBean) {
                ToastUtil.show(baseBean.getMsg());
                tvShareRubbery.setVisibility(View.GONE);
                tvSingleRubbery.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setEnabled(true);
                ivPhone.setEnabled(true);
                ivPhone.setImageResource(R.mipmap.iv_blue_phone);
                tvStatus.setText("联系客户");
                // Setting isPayed lets the status button open the dial dialog from now on.
                isPayed = true;
                phone.setText(mobile);
                EventBus.getDefault().post(new MessageEvent("UPDATE_All", ""));
            }
        }, this, true);
        NetWorkUtil.getInstance().pay(params, subscriber);
    }
}

/*
 * Shows the details of one credit-card demand chosen from a list and lets the user grab it as a
 * shared or exclusive order. initData reads the id and calls checkOrder. Its success callback sets
 * isPayed and isGrap before it requests the details, so the button and phone display in
 * getRubberyDetailById depend on both answers. Taps on the phone icon, the two grab buttons and
 * the status button go through onViewClicked. Grab taps pass the verification and balance checks
 * in toRubbery; deleteChargeMoney then charges the balance and switches the screen to the paid
 * state. The steps share id, data, mobile, isPayed and isGrap.
 */
package com.pelsavia.beiduoduob.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.CommonDialog;
import com.pelsavia.beiduoduob.globle.dialog.CommonNewDialog;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.CreditCardDetailBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.view.BaseInfoView;
import com.pelsavia.beiduoduob.view.MyTextView;
import com.pelsavia.beiduoduob.view.PropertyMsgView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreditCardActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.up_door_time)
    TextView upDoorTime;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.images)
    ImageView images;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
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
    @BindView(R.id.tv_share_rubbery)
    TextView tvShareRubbery;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_single_rubbery)
    TextView tvSingleRubbery;
    /**
     * Taken from the launching Intent's "id" extra and sent as "bId" in both the check request and
     * the detail request.
     */
    private String id;
    /**
     * Set by the detail response; toRubbery, deleteChargeMoney and the dial dialog read it, so
     * they need that response to have arrived.
     */
    private CreditCardDetailBean data;
    /**
     * Becomes true when the check returns anything other than 5, or when a grab succeeds; while
     * false, the detail callback picks the grab buttons from the demand status.
     */
    private boolean isPayed = false;
    /**
     * Stays 0 until the check answers, becomes 2 for a result of 5 and 1 otherwise; it decides
     * whether the phone text shows the full number, a masked one, or nothing.
     */
    private int isGrap = 0;

    @Override
    public void initData() {
        try {
            setToolBarTitle("信用卡详情");
            //拿到列表传回来的id去找详情
            id = getIntent().getStringExtra("id");
            // Only the check is started here; the detail request is sent from the check's success
            // callback.
            checkOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkOrder() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("bId", id);
            ProgressSubscriber<BaseBean<Integer>> subscriber =
                    new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Integer>>() {
                        @Override
                        public void onNext(BaseBean<Integer> bean) {
                            try {
                                // 5 is the only result treated as not yet bought: the phone icon
                                // is disabled and greyed. Any other value puts the screen into the
                                // bought state with the "联系客户" button and hides both grab buttons.
                                if (bean.getData() == 5) {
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
                                // Runs after the flags are set, so the detail callback can read
                                // isPayed and isGrap; if the check fails, the details are never
                                // loaded.
                                getRubberyDetailById();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                        }
                    }, CreditCardActivity.this, false);
            NetWorkUtil.getInstance().checkCreditCard(map, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The customer's number from the detail response; the phone icon dials it, and it is shown in
     * full after a grab.
     */
    private String mobile;

    private void getRubberyDetailById() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("bId", id);
            ProgressSubscriber<BaseBean<CreditCardDetailBean>> subscriber =
                    new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<CreditCardDetailBean>>() {
                        @Override
                        public void onNext(BaseBean<CreditCardDetailBean> bean) {
                            try {
                                data = bean.getData();
                                if (data != null) {
                                    // When not paid, status 2 shows both grab buttons and 3 shows
                                    // only the shared one. Any other status shows the grey "已被抢光"
                                    // status with no grab buttons. When paid, the buttons set by
                                    // checkOrder stay as they are.
                                    if (!isPayed) {//没支付的情况下
                                        if (data.getStatus() == 2) {
                                            tvShareRubbery.setVisibility(View.VISIBLE);
                                            tvSingleRubbery.setVisibility(View.VISIBLE);
                                            tvStatus.setVisibility(View.GONE);
                                        } else if (data.getStatus() == 3) {
                                            tvShareRubbery.setVisibility(View.VISIBLE);
                                            tvSingleRubbery.setVisibility(View.GONE);
                                            tvStatus.setVisibility(View.GONE);
                                        } else if (!isPayed) {//未支付，被抢光
                                            tvStatus.setVisibility(View.VISIBLE);
                                            tvSingleRubbery.setVisibility(View.GONE);
                                            tvShareRubbery.setVisibility(View.GONE);
                                            tvStatus.setBackgroundColor(getResources().getColor(R.color.cor_c1c1c1));
                                            tvStatus.setText("已被抢光");
                                        }
                                    }
                                    // The fields below are filled in whether or not the order is
                                    // paid.
                                    upDoorTime.setText(data.getStartTime() + " - " + data.getEndTime());
                                    tvShareRubbery.setText("共享抢单" + data.getShareAmount() + "贝点点");
                                    tvSingleRubbery.setText("独家抢单" + data.getAmountOfMoney() + "贝点点");
                                    name.setText(data.getUserName());
                                    Glide.with(CreditCardActivity.this).load(data.getBankUrl()).into(images);
                                    mobile = data.getUserPhone();
                                    // isGrap 1 shows the full number. isGrap 2 masks the middle
                                    // four digits, so 12345678901 becomes 123****8901. isGrap 0
                                    // leaves the text untouched.
                                    if (isGrap == 1) {//已购买
                                        phone.setText(mobile);
                                    } else if (isGrap == 2) {
                                        phone.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                    }
                                    // Both custom views take the whole detail bean and fill their
                                    // own rows.
                                    bivBase.setData(data);
                                    hivPropertyInfo.setData(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                        }
                    }, CreditCardActivity.this, false);
            NetWorkUtil.getInstance().getCreditCardsInfo(map, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_credit_card_detail;
    }

    /**
     * Taps that come too fast after the previous one are dropped by ClickEventUtils before the
     * switch runs.
     */
    @OnClick({R.id.iv_phone, R.id.tv_share_rubbery, R.id.tv_single_rubbery, R.id.tv_status})
    public void onViewClicked(View view) {
        try {
            if (!ClickEventUtils.isFastDoubleClick()) {
                switch (view.getId()) {
                    case R.id.iv_phone:
                        // Dials the number from the detail response; checkOrder disables this icon
                        // when it returns 5.
                        PhoneInfoUtil.callPhone(mobile, this);
                        break;
                    case R.id.tv_share_rubbery:
                        toRubbery(1);
                        break;
                    case R.id.tv_single_rubbery:
                        toRubbery(2);
                        break;
                    case R.id.tv_status:
                        // The status button opens the confirm dialog only once the order is paid;
                        // when it shows "已被抢光", a tap does nothing.
                        if (isPayed) {
                            //拨号：调用系统的拨号服务实现电话拨打功能
                            new AlertDialog.Builder(CreditCardActivity.this).setIcon(R.mipmap.jinggao)// 设置icon
                                    .setTitle("提示")
                                    .setMessage("确定拨号")// 设置内容
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in without placing the call; the local Uri named
                                            // data hides the field, so the field is reached
                                            // through CreditCardActivity.this.
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + CreditCardActivity.this.data.getUserPhone());
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * rubberyType 1 is shared and costs getShareAmount; 2 is exclusive and costs getAmountOfMoney.
     * The checks run in order: real-name verification, then work verification 0 or 4, then 1. The
     * first one that fails shows its prompt and returns; only when all pass does the purchase
     * dialog open.
     */
    private void toRubbery(int rubberyType) {
        try {
            // Worked out before the checks and captured by the dialog listener. With a balance of
            // 50, a shared price of 30 gives true; an exclusive price of 80 gives false, so
            // confirming opens RechargeActivity instead of buying.
            boolean isEnough = (rubberyType == 1) ?
                    SPUtils.getInt(UserConstant.platformBalance) >= data.getShareAmount() :
                    SPUtils.getInt(UserConstant.platformBalance) >= data.getAmountOfMoney();
            // An isAuth of 0 sends the user to SetIDActivity; no grab happens from here.
            if (SPUtils.getInt(UserConstant.isAuth) == 0) {//表示未实名认证
                new CommonDialog(CreditCardActivity.this, "提示", "您还未实名认证", "", "去认证",
                        new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent(CreditCardActivity.this, SetIDActivity.class);
                                startActivity(intent);
                            }
                        }).show();
                return;
            }
            // Work verification 0 (never submitted) and 4 (rejected) both lead to
            // WorkAuthenticationActivity with different messages. 1 only shows a pending toast.
            // Any other value goes on to the purchase dialog.
            if (SPUtils.getInt(UserConstant.workAttestation) == 0 || SPUtils.getInt(UserConstant.workAttestation) == 4) {
                String isAuthTip = (SPUtils.getInt(UserConstant.workAttestation) == 0) ?
                        "您还未工作认证" : "工作认证失败,请重新认证";
                new CommonDialog(CreditCardActivity.this, "提示", isAuthTip, "", "去认证",
                        new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent(CreditCardActivity.this, WorkAuthenticationActivity.class);
                                startActivity(intent);
                            }
                        }).show();
                return;
            }
            if (SPUtils.getInt(UserConstant.workAttestation) == 1) {
                ToastUtil.show("工作认证审核中,通过后可抢单");
                return;
            }
            // The dialog shows the price and the saved balance, both formatted by
            // Stringutil.format2, and isEnough decides what confirming does.
            CommonNewDialog dialog = new CommonNewDialog(CreditCardActivity.this, Stringutil.format2
                    (rubberyType == 1 ?
                            data.getShareAmount() : data.getAmountOfMoney()), "联系客户",
                    Stringutil.format2(SPUtils.getInt(UserConstant.platformBalance)), isEnough, new CommonNewDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog) {
                    if (isEnough) {//足够提示是否购买
                        deleteChargeMoney(rubberyType);
                    } else {//不足购买，直接去充值
                        startActivity(new Intent(CreditCardActivity.this, RechargeActivity.class));
                    }
                    // This dialog is the listener's parameter, not the outer local; it is
                    // dismissed after either branch has acted.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //抢购，扣款
    private void deleteChargeMoney(int isShare) {
        // Sends isShare (1 shared, 2 exclusive), a cutAmount equal to the price shown in the
        // dialog, and demandId from the loaded bean rather than the Intent id.
        Map<String, Object> map = new HashMap<>();
        map.put("isShare", isShare); //共享1独家2
        map.put("cutAmount", isShare == 1 ? data.getShareAmount() : data.getAmountOfMoney());
        map.put("demandId", data.getId());
        ProgressSubscriber<BaseBean<Object>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> bean) {
                // On success the screen takes the same bought layout as checkOrder's non-5 branch.
                // isPayed lets the status button dial, and the "UPDATE_All" event is posted on the
                // default EventBus for other screens to refresh.
                ToastUtil.show(bean.getMsg());
                tvShareRubbery.setVisibility(View.GONE);
                tvSingleRubbery.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setEnabled(true);
                ivPhone.setEnabled(true);
                ivPhone.setImageResource(R.mipmap.iv_blue_phone);
                tvStatus.setText("联系客户");
                isPayed = true;
                phone.setText(mobile);
                EventBus.getDefault().post(new MessageEvent("UPDATE_All", ""));
            }
        }, CreditCardActivity.this, true);
        NetWorkUtil.getInstance().grabCreditCardOrder(map, subscriber);
    }
}

/*
 * Confirms a chosen recharge amount, applies an optional coupon and starts payment. initData reads
 * the position and amount list from the intent; the amount at that position is both the
 * investAmount sent to the server and the starting submitPrice. A coupon picked in
 * MyCouponListActivity (request 10003, result 10004) lowers submitPrice when the remainder stays
 * above zero. The recharge button needs the agreement checkbox ticked, then PayDialog supplies a
 * pay type: recharge creates an order and aliOrWxPay fetches Alipay or WeChat Pay parameters and
 * launches that SDK. A String RxBus event tagged "alreadyPay" closes the screen.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.App;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.dialog.PayDialog;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.CouponListBean;
import com.pelsavia.beiduoduob.model.bean.WeChatCallInfoBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.AliPayUtils;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeMsgActivity extends BaseActivity {

    @BindView(R.id.tv_recharge_num)
    TextView tvRechargeNum;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    /**
     * Written only by the checkbox listener; starting false makes the recharge button refuse until
     * the user ticks the box.
     */
    private Boolean isCheck = false;
    private int position;
    private ArrayList<String> priceList = new ArrayList<>();
    /**
     * Zero constant assigned in initData and used by onActivityResult for the "greater than zero"
     * checks.
     */
    private BigDecimal bd0;
    private String submitPrice;//最终提交的充值金额
    private CouponListBean bean;
    /**
     * Stays "0" when no coupon is picked or when a picked coupon is rejected.
     */
    private String couponId = "0";//传给服务端的优惠券id

    private BigDecimal couponPrice;
    /**
     * Display-only value rounded to two places; submitPrice keeps the unrounded amount.
     */
    private String resultMoney;

    @Override
    protected int layoutRes() {
        return R.layout.activity_recharge_msg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.btn_recharge, R.id.tv_recharge_agrement, R.id.re1})
    public void onViewClicked(View view){
        // A click arriving too soon after the previous one is dropped before any branch runs.
        if (ClickEventUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_recharge:
                if (isCheck) {
                    dialogPay();
                }else {
                    ToastUtil.show(getResources().getString(R.string.check_recharge_agreement));
                }
                break;
            case R.id.tv_recharge_agrement://充值协议
                getRechargeAgreement();
                break;
            case R.id.re1://优惠卷
                Intent intent = new Intent(this, MyCouponListActivity.class);
                intent.putExtra("DATA", true);
                intent.putExtra("DATA_01", "rechargeRate");
                // Request code 10003 is the one onActivityResult checks for the coupon result.
                startActivityForResult(intent, 10003);
                break;
        }
    }

    @Override
    public void initData() {
        setToolBarTitle("充值信息");
        checkBoxListener();
        bd0 = new BigDecimal("0");
        // A missing extra falls back to the first amount in the list.
        position = getIntent().getIntExtra("position", 0);
        priceList = getIntent().getStringArrayListExtra("recharge_list");
        // Without a coupon realAmount equals investAmount, because submitPrice starts as the full
        // list amount.
        submitPrice = priceList.get(position);
        // The list entry is shown unformatted, e.g. "100" shows as "¥100元" in both price views.
        tvRechargeNum.setText("充值" + priceList.get(position) + getString(R.string.beidiandian));
        tvPayMoney.setText("¥" + priceList.get(position) + "元");
        tvRechargeMoney.setText("¥" + priceList.get(position) + "元");
        // Any String event posted under the "alreadyPay" tag finishes this screen; onDestroy
        // releases the subscription.
        RxBus.getDefault().subscribe(this, "alreadyPay", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                finish();
            }
        });
    }

    /**
     * 支付确认弹框
     */
    private void dialogPay() {
        // Confirming dismisses the dialog and then calls recharge with the chosen pay type;
        // cancelling only dismisses it.
        final PayDialog payDialog = new PayDialog(this);
        payDialog.setOnSelectedListener(new PayDialog.OnSelectedListener() {
            @Override
            public void onSureSelected(int payType) {
                payDialog.dismiss();
                recharge(payType);
            }
        });
        payDialog.setOnCancelSelectListener(new PayDialog.OnCancelSelectListener() {
            @Override
            public void onCancelSelect() {
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10004 for request 10003 counts; any other result leaves the coupon state
        // unchanged.
        if (requestCode == 10003 && resultCode == 10004) {
            try {
                // The double goes through String.valueOf so BigDecimal receives its decimal text,
                // e.g. 5.0 becomes "5.0" rather than the exact binary value of the double; a
                // missing extra gives 0.
                couponPrice = new BigDecimal(String.valueOf(data.getDoubleExtra("price", 0)));
                // compareTo returning 1 means strictly greater, so a zero or negative price skips
                // the coupon entirely.
                if (couponPrice.compareTo(bd0) == 1) {
                    //减掉优惠券
                    // Example: 100 minus a 5.0 coupon gives 95.0, so submitPrice is "95.0" and the
                    // screen shows "95.00元".
                    BigDecimal resultbd = new BigDecimal(priceList.get(position)).subtract(couponPrice);//总额减去优惠券
                    // A remainder of zero or less takes no coupon: coupon, amount and screen stay
                    // as they were.
                    if (resultbd.compareTo(bd0) == 1) {//总金额减去优惠券，必须大于0
                        // A missing couponId extra gives "0".
                        couponId = String.valueOf(data.getLongExtra("couponId", 0));
                        tvCoupon.setText(couponPrice + "元优惠券");
                        submitPrice = String.valueOf(resultbd);
                        resultMoney = resultbd.setScale(2, RoundingMode.HALF_UP).toString();//四舍五入
                        tvPayMoney.setText(resultMoney + "元");
                    }
                }
            } catch (Exception e) {
                // Any exception here, such as a null data intent or a non-numeric list entry, is
                // printed and swallowed.
                e.printStackTrace();
            }

        }
    }

    /**
     * 充值接口
     */
    private void recharge(int payType) {
        // investAmount is always the original list amount and realAmount the possibly discounted
        // one, e.g. 100 with a 5.0 coupon sends "100" and "95.0".
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("investAmount", priceList.get(position));
        params.put("realAmount",submitPrice);
        ProgressSubscriber subscriber=new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                // The order id comes back as the response data; a blank id ends the flow without
                // any payment call.
                if (!Stringutil.isBlank(stringBaseBean.getData())) {
                    aliOrWxPay(payType, stringBaseBean.getData());
                }
            }
        },this,true);
        NetWorkUtil.getInstance().recharge(params,subscriber);
    }

    /**
     * 支付宝或微信支付调起
     */
    private void aliOrWxPay(final int payType, String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // Both payment requests send the same orderId and status 2.
        params.put("status", 2);
        // payType 1 goes to Alipay and 2 to WeChat Pay; any other value does nothing after the
        // order is created.
        if (payType == 1) {
            final ProgressSubscriber subscriber=new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<String>>() {
                @Override
                public void onNext(BaseBean<String> stringBaseBean) {
                    AliPayUtils aliPayUtils = new AliPayUtils(RechargeMsgActivity.this);
                    // The server's response data string and submitPrice are handed to AliPayUtils,
                    // which starts the Alipay call.
                    aliPayUtils.toALiPay(stringBaseBean.getData(),submitPrice);
                }
            },this,true);
            NetWorkUtil.getInstance().aliPay(params,subscriber);
        } else if (payType == 2) {
            ProgressSubscriber subscriber=new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<WeChatCallInfoBean>>() {
                @Override
                public void onNext(BaseBean<WeChatCallInfoBean> weChatCallInfoBeanBaseBean) {
                    // Every PayReq field, sign included, is copied unchanged from the server
                    // response, and the request goes out through the shared WeChat API held by
                    // App.
                    WeChatCallInfoBean weChatCallInfoBean = weChatCallInfoBeanBaseBean.getData();
                    PayReq request = new PayReq();
                    request.appId = weChatCallInfoBean.getAppId();
                    request.partnerId = weChatCallInfoBean.getPartnerId();
                    request.prepayId = weChatCallInfoBean.getPrepayId();
                    request.packageValue = weChatCallInfoBean.getPackageValue();
                    request.nonceStr = weChatCallInfoBean.getNonceStr();
                    request.timeStamp = weChatCallInfoBean.getTimeStamp();
                    request.sign = weChatCallInfoBean.getSign();
                    App.getWXApi().sendReq(request);
                }
            },this,true);
            NetWorkUtil.getInstance().wxPay(params,subscriber);
        }
    }

    /**
     * 获取充值协议
     */
    private void getRechargeAgreement() {
        ProgressSubscriber subscriber=new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<List<String>>>() {
            @Override
            public void onNext(BaseBean<List<String>> listBaseBean) {
                // Only the first string of the returned list is used and passed to WebActivity
                // under "DATA"; an empty first string opens nothing.
                if (!TextUtils.isEmpty(listBaseBean.getData().get(0))) {
                    Intent intent = new Intent(RechargeMsgActivity.this, WebActivity.class);
                    intent.putExtra("DATA", listBaseBean.getData().get(0));
                    intent.putExtra("DATA_STRING", "充值协议");
                    startActivity(intent);
                }
            }
        },this,true);
        NetWorkUtil.getInstance().getBeiAgreement("3","1",subscriber);
    }

    /**
     * 复选框监听
     */
    private void checkBoxListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps isCheck in step with every check and uncheck of the box.
                isCheck = isChecked;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the "alreadyPay" subscription made in initData.
        RxBus.getDefault().unregister(this);
    }
}

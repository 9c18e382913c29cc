/*
 * Shows the outcome of a recharge from the intent extras "price" and "payState". "9000" shows the
 * success panel with the amount and posts "UPDATE_All", so subscribed screens such as
 * MyProfitActivity reload. "1000" hides the success panel and shows the failure panel. Any other
 * value leaves both panels as the layout sets them. The next button only finishes the screen.
 */
package com.pelsavia.beiduoduob.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {


    @BindView(R.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @BindView(R.id.ll_pay_fail)
    LinearLayout llPayFail;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @BindView(R.id.btn_next)
    Button btnNext;

    private String priceStr = "";
    private String payState = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @OnClick({R.id.btn_next})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        try {
            setToolBarTitle("充值");
            // The amount is only shown, never parsed, so it goes into the text as received.
            priceStr = getIntent().getStringExtra("price");
            payState = getIntent().getStringExtra("payState");
            if (payState.equals("9000")) {//充值成功
                llPaySuccess.setVisibility(View.VISIBLE);
                // Posted before the text is set, so subscribers on the main thread reload
                // regardless of the amount shown.
                EventBus.getDefault().post(new MessageEvent("UPDATE_All", ""));
                tvRechargeMoney.setText(getString(R.string.recharge_success_beidiandian) + priceStr + getString(R.string.beidiandian));
            } else if (payState.equals("1000")) {//充值失败
                llPaySuccess.setVisibility(View.INVISIBLE);
                llPayFail.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_pay_result;
    }

}

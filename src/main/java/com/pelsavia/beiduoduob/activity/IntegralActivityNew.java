/*
 * Shows the user's points total and ranking position, and sends taps to the ranking screen or to a
 * rules page. initData first shows the "score" extra passed by the caller, then getRank requests
 * the ranking record. Its callback overwrites the shown total with the server's aggregate score,
 * fills in the rank and the stored avatar, and saves the rank in a field. onViewClicked forwards
 * score and rank to IntegralRankingActivity, so a tap before the response arrives sends a rank of
 * 0.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.IntegralRankingBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.AppUtils;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 用户积分
 */
public class IntegralActivityNew extends BaseActivity {
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_seniority_num)
    TextView tvSeniorityNum;
    /**
     * Holds the "score" extra, default 0; only the text view takes the server's total, so this
     * field is what the ranking screen receives.
     */
    private int score;
    /**
     * Stays 0 until the ranking response sets it from getRownum.
     */
    private int rank;

    @Override
    protected int layoutRes() {
        return R.layout.activity_integral_new;
    }

    @Override
    public void initData() {
        try {
            setToolBarTitle("积分");
            // A missing extra yields 0, so the total reads "0" until the server replies.
            score = getIntent().getIntExtra("score", 0);
            tvIntegralNum.setText("" + score);
            getRank();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取积分排名
     */
    private void getRank() {
        try {
            // Sent empty; the request carries no parameters of its own.
            HashMap<String, Object> map = new HashMap<>();
            SubscriberOnNextListener<BaseBean<IntegralRankingBean>> listener = new SubscriberOnNextListener<BaseBean<IntegralRankingBean>>() {
                @Override
                public void onNext(BaseBean<IntegralRankingBean> baseBean) {
                    IntegralRankingBean data = baseBean.getData();
                    // String.valueOf is needed here, since setText with a bare int would be read
                    // as a resource id.
                    tvSeniorityNum.setText(String.valueOf(data.getRownum()));
                    tvIntegralNum.setText(String.valueOf(data.getAggregateScore()));
                    rank = data.getRownum();
                    AppUtils.loadCircleImage(IntegralActivityNew.this, ivIcon, SPUtils.getString(UserConstant.avatar));
                }
            };
            // Wraps the listener so the network call delivers its result to onNext, with this
            // activity passed in as the context.
            ProgressSubscriber<BaseBean<IntegralRankingBean>> subscriber = new ProgressSubscriber<BaseBean<IntegralRankingBean>>(listener, this, true);
            NetWorkUtil.getInstance().myIntegralRanking(map, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_exchange, R.id.tv_rank, R.id.tv_rules})
    public void onViewClicked(View view) {
        // Sits on top of the debouncing listener set by the binding; a quick second tap is dropped
        // so it cannot open a second screen or start a second rules request.
        if (ClickEventUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exchange:
                ToastUtil.show("暂未开放 敬请原谅");
                break;
            case R.id.tv_rank:
                // rank is whatever the last getRank response stored, or 0 if none has arrived yet.
                startActivity(new Intent(this, IntegralRankingActivity.class).putExtra("score", score).putExtra("rank", rank));
                break;
            case R.id.tv_rules:
                ProgressSubscriber<BaseBean<List<String>>> subscriber = new ProgressSubscriber<BaseBean<List<String>>>(new SubscriberOnNextListener<BaseBean<List<String>>>() {
                    @Override
                    public void onNext(BaseBean<List<String>> baseBean) {
                        // Only the first list entry is used, as the "DATA" string handed to
                        // WebActivity; an empty string opens nothing.
                        if (!TextUtils.isEmpty(baseBean.getData().get(0))) {
                            Intent intent = new Intent(IntegralActivityNew.this, WebActivity.class);
                            intent.putExtra("DATA", baseBean.getData().get(0));
                            intent.putExtra("DATA_STRING", "积分规则");
                            startActivity(intent);
                        }
                    }
                }, this, true);
                NetWorkUtil.getInstance().getBeiAgreement("4", "1", subscriber);
                break;
        }
    }
}

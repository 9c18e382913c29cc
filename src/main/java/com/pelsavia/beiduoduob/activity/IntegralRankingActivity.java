/*
 * Displays a points leaderboard with the user's own entry above it. initData fills the header from
 * the "score" and "rank" extras and from the stored avatar and nickname, then requests up to 20
 * ranking rows. The first response sets the layout manager and creates the adapter. Any later
 * response keeps that adapter and passes it the new list instead of rebuilding the view. Tapping
 * the back row finishes the activity.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.IntegralRankingAdapter;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.IntegralListBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ImgUtils;
import com.pelsavia.beiduoduob.utils.NullUtils;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分排行榜
 */
public class IntegralRankingActivity extends BaseActivity {
    @BindView(R.id.txt_integral)
    TextView txt_integral;
    @BindView(R.id.txt_integral_ranking_me)
    TextView txt_integral_ranking_me;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.lv_ranking)
    RecyclerView lv_ranking;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Null until the first ranking response; that null check chooses between creating the list and
     * refreshing it.
     */
    private IntegralRankingAdapter adapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_integral_ranking;
    }

    @Override
    public void initData() {
        txtTitle.setText("积分排行榜");
        ImgUtils.setCircleImg(this, SPUtils.getString(UserConstant.avatar), iv_logo);
        // The header uses only local values and does not wait on the network, so it still shows if
        // the request fails.
        setIntegralData();
        getIntegralData();
    }

    private void getIntegralData() {
        Map<String, Object> map = new HashMap<>();
        // Asks the server for at most 20 entries.
        map.put("limit", 20);
        SubscriberOnNextListener<BaseBean<List<IntegralListBean>>> listener = new SubscriberOnNextListener<BaseBean<List<IntegralListBean>>>() {
            @Override
            public void onNext(BaseBean<List<IntegralListBean>> baseBean) {
                if (adapter == null) {
                    // The layout manager is set before the adapter, since a RecyclerView without
                    // one lays out no rows.
                    lv_ranking.setLayoutManager(new LinearLayoutManager(IntegralRankingActivity.this));
                    adapter = new IntegralRankingAdapter(R.layout.activity_integral_ranking_lv_item, baseBean.getData());
                    lv_ranking.setAdapter(adapter);
                } else {
                    // Reuses the existing adapter so the RecyclerView keeps its setup and only the
                    // data changes.
                    adapter.setNewData(baseBean.getData());
                }
            }
        };
        ProgressSubscriber<BaseBean<List<IntegralListBean>>> subscriber = new ProgressSubscriber<BaseBean<List<IntegralListBean>>>(listener, this, true);
        NetWorkUtil.getInstance().integralRanking(map, subscriber);
    }

    private void setIntegralData() {
        // A missing extra shows "0"; the ranking request does not update these header values.
        txt_integral.setText(getIntent().getIntExtra("score", 0)+"");
        txt_integral_ranking_me.setText(getIntent().getIntExtra("rank",0)+"");
        txt_name.setText(NullUtils.handleString(SPUtils.getString(UserConstant.nickName)));
    }

    @OnClick(R.id.rel_back)
    public void onViewClicked() {
        // Closes this screen and returns to the activity below it in the back stack.
        finish();
    }
}

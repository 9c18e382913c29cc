package com.pelsavia.beiduoduob.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;

import java.util.HashMap;

/**
 * 新版商品详情
 * */
public class MallDetailActivityNew extends BaseActivity {
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.exchange)
    TextView exchange;
    @BindView(R.id.tv_my_point)
    TextView tvMyPoint;
    @BindView(R.id.name)
    TextView name;

    @Override
    protected int layoutRes() {
        return R.layout.activity_mall_detail_new;
    }

    @Override
    public void initData() {
        this.setToolBarTitle("商品详情");
        HashMap<String, Object> params = new HashMap<>();

        // The true flag matches showProgress in MyConnectionActivity and asks for the progress
        // display during the request.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> objectBaseBean) {

            }
        }, this, true);

        // The response has type BaseBean<Object>, so no product fields are read from it here.
        NetWorkUtil.getInstance().getMallDetails(params, subscriber);
    }
}

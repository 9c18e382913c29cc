/*
 * Shows one mall item: initData sends the id from the launching Intent to the mall-details
 * request, and when the reply arrives its first row fills the image, name, points, price and
 * saving views. The user's own points come from locally stored preferences, not from the reply.
 */
package com.pelsavia.beiduoduob.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.MallDetailsBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.SPUtils;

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
        // If the launching Intent has no id extra, the map holds null under this key.
        params.put("id", getIntent().getStringExtra("id"));

        // The true flag is the same argument MyConnectionActivity passes as its showProgress.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> objectBaseBean) {
                MallDetailsBean mall = MallDetailsBean.of(objectBaseBean.getData());
                // A reply with no rows returns early and leaves every view as laid out.
                if (mall.getRows() == null || mall.getRows().isEmpty()) return;
                MallDetailsBean.RowsBean goods = mall.getRows().get(0);
                Glide.with(MallDetailActivityNew.this).load(goods.getImageUrl()).into(ivProduct);
                name.setText(goods.getName());
                point.setText("所需积分：" + goods.getPoint());
                // Two decimals are shown; for example a price of 12.5 and a market price of 20.0
                // give 价格：¥12.50 and 节省：¥7.50.
                price.setText(String.format("价格：¥%.2f", goods.getPrice()));
                save.setText(String.format("节省：¥%.2f", goods.getMarketPrice() - goods.getPrice()));
                // This is the score stored locally under UserConstant.aggregateScore, read when
                // the reply arrives.
                tvMyPoint.setText("我的积分：" + SPUtils.getInt(UserConstant.aggregateScore));
            }
        }, this, true);

        // The goods come back as a MallDetailsBean with the one row of this id.
        NetWorkUtil.getInstance().getMallDetails(params, subscriber);
    }
}

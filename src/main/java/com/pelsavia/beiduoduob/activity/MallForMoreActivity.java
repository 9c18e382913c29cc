/*
 * Lists all mall goods in a two-column grid and opens MallDetailActivityNew for a tapped item.
 * getList asks for the goods with an empty parameter map and, on reply, replaces the contents of
 * goodsList, which the adapter shares, then redraws; pull-to-refresh simply calls getList again.
 * The empty-state image is shown whenever the list ends up empty.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.CommonAdapter;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.MallDetailsBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城更多商品
 * */
public class MallForMoreActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_data_null)
    ImageView ivDataNull;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Override
    protected int layoutRes() {
        return R.layout.activity_mall_for_more;
    }

    private CommonAdapter adapter;
    /**
     * The adapter is given this very list, so it is changed in place and never replaced.
     */
    private List<MallDetailsBean.RowsBean> goodsList = new ArrayList<>();

    @Override
    public void initData() {
        this.setToolBarTitle("更多商品");
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CommonAdapter(R.layout.item_common, goodsList);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallDetailsBean.RowsBean item = (MallDetailsBean.RowsBean) adapter.getItem(position);
                // Passes the item's goods id under the id key that MallDetailActivityNew reads.
                startActivity(new Intent(MallForMoreActivity.this, MallDetailActivityNew.class).putExtra("id", item.getGoodsID()));
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        getList();
    }

    /**
     * Loads every goods (no type) in place of the list.
     */
    private void getList() {
        // No progress flag is passed here, unlike the detail screen.
        NetWorkUtil.getInstance().getMallDetails(new HashMap<String, Object>(), new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> bean) {
                // The refresh spinner is stopped on both the reply path and the error path.
                swipeLayout.setRefreshing(false);
                MallDetailsBean mall = MallDetailsBean.of(bean.getData());
                // Clearing before adding makes each load a full replacement; a reply with null
                // rows leaves the grid empty.
                goodsList.clear();
                if (mall.getRows() != null) goodsList.addAll(mall.getRows());
                adapter.notifyDataSetChanged();
                // With no goods the grid stays in place but empty, and the placeholder image
                // shows.
                ivDataNull.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                // On error the previous goods stay on screen.
                super.onError(message);
                swipeLayout.setRefreshing(false);
            }
        }, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

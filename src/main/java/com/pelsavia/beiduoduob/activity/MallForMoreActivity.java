package com.pelsavia.beiduoduob.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;

/**
 * 商城更多商品
 * */
public class MallForMoreActivity extends BaseActivity {

    /**
     * MallForMoreActivity_ViewBinding fills these fields. Each id must be in
     * activity_mall_for_more, or binding throws.
     */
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

    @Override
    public void initData() {
        this.setToolBarTitle("更多商品");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

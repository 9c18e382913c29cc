/*
 * Runs a points-mall screen with two grids that do not scroll on their own: hot goods in three
 * staggered columns and common goods in two columns. Each grid has a list shared with its adapter,
 * and getList fills it from a request of type 0 or type 1. Tapping an item in either grid opens
 * the detail screen with that item's goods id. Header links open the exchange-record screen in one
 * of two modes, or the list of more goods.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.CommonAdapter;
import com.pelsavia.beiduoduob.activity.adapter.HotAdapter;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.MallDetailsBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallActivityNew extends BaseActivity {
    @BindView(R.id.recycler_hot)
    RecyclerView recyclerHot;
    @BindView(R.id.recycler_common)
    RecyclerView recyclerCommon;

    private HotAdapter hotAdapter;
    private CommonAdapter commonAdapter;
    /**
     * The adapters are built over these same list objects, and getList appends to them and then
     * notifies the matching adapter.
     */
    List<MallDetailsBean.RowsBean> hotList = new ArrayList<>();
    List<MallDetailsBean.RowsBean> commonList = new ArrayList<>();

    @Override
    protected int layoutRes() {
        return R.layout.activity_mall_new;
    }

    @Override
    public void initData() {
        setToolBarTitle("积分商城");
        // Both layout managers refuse vertical scrolling; the staggered one also gives items full
        // width and wrap-content height by default.
        recyclerHot.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerCommon.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotAdapter = new HotAdapter(R.layout.item_hot, hotList);
        commonAdapter = new CommonAdapter(R.layout.item_common, commonList);
        recyclerHot.setAdapter(hotAdapter);
        recyclerCommon.setAdapter(commonAdapter);
        // The two requests are independent and may reply in either order; each reply touches only
        // its own list and adapter.
        getList(0);
        getList(1);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter that was clicked, and its goods id travels as
                // the id extra.
                MallDetailsBean.RowsBean item = (MallDetailsBean.RowsBean) adapter.getItem(position);
                startActivity(new Intent(MallActivityNew.this, MallDetailActivityNew.class).putExtra("id", item.getGoodsID()));
            }
        });
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallDetailsBean.RowsBean item = (MallDetailsBean.RowsBean) adapter.getItem(position);
                startActivity(new Intent(MallActivityNew.this, MallDetailActivityNew.class).putExtra("id", item.getGoodsID()));
            }
        });
    }

    /**
     * Loads the goods of one grid (type 0 hot, 1 common) into its list in place.
     */
    private void getList(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        NetWorkUtil.getInstance().getMallDetails(params, new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> bean) {
                // The raw data is converted with MallDetailsBean.of, and the rows are appended
                // after any already in the list rather than replacing them.
                MallDetailsBean mall = MallDetailsBean.of(bean.getData());
                (type == 0 ? hotList : commonList).addAll(mall.getRows());
                (type == 0 ? hotAdapter : commonAdapter).notifyDataSetChanged();
            }
        }, this));
    }

    @OnClick( {R.id.see_more, R.id.tv_exchange, R.id.tv_score_detail})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored before any navigation.
        if (ClickEventUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exchange:
                // The same screen opens in two modes through the type extra: 0 from the exchange
                // link and 1 from the score-detail link.
                startActivity(new Intent(this, ExchangeRecordActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_score_detail:
                startActivity(new Intent(this, ExchangeRecordActivity.class).putExtra("type", 1));
                break;
            case R.id.see_more:
                startActivity(new Intent(this, MallForMoreActivity.class));
                break;
        }
    }
}

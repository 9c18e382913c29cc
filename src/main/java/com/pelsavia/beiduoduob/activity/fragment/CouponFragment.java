/*
 * On its first visible load it wires up the list, load-more, pull-to-refresh and, when the
 * launching intent allows it, coupon picking. It then fetches pages of 10 coupons of the type in
 * its arguments through NetWorkUtil. pageNum is the shared page cursor: a refresh resets it to 1
 * and a load-more advances it. A failed load-more steps it back so the next attempt asks for the
 * same page again. The server's lastPage decides when load-more stops.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.CouponListAdapter;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.CouponListBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of MyCouponListActivity: the paged coupons of one type (1 可使用, 2 已使用, 3 已过期).
 * When the activity was opened with "DATA" true (from a recharge), tapping a usable coupon hands
 * its "price" and "couponId" back with result code 10004 and closes the list.
 */
public class CouponFragment extends BaseLazyFragment {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_data_null)
    TextView tvDataNull;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    private CouponListAdapter adapter;
    private int pageNum = 1;

    /**
     * The type goes in the arguments so that every loadData call can read it back.
     */
    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void lazyLoad() {
        Intent intent = getActivity().getIntent();
        adapter = new CouponListAdapter(R.layout.item_coupon, new ArrayList<CouponListBean.ListBean>(), intent.getStringExtra("DATA_01"));
        rvCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCoupon.setAdapter(adapter);
        // BaseQuickAdapter calls this when rvCoupon scrolls to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, rvCoupon);
        // Picking is only possible when "DATA" is true; otherwise a tap does nothing.
        if (intent.getBooleanExtra("DATA", false)) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    CouponListBean.ListBean item = adapter.getItem(position);
                    // Only a usable coupon can pay part of a recharge.
                    if (item != null && item.getStatus() == 1) {
                        getActivity().setResult(10004, new Intent().putExtra("price", item.getAmount()).putExtra("couponId", item.getId()));
                        getActivity().finish();
                    }
                }
            });
        }
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.cor_0b72f2));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // Shows the spinner for the first page, which onNext or onError clears.
        swipeLayout.setRefreshing(true);
        loadData(true);
    }

    /**
     * isFirst reloads page 1 and replaces the list; otherwise the next page is appended.
     */
    private void loadData(final boolean isFirst) {
        // From pageNum 2, a load-more asks for page 3 and a refresh asks for page 1.
        pageNum = isFirst ? 1 : pageNum + 1;
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("type", getArguments().getInt("type"));
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        ProgressSubscriber<BaseBean<CouponListBean>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<CouponListBean>>() {
            @Override
            public void onNext(BaseBean<CouponListBean> bean) {
                // Cleared on every response, including load-more responses, which never started
                // the spinner.
                swipeLayout.setRefreshing(false);
                CouponListBean data = bean.getData();
                // A null data or a null list becomes an empty list, so an empty first page shows
                // tvDataNull instead of failing.
                List<CouponListBean.ListBean> list = data == null || data.getList() == null ? new ArrayList<CouponListBean.ListBean>() : data.getList();
                if (isFirst) {
                    adapter.setNewData(list);
                    // The empty text is only updated on a refresh; appending can never empty the
                    // list.
                    tvDataNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.addData(list);
                }
                // With lastPage 3, page 3 ends load-more and page 2 lets it continue. A null data
                // also ends it.
                if (data == null || data.getLastPage() <= pageNum) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                swipeLayout.setRefreshing(false);
                adapter.loadMoreFail();
                // Undoes the advance at the start of loadData; a failed refresh leaves pageNum at
                // 1.
                if (!isFirst) pageNum--;
            }
        }, getActivity(), false);
        NetWorkUtil.getInstance().getCouponList(map, subscriber);
    }
}

/*
 * Shows a paged list of information items with pull-to-refresh and load-more, and opens a detail
 * screen with an item's content when it is tapped. lazyLoad sets up the refresh listener and then
 * fetches page 1. loadData builds the adapter on the first non-empty response and only replaces
 * its data on later refreshes. pageNum is shared between requests and callbacks: a refresh resets
 * it, a load-more advances it, and a failed load-more steps it back.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.InformationDetailsActivity;
import com.pelsavia.beiduoduob.activity.adapter.InformationAdapter;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.InformationBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class NewInformationFragment extends BaseLazyFragment {

    @BindView(R.id.lv_information)
    RecyclerView lv_information;
    @BindView(R.id.iv_data_null)
    ImageView ivDataNull;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Stays null until the first non-empty page arrives, which is why the callbacks check it
     * before use.
     */
    InformationAdapter informationAdapter;

    /**
     * Page last requested, counted from 1.
     */
    private int pageNum = 1;

    public static NewInformationFragment newInstance() {
        return new NewInformationFragment();
    }

    @Override
    public void lazyLoad() {
        initListener();
        loadData(true, false);
    }

    /**
     * Example: with page 2 shown, a load-more sets pageNum to 3 before the request, and a failure
     * returns it to 2.
     */
    private void loadData(boolean isFirst, boolean isShowDialog) {
        if (isFirst) {
            pageNum = 1;
        } else {
            pageNum = pageNum + 1;
        }
        Map<String, Object> params = new HashMap<>(8);
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<InformationBean>>() {
            @Override
            public void onNext(BaseBean<InformationBean> information) {
                try {
                    swipeLayout.setRefreshing(false);
                    if (isFirst) {
                        // A null response to a refresh changes nothing beyond stopping the spinner
                        // above.
                        if (information != null) {
                            if (information.getData() == null
                                    || information.getData().getList() == null
                                    || information.getData().getList().size() <= 0) {
                                // Missing or empty data shows the empty-state image, and the
                                // return skips adapter setup, so the adapter can still be null
                                // afterwards.
                                ivDataNull.setVisibility(View.VISIBLE);
                                lv_information.setVisibility(View.GONE);
                                return;
                            }
                            ivDataNull.setVisibility(View.GONE);
                            lv_information.setVisibility(View.VISIBLE);
                            // The adapter, layout manager and listeners are created once; later
                            // refreshes only replace the rows.
                            if (informationAdapter == null) {
                                informationAdapter = new InformationAdapter(R.layout.fragment_information_lv_item, information.getData().getList());
                                informationAdapter.setEnableLoadMore(true);
                                lv_information.setLayoutManager(new LinearLayoutManager(getActivity()));
                                lv_information.setAdapter(informationAdapter);
                                // Load-more is wired only if this first response reports more
                                // pages, for example lastPage 4 with pageNum 1; a single-page
                                // result never requests page 2.
                                if (information.getData().getLastPage() > pageNum) {
                                    informationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                        @Override
                                        public void onLoadMoreRequested() {
                                            loadData(false, false);
                                        }
                                    }, lv_information);
                                }
                                informationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        InformationBean.ListBean listBean = (InformationBean.ListBean) adapter.getItem(position);
                                        Intent intent = new Intent(getActivity(), InformationDetailsActivity.class);
                                        // Only the item's content string is passed to the detail
                                        // screen.
                                        intent.putExtra("content", listBean.getIContent());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                informationAdapter.setNewData(information.getData().getList());
                            }
                        }
                    } else {//下一页
                        // Without an adapter, a next-page response is dropped.
                        if (informationAdapter != null) {
                            // A page past lastPage, a null list or an empty list ends
                            // load-more instead of appending.
                            if (information != null && information.getData() != null && information.getData().getLastPage() >= pageNum && information.getData().getList() != null && information.getData().getList().size() > 0) {
                                informationAdapter.addData(information.getData().getList());
                                informationAdapter.loadMoreComplete();
                            } else {
                                informationAdapter.loadMoreEnd();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (informationAdapter != null) {
                    // The footer is reset to idle rather than marked as failed.
                    informationAdapter.loadMoreComplete();
                }
                // The failed page is asked for again next time.
                if (!isFirst) pageNum = pageNum - 1;
                // The spinner stops whether the failed request was a refresh or a load-more.
                swipeLayout.setRefreshing(false);
            }
        }, getActivity(), isShowDialog);
        NetWorkUtil.getInstance().selectInformation(params, subscriber);
    }

    /**
     * lazyLoad calls this before the first loadData, so the refresh listener and spinner are in
     * place when page 1 is requested.
     */
    public void initListener() {
        // 设置下拉刷新的按钮的颜色
        swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.cor_0b72f2));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 without a progress dialog.
                loadData(true, false);
            }
        });
        swipeLayout.setRefreshing(true);
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_new_information;
    }

}

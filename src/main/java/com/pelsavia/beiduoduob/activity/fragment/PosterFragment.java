/*
 * Shows posters in a three-column grid loaded page by page from the network, with pull-to-refresh
 * and load-more paging. lazyLoad sets up the refresh listener and asks for page 1. loadData resets
 * or bumps the shared pageNum, sends pageNum and a page size of 6 through
 * NetWorkUtil.selectPoster, and the subscriber callback then replaces the list, appends to it, or
 * shows the empty image. The adapter, grid layout, spacing and click handling are set up once, on
 * the first non-empty refresh. onError moves pageNum back after a failed load-more.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.PosterAdapter;
import com.pelsavia.beiduoduob.activity.adapter.decoration.GridItemDecoration;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.globle.popupwindow.PosterPopupWindow;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.PosterBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class PosterFragment extends BaseLazyFragment {

    /**
     * Bound views are assigned by PosterFragment_ViewBinding and set back to null by its unbind,
     * so they can only be used between those two calls.
     */
    @BindView(R.id.rv_poster)
    RecyclerView rvPoster;
    @BindView(R.id.iv_data_null)
    ImageView ivDataNull;
    /**
     * Stays null until the first refresh that returns items, which is why the later branches check
     * it for null.
     */
    PosterAdapter posterAdapter;

    /**
     * Built on the first item click and reused after that; each click hands it the clicked item
     * through setBean.
     */
    private PosterPopupWindow posterPopupWindow;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    public static PosterFragment newInstance() {
        return new PosterFragment();
    }

    /**
     * Page asked for last, counting from 1: a refresh sets it to 1, each load-more adds one, and a
     * failed load-more takes one off again.
     */
    private int pageNum = 1;

    @Override
    public void lazyLoad() {
        initListener();
        swipeLayout.setRefreshing(true);
        loadData(true, false);
    }

    /**
     * isFirst true reloads from page 1 and false fetches the next page; progress is passed to
     * ProgressSubscriber. Example: after pages 1 and 2, a load-more sets pageNum to 3, and if it
     * fails onError puts it back to 2.
     */
    protected void loadData(final boolean isFirst, boolean progress) {
        Map<String, Object> map = new HashMap<>(4);
        if (isFirst) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        map.put("pageNum", String.valueOf(pageNum));
        // Fixed page size, sent as a string like pageNum.
        map.put("pageSize", "6");

        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<PosterBean>>() {
            @Override
            public void onNext(BaseBean<PosterBean> posterBeanBaseBean) {
                try {
                    // The spinner is stopped on every response, whether it is a refresh or a
                    // load-more.
                    swipeLayout.setRefreshing(false);
                    if (isFirst && posterBeanBaseBean != null) { // isFirst 为true是刷新
                        if (posterBeanBaseBean.getData() == null || posterBeanBaseBean.getData().getList() == null || posterBeanBaseBean.getData().getList().size() <= 0) {
                            ivDataNull.setVisibility(View.VISIBLE);
                            swipeLayout.setVisibility(View.GONE);
                        } else {
                            ivDataNull.setVisibility(View.GONE);
                            swipeLayout.setVisibility(View.VISIBLE);
                            // One-time setup: later refreshes only swap the data at the else
                            // branch below.
                            if (posterAdapter == null) {
                                posterAdapter = new PosterAdapter(R.layout.fragment_poster_item, posterBeanBaseBean.getData().getList());
                                rvPoster.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
                                // 13dp spacing for both margin arguments, converted to pixels for
                                // the screen density and drawn in a transparent color.
                                GridItemDecoration divider = new GridItemDecoration.Builder(getActivity())
                                        .margin(DensityUtils.dp2px(getActivity(), 13), DensityUtils.dp2px(getActivity(), 13))
                                        .color(R.color.transparent).build(); //color  颜色资源
                                rvPoster.addItemDecoration(divider);
                                rvPoster.setAdapter(posterAdapter);
                                // The load-more listener is only attached when the first response
                                // shows more pages, e.g. lastPage 4 with pageNum 1; with lastPage
                                // 1 none is set.
                                if (posterBeanBaseBean.getData().getLastPage() > pageNum) {
                                    posterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                        @Override
                                        public void onLoadMoreRequested() {
                                            loadData(false, false);
                                        }
                                    }, rvPoster);
                                }
                                posterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        PosterBean.ListBean item = (PosterBean.ListBean) adapter.getItem(position);
                                        // The popup is built with the first clicked item, and
                                        // setBean below then updates it on every click, including
                                        // the first.
                                        if (posterPopupWindow == null)
                                            posterPopupWindow = new PosterPopupWindow(getContext(), item);
                                        posterPopupWindow.setBean(item);
                                        posterPopupWindow.showPopupWindow();
                                    }
                                });
                            } else {
                                // Replaces the whole list, because a refresh always starts from
                                // page 1.
                                posterAdapter.setNewData(posterBeanBaseBean.getData().getList());
                            }
                        }
                    } else if (posterAdapter != null) {
                        // The adapter is told there is no more data when the response is missing
                        // or empty, or when the page just requested is past lastPage.
                        if (posterBeanBaseBean == null || posterBeanBaseBean.getData() == null || posterBeanBaseBean.getData().getLastPage() < pageNum || posterBeanBaseBean.getData().getList() == null || posterBeanBaseBean.getData().getList().size() <= 0) {
                            posterAdapter.loadMoreEnd();
                        } else {
                            ivDataNull.setVisibility(View.GONE);
                            swipeLayout.setVisibility(View.VISIBLE);
                            // Adds the new page after the items already shown; loadMoreComplete
                            // then lets the adapter ask for the next page.
                            posterAdapter.addData(posterBeanBaseBean.getData().getList());
                            posterAdapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the response marks the load-more as failed in
                    // the adapter.
                    if (posterAdapter != null)
                        posterAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String message) {
                // Stops the refresh spinner and the load-more state. pageNum goes back, so the
                // failed page is asked for again.
                super.onError(message);
                if (posterAdapter != null)
                    posterAdapter.loadMoreComplete();
                // Only a load-more moves the page back, because a refresh sets pageNum to 1
                // anyway.
                if (!isFirst) pageNum = pageNum - 1;
                swipeLayout.setRefreshing(false);
            }
        }, getActivity(), progress);
        // The response, or the error, comes back through the subscriber callbacks above.
        NetWorkUtil.getInstance().selectPoster(map, subscriber);
    }


    /**
     * Setting the listener again replaces the one set before, so repeat calls do not stack refresh
     * handlers.
     */
    public void initListener() {
        swipeLayout.setRefreshing(true);
        swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.cor_0b72f2));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true, false);
            }
        });
    }

    /**
     * Layout holding the rv_poster, iv_data_null and swipeLayout views that the bindings look up.
     */
    @Override
    protected int layoutRes() {
        return R.layout.fragment_poster;
    }

}

/*
 * Lists system messages in pages of ten, with pull-to-refresh and load-more, and opens a detail
 * screen on tap. getPageData keeps page in step with requests: a first load resets it to 1, a
 * load-more increments it, and a failed load-more rolls it back. Tapping an item passes it to
 * SystemNewsDetailActivity. When the item's read flag is "1", the tap also sends a request and
 * marks that row in the adapter.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.SystemNewsAdapter;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.SystemMessageBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemNewActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_data_null)
    ImageView ivDataNull;
    @BindView(R.id.smartRefresh)
    SwipeRefreshLayout smartRefresh;

    /**
     * Last page requested; 1 after any first load or refresh.
     */
    private int page = 1; //页码
    /**
     * Handed to the adapter at construction; setNewData later replaces the adapter's data with the
     * first server page.
     */
    List<SystemMessageBean.ListBean> systemList = new ArrayList<>();
    private SystemNewsAdapter systemNewsAdapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_system_info;
    }

    @Override
    public void initData() {
        try {
            setToolBarTitle("系统消息");
            boolean readAll = getIntent().getBooleanExtra("readAll", false);
            // The right toolbar text appears only when the caller passes readAll as true;
            // otherwise it is set empty.
            setToolBarTitleByRight(readAll ? "全部已读" : "");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            systemNewsAdapter = new SystemNewsAdapter(R.layout.item_system_news, systemList);
            recyclerView.setAdapter(systemNewsAdapter);

            systemNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SystemMessageBean.ListBean listBean = (SystemMessageBean.ListBean) adapter.getData().get(position);
                    // The item travels as the "dataBean" extra, which SystemNewsDetailActivity
                    // reads back with getSerializableExtra.
                    SystemNewActivity.this.startActivity(new Intent(SystemNewActivity.this, SystemNewsDetailActivity.class)
                            .putExtra("dataBean", listBean)
                    );
                    //设为已读
                    if ("1".equals(listBean.getIsRead())) {
                        setIsRead(position, listBean.getId());
                    }

                }
            });

            // Shows the refresh spinner for the initial load; onNext and onError both turn it off.
            smartRefresh.setRefreshing(true);
            smartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getPageData(true, false);
                }
            });

            getPageData(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is captured at click time and used to update that row once the server accepts the
     * id.
     */
    private void setIsRead(final int position, int id) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<Object>>() {
                @Override
                public void onNext(BaseBean<Object> baseBean) {
                    systemNewsAdapter.setItemIsRead(position);

                }
            }, this,false);
            NetWorkUtil.getInstance().setNewsIsRead(map, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getPageData(final boolean isFirst, final boolean isShow) {
        // Example: after pages 1 and 2 are loaded, page is 2; a load-more makes it 3, and a
        // refresh resets it to 1.
        if (isFirst) page = 1;
        else page++;
        Map<String, Object> map = new HashMap<>(4);
        map.put("pageNum", page);
        map.put("pageSiz", 10);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<SystemMessageBean>>() {
            @Override
            public void onNext(BaseBean<SystemMessageBean> bean) {
                try {
                    smartRefresh.setRefreshing(false);
                    if (isFirst) {
                        // Only a non-empty first page shows the list; a null anywhere along the
                        // chain, or an empty list, shows the empty-data image instead.
                        if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            ivDataNull.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            systemNewsAdapter.setNewData(bean.getData().getList());
                            // Load-more is enabled only when more pages exist: lastPage 3 with
                            // page 1 attaches the listener, lastPage 1 does not.
                            if (bean.getData().getLastPage() > page)
                                systemNewsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        getPageData(false, false);
                                    }
                                }, recyclerView);
                        } else {
                            ivDataNull.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // A later page is appended only if page has not passed lastPage and the
                        // page has items; with lastPage 3, page 4 ends loading through
                        // loadMoreEnd.
                        if (bean != null && bean.getData() != null && bean.getData().getLastPage() >= page && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            systemNewsAdapter.addData(bean.getData().getList());
                            systemNewsAdapter.loadMoreComplete();
                        } else {
                            systemNewsAdapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while handling the response is reported to the adapter as a
                    // failed load-more, so the user can retry.
                    if (systemNewsAdapter != null)
                        systemNewsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                smartRefresh.setRefreshing(false);
                if (systemNewsAdapter != null)
                    systemNewsAdapter.loadMoreFail();
                // Undoing the increment makes the next load-more retry the same page instead of
                // skipping it.
                if (!isFirst) page--;
            }
        }, this, isShow);
        NetWorkUtil.getInstance().hasMessages(map, progressSubscriber);
    }

}

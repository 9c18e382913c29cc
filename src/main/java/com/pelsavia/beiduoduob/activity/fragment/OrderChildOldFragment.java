/*
 * Shows one page of salesman orders in a pull-to-refresh list, filtered by the type passed to
 * newInstance, and lets the user mark an order's outcome. lazyLoad reads the type, registers with
 * EventBus and requests page 1. getOrder builds the request, and its callback either replaces the
 * list (first page) or appends to it (load more). A confirm tap opens a picker and
 * updateOrderStatus sends the chosen status; on success an "update_order" event makes every
 * registered instance reload its first page with a progress dialog. The instance stays registered
 * with EventBus from lazyLoad until onDestroyView.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.RubberyDetailActivity;
import com.pelsavia.beiduoduob.activity.adapter.OrderAdapter;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.SalesmanOrderBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderChildOldFragment extends BaseLazyFragment {

    @BindView(R.id.recyerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_data_null)
    ImageView ivDataNull;
    /**
     * Page currently requested: 1 after a refresh, raised by one for each load-more request, and
     * lowered again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Order type from the arguments; it is sent as the "status" filter, and 0 selects the
     * item_order row layout while any other value selects item_order_end.
     */
    private int pageType;
    /**
     * Created on the first non-empty first-page result and kept afterwards; later refreshes only
     * swap its data.
     */
    private OrderAdapter adapter;
    private OptionsPickerView pvNoLinkOptions;
    private ArrayList<String> resultOptions = new ArrayList<>();
    /**
     * Status picked in the picker: 1 for the first option, 2 for the second; it keeps its last
     * value between picks.
     */
    private int orderStatus;
    private String pickerOrderId;//当前选择器所处理的订单id

    /**
     * The type travels in the arguments Bundle under "type", so lazyLoad reads it back from there.
     */
    public static OrderChildOldFragment newInstance(int type) {
        OrderChildOldFragment fragment = new OrderChildOldFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_child_order;
    }

    @Override
    protected void lazyLoad() {
        pageType = getArguments().getInt("type");
        // Registration comes before any request so that the "update_order" event posted after a
        // status change reaches this instance; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        initRefresh();
        // Loads page 1 without a progress dialog; the refresh spinner started in initRefresh shows
        // activity until onNext or onError turns it off.
        getOrder(true, false);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.cor_0b72f2));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrder(true, false);
            }
        });
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 获取订单列表
     *
     * @param isFirst         第一次加载
     * @param isShowProgress 是否显示进度条
     */
    private void getOrder(boolean isFirst, boolean isShowProgress) {
        // A first load restarts at page 1; otherwise the next page is requested, e.g. 1 becomes 2
        // after one load-more.
        if (isFirst) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Ten rows per page are requested.
        map.put("pageSiz", 10);
        map.put("status", pageType);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<SalesmanOrderBean>>() {
            @Override
            public void onNext(BaseBean<SalesmanOrderBean> bean) {
                swipeRefreshLayout.setRefreshing(false);
                // On the first page the result decides between the list and the empty image; on
                // later pages it is appended or ends paging.
                List<SalesmanOrderBean.ListBean> list = bean.getData().getList();
                if (isFirst) {
                    if (list != null && list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        ivDataNull.setVisibility(View.GONE);
                        // A fresh LinearLayoutManager is installed on every non-empty first page.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        if (pageType == 0) {
                            if (adapter == null) {
                                adapter = new OrderAdapter(R.layout.item_order, list, pageType);
                                recyclerView.setAdapter(adapter);
                                // Load-more is wired only when the server reports more pages than
                                // the one just loaded, e.g. lastPage 3 with pageNum 1; with
                                // lastPage 1 no load-more listener is set.
                                if (bean.getData().getLastPage() > pageNum) {
                                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                        @Override
                                        public void onLoadMoreRequested() {
                                            getOrder(false, false);
                                        }
                                    }, recyclerView);
                                }
                                adapterClick();
                            } else {
                                // With an adapter already present the new first page replaces the
                                // old rows; the load-more and click listeners set at creation stay
                                // attached.
                                adapter.setNewData(list);
                            }
                        } else {
                            if (adapter == null) {
                                adapter = new OrderAdapter(R.layout.item_order_end, list, pageType);
                                recyclerView.setAdapter(adapter);
                                if (bean.getData().getLastPage() > pageNum) {
                                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                        @Override
                                        public void onLoadMoreRequested() {
                                            getOrder(false, false);
                                        }
                                    }, recyclerView);
                                }
                                adapterClick();
                            } else {
                                adapter.setNewData(list);
                            }
                        }
                    } else {
                        // An empty or null first page hides the list and shows the empty-data
                        // image instead.
                        recyclerView.setVisibility(View.GONE);
                        ivDataNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A load-more result with rows is appended and the footer reset for the next
                    // page; an empty one marks the end of paging.
                    if (adapter != null) {
                        if (list != null && list.size() > 0) {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Resetting the load-more footer on failure lets the user trigger it again, for the
                // same page.
                if (adapter != null) {
                    if (adapter.isLoadMoreEnable()) {
                        adapter.loadMoreComplete();
                    }
                }
                // Undoes the increment from the top of getOrder so a retry asks for the same page,
                // e.g. a failed request for page 2 leaves pageNum at 1 and the next load-more
                // requests 2 again.
                if (!isFirst) pageNum--;
                swipeRefreshLayout.setRefreshing(false);
            }
        }, getActivity(), isShowProgress);
        // The callbacks above act on the isFirst value of this call, not on any later one.
        NetWorkUtil.getInstance().grabSingles(map, progressSubscriber);
    }

    /**
     * Installs the per-row listeners; it runs only right after the adapter is created.
     */
    private void adapterClick() {
        OrderAdapter.ItemListener listener = new OrderAdapter.ItemListener() {

            @Override
            public void onConfirmClick(String orderId) {
                // Fast repeat taps are dropped so the picker or the detail screen does not open
                // twice.
                if (!ClickEventUtils.isFastDoubleClick()) {
                    initNoLinkOptionsPicker(orderId);
                }
            }

            @Override
            public void onItemClick(String id) {
                if (!ClickEventUtils.isFastDoubleClick()) {
                    // The tapped order's id goes to the detail screen under the extra "id".
                    startActivity(new Intent(getActivity(), RubberyDetailActivity.class).putExtra("id", id));
                }
            }
        };
        adapter.setClickListener(listener);
        // Only the phone icon among a row's child views is handled; it dials the row's user name,
        // and only when that is not empty.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_call_phone) {
                    SalesmanOrderBean.ListBean bean = (SalesmanOrderBean.ListBean) adapter.getItem(position);
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getUserName())) {
                            PhoneInfoUtil.callPhone(bean.getUserName(), getActivity());
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示处理结果选择器
     */
    private void initNoLinkOptionsPicker(final String orderId) {// 不联动的多级选项
        try {
            // The picker and its two options are built on the first confirm tap and reused on
            // later ones; it acts on the order of the latest tap.
            pickerOrderId = orderId;
            // The first tap fills the two options and builds the picker; resultOptions is cleared
            // first so it holds exactly those two entries.
            if (pvNoLinkOptions == null) {
                resultOptions.clear();
                resultOptions.add("放款成功");
                resultOptions.add("放款失败");
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Maps the chosen row back to a status by comparing its text: the first
                        // option gives 1, the second 2.
                        if (resultOptions.get(options1).equals("放款成功")) {
                            orderStatus = 1;
                        } else if (resultOptions.get(options1).equals("放款失败")) {
                            orderStatus = 2;
                        }
                        // Reads pickerOrderId rather than orderId because this listener is created
                        // once and must act on the order of the latest tap.
                        updateOrderStatus(pickerOrderId, orderStatus);
                    }
                }).setTitleText("处理结果").setDividerColor(getResources().getColor(R.color.cor_white))
                        .setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.cor_037EFF))
                        .setTitleSize(15).setTitleColor(getResources().getColor(R.color.cor_666666))
                        .setSubmitColor(getResources().getColor(R.color.cor_037EFF))
                        .setSubCalSize(13).setCancelColor(getResources().getColor(R.color.cor_999999)).build();
                pvNoLinkOptions.setPicker(resultOptions);//添加数据
                // Starts the wheel on the first option.
                pvNoLinkOptions.setSelectOptions(0, 1, 1);
            }
            pvNoLinkOptions.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改订单状态
     *
     * @param orderId
     */
    private void updateOrderStatus(String orderId, int status) {
        // Sends the chosen status for one order with a progress dialog and, on success, broadcasts
        // "update_order" so the lists reload.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            map.put("status", status);
            ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
                @Override
                public void onNext(BaseBean<Object> bean) {
                    // Every registered fragment receives this string, so both the in-progress and
                    // finished lists fetch their first page again.
                    EventBus.getDefault().post("update_order");
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    // Stops the refresh spinner in case it is still showing.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, getActivity(), true);
            // The id and status go as separate arguments to updateSalesmenOrder.
            NetWorkUtil.getInstance().updateSalesmenOrder(orderId, status, progressSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听EventBus
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void eventBus(String event) {
        try {
            // Only the "update_order" string triggers a reload; any other String posted on the
            // default bus is ignored.
            if ("update_order".equals(event)) {
                getOrder(true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips unregistering when lazyLoad never registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

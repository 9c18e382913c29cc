/*
 * Shows one list of orders, loaded from the server 10 at a time with pull-to-refresh and load-more
 * paging. The "type" and "stairType" arguments are read in lazyLoad, which then registers with
 * EventBus and requests page 1. stairType chooses between the package-order and credit-card-order
 * requests, adapters and click handlers, and pageType chooses the item layouts and is sent as the
 * status filter. Choosing a result in the two-option picker sends a status update; on success an
 * UPDATE_ONESELF event carrying stairType makes each registered instance with that stairType
 * reload page 1. The EventBus registration is removed in onDestroyView.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.pelsavia.beiduoduob.activity.CreditCardActivity;
import com.pelsavia.beiduoduob.activity.RubberyDetailActivity;
import com.pelsavia.beiduoduob.activity.adapter.CreditCardOrderAdapter;
import com.pelsavia.beiduoduob.activity.adapter.OrderAdapter;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.CreditCardOrderItemBean;
import com.pelsavia.beiduoduob.model.bean.SalesmanOrderBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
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

public class OrderChildFragment extends BaseLazyFragment {
    @BindView(R.id.recyerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_data_null)
    ImageView ivDataNull;
    /**
     * Page last requested: reset to 1 on reload, raised before each load-more request and lowered
     * again if that request fails, so a failed page is requested again on the next load-more.
     */
    private int pageNum = 1;
    private int pageType;//记录上个fragment页面传过来的标识。0 未处理  1 已处理
    private OrderAdapter adapter;
    private int orderStatus;//1 放款成功 2 放款失败
    /**
     * Built the first time the picker is opened and reused afterwards, so its option texts and
     * select listener come from that first call.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Overwritten each time the picker opens; the reused picker's listener reads this field rather
     * than its captured id, so a selection updates the order whose picker was opened last.
     */
    private String pickerOrderId;//当前选择器所处理的订单id
    /**
     * Holds the two picker labels: index 0 is the label mapped to status 1, index 1 the label
     * mapped to status 2.
     */
    private ArrayList<String> resultOptions = new ArrayList<>();
    private int  stairType;//大类 0套餐订单 1 信用卡订单
    private CreditCardOrderAdapter orderAdapter;//不同的数据以及界面样式
    /**
     * MessageEvent flag posted after a successful status update; the event content carries
     * stairType as a decimal string.
     */
    public static final String UPDATE_ONESELF = "update_order";

    /**
     * The arguments are only stored here and are read in lazyLoad, so fields such as pageType and
     * stairType keep their default 0 until lazyLoad runs.
     */
    public static OrderChildFragment newInstance(int type, int stairType) {
        OrderChildFragment fragment = new OrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("stairType", stairType);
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
        stairType = getArguments().getInt("stairType");
        // Registration happens here rather than at creation, so the fragment receives no refresh
        // events before its first lazy load.
        EventBus.getDefault().register(this);
        initRefresh();
        getOrder(true, false);
    }

    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.cor_0b72f2));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the progress dialog; the swipe spinner is
                // the only indicator.
                getOrder(true, false);
            }
        });
        // Starts the spinner for the initial load, which passes showProgress false; every onNext
        // and onError of the subscribers turns it off again.
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * isFirst true reloads from page 1 and rebuilds the adapter; false fetches the next page and
     * appends it. stairType 0 queries package orders, any other value credit-card orders. Both
     * send 10 per page and send pageType as the status.
     */
    private void getOrder(final boolean isFirst, boolean showProgress) {
        // For example, with pageNum at 3 a load-more asks for page 4, while a refresh asks for
        // page 1 again whatever pageNum was.
        if (isFirst) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSiz", 10);
        map.put("status", pageType);
        if (stairType == 0) {
            // Each call creates a fresh subscriber that captures isFirst, so the response handler
            // knows whether to replace the list or append to it.
            NetWorkUtil.getInstance().grabSingles(map, getBaseBeanProgressSubscriber(isFirst, showProgress));
        } else {
            NetWorkUtil.getInstance().getMyCreditCardOrder(map, getCreditCardProgressSubscriber(isFirst, showProgress));
        }
    }

    @NonNull
    private ProgressSubscriber<BaseBean<SalesmanOrderBean>> getBaseBeanProgressSubscriber(final boolean isFirst, boolean showProgress) {
        return new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<SalesmanOrderBean>>() {
            @Override
            public void onNext(BaseBean<SalesmanOrderBean> baseBean) {
                swipeRefreshLayout.setRefreshing(false); //不管什么结果都要关闭刷新
                // getData() is used without a null check; only a null list is handled below, by
                // the empty-list branch on page 1 or loadMoreEnd on later pages.
                List<SalesmanOrderBean.ListBean> datas = baseBean.getData().getList();
                // A first-page response builds a new adapter and a new layout manager, so any rows
                // loaded earlier are dropped rather than merged.
                if (isFirst) {
                    if (datas != null && datas.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        ivDataNull.setVisibility(View.GONE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        if (pageType == 0) {//未处理
                            adapter = new OrderAdapter(R.layout.item_order, datas, pageType);
                            recyclerView.setAdapter(adapter);
                            // The load-more listener is attached only while pages remain: with
                            // lastPage 1 and pageNum 1 none is registered, so a one-page list
                            // never asks for more.
                            if (baseBean.getData().getLastPage() > pageNum) {//有更多数据的时候需要注册加载更多监听
                                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        getOrder(false, false);
                                    }
                                }, recyclerView);
                            }
                        } else {//已处理
                            adapter = new OrderAdapter(R.layout.item_order_end, datas, pageType);
                            recyclerView.setAdapter(adapter);
                            if (baseBean.getData().getLastPage() > pageNum) {
                                adapter.setOnLoadMoreListener(new  BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        getOrder(false, false);
                                    }
                                }, recyclerView);
                            }
                        }
                        // Click listeners belong to the adapter just created, so they must be
                        // attached again after every rebuild.
                        adapterClick();
                    } else {//没有数据的时候的逻辑
                        // An empty first page hides the list and shows the empty-data image; the
                        // previous adapter stays set but invisible.
                        recyclerView.setVisibility(View.GONE);
                        ivDataNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (adapter != null) {
                        // Rows are appended only when the list is non-empty and pageNum has not
                        // passed lastPage; with lastPage 3 and pageNum 4, loadMoreEnd is called
                        // and no rows are added.
                        if (datas != null && baseBean.getData().getLastPage() >= pageNum && datas.size() > 0) {//首先是获取的数据不为空 并且 不超过最后一页
                            adapter.addData(datas);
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
                // Resetting the load-more state returns the footer to idle so the user can trigger
                // another load-more request.
                if (adapter != null && adapter.isLoadMoreEnable()) {
                    adapter.loadMoreComplete();
                }
                // Undoes the increment made in getOrder; for example, a failed request for page 4
                // sets pageNum back to 3, and the next load-more asks for page 4 again.
                if (!isFirst) pageNum--;
                swipeRefreshLayout.setRefreshing(false); //不管什么结果都要关闭刷新
            }
        }, getActivity(), showProgress);
    }

    /**
     * 信用卡订单
     */
    @NonNull
    private ProgressSubscriber<BaseBean<CreditCardOrderItemBean>> getCreditCardProgressSubscriber(final boolean isFirst, boolean showProgress) {
        // Mirrors the package-order handler, but fills orderAdapter with the credit-card item
        // layouts and calls loadMoreFail when a request fails.
        return new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<CreditCardOrderItemBean>>() {
            @Override
            public void onNext(BaseBean<CreditCardOrderItemBean> baseBean) {
                swipeRefreshLayout.setRefreshing(false); //不管什么结果都要关闭刷新
                List<CreditCardOrderItemBean.ListBean> datas = baseBean.getData().getList();
                if (isFirst) {
                    if (datas != null && datas.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        ivDataNull.setVisibility(View.GONE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        if (pageType == 0) {//未处理
                            orderAdapter = new CreditCardOrderAdapter(R.layout.item_credit_card, datas, pageType);
                            recyclerView.setAdapter(orderAdapter);
                            if (baseBean.getData().getLastPage() > pageNum) {//有更多数据的时候需要注册加载更多监听
                                orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        getOrder(false, false);
                                    }
                                }, recyclerView);
                            }
                        } else {//已处理
                            orderAdapter = new CreditCardOrderAdapter(R.layout.item_credit_card_end, datas, pageType);
                            recyclerView.setAdapter(orderAdapter);
                            if (baseBean.getData().getLastPage() > pageNum) {
                                orderAdapter.setOnLoadMoreListener(new  BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        getOrder(false, false);
                                    }
                                }, recyclerView);
                            }
                        }
                        adapterClick();
                    } else {//没有数据的时候的逻辑
                        recyclerView.setVisibility(View.GONE);
                        ivDataNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (orderAdapter != null) {
                        if (datas != null && baseBean.getData().getLastPage() >= pageNum && datas.size() > 0) {//首先是获取的数据不为空 并且 不超过最后一页
                            orderAdapter.addData(datas);
                            orderAdapter.loadMoreComplete();
                        } else {
                            orderAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (orderAdapter != null && orderAdapter.isLoadMoreEnable()) {
                    // loadMoreFail leaves the footer in its failed state instead of returning it
                    // to idle as the package-order handler does.
                    orderAdapter.loadMoreFail();
                }
                if (!isFirst) pageNum--;
                swipeRefreshLayout.setRefreshing(false); //不管什么结果都要关闭刷新
            }
        }, getActivity(), showProgress);
    }

    /**
     * Must run after the adapter for the current stairType has been created, because it
     * dereferences adapter when stairType is 0 and orderAdapter otherwise.
     */
    private void adapterClick() {
        // This listener is attached only in the package-order branch below; credit-card rows use
        // the adapter's own item and child click listeners.
        OrderAdapter.ItemListener listener = new OrderAdapter.ItemListener() {
            @Override
            public void onConfirmClick(final String id) {
                // Taps for which ClickEventUtils.isFastDoubleClick() returns true are dropped, so
                // a quick second tap does not open a second picker or detail screen.
                if (!ClickEventUtils.isFastDoubleClick()) {
                    // The first label becomes picker option 0 and maps to status 1, the second
                    // maps to status 2.
                    String title = "放款成功";
                    String content = "放款失败";
                    initNoLinkOptionsPicker(id, title, content);
                }
            }

            @Override
            public void onItemClick(String id) {
                if (!ClickEventUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), RubberyDetailActivity.class).putExtra("id", id));
                }
            }
        };

        if (stairType == 0) {//大类 0套餐订单 1 信用卡订单
            adapter.setClickListener(listener);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_call_phone) {
                        // The call is placed only when the row exists and its userName is
                        // non-empty; userName is what gets passed as the number to dial.
                        SalesmanOrderBean.ListBean item = (SalesmanOrderBean.ListBean) adapter.getItem(position);
                        if (item!=null && !TextUtils.isEmpty(item.getUserName())) {
                            PhoneInfoUtil.callPhone(item.getUserName(), getActivity());
                        }
                    }
                }
            });
        } else {///信用卡订单跳转界面
            // Tapping a credit-card row opens CreditCardActivity with that row's id.
            orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CreditCardOrderItemBean.ListBean item = (CreditCardOrderItemBean.ListBean) adapter.getItem(position);
                    startActivity(new Intent(getActivity(), CreditCardActivity.class).putExtra("id", item.getId()));
                }
            });
            orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is fetched once and shared by both child-view checks below.
                    CreditCardOrderItemBean.ListBean item = (CreditCardOrderItemBean.ListBean) adapter.getItem(position);
                    if (view.getId() == R.id.iv_call_phone) {//打电话
                        if (item != null && !TextUtils.isEmpty(item.getPhone())) {
                            PhoneInfoUtil.callPhone(item.getPhone(), getActivity());
                        }
                    }
                    // The two checks are independent; a child click on any other view does
                    // nothing.
                    if (view.getId() == R.id.txt_dispose_order) {//其他信用卡处理订单操作
                        String title = "已放发";
                        String content = "未通过";
                        // The credit-card picker shows its own pair of labels, and they map to
                        // statuses 1 and 2 in the same way as the package-order labels.
                        initNoLinkOptionsPicker(item.getId(), title, content);
                    }
                }
            });
        }
    }

    /**
     *
     * @param id 订单的id
     * @param title 成功和失败的文字
     */
    private void initNoLinkOptionsPicker(final String id, final String title, final String content) {
        // Only Resources.NotFoundException is caught, which covers the color lookups made while
        // building the picker.
        try {
            // Set before the null check so that a picker reused from an earlier call still acts on
            // the order that was just tapped.
            pickerOrderId = id;
            // The picker is built once per fragment; later calls only show it, so their title and
            // content arguments are not used, which holds because stairType and therefore the
            // labels stay the same within one fragment.
            if (pvNoLinkOptions == null) {
                resultOptions.clear();
                resultOptions.add(title);
                resultOptions.add(content);
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (resultOptions.get(options1).equals(title)) {
                            orderStatus = 1;
                        } else if (resultOptions.get(options1).equals(content)) {
                            orderStatus = 2;
                        }
                        updateOrderStatus(pickerOrderId, orderStatus);
                    }
                }).setTitleText("处理结果")
                        .setDividerColor(getResources().getColor(R.color.cor_white))
                        .setContentTextSize(17)
                        .setTextColorCenter(getResources().getColor(R.color.cor_037EFF))
                        .setTitleSize(15)
                        .setTitleColor(getResources().getColor(R.color.cor_666666))
                        .setSubmitColor(getResources().getColor(R.color.cor_037EFF))
                        .setSubCalSize(13)
                        .setCancelColor(getResources().getColor(R.color.cor_999999))
                        .build();
                // Supplies the two labels as the single-level data source of the picker.
                pvNoLinkOptions.setPicker(resultOptions);//添加数据源
                pvNoLinkOptions.setSelectOptions(0, 1, 1);
            }
            pvNoLinkOptions.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新账单状态
     */
    private void updateOrderStatus(String id, int orderStatus) {
        // Exceptions thrown while the request is sent are caught and printed, so a failure here
        // leaves the list unchanged.
        try {
            // orderMap (bId, status) is sent only for credit-card orders. Package orders pass id
            // and status directly to updateSalesmenOrder. Both subscribers are built on each call,
            // but only one is used.
            HashMap<String, Object> orderMap = new HashMap<>();
            orderMap.put("bId", id);
            orderMap.put("status", orderStatus);

            ProgressSubscriber packageSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
                @Override
                public void onNext(BaseBean<Object> baseBean) {
                    // Success does not refresh this list directly; the posted event reloads every
                    // registered fragment with the same stairType, including this one.
                    EventBus.getDefault().post(new MessageEvent(UPDATE_ONESELF, stairType + ""));
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    // The spinner is turned off on failure in case a refresh was running when the
                    // update was made.
                    swipeRefreshLayout.setRefreshing(false); //不管什么结果都要关闭刷新
                }
            }, getActivity(), true);

            ProgressSubscriber creditCardSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
                @Override
                public void onNext(BaseBean<Object> baseBean) {
                    EventBus.getDefault().post(new MessageEvent(UPDATE_ONESELF, stairType + ""));
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    swipeRefreshLayout.setRefreshing(false); //不管什么结果都要关闭刷新
                }
            }, getActivity(), true);

            if (stairType == 0) {//大类 0套餐订单 1 信用卡订单
                // Package orders send id and status as separate arguments, while credit-card
                // orders send them in orderMap under bId and status.
                NetWorkUtil.getInstance().updateSalesmenOrder(id, orderStatus, packageSubscriber);
            } else {//更改信用卡订单的处理状态
                NetWorkUtil.getInstance().operateCreditCard(orderMap, creditCardSubscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单修改成功之后刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent messageEvent) {
        // The catch also covers a NumberFormatException from parseInt when the event content is
        // not an integer.
        try {
            if (UPDATE_ONESELF.equals(messageEvent.getFlag())) {
                // For example, content "1" matches only fragments with stairType 1, so an update
                // to a credit-card order leaves the package-order lists untouched.
                if (stairType == Integer.parseInt(messageEvent.getContent())) {//大类 0套餐订单 1 信用卡订单需要区别处理
                    // Unlike pull-to-refresh, this reload shows the progress dialog.
                    getOrder(true, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens only in lazyLoad, so a view destroyed before its first lazy load
        // has nothing to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

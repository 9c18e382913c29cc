/*
 * Shows the user's earnings: a current amount read from stored preferences, plus a total and a
 * paged list of income records fetched from the server. initData registers with EventBus, builds
 * the list through initPage, then loads page one. Swipe-to-refresh and an "UPDATE_All" event,
 * which PayResultActivity posts after a successful recharge, also reload page one. The adapter's
 * load-more callback asks for the following pages. The page field is shared by all these requests,
 * and getMyIncome resets, advances or rolls it back. The withdraw button checks stored bank,
 * identity and work-verification flags, then either opens the withdrawal screen or prompts for the
 * missing step.
 */
package com.pelsavia.beiduoduob.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.EarnListAdapter;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.CommonDialog;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.ProfitBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProfitActivity extends BaseActivity {


    @BindView(R.id.current_earnings_v)
    TextView currentEarningsV;
    @BindView(R.id.all_earnings)
    TextView allEarnings;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.put_forward)
    TextView putForward;
    @BindView(R.id.refrsh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.null_view)
    ImageView nullView;
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;

    /**
     * Number of the page last requested. A first load resets it to 1, each load-more raises it by
     * one before the request, and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * Starting list handed to the adapter; later pages reach the adapter through setNewData and
     * addData.
     */
    private List<ProfitBean.PageInfoBean.ListBean> incomeList = new ArrayList<>();
    private EarnListAdapter earnListAdapter;

    @Override
    public void initData() {
        setToolBarTitle("我的收益");
        // Registration must be undone, which onDestroy does.
        EventBus.getDefault().register(this);
        // initPage must run before the first request, because both response callbacks use
        // earnListAdapter.
        initPage();
        refreshLayout.setRefreshing(true);
        getMyIncome(true, false);
    }

    /**
     * Delivered on the main thread, so the reload may touch views; flags other than "UPDATE_All"
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent message) {
        try {
            switch (message.getFlag()) {
                case "UPDATE_All":
                    getMyIncome(true, false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isFirst true, loads page 1 and replaces the list; with false, loads the next page and
     * appends it. show is passed straight to ProgressSubscriber. For example, after page 1 a
     * load-more sets page to 2; if that fails, page drops back to 1, so the next attempt asks for
     * 2 again.
     */
    private void getMyIncome(final boolean isFirst, boolean show) {
        if (isFirst) {
            page = 1;
        } else {
            page++;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Each request asks for 10 records per page, sent as a string under the key "pageSiz".
        params.put("pageSiz", "10");
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<ProfitBean>>() {
            @Override
            public void onNext(BaseBean<ProfitBean> profitBeanBaseBean) {
                try {
                    // The current amount comes from the stored totalBonus, not from this response,
                    // and is rewritten on every successful reply.
                    currentEarningsV.setText(Stringutil.format2(SPUtils.getDouble(UserConstant.totalBonus)));
                    refreshLayout.setRefreshing(false);
                    if (isFirst) {
                        // Any exception in this block, such as from a null page info, is caught
                        // below and only logged, leaving the views as they were.
                        if (profitBeanBaseBean.getData() != null && profitBeanBaseBean.getData().getPageInfo().getList() != null && profitBeanBaseBean.getData().getPageInfo().getList().size() > 0) {
                            nullView.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            allEarnings.setText("总收益：" + profitBeanBaseBean.getData().getSumAmount() + " 元");
                            earnListAdapter.setNewData(profitBeanBaseBean.getData().getPageInfo().getList());
                            // The load-more listener is attached only when more pages exist:
                            // lastPage 3 with page 1 attaches it, while lastPage 1 leaves the list
                            // without load-more.
                            if (profitBeanBaseBean.getData().getPageInfo().getLastPage() > page) {
                                earnListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        getMyIncome(false, false);
                                    }
                                }, recycler);
                            }
                        } else {
                            // A missing or empty first page shows the placeholder image and a zero
                            // total in place of the list.
                            allEarnings.setText("总收益：0 元");
                            nullView.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                    } else {
                        // Appends only while page is within lastPage and the list is non-empty;
                        // for example, lastPage 3 with page 4 ends loading with loadMoreEnd.
                        if (profitBeanBaseBean.getData() != null && profitBeanBaseBean.getData().getPageInfo().getLastPage() >= page && profitBeanBaseBean.getData().getPageInfo().getList() != null && profitBeanBaseBean.getData().getPageInfo().getList().size() > 0) {
                            earnListAdapter.addData(profitBeanBaseBean.getData().getPageInfo().getList());
                            earnListAdapter.loadMoreComplete();
                        } else {
                            earnListAdapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A failed page can be asked for again from the footer.
                earnListAdapter.loadMoreFail();
                // Undoes the increment made before a failed load-more; a failed first load leaves
                // page at 1.
                if (!isFirst) page--;
            }
        }, this, show);
        NetWorkUtil.getInstance().hasBountyDetails(params, subscriber);
    }

    private void initPage() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        earnListAdapter = new EarnListAdapter(R.layout.item_earn_layout, incomeList);
        recycler.setAdapter(earnListAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyIncome(true, false);
            }
        });
    }

    /**
     * The checks below are separate if statements, so one tap can act more than once: isAuth 0
     * with workAttestation 0 shows two dialogs. Withdrawal opens only with isBindBank 1, isAuth 1
     * and workAttestation 2. Request codes 1, 2 and 3 tell apart the identity, bank-card and
     * withdrawal screens.
     */
    @OnClick(R.id.put_forward)
    public void onViewClicked() {
        if (SPUtils.getInt(UserConstant.isBindBank) == 1 && SPUtils.getInt(UserConstant.isAuth) == 1 && SPUtils.getInt(UserConstant.workAttestation) == 2) {
            startActivityForResult(new Intent(this, IncomeWithDrawActivity.class), 3);
        }

        if (SPUtils.getInt(UserConstant.isAuth) == 0) {
            new CommonDialog(this, "提示", "请实名后提现", "", "去认证", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    startActivityForResult(new Intent(MyProfitActivity.this, SetIDActivity.class).putExtra("page", 1), 1);
                }
            }).show();
        }

        // workAttestation 0 or 4 shows a prompt to verify, with the message picked by which of the
        // two it is; 1 shows an under-review toast.
        if (SPUtils.getInt(UserConstant.workAttestation) == 0 || SPUtils.getInt(UserConstant.workAttestation) == 4) {
            String state = "";
            if (SPUtils.getInt(UserConstant.workAttestation) == 0) {
                state = "您还未工作认证";
            } else {
                state = "工作认证失败,请重新认证";
            }
            new CommonDialog(this, "提示", state, "", "去认证", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    startActivity(new Intent(MyProfitActivity.this, WorkAuthenticationActivity.class));
                }
            }).show();
        } else if (SPUtils.getInt(UserConstant.workAttestation) == 1) {
            ToastUtil.show("工作认证审核中,通过后可抢单");
        } else {
            // Reached only when workAttestation is none of 0, 1 or 4.
            if (SPUtils.getInt(UserConstant.isBindBank) == 0) {
                new CommonDialog(this, "提示", "请绑卡后提现", "", "去绑卡", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivityForResult(new Intent(MyProfitActivity.this, BindingCardActivity.class).putExtra("page", 1), 2);
                    }
                }).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_my_profit;
    }
}

/*
 * Shows the user's own loan products of one status as a paged list with pull-to-refresh and
 * load-more. newInstance stores the status in the arguments; when the base class calls lazyLoad,
 * initView reads it, builds the adapter and wires the item buttons, and then getProduct fetches
 * page 1. getProduct and its callbacks share pageNo: a refresh resets it to 1, a load-more
 * advances it, and a failed load-more steps it back. Item buttons either open a confirm dialog
 * whose confirmation deletes the product on the server and then removes its row, or send editing
 * through identity and work checks first.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.EditLoanActivity;
import com.pelsavia.beiduoduob.activity.MyProductActivity;
import com.pelsavia.beiduoduob.activity.SetIDActivity;
import com.pelsavia.beiduoduob.activity.WorkAuthenticationActivity;
import com.pelsavia.beiduoduob.activity.adapter.MyProductAdapter;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.CommonDialog;
import com.pelsavia.beiduoduob.globle.dialog.ProgressHUD;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.MyProductListBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyProductFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refrsh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_data_null)
    ImageView iv_data_null;

    private ProgressHUD mProgressHUD;
    private MyProductAdapter myProductAdapter;
    private MyProductListBean bean;
    /**
     * Status filter sent with each list request and given to the adapter; set from the "type"
     * argument in initView.
     */
    private int pageType = 0;
    /**
     * Page last requested, counted from 1.
     */
    private int pageNo = 1;


    /**
     * The type becomes the status parameter of every list request made by the fragment.
     */
    public static MyProductFragment newInstance(int type) {
        MyProductFragment fragment = new MyProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // initView must run first, because getProduct's callbacks use refreshLayout and
        // myProductAdapter, which it sets up.
        initView();
        getProduct(true, false);
    }

    private void initView() {
        // If the colour lookup throws, only the stack trace is printed and the remaining setup
        // lines are skipped.
        try {
            pageType = getArguments().getInt("type");
            refreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.cor_0b72f2));
            // The spinner is shown at once because lazyLoad requests the first page right after
            // this setup.
            refreshLayout.setRefreshing(true);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh reloads from page 1 without a progress dialog.
                    getProduct(true, false);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter starts empty; rows arrive through setNewData once the first response
            // comes back.
            myProductAdapter = new MyProductAdapter(R.layout.item_my_product, new ArrayList<>(), pageType);
            recyclerView.setAdapter(myProductAdapter);
            adapterClick();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * isFirst chooses between a fresh load and the next page, and showDialog is passed to
     * ProgressSubscriber. Example: with pages 1 and 2 loaded, pageNo is 2; a load-more sets it to
     * 3 before sending the request.
     */
    private void getProduct(boolean isFirst, boolean showDialog) {
        if (isFirst) {
            pageNo = 1;
        } else {
            pageNo = pageNo + 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNo);
        map.put("pageSiz", "10");
        map.put("status", pageType);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<MyProductListBean>>() {
            @Override
            public void onNext(BaseBean<MyProductListBean> productListBean) {
                // isFirst is captured from the enclosing call, so each response knows whether it
                // answers a refresh or a load-more.
                try {
                    refreshLayout.setRefreshing(false);
                    if (isFirst) {
                        if (productListBean.getData() != null && productListBean.getData().getList() != null && productListBean.getData().getList().size() > 0) {
                            iv_data_null.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Load-more is wired only when the server reports more pages than the
                            // one just shown: lastPage 3 with pageNo 1 enables it, while lastPage
                            // 1 leaves the list without paging.
                            if (productListBean.getData().getLastPage() > pageNo) {
                                myProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        getProduct(false, false);
                                    }
                                }, recyclerView);
                            }
                            // setNewData replaces all rows, so a refresh drops any pages loaded
                            // earlier.
                            myProductAdapter.setNewData(productListBean.getData().getList());
                        } else {
                            // A missing or empty list hides the list and shows the empty-state
                            // image in its place.
                            iv_data_null.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // Data is appended while pageNo is not past lastPage. Once pageNo passes
                        // lastPage, the adapter is told that loading has ended.
                        if (productListBean != null && productListBean.getData() != null && productListBean.getData().getLastPage() >= pageNo && productListBean.getData().getList().size() >= 0) {
                            myProductAdapter.addData(productListBean.getData().getList());
                            // loadMoreComplete resets the footer so scrolling to the end again
                            // requests the following page.
                            myProductAdapter.loadMoreComplete();
                        } else {
                            myProductAdapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The default handling runs first; then the refresh spinner is stopped so it does
                // not spin forever after a failed request, and a failed page can be asked again.
                refreshLayout.setRefreshing(false);
                myProductAdapter.loadMoreFail();
                // Example: a failing request for page 3 returns pageNo to 2, so the next load-more
                // asks for page 3 again.
                if (!isFirst) pageNo = pageNo - 1;
            }
        }, getActivity(), showDialog);
        // The callbacks above run later, after the server replies to this request.
        NetWorkUtil.getInstance().getMyBeiLoanProducts(map, subscriber);
    }

    private void adapterClick() {
        // Only the two delete views and the edit view react; clicks on any other child view do
        // nothing.
        myProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyProductListBean.ListBean item = (MyProductListBean.ListBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_delete) {
                    // Both delete buttons share one confirm flow, and the row position is carried
                    // along so the row can be removed once the server confirms.
                    showDeleteDialog(item.getId(), position);
                } else if (view.getId() == R.id.tv_delete_2) {
                    showDeleteDialog(item.getId(), position);
                } else if (view.getId() == R.id.tv_edit) {
                    int isAuth = SPUtils.getInt(UserConstant.isAuth);//	是否身份认证：0：未认证，1 已认证
                    int workAttestation = SPUtils.getInt(UserConstant.workAttestation);//是否上班认证，0：未认证，2 已认证
                    //身份认证，工作认证是否都有
                    if (isAuth == 0) {//未身份认证
                        startActivity(new Intent(getActivity(), SetIDActivity.class));
                    } else if (workAttestation == 0) {
                        //去工作认证
                        startActivity(new Intent(getActivity(), WorkAuthenticationActivity.class));
                    } else if (isAuth == 1 && workAttestation == 2) {
                        //编辑
                        Intent intent = new Intent(getActivity(), EditLoanActivity.class);
                        // Reached only when isAuth is 1 and workAttestation is 2; any other pair
                        // of nonzero values opens nothing. The editor gets edit mode and the
                        // product id.
                        intent.putExtra(MyProductActivity.BEHAVIOR, MyProductActivity.IS_EDIT);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Deletion starts only from the dialog's confirm callback, which dismisses the dialog before
     * sending the request.
     */
    private void showDeleteDialog(String id, int position) {
        new CommonDialog(getActivity(), "提示", "确定删除此发布信息", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                toDelete(id, position);
            }
        }).show();
    }

    /**
     * The row is removed only after the delete call succeeds, using the position captured when the
     * button was pressed.
     */
    private void toDelete(String id, int position) {
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Removing the item from the backing list and then notifying that one position
                // animates the removal without rebinding the whole list.
                myProductAdapter.getData().remove(position);
                myProductAdapter.notifyItemRemoved(position);
            }

        }, getActivity(), true);
        NetWorkUtil.getInstance().deleteProduct(id, progressSubscriber);
    }

    private void dismissProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_my_product;
    }

}

/*
 * Shows the user's contacts ten at a time with a load-more footer, plus registered and real-name
 * counts. getContacts(true, …) resets page to 1 and replaces the list, and is the only place the
 * load-more listener is installed; each later footer request calls getContacts(false, false),
 * which advances page and appends. The page field is shared by both paths and compared with the
 * reply's last page to decide whether more can be loaded.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.MyConnectionAdapter;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.MyConnectionBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的人脉
 */

public class MyConnectionActivity extends BaseActivity {


    @BindView(R.id.iv_data_null)
    ImageView iv_data_null;
    @BindView(R.id.lv_conneciton)
    RecyclerView lv_connection;
    @BindView(R.id.txt_register_num)
    TextView txt_register_num;
    @BindView(R.id.txt_real_name_num)
    TextView txt_real_name_num;
    /**
     * Created in initView with no initial data; each first page is handed to it with setNewData.
     */
    private MyConnectionAdapter adapter;
    private List<MyConnectionBean.PageInfoBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based number of the page last asked for.
     */
    private int page;//页数

    /**
     * 设置内容布局的资源id
     */
    @Override
    protected int layoutRes() {
        return R.layout.activity_my_connection;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        super.initView();
        lv_connection.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyConnectionAdapter(R.layout.activity_my_connection_lv_item, null);
        lv_connection.setAdapter(adapter);
    }

    /**
     * 处理业务逻辑
     */
    @Override
    public void initData() {
        setToolBarTitle(getString(R.string.my_connection));
        // First load: page 1 with the progress dialog shown.
        getContacts(true, true);
    }

    private void getContacts(final boolean isFirst, final boolean showProgress) {
        try {
            if (isFirst) {
                page = 1;
            } else {
                // page moves on before the request is sent, and back again if the request fails.
                page++;
            }
            HashMap<String, Object> map = new HashMap<>();
            // Sent as a string, e.g. "1" for the first request.
            map.put("pageNum", String.valueOf(page));
            map.put("pageSiz", "10");
            ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<MyConnectionBean>>() {
                @Override
                public void onNext(BaseBean<MyConnectionBean> baseBean) {
                    try {
                        if (isFirst) {
                            // A null at any level of the reply, or an empty list, counts as no
                            // data.
                            if (baseBean != null && baseBean.getData() != null && baseBean.getData().getPageInfo() != null && baseBean.getData().getPageInfo().getList() != null && baseBean.getData().getPageInfo().getList().size() > 0) {
                                MyConnectionBean.PageInfoBean pageInfo = baseBean.getData().getPageInfo();

                                iv_data_null.setVisibility(View.GONE);
                                lv_connection.setVisibility(View.VISIBLE);
                                // Load-more is turned on only when the reply reports pages beyond
                                // the first; e.g. lastPage 3 with page 1 installs the listener,
                                // lastPage 1 does not.
                                if (pageInfo.getLastPage() > page) {
                                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                        @Override
                                        public void onLoadMoreRequested() {
                                            getContacts(false, false);
                                        }
                                    }, lv_connection);

                                }
                                // Replaces whatever the adapter held, so a repeated first load
                                // does not append.
                                adapter.setNewData(pageInfo.getList());

                                // The counts are updated only from a non-empty first page.
                                txt_register_num.setText(String.valueOf(baseBean.getData().getRegisterCount()));
                                txt_real_name_num.setText(String.valueOf(baseBean.getData().getAuthCount()));
                            } else {
                                // No contacts: placeholder shown, list hidden, and the count
                                // labels are left unchanged.
                                iv_data_null.setVisibility(View.VISIBLE);
                                lv_connection.setVisibility(View.GONE);

                            }
                        } else {
                            if (baseBean != null && baseBean.getData() != null && baseBean.getData().getPageInfo() != null && baseBean.getData().getPageInfo().getList() != null && baseBean.getData().getPageInfo().getList().size() > 0) {
                                MyConnectionBean.PageInfoBean pageInfo = baseBean.getData().getPageInfo();
                                adapter.addData(pageInfo.getList());
                                //最后一页的数据也要显示
                                if (pageInfo.getLastPage() > page) {
                                    // With lastPage 3, page 2 ends here and the footer waits for
                                    // page 3; page 3 falls through to loadMoreEnd.
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // An empty later page means there is nothing more to load.
                                adapter.loadMoreEnd();
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // Any exception while applying the reply is reported to the footer as a
                        // failed load.
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    // adapter may still be null if the request fails before initView has run. A failed
                    // page is asked for again from the footer.
                    if (adapter != null) adapter.loadMoreFail();
                    // E.g. a failed request for page 3 sets page back to 2, so the next footer
                    // request asks for 3 again.
                    if (!isFirst) page--;
                }
            }, this, showProgress);

            // Contacts are requested with the page map; the reply's data is typed as
            // MyConnectionBean.
            NetWorkUtil.getInstance().getMyPeopleBase(map, subscriber);
        } catch (Exception e) {
            // A failure while building or sending the request is printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}

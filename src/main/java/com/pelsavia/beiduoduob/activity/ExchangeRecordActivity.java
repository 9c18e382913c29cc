/*
 * Shows a paged list of points records in a RecyclerView. The int extra type picks the title,
 * exchange records or points details, but type is not sent in the request. initList asks
 * getIntegralDetails for a page: a refresh resets to page 1 and replaces the adapter data, while a
 * load-more advances the page and appends. The load-more listener is installed only after a
 * refreshed first page reports more pages. On failure the footer shows its retry state and a
 * load-more page number is rolled back.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.ScoreAdapter;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeRecordActivity extends BaseActivity {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private int type = 0; //0 兑换记录  1积分明细
    private int page = 1;

    /**
     * Handed to the adapter at construction. Later data arrives through setNewData and addData.
     */
    List<Object> scoreList = new ArrayList<>();
    private ScoreAdapter adapter;


    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        setToolBarTitle(type == 0 ? "兑换记录" : "积分明细");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScoreAdapter(R.layout.item_score, scoreList);
        recycler.setAdapter(adapter);
        initList(true, true);
    }

    /**
     * refresh chooses between reset and next page; showProgress is passed straight to the
     * subscriber.
     */
    private void initList(final boolean refresh, boolean showProgress) {
        if (refresh) {
            page = 1;
        } else {
            // The page advances before the request is sent, so onError has to undo it.
            page = page + 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // The size key is spelled pageSiz and its value is a string, unlike the numeric pageNum.
        map.put("pageSiz", "20");

        ProgressSubscriber<BaseBean<Object>> subscriber = new ProgressSubscriber<BaseBean<Object>>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> t) {
                // One page of records: "list" and "lastPage".
                Map<String, Object> data = (Map<String, Object>) t.getData();
                // When data is null, rows is null too, which the branches below treat as no
                // records.
                List<Object> rows = data == null ? null : (List<Object>) data.get("list");
                if (refresh) {
                    adapter.setNewData(rows);
                    tvEmpty.setVisibility(rows == null || rows.isEmpty() ? View.VISIBLE : View.GONE);
                    // Example: lastPage 3 after page 1 installs load-more; lastPage 1 does not, so
                    // no footer requests follow. When rows is present, lastPage must be present
                    // and numeric, or this cast fails.
                    if (rows != null && ((Number) data.get("lastPage")).intValue() > page)
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                initList(false, false);
                            }
                        }, recycler);
                } else if (rows != null && !rows.isEmpty()) {
                    adapter.addData(rows);
                    adapter.loadMoreComplete();
                } else {
                    // An empty or missing page ends loading, so the footer makes no further
                    // requests.
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A failed page can be asked for again from the footer.
                adapter.loadMoreFail();
                // Example: page 2 fails, page drops back to 1, and the retry asks for page 2
                // again. A failed refresh leaves page at 1.
                if (!refresh) page--;
            }
        }, this, showProgress);
        NetWorkUtil.getInstance().getIntegralDetails(map, subscriber);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_exchange;
    }
}

/*
 * Shows score records passed as plain objects, each cast to a map whose title, score and
 * createTime entries fill the row.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;

import java.util.List;
import java.util.Map;

/**
 * 积分
 */
public class ScoreAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ScoreAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    /**
     * Each item is a record as the server sends it: title, score and createTime.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a Map. The score must be a Number and is truncated by intValue, so
        // 12.9 shows "12" and a missing score throws NullPointerException. A missing title or time
        // shows "null".
        Map<String, Object> record = (Map<String, Object>) item;
        helper.setText(R.id.tv_title, String.valueOf(record.get("title")))
                .setText(R.id.tv_score, String.valueOf(((Number) record.get("score")).intValue()))
                .setText(R.id.tv_time, String.valueOf(record.get("createTime")));
    }
}

package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分
 */
public class ScoreAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ScoreAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing is bound here, so every row shows its layout as inflated, whatever the item is.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}

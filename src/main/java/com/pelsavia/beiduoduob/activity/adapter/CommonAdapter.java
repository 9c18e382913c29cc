package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.model.bean.MallDetailsBean;

import java.util.List;

/**
 * Adapter over MallDetailsBean rows whose convert binds nothing, so each row shows its layout
 * exactly as inflated.
 */
public class CommonAdapter extends BaseQuickAdapter<MallDetailsBean.RowsBean, BaseViewHolder> {

    public CommonAdapter(int layoutResId, @Nullable List<MallDetailsBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallDetailsBean.RowsBean item) {


    }
}

/*
 * Lists recharge amounts given as strings, each shown with the 贝点点 suffix; for example, item "100"
 * becomes "100贝点点".
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;

import java.util.List;

/**
 * 充值适配器
 */
public class RechargeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RechargeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_recharge, item + "贝点点");
    }
}

/*
 * Lists repayment mode names, putting each string unchanged into its row's tv_loan_type view, with
 * no formatting or click handling.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;

import java.util.List;

/**
 * 贷款的还款方式的适配器
 */
public class RepaymentModeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RepaymentModeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_loan_type, item);
    }
}

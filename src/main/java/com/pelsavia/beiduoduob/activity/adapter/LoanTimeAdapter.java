/*
 * Lists loan durations given as strings, and shows each one with a "个月" suffix.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;

import java.util.List;

public class LoanTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // For example, "12" shows as "12个月".
        helper.setText(R.id.tv_loan_time, item + "个月");
    }


    public LoanTimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

}

/*
 * Lists loan-type strings and puts each one unchanged into the tv_loan_type view; the constructor
 * passes the layout and the data straight to BaseQuickAdapter.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;

import java.util.List;

public class LoanTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_loan_type, item);
    }

    public LoanTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

}

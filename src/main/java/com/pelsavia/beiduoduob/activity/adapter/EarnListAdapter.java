/*
 * Binds earnings rows: the consume type code picks both the sign shown before the amount and a
 * text label, and the consume date is shown as given.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.ProfitBean;

import java.util.List;

public class EarnListAdapter extends BaseQuickAdapter<ProfitBean.PageInfoBean.ListBean, BaseViewHolder> {

    public EarnListAdapter(int layoutResId, @Nullable List<ProfitBean.PageInfoBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBean.PageInfoBean.ListBean item) {

        // Types "0" (消费) and "1" (提现) are outgoing and get a minus sign; every other code gets a
        // plus sign.
        if ("0".equals(item.getConsumeType()) || "1".equals(item.getConsumeType())) {
            helper.setText(R.id.sum, "-" + item.getAmount());
        } else {
            helper.setText(R.id.sum, "+" + item.getAmount());
        }

        String typeStatus = "";
        // A switch on a String throws NullPointerException for null, so getConsumeType must return
        // a value here. Codes outside "0" to "3" leave the label empty.
        switch (item.getConsumeType()) {
            case "0":
                typeStatus = "消费";
                break;
            case "1":
                typeStatus = "提现";
                break;
            case "2":
                typeStatus = "充值";
                break;
            case "3":
                typeStatus = "邀请";
                break;
        }

        helper.setText(R.id.earn_name, typeStatus);
        helper.setText(R.id.earn_time, item.getConsumeDate());

    }
}

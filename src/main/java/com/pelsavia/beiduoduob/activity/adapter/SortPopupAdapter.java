/*
 * Binds rows of a sort popup in which each SortBean uses prize fields when its type is 1 and month
 * fields otherwise. Each row's text colour marks whether it is the selected position. The text is
 * built from the row position and range fields, then written back onto the item with setResult.
 * The adapter keeps its own data reference, and setData replaces it together with the base list.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.SortBean;

import java.util.List;

/**
 * 排序弹窗的适配器
 */
public class SortPopupAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    /**
     * Same list as the one handed to the base adapter; setData keeps both references in step.
     */
    List<SortBean> data;
    private Context context;

    public SortPopupAdapter(Context context, int layoutResId, @Nullable List<SortBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    public void setData(List<SortBean> data) {
        this.data = data;
        // Replaces the base adapter's list and refreshes the rows.
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        int position = helper.getAdapterPosition();
        if (item.getType() == 1){
            // Uses the highlight colour when the item's stored prize position equals this row's
            // position, and grey otherwise.
            if (item.getPrizePosition() == helper.getPosition()) {
                helper.setTextColor(R.id.pop_item_text, context.getResources().getColor(R.color.cor_037EFF));
            }else {
                helper.setTextColor(R.id.pop_item_text, context.getResources().getColor(R.color.cor_666666));
            }
            // Row 0 shows the description alone, row 5 shows the low value plus the description,
            // and any other row shows "low-high" plus the description. For example, low 1 and high
            // 3 give "1-3" followed by the description. setResult stores the same text on the
            // item.
            if (position == 0){
                helper.setText(R.id.pop_item_text, item.getPrizeDesc());
                item.setResult(item.getPrizeDesc());
            }else if (position == 5){
                helper.setText(R.id.pop_item_text, item.getPrizeLow() + item.getPrizeDesc());
                item.setResult(item.getPrizeLow() + item.getPrizeDesc());
            }else {
                helper.setText(R.id.pop_item_text, item.getPrizeLow() + "-" + item.getPrizeHigh() + item.getPrizeDesc());
                item.setResult(item.getPrizeLow() + "-" + item.getPrizeHigh() + item.getPrizeDesc());
            }
        }else {
            // Same colour and text rules as the type-1 branch, using the month fields.
            if (item.getMonthPosition() == helper.getPosition()) {
                helper.setTextColor(R.id.pop_item_text, context.getResources().getColor(R.color.cor_037EFF));
            }else {
                helper.setTextColor(R.id.pop_item_text, context.getResources().getColor(R.color.cor_666666));
            }
            if (position == 0){
                helper.setText(R.id.pop_item_text, item.getMonthDesc());
                item.setResult(item.getMonthDesc());
            }else if (position == 5){
                helper.setText(R.id.pop_item_text, item.getMonthLow() + item.getMonthDesc());
                item.setResult(item.getMonthLow() + item.getMonthDesc());
            }else {
                helper.setText(R.id.pop_item_text, item.getMonthLow() + "-" + item.getMonthHigh() + item.getMonthDesc());
                item.setResult(item.getMonthLow() + "-" + item.getMonthHigh() + item.getMonthDesc());
            }
        }
    }
}

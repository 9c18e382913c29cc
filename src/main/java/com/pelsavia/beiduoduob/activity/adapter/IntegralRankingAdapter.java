/*
 * Binds points-ranking rows by adapter position. The first three positions get a rounded
 * background and their own medal icons; later positions get a white background, a plain icon and a
 * printed rank. Each row shows the aggregate score, the user name with its middle digits masked,
 * and the nickname.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.IntegralListBean;
import com.pelsavia.beiduoduob.utils.NullUtils;

import java.util.List;

public class IntegralRankingAdapter extends BaseQuickAdapter<IntegralListBean, BaseViewHolder> {

    public IntegralRankingAdapter(int layoutResId, @Nullable List<IntegralListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListBean item) {

        //排行前三的背景和图标不一样
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundRes(R.id.rel_ranking, R.drawable.layout_integral_ranking_shape_round);
                helper.setBackgroundRes(R.id.txt_head, R.mipmap.iv_integral_ranking_01);
                break;
            case 1:
                helper.setBackgroundRes(R.id.rel_ranking, R.drawable.layout_integral_ranking_shape_round);
                helper.setBackgroundRes(R.id.txt_head, R.mipmap.iv_integral_ranking_02);
                break;
            case 2:
                helper.setBackgroundRes(R.id.rel_ranking, R.drawable.layout_integral_ranking_shape_round);
                helper.setBackgroundRes(R.id.txt_head, R.mipmap.iv_integral_ranking_03);
                break;
            default:
                helper.setBackgroundColor(R.id.rel_ranking, mContext.getResources().getColor(R.color.cor_white));
                helper.setBackgroundRes(R.id.txt_head, R.mipmap.iv_integral_ranking_normal);
        }


        // The regex masks the middle four of eleven consecutive digits, so "13812345678" becomes
        // "138****5678"; shorter digit runs pass through unchanged. String.valueOf turns a null
        // field into the text "null" before it is shown or handed to NullUtils.
        helper.setText(R.id.txt_integral, String.valueOf(item.getAggregateScore()))
                .setText(R.id.txt_mobile, String.valueOf(item.getUserName()).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"))
                .setText(R.id.txt_name, NullUtils.handleString(String.valueOf(item.getNickName())));

        if (helper.getAdapterPosition() > 2) {
            // Positions count from 0, so position 3 shows rank "4". The top three clear the text
            // because their medal icon already shows the rank.
            helper.setText(R.id.txt_head, String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            helper.setText(R.id.txt_head, "");
        }

    }
}

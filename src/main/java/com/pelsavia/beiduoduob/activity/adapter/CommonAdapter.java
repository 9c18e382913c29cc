/*
 * Binds mall goods rows into list items: BaseQuickAdapter calls convert for each bound row, which
 * writes the name and point count and has Glide load the image URL into the product image view.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.MallDetailsBean;

import java.util.List;

/**
 * Adapter over MallDetailsBean rows: each shows the goods' image, name and points.
 */
public class CommonAdapter extends BaseQuickAdapter<MallDetailsBean.RowsBean, BaseViewHolder> {

    public CommonAdapter(int layoutResId, @Nullable List<MallDetailsBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallDetailsBean.RowsBean item) {
        // The point count is joined with a "积分" suffix, so 200 points shows "200积分".
        helper.setText(R.id.name, item.getName()).setText(R.id.point, item.getPoint() + "积分");
        Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_product));
    }
}

/*
 * Shows each poster item as an image, with Glide loading the value from getPImg into the row's
 * poster_image view.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.PosterBean;

import java.util.List;

/**
 * 海报图片
 */
public class PosterAdapter extends BaseQuickAdapter<PosterBean.ListBean, BaseViewHolder> {

    public PosterAdapter(int layoutResId, @Nullable List<PosterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterBean.ListBean item) {

        ImageView posterView = helper.getView(R.id.poster_image);
        // Glide is bound to the adapter's context and loads asynchronously, so the picture can
        // appear after convert returns.
        Glide.with(mContext).load(item.getPImg()).into(posterView);

    }
}

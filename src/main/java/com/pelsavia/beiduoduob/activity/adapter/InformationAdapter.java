/*
 * Binds information rows: each shows a title, a Glide-loaded picture and a formatted update time,
 * and the last row hides its divider. A parse failure from the date formatter puts a placeholder
 * in place of the time; any other exception is logged.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.InformationBean;
import com.pelsavia.beiduoduob.utils.Stringutil;

import java.text.ParseException;
import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<InformationBean.ListBean, BaseViewHolder> {

    public InformationAdapter(int layoutResId, @Nullable List<InformationBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.ListBean item) {

        try {
            helper.setText(R.id.txt_title, item.getITitle());

            ImageView img = helper.getView(R.id.iv_pic);
            Glide.with(mContext).load(item.getIImg())
                    .into(img);

            // The last row hides its divider, because setGone with false makes the view GONE;
            // the others show it again.
            if (helper.getAdapterPosition() == mData.size() - 1) {
                helper.setGone(R.id.line_view, false);

            } else {
                helper.setGone(R.id.line_view, true);
            }

            // A null or empty time skips formatting and leaves txt_time as it was.
            if (!TextUtils.isEmpty(item.getUpdateTime())) {
                helper.setText(R.id.txt_time, Stringutil.dateFormat(item.getUpdateTime()));
            }
        } catch (ParseException e) {
            // Stringutil.dateFormat is the call in this block that can raise ParseException, so
            // this placeholder covers only an update time it cannot read.
            helper.setText(R.id.txt_time, "0000-00-00");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}

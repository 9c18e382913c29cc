/*
 * Binds the user's product rows. The type fixed at construction decides the status label and which
 * of the edit, delete and cancel-publish buttons are visible. Each row also loads an icon through
 * AppUtils and shows the loan period, the name, the limit in units of 10,000, the monthly rate and
 * the update time. Taps on the three buttons go to the adapter's item-child-click listener.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.MyProductListBean;
import com.pelsavia.beiduoduob.utils.AppUtils;
import com.pelsavia.beiduoduob.utils.NullUtils;

import java.util.List;

public class MyProductAdapter extends BaseQuickAdapter<MyProductListBean.ListBean, BaseViewHolder> {

    /**
     * The same value applies to every row; a value other than 4, 1 or 3 leaves the status label
     * and the buttons as the layout has them.
     */
    private int type;

    public MyProductAdapter(int layoutResId, @Nullable List<MyProductListBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProductListBean.ListBean item) {
        //控件点击事件
        helper.addOnClickListener(R.id.tv_edit);//编辑
        // Listeners are added for all three buttons on every row. The type branch below hides the
        // buttons that do not apply, and a GONE view takes no taps.
        helper.addOnClickListener(R.id.tv_delete_2);//取消发布
        helper.addOnClickListener(R.id.tv_delete);//删除

        //type:4-已发布 1-审核中 3-审核失败
        if (type == 4) {
            helper.setText(R.id.tv_publish, "已发布");
            // setGone with true makes the label visible.
            helper.setGone(R.id.tv_publish,true);
            helper.getView(R.id.tv_delete_2).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
        } else if (type == 1) {
            // A row under review offers only cancel-publish; the label's visibility is not changed
            // in this branch.
            helper.setText(R.id.tv_publish, "审核中");
            helper.getView(R.id.tv_delete_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_edit).setVisibility(View.GONE);
        } else if (type == 3) {
            helper.setText(R.id.tv_publish, "审核失败");
            helper.setVisible(R.id.tv_publish,true);
            helper.getView(R.id.tv_delete_2).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
        }
        ImageView icon = helper.getView(R.id.iv_icon);
        AppUtils.loadRadiusImage(mContext, icon, item.getImgUrl(), 10);
        // The suffix is appended before NullUtils.handleString sees the value, so the helper
        // always receives a non-null string.
        helper.setText(R.id.tv_duration, NullUtils.handleString(item.getLoanPeriod() + "个月"));
        helper.setText(R.id.tv_title, NullUtils.handleString(item.getProductName()));
        // Dividing by 10000d gives a double, so a limit of 50000 shows "5.0万" and 123456 shows
        // "12.3456万".
        helper.setText(R.id.tv_num, NullUtils.handleString(String.valueOf(item.getLoanLimit() / 10000d)) + "万");
        // For example, a rate of 1.5 shows as "月利率1.5%".
        helper.setText(R.id.tv_type, "月利率" + NullUtils.handleString(String.valueOf(item.getMonthRate())) + "%");
        helper.setText(R.id.tv_time, NullUtils.handleString(item.getUpdateTime()));
    }
}

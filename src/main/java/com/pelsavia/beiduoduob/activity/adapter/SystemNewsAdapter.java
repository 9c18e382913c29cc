/*
 * Binds system notifications, showing the title, time, content and an unread dot that is visible
 * only when isRead equals "1".
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.SystemMessageBean;

import java.util.List;

/**
 * 系统通知
 */
public class SystemNewsAdapter extends BaseQuickAdapter<SystemMessageBean.ListBean, BaseViewHolder> {

    public SystemNewsAdapter(int layoutResId, @Nullable List<SystemMessageBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Marks a row read by setting isRead to "2" and re-binding it, which hides the dot. The
     * position must be a valid index into mData.
     */
    public void setItemIsRead(int position){
        mData.get(position).setIsRead("2");
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_system_content, item.getNotifyContext())
                .setVisible(R.id.iv_dot, "1".equals(item.getIsRead()));
    }
}

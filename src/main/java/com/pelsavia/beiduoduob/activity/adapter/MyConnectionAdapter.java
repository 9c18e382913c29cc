/*
 * Binds connection rows, showing a nickname, a masked user name and an update time.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.MyConnectionBean;

import java.util.List;

public class MyConnectionAdapter extends BaseQuickAdapter<MyConnectionBean.PageInfoBean.ListBean, BaseViewHolder> {

    public MyConnectionAdapter(int layoutResId, @Nullable List<MyConnectionBean.PageInfoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConnectionBean.PageInfoBean.ListBean item) {
        // replaceAll is called on getUserName, so that value must not be null. The regex turns
        // eleven consecutive digits such as "13912345678" into "139****5678" and leaves shorter
        // strings as they are.
        helper.setText(R.id.txt_name, item.getNickName())
                .setText(R.id.txt_mobile, item.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"))
                .setText(R.id.txt_time, item.getUpdateTime());
    }

}

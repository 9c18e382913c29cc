/*
 * Binds the settings rows, each a plain label. The fourth row (adapter position 3) also shows the
 * local version name and, when the stored new-version flag is true, an update tip.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.AppManagerUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.List;

public class SetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SetAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The special row is chosen by adapter position, not by its label text.
        int position = helper.getAdapterPosition();

        helper.setText(R.id.txt_type, item);
        // 第四项显示版本号和更新提示
        if (position == 3) {
            // 是否有新版本
            if (SPUtils.getBoolean(UserConstant.hasNewVersion)) {
                // Shown only when the SPUtils value for UserConstant.hasNewVersion is true; when
                // it is false, this branch leaves the tip's visibility as it was.
                helper.setVisible(R.id.iv_update_tip, true);
            }
            helper.setVisible(R.id.txt_version_code, true);
            helper.setText(R.id.txt_version_code, AppManagerUtil.getInstance().getLocalVersionName());

        } else {
            // Other rows hide both views explicitly, because a holder recycled from row 3 would
            // still show them.
            helper.setVisible(R.id.iv_update_tip, false);
            helper.setVisible(R.id.txt_version_code, false);
        }
    }
}

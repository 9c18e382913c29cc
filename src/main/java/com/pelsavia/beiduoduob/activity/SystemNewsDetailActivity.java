/*
 * Shows the full text of one system message, taken from the "dataBean" extra that
 * SystemNewActivity puts on the intent.
 */
package com.pelsavia.beiduoduob.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.bean.SystemMessageBean;

public class SystemNewsDetailActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    TextView tvContent;

    private SystemMessageBean.ListBean listBean;

    @Override
    protected int layoutRes() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData() {
        try {
            setToolBarTitle("消息详情");
            listBean = (SystemMessageBean.ListBean) getIntent().getSerializableExtra("dataBean");
            // If the extra is missing, the cast yields null and this call throws; the catch only
            // logs it, leaving the text unset.
            tvContent.setText(listBean.getNotifyContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Static screen that shows the activity_recharge_explain layout titled "充值说明" and loads no data.
 */
package com.pelsavia.beiduoduob.activity;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;

public class RechargeExplainActivity extends BaseActivity {

    @Override
    protected int layoutRes() {
        return R.layout.activity_recharge_explain;
    }

    @Override
    public void initData() {
        setToolBarTitle("充值说明");
    }
}

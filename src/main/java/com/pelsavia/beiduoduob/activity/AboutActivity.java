/*
 * Supplies the about screen's layout to the base activity and sets its toolbar title once initData
 * runs, with no network or input handling.
 */
package com.pelsavia.beiduoduob.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView img_logo;

    @Override
    protected int layoutRes() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        setToolBarTitle("关于");
    }

}

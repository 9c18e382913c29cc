/*
 * Shows a debugging configuration page with two parts. One is an edit field prefilled with a
 * service base address; the other is a grid of service entries taken from the app_service string
 * array through SetServiceadapter.
 */
package com.pelsavia.beiduoduob.activity;

import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.SetServiceadapter;
import com.pelsavia.beiduoduob.base.BaseActivity;

/**
 * 用来接口调试配置
 */
public class SetAppInfoActivity extends BaseActivity {

    @BindView(R.id.edt_service)
    EditText edt_service;
    @BindView(R.id.gv_service) GridView gv_service;

    @Override
    protected int layoutRes() {
        return R.layout.activity_set_app_info;
    }

    @Override
    public void initData() {
        setToolBarTitle(getString(R.string.tip_app_data_set));
        // Any "loan/app/" segment is stripped from the address before it is shown.
        edt_service.setText("https://service.example/".replace("loan/app/", ""));
        setServiceData();
    }

    private void setServiceData() {
        SetServiceadapter adapter = new SetServiceadapter(this, getResources().getStringArray(R.array.app_service));
        gv_service.setAdapter(adapter);
    }
}

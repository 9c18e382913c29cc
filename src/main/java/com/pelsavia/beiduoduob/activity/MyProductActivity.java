/*
 * Lists the user's products in three tabs and guards the add button behind identity and work
 * checks. initData builds MyProductFragments with arguments 4, 1 and 3 and pairs them, in that
 * order, with the titles in the customer_publish string array. A tap on the add icon reads both
 * statuses fresh from preferences and sends the user to real-name verification, work verification,
 * the loan editor in add mode, or a waiting message.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.IndexPageAdapter;
import com.pelsavia.beiduoduob.activity.fragment.MyProductFragment;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.view.new_tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyProductActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    List<Fragment> fragments = new ArrayList<>();
    private IndexPageAdapter mIndexPageAdapter;

    //1.新增；2.编辑
    public static final String BEHAVIOR = "behavior";
    /**
     * Values for the BEHAVIOR extra; only IS_ADD is sent from this screen.
     */
    public static final int IS_ADD = 1;
    public static final int IS_EDIT = 2;

    private int realNameAuthentication; //是否实名认证 0未认证
    private int workAuthentication; //工作认证状态 ( 0、3:需认证、1:审核中、2:可新增）
    private int userType = 0;

    /**
     * 设置内容布局的资源id
     */
    @Override
    protected int layoutRes() {
        return R.layout.activity_publish;
    }

    /**
     * 处理业务逻辑
     */
    @Override
    public void initData() {
        setToolBarTitle("我的产品");
        realNameAuthentication = getIntent().getIntExtra("realNameAuthentication", 0);
        // Both values default to 0 when the extra is missing; onViewClicked replaces them from
        // preferences before using them.
        workAuthentication = getIntent().getIntExtra("workAuthentication", 0);
        tabLayout.setTextSelectSize(16);
        tabLayout.setTextUnSelectSize(16);
        // The customer_publish array must list its titles in the same order as these fragments.
        fragments.add(MyProductFragment.newInstance(4));
        fragments.add(MyProductFragment.newInstance(1));
        fragments.add(MyProductFragment.newInstance(3));
        String[] titleList = getResources().getStringArray(R.array.customer_publish);
        mIndexPageAdapter = new IndexPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titleList));
        viewPager.setAdapter(mIndexPageAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * 点击添加
     */
    @OnClick({R.id.iv_add})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.iv_add:
                //添加
                realNameAuthentication = SPUtils.getInt(UserConstant.isAuth);
                // Checks run in order: real-name 0 goes to SetIDActivity; then work 0 or 3 goes to
                // WorkAuthenticationActivity; then real-name 1 with work 2 opens the editor; then
                // work 1 shows a toast. For example, real-name 1 with work 1 passes the first two
                // tests, fails the third and gets the toast.
                workAuthentication = SPUtils.getInt(UserConstant.workAttestation);
                //1.判断个人信息
                if (realNameAuthentication == 0) {
                    //未实名认证，跳转【实名认证】页面
                    startActivity(new Intent(this, SetIDActivity.class));
                } else if (workAuthentication == 3 || workAuthentication == 0) {
                    //需工作认证，跳转【工作认证】页面
                    startActivity(new Intent(this, WorkAuthenticationActivity.class));
                } else if (realNameAuthentication == 1 && workAuthentication == 2) {
                    //跳转编辑页面新增
                    Intent intent = new Intent(this, EditLoanActivity.class);
                    // Marks the editor launch as a new entry, not an edit.
                    intent.putExtra(BEHAVIOR, IS_ADD);
                    startActivity(intent);
                } else if (workAuthentication == 1) {
                    ToastUtil.show("工作认证审核中，请审核通过后再进行操作！");
                }
                break;
            default:break;
        }

    }
}

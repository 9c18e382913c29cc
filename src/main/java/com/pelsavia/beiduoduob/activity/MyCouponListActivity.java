/*
 * Shows the user's coupons in three swipeable tabs (usable, used and expired), each a
 * CouponFragment built with the argument 1, 2 or 3.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.IndexPageAdapter;
import com.pelsavia.beiduoduob.activity.fragment.CouponFragment;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.view.new_tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout slidingTabLayout;

    List<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    private IndexPageAdapter mIndexPageAdapter;
    /**
     * 设置内容布局的资源id
     */
    @Override
    protected int layoutRes() {
        return R.layout.activity_my_coupon_list;
    }
    /**
     * 处理业务逻辑
     */
    @Override
    public void initData() {
        setToolBarTitle("我的优惠券");
        slidingTabLayout.setTextSelectSize(16);
        slidingTabLayout.setTextUnSelectSize(16);
        // Fragment i pairs with title i in the adapter, so these two lists must keep the same
        // length and order.
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));
        titleList.add("可使用");
        titleList.add("已使用");
        titleList.add("已过期");
        mIndexPageAdapter=new IndexPageAdapter(getSupportFragmentManager(),fragments,titleList);
        viewPager.setAdapter(mIndexPageAdapter);
        // The tab strip is attached after the pager has its adapter.
        slidingTabLayout.setViewPager(viewPager);
        // Keeps one page on each side of the current one alive; with three tabs, the middle tab
        // keeps both others.
        viewPager.setOffscreenPageLimit(1);
    }

}

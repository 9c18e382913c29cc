/*
 * Hosts two OrderChildOldFragment tabs, of type 0 and type 1, in a ViewPager with a TabLayout.
 * initData builds both children and wraps them with their titles in an IndexPageAdapter on the
 * child fragment manager. It then links the tab strip to the pager.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.IndexPageAdapter;
import com.pelsavia.beiduoduob.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单管理
 */
public class OrderFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private IndexPageAdapter mIndexPageAdapter;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int layoutRes() {
        return R.layout.fragment_order;
    }


    @Override
    public void initData() {
        fragments.add(OrderChildOldFragment.newInstance(0));
        fragments.add(OrderChildOldFragment.newInstance(1));
        String[] titles = new String[]{"跟进中", "已完结"};
        mIndexPageAdapter = new IndexPageAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(mIndexPageAdapter);
        // With two pages and a limit of 1, both children stay alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
    }

}

/*
 * Shows two OrderChildFragment tabs in a ViewPager with a SlidingTabLayout and passes each the
 * page type from the arguments. initData picks the tab titles by that type and creates the
 * children for tab 0 and tab 1. It then links the tab strip to the pager through an
 * IndexPageAdapter.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.IndexPageAdapter;
import com.pelsavia.beiduoduob.base.BaseFragment;
import com.pelsavia.beiduoduob.view.new_tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单管理
 */
public class OrderOneFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private IndexPageAdapter mIndexPageAdapter;
    private int pageType;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int layoutRes() {
        return R.layout.fragment_one_order;
    }

    /**
     * 创建实例
     *
     * @param type 页面类型
     */
    public static OrderOneFragment newInstance(int type) {
        OrderOneFragment fragment = new OrderOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        pageType = getArguments().getInt("type");
        // Selected and unselected tabs use the same text size of 13.
        tabLayout.setTextSelectSize(13);
        tabLayout.setTextUnSelectSize(13);
        String[] titles = null;
        // Type 0 takes its titles from the order_status array resource; any other type uses two
        // fixed titles.
        if (pageType == 0) {
            titles = getResources().getStringArray(R.array.order_status);
        } else {
            titles = new String[]{"待处理", "已完结"};
        }
        // The first argument is the tab index and the second the page type read above.
        fragments.add(OrderChildFragment.newInstance(0, pageType));
        fragments.add(OrderChildFragment.newInstance(1, pageType));
        mIndexPageAdapter = new IndexPageAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(mIndexPageAdapter);
        // With two pages and a limit of 1, neither child is destroyed when the other is shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
    }

}

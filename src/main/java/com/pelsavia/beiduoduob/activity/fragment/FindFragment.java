/*
 * Fills the pager with two child fragments, the information list and the posters, and builds the
 * tabs from their titles.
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
 * 发现: the information list and the posters, in two tabs.
 */
public class FindFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int layoutRes() {
        return R.layout.fragment_find;
    }

    /**
     * The adapter pairs the titles with the fragments by position.
     */
    @Override
    public void initData() {
        fragments.add(NewInformationFragment.newInstance());
        fragments.add(PosterFragment.newInstance());
        String[] titles = new String[]{"资讯", "海报"};
        // The pages are nested inside this fragment, so they are managed by the child fragment
        // manager.
        viewPager.setAdapter(new IndexPageAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles)));
        // With only two pages, a limit of 1 keeps the page that is not showing alive.
        viewPager.setOffscreenPageLimit(1);
        // Takes the tabs from the adapter's page titles, so it has to run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

}

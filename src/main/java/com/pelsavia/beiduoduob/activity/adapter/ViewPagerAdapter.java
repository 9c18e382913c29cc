package com.pelsavia.beiduoduob.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the product detail tabs: the same pairing of fragments and titles as IndexPageAdapter.
 */
public class ViewPagerAdapter extends IndexPageAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}

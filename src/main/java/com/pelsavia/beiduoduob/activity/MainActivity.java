/*
 * Hosts four tab fragments in one FrameLayout, switched by a BottomBar. Setup makes sure a device
 * id exists, starts an area lookup and takes the fragment manager. It then recovers any fragments
 * the manager restored after recreation, and only after that loads the tab items and listens for
 * selections. Each selection runs one transaction that adds the chosen fragment on first use, or
 * else shows it, and hides whichever of the other three exist. Back closes the activity only when
 * pressed twice within two seconds.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.fragment.FindFragment;
import com.pelsavia.beiduoduob.activity.fragment.ManageRubberyFragment;
import com.pelsavia.beiduoduob.activity.fragment.OrderFragment;
import com.pelsavia.beiduoduob.activity.fragment.SalesmanMeFragment;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;

public class MainActivity extends BaseActivity {


    @BindView(R.id.fragment_view)
    FrameLayout fragmentView;
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    private FragmentManager fragmentManager;
    /**
     * Each fragment field stays null until its tab is first chosen or the fragment is restored;
     * salesmanTab relies on null to choose between add and show.
     */
    private SalesmanMeFragment salesmanMeFragment;
    private FindFragment findFragment;
    private ManageRubberyFragment rubberyFragment;
    private OrderFragment orderFragment;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press only
     * toasts.
     */
    private long firstTime;

    @Override
    protected int layoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        if (Stringutil.isBlank(SPUtils.getString(UserConstant.deviceId))) {
            PhoneInfoUtil.getDeviceId(this);
        }
        PhoneInfoUtil.fromLocalGetArea(this);// 获取位置
        // Must be set before the tab listener is registered, because salesmanTab uses it for every
        // transaction.
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager holds the restored tab fragments: reuse them, not copies.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof OrderFragment) orderFragment = (OrderFragment) fragment;
            if (fragment instanceof ManageRubberyFragment) rubberyFragment = (ManageRubberyFragment) fragment;
            if (fragment instanceof FindFragment) findFragment = (FindFragment) fragment;
            if (fragment instanceof SalesmanMeFragment) salesmanMeFragment = (SalesmanMeFragment) fragment;
        }
        // Tab ids come from this XML resource; any id not matched by the four cases commits an
        // empty transaction.
        bottomBar.setItems(R.xml.bottom_bar_tabs_salesman);
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                salesmanTab(tabId);
            }
        });
    }

    private void salesmanTab(int tabId) {
        try {
            // One transaction per selection, so the add or show and the hides take effect
            // together.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switch (tabId) {
                case R.id.tab_customer:
                    if (orderFragment == null) {
                        // The first selection creates and adds the fragment, and later ones only
                        // show it, keeping its state; the other three cases follow the same
                        // pattern.
                        orderFragment = new OrderFragment();
                        transaction.add(R.id.fragment_view, orderFragment);
                    } else {
                        transaction.show(orderFragment);
                    }
                    if (rubberyFragment != null) {
                        transaction.hide(rubberyFragment);
                    }
                    if (findFragment != null) {
                        transaction.hide(findFragment);
                    }
                    if (salesmanMeFragment != null) {
                        transaction.hide(salesmanMeFragment);
                    }
                    break;
                case R.id.tab_home:
                    if (rubberyFragment == null) {
                        rubberyFragment = new ManageRubberyFragment();
                        transaction.add(R.id.fragment_view, rubberyFragment);
                    } else {
                        transaction.show(rubberyFragment);
                    }
                    if (orderFragment != null) {
                        transaction.hide(orderFragment);
                    }
                    if (findFragment != null) {
                        transaction.hide(findFragment);
                    }
                    if (salesmanMeFragment != null) {
                        transaction.hide(salesmanMeFragment);
                    }
                    break;
                case R.id.tab_information:
                    if (findFragment == null) {
                        findFragment = new FindFragment();
                        transaction.add(R.id.fragment_view, findFragment);
                    } else {
                        transaction.show(findFragment);
                    }
                    if (rubberyFragment != null) {
                        transaction.hide(rubberyFragment);
                    }
                    if (orderFragment != null) {
                        transaction.hide(orderFragment);
                    }
                    if (salesmanMeFragment != null) {
                        transaction.hide(salesmanMeFragment);
                    }
                    break;
                case R.id.tab_me:
                    if (salesmanMeFragment == null) {
                        salesmanMeFragment = new SalesmanMeFragment();
                        transaction.add(R.id.fragment_view, salesmanMeFragment);
                    } else {
                        transaction.show(salesmanMeFragment);
                    }
                    if (rubberyFragment != null) {
                        transaction.hide(rubberyFragment);
                    }
                    if (orderFragment != null) {
                        transaction.hide(orderFragment);
                    }
                    if (findFragment != null) {
                        transaction.hide(findFragment);
                    }
                    break;
            }
            // commitAllowingStateLoss lets the change go through even after the activity's state
            // has been saved, though such a change may be lost when state is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Presses must be at most 2000 ms apart: a press at 10000 toasts and records 10000; one at
        // 11500 gives 1500 and finishes, while one at 12500 gives 2500 and toasts again.
        if (secondTime - firstTime > 2000) {
            ToastUtil.show("再按一次退出程序");
            firstTime = secondTime;
        } else {           //完全退出
            finish();
        }
    }
}

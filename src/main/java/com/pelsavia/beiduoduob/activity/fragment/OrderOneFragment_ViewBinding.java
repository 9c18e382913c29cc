/*
 * Binds OrderOneFragment's SlidingTabLayout and ViewPager fields after the base bindings, and
 * clears them on unbind. findRequiredViewAsType fails if a view id is absent or has another type.
 * A second unbind throws because target has been nulled.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseFragment_ViewBinding;
import com.pelsavia.beiduoduob.view.new_tablayout.SlidingTabLayout;

public class OrderOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderOneFragment target;

  @UiThread
  public OrderOneFragment_ViewBinding(OrderOneFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}

/*
 * Looks up a MyCouponListActivity's pager and tab strip in a view tree and assigns them to its
 * fields; unbind nulls them again.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;
import com.pelsavia.beiduoduob.view.new_tablayout.SlidingTabLayout;

public class MyCouponListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCouponListActivity target;

  @UiThread
  public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
    // The window's decor view serves as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponListActivity_ViewBinding(MyCouponListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws with the quoted field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponListActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;

    super.unbind();
  }
}

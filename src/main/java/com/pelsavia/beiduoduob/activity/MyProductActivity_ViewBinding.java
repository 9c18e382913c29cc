/*
 * Looks up MyProductActivity's tab strip and view pager in the given view tree and stores them in
 * the activity's fields. It also attaches a debouncing click listener to the add icon that calls
 * onViewClicked with the clicked view. The one-argument constructor uses the window's decor view
 * as the tree, so the activity's layout must already be set.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;
import com.pelsavia.beiduoduob.view.new_tablayout.SlidingTabLayout;

public class MyProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyProductActivity target;

  /**
   * Held only so unbind can detach the add icon's listener.
   */
  private View view7f090118;

  @UiThread
  public MyProductActivity_ViewBinding(MyProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProductActivity_ViewBinding(final MyProductActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view7f090118 = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f090118.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProductActivity target = this.target;
    // A binding can be cleared once; a second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view7f090118.setOnClickListener(null);
    view7f090118 = null;

    super.unbind();
  }
}

/*
 * Looks up seven of MyProfitActivity's views in the given view tree and stores each in its field.
 * The withdraw button also gets a debouncing listener that calls the no-argument onViewClicked.
 * unbind nulls those fields, removes the listener and then hands over to the base binding.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class MyProfitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyProfitActivity target;

  /**
   * The withdraw button, kept so unbind can detach its click listener.
   */
  private View view7f0901f0;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.currentEarningsV = Utils.findRequiredViewAsType(source, R.id.current_earnings_v, "field 'currentEarningsV'", TextView.class);
    target.allEarnings = Utils.findRequiredViewAsType(source, R.id.all_earnings, "field 'allEarnings'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // One lookup serves both uses: the view is cast into the putForward field and also gets the
    // click listener.
    view7f0901f0 = Utils.findRequiredView(source, R.id.put_forward, "field 'putForward' and method 'onViewClicked'");
    target.putForward = Utils.castView(view7f0901f0, R.id.put_forward, "field 'putForward'", TextView.class);
    view7f0901f0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.nullView = Utils.findRequiredViewAsType(source, R.id.null_view, "field 'nullView'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refrsh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyProfitActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.currentEarningsV = null;
    target.allEarnings = null;
    target.recycler = null;
    target.putForward = null;
    target.nullView = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity.
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;

    super.unbind();
  }
}

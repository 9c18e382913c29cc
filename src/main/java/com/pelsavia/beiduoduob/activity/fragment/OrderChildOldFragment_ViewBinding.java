/*
 * Binds the three views of OrderChildOldFragment's layout to its fields and clears them again. The
 * constructor looks each id up in the inflated view and fails if one is missing or of another
 * type. unbind nulls the fields and drops the target, so a second call throws.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;

public class OrderChildOldFragment_ViewBinding implements Unbinder {
  private OrderChildOldFragment target;

  @UiThread
  public OrderChildOldFragment_ViewBinding(OrderChildOldFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivDataNull = Utils.findRequiredViewAsType(source, R.id.iv_data_null, "field 'ivDataNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChildOldFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivDataNull = null;
  }
}

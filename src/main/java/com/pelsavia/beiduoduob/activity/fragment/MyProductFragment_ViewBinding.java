/*
 * Butter Knife binding for MyProductFragment: the constructor copies the list, the empty-state
 * image and the refresh layout from the source view into the fragment's fields, throwing if any id
 * is missing, and unbind nulls them again so the fragment stops referring to those views.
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

public class MyProductFragment_ViewBinding implements Unbinder {
  private MyProductFragment target;

  @UiThread
  public MyProductFragment_ViewBinding(MyProductFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_data_null = Utils.findRequiredViewAsType(source, R.id.iv_data_null, "field 'iv_data_null'", ImageView.class);
    // The refresh layout is looked up under R.id.refrsh_layout, the id named in the fragment's
    // annotation.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refrsh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProductFragment target = this.target;
    // Only the first unbind takes effect; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_data_null = null;
    target.refreshLayout = null;
  }
}

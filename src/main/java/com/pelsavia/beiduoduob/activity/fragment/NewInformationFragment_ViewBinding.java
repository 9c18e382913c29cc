/*
 * Butter Knife binding for NewInformationFragment: the constructor copies the list, the
 * empty-state image and the refresh layout from the source view into the fragment's fields,
 * throwing if any id is missing, and unbind nulls them again so the fragment stops referring to
 * those views.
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

public class NewInformationFragment_ViewBinding implements Unbinder {
  private NewInformationFragment target;

  @UiThread
  public NewInformationFragment_ViewBinding(NewInformationFragment target, View source) {
    this.target = target;

    // The list field is bound to R.id.lv_information, which holds a RecyclerView despite the
    // list-view style id.
    target.lv_information = Utils.findRequiredViewAsType(source, R.id.lv_information, "field 'lv_information'", RecyclerView.class);
    target.ivDataNull = Utils.findRequiredViewAsType(source, R.id.iv_data_null, "field 'ivDataNull'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInformationFragment target = this.target;
    // Only the first unbind takes effect; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_information = null;
    target.ivDataNull = null;
    target.swipeLayout = null;
  }
}

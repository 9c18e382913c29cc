/*
 * Butter Knife binding that sets MaterialRequestFragment's two text view fields from the source
 * layout, throwing if either id is missing, and nulls them again on unbind.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;

public class MaterialRequestFragment_ViewBinding implements Unbinder {
  private MaterialRequestFragment target;

  @UiThread
  public MaterialRequestFragment_ViewBinding(MaterialRequestFragment target, View source) {
    this.target = target;

    target.tvMust = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMust'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialRequestFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMust = null;
    target.tvOther = null;
  }
}

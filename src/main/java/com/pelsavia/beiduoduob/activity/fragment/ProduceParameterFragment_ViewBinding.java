/*
 * Binds ProduceParameterFragment's six MyTextView fields to views found by id in the given root
 * view, and clears them again on unbind. The constructor must run before the fragment reads these
 * fields. Each field uses the same lookup, so any one id missing from the layout stops the
 * binding.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.view.MyTextView;

public class ProduceParameterFragment_ViewBinding implements Unbinder {
  private ProduceParameterFragment target;

  @UiThread
  public ProduceParameterFragment_ViewBinding(ProduceParameterFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a MyTextView; the quoted text names the field
    // in that error.
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", MyTextView.class);
    target.backType = Utils.findRequiredViewAsType(source, R.id.back_type, "field 'backType'", MyTextView.class);
    target.fyType = Utils.findRequiredViewAsType(source, R.id.fy_type, "field 'fyType'", MyTextView.class);
    target.outTime = Utils.findRequiredViewAsType(source, R.id.out_time, "field 'outTime'", MyTextView.class);
    target.companyCount = Utils.findRequiredViewAsType(source, R.id.company_count, "field 'companyCount'", MyTextView.class);
    target.serviceCount = Utils.findRequiredViewAsType(source, R.id.service_count, "field 'serviceCount'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceParameterFragment target = this.target;
    // target is set to null just below, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps no views, and any later read of these fields gets null.
    target.scope = null;
    target.backType = null;
    target.fyType = null;
    target.outTime = null;
    target.companyCount = null;
    target.serviceCount = null;
  }
}

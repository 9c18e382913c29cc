/*
 * Connects the eight row fields of a BaseInfoView to views found in a source tree, and clears them
 * again on unbind. The one-argument constructor searches the target view itself. BaseInfoView
 * instead binds against its separately inflated child, which goes through the two-argument
 * constructor.
 */
package com.pelsavia.beiduoduob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;

public class BaseInfoView_ViewBinding implements Unbinder {
  private BaseInfoView target;

  @UiThread
  public BaseInfoView_ViewBinding(BaseInfoView target) {
    this(target, target);
  }

  @UiThread
  public BaseInfoView_ViewBinding(BaseInfoView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a MyTextView. The quoted field
    // name appears in that error message, so keep it in step with the field it assigns.
    target.basePlace = Utils.findRequiredViewAsType(source, R.id.base_place, "field 'basePlace'", MyTextView.class);
    target.baseAge = Utils.findRequiredViewAsType(source, R.id.base_age, "field 'baseAge'", MyTextView.class);
    target.baseStatus = Utils.findRequiredViewAsType(source, R.id.base_status, "field 'baseStatus'", MyTextView.class);
    target.baseIncome = Utils.findRequiredViewAsType(source, R.id.base_income, "field 'baseIncome'", MyTextView.class);
    target.baseCensusRegister = Utils.findRequiredViewAsType(source, R.id.base_census_register, "field 'baseCensusRegister'", MyTextView.class);
    target.baseSendIncome = Utils.findRequiredViewAsType(source, R.id.base_send_income, "field 'baseSendIncome'", MyTextView.class);
    target.baseEducation = Utils.findRequiredViewAsType(source, R.id.base_education, "field 'baseEducation'", MyTextView.class);
    target.baseMarriage = Utils.findRequiredViewAsType(source, R.id.base_marriage, "field 'baseMarriage'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoView target = this.target;
    // The target is cleared before the fields, so a second unbind call is detected here and throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basePlace = null;
    target.baseAge = null;
    target.baseStatus = null;
    target.baseIncome = null;
    target.baseCensusRegister = null;
    target.baseSendIncome = null;
    target.baseEducation = null;
    target.baseMarriage = null;
  }
}

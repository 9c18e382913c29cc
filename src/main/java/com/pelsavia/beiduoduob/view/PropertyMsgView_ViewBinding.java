/*
 * Binds a PropertyMsgView's eight row fields to views under a source view and clears them again.
 * The two-argument constructor fills the fields. The kept target reference lets unbind null them
 * exactly once, and a second unbind throws because that reference is cleared first.
 */
package com.pelsavia.beiduoduob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;

/**
 * ButterKnife binding for PropertyMsgView (ButterKnife.bind finds it by name). It finds each row
 * by id under source and casts it to MyTextView.
 */
public class PropertyMsgView_ViewBinding implements Unbinder {
  private PropertyMsgView target;

  @UiThread
  public PropertyMsgView_ViewBinding(PropertyMsgView target) {
    // Searches for the rows under the view itself.
    this(target, target);
  }

  @UiThread
  public PropertyMsgView_ViewBinding(PropertyMsgView target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent under source or the view is not a
    // MyTextView, so no field is left null after construction.
    target.txt_sesame = Utils.findRequiredViewAsType(source, R.id.txt_sesame, "field 'txt_sesame'", MyTextView.class);
    target.txt_weilidai = Utils.findRequiredViewAsType(source, R.id.txt_weilidai, "field 'txt_weilidai'", MyTextView.class);
    target.txt_credit_card = Utils.findRequiredViewAsType(source, R.id.txt_credit_card, "field 'txt_credit_card'", MyTextView.class);
    target.txt_shebao = Utils.findRequiredViewAsType(source, R.id.txt_shebao, "field 'txt_shebao'", MyTextView.class);
    target.txt_ggj = Utils.findRequiredViewAsType(source, R.id.txt_ggj, "field 'txt_ggj'", MyTextView.class);
    target.txt_car = Utils.findRequiredViewAsType(source, R.id.txt_car, "field 'txt_car'", MyTextView.class);
    target.txt_house = Utils.findRequiredViewAsType(source, R.id.txt_house, "field 'txt_house'", MyTextView.class);
    target.txt_baodan = Utils.findRequiredViewAsType(source, R.id.txt_baodan, "field 'txt_baodan'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMsgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes the check above reject a
    // repeated unbind.
    this.target = null;

    target.txt_sesame = null;
    target.txt_weilidai = null;
    target.txt_credit_card = null;
    target.txt_shebao = null;
    target.txt_ggj = null;
    target.txt_car = null;
    target.txt_house = null;
    target.txt_baodan = null;
  }
}

/*
 * Butter Knife binding for RechargeActivity: the constructor looks up each required view under
 * source and stores it in the matching activity field, and unbind nulls those fields before
 * handing off to the base binding.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no root given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id makes the lookup throw, with the quoted field description in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.top_line, "field 'viewLine'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_bei_balance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tv_bei_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewLine = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tv_bei_balance = null;

    // The base binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}

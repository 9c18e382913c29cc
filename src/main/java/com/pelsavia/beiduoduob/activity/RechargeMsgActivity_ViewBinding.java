/*
 * Butter Knife binding for RechargeMsgActivity. The two-argument constructor resolves every
 * required view under source and keeps the three clickable views in fields, so unbind can later
 * detach their listeners. unbind nulls the activity's fields, removes those listeners and then
 * delegates to the base binding.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

/**
 * Binds the five fields and routes clicks on btn_recharge, tv_recharge_agrement and re1 to
 * onViewClicked.
 */
public class RechargeMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private RechargeMsgActivity target;

  /**
   * The three click views are held only so unbind can remove their listeners.
   */
  private View btnRechargeClick;
  private View tvRechargeAgrementClick;
  private View re1Click;

  @UiThread
  public RechargeMsgActivity_ViewBinding(RechargeMsgActivity target) {
    // With no root given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMsgActivity_ViewBinding(final RechargeMsgActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each of the three clickable views in turn.
    View view;
    // A missing id makes the lookup throw, with the quoted field description in the message.
    target.tvRechargeNum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_num, "field 'tvRechargeNum'", TextView.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // If this view is missing, the thrown message names the method 'onViewClicked' instead of a
    // field.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeClick = view;
    // The debouncing listener suppresses a rapid repeat click, on top of the ClickEventUtils check
    // in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_agrement, "method 'onViewClicked'");
    tvRechargeAgrementClick = view;
    // All three clickable views send their clicks to the same onViewClicked, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re1, "method 'onViewClicked'");
    re1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeMsgActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeNum = null;
    target.tvRechargeMoney = null;
    target.checkBox = null;
    target.tvCoupon = null;
    target.tvPayMoney = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    btnRechargeClick.setOnClickListener(null);
    btnRechargeClick = null;
    tvRechargeAgrementClick.setOnClickListener(null);
    tvRechargeAgrementClick = null;
    re1Click.setOnClickListener(null);
    re1Click = null;

    // The base binding is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}

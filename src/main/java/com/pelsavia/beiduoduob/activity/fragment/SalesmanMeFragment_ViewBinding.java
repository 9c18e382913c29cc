/*
 * Connects SalesmanMeFragment to its layout. The constructor runs the base binding, assigns ten
 * required views to the fragment's fields, then gives thirteen clickable views a
 * DebouncingOnClickListener that forwards the clicked View to onClickView. Each clickable view is
 * kept in its own field so unbind can detach its listener later. unbind nulls the fragment's view
 * fields, detaches and drops every listener, then calls the base unbind; a second call throws
 * IllegalStateException.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseFragment_ViewBinding;

/**
 * target stays set from construction until unbind; null afterwards marks the bindings as cleared.
 */
public class SalesmanMeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SalesmanMeFragment target;

  /**
   * Like the twelve click fields below, it is held only so unbind can remove the listener and drop
   * the reference.
   */
  private View myCouponClick;

  private View ivIndetityClick;

  private View myInfoClick;

  private View rlSettingClick;

  private View signInClick;

  private View myProductClick;

  private View customerServicePhoneClick;

  private View myIntegralClick;

  private View myRelationshipClick;

  private View myEarningsClick;

  private View ivRingLayoutClick;

  private View cityPartneClick;

  private View invitationFriendClick;

  /**
   * super(target, source) runs first, so the base class's bindings exist before these.
   * findRequiredViewAsType throws when an id is absent from the layout or has a different view
   * type, so a layout change shows up at bind time.
   */
  @UiThread
  public SalesmanMeFragment_ViewBinding(final SalesmanMeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Single local reused for each click target before it is stored in that target's own field.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.beiDd = Utils.findRequiredViewAsType(source, R.id.bei_dd, "field 'beiDd'", TextView.class);
    target.tvBeiBalance = Utils.findRequiredViewAsType(source, R.id.tv_bei_balance, "field 'tvBeiBalance'", TextView.class);
    target.txt_integral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txt_integral'", TextView.class);
    target.txt_earnings = Utils.findRequiredViewAsType(source, R.id.txt_earnings, "field 'txt_earnings'", TextView.class);
    target.iv_authentication_state = Utils.findRequiredViewAsType(source, R.id.iv_authentication_state, "field 'iv_authentication_state'", ImageView.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The ids bound here match the fragment's @OnClick list. Each doClick passes the clicked View,
    // so the switch in onClickView chooses by its id. ButterKnife's debouncing listener ignores a
    // click that arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.my_coupon, "method 'onClickView'");
    myCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_indetity, "method 'onClickView'");
    ivIndetityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info, "method 'onClickView'");
    myInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClickView'");
    rlSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClickView'");
    signInClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_product, "method 'onClickView'");
    myProductClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_phone, "method 'onClickView'");
    customerServicePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral, "method 'onClickView'");
    myIntegralClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_relationship, "method 'onClickView'");
    myRelationshipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_earnings, "method 'onClickView'");
    myEarningsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ring_layout, "method 'onClickView'");
    ivRingLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_partne, "method 'onClickView'");
    cityPartneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_friend, "method 'onClickView'");
    invitationFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * The target is copied to a local and its field nulled before any cleanup, so a repeated call
   * fails at the check instead of clearing twice.
   */
  @Override
  public void unbind() {
    SalesmanMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields, so the fragment holds no views after teardown; code
    // reading them afterwards sees null.
    target.refreshLayout = null;
    target.ivHead = null;
    target.txtName = null;
    target.beiDd = null;
    target.tvBeiBalance = null;
    target.txt_integral = null;
    target.txt_earnings = null;
    target.iv_authentication_state = null;
    target.iv_dot = null;
    target.scrollView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    myCouponClick.setOnClickListener(null);
    myCouponClick = null;
    ivIndetityClick.setOnClickListener(null);
    ivIndetityClick = null;
    myInfoClick.setOnClickListener(null);
    myInfoClick = null;
    rlSettingClick.setOnClickListener(null);
    rlSettingClick = null;
    signInClick.setOnClickListener(null);
    signInClick = null;
    myProductClick.setOnClickListener(null);
    myProductClick = null;
    customerServicePhoneClick.setOnClickListener(null);
    customerServicePhoneClick = null;
    myIntegralClick.setOnClickListener(null);
    myIntegralClick = null;
    myRelationshipClick.setOnClickListener(null);
    myRelationshipClick = null;
    myEarningsClick.setOnClickListener(null);
    myEarningsClick = null;
    ivRingLayoutClick.setOnClickListener(null);
    ivRingLayoutClick = null;
    cityPartneClick.setOnClickListener(null);
    cityPartneClick = null;
    invitationFriendClick.setOnClickListener(null);
    invitationFriendClick = null;

    // Base cleanup runs last, after this class has cleared its own fields.
    super.unbind();
  }
}

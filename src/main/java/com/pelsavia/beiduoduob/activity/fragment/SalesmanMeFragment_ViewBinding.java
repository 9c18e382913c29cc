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

public class SalesmanMeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SalesmanMeFragment target;

  /**
   * Each clickable view is kept in a field so unbind can detach its listener.
   */
  private View view2131296670;

  private View view2131296580;

  private View view2131296672;

  private View view2131296795;

  private View view2131296840;

  private View view2131296674;

  private View view2131296412;

  private View view2131296673;

  private View view2131296675;

  private View view2131296671;

  private View view2131296595;

  private View view2131296379;

  private View view2131296533;

  @UiThread
  public SalesmanMeFragment_ViewBinding(final SalesmanMeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, so the layout must contain every bound id.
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
    // Registration order does not matter: every listener calls onClickView, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.my_coupon, "method 'onClickView'");
    view2131296670 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a rapid double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_indetity, "method 'onClickView'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info, "method 'onClickView'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClickView'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClickView'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_product, "method 'onClickView'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_phone, "method 'onClickView'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral, "method 'onClickView'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_relationship, "method 'onClickView'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_earnings, "method 'onClickView'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ring_layout, "method 'onClickView'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_partne, "method 'onClickView'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_friend, "method 'onClickView'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesmanMeFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their references to the fragment, so detached views no longer
    // reach it.
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;

    // The base class clears its own bindings after these are released.
    super.unbind();
  }
}

/*
 * Connects RubberyDetailActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each id in the source view, casts the view to the field's type and
 * assigns it to the activity. It then gives the call icon, both grab buttons and the status view a
 * debouncing listener that forwards to onViewClicked. Those four views are kept in fields so
 * unbind can detach their listeners after clearing every activity field. The binding must be made
 * after the layout is in place and unbound only once.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;
import com.pelsavia.beiduoduob.view.BaseInfoView;
import com.pelsavia.beiduoduob.view.MyTextView;
import com.pelsavia.beiduoduob.view.PropertyMsgView;

public class RubberyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private RubberyDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View ivPhoneView;
  private View tvShareRubberyView;
  private View tvSingleRubberyView;
  private View tvStatusView;

  @UiThread
  public RubberyDetailActivity_ViewBinding(RubberyDetailActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubberyDetailActivity_ViewBinding(final RubberyDetailActivity target, View source) {
    // The base binding does its own lookups before the fields below are assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // or its view has another type. A layout that drops one of these ids therefore fails here, at
    // bind time.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.loanType = Utils.findRequiredViewAsType(source, R.id.loan_type, "field 'loanType'", TextView.class);
    target.prizeNum = Utils.findRequiredViewAsType(source, R.id.prize_num, "field 'prizeNum'", TextView.class);
    target.txt0 = Utils.findRequiredViewAsType(source, R.id.txt_0, "field 'txt0'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.timeLimit = Utils.findRequiredViewAsType(source, R.id.time_limit, "field 'timeLimit'", TextView.class);
    target.loanUse = Utils.findRequiredViewAsType(source, R.id.loan_use, "field 'loanUse'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // A clickable view is looked up once into view, so the same instance receives the field, the
    // listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // finished with the one in progress. This comes before ClickEventUtils' own check in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'releaseTime'", TextView.class);
    target.bivBase = Utils.findRequiredViewAsType(source, R.id.biv_base, "field 'bivBase'", BaseInfoView.class);
    target.hivPropertyInfo = Utils.findRequiredViewAsType(source, R.id.hiv_property_info, "field 'hivPropertyInfo'", PropertyMsgView.class);
    target.otherHouseSupport = Utils.findRequiredViewAsType(source, R.id.other_house_support, "field 'otherHouseSupport'", MyTextView.class);
    target.otherCardLimit = Utils.findRequiredViewAsType(source, R.id.other_card_limit, "field 'otherCardLimit'", MyTextView.class);
    target.otherDebt = Utils.findRequiredViewAsType(source, R.id.other_debt, "field 'otherDebt'", MyTextView.class);
    target.otherSecure = Utils.findRequiredViewAsType(source, R.id.other_secure, "field 'otherSecure'", MyTextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_rubbery, "field 'tvShareRubbery' and method 'onViewClicked'");
    target.tvShareRubbery = Utils.castView(view, R.id.tv_share_rubbery, "field 'tvShareRubbery'", TextView.class);
    tvShareRubberyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_rubbery, "field 'tvSingleRubbery' and method 'onViewClicked'");
    target.tvSingleRubbery = Utils.castView(view, R.id.tv_single_rubbery, "field 'tvSingleRubbery'", TextView.class);
    tvSingleRubberyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RubberyDetailActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so any view access from the activity after
    // unbind finds null.
    target.ivBaseBack = null;
    target.topLine = null;
    target.name = null;
    target.loanType = null;
    target.prizeNum = null;
    target.txt0 = null;
    target.txt1 = null;
    target.timeLimit = null;
    target.loanUse = null;
    target.txt2 = null;
    target.phone = null;
    target.ivPhone = null;
    target.llTop = null;
    target.releaseTime = null;
    target.bivBase = null;
    target.hivPropertyInfo = null;
    target.otherHouseSupport = null;
    target.otherCardLimit = null;
    target.otherDebt = null;
    target.otherSecure = null;
    target.llOther = null;
    target.tvShareRubbery = null;
    target.tvSingleRubbery = null;
    target.tvStatus = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvShareRubberyView.setOnClickListener(null);
    tvShareRubberyView = null;
    tvSingleRubberyView.setOnClickListener(null);
    tvSingleRubberyView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;

    // The base binding is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}

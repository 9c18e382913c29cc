/*
 * Binds LoanDetailsNewActivity's ten view fields under the given root. Nine are found and cast in
 * one call each. The contact button is found once and then cast, because that same view fills
 * btnContact and also gets the debouncing listener that calls onViewClicked. unbind clears target,
 * all ten fields and that listener before the base binding releases its own fields, and throws
 * IllegalStateException on a second call.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class LoanDetailsNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanDetailsNewActivity target;

  /**
   * Kept so unbind can remove the contact button's listener.
   */
  private View btnContactView;

  @UiThread
  public LoanDetailsNewActivity_ViewBinding(LoanDetailsNewActivity target) {
    // The decor view as root makes lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailsNewActivity_ViewBinding(final LoanDetailsNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required; a missing id or wrong type throws with the quoted field name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvApplySuccess = Utils.findRequiredViewAsType(source, R.id.tv_apply_success, "field 'tvApplySuccess'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.tvLoanTime = Utils.findRequiredViewAsType(source, R.id.tv_loan_time, "field 'tvLoanTime'", TextView.class);
    target.tvApplyRate = Utils.findRequiredViewAsType(source, R.id.tv_apply_rate, "field 'tvApplyRate'", TextView.class);
    View view;
    // The message names both the field and the method, so a failed lookup reports every use of
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    // castView checks that the found view is a Button before it is assigned.
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
    btnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since the contact button is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoanDetailsNewActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivIcon = null;
    target.titleName = null;
    target.tvApplySuccess = null;
    target.rating = null;
    target.tvApplyNum = null;
    target.tvLoanTime = null;
    target.tvApplyRate = null;
    target.btnContact = null;

    // Detaching the listener drops its reference back to the activity.
    btnContactView.setOnClickListener(null);
    btnContactView = null;

    super.unbind();
  }
}

/*
 * The one-argument constructor takes the activity window's decor view as the tree, so it must run
 * after the layout is set. unbind undoes every binding and then hands over to the base class. Both
 * constructors are marked for the UI thread.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

/**
 * Binds the result panels, the amount text and the next button, and routes the button's click to
 * onViewClicked.
 */
public class PayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayResultActivity target;

  /**
   * The next button, kept so unbind can detach its click listener.
   */
  private View view7f09005f;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
    target.llPayFail = Utils.findRequiredViewAsType(source, R.id.ll_pay_fail, "field 'llPayFail'", LinearLayout.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
    // Looked up once; the same view fills btnNext and receives the click listener.
    view7f09005f = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view7f09005f, R.id.btn_next, "field 'btnNext'", Button.class);
    // Debounced, so a repeated tap before the main thread's next pass does not call
    // onViewClicked again.
    view7f09005f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A cleared binding cannot be cleared again; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPaySuccess = null;
    target.llPayFail = null;
    target.tvRechargeMoney = null;
    target.btnNext = null;

    // Detaching the listener drops its reference to the activity before the field is nulled.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;

    super.unbind();
  }
}

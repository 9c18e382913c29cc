/*
 * Connects IntegralActivityNew's annotated fields and click handler to the layout's views. The
 * constructor looks each view up by id under the given root, fills the three display fields, and
 * gives the exchange, rank and rules views a debouncing listener that calls onViewClicked with the
 * tapped view. unbind undoes this in reverse and hands off to the base binding. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class IntegralActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind and serves as the already-cleared marker.
   */
  private IntegralActivityNew target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View tvExchangeView;
  private View tvRankView;
  private View tvRulesView;

  @UiThread
  public IntegralActivityNew_ViewBinding(IntegralActivityNew target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivityNew_ViewBinding(final IntegralActivityNew target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSeniorityNum = Utils.findRequiredViewAsType(source, R.id.tv_seniority_num, "field 'tvSeniorityNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClicked'");
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call trips the check above.
    this.target = null;

    target.tvIntegralNum = null;
    target.ivIcon = null;
    target.tvSeniorityNum = null;

    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;

    // Base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}

/*
 * Binds IntegralRankingActivity's six view fields by id under the given root and routes taps on
 * the back row to the no-argument onViewClicked. unbind nulls the target reference, the six fields
 * and the back row's listener before the base binding releases its own fields. A second unbind
 * throws IllegalStateException.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class IntegralRankingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralRankingActivity target;

  /**
   * The only view that gets a listener, kept so unbind can remove it.
   */
  private View relBackView;

  @UiThread
  public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target) {
    // The decor view as root makes lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankingActivity_ViewBinding(final IntegralRankingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txt_integral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txt_integral'", TextView.class);
    target.txt_integral_ranking_me = Utils.findRequiredViewAsType(source, R.id.txt_integral_ranking_me, "field 'txt_integral_ranking_me'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // Fails with a message naming lv_ranking if the view is missing or is not a RecyclerView.
    target.lv_ranking = Utils.findRequiredViewAsType(source, R.id.lv_ranking, "field 'lv_ranking'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because the target's handler takes no arguments and has just one
        // source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralRankingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_integral = null;
    target.txt_integral_ranking_me = null;
    target.txt_name = null;
    target.iv_logo = null;
    target.lv_ranking = null;
    target.txtTitle = null;

    // Detaching the listener drops its reference to the activity.
    relBackView.setOnClickListener(null);
    relBackView = null;

    super.unbind();
  }
}

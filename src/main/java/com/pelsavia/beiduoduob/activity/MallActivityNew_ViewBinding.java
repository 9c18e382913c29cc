/*
 * Wires the mall screen's views to a MallActivityNew: the constructor finds two RecyclerViews and
 * three clickable views in the given root, and unbind later clears all of them. All three click
 * targets forward to the activity's onViewClicked with the tapped view, so the activity must tell
 * them apart by that view.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class MallActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  private MallActivityNew target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; none of them is
   * assigned to a field of the activity.
   */
  private View tvExchangeClick;

  private View tvScoreDetailClick;

  private View seeMoreClick;

  @UiThread
  public MallActivityNew_ViewBinding(MallActivityNew target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivityNew_ViewBinding(final MallActivityNew target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is missing or
    // the view has another type.
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recyclerHot'", RecyclerView.class);
    target.recyclerCommon = Utils.findRequiredViewAsType(source, R.id.recycler_common, "field 'recyclerCommon'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeClick = view;
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_detail, "method 'onViewClicked'");
    tvScoreDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_more, "method 'onViewClicked'");
    seeMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallActivityNew target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields twice;
    // super.unbind runs last, after this class has released its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHot = null;
    target.recyclerCommon = null;

    tvExchangeClick.setOnClickListener(null);
    tvExchangeClick = null;
    tvScoreDetailClick.setOnClickListener(null);
    tvScoreDetailClick = null;
    seeMoreClick.setOnClickListener(null);
    seeMoreClick = null;

    super.unbind();
  }
}

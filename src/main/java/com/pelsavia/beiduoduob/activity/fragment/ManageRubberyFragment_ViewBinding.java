/*
 * Butter Knife view binding for ManageRubberyFragment. The constructor first lets the base binding
 * run, then looks up each required view in the source layout and stores it on the fragment's
 * package-visible fields. It also sends clicks from three views to the fragment's single
 * onViewClicked handler through debouncing listeners. Those three click sources are kept in this
 * binding's own fields so unbind can detach their listeners. unbind nulls the fragment's view
 * fields, removes the listeners and then calls the base unbind; it works once per instance.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseFragment_ViewBinding;
import com.youth.banner.Banner;

public class ManageRubberyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  private ManageRubberyFragment target;

  /**
   * Kept only so unbind can remove the listener; text_city is both a bound field and a click
   * source, while rl_prize and rl_limit are click sources only.
   */
  private View textCityClick;
  private View rlPrizeClick;
  private View rlLimitClick;

  @UiThread
  public ManageRubberyFragment_ViewBinding(final ManageRubberyFragment target, View source) {
    // The base binding binds the shared base-fragment views before this subclass binds its own.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.null_view, "field 'nullView'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and this description string
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.text_city, "field 'textCity' and method 'onViewClicked'");
    target.textCity = Utils.castView(view, R.id.text_city, "field 'textCity'", TextView.class);
    textCityClick = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.sortAmount = Utils.findRequiredViewAsType(source, R.id.sort_amount, "field 'sortAmount'", TextView.class);
    target.sortLimit = Utils.findRequiredViewAsType(source, R.id.sort_limit, "field 'sortLimit'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.screening = Utils.findRequiredViewAsType(source, R.id.screening, "field 'screening'", LinearLayout.class);
    // rl_prize has no matching field on the fragment; only its click is bound, and onViewClicked
    // receives the clicked view to tell the sources apart.
    view = Utils.findRequiredView(source, R.id.rl_prize, "method 'onViewClicked'");
    rlPrizeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_limit, "method 'onViewClicked'");
    rlLimitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageRubberyFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.nullView = null;
    target.textCity = null;
    target.tabLayout = null;
    target.sortAmount = null;
    target.sortLimit = null;
    target.banner = null;
    target.appBarLayout = null;
    target.screening = null;

    // Removing the listeners stops the views from holding this binding and, through the anonymous
    // classes, the fragment.
    textCityClick.setOnClickListener(null);
    textCityClick = null;
    rlPrizeClick.setOnClickListener(null);
    rlPrizeClick = null;
    rlLimitClick.setOnClickListener(null);
    rlLimitClick = null;

    // The base unbind runs last, after this subclass has released its own fields and listeners.
    super.unbind();
  }
}

/*
 * Binds PosterFragment's three view fields to views found by id in the given root view, and clears
 * them on unbind. The constructor must run before the fragment uses these fields. unbind may be
 * called only once: it sets target to null, so a second call throws IllegalStateException.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;

public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  @UiThread
  public PosterFragment_ViewBinding(PosterFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvPoster = Utils.findRequiredViewAsType(source, R.id.rv_poster, "field 'rvPoster'", RecyclerView.class);
    target.ivDataNull = Utils.findRequiredViewAsType(source, R.id.iv_data_null, "field 'ivDataNull'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPoster = null;
    target.ivDataNull = null;
    target.swipeLayout = null;
  }
}

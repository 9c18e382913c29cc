/*
 * Fills a MallForMoreActivity's grid, empty-state image and refresh layout fields from the given
 * view tree, and clears them on unbind.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class MallForMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MallForMoreActivity target;

  @UiThread
  public MallForMoreActivity_ViewBinding(MallForMoreActivity target) {
    // The decor view is the search root, so this needs the activity's content view in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallForMoreActivity_ViewBinding(MallForMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class throws here, naming the field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivDataNull = Utils.findRequiredViewAsType(source, R.id.iv_data_null, "field 'ivDataNull'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallForMoreActivity target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ivDataNull = null;
    target.swipeLayout = null;

    super.unbind();
  }
}

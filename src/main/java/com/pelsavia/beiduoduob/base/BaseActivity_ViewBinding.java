/*
 * Assigns the title bar views to BaseActivity's fields and routes the back button's clicks to the
 * activity's onClick. unbind clears those fields and detaches the click listener.
 */
package com.pelsavia.beiduoduob.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;

/**
 * Binds BaseActivity's title bar; every screen's binding calls this first and unbinds it last.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View backClick;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredView(source, R.id.base_title_bar, "field 'titleBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'tvRight'", TextView.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    backClick = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onClick'");
    // ButterKnife's listener passes back-button clicks to target.onClick, where BaseActivity
    // finishes the screen.
    backClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.topLine = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    backClick.setOnClickListener(null);
    backClick = null;
  }
}

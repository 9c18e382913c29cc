/*
 * Connects SetActivity's two annotated fields to their views. The constructor lets the base class
 * bind first, then looks up the list and the logout button under a root view. Unbind clears both
 * fields, then the base, and refuses a second call.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv_set = Utils.findRequiredViewAsType(source, R.id.lv_set, "field 'lv_set'", RecyclerView.class);
    target.btn_exit_login = Utils.findRequiredViewAsType(source, R.id.btn_exit_login, "field 'btn_exit_login'", Button.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_set = null;
    target.btn_exit_login = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}

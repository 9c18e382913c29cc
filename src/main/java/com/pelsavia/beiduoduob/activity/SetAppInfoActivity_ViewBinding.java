/*
 * Binds SetAppInfoActivity's edit field and grid view to their views after the base binding. On
 * unbind it clears both fields and then the base, throwing if the binding was already cleared.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class SetAppInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetAppInfoActivity target;

  @UiThread
  public SetAppInfoActivity_ViewBinding(SetAppInfoActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAppInfoActivity_ViewBinding(SetAppInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view missing from the layout, or of another type, makes this lookup throw instead of
    // leaving the field null.
    target.edt_service = Utils.findRequiredViewAsType(source, R.id.edt_service, "field 'edt_service'", EditText.class);
    target.gv_service = Utils.findRequiredViewAsType(source, R.id.gv_service, "field 'gv_service'", GridView.class);
  }

  @Override
  public void unbind() {
    SetAppInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_service = null;
    target.gv_service = null;

    super.unbind();
  }
}

/*
 * ButterKnife binding for SetServiceadapter's holder. The constructor finds txt_service in the row
 * view and stores it on the holder, and unbind clears that field and the stored target.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;

public class SetServiceadapter$SetServiceHolder_ViewBinding implements Unbinder {
  private SetServiceadapter.SetServiceHolder target;

  @UiThread
  public SetServiceadapter$SetServiceHolder_ViewBinding(SetServiceadapter.SetServiceHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no txt_service view or it is not a TextView; the message names the
    // field.
    target.txt_service = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txt_service'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetServiceadapter.SetServiceHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_service = null;
  }
}

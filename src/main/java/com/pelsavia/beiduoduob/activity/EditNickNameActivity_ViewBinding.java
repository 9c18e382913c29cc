/*
 * Binds the nickname screen. It finds the ClearEditText into editName and routes btn_next's
 * debounced clicks to onClickView. unbind undoes both, throws if called twice, and then runs the
 * base unbind.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;
import com.pelsavia.beiduoduob.view.ClearEditText;

public class EditNickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditNickNameActivity target;

  /**
   * Kept only so unbind can detach the listener; the button has no field in the activity.
   */
  private View btnNextView;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
    btnNextView = view;
    // The activity's onClickView also runs its own fast-double-click check, so taps are filtered
    // at both levels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}

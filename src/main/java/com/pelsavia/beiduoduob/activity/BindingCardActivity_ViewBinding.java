/*
 * Binds the bank-card screen's six views into the activity's fields and sends clicks on the next
 * button through a debouncing listener to onViewClick. The button's view is kept in btnNextView,
 * so unbind can detach its listener after nulling every field and before releasing the base
 * binding.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class BindingCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindingCardActivity target;

  private View btnNextView;

  @UiThread
  public BindingCardActivity_ViewBinding(BindingCardActivity target) {
    // Uses the window's decor view as the root, so every required id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingCardActivity_ViewBinding(final BindingCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.edt_bank_card = Utils.findRequiredViewAsType(source, R.id.edt_bank_card, "field 'edt_bank_card'", EditText.class);
    target.edt_bank_address = Utils.findRequiredViewAsType(source, R.id.edt_bank_address, "field 'edt_bank_address'", EditText.class);
    View view;
    // The button is looked up once and reused for both the field cast and the listener, so the
    // bound field and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'txtIdCard'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'ed_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    BindingCardActivity target = this.target;
    // Throws on a second call, because target is cleared straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.edt_bank_card = null;
    target.edt_bank_address = null;
    target.btn_next = null;
    target.txtIdCard = null;
    target.ed_phone = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}

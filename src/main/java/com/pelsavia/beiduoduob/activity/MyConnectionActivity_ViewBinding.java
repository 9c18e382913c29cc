/*
 * Binds MyConnectionActivity's list, the two count labels and the empty-state image from a view
 * tree, and clears those fields on unbind. The list comes from the id lv_conneciton, spelled that
 * way in the layout ids, while the field is lv_connection.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class MyConnectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyConnectionActivity target;

  @UiThread
  public MyConnectionActivity_ViewBinding(MyConnectionActivity target) {
    // Using the decor view requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConnectionActivity_ViewBinding(MyConnectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or belongs to another view
    // type.
    target.lv_connection = Utils.findRequiredViewAsType(source, R.id.lv_conneciton, "field 'lv_connection'", RecyclerView.class);
    target.txt_register_num = Utils.findRequiredViewAsType(source, R.id.txt_register_num, "field 'txt_register_num'", TextView.class);
    target.txt_real_name_num = Utils.findRequiredViewAsType(source, R.id.txt_real_name_num, "field 'txt_real_name_num'", TextView.class);
    target.iv_data_null = Utils.findRequiredViewAsType(source, R.id.iv_data_null, "field 'iv_data_null'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyConnectionActivity target = this.target;
    // target is nulled before the fields, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_connection = null;
    target.txt_register_num = null;
    target.txt_real_name_num = null;
    target.iv_data_null = null;

    super.unbind();
  }
}

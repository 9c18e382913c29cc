/*
 * Binds the seven views of the goods detail screen into a MallDetailActivityNew's fields and nulls
 * them again on unbind. No listeners are set, so unbind only has to clear fields.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class MallDetailActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  private MallDetailActivityNew target;

  @UiThread
  public MallDetailActivityNew_ViewBinding(MallDetailActivityNew target) {
    // Looks views up from the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallDetailActivityNew_ViewBinding(MallDetailActivityNew target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", TextView.class);
    target.tvMyPoint = Utils.findRequiredViewAsType(source, R.id.tv_my_point, "field 'tvMyPoint'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MallDetailActivityNew target = this.target;
    // target doubles as the bound flag; it is cleared before the fields so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.price = null;
    target.point = null;
    target.save = null;
    target.exchange = null;
    target.tvMyPoint = null;
    target.name = null;

    super.unbind();
  }
}

/*
 * Fills the activity's view fields with views looked up by id under a root view and connects four
 * of them to onViewClicked; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the root, and every lookup is required, so a missing or wrongly typed view makes
 * binding fail. The base class binds its own fields first and unbinds them last.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;
import com.pelsavia.beiduoduob.view.BaseInfoView;
import com.pelsavia.beiduoduob.view.MyTextView;
import com.pelsavia.beiduoduob.view.PropertyMsgView;

public class CreditCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; null means the bindings were already cleared.
   */
  private CreditCardActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are set to null.
   */
  private View ivPhoneClick;

  private View tvShareRubberyClick;

  private View tvSingleRubberyClick;

  private View tvStatusClick;

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target) {
    // Uses the whole window as the root, so any view id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardActivity_ViewBinding(final CreditCardActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type, and the message names the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.upDoorTime = Utils.findRequiredViewAsType(source, R.id.up_door_time, "field 'upDoorTime'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    View view;
    // Each clickable view is found once, cast into its field, stored for unbind, and given a
    // debouncing listener that forwards to onViewClicked; the activity tells the four apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.bivBase = Utils.findRequiredViewAsType(source, R.id.biv_base, "field 'bivBase'", BaseInfoView.class);
    target.hivPropertyInfo = Utils.findRequiredViewAsType(source, R.id.hiv_property_info, "field 'hivPropertyInfo'", PropertyMsgView.class);
    target.otherHouseSupport = Utils.findRequiredViewAsType(source, R.id.other_house_support, "field 'otherHouseSupport'", MyTextView.class);
    target.otherCardLimit = Utils.findRequiredViewAsType(source, R.id.other_card_limit, "field 'otherCardLimit'", MyTextView.class);
    target.otherDebt = Utils.findRequiredViewAsType(source, R.id.other_debt, "field 'otherDebt'", MyTextView.class);
    target.otherSecure = Utils.findRequiredViewAsType(source, R.id.other_secure, "field 'otherSecure'", MyTextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // Same pattern for the shared grab button, which onViewClicked maps to toRubbery(1).
    view = Utils.findRequiredView(source, R.id.tv_share_rubbery, "field 'tvShareRubbery' and method 'onViewClicked'");
    target.tvShareRubbery = Utils.castView(view, R.id.tv_share_rubbery, "field 'tvShareRubbery'", TextView.class);
    tvShareRubberyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exclusive grab button, which onViewClicked maps to toRubbery(2).
    view = Utils.findRequiredView(source, R.id.tv_single_rubbery, "field 'tvSingleRubbery' and method 'onViewClicked'");
    target.tvSingleRubbery = Utils.castView(view, R.id.tv_single_rubbery, "field 'tvSingleRubbery'", TextView.class);
    tvSingleRubberyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status button, which dials only after the order is paid.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditCardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding views after unbind.
    target.name = null;
    target.upDoorTime = null;
    target.address = null;
    target.images = null;
    target.phone = null;
    target.ivPhone = null;
    target.llTop = null;
    target.bivBase = null;
    target.hivPropertyInfo = null;
    target.otherHouseSupport = null;
    target.otherCardLimit = null;
    target.otherDebt = null;
    target.otherSecure = null;
    target.llOther = null;
    target.tvShareRubbery = null;
    target.tvSingleRubbery = null;
    target.tvStatus = null;

    // Removing the listeners stops taps from calling into the activity after unbind.
    ivPhoneClick.setOnClickListener(null);
    ivPhoneClick = null;
    tvShareRubberyClick.setOnClickListener(null);
    tvShareRubberyClick = null;
    tvSingleRubberyClick.setOnClickListener(null);
    tvSingleRubberyClick = null;
    tvStatusClick.setOnClickListener(null);
    tvStatusClick = null;

    super.unbind();
  }
}

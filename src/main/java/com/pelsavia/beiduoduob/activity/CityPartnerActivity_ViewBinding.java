/*
 * Binds the city-partner form's five views into the activity and attaches debouncing click
 * listeners to the city field and the submit button. Both listeners forward to onViewClick, which
 * tells them apart by id. The two clickable views are kept so unbind can detach their listeners
 * after nulling the fields and before releasing the base binding.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class CityPartnerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityPartnerActivity target;

  private View cityView;

  private View submitView;

  @UiThread
  public CityPartnerActivity_ViewBinding(CityPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPartnerActivity_ViewBinding(final CityPartnerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nameP = Utils.findRequiredViewAsType(source, R.id.nam_p, "field 'nameP'", EditText.class);
    target.phoneP = Utils.findRequiredViewAsType(source, R.id.phone_p, "field 'phoneP'", EditText.class);
    View view;
    // The lookup description names both the field and the click method, so an error for a missing
    // city view mentions both.
    view = Utils.findRequiredView(source, R.id.city_p, "field 'cityP' and method 'onViewClick'");
    target.cityP = Utils.castView(view, R.id.city_p, "field 'cityP'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emailP = Utils.findRequiredViewAsType(source, R.id.email_p, "field 'emailP'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Setting a click listener makes the view clickable, so the activity's setClickable(false)
    // calls only stick because they run after this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityPartnerActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameP = null;
    target.phoneP = null;
    target.cityP = null;
    target.emailP = null;
    target.submit = null;

    cityView.setOnClickListener(null);
    cityView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}

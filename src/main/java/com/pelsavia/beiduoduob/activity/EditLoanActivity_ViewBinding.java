/*
 * Looks up the edit-loan screen's views in a source view and stores them into the activity's
 * fields. Taps on seven views go to the activity's single onClickView handler through debouncing
 * listeners. The one-argument constructor searches the window's decor view; the two-argument one
 * sets up the base binding first and then fills fields. Views that carry a click listener are also
 * kept here so unbind can detach them. unbind may run only once: it nulls the activity's fields,
 * clears the seven listeners, and then lets the base binding clean up.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class EditLoanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EditLoanActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. log_layout and btn_submit
   * are held only here and have no activity field.
   */
  private View tvSelectImgView;

  private View relaseCityNameView;

  private View tvSelectView;

  private View tvLoanTermselectView;

  private View tvSelectRepaymentModeView;

  private View logLayoutView;

  private View btnSubmitView;

  @UiThread
  public EditLoanActivity_ViewBinding(EditLoanActivity target) {
    // Binds against the whole window, so every id below must exist in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLoanActivity_ViewBinding(final EditLoanActivity target, View source) {
    // Base bindings are set up before this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_img, "field 'tvSelectImg' and method 'onClickView'");
    target.tvSelectImg = Utils.castView(view, R.id.tv_select_img, "field 'tvSelectImg'", TextView.class);
    tvSelectImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view passes itself here, so onClickView must tell the seven views apart by
        // id.
        target.onClickView(p0);
      }
    });
    // The resource id relase_city_name and the field releaseCityName are spelled differently. Each
    // must match the layout and the activity respectively.
    view = Utils.findRequiredView(source, R.id.relase_city_name, "field 'releaseCityName' and method 'onClickView'");
    target.releaseCityName = Utils.castView(view, R.id.relase_city_name, "field 'releaseCityName'", TextView.class);
    relaseCityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.edProductName = Utils.findRequiredViewAsType(source, R.id.ed_product_name, "field 'edProductName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClickView'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_termselect, "field 'tvLoanTermselect' and method 'onClickView'");
    target.tvLoanTermselect = Utils.castView(view, R.id.tv_loan_termselect, "field 'tvLoanTermselect'", TextView.class);
    tvLoanTermselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.editInterest = Utils.findRequiredViewAsType(source, R.id.edit_interest, "field 'editInterest'", EditText.class);
    target.editLoanQuota = Utils.findRequiredViewAsType(source, R.id.edit_loan_quota, "field 'editLoanQuota'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_repayment_mode, "field 'tvSelectRepaymentMode' and method 'onClickView'");
    target.tvSelectRepaymentMode = Utils.castView(view, R.id.tv_select_repayment_mode, "field 'tvSelectRepaymentMode'", TextView.class);
    tvSelectRepaymentModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.editLoanTime = Utils.findRequiredViewAsType(source, R.id.edit_loan_time, "field 'editLoanTime'", EditText.class);
    target.editIncomingParts = Utils.findRequiredViewAsType(source, R.id.edit_incoming_parts, "field 'editIncomingParts'", EditText.class);
    target.editMaterialScience = Utils.findRequiredViewAsType(source, R.id.edit_material_science, "field 'editMaterialScience'", EditText.class);
    target.editAdditionalMaterialScience = Utils.findRequiredViewAsType(source, R.id.edit_additional_material_science, "field 'editAdditionalMaterialScience'", EditText.class);
    target.editDayTime = Utils.findRequiredViewAsType(source, R.id.edit_day_time, "field 'editDayTime'", EditText.class);
    target.editFaceDayTime = Utils.findRequiredViewAsType(source, R.id.edit_face_day_time, "field 'editFaceDayTime'", EditText.class);
    target.editApprovalTime = Utils.findRequiredViewAsType(source, R.id.edit_approval_time, "field 'editApprovalTime'", EditText.class);
    target.editMortgageTime = Utils.findRequiredViewAsType(source, R.id.edit_mortgage_time, "field 'editMortgageTime'", EditText.class);
    target.editCertificatesTime = Utils.findRequiredViewAsType(source, R.id.edit_certificates_time, "field 'editCertificatesTime'", EditText.class);
    // log_layout has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.log_layout, "method 'onClickView'");
    logLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditLoanActivity target = this.target;
    // A repeated unbind fails here, before it can reach the listener fields that have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above catches any later call.
    this.target = null;

    target.ivLogo = null;
    target.tvSelectImg = null;
    target.releaseCityName = null;
    target.edProductName = null;
    target.tvSelect = null;
    target.tvLoanTermselect = null;
    target.editInterest = null;
    target.editLoanQuota = null;
    target.tvSelectRepaymentMode = null;
    target.editLoanTime = null;
    target.editIncomingParts = null;
    target.editMaterialScience = null;
    target.editAdditionalMaterialScience = null;
    target.editDayTime = null;
    target.editFaceDayTime = null;
    target.editApprovalTime = null;
    target.editMortgageTime = null;
    target.editCertificatesTime = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    tvSelectImgView.setOnClickListener(null);
    tvSelectImgView = null;
    relaseCityNameView.setOnClickListener(null);
    relaseCityNameView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvLoanTermselectView.setOnClickListener(null);
    tvLoanTermselectView = null;
    tvSelectRepaymentModeView.setOnClickListener(null);
    tvSelectRepaymentModeView = null;
    logLayoutView.setOnClickListener(null);
    logLayoutView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Base cleanup runs last, after this class's own references are cleared.
    super.unbind();
  }
}

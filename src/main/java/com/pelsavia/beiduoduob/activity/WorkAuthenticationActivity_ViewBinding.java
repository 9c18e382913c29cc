/*
 * Connects WorkAuthenticationActivity to its layout for one lifetime: the constructor looks up
 * each annotated view under a root view and stores it in the activity, and the six click targets
 * also forward to onViewClicked. unbind undoes all of this exactly once, clearing the activity's
 * view fields and detaching the click listeners.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

/**
 * Binds the activity's views and routes the six clickable views to onViewClicked.
 */
public class WorkAuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkAuthenticationActivity target;

  /**
   * References to the six views given click listeners, kept only so unbind can detach them.
   */
  private View ivWorkCardClick;

  private View ivBusinessCardClick;

  private View ivUserCompanyClick;

  private View ivCompanyContractClick;

  private View btnSureClick;

  private View tvCompanyAddressClick;

  @UiThread
  public WorkAuthenticationActivity_ViewBinding(WorkAuthenticationActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAuthenticationActivity_ViewBinding(final WorkAuthenticationActivity target,
      View source) {
    // The base class binds its own views before this class binds the activity's form views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView fail with an exception naming the field if the
    // id is missing from the layout or the view is the wrong type.
    target.lay_main = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'lay_main'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_work_card, "field 'ivWorkCard' and method 'onViewClicked'");
    target.ivWorkCard = Utils.castView(view, R.id.iv_work_card, "field 'ivWorkCard'", ImageView.class);
    ivWorkCardClick = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, then
    // passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_card, "field 'ivBusinessCard' and method 'onViewClicked'");
    target.ivBusinessCard = Utils.castView(view, R.id.iv_business_card, "field 'ivBusinessCard'", ImageView.class);
    ivBusinessCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_company, "field 'ivUserCompany' and method 'onViewClicked'");
    target.ivUserCompany = Utils.castView(view, R.id.iv_user_company, "field 'ivUserCompany'", ImageView.class);
    ivUserCompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_contract, "field 'ivCompanyContract' and method 'onViewClicked'");
    target.ivCompanyContract = Utils.castView(view, R.id.iv_company_contract, "field 'ivCompanyContract'", ImageView.class);
    ivCompanyContractClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_company_name = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'edit_company_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editBranchCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_branch_company_name, "field 'editBranchCompanyName'", EditText.class);
    target.editCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edit_company_detailed_address, "field 'editCompanyAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress' and method 'onViewClicked'");
    target.tvCompanyAddress = Utils.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    tvCompanyAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddWorkCard = Utils.findRequiredViewAsType(source, R.id.iv_add_work_card, "field 'ivAddWorkCard'", ImageView.class);
    target.ivAddBusinessCard = Utils.findRequiredViewAsType(source, R.id.iv_add_business_card, "field 'ivAddBusinessCard'", ImageView.class);
    target.ivAddUserCard = Utils.findRequiredViewAsType(source, R.id.iv_add_user_card, "field 'ivAddUserCard'", ImageView.class);
    target.ivAddContract = Utils.findRequiredViewAsType(source, R.id.iv_add_contract, "field 'ivAddContract'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkAuthenticationActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_main = null;
    target.ivWorkCard = null;
    target.ivBusinessCard = null;
    target.ivUserCompany = null;
    target.ivCompanyContract = null;
    target.edit_company_name = null;
    target.btnSure = null;
    target.editBranchCompanyName = null;
    target.editCompanyAddress = null;
    target.tvCompanyAddress = null;
    target.ivAddWorkCard = null;
    target.ivAddBusinessCard = null;
    target.ivAddUserCard = null;
    target.ivAddContract = null;

    // Listeners are removed so the views no longer reference the activity through their anonymous
    // click handlers.
    ivWorkCardClick.setOnClickListener(null);
    ivWorkCardClick = null;
    ivBusinessCardClick.setOnClickListener(null);
    ivBusinessCardClick = null;
    ivUserCompanyClick.setOnClickListener(null);
    ivUserCompanyClick = null;
    ivCompanyContractClick.setOnClickListener(null);
    ivCompanyContractClick = null;
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
    tvCompanyAddressClick.setOnClickListener(null);
    tvCompanyAddressClick = null;

    // The base class's bindings are cleared last, after this class's own views and listeners.
    super.unbind();
  }
}

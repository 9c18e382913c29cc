/*
 * Butter Knife binding for LoginActivity. It finds each view by id in the source view and stores
 * it in the activity's fields. It also fits the four clickable views with debouncing listeners
 * that forward to onViewClicked. Those views are kept here so that unbind can detach the listeners
 * after it clears the fields. The constructor must run before the activity touches its fields, and
 * unbind may run only once.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null as the sign that the bindings are
   * already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the three below hold the clickable views apart from the target, so unbind can
   * still remove their listeners after the target's fields are nulled.
   */
  private View btnVerifyClick;

  private View llAgree1Click;

  private View llAgree2Click;

  private View btnLoginClick;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in that
    // error.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Clickable views are found untyped and then cast, so one lookup serves both the field and its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    btnVerifyClick = view;
    // The debounced listener passes the clicked view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agree1, "field 'llAgree1' and method 'onViewClicked'");
    target.llAgree1 = Utils.castView(view, R.id.ll_agree1, "field 'llAgree1'", TextView.class);
    llAgree1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree2, "field 'llAgree2' and method 'onViewClicked'");
    target.llAgree2 = Utils.castView(view, R.id.ll_agree2, "field 'llAgree2'", TextView.class);
    llAgree2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.tvCode = null;
    target.etCode = null;
    target.btnVerify = null;
    target.tv = null;
    target.etInviteCode = null;
    target.rlInvite = null;
    target.llAgree = null;
    target.llAgree1 = null;
    target.llAgree2 = null;
    target.btnLogin = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    btnVerifyClick.setOnClickListener(null);
    btnVerifyClick = null;
    llAgree1Click.setOnClickListener(null);
    llAgree1Click = null;
    llAgree2Click.setOnClickListener(null);
    llAgree2Click = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}

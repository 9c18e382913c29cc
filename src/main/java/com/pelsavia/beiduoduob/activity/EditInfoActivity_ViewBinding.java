/*
 * Binds EditInfoActivity's views by id and wires the three clickable ones (avatar, authentication
 * row, nickname row) to onViewClicked through debouncing listeners. The constructor fills the
 * activity's fields from the given root view, the decor view by default. unbind clears those
 * fields and listeners in one pass, after which a second call throws.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class EditInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditInfoActivity target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners, including the
   * nickname row, which has no field on the activity.
   */
  private View ivHeadClick;

  private View rlAuthenticationClick;

  private View rlEditNickNameClick;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Uses the window's decor view as root so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired lookup throws, naming the field in its message, when the id is absent or
    // the view is of another type.
    target.lay_main = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'lay_main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadClick = view;
    // Clicks in quick succession are dropped before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", TextView.class);
    target.txt_tel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txt_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_authentication, "field 'rlAuthentication' and method 'onViewClicked'");
    target.rlAuthentication = Utils.castView(view, R.id.rl_authentication, "field 'rlAuthentication'", RelativeLayout.class);
    rlAuthenticationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_user_authentication, "field 'tvAuthentication'", TextView.class);
    target.iv_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
    // The nickname row is looked up only to attach the click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.rl_edit_nick_name, "method 'onViewClicked'");
    rlEditNickNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_main = null;
    target.iv_head = null;
    target.edit_name = null;
    target.txt_tel = null;
    target.rlAuthentication = null;
    target.tvAuthentication = null;
    target.iv_arrow_right = null;

    ivHeadClick.setOnClickListener(null);
    ivHeadClick = null;
    rlAuthenticationClick.setOnClickListener(null);
    rlAuthenticationClick = null;
    rlEditNickNameClick.setOnClickListener(null);
    rlEditNickNameClick = null;

    // Parent bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}

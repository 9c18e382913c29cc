/*
 * Finds the feedback screen's edit box, submit button and character-count label and stores them
 * into the activity's fields. No clicks are wired here, because the activity registers itself as
 * the button's listener. unbind throws on a second call, nulls the three fields, and then runs the
 * base unbind.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class.
    target.edt_feed = Utils.findRequiredViewAsType(source, R.id.edt_feed, "field 'edt_feed'", EditText.class);
    target.btn_submit_feedback = Utils.findRequiredViewAsType(source, R.id.btn_submit_feedback, "field 'btn_submit_feedback'", Button.class);
    target.txt_size = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'txt_size'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_feed = null;
    target.btn_submit_feedback = null;
    target.txt_size = null;

    super.unbind();
  }
}

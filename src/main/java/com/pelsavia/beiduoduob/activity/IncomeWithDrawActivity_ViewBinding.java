/*
 * Connects IncomeWithDrawActivity's fields to views found in a source view. It routes clicks on
 * btn_get_verify, btn_submit and btn_draw_all to the activity's onViewClicked through debouncing
 * listeners. Each clicked view is kept in its own field so unbind can detach its listener; unbind
 * then clears every bound field, and calling it twice throws.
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

public class IncomeWithDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    private IncomeWithDrawActivity target;

    private View btnGetVerifyClick;
    private View btnSubmitClick;
    private View btnDrawAllClick;

    @UiThread
    public IncomeWithDrawActivity_ViewBinding(IncomeWithDrawActivity target) {
        // Without a source, the lookups use the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeWithDrawActivity_ViewBinding(final IncomeWithDrawActivity target, View source) {
        super(target, source);

        this.target = target;


        // Each required lookup throws when the id is absent or the view's type does not match.
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
        target.bankNo = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bankNo'", TextView.class);
        target.etDrawNum = Utils.findRequiredViewAsType(source, R.id.et_draw_num, "field 'etDrawNum'", EditText.class);
        target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
        View view;
        // Looked up once as a plain View, so the same instance serves as the typed field and as
        // the click source kept in btnGetVerifyClick.
        view = Utils.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'onViewClicked'");
        target.btnGetVerify = Utils.castView(view, R.id.btn_get_verify, "field 'btnGetVerify'", TextView.class);
        btnGetVerifyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // btn_draw_all gets only a click binding and has no field in the activity, so
        // btnDrawAllClick is the only reference to it.
        btnDrawAllClick = Utils.findRequiredView(source, R.id.btn_draw_all, "method 'onViewClicked'");
        btnDrawAllClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeWithDrawActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bankName = null;
        target.bankNo = null;
        target.etDrawNum = null;
        target.etPhoneNo = null;
        target.btnGetVerify = null;
        target.etVerifyCode = null;
        target.btnSubmit = null;
        // Listeners are removed through the kept views, because the target's fields were just set
        // to null and btn_draw_all never had one.
        btnGetVerifyClick.setOnClickListener(null);
        btnGetVerifyClick = null;
        btnSubmitClick.setOnClickListener(null);
        btnSubmitClick = null;
        btnDrawAllClick.setOnClickListener(null);
        btnDrawAllClick = null;

        super.unbind();
    }
}

/*
 * Holds two optional listeners that the buttons call. The confirm button maps the checked radio
 * button to a pay type, and the close button reports a cancel. Neither button dismisses the dialog
 * itself.
 */
package com.pelsavia.beiduoduob.globle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.pelsavia.beiduoduob.R;

/**
 * Payment choice: Alipay (payType 1, preselected) or WeChat (payType 2). The confirm button reports
 * the choice and the close button reports a cancel; the listeners dismiss the dialog.
 */
public class PayDialog extends Dialog {

    public interface OnSelectedListener {
        void onSureSelected(int payType);
    }

    public interface OnCancelSelectListener {
        void onCancelSelect();
    }

    /**
     * Null until set; a click on a button whose listener is unset does nothing.
     */
    private OnSelectedListener onSelectedListener;
    private OnCancelSelectListener onCancelSelectListener;

    public PayDialog(Context context) {
        super(context, R.style.dialog_common_style);
        setContentView(R.layout.dialog_pay);
        final RadioGroup group = findViewById(R.id.dialog_pay_group);
        findViewById(R.id.dialog_pay_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedListener != null) {
                    // Any checked id other than dialog_pay_wx, including none at all (-1), reports
                    // 1.
                    onSelectedListener.onSureSelected(group.getCheckedRadioButtonId() == R.id.dialog_pay_wx ? 2 : 1);
                }
            }
        });
        findViewById(R.id.dialog_pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the cancel; the dialog stays open unless the listener dismisses it.
                if (onCancelSelectListener != null) {
                    onCancelSelectListener.onCancelSelect();
                }
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void setOnCancelSelectListener(OnCancelSelectListener listener) {
        this.onCancelSelectListener = listener;
    }
}

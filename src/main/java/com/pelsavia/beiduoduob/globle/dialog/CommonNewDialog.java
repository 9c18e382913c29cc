package com.pelsavia.beiduoduob.globle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.beiduoduob.R;

/**
 * Grab confirmation: the order's price against the account balance. With enough balance the
 * confirm button reads confirmText, otherwise "去充值" under a shortfall note; either way it hands
 * the dialog to the listener, which pays or opens recharge.
 */
public class CommonNewDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }

    public CommonNewDialog(Context context, String price, String confirmText, String balance, boolean isEnough, final OnCloseListener listener) {
        super(context, R.style.dialog_common_style);
        setContentView(R.layout.dialog_common_new);
        ((TextView) findViewById(R.id.dialog_price)).setText("抢单金额：¥" + price);
        ((TextView) findViewById(R.id.dialog_balance)).setText("账户余额：¥" + balance);
        findViewById(R.id.dialog_tip).setVisibility(isEnough ? View.GONE : View.VISIBLE);
        TextView tvConfirm = findViewById(R.id.dialog_confirm);
        tvConfirm.setText(isEnough ? confirmText : "去充值");
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CommonNewDialog.this);
            }
        });
    }
}

package com.pelsavia.beiduoduob.globle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.beiduoduob.R;

/**
 * Prompt with a title, a message, a cancel button that closes it and a confirm button that hands
 * the dialog to the listener (which dismisses it).
 */
public class CommonDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }

    public CommonDialog(Context context, String title, String content, OnCloseListener listener) {
        this(context, title, content, "", "", listener);
    }

    /**
     * An empty cancelText or confirmText keeps the default "取消" / "确定".
     */
    public CommonDialog(Context context, String title, String content, String cancelText, String confirmText, final OnCloseListener listener) {
        super(context, R.style.dialog_common_style);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        TextView tvCancel = findViewById(R.id.dialog_cancel);
        TextView tvConfirm = findViewById(R.id.dialog_confirm);
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CommonDialog.this);
            }
        });
    }
}

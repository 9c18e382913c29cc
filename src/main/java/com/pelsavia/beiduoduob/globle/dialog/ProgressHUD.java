package com.pelsavia.beiduoduob.globle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.beiduoduob.R;

/**
 * Loading dialog: a spinner with a message, shown while a request runs.
 */
public class ProgressHUD extends Dialog {

    private ProgressHUD(Context context) {
        super(context, R.style.dialog_hud_style);
        setContentView(R.layout.dialog_progress_hud);
    }

    /**
     * Builds and shows the dialog. An empty message shows the spinner alone.
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        TextView tvMessage = dialog.findViewById(R.id.dialog_hud_message);
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}

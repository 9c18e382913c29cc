package com.pelsavia.beiduoduob.globle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.beiduoduob.R;

/**
 * Shows an agreement (plain text or simple HTML, as the agreement endpoint answers it) in a
 * scrolling box with a button that closes it.
 */
public class PrivacyPolicDialog extends Dialog {

    public PrivacyPolicDialog(Context context, String content) {
        super(context, R.style.dialog_common_style);
        setContentView(R.layout.dialog_privacy);
        ((TextView) findViewById(R.id.dialog_privacy_content)).setText(Html.fromHtml(content));
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

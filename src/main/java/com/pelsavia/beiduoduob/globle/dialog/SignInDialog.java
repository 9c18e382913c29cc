/*
 * Builds the daily sign-in dialog. The cancel button only dismisses it. The confirm button posts
 * the stored user id to signIn through a ProgressSubscriber; when that subscriber passes on a code
 * 0 answer, the dialog toasts the points from its data and dismisses. Nothing is sent until
 * confirm is tapped, and each tap sends a new request.
 */
package com.pelsavia.beiduoduob.globle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Daily sign-in prompt. "立即签到" signs the user in (the answer is the points gained) and closes;
 * on a failed request the dialog stays open for another try.
 */
public class SignInDialog extends Dialog {

    /**
     * context is final because the anonymous click listener captures it and passes it to the
     * ProgressSubscriber.
     */
    public SignInDialog(final Context context) {
        super(context, R.style.dialog_common_style);
        setContentView(R.layout.dialog_sign_in);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body holds only userId, read from SPUtils under UserConstant.id at tap time
                // rather than when the dialog is built.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SPUtils.getString(UserConstant.id));
                // Only onNext is overridden, so a network failure gets the default onError toast
                // and an unexpected code gets the empty onAbnormal; in both cases dismiss is never
                // reached.
                NetWorkUtil.getInstance().signIn(map, new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Integer>>() {
                    @Override
                    public void onNext(BaseBean<Integer> bean) {
                        // data is the Integer of points gained; for example, data 5 shows
                        // "签到成功，积分+5".
                        ToastUtil.show("签到成功，积分+" + bean.getData());
                        dismiss();
                    }
                }, context, true));
            }
        });
    }
}

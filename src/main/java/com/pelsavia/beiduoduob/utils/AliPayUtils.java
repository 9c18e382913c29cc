/*
 * Starts an Alipay payment from an order string on a background thread. It then reduces the SDK's
 * result map to one of two status codes and opens the payment result screen on the main thread
 * with the price and that code. The activity passed to the constructor is used both for the SDK
 * call and for launching the result screen.
 */
package com.pelsavia.beiduoduob.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.pelsavia.beiduoduob.activity.PayResultActivity;

import java.util.Map;

/**
 * 支付宝支付：用订单串调起支付宝，resultStatus 为 "9000" 时结果页 PayResultActivity 显示成功，否则显示失败。
 */
public class AliPayUtils {

    /** 支付宝表示支付成功的 resultStatus */
    private static final String SUCCESS = "9000";
    /** PayResultActivity 识别的失败状态 */
    private static final String FAIL = "1000";

    private final Activity activity;

    public AliPayUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 在子线程用订单串调起支付，得到结果后在主线程打开 PayResultActivity（extras "price" 与 "payState"）。
     */
    public void toALiPay(final String orderInfo, final String price) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Any other resultStatus, including a missing key, collapses to FAIL, so the result
            // screen only ever receives "9000" or "1000".
            final String payState = SUCCESS.equals(result.get("resultStatus")) ? SUCCESS : FAIL;
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent intent = new Intent(activity, PayResultActivity.class);
                intent.putExtra("price", price);
                intent.putExtra("payState", payState);
                activity.startActivity(intent);
            });
        }).start();
    }
}

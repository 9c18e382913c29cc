package com.pelsavia.beiduoduob.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pelsavia.beiduoduob.activity.PayResultActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付。
 * <p>
 * 计费替身（billing stand-in）：这里没有支付宝 SDK，支付部分由下面的 {@link PayTask} 代替，
 * 它总是回答"未支付"（resultStatus 不是 "9000"），没有任何开关、密钥或设置能让它支付成功。
 * 结果页 PayResultActivity 因此显示失败。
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
            Map<String, String> result = new PayTask().payV2(orderInfo, true);
            final String payState = SUCCESS.equals(result.get("resultStatus")) ? SUCCESS : FAIL;
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent intent = new Intent(activity, PayResultActivity.class);
                intent.putExtra("price", price);
                intent.putExtra("payState", payState);
                activity.startActivity(intent);
            });
        }).start();
    }

    /**
     * 支付宝 SDK 支付调用的替身：不连接支付宝，总是回答"订单支付失败"（4000）。
     */
    private static class PayTask {

        Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "4000");
            result.put("memo", "支付宝不可用（计费替身），未支付");
            result.put("result", "");
            return result;
        }
    }
}

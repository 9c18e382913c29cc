// Stand-in for the Alipay SDK (com.alipay.sdk.app): its pay call. There is no Alipay here, so it always
// answers unpaid (resultStatus 4000, never "9000"); no switch, key or setting makes it pay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用，未支付");
        result.put("result", "");
        return result;
    }
}

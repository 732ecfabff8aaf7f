package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask: no Alipay app or payment page is reachable here, so every
 * payment answers "user cancelled" (resultStatus "6001", memo "用户取消", result ""). The order
 * strings are kept for the host and tests ({@link #orders()}).
 */
public class PayTask {

    private static final List<String> orders = Collections.synchronizedList(new ArrayList<String>());

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers the order at once with the cancelled result. The real call blocks until the user
     * leaves the payment page, which is why the app calls it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        orders.add(orderInfo);
        Log.i("PayTask", "payV2 from " + (activity == null ? "?" : activity.getClass().getSimpleName())
                + ": answered user cancelled");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    /** The order strings paid so far, oldest first (for the host and tests). */
    public static List<String> orders() {
        synchronized (orders) {
            return new ArrayList<>(orders);
        }
    }
}

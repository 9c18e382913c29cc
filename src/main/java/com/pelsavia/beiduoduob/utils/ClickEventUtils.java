/*
 * Keeps one shared timestamp for the whole app, so a click let through for any caller blocks every
 * caller for the next 500 ms.
 */
package com.pelsavia.beiduoduob.utils;

/**
 * 防止快速重复点击。
 */
public class ClickEventUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上一次被放行的点击不到 500 毫秒时返回 true（这次点击应当忽略）。
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

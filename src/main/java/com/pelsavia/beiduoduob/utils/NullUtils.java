/*
 * Normalises missing strings for display, substituting either an empty string or a placeholder
 * text.
 */
package com.pelsavia.beiduoduob.utils;

import android.text.TextUtils;

/**
 * 空值显示处理：null、"" 和字符串 "null"（如 String.valueOf(null)）都当作没有值。
 */
public class NullUtils {

    private static boolean isNull(String str) {
        // The comparison is exact, so "NULL" or " null" count as real values and are shown as they
        // are.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    /**
     * 没有值时显示空串。
     */
    public static String handleString(String str) {
        return isNull(str) ? "" : str;
    }

    /**
     * 资料项没有值时显示"暂无"。
     */
    public static String checkPropertyString(String str) {
        return isNull(str) ? "暂无" : str;
    }
}

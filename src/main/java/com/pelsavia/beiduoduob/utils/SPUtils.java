/*
 * Wraps the app's default SharedPreferences with typed save and get pairs. Every save uses apply,
 * so reads in the same process see the value at once while the write to disk happens
 * asynchronously.
 */
package com.pelsavia.beiduoduob.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelsavia.beiduoduob.base.App;

/**
 * 本地存储：应用默认的 SharedPreferences。取不到时字符串为 ""，数字为 0，布尔为 false。
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    /**
     * double 以其 long 位存放，读回时原样还原。
     */
    public static void saveDouble(String key, double value) {
        // Raw long bits round-trip any double exactly, -0.0 included. The key holds a long, so
        // reading it with getInt or getString throws ClassCastException.
        sp().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static double getDouble(String key) {
        // The default is the bit pattern of 0.0, which is 0L, so a missing key reads as 0.0.
        return Double.longBitsToDouble(sp().getLong(key, Double.doubleToRawLongBits(0)));
    }

    public static void clearSharePreferences() {
        sp().edit().clear().apply();
    }
}

/*
 * Cancelling the previous Toast keeps messages from queueing. show must be called on the main
 * thread because Toast.makeText needs a Looper.
 */
package com.pelsavia.beiduoduob.utils;

import android.widget.Toast;

import com.pelsavia.beiduoduob.base.App;

/**
 * 全局只用一个 Toast，新的提示直接替换正在显示的那条。
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}

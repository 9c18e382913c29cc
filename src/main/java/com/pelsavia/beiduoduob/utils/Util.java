/*
 * Turns a bitmap into PNG bytes for WeChat share thumbnails.
 */
package com.pelsavia.beiduoduob.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的小工具。
 */
public class Util {

    /**
     * 位图压成 PNG 字节（微信缩略图 thumbData），needRecycle 为 true 时随后回收位图。
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compress has written all the bytes, so the returned array
            // stays valid; bmp must not be used again afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}

/*
 * Bitmap helpers: a circle-cropped Glide load, synchronous decoding from a file or from a
 * resource, and JPEG-to-Base64 encoding. It also offers an Rx Observable that downloads and
 * decodes a network image off the main thread.
 */
package com.pelsavia.beiduoduob.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImgUtils {

    /** 网络图片以圆形显示 */
    public static void setCircleImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** 读取本地图片文件，读不了时为 null */
    public static Bitmap decodeUriAsBitmap(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Only open and close failures land here. A file that opens but is not an image makes
            // decodeStream return null, so callers get null in both cases.
            return null;
        }
    }

    /** 读取图片资源 */
    public static Bitmap decodeResourceAsBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** 位图压成 jpg 后的 Base64 字符串 */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // NO_WRAP leaves out line breaks, so the result is one unbroken string; quality 100 keeps
        // the JPEG, and so the string, at its largest.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 在 IO 线程下载网络图片，在主线程交出位图；下载或解码失败时走 onError。
     */
    public static Observable<Bitmap> decodeUriAsBitmapFromNet(final String url) {
        // fromCallable defers the download until subscription, so each subscriber downloads again.
        // subscribeOn puts the work on the IO pool, and observeOn delivers the bitmap or the error
        // on the main thread.
        return Observable.fromCallable(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for non-image content, and RxJava 2 does not allow a
                // callable to return null; throwing turns this case into onError.
                if (bitmap == null) {
                    throw new IOException("不是图片: " + url);
                }
                return bitmap;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * A Glide transformation that redraws an image into a bitmap of the same size, with corners
 * rounded by a fixed 90 px radius. transform ignores the requested output size and hands the
 * source to cornersCrop. updateDiskCacheKey mixes the class name and radius into the cache key.
 */
package com.pelsavia.beiduoduob.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {

    private float radius = 90f;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        return cornersCrop(pool, source);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Because the radius is part of the key, the hashed string is the class name followed by
        // "90.0". Changing radius yields separate cache entries.
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }

    private Bitmap cornersCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap of the source size is reused when one is available, with a new ARGB_8888
        // bitmap as the fallback. Its alpha channel lets the unpainted corners be transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        //画一个带圆角的矩形
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

}

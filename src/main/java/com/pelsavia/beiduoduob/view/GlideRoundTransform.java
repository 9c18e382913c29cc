/*
 * Serves as a Glide BitmapTransformation. transform center-crops to the requested size, then
 * paints that crop through a clamped BitmapShader into a pooled ARGB_8888 bitmap as one rounded
 * rectangle. updateDiskCacheKey hashes the class ID together with the pixel radius, so results
 * with different radii are cached apart.
 */
package com.pelsavia.beiduoduob.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Center-crops the image to the target size and rounds its corners by the given radius in dp;
 * a radius of 0 leaves square corners.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.pelsavia.beiduoduob.view.GlideRoundTransform";

    private final float radius;

    public GlideRoundTransform(int dp) {
        // Converts dp to pixels with the system display density, so no Context is needed; at
        // density 3, 8 dp gives a radius of 24.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps each source pixel to the same coordinates in the result, so drawing the
        // rounded rectangle copies the crop and leaves the corners outside it unpainted.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the ID followed by the float radius, for example the ID plus 24.0.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}

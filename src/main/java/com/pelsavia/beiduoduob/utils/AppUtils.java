/*
 * Loads network images into ImageViews through Glide in one of three shapes: a circle, a circle
 * that falls back to the launcher icon, or a center-cropped picture with rounded corners.
 */
package com.pelsavia.beiduoduob.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavia.beiduoduob.R;

/**
 * Glide 加载网络图片。
 */
public class AppUtils {

    /** 圆形图片 */
    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** 业务员头像：圆形，没有头像或加载失败时显示应用图标 */
    public static void loadSalesmanCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(imageView);
    }

    /** 圆角图片，radius 为 dp */
    public static void loadRadiusImage(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image; the radius is converted from dp, e.g. 8 dp at density 2 gives 16 px.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, radius))))
                .into(imageView);
    }
}

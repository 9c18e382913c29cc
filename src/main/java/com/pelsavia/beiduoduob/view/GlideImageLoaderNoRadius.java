/*
 * Image loader for the banner library: displayImage loads each path with Glide into the given
 * ImageView, applying GlideRoundTransform with 0 as its argument.
 */
package com.pelsavia.beiduoduob.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderNoRadius extends ImageLoader {//此加载器全部图片不加圆角
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
      //Glide 加载图片简单用法
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(0));
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }
}

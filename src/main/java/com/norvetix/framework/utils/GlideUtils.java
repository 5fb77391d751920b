/*
 * Wraps Glide image loading for ImageViews. The show overloads cache all variants on disk and turn
 * off crossfade animation. One loads plainly, one adds a placeholder and error image, and one also
 * adds rounded corners. showGif forces animated GIF decoding.
 */
package com.norvetix.framework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalberex.norvetix.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class GlideUtils {

    //显示原图
    public static void show(Context context, Object object, ImageView imageView) {
        Glide.with(context)
                .load(object)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(imageView);
    }

    //不设置圆角的情况
    public static void show(Context context, Object object, int resId, ImageView imageView) {
        // A resId of 0 selects the default placeholder, used both while loading and on error.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId == 0 ? R.drawable.ps_image_placeholder : resId)
                .error(resId == 0 ? R.drawable.ps_image_placeholder : resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(object)
                .apply(requestOptions.dontAnimate())
                .into(imageView);
    }

    //设置圆角的情况
    public static void show(Context context, Object object, int resId, ImageView imageView, int radius) {
        // radius is in dp and converted to pixels, e.g. 8 dp on a density-2 screen gives 16 px.
        // The image is also decoded at 300 by 300.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(context, radius)))
                .override(300, 300);
        RequestOptions requestOptions = options
                .placeholder(resId == 0 ? R.drawable.ps_image_placeholder : resId)
                .error(resId == 0 ? R.drawable.ps_image_placeholder : resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(object)
                .apply(requestOptions.dontAnimate())
                .into(imageView);
    }

    //播放gif
    public static void showGif(Context context, String url, ImageView imageView) {
        // asGif decodes the URL as an animated GIF. No cache strategy or placeholder is set, so
        // Glide defaults apply.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }
}

/*
 * Static helpers that load an image source, such as a resource id or URL, into an ImageView. The
 * show overloads cache all data on disk, use the placeholder also as the error image, and turn off
 * GIF animation so animated sources show a still frame. showGif instead loads the source as an
 * animated GIF.
 */
package com.lorvinix.basics.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorvinix.basics.R;

public class GlideUtils {
    public static void show(Context context, Object res, ImageView view) {
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Drawable> builder = requestManager.asDrawable().load(res);
        RequestOptions baseOptions = new RequestOptions();
        int placeholder = R.drawable.ps_image_placeholder;
        // The same placeholder doubles as the error image; DiskCacheStrategy.ALL keeps both source
        // and transformed data in the disk cache.
        RequestOptions options = baseOptions.placeholder(placeholder).error(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.apply(options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(view);
    }

    /**
     * 加载GIF图片
     *
     * @param context 上下文
     * @param res     可以是本地图片ID也可以是网络gif连接
     * @param num     未使用
     * @param view    ImageView控件
     */
    public static void showGif(Context context, Object res, int num, ImageView view) {
        RequestManager requestManager = Glide.with(context);
        // asGif loads the source as an animated GIF, with none of the placeholder or cache options
        // used by show.
        requestManager.asGif().load(res).into(view);
    }


    /**
     * 显示图片(带占位图)，placeholder为0时使用默认占位图
     */
    public static void show(Context context, Object res, int placeholder, ImageView view) {
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Drawable> builder = requestManager.asDrawable().load(res);
        // A placeholder of 0 selects the default for both placeholder and error. For example,
        // show(ctx, url, 0, view) shows ps_image_placeholder while loading and on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder == 0 ? R.drawable.ps_image_placeholder : placeholder)
                .error(placeholder == 0 ? R.drawable.ps_image_placeholder : placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.apply(options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(view);
    }

    /**
     * 显示圆角图片控件
     */
    public static void show(Context context, Object res, int placeholder, ImageView view, int dp) {
        // Unlike the other overloads, this one rounds the corners with the radius from w3.b_2.a
        // and limits the load to 300 by 300. The rest matches the placeholder overload, including
        // 0 selecting the default.
        RoundedCorners corners = new RoundedCorners(w3.b_2.a(context, dp));
        RequestOptions options = new RequestOptions()
                .transform(corners)
                .override(300, 300);
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Drawable> builder = requestManager.asDrawable().load(res);
        RequestOptions placeholderOptions = options.placeholder(placeholder == 0 ? R.drawable.ps_image_placeholder : placeholder)
                .error(placeholder == 0 ? R.drawable.ps_image_placeholder : placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.apply(placeholderOptions.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(view);
    }


}

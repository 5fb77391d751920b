/*
 * Supplies PictureSelector with Glide-based image loading through one shared instance held by a
 * nested holder class. Each method first checks the context with ActivityCompatHelper, and returns
 * without loading when the check fails. Album covers and grid thumbnails are downsized and given a
 * placeholder. Pause and resume forward to Glide's request manager for that context.
 */
package com.lorvinix.basics.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.lorvinix.basics.R;

public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    /**
     * The holder class is initialized only on first access, so the instance is created on the
     * first call and reused afterwards.
     */
    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();

        private InstanceHolder() {
        }
    }

    /**
     * 加载View图片
     *
     * @param context  上下文
     * @param url      图片路径或者网络链接
     * @param imageView imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        requestManager.asDrawable().load(url).into(imageView);
    }


    /**
     * override makes Glide size the result for maxWidth by maxHeight instead of the view's own
     * size.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        requestManager.asDrawable()
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * 加载相册封面图片
     *
     * @param context  上下文
     * @param url      图片路径或者网络链接
     * @param imageView imageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        // Covers are loaded as bitmaps at 180 by 180 and shown without a fade-in.
        com.bumptech.glide.RequestBuilder<Bitmap> options = requestManager.asBitmap()
                .load(url)
                .override(180, 180)
                .dontAnimate();
        // Order matters: CenterCrop fills the square first, then RoundedCorners with radius 8
        // rounds the cropped result.
        Transformation<Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new RoundedCorners(8)};
        options.transform(new MultiTransformation<>(transformations))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载列表图片
     *
     * @param context  上下文
     * @param url      图片路径或者网络链接
     * @param imageView imageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        com.bumptech.glide.RequestBuilder<Drawable> options = requestManager.asDrawable()
                .load(url)
                .override(200, 200);
        // Grid thumbnails are sized to 200 by 200 and centre-cropped, showing the placeholder
        // until loaded.
        options.centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 暂停加载请求
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requests tied to this context stay paused until resumeRequests is called with the same
        // context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复加载请求
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}

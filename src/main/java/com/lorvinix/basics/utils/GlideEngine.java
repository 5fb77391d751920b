package com.lorvinix.basics.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.u_2;
import com.bumptech.glide.request.a_2;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.lorvinix.basics.R;

import t1.c_2;
import t1.h_2;

public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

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
        k requestManager = b_2.e(context);
        new j_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).B(url).z(imageView);
    }


    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        k requestManager = b_2.e(context);
        ((j_2) new j_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b)
                .B(url)
                .j(maxWidth, maxHeight))
                .z(imageView);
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
        k requestManager = b_2.e(context);
        Context glideContext = requestManager.b;
        b_2 glide = requestManager.a;
        a_2 options = (j_2) ((j_2) new j_2<>(glide, requestManager, Bitmap.class, glideContext)
                .w(k.k)
                .B(url)
                .j(180, 180))
                .p();
        h_2[] transformations = {new com.bumptech.glide.load.resource.bitmap.h_2(), new u_2(8)};
        ((j_2) ((j_2) options.t(new c_2<>(transformations), true))
                .k(R.drawable.ps_image_placeholder))
                .z(imageView);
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
        k requestManager = b_2.e(context);
        a_2 options = (j_2) new j_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b)
                .B(url)
                .j(200, 200);
        ((j_2) ((j_2) options.r(DownsampleStrategy.c, new com.bumptech.glide.load.resource.bitmap.h_2()))
                .k(R.drawable.ps_image_placeholder))
                .z(imageView);
    }

    /**
     * 暂停加载请求
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.e(context).b();
    }

    /**
     * 恢复加载请求
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.e(context).c();
    }
}

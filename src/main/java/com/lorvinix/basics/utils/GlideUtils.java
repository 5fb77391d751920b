package com.lorvinix.basics.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k;
import com.bumptech.glide.load.resource.bitmap.u_2;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.f_2;
import com.lorvinix.basics.R;

import d2.c_2;
import d2.g_2;

public class GlideUtils {
    public static void show(Context context, Object res, ImageView view) {
        k requestManager = b_2.e(context);
        j_2 builder = new j_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).B(res);
        a_2<f_2> baseOptions = new f_2();
        int placeholder = R.drawable.ps_image_placeholder;
        a_2 options = (f_2) baseOptions.k(placeholder).f(placeholder).e(com.bumptech.glide.load.engine.j_2.a);
        builder.w(options.n(g_2.b, Boolean.TRUE)).z(view);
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
        k requestManager = b_2.e(context);
        new j_2<>(requestManager.a, requestManager, c_2.class, requestManager.b).w(k.l).B(res).z(view);
    }


    /**
     * 显示图片(带占位图)，placeholder为0时使用默认占位图
     */
    public static void show(Context context, Object res, int placeholder, ImageView view) {
        k requestManager = b_2.e(context);
        j_2 builder = new j_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).B(res);
        a_2 options = (f_2) new f_2()
                .k(placeholder == 0 ? R.drawable.ps_image_placeholder : placeholder)
                .f(placeholder == 0 ? R.drawable.ps_image_placeholder : placeholder)
                .e(com.bumptech.glide.load.engine.j_2.a);
        builder.w(options.n(g_2.b, Boolean.TRUE)).z(view);
    }

    /**
     * 显示圆角图片控件
     */
    public static void show(Context context, Object res, int placeholder, ImageView view, int dp) {
        u_2 corners = new u_2(w3.b_2.a(context, dp));
        a_2 options = (f_2) new f_2()
                .t(corners, true)
                .j(300, 300);
        k requestManager = b_2.e(context);
        j_2 builder = new j_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).B(res);
        a_2 placeholderOptions = (f_2) ((f_2) options.k(placeholder == 0 ? R.drawable.ps_image_placeholder : placeholder))
                .f(placeholder == 0 ? R.drawable.ps_image_placeholder : placeholder)
                .e(com.bumptech.glide.load.engine.j_2.a);
        builder.w(placeholderOptions.n(g_2.b, Boolean.TRUE)).z(view);
    }


}

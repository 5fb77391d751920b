/*
 * Starts UCrop for PictureSelector with a fixed set of crop options and Glide-based image loading.
 * onStartCrop creates the UCrop request from the source and destination URIs plus the list of
 * selected paths, and attaches an image engine. It then launches the crop screen from the
 * fragment's activity with the given request code, so the result returns to that fragment. Colours
 * come from a fresh PictureSelectorStyle, with fixed fallbacks when it sets none.
 * assertValidRequest stops thumbnail loads for an activity that is finishing or destroyed.
 */
package com.lorvinix.basics.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.StyleUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import com.bumptech.glide.request.target.CustomTarget;

import java.util.ArrayList;
import com.bumptech.glide.request.transition.Transition;

public class ImageFileCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = buildOptions();
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Thumbnails inside the crop screen are skipped for a finishing or destroyed
                // activity, and otherwise sized to 180 by 180.
                if (!assertValidRequest(context)) {
                    return;
                }
                RequestManager requestManager = Glide.with(context);
                requestManager.asDrawable()
                        .load(url)
                        .override(180, 180)
                        .into(imageView);
            }

            // This overload has no activity check and reports through the callback. It passes the
            // bitmap when Glide delivers it, or null when the target is cleared. A null callback
            // is tolerated.
            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                RequestManager requestManager = Glide.with(context);
                RequestBuilder<Bitmap> builder = requestManager.asBitmap()
                        .load(url)
                        .override(maxWidth, maxHeight);
                builder.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        if (call != null) {
                            call.onCall(null);
                        }
                    }
                });
            }
        });
        // requireActivity throws if the fragment is not attached, so cropping must start while the
        // fragment is added.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    private UCrop.Options buildOptions() {
        // The style object is new, so only PictureSelectorStyle's own defaults are read here, not
        // a style configured elsewhere.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        UCrop.Options options = new UCrop.Options();
        options.setShowCropFrame(true);// 是否显示裁剪边框 true or false
        options.setShowCropGrid(true);// 是否显示裁剪网格 true or false
        options.isCropDragSmoothToCenter(false);// 裁剪时图片是否还原至中心 true or false
        options.isForbidSkipMultipleCrop(true);// 是否不支持跳过多图裁剪 true or false
        options.setMaxScaleMultiplier(100);// 裁剪最大放大倍数 float
        // 主题样式设置
        if (selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            // The dark status bar flag is copied only in this branch; the fallback branch leaves
            // UCrop's default.
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(Color.parseColor("#393a3e"));
                options.setToolbarColor(Color.parseColor("#393a3e"));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
            }
        } else {
            options.setStatusBarColor(Color.parseColor("#393a3e"));
            options.setToolbarColor(Color.parseColor("#393a3e"));
            options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        }
        return options;
    }

    /**
     * 判断上下文所属的Activity是否仍然有效
     */
    public boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so the request is treated as invalid.
        if (activity == null) {
            return true;
        } else {
            return activity.isFinishing() || activity.isDestroyed();
        }
    }

}

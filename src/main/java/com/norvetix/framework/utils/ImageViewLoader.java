/*
 * Shortcuts that load images through GlideUtils using the shared application context, so
 * ContextUtils.init must run first.
 */
package com.norvetix.framework.utils;

import android.widget.ImageView;

import com.zalberex.norvetix.R;

public class ImageViewLoader {
    public static void setAvatar(ImageView imageView, String url) {
        // The default avatar shows while loading and if the load fails.
        GlideUtils.show(ContextUtils.getContext(), url, R.mipmap.icon_def_avatar, imageView);
    }

    public static void setImageUrl(ImageView imageView, String url) {
        GlideUtils.show(ContextUtils.getContext(), url, imageView);

    }

    public static void setImageSrc(ImageView imageView, int res) {
        // A resource of 0 leaves the current image as it is.
        if (res != 0) {
            imageView.setImageResource(res);
        }
    }
}

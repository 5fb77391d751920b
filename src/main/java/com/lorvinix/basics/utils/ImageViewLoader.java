/*
 * Static helpers that fill an ImageView from a resource id or from a URL through GlideUtils with
 * the ContextUtils context; setAvatar also passes a default avatar mipmap.
 */
package com.lorvinix.basics.utils;

import android.widget.ImageView;

import com.lorvinix.basics.R;
import com.lorvinix.basics.net.utils.ContextUtils;

public class ImageViewLoader {
    public static void setImageSrc(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public static void setImageUrl(ImageView imageView, String url) {
        GlideUtils.show(ContextUtils.getContext(), url, imageView);
    }

    public static void setAvatar(ImageView imageView, String url) {
        GlideUtils.show(ContextUtils.getContext(), url, R.mipmap.icon_def_avatar, imageView);
    }
}

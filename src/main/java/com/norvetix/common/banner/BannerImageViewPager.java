package com.norvetix.common.banner;

import android.content.Context;

import com.norvetix.banner.BannerViewPager;

import holder.BannerViewHolder;

import app.model.BannerBean;

public class BannerImageViewPager extends BannerViewPager<BannerBean, BannerViewHolder> {

    /**
     * Only subclasses or same-package code can construct this; the attribute set is passed as
     * null.
     */
    protected BannerImageViewPager(Context context) {
        super(context, null);
    }
}

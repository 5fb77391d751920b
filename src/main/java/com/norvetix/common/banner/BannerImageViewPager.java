package com.norvetix.common.banner;

import com.norvetix.banner.BannerViewPager;

import holder.BannerViewHolder;

import app.model.BannerBean;

public class BannerImageViewPager extends BannerViewPager<BannerBean, BannerViewHolder> {

    /**
     * Only subclasses or same-package code can construct this; both superclass arguments are
     * passed as null.
     */
    protected BannerImageViewPager() {
        super(null, null);
    }
}

/*
 * Handles a click on a banner page. The clicked index reads the BannerBean from the banner's
 * adapter data. When the bean's link text is non-empty and a page listener is set, the link goes
 * to HomeBannerView's OnPageClickListener.
 */
package com.norvetix.main.banner;

import com.norvetix.banner.BannerViewPager;

import kotlin.jvm.internal.Intrinsics;

import app.model.BannerBean;

public final class BannerItemClickListener implements BannerViewPager.OnItemClickListener {
    public final HomeBannerView banner;

    public BannerItemClickListener(HomeBannerView homeBannerView) {
        this.banner = homeBannerView;
    }

    @Override
    public final void onItemClick(int i) {
        HomeBannerView homeBannerView = this.banner;
        BannerBean bannerBean = (BannerBean) homeBannerView.bannerAdapter.getData().get(i);
        String bannerHttp = bannerBean.getBannerHttp();
        boolean isEmpty = false;
        // A null or empty link means the click does nothing.
        if (bannerHttp == null || bannerHttp.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty) {
            HomeBannerView.OnPageClickListener mListener = homeBannerView.getMListener();
            if (mListener != null) {
                String bannerHttp2 = bannerBean.getBannerHttp();
                Intrinsics.checkNotNull(bannerHttp2);
                mListener.onPageClick(bannerHttp2);
            }
        }
    }
}

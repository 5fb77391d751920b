/*
 * Banner pager for the home screen that shows BannerBean pages through its own ImageAdapter. The
 * constructor installs that adapter, tunes the page-scale helper and its shadow style, calls
 * applyConfig, and wires BannerItemClickListener. Clicks then reach whichever OnPageClickListener
 * was set, since setMListener and setOnPageClickListener write the same field.
 */
package com.norvetix.main.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.norvetix.banner.BannerViewPager;

import holder.BannerHolder;
import app.model.BannerBean;
import app.ui.shadow.CardState;
import app.ui.shadow.ShadowStyle;
import unnamed.ImageAdapter;
import com.norvetix.framework.utils.DisplayUtil;

import java.util.ArrayList;

public final class HomeBannerView extends BannerViewPager<BannerBean, BannerHolder> {
    public final ImageAdapter bannerAdapter = new ImageAdapter();
    public OnPageClickListener mListener;

    public interface OnPageClickListener {
        void onPageClick(String str);
    }

    public final HomeBannerView.OnPageClickListener getMListener() {
        return this.mListener;
    }

    public final void setMListener(HomeBannerView.OnPageClickListener onPageClickListener) {
        this.mListener = onPageClickListener;
    }

    public final void setOnPageClickListener(OnPageClickListener listener) {
        this.mListener = listener;
    }

    public final void setData(ArrayList<BannerBean> list) {
        // The refresh is posted to the view's message queue, so it runs on the UI thread after the
        // current work rather than inside the caller.
        post(() -> BannerViewPager.refreshData(this, list));
    }

    public HomeBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The pager and the click listener read the same adapter, so the index a click reports
        // points into the list that is on screen.
        this.adapter = this.bannerAdapter;
        this.pageScaleController.getPageScaleHelper().isAnimating = true;
        if (isLoopEnabled()) {
            this.pageScaleController.getPageScaleHelper().isDragging = true;
        }
        CardState pageScaleHelper = this.pageScaleController.getPageScaleHelper();
        if (pageScaleHelper != null) {
            pageScaleHelper.targetPosition = 500;
        }
        CardState pageScaleHelper2 = this.pageScaleController.getPageScaleHelper();
        if (pageScaleHelper2 != null) {
            pageScaleHelper2.isDragging = true;
        }
        CardState pageScaleHelper3 = this.pageScaleController.getPageScaleHelper();
        if (pageScaleHelper3 != null) {
            pageScaleHelper3.lastUpdateTime = (long) 4000;
        }
        // One 6 dp value, turned into pixels for the screen density, serves as both corner and
        // shadow radius.
        int radiusPx = DisplayUtil.dpToPx(6);
        CardState pageScaleHelper4 = this.pageScaleController.getPageScaleHelper();
        if (pageScaleHelper4 != null) {
            float radius = (float) radiusPx;
            ShadowStyle shadowStyle = pageScaleHelper4.shadowStyle;
            shadowStyle.cornerRadius = radius;
            shadowStyle.shadowRadius = radius;
        }
        // The shadow runs from white at alpha 0x80 (128 of 255, about half) to opaque white.
        int parseColor = Color.parseColor("#80FFFFFF");
        int parseColor2 = Color.parseColor("#FFFFFF");
        CardState pageScaleHelper5 = this.pageScaleController.getPageScaleHelper();
        if (pageScaleHelper5 != null) {
            ShadowStyle shadowStyle2 = pageScaleHelper5.shadowStyle;
            shadowStyle2.shadowStartColor = parseColor;
            shadowStyle2.shadowEndColor = parseColor2;
        }
        applyConfig();
        this.bannerAdapter.onItemClickListener = new BannerItemClickListener(this);
    }
}

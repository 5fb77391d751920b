package com.norvetix.banner;

import app.ui.shadow.CardState;

/**
 * The banner's settings holder (the library's BannerManager); its options are a {@link CardState}:
 * isAnimating = auto play, isDragging = loop, lastUpdateTime = auto-play interval in ms,
 * targetPosition = page scroll duration in ms, shadowStyle = the indicator's sizes and colours.
 */
public class BannerManager {
    private final CardState options = new CardState();

    public CardState getPageScaleHelper() {
        return options;
    }

    public CardState getBannerOptions() {
        return options;
    }
}

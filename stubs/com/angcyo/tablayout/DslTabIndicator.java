/*
 * Stand-in for DslTabLayout's indicator object: it holds the drawable drawn behind the selected
 * tab (DslTabLayout.dispatchDraw draws it over the selected item's bounds, before the items).
 */
package com.angcyo.tablayout;

import android.graphics.drawable.Drawable;

public class DslTabIndicator {

    private final DslTabLayout tabLayout;
    private Drawable indicatorDrawable;

    public DslTabIndicator(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        tabLayout.invalidate();
    }
}

/*
 * Stand-in for AndroidPicker WheelPicker (not served on Maven Central): three linked wheels fed
 * by a LinkageProvider (the second follows the first, the third follows both), plus a loading
 * ProgressBar (hidden until the caller shows it) drawn in the middle, over the wheels.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

public class LinkageWheelLayout extends BaseWheelLayout {

    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private final ProgressBar loadingView;
    private LinkageProvider dataProvider;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        firstWheelView = addWheel();
        secondWheelView = addWheel();
        thirdWheelView = addWheel();
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The loading view floats in the middle, over the wheels.
        if (loadingView.getVisibility() != GONE) {
            int w = loadingView.getMeasuredWidth();
            int h = loadingView.getMeasuredHeight();
            int x = (getWidth() - w) / 2;
            int y = (getHeight() - h) / 2;
            loadingView.layout(x, y, x + w, y + h);
        }
    }

    /**
     * Every wheel starts at its first item, and the provider's find index methods are never
     * called, unlike AndroidPicker's LinkageWheelLayout, which can also preselect values through
     * them.
     */
    public void setData(LinkageProvider provider) {
        this.dataProvider = provider;
        if (provider == null) {
            firstWheelView.setData(Collections.emptyList());
            secondWheelView.setData(Collections.emptyList());
            thirdWheelView.setData(Collections.emptyList());
            return;
        }
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        firstWheelView.setData(provider.provideFirstData());
        firstWheelView.setDefaultPosition(0);
        changeSecond();
    }

    public ProgressBar getLoadingView() {
        return loadingView;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    /**
     * No linkage-selected listener is notified here, unlike AndroidPicker's LinkageWheelLayout,
     * which reports the chosen items to one.
     */
    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (dataProvider == null) {
            return;
        }
        if (view == firstWheelView) {
            changeSecond();
        } else if (view == secondWheelView) {
            changeThird();
        }
    }

    private void changeSecond() {
        List<?> second = dataProvider.linkageSecondData(firstWheelView.getCurrentPosition());
        secondWheelView.setData(second);
        secondWheelView.setDefaultPosition(0);
        changeThird();
    }

    private void changeThird() {
        if (!dataProvider.thirdLevelVisible()) {
            thirdWheelView.setData(Collections.emptyList());
            return;
        }
        List<?> third = dataProvider.linkageThirdData(firstWheelView.getCurrentPosition(),
                secondWheelView.getCurrentPosition());
        thirdWheelView.setData(third);
        thirdWheelView.setDefaultPosition(0);
    }
}

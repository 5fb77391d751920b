/*
 * Stand-in for AndroidPicker WheelPicker (not served on Maven Central): a horizontal row of
 * WheelViews; cyclic mode and visible row count apply to all of them, and each wheel's rest
 * position is passed to onWheelSelected of the concrete layout.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {

    private final List<WheelView> wheels = new ArrayList<>();

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Adds a wheel taking an equal share of the width. */
    WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        wheel.setOnWheelChangedListener(this);
        addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }

    public void setCyclicEnabled(boolean cyclicEnabled) {
        for (WheelView wheel : wheels) {
            wheel.setCyclicEnabled(cyclicEnabled);
        }
    }

    public void setVisibleItemCount(int visibleItemCount) {
        for (WheelView wheel : wheels) {
            wheel.setVisibleItemCount(visibleItemCount);
        }
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}

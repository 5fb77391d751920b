package com.norvetix.framework.weights.speedview;

import android.content.Context;
import android.util.AttributeSet;

/** The pressure gauge of the toothbrush screens: a round speedometer with a pointer. */
public class PointerSpeedometer extends Speedometer {
    public PointerSpeedometer(Context context) {
        super(context);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

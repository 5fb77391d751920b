package com.norvetix.framework.weights.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The first version of the app's seek bar, named by layouts; the code uses the seekbar_v3 API,
 * which this is (so a bar inflated under this name is the v3 bar the bindings cast to).
 */
public class IndicatorSeekBar extends com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

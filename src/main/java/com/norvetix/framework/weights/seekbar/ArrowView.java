/*
 * Passes each constructor on to the seekbar_v3 ArrowView, so layouts that name this class get the
 * same arrow and setColor.
 */
package com.norvetix.framework.weights.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/** The first version's name of the bubble arrow (see seekbar_v3.ArrowView). */
public class ArrowView extends com.norvetix.framework.weights.seekbar_v3.ArrowView {
    public ArrowView(Context context) {
        super(context);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

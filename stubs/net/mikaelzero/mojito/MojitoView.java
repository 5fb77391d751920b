/*
 * Stand-in for Mojito (not served on Maven Central): the zoomable image/video page container.
 * The project only uses it as a view-binding field type and as a listener argument, so here it
 * is a plain FrameLayout with the usual view constructors.
 */
package net.mikaelzero.mojito;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MojitoView extends FrameLayout {

    public MojitoView(Context context) {
        super(context);
    }

    public MojitoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MojitoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

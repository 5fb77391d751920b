/*
 * Stand-in for AndroidPicker WheelView (not served on Maven Central): scroll and selection
 * callbacks of a WheelView.
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel moved by {@code offset} px from the selected row. */
    void onWheelScrolled(WheelView view, int offset);

    /** The wheel came to rest on {@code position}. */
    void onWheelSelected(WheelView view, int position);

    /** WheelView.SCROLL_STATE_IDLE, _DRAGGING or _SCROLLING. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** A cyclic wheel wrapped around. */
    void onWheelLoopFinished(WheelView view);
}

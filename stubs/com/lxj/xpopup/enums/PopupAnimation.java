/*
 * Stand-in for XPopup (not served on Maven Central): popup animation kinds. AttachPopupView
 * uses them to pick the corner its content grows from (and the side it aligns with).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromLeftTop,
    ScaleAlphaFromRightTop,
    ScaleAlphaFromLeftBottom,
    ScaleAlphaFromRightBottom
}

/*
 * Stand-in for XPopup (not served on Maven Central): the popup animation kinds. The stand-in
 * plays a simple fade/scale or slide for each; only the constants below exist.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    ScaleAlphaFromLeftTop,
    ScaleAlphaFromRightTop,
    ScaleAlphaFromLeftBottom,
    ScaleAlphaFromRightBottom,
    TranslateFromBottom
}

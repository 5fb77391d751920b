/*
 * Stand-in for XPopup (not served on Maven Central): the options a popup is shown with. Filled
 * by XPopup.Builder (or by hand) and read by BasePopupView.show().
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    /** Back key dismisses the popup. */
    public Boolean isDismissOnBackPressed = true;
    /** A tap outside the popup content dismisses the popup. */
    public Boolean isDismissOnTouchOutside = true;
    /** ConfirmPopupView dismisses itself after the confirm button. */
    public Boolean autoDismiss = true;
    /** Dim the screen behind the popup. */
    public Boolean hasShadowBg = true;
    /** Anchor view of an AttachPopupView. */
    public View atView;
    public PopupAnimation popupAnimation;
    /** Maximum content width in px; 0 means the popup type's default. */
    public int maxWidth;
    /** Kept for API compatibility; the stand-in has no drag-to-dismiss. */
    public Boolean enableDrag = true;

    /** Whether the popup opens the soft keyboard for its first input field. */
    public Boolean autoOpenSoftInput = false;
    /** Drop the inflated content on dismiss; a later show() inflates it again and calls onCreate(). */
    public boolean isDestroyOnDismiss = false;
    /** Dim color; 0 means the default (half-transparent black). */
    public int shadowBgColor = 0;
    /** Kept for API compatibility; the stand-in does not recolor the navigation bar. */
    public int navigationBarColor = 0;

    public PopupInfo() {
    }
}

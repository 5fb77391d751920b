/*
 * Stand-in for XPopup (not served on Maven Central): callback run when the confirm button of a
 * ConfirmPopupView is tapped.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}

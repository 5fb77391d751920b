/*
 * Confirm-or-cancel callback for popups, adding onCancel to the library's confirm listener.
 */
package com.lorvinix.basics.utils;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public interface CommPopupListener extends OnConfirmListener {
    @Override//确认
    void onConfirm() ;
    void onCancel();//取消
}

/*
 * Adds a cancel callback to XPopup's confirm listener.
 */
package com.norvetix.framework.utils;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * @describe：通用监听统一抽取
 */
public interface CommPopupListener extends OnConfirmListener {
    void onCancel();
}

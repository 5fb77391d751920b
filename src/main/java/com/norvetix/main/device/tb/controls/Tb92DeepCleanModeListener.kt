/*
 * Lets the deep clean popup be shown with no action on either button.
 */
package com.norvetix.main.device.tb.controls

import com.norvetix.framework.utils.CommPopupListener

// 深度清洁弹窗：onConfirm/onCancel 均为空
class Tb92DeepCleanModeListener : CommPopupListener {
    override fun onConfirm() {}
    override fun onCancel() {}
}

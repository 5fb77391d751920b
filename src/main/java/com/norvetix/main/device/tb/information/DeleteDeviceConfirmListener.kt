/*
 * Popup listener that, on confirmation, asks the settings view model to delete the currently
 * loaded device; cancelling does nothing.
 */
package com.norvetix.main.device.tb.information

import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.device.tb.information.viewmodel.TbSettingViewModel

class DeleteDeviceConfirmListener(private val activity: TbDeviceSettingActivity) : CommPopupListener {
    /**
     * Requires deviceDetailsData to hold a non-null deviceId, since the value is force-unwrapped
     * before delDevicesList is called.
     */
    override fun onConfirm() {
        (activity.mViewModel as TbSettingViewModel).delDevicesList((activity.mViewModel as TbSettingViewModel).deviceDetailsData.value?.deviceId!!)
    }

    override fun onCancel() {

    }
}

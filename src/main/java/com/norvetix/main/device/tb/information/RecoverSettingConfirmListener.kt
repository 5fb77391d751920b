/*
 * Runs a factory reset after the user confirms a popup, showing a loading state before the command
 * is sent. The command manager reports back through a callback with a success flag. runOnUiThread
 * moves that handling to the main thread before it touches the activity or shows toasts. A
 * successful reset sets activity.isRecover, and cancelling does nothing.
 */
package com.norvetix.main.device.tb.information

import android.os.Handler
import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.manager.OldTbCommandManager
import com.norvetix.ble.manager.PublicDataCommandManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.R
import com.norvetix.main.device.tb.information.viewmodel.TbSettingViewModel

/**
 * 恢复出厂设置：T91 走旧指令，其余型号走公共指令
 */
class RecoverSettingConfirmListener(private val activity: TbDeviceSettingActivity) : CommPopupListener {
    override fun onConfirm() {
        activity.showLoading()
        // If the device details are not loaded, the product code is null, so the comparison fails
        // and the else branch runs.
        if((activity.mViewModel as TbSettingViewModel).deviceDetailsData.value?.productCode == "T91"){
            OldTbCommandManager.getInstance()!!.replyToDefaultConfig((activity.mViewModel as TbSettingViewModel).deviceDetailsData.value?.deviceMac

            ) { isSuccess, _ ->
                activity.runOnUiThread {
                    if (isSuccess) {
                        activity.isRecover = true
                        // deviceVersion must be non-null here. Only version strings containing
                        // 2.0.7 or 2.0.8 get the success toast and the loading dismissal, both
                        // 2000 ms later. Other versions leave the loading state as it is in this
                        // callback.
                        if(activity.deviceVersion!!.contains("2.0.7") || activity.deviceVersion!!.contains("2.0.8")){
                            Handler().postDelayed({
                                ToastUtils.showTips(StringUtils.getString(R.string.factory_data_reset_success_new))
                                activity.dismissLoading()
                            }, 2000)
                        }
                    } else {
                        // A failure shows the generic fail text and ends the loading state at
                        // once.
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        activity.dismissLoading()
                    }

                }
            }
        }else{
            PublicDataCommandManager.getInstance()!!.setRecoverSetting((activity.mViewModel as TbSettingViewModel).deviceDetailsData.value?.deviceMac

            ) { isSuccess, _ ->
                activity.runOnUiThread {
                    // On success this branch only sets isRecover and does not dismiss loading
                    // here.
                    if (isSuccess) {
                        activity.isRecover = true
                    } else {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        activity.dismissLoading()
                    }

                }

            }
        }

    }

    override fun onCancel() {

    }
}

/*
 * Completion callback for the high-frequency command. It switches to the activity's UI thread and
 * shows a short toast only when the device reports failure.
 */
package com.zalberex.norvetix.ui.activity

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.lorvinix.basics.utils.ToastHelper

internal class HighFrequencyCallback(private val activity: HomeActivity) : (Boolean, BleDevice?) -> Unit {
    override fun invoke(success: Boolean, device: BleDevice?) {
        activity.runOnUiThread {
            if (!success) {
                ToastHelper.showShort(activity.getString(2131755139))
            }
        }
    }
}

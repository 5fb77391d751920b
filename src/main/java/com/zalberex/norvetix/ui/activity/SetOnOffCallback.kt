/*
 * Posts the write result flag to the activity's UI thread as OnWarnSwitch and ignores the device
 * argument.
 */
package com.zalberex.norvetix.ui.activity

import cn.com.heaton.blelibrary.ble.model.BleDevice

class SetOnOffCallback(private val activity: ControlActivity) : Function2<Boolean, BleDevice?, Unit> {

    override fun invoke(state: Boolean, device: BleDevice?) {
        activity.runOnUiThread( OnWarnSwitch(state) )
    }
}

/*
 * Turns a BLE (Boolean, BleDevice?) result callback into an OnEnterSetHighFrequencyMode run on the
 * activity's UI thread, passing only the result flag.
 */
package com.zalberex.norvetix.ui.activity

import cn.com.heaton.blelibrary.ble.model.BleDevice

class SetHighFrequencyCallback(private val activity: ControlActivity) : Function2<Boolean, BleDevice?, Unit> {

    override fun invoke(state: Boolean, device: BleDevice?) {
        activity.runOnUiThread( OnEnterSetHighFrequencyMode(activity, state) )
    }
}

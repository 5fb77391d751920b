/*
 * Adapts a BLE write-result callback to post a WriteResultTask on the UI thread, ignoring both
 * arguments.
 */
package com.zalberex.norvetix.utils

import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.blankj.utilcode.util.ThreadUtils

internal object WriteResultCallback:(Boolean,BleDevice)->Unit {
    override fun invoke(match: Boolean, device: BleDevice) {
        ThreadUtils.runOnUiThread(WriteResultTask())
    }

}

/*
 * Callback that reports a connection attempt's Boolean outcome with its device.
 */
package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice

interface BleConnectCallBack {
    fun onResult(result: Boolean, device: BleDevice)
}

/*
 * Scan listener with per-device results and a no-argument onFinish signal.
 */
package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice

interface BleScanCallBack {
    fun onDevice(result: Boolean, device: BleDevice)
    fun onFinish()
}

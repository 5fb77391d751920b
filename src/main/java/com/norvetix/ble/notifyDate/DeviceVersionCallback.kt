/*
 * Passes a function code and a version string, wrapped in DevicesVersionData, to onDeviceVersion.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

internal class DeviceVersionCallback(
    private val device: BleDevice?,
    private val functionCode: String,
    private val version: String
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        // The !! requires a non-null device by invocation time.
        it.onDeviceVersion(device!!, functionCode, DevicesVersionData(version))
    }

}

/*
 * Sends a UDID string, wrapped in DevicesSnData, to a listener's deviceUUidInfo.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

internal class DeviceUuidInfoCallback(
    private val device: BleDevice?,
    private val bleUdid: String
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        // The device must be non-null when this runs, or the !! throws.
        it.deviceUUidInfo(device!!, DevicesSnData(bleUdid))
    }

}

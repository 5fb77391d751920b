/*
 * Open no-op implementation of PublicBleCallBack: each override is empty, so a subclass overrides
 * only the scan, connection, upgrade, fault or model events it needs.
 */
package com.norvetix.ble.impl

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.PublicBleCallBack
import com.norvetix.ble.notifyDate.DevicesModelData

open class PublicBleCallBackImp : PublicBleCallBack {
    override fun onScanState(isScan: Boolean) {
    }

    override fun onConnectStateChange(device: BleDevice?) {
    }

    override fun onUpgradeStart(device: BleDevice?, state: Int) {
    }

    override fun onUpgradeRequest(device: BleDevice?, state: Int) {
    }

    override fun onUpgradeData(device: BleDevice?, chunkNum: Int, state: Int) {
    }

    override fun onUpgradeStop(device: BleDevice?, state: Int) {
    }

    override fun onFaultCode(device: BleDevice?, faultCode: Int, functionCode: String) {

    }

    /**
     * Unlike the other callbacks here, onDeviceModel takes a non-null BleDevice.
     */
    override fun onDeviceModel(device: BleDevice, devicesModelData: DevicesModelData) {
    }
}

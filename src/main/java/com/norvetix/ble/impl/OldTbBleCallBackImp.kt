/*
 * Default no-op implementation of OldBleCallBack: every override body is empty, so subclasses of
 * this open class pick the events they react to and anything else is dropped. Each callback gets
 * the device as nullable, so overrides must cope with null.
 */
package com.norvetix.ble.impl

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.HistoryBleBean
import com.norvetix.ble.listen.OldBleCallBack

open class OldTbBleCallBackImp : OldBleCallBack {
    override fun onChargingState(device: BleDevice?, state: Int) {
    }

    /**
     * The second onSyncSystemInfo overload takes the settings as separate integers and flags
     * instead of a DeviceInfoBean; Kotlin picks between them by argument types at compile time.
     */
    override fun onSyncSystemInfo(device: BleDevice?, deviceInfoBean: DeviceInfoBean) {}


    /**
     * Version data arrives as a raw List<Byte> here, as does the UDID data below, so any decoding
     * is left to the overriding class.
     */
    override fun onVersionInfo(device: BleDevice?, list: List<Byte>) {
    }

    override fun onLoadHistoryItemInfo(
        device: BleDevice?,
        size: Int,
        historyBleBean: HistoryBleBean
    ) {
    }

    override fun onDeviceOpenState(device: BleDevice?, state: Int) {
    }

    override fun deviceUDIDInfo(device: BleDevice?, list: List<Byte>) {
    }

    override fun onSyncSystemInfo(
        device: BleDevice?,
        mode: Int,
        time: Int,
        angle01: Int,
        amplit01: Int,
        speed01: Int,
        angle02: Int,
        amplit02: Int,
        speed02: Int,
        angle03: Int,
        amplit03: Int,
        speed03: Int,
        isAirPlane: Boolean,
        leavel: Int,
        isShake: Boolean
    ) {
    }

    override fun onWriteDeviceStatus(device: BleDevice?, state: Boolean) {
    }

    override fun onNoticeDeviceCheckState(device: BleDevice?, checkState: Int) {
    }

    override fun onRecoveryMode(device: BleDevice?, state: Boolean) {
    }

    override fun onHighFrequencyMode(device: BleDevice?, state: Boolean) {
    }

    override fun onModelChange(device: BleDevice?) {
    }

    override fun onElectricityInfo(device: BleDevice?, leavel: Int) {
    }

    override fun onDeviceTimeInfo(
        device: BleDevice?,
        year: Int,
        month: Int,
        day: Int,
        hours: Int,
        min: Int,
        sec: Int
    ) {
    }
}

/*
 * A no-op adapter for MmBleCallBack: every override below has an empty body. A listener can extend
 * this open class and override only the device events it needs, and the rest are ignored.
 */
package com.norvetix.ble.impl

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.MmDeviceInfoBean
import com.norvetix.ble.listen.MmBleCallBack
import com.norvetix.ble.notifyDate.DevicesVersionData

/**
 * Open rather than abstract, so it can also be created directly as a listener that ignores every
 * event.
 */
open class MmBleCallBackImp : MmBleCallBack {
    override fun onWorkMode(device: BleDevice?, workMode: Byte) {

    }


    override fun onChargingState(device: BleDevice?, state: Int) {

    }

    override fun onMainBrightness(device: BleDevice?, mainBrightness: Int) {

    }

    override fun onMainTemp(device: BleDevice?, mainColorTemp: Int) {

    }


    override fun onMainOpen(device: BleDevice?, open: Boolean) {

    }

    override fun onBackBrightness(device: BleDevice?, backBrightness: Int) {

    }

    override fun onBackTemp(device: BleDevice?, backColorTemp: Int) {

    }


    override fun onBackOpen(device: BleDevice?, open: Boolean) {

    }

    override fun onSceneChange(
        device: BleDevice?,
        workMode: Byte,
        scene: Int,
        mainBrightness: Int,
        mainColorTemp: Int,
        backBrightness: Int,
        backColorTemp: Int
    ) {

    }


    /**
     * Unlike the other device callbacks, device is non-null here, so overrides need no null check
     * before using it.
     */
    override fun onDeviceVersion(
        device: BleDevice,
        devicesVersionData: DevicesVersionData
    ) {

    }

    /**
     * This is the only callback here without a BleDevice parameter.
     */
    override fun onSyncSystemInfo(mmDeviceInfoBean: MmDeviceInfoBean) {

    }

}

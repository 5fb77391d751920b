/*
 * Supplies empty bodies for every HdBleCallBack method, so a subclass of this open class overrides
 * only the events it handles and all others fall through silently; the device arrives as nullable
 * in each, so overrides must allow for null.
 */
package com.norvetix.ble.impl

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.listen.HdBleCallBack
import com.norvetix.ble.notifyDate.DevicesVersionData

open class HdBleCallBackImp : HdBleCallBack  {
    /**
     * The two onSyncSystemInfo overloads differ only by bean type, chosen at compile time from the
     * argument's declared type, so a subclass must override the overload whose bean it expects.
     */
    override fun onSyncSystemInfo(device: BleDevice?, hdDeviceInfoBean: HdDeviceInfoBean) {

    }

    override fun onSyncSystemInfo(device: BleDevice?, hd71DeviceInfoBean: Hd71DeviceInfoBean) {

    }

    override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {

    }


    override fun onNourishRemind(device: BleDevice?, time: Int) {

    }

    override fun onDustRemind(device: BleDevice?, time: Int) {

    }

    override fun onStandardMode(
        device: BleDevice?,
        tempMode: Int,
        tempValue: Int,
        speedGear: Int,
        speedValue: Int
    ) {


    }

    override fun onChildOrCareMode(device: BleDevice?, workMode: Int, speedGear: Int) {

    }

    override fun onCycleMode(
        device: BleDevice?,
        speedGear: Int,
        hotWindTemp: Int,
        hotWindTime: Int,
        coldWindTemp: Int,
        coldWindTime: Int
    ) {

    }

    override fun onWindTemp(device: BleDevice?, tempMode: Int, tempValue: Int) {

    }

    override fun onWindSpeed(device: BleDevice?, speedGear: Int, speedValue: Int) {

    }

    override fun onChildLock(device: BleDevice?, lock: Boolean) {

    }

}

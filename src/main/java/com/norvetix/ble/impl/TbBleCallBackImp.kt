/*
 * Do-nothing base for TbBleCallBack: every override has an empty body, so a subclass of this open
 * class overrides only the events it handles and the rest are ignored. Several callbacks are
 * overloaded on their bean type, which Kotlin resolves at compile time from the argument's
 * declared type, so a subclass must override the exact overload its caller's data matches. Most
 * callbacks take a nullable BleDevice.
 */
package com.norvetix.ble.impl

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.HistoryBleBean
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.entity.Tc51AgeModeData
import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.ble.entity.Tc51BrushBindData
import com.norvetix.ble.entity.Tc51DeviceInfoBean
import com.norvetix.ble.entity.Tc51ModeData
import com.norvetix.ble.listen.TbBleCallBack
import com.norvetix.ble.notifyDate.DevicesSnData
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.common.model.Tc51FestivalBean
import com.norvetix.common.model.Tc51HistoryBleBean

open class TbBleCallBackImp : TbBleCallBack {
    override fun onChargingState(device: BleDevice?, state: Int) {
    }

    /**
     * Four onSyncSystemInfo overloads: one takes only a DeviceInfoBean, the other three add a
     * functionCode String and differ by bean type (Tb92 device, Tc51 base, Tc51 device).
     */
    override fun onSyncSystemInfo(device: BleDevice?, deviceInfoBean: DeviceInfoBean) {

    }

    override fun onSyncSystemInfo(
        device: BleDevice?,
        functionCode: String,
        tb92DeviceInfoBean: Tb92DeviceInfoBean
    ) {
    }

    override fun onSyncSystemInfo(
        device: BleDevice?,
        functionCode: String,
        tc51BaseInfoBean: Tc51BaseInfoBean
    ) {
    }

    override fun onSyncSystemInfo(
        device: BleDevice?,
        functionCode: String,
        tc51DeviceInfoBean: Tc51DeviceInfoBean
    ) {
    }


    override fun onDeviceOpenState(device: BleDevice?, state: Int) {
    }

    /**
     * deviceUUidInfo and setDeviceTimeState take a non-null BleDevice, as does onDeviceVersion
     * below, so overrides of these three need no null check on device.
     */
    override fun deviceUUidInfo(device: BleDevice, data: DevicesSnData) {
    }

    override fun setDeviceTimeState(device: BleDevice, state: Boolean) {
    }

    /**
     * Three onHistory overloads share the size parameter and differ by history bean type;
     * overriding one does not cover the other two.
     */
    override fun onHistory(
        device: BleDevice?,
        size: Int,
        historyBleBean: HistoryBleBean
    ) {
    }

    override fun onHistory(device: BleDevice?, size: Int, tb92HistoryBleBean: Tb92HistoryBleBean) {
    }

    override fun onHistory(device: BleDevice?, size: Int, tc51HistoryBleBean: Tc51HistoryBleBean) {
    }



    override fun onModelChange(device: BleDevice?) {
    }

    override fun onElectricityInfo(device: BleDevice?, leave: Int) {
    }

    override fun onHighFrequencyMode(device: BleDevice?, state: Boolean) {
    }

    override fun onNoticeDeviceCheckState(device: BleDevice?, checkState: Int) {
    }

    override fun onRecoveryMode(device: BleDevice?, state: Boolean) {
    }

    override fun onUpgradeState(device: BleDevice?, state: Int) {
    }

    override fun onModeData(device: BleDevice?, tb92ModeData: Tb92ModeData) {
    }

    /**
     * A Tc51ModeData payload holds a modeIndex and four speed, angle, lowFreq and amplit sets,
     * each defaulting to zero.
     */
    override fun onModeData(device: BleDevice?, tc51ModeData: Tc51ModeData) {
    }

    override fun onModeChange(device: BleDevice?, mode: Int) {
    }

    /**
     * Pressure readings arrive as three separate integers rather than as a bean.
     */
    override fun onPressureMonitor(
        device: BleDevice?,
        time: Int,
        pressureState: Int,
        pressureValue: Int
    ) {
    }

    override fun onAgeModeData(device: BleDevice?, tc51AgeModeData: Tc51AgeModeData) {
    }

    override fun onBrushBoundState(device: BleDevice?, tc51BrushBindData: Tc51BrushBindData) {
    }

    override fun onBasePowerBankMode(device: BleDevice?, isPowerBankMode: Boolean) {
    }

    override fun onDeviceVersion(
        device: BleDevice,
        functionCode: String,
        devicesVersionData: DevicesVersionData
    ) {
    }

    override fun onBaseWallpaperChange(device: BleDevice?, wallPaperId: Int) {
    }

    override fun onBaseFestival(device: BleDevice?, festivals: List<Tc51FestivalBean>) {
    }

    override fun onBaseShowTypeChange(device: BleDevice?, showType: Int) {
    }
}

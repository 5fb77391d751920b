package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import app.log.LogUtil
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

class Hd71ControlsActivity : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {

    private var isReUpgrade = false

    private var smartDialog: BaseDialog? = null

    private var disconnectUploadProperty: Boolean = false
    private var firstUploadProperty: Boolean = false

    val HOT_WIND = listOf("83℃", "93℃", "103℃")
    val WARM_WIND = listOf("53℃", "63℃", "73℃")
    val WIND_SPEED_1 = listOf("72000RPM", "80000RPM", "90000RPM")
    val WARM_SPEED_2 = listOf("100000RPM", "110000RPM", "120000RPM")

    var cycleTempList: ArrayList<HdTempBean> = ArrayList()

    private var deviceVersion = ""
    private var deviceNo = ""
    private var productCode = ""

    // The first fault code reported after opening is not shown
    private var isFirstError = true

    private val bleListener = object : HdBleCallBackImp() {
        override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {
            // Version reports are ignored unless this activity is in front.
            if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity) {
                return
            }
            LogUtil.d("$TAG----版本---" + devicesVersionData.bleVersion)

            runOnUiThread {
                deviceVersion = devicesVersionData.bleVersion
                // Throws if the device details have not been loaded when the version arrives.
                deviceNo = (mViewModel.deviceDetailsData.value)?.deviceNo!!
                productCode = "HD51"
                // The firmware lookup runs only while no fault code is stored for this device's
                // MAC. A successful connect resets that code to 0.
                if (CurrentDevice.getErrorCode(device!!.mac) == 0) {
                    mViewModel.getLatestFirmware(devicesVersionData.bleVersion, deviceNo, productCode)
                }

            }
        }

        override fun onSyncSystemInfo(device: BleDevice?, hd71DeviceInfoBean: Hd71DeviceInfoBean) {
            if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity) {
                return
            }

            runOnUiThread {
                mViewModel.hd71DeviceInfoData.value = hd71DeviceInfoBean

                if (CurrentDevice.getDustRemind(device!!.mac)) {
                    showDustRemind(CurrentDevice.getDustRemindTime(device.mac))
                }
            }

            refreshWindTemp(hd71DeviceInfoBean.windTempMode, hd71DeviceInfoBean.windTemp)
            refreshWindSpeed(hd71DeviceInfoBean.windSpeedGear, hd71DeviceInfoBean.windSpeed)
        }

        override fun onWindTemp(device: BleDevice?, tempMode: Int, tempValue: Int) {
            refreshWindTemp(tempMode, tempValue)
        }


        override fun onWindSpeed(device: BleDevice?, speedGear: Int, speedValue: Int) {
            refreshWindSpeed(speedGear, speedValue)
        }

        override fun onStandardMode(
            device: BleDevice?,
            tempMode: Int,
            tempValue: Int,
            speedGear: Int,
            speedValue: Int
        ) {
            refreshWindTemp(tempMode, tempValue)
            refreshWindSpeed(speedGear, speedValue)
            // Standard mode is work mode 0. Cycle mode below uses 3, and child or care mode pass
            // the device's own value.
            refreshWorkMode(0)

        }

        override fun onChildOrCareMode(device: BleDevice?, workMode: Int, speedGear: Int) {
            // If no device info has been received yet, only the observable gear is updated.
            mViewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshWorkMode(workMode)
        }

        override fun onCycleMode(
            device: BleDevice?,
            speedGear: Int,
            hotWindTemp: Int,
            hotWindTime: Int,
            coldWindTemp: Int,
            coldWindTime: Int
        ) {
            mViewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshCycleMode(hotWindTemp, hotWindTime, coldWindTemp, coldWindTime)

            refreshWorkMode(3)
        }


        override fun onChildLock(device: BleDevice?, lock: Boolean) {
            refreshChildLock(lock)
        }

        override fun onDustRemind(device: BleDevice?, time: Int) {
            showDustRemind(time)
        }

        override fun onNourishRemind(device: BleDevice?, time: Int) {

        }

    }

    private val bleStateListener = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(device: BleDevice?) {

            // A null device is ignored, so the UI keeps its last state.
            if (device != null) {
                // The check uses the MAC from the device details, not the device passed in, so an
                // event from any device refreshes the screen for this one.
                if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                    // Clearing the stored fault code here lets the firmware check in
                    // onDeviceVersion run again after a reconnect.
                    CurrentDevice.setErrorCode(device.mac, 0)
                    disconnectUploadProperty = false
                    firstUploadProperty = false
                    setConnectedUi(device)
                    if (ActivityUtils.getTopActivity() == this@Hd71ControlsActivity) {
                        // System info is requested 800 ms after connecting, and only when this
                        // screen is in front.
                        Handler().postDelayed({ getDeviceSysInfo() }, 800)
                    }
                } else {
                    setDisconnectedUi(device)
                }

            }

        }

        override fun onFaultCode(device: BleDevice?, faultCode: Int, functionCode: String) {
            if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity) {
                return
            }

            Log.i(TAG, "onFaultCode: $faultCode")
            // Only a fault seen while this screen is on top clears the flag, so faults sent while
            // another screen is in front never use up the one skipped report.
            if (!isFirstError) {
                showErrorTip(faultCode)
            }
            isFirstError = false

        }
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd71ControlsActivity::class.java)
            // The key "deviceDetails" must match the one used to read the details back.
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }
}

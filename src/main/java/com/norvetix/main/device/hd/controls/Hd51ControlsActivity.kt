package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import app.log.LogUtil
import com.norvetix.main.databinding.ActivityHd51ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

// This file holds one section of the HD51 controls activity: its companion launcher,
// its state fields, and the two BLE callback listeners that push device updates to the UI.
// The members below are declared in other sections of the same class and are used here:
//   fun getDeviceSysInfo()
//   private fun refreshWorkMode(workMode: Int)
//   private fun refreshChildLock(lock: Boolean)
//   private fun showDustRemind(time: Int)
//   private fun showNourishRemind(time: Int)
//   private fun refreshWindTemp(tempMode: Int, tempValue: Int)
//   private fun refreshWindSpeed(speedGear: Int, speedValue: Int)
//   private fun refreshCycleMode(hotWindTemp: Int, hotWindTime: Int, coldWindTemp: Int, coldWindTime: Int)
//   private fun setDisconnectedUi(device: BleDevice)
//   private fun setConnectedUi(device: BleDevice)
//   private fun showErrorTip(code: Int)
class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

    private var isReUpgrade: Boolean = false
    private var smartDialog: BaseDialog? = null
    private var disconnectUploadProperty = false
    var cycleTempList = ArrayList<HdTempBean>()
    private var firstUploadProperty = false
    private var deviceVersion = ""
    private var deviceNo = ""
    private var productCode = ""
    private var isFirstError = true

    /**
     * Device notifications for this screen. Each one pushes the reported values into the view
     * model or the matching refresh method.
     */
    private val bleListener: HdBleCallBackImp = object : HdBleCallBackImp() {
        override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {
            // Version replies are ignored unless this activity is in front, so a background screen
            // never starts an OTA lookup.
            if(ActivityUtils.getTopActivity()!=this@Hd51ControlsActivity){
                return
            }
            LogUtil.d("$TAG----版本---" + devicesVersionData.bleVersion)
            runOnUiThread {
                deviceVersion = devicesVersionData.bleVersion
                // Expects the device details to be loaded already; a null value or a null deviceNo
                // throws here.
                deviceNo = mViewModel.getDeviceDetailsData().value?.deviceNo!!
                productCode = "HD51"
                // The OTA query runs only when the stored error code for this MAC is 0. A connect
                // event resets it to 0.
                if (CurrentDevice.getErrorCode(device!!.mac) == 0) {
                    //ota版本查询
                    mViewModel.getLatestFirmware(devicesVersionData.bleVersion, deviceNo, productCode)
                }
            }
        }

        override fun onSyncSystemInfo(device: BleDevice?, hdDeviceInfoBean: HdDeviceInfoBean) {
            if(ActivityUtils.getTopActivity()!=this@Hd51ControlsActivity){
                return
            }
            runOnUiThread {
                mViewModel.getHdDeviceInfoData().value = hdDeviceInfoBean
                if (CurrentDevice.getDustRemind(device!!.mac)) {
                    showDustRemind(CurrentDevice.getDustRemindTime(device.mac))
                }

                if (CurrentDevice.getNourishRemind(device.mac)) {
                    showNourishRemind(CurrentDevice.getNourishRemindTime(device.mac))
                }
            }
            // The property list is fetched once per connection. The flag is cleared again on
            // reconnect, so each new link triggers one delayed fetch.
            if(!firstUploadProperty){
                firstUploadProperty = true
                Handler(mainLooper).postDelayed({
                    mViewModel.getPropertyList("HD51")
                }, 200)
            }
            refreshWindTemp(hdDeviceInfoBean.windTempMode,hdDeviceInfoBean.windTemp)
            refreshWindSpeed(hdDeviceInfoBean.windSpeedGear,hdDeviceInfoBean.windSpeed)
            refreshChildLock(hdDeviceInfoBean.childLock)
            refreshCycleMode(hdDeviceInfoBean.hotWindTemp,hdDeviceInfoBean.hotWindTime,hdDeviceInfoBean.coldWindTemp,hdDeviceInfoBean.coldWindTime)
            refreshWorkMode(hdDeviceInfoBean.workMode)
        }

        override fun onWindTemp(device: BleDevice?, tempMode: Int, tempValue: Int) {
            refreshWindTemp(tempMode,tempValue)
        }

        override fun onWindSpeed(device: BleDevice?, speedGear: Int, speedValue: Int) {
            refreshWindSpeed(speedGear,speedValue)
        }

        override fun onStandardMode(device: BleDevice?, tempMode: Int, tempValue: Int, speedGear: Int, speedValue: Int) {
            // Standard mode is reported as work mode 0.
            refreshWorkMode(0)
            refreshWindTemp(tempMode,tempValue)
            refreshWindSpeed(speedGear,speedValue)
        }

        override fun onChildOrCareMode(device: BleDevice?, workMode: Int, speedGear: Int) {
            // Updates the cached info bean in place so later reads see the new gear. Nothing
            // happens if no bean has been synced yet.
            mViewModel.getHdDeviceInfoData().value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshWorkMode(workMode)
        }

        override fun onCycleMode(device: BleDevice?, speedGear: Int, hotWindTemp: Int, hotWindTime: Int, coldWindTemp: Int, coldWindTime: Int) {
            mViewModel.getHdDeviceInfoData().value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshCycleMode(hotWindTemp,hotWindTime,coldWindTemp,coldWindTime)
            // Cycle mode is reported as work mode 3.
            refreshWorkMode(3)
        }

        override fun onChildLock(device: BleDevice?, lock: Boolean) {
            refreshChildLock(lock)
        }

        override fun onDustRemind(device: BleDevice?, time: Int) {
            showDustRemind(time)
        }

        override fun onNourishRemind(device: BleDevice?, time: Int) {
            showNourishRemind(time)
        }


    }

    private val bleStateListener: PublicBleCallBackImp = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(device: BleDevice?) {
            if (device != null) {
                if (BleHelpUtils.getInstance().isConnected(device)) {
                    // Clearing the error code here lets the next version reply run the OTA query.
                    CurrentDevice.setErrorCode(device.mac, 0)
                    disconnectUploadProperty = false
                    firstUploadProperty = false
                    setConnectedUi(device)
                    if(ActivityUtils.getTopActivity()==this@Hd51ControlsActivity){
                        // System info is requested 800 ms after connecting, and only when this
                        // activity is on top.
                        Handler().postDelayed({
                            getDeviceSysInfo()
                        }, 800)
                    }
                } else {
                    setDisconnectedUi(device)
                    // Each disconnect fetches the property list once. Repeated disconnect
                    // callbacks are skipped until a connect clears the flag.
                    if (!disconnectUploadProperty) {
                        disconnectUploadProperty = true
                        mViewModel.getPropertyList("HD51")
                    }
                }
            }
        }

        override fun onFaultCode(device: BleDevice?, faultCode: Int, functionCode: String) {
            if(ActivityUtils.getTopActivity()!=this@Hd51ControlsActivity){
                return
            }
            Log.i(TAG, "onFaultCode: $faultCode")
            // The first fault reported to this activity instance is only logged; every later one
            // shows a tip, because the flag is cleared after the first call.
            if(!isFirstError)
            showErrorTip(faultCode)
            isFirstError = false
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            // The "deviceDetails" key must match the one used when the extras are read.
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }



}

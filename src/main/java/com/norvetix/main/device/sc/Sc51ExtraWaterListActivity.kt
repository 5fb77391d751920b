/*
 * Runs a device screen whose DeviceDetailsBean comes in as an intent extra and keeps it in step
 * with BLE events. Both listener objects return early unless this activity is the top activity. On
 * connect, they clear the upload flags and the stored error code, then request system info and
 * firmware version after a delay. Fault codes go into errorCode, and synced system info goes into
 * the view model's sc51SystemInfoData. On restart, system info is requested again for the main and
 * slave MACs, and a back press stops BLE scanning.
 */
package com.norvetix.main.device.sc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.Sc51DeviceInfoBean
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.impl.ScBleCallBackImp
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import com.norvetix.main.databinding.ActivitySc51ExtraWaterListBinding
import com.norvetix.main.device.sc.viewmodel.Sc51ViewModel

class Sc51ExtraWaterListActivity : BaseMvvmActivity<ActivitySc51ExtraWaterListBinding, Sc51ViewModel>() {

    private var disconnectUploadProperty = false
    private var errorCode: Int = 0
    private var firstUploadProperty = false
    private var deviceNo = ""
    private var productCode = ""

    /// Public
    private val publicBleListener =
        object : PublicBleCallBackImp() {
            // Only a non-null, connected device is handled, so a disconnect event changes nothing
            // here. System info is requested for the MAC from the callback, but the version
            // request uses the view model's deviceMac.
            override fun onConnectStateChange(device: BleDevice?) {
                if (ActivityUtils.getTopActivity() != this@Sc51ExtraWaterListActivity) {
                    return
                }
                if (device != null) {
                    if (BleHelpUtils.getInstance().isConnected(device)) {
                        disconnectUploadProperty = false
                        firstUploadProperty = false
                        CurrentDevice.setErrorCode(device.mac, 0)
                        // The commands go out 100 ms later on the main looper. Both helpers check
                        // the connection again, so a drop within that window sends nothing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            getDeviceSysInfo(device.mac)
                            getDeviceVersion(mViewModel.deviceDetailsData.value?.deviceMac)
                        }, 100)
                    }
                }
            }

            override fun onFaultCode(device: BleDevice?, faultCode: Int, functionCode: String) {
                if (ActivityUtils.getTopActivity() != this@Sc51ExtraWaterListActivity) {
                    return
                }
                // Only the latest fault is kept, and each callback overwrites the one before it.
                this@Sc51ExtraWaterListActivity.errorCode = faultCode
            }
        }

    /// Sc
    private val sc51BleListener =
        object : ScBleCallBackImp() {
            override fun onSyncSystemInfo(device: BleDevice?, functionCode: String, sc51DeviceInfoBean: Sc51DeviceInfoBean) {
                if (ActivityUtils.getTopActivity() != this@Sc51ExtraWaterListActivity) {
                    return
                }
                mViewModel.sc51SystemInfoData.value = sc51DeviceInfoBean
                runOnUiThread {

                }
            }
        }

    companion object {
        /**
         * The details are stored under the key "deviceDetails" and may be null.
         */
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean?) {
            val intent = Intent(context, Sc51ExtraWaterListActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        firstUploadProperty = false
        // The main device's connection decides whether either request is sent, so the slave is
        // never queried while the main device is disconnected.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            getDeviceSysInfo(mViewModel.deviceDetailsData.value?.deviceMac)
            // This is a local var so the let lambda can assign the slave MAC to it.
            var mac: String? = null
            mViewModel.deviceDetailsData.value?.let {
                mac = it.deviceSlave?.macAddress
            }
            getDeviceSysInfo(mac)
        }
    }


    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BleHelpUtils.getInstance().stopBleScan()
    }

    /**
     * 获取设备系统参数
     */
    private fun getDeviceSysInfo(mac: String?) {
        // Nothing is sent for a MAC that is not connected, and the second argument is always
        // passed as null.
        if (BleHelpUtils.getInstance().isConnected(mac)) {
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(mac, null)
        }
    }

    /**
     * 获取设备固件版本
     */
    private fun getDeviceVersion(mac: String?) {
        if (BleHelpUtils.getInstance().isConnected(mac)) {
            PublicDataCommandManager.getInstance()!!.getFwVersion(mac, null)
        }
    }
}

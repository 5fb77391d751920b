package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.listen.BleScanCallBack
import com.norvetix.ble.manager.HdDataCommandManager
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.LogUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd51ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.device.upgrade.DeviceUpgradeActivity
import com.norvetix.main.device.upgrade.ScanUpdateActivity
import java.io.Serializable

/**
 * Controls screen for the HD51 device: BLE connection flow, OTA lookup,
 * device info queries and the wind and work mode commands.
 */
class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

    companion object {

        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }


    override fun initData() {

        // Both listeners are keyed by the device MAC, so deviceDetailsData must already hold a
        // non-null deviceMac here, or the !! throws before the screen is set up.
        HdDataNotifyManager.getInstance()!!.addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!.addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        mViewModel.bleUpdateInfo.observe(
            this
        ) { bleUpdateInfo: BleUpdateInfo? ->
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (bleUpdateInfo == null) {
                return@observe
            }
            if (bleUpdateInfo.upgraded) {
                // The upgrade dialog appears only when firmware.displayed is 1. The sixth argument
                // is true only for upgradeType 2.
                if (bleUpdateInfo.firmware.displayed == 1) {
                    var title: String = "HD51"
                    NativeDialogUtils.show(
                        this,
                        getString(R.string.upgrade_found),
                        Html.fromHtml(bleUpdateInfo.firmware.content, Html.FROM_HTML_MODE_COMPACT),
                        getString(R.string.main_pop_cancel),
                        getString(R.string.upgrade_now),
                        if (bleUpdateInfo.firmware.upgradeType == 2) true else false,
                        object : NativeDialogUtils.DialogCallback {
                            override fun onConfirm() {
                                LogUtils.e(title)
                                if(title =="HD51"){
                                    DeviceUpgradeActivity.startActivity(
                                        this@Hd51ControlsActivity,
                                        bleUpdateInfo.firmware.firmwareVersion, bleUpdateInfo.firmware.checksum, bleUpdateInfo.firmware.deviceName, bleUpdateInfo.firmware.upgradeType, bleUpdateInfo.firmware.url, bleUpdateInfo.firmware.size
                                    )
                                    // The scan is stopped after the upgrade screen is launched.
                                    BleHelpUtils.getInstance().stopBleScan()
                                }
                            }
                        })
                }
            }
        }
        // When already connected, device info is requested at once and the firmware version 300 ms
        // later, so the two commands go out apart. Each request checks the connection again when
        // it runs.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            getDeviceSysInfo()
            Handler(Looper.getMainLooper()).postDelayed({
                getDeviceVersion()
            },300)
        } else {
            setDisconnectedUi(null)
            connectDevice()
        }
    }

    private fun connectDevice() {
        mBinding.layoutBleConnect.setVisibility(View.VISIBLE)
        mBinding.tvBleConnectState.setText(R.string.ble_connecting)
        mBinding.tvBleConnect.setVisibility(View.GONE)
        mBinding.imvLoading.visibility = View.VISIBLE
        startLoading()
        // The scan by MAC runs for up to 5000 ms. If it fails, findOTA looks for a device
        // advertising the OTA name instead of reporting failure straight away.
        BleHelpUtils.getInstance().startBleScanByMacConnect(mViewModel.deviceDetailsData.value?.deviceMac!!, 5000) { b: Boolean, bleDevice: BleDevice? ->
            runOnUiThread {
                if (b) {
                    stopLoading()
                    mBinding.tvBleConnect.setVisibility(View.VISIBLE)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.setVisibility(View.GONE)

                } else {
                    findOTA();
                }
            }

        }
    }

    private fun connectDeviceByName() {
        // This is the same flow as connectDevice, but it matches on deviceNo as the advertised
        // name. It does not reset the connecting UI first.
        BleHelpUtils.getInstance().startBleScanByNameConnect(mViewModel.deviceDetailsData.value?.deviceNo!!, 5000) { b: Boolean, bleDevice: BleDevice? ->
            runOnUiThread {
                if (b) {
                    stopLoading()
                    mBinding.tvBleConnect.setVisibility(View.VISIBLE)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.setVisibility(View.GONE)


                } else {

                    findOTA()

                }
            }

        }

    }

    fun findOTA(){
        // Scans for up to 5000 ms for a device named LFHD04-SW-OTA.
        BleHelpUtils.getInstance().startBleScanForName(arrayOf("LFHD04-SW-OTA") , 5000, object : BleScanCallBack(){
            override fun onFinish() {
                // isReUpgrade is set in onDevice when an OTA device is found, so this only shows
                // the failed and reconnect state if none was found.
                if(!isReUpgrade){
                    stopLoading()
                    mBinding.tvBleConnect.setVisibility(View.VISIBLE)
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.tvBleConnectState.setText(com.norvetix.main.R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(com.norvetix.main.R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }


            }

            override fun onDevice(b: Boolean, bleDevice: BleDevice?) {
                if(b){
                    // The flag is set before the scan is stopped, so a later onFinish leaves the
                    // UI as set below.
                    isReUpgrade=true
                    BleHelpUtils.getInstance().stopBleScan()
                    NativeDialogUtils.show(
                        this@Hd51ControlsActivity,
                        getString(R.string.home_ble_upgrade_tip),
                        "",
                        getString(R.string.main_pop_cancel),
                        getString(R.string.go_to_upgrade),
                        true,
                        object : NativeDialogUtils.DialogCallback {
                            override fun onConfirm() {
                                // This passes the MAC of the device found by the OTA scan, not the
                                // stored deviceMac.
                                ScanUpdateActivity.startActivity(this@Hd51ControlsActivity,bleDevice!!.mac,"HD51")
                            }
                        })
                    // The normal device is still not connected, so the failed and reconnect state
                    // is shown under the dialog.
                    stopLoading()
                    mBinding.tvBleConnect.setVisibility(View.VISIBLE)
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.tvBleConnectState.setText(com.norvetix.main.R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(com.norvetix.main.R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }


            }
        }

        )
    }


    private fun getDeviceVersion() {
        // Without a connection the request is dropped silently.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        PublicDataCommandManager.getInstance()!!.getFwVersion(mViewModel.deviceDetailsData.value?.deviceMac, null)
    }


    private var isReUpgrade=false

    internal fun getDeviceSysInfo() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        PublicDataCommandManager.getInstance()!!.getDeviceInfo(mViewModel.deviceDetailsData.value?.deviceMac, null)
    }

    private fun setWindTemp(tempMode: Int, tempValue: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        HdDataCommandManager.getInstance()!!.sendWindTemp(tempMode, tempValue, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
            if (!b) {
                return@sendWindTemp
            }
            // The view model is updated only after the device accepts the write. This callback
            // does not switch to the UI thread.
            mViewModel.windTempMode.set(tempMode)
            refreshWindTemp(tempMode, tempValue)
        }
    }

    private fun setWindSpeed(gear: Int, level: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        HdDataCommandManager.getInstance()!!.sendWindSpeed(gear, level, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
            if (!b) {
                return@sendWindSpeed
            }
            runOnUiThread {
                // A null speedGear means no gear has been set yet. The tip shows on the first set
                // and on any gear change, not on a level-only change. refreshWindSpeed runs in
                // every success case.
                if (mViewModel.speedGear.get() == null) {
                    //第一次设置风速
                    NativeDialogUtils.show(
                        this,
                        getString(R.string.wind_speed_tip, if (gear == 1) getString(R.string.hd_gear_1) else getString(R.string.hd_gear_2)),
                        "",
                        "",
                        getString(com.norvetix.framework.R.string.xpop_emergency_know),
                        true,
                        object : NativeDialogUtils.DialogCallback {
                            override fun onConfirm() {}
                        })
                } else {
                    val nowGear = mViewModel.speedGear.get()!!
                    if (nowGear != gear) {
                        //修改风速档位
                        NativeDialogUtils.show(
                            this,
                            getString(R.string.wind_speed_tip, if (gear == 1) getString(R.string.hd_gear_1) else getString(R.string.hd_gear_2)),
                            "",
                            "",
                            getString(com.norvetix.framework.R.string.xpop_emergency_know),
                            true,
                            object : NativeDialogUtils.DialogCallback {
                                override fun onConfirm() {}
                            })
                    }
                }
                refreshWindSpeed(gear, level)
            }
        }
    }

    internal fun setWorkMode(mode: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        HdDataCommandManager.getInstance()!!.sendWorkMode(mode, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
            if (!b) {
                return@sendWorkMode
            }
            // After a successful write, the stored workMode is read, not the new mode. If it is 1
            // and childLock is true, the child lock is turned off. childLock must be non-null
            // here.
            if (mViewModel.workMode.get() != null && mViewModel.workMode.get() == 1) {
                if (mViewModel.childLock.get()!!) {
                    setChildLock(false)
                }
            }
        }
    }

    private fun setStanderModeData() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
    }
}

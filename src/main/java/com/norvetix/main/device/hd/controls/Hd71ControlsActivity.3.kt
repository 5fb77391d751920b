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
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

import java.io.Serializable

class Hd71ControlsActivity : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd71ControlsActivity::class.java)
            // The bean is stored under the "deviceDetails" key as Serializable. The reader must
            // use the same key.
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // deviceMac must be non-null here, or !! throws. Both listeners are registered under this
        // MAC.
        HdDataNotifyManager.getInstance()!!.addBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleListener
        )
        PublicDataNotifyManager.getInstance()!!.addBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleStateListener
        )
        //固件更新
        mViewModel.bleUpdateInfo.observe(this) {
            // The connection is checked before null, so a disconnected device shows the toast even
            // for a null value.
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (it == null) {
                return@observe
            }
            if (it.upgraded) {
                // The dialog shows only when upgraded is true and displayed is 1. The flag passed
                // to it is true only when upgradeType is 2.
                if (it.firmware.displayed == 1) {
                    NativeDialogUtils.show(
                        this,
                        getString(R.string.upgrade_found),
                        Html.fromHtml(it.firmware.content, Html.FROM_HTML_MODE_LEGACY),
                        getString(R.string.main_pop_cancel),
                        getString(R.string.upgrade_now),
                        it.firmware.upgradeType == 2,
                        upgradeDialogCallback(this,"HD51",it)
                    )
                }
            }
        }
        if (BleHelpUtils.getInstance()
                .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
        ) {
            getDeviceSysInfo()
            // The firmware version request goes 300 ms after the device-info request, not in the
            // same step.
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({
                getDeviceVersion()
            }, 300)
        } else {
            // The disconnected state is drawn before the scan starts, so the UI is set while the
            // connect runs.
            setDisconnectedUi(null)
            connectDevice()
        }

    }

    /**
     *连接设备
     */
    private fun connectDevice() {
        mBinding.layoutBleConnect.visibility = View.VISIBLE
        mBinding.tvBleConnectState.setText(R.string.ble_connecting)
        mBinding.tvBleConnect.visibility = View.GONE
        mBinding.imvLoading.visibility = View.VISIBLE
        startLoading()
        // Scans for the stored MAC for up to 5000 ms. Its result is handled on the UI thread. On
        // failure it falls back to the OTA-name scan.
        BleHelpUtils.getInstance().startBleScanByMacConnect(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            5000
        ) { result, bleDevice ->
            runOnUiThread {
                if (result) {
                    stopLoading();
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.visibility = View.GONE
                } else {
                    //去升级
                    findOTA()
                }

            }

        }

    }

    /**
     * 名称匹配
     */
    private fun connectDeviceByName() {
        // Same flow as connectDevice, but it matches on deviceNo as the name. deviceNo must be
        // non-null.
        BleHelpUtils.getInstance().startBleScanByNameConnect(
            mViewModel.deviceDetailsData.value?.deviceNo!!,
            5000
        ) { result, bleDevice ->
            runOnUiThread {
                if (result) {
                    stopLoading();
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.visibility = View.GONE
                } else {
                    //去升级
                    findOTA()
                }

            }

        }

    }

    private var isReUpgrade: Boolean = false
    fun findOTA() {
        // A 5 s scan for a device with exactly this name. It runs only after a scan by MAC or by
        // name fails to connect.
        BleHelpUtils.getInstance().startBleScanForName(arrayOf("LFHD01-SA-OTA"), 5000,object :
            BleScanCallBack {
            override fun onDevice(result: Boolean, device: BleDevice) {
                if (result) {
                    // This is set before the scan is stopped, so the onFinish that may follow
                    // leaves the UI that this branch sets alone.
                    isReUpgrade = true
                    BleHelpUtils.getInstance().stopBleScan()
                    NativeDialogUtils.show(
                        this@Hd71ControlsActivity,
                        getString(R.string.home_ble_upgrade_tip),
                        "",
                        getString(R.string.main_pop_cancel),
                        getString(R.string.go_to_upgrade),
                        true,
                        reconnectDialogCallback(this@Hd71ControlsActivity, device,"HD71")
                    )
                    stopLoading()
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }
            }

            override fun onFinish() {
                // onDevice sets isReUpgrade when an OTA-named device is found and already shows
                // the failed state and dialog, so this only updates the UI when the scan ends with
                // no match.
                if (!isReUpgrade) {
                    stopLoading()
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }

            }

        })
    }


    private fun getDeviceVersion() {
        // This does nothing when disconnected. A null callback is passed, so replies reach only
        // the registered listeners.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!.getFwVersion(
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )
        }
    }

    /**
     * 基础信息
     */
    internal fun getDeviceSysInfo() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )
        }
    }


    /**
     * 风筒温度
     */
    private fun setWindTemp(tempMode: Int, tempValue: Int) {
        val deviceMac = mViewModel.deviceDetailsData.value?.deviceMac
        // When disconnected, nothing is sent and there is no feedback. windTempMode changes only
        // after the device reports success.
        if (!BleHelpUtils.getInstance().isConnected(deviceMac)) return
        HdDataCommandManager.getInstance()!!
            .sendWindTemp(tempMode, tempValue, deviceMac) { success, data ->
                if (success) {
                    mViewModel.windTempMode.set(tempMode)
                    refreshWindTemp(tempMode, tempValue)
                }
            }
    }


    /**
     *设置 风筒风速档位
     */
    private fun setWindSpeed(speedGear: Int, speedValue: Int) {
        val deviceMac = mViewModel.deviceDetailsData.value?.deviceMac
        if (!BleHelpUtils.getInstance().isConnected(deviceMac)) return
        HdDataCommandManager.getInstance()!!
            .sendWindSpeed(speedGear, speedValue, deviceMac) { success, data ->
                if (success) {
                    runOnUiThread {
                        // The tip shows when no gear is known yet or the gear changed.
                        // refreshWindSpeed runs either way.
                        if (mViewModel.speedGear.get() == null || mViewModel.speedGear.get() != speedGear){
                            NativeDialogUtils.show(
                                this,
                                getString(
                                    R.string.wind_speed_tip,
                                    if (speedGear == 1) getString(R.string.hd_gear_1) else getString(
                                        R.string.hd_gear_2
                                    )
                                ),
                                "",
                                "",
                                getString(com.norvetix.framework.R.string.xpop_emergency_know),
                                true,
                                windSpeedTipCallback(this@Hd71ControlsActivity)
                            )
                        }
                        refreshWindSpeed(speedGear, speedValue)
                    }
                }
            }
    }



    /**
     * 设置工作模式
     */
    internal fun setWorkMode(workMode: Int) {

        val deviceMac = mViewModel.deviceDetailsData.value?.deviceMac
        if (!BleHelpUtils.getInstance().isConnected(deviceMac)) return
        HdDataCommandManager.getInstance()!!.sendWorkMode(workMode, deviceMac) { success, data ->
            if (success) {
                // This tests the mode held in mViewModel, not the workMode argument. When it is 1
                // and the child lock is on, the lock is switched off. childLock must be non-null
                // here.
                if (mViewModel.workMode.get() == 1) {//舒适模式 关闭儿童锁
                    if (mViewModel.childLock.get()!!){
                        setChildLock(false)
                    }

                }

            }
        }
    }

    /**
     *
     * 舒适模式数据
     */
    private fun setStanderModeData() {
        val deviceMac = mViewModel.deviceDetailsData.value?.deviceMac
        if (!BleHelpUtils.getInstance().isConnected(deviceMac)) return
    }

}

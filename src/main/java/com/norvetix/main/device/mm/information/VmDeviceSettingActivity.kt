/*
 * Shows and edits the settings of the connected BLE device: a sensing switch with its time and
 * distance, a timer switch with its preset time, and a factory reset, along with the device's
 * name, firmware version and serial number. initData registers two notify listeners and then sends
 * requests with no callbacks, so the screen fills in only when the listeners report device data.
 * Each edit sends a command through VmDataCommandManager, and the wheel labels change only after a
 * success callback, on the UI thread. Every action reads ConnectedDeviceInfo.currentDevice when it
 * runs, and onDestroy removes the listeners that initData added.
 */
package com.norvetix.main.device.mm.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.ConnectedDeviceInfo
import com.norvetix.ble.entity.VmDeviceInfoBean
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.impl.VmBleCallBackImp
import com.norvetix.ble.listen.PublicBleCallBack
import com.norvetix.ble.listen.VmBleCallBack
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.VmDataCommandManager
import com.norvetix.ble.manager.VmDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import app.base2.BaseMvvmActivity
import app.log.LogUtil
import com.norvetix.framework.popup.PopupOptionWheelSelect
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.CalculateUtils
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityVmSettingBinding
import com.norvetix.main.device.mm.information.viewmodel.VmSettingViewModel
import unnamed.PublicDataNotifyManager

/**
 * Settings screen bound to ActivityVmSettingBinding; it reads and writes the device only through
 * the command and notify manager singletons.
 */
class VmDeviceSettingActivity : BaseMvvmActivity<ActivityVmSettingBinding, VmSettingViewModel>() {

    companion object {
        /**
         * Starts the screen from any Context with a plain Intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, VmDeviceSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the last bleVersion reported by onDeviceVersion; it is written on the UI thread
     * together with the version label.
     */
    private var deviceVersion: String? = null

    override fun initView(savedInstanceState: Bundle?) {

        // The checkbox has already toggled by the time this listener runs, so with no device the
        // toggle is reverted. Otherwise the settings section follows the new state and that state
        // is sent to the device.
        mBinding.cbSitDown.setOnClickListener {
            if (ConnectedDeviceInfo.currentDevice == null) {
                mBinding.cbSitDown.isChecked = !mBinding.cbSitDown.isChecked
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@setOnClickListener
            }
            mBinding.layoutSitDownSensorContent.visibility = if (mBinding.cbSitDown.isChecked) View.VISIBLE else View.GONE
            setRadarSwitch()
        }

        // Same pattern as the sensing switch: revert the toggle when there is no device, otherwise
        // show or hide the timing section and send the new state.
        mBinding.cbTiming.setOnClickListener {
            if (ConnectedDeviceInfo.currentDevice == null) {
                mBinding.cbTiming.isChecked = !mBinding.cbTiming.isChecked
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@setOnClickListener
            }
            mBinding.layoutTimingContent.visibility = if (mBinding.cbTiming.isChecked) View.VISIBLE else View.GONE

            setTimerSwitch()
        }

        // 感应时间
        mBinding.layoutSensorTime.setOnClickListener {
            radarTimeSelectDialog()
        }

        // 感应距离
        mBinding.layoutSensorDistance.setOnClickListener {
            radarDisSelectDialog()
        }

        // 预设定时间
        mBinding.layoutScheduledTime.setOnClickListener {
            timerTimeSelectDialog()
        }

        // 恢复出厂设置
        mBinding.layoutReset.setOnClickListener {
            // The reset runs only after the user confirms in a dialog that cannot be dismissed by
            // tapping outside, per the false flag. A loading indicator covers the wait, and both
            // result branches hide it again.
            if (ConnectedDeviceInfo.currentDevice == null) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@setOnClickListener
            }
            val content = getString(R.string.factory_data_reset_hint)
            CommPopupUtils.show(getString(R.string.hint), content, false, object : CommPopupListener {
                override fun onConfirm() {
                    showLoading()

                    PublicDataCommandManager.getInstance()!!.setRecoverSetting(ConnectedDeviceInfo.currentDevice) { isSuccess: Boolean, device: BleDevice? ->
                        runOnUiThread {
                            if (isSuccess) {
                                ToastUtils.showTips(StringUtils.getString(R.string.factory_data_reset_success_new))

                                dismissLoading()
                            } else {
                                ToastUtils.showTips(StringUtils.getString(R.string.fail))

                                dismissLoading()
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
        }
    }

    /**
     * Listeners are registered before the requests go out, so a reply that arrives quickly is not
     * lost.
     */
    override fun initData() {
        // 公共蓝牙状态监听
        PublicDataNotifyManager.getInstance()!!.addBleListener(bleStateListener)

        VmDataNotifyManager.getInstance()!!.addBleListener(bleListener)

        // 获取所有系统信息
        getDeviceSysInfo()

        getDeviceVersion()

        getDeviceName()
    }

    // 获取设备系统信息
    private fun getDeviceSysInfo() {
        // Passes a null callback; the system info reply is expected to reach this screen through
        // the notify listeners.
        if (ConnectedDeviceInfo.currentDevice != null)
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(ConnectedDeviceInfo.currentDevice, null)
    }

    // 获取设备版本号
    private fun getDeviceVersion() {
        if (ConnectedDeviceInfo.currentDevice != null)
            PublicDataCommandManager.getInstance()!!.getFwVersion(ConnectedDeviceInfo.currentDevice, null)
    }

    // 设置感应开关
    private fun setRadarSwitch() {
        if (ConnectedDeviceInfo.currentDevice != null)
            // Sends the checkbox's current state without a result callback, so the UI keeps the
            // user's choice whatever the device does.
            VmDataCommandManager.getInstance()!!.setRadarOnOffData(mBinding.cbSitDown.isChecked, ConnectedDeviceInfo.currentDevice, null)
    }

    // 设置定时开关
    private fun setTimerSwitch() {
        if (ConnectedDeviceInfo.currentDevice != null)
            VmDataCommandManager.getInstance()!!.setTimerOnOffData(mBinding.cbTiming.isChecked, ConnectedDeviceInfo.currentDevice, null)
    }

    // 获取设备名称
    private fun getDeviceName() {
        // A 12-character name is shortened to indices 0–5 plus 8–11, which drops indices 6 and 7;
        // for example "ABCDEF12GHIJ" becomes "ABCDEFGHIJ". Any other length is shown whole, and
        // the label stays unchanged when no device is connected.
        if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.bleName.length == 12) {
            mBinding.tvSettingDeviceNo.text = ConnectedDeviceInfo.currentDevice!!.bleName.substring(0..5) +
                    ConnectedDeviceInfo.currentDevice!!.bleName.substring(8..11)
        } else if (ConnectedDeviceInfo.currentDevice != null) {
            mBinding.tvSettingDeviceNo.text = ConnectedDeviceInfo.currentDevice!!.bleName
        }
    }

    // 设置感应时间
    private fun radarTimeSelectDialog() {
        val list = mutableListOf<String>()
        // Builds ten entries for 30 to 300 seconds in steps of 30, each divided by 60 through
        // CalculateUtils for a minutes label.
        for (i in 30..300 step 30) {
            list.add("${CalculateUtils.divideDecimalZeros(i.toString(), "60", 1)} mins")
        }
        // The first two entries are replaced so they read as "30 s" and "1 min" instead of
        // fractional minutes.
        list[0] = "30 s"
        list[1] = "1 min"
        // The current label text is passed as the initial selection for the wheel.
        AppPopupUtils.showOptionWheelSelect(list, mBinding.tvSensorTime.text.toString(), 0, object : PopupOptionWheelSelect.OnClickListener {
            override fun onClick(duration: String) {
                if (ConnectedDeviceInfo.currentDevice == null) {
                    ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                    return
                }
                // Turns the chosen label back into seconds: the number before the space is
                // multiplied by 1 when the label ends in " s", otherwise by 60 with zero decimals.
                // For example "30 s" gives 30, and "1 min" gives 60.
                val tempDuration = CalculateUtils.multiplyDecimal(duration.split(" ")[0], if (duration.endsWith(" s")) "1" else "60", 0)
                LogUtil.i("tempDuration:$tempDuration")

                VmDataCommandManager.getInstance()!!
                        .setRadarTimeData(tempDuration.toInt(), ConnectedDeviceInfo.currentDevice) { isSuccess: Boolean, device: BleDevice? ->
                            runOnUiThread {
                                // The label takes the chosen text only after the device confirms;
                                // on failure it keeps its old value and a toast is shown.
                                if (isSuccess) {
                                    runOnUiThread {
                                        mBinding.tvSensorTime.text = duration

                                    }
                                } else {
                                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                                }
                            }
                        }
            }
        })
    }

    // 设置感应距离
    private fun radarDisSelectDialog() {
        val list = mutableListOf<String>()
        // Builds nine entries, from "20 cm" to "100 cm" in steps of 10.
        for (i in 20..100 step 10) {
            list.add("$i cm")
        }
        AppPopupUtils.showOptionWheelSelect(list, mBinding.tvSensorDistance.text.toString(), 0, object : PopupOptionWheelSelect.OnClickListener {
            override fun onClick(duration: String) {
                if (ConnectedDeviceInfo.currentDevice == null) {
                    ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                    return
                }
                // The number before the space is sent as is, in centimetres; for example "40 cm"
                // sends 40.
                val tempDis = duration.split(" ")[0].toInt()
                LogUtil.i("tempDis:$tempDis")
                VmDataCommandManager.getInstance()!!.setRadarDisData(tempDis, ConnectedDeviceInfo.currentDevice) { isSuccess: Boolean, device: BleDevice? ->
                    runOnUiThread {
                        if (isSuccess) {
                            runOnUiThread {
                                mBinding.tvSensorDistance.text = duration
                            }
                        } else {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
            }
        })
    }

    // 设置预设定时间
    private fun timerTimeSelectDialog() {
        val list = mutableListOf<String>()
        // Builds twelve entries from 600 to 7200 seconds in steps of 600, shown as minutes (10 to
        // 120).
        for (i in 600..7200 step 600) {
            list.add("${CalculateUtils.divideDecimalZeros(i.toString(), "60", 1)} mins")
        }
        AppPopupUtils.showOptionWheelSelect(list, mBinding.tvScheduledTime.text.toString(), 0, object : PopupOptionWheelSelect.OnClickListener {
            override fun onClick(duration: String) {
                if (ConnectedDeviceInfo.currentDevice == null) {
                    ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                    return
                }
                // Unlike the sensing time, this value is sent in minutes: the leading number of a
                // label such as "30 mins" is sent as 30.
                val tempDuration = duration.split(" ")[0].toInt()
                LogUtil.i("tempDuration:$tempDuration")

                VmDataCommandManager.getInstance()!!.setTimerTimeData(tempDuration, ConnectedDeviceInfo.currentDevice) { isSuccess: Boolean, device: BleDevice? ->
                    runOnUiThread {
                        if (isSuccess) {
                            runOnUiThread {
                                mBinding.tvScheduledTime.text = duration

                            }
                        } else {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // 公共蓝牙状态移除
        PublicDataNotifyManager.getInstance()!!.removeBleListener(bleStateListener)

        // Both managers are singletons, so the listeners are removed here to stop them calling
        // back into a destroyed screen.
        VmDataNotifyManager.getInstance()!!.removeBleListener(bleListener)
    }

    /**
     * Reacts to connection changes pushed by the public notify manager.
     */
    private val bleStateListener: PublicBleCallBack = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(device: BleDevice?) {
            device?.let {
                if (it.isConnected) {
                    // On reconnect the loading view from an earlier action is cleared and the name
                    // is refreshed.
                    dismissLoading()
                    getDeviceName()
                    // The version request is delayed by 1000 ms through a Handler created on the
                    // thread that runs this callback.
                    Handler().postDelayed({
                        getDeviceVersion()
                    }, 1000)
                } else if (it.isDisconnected) {
                    // On disconnect the name, version and serial labels all show the "not
                    // connected" text.
                    runOnUiThread {
                        mBinding.tvSettingDeviceNo.text = getString(R.string.device_not_connected)
                        mBinding.tvSettingVersion.text = getString(R.string.device_not_connected)
                        mBinding.tvDeviceSn.text = getString(R.string.device_not_connected)
                    }
                }
            }
        }
    }

    private val bleListener: VmBleCallBack = object : VmBleCallBackImp() {

        // 设备版本返回
        override fun onDeviceVersion(device: BleDevice, devicesVersionData: DevicesVersionData) {
            // Logs the reported bleVersion, then shows it and stores it in deviceVersion on the UI
            // thread.
            LogUtil.d("$TAG----版本---" + devicesVersionData.bleVersion)
            runOnUiThread {
                mBinding.tvSettingVersion.text = devicesVersionData.bleVersion
                deviceVersion = devicesVersionData.bleVersion
            }
        }

        // 所有系统信息返回通知
        override fun onSyncSystemInfo(vmDeviceInfoBean: VmDeviceInfoBean) {
            // Ignores the sync when another activity is on top, so a reply to another screen's
            // request does not repaint this one.
            if (ActivityUtils.getTopActivity() != this@VmDeviceSettingActivity)
                return
            runOnUiThread {
                // 感应开关
                mBinding.cbSitDown.isChecked = vmDeviceInfoBean.radarSwitch
                mBinding.layoutSitDownSensorContent.visibility = if (vmDeviceInfoBean.radarSwitch) View.VISIBLE else View.GONE
                // 感应时间
                mBinding.tvSensorTime.text = "${vmDeviceInfoBean.radarTime}s"
                // 感应距离
                mBinding.tvSensorDistance.text = "${vmDeviceInfoBean.radarDistance}cm"

                // 定时开关
                mBinding.cbTiming.isChecked = vmDeviceInfoBean.scheduleSwitch
                mBinding.layoutTimingContent.visibility = if (vmDeviceInfoBean.scheduleSwitch) View.VISIBLE else View.GONE
                // 预设定时间
                mBinding.tvScheduledTime.text = "${vmDeviceInfoBean.scheduleTime}min"

                // 设备编号
                mBinding.tvDeviceSn.text = vmDeviceInfoBean.deviceSN

                // In MODE_MAKEUP only the sensing section is shown; in any other mode only the
                // timing section is shown, so exactly one of the two is visible.
                if (vmDeviceInfoBean.workMode == LfContent().MODE_MAKEUP) {
                    mBinding.tvSitDownTitle.visibility = View.VISIBLE
                    mBinding.layoutSitDown.visibility = View.VISIBLE
                    mBinding.tvTimingTitle.visibility = View.GONE
                    mBinding.layoutTiming.visibility = View.GONE
                } else {
                    mBinding.tvSitDownTitle.visibility = View.GONE
                    mBinding.layoutSitDown.visibility = View.GONE
                    mBinding.tvTimingTitle.visibility = View.VISIBLE
                    mBinding.layoutTiming.visibility = View.VISIBLE
                }
            }
        }
    }
}

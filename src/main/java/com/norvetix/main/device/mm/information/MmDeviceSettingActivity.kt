/*
 * A settings screen for one Bluetooth device. It reads a DeviceDetailsBean from the launching
 * intent and keeps it in the view model, and every later step takes the device MAC from there.
 * initData registers a connection-state listener and a data listener under that MAC, then asks the
 * device for its system info and firmware version. The UI is filled in when those listeners are
 * called back. Switches and wheel pickers send commands to the device, and each one first checks
 * that the device is connected. onDestroy removes both listeners, and the MAC must be unchanged
 * for that to work.
 */
package com.norvetix.main.device.mm.information

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.MmDeviceInfoBean
import com.norvetix.ble.impl.MmBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.manager.MmDataCommandManager
import com.norvetix.ble.manager.MmDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import app.log.LogUtil
import com.norvetix.framework.popup.PopupOptionWheelSelect
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.CalculateUtils
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityMmSettingBinding
import com.norvetix.main.device.mm.information.viewmodel.MmSettingViewModel

class MmDeviceSettingActivity :
    BaseMvvmActivity<ActivityMmSettingBinding, MmSettingViewModel>() {
    companion object {
        /**
         * Stores the details under the "deviceDetails" extra key, which is the key initView reads
         * back. The two keys must stay identical.
         */
        fun start(
            context: Context,
            deviceDetails: DeviceDetailsBean
        ) {
            val intent = Intent(context, MmDeviceSettingActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }


    /**
     * Holds the last bleVersion that onDeviceVersion reported. It stays null until the first
     * version reply.
     */
    private var deviceVersion: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // From API 33 the typed getSerializableExtra overload is used, and older platforms cast
        // instead. With the as? cast, a missing or mistyped extra gives null rather than an
        // exception.
        val deviceDetails = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
        } else {
            intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        }
        // This must be set before initData runs, because initData, onDestroy and every command
        // read the MAC from this value, and the listener calls use !! on it.
        mViewModel.deviceDetailsData.value = deviceDetails
        // 坐姿检测开关监听
        mBinding.cbSitDown.setOnClickListener {
            // The click has already toggled the checkbox. When the device is offline, the box is
            // flipped back so it keeps showing the device's real state, and no command is sent.
            // For example, a box that was unchecked and got tapped becomes unchecked again.
            if (!BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                mBinding.cbSitDown.isChecked = !mBinding.cbSitDown.isChecked
                ToastUtils.showTips(
                    StringUtils.getString(R.string.device_not_connected)
                )
                return@setOnClickListener
            }
            // The sensor settings section is shown only while the switch is on. setRadarSwitch
            // then sends the new checked state.
            mBinding.layoutSitDownSensorContent.visibility =
                if (mBinding.cbSitDown.isChecked) View.VISIBLE else View.GONE
            setRadarSwitch()
        }
        //定时修复开关
        mBinding.cbTiming.setOnClickListener {
            // Uses the same offline rollback as the sit-down switch: undo the toggle, show a toast
            // and send nothing.
            if (!BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                mBinding.cbTiming.isChecked = !mBinding.cbTiming.isChecked
                ToastUtils.showTips(
                    StringUtils.getString(R.string.device_not_connected)
                )
                return@setOnClickListener
            }
            mBinding.layoutTimingContent.visibility =
                if (mBinding.cbTiming.isChecked) View.VISIBLE else View.GONE
            setTimerSwitch()
        }
        // 坐姿传感器-时间设置监听
        mBinding.layoutSensorTime.setOnClickListener {
            radarTimeSelectDialog()
        }
        // 坐姿传感器-距离设置监听
        mBinding.layoutSensorDistance.setOnClickListener {
            radarDisSelectDialog()
        }
        // 定时修复-修复时间设置监听
        mBinding.layoutScheduledTime.setOnClickListener {
            timerTimeSelectDialog()
        }
        // 恢复出厂设置
        mBinding.layoutReset.setOnClickListener {
            if (!BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(
                    StringUtils.getString(R.string.device_not_connected)
                )
                return@setOnClickListener
            }
            // The reset command is sent only after the user confirms in this popup. Cancelling
            // does nothing.
            CommPopupUtils.show(
                getString(R.string.factory_data_reset_hint),
                getString(R.string.factory_data_reset_tip),
                false,
                object : CommPopupListener {
                    override fun onConfirm() {
                        showLoading()
                        // The loading indicator stays up until this callback reports a result. The
                        // callback is marshalled onto the UI thread before toasts are shown and
                        // the loading is dismissed.
                        PublicDataCommandManager.instance!!.setRecoverSetting(
                            mViewModel.deviceDetailsData.value?.deviceMac
                        ) { isSuccess: Boolean, device: BleDevice? ->
                            runOnUiThread {
                                if (isSuccess) {
                                    ToastUtils.showTips(
                                        StringUtils.getString(R.string.factory_data_reset_success_new)
                                    )
                                    dismissLoading()
                                } else {
                                    ToastUtils.showTips(
                                        StringUtils.getString(R.string.fail)
                                    )
                                    dismissLoading()
                                }
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }



    }

    /**
     * Both listeners are registered before any request goes out, so replies that arrive early
     * still have a receiver. The requests pass a null callback, which means the screen only learns
     * results through these listeners.
     */
    override fun initData() {
        PublicDataNotifyManager.instance!!.addBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleStateListener
        )
        MmDataNotifyManager.instance!!.addBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleListener
        )
        getDeviceSysInfo()
        getDeviceVersion()
        getDeviceName()
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceSysInfo() {
        // If the device is offline, nothing is sent and the UI is not updated. On reconnect,
        // bleStateListener requests the version again but not the system info.
        if (BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.instance!!.getDeviceInfo(
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )

        }
    }

    /**
     * 获取设备版本号
     */
    private fun getDeviceVersion() {
        if (BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.instance!!.getFwVersion(
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )
        }
    }

    /**
     * 雷达坐姿传感器设置
     */
    private fun setRadarSwitch() {
        if (BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            // Sends the checkbox state after the click has toggled it, so the device receives the
            // new value.
            MmDataCommandManager.instance!!.setRadarOnOffData(
                mBinding.cbSitDown.isChecked,
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )

        }
    }

    /**
     * 定时修复设置
     */
    private fun setTimerSwitch() {
        // Sends the timer switch state after the toggle. When the device is offline, the request
        // is silently skipped.
        if (BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            MmDataCommandManager.instance!!.setTimerOnOffData(
                mBinding.cbTiming.isChecked,
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )
        }
    }

    /**
     * 设置设备编号
     */
    private fun getDeviceName() {
        // Shows the stored device number. A disconnect overwrites this label, and a reconnect
        // restores it through this method.
        mBinding.tvSettingDeviceNo.text = mViewModel.deviceDetailsData.value?.deviceNo
    }

    /**
     * 弹出雷达时间选择器
     */
    private fun radarTimeSelectDialog() {
        // Builds the duration options in seconds, 30 to 300 in steps of 30, skipping 0. That gives
        // 10 entries, each divided by 60 to one decimal place, so 90 becomes about 1.5 mins.
        val dataList: MutableList<String> = ArrayList()
        var temp = 0
        while (temp <= 300) {
            if (temp >= 30) {
                dataList.add(CalculateUtils.divideDecimalZeros(temp.toString(), "60", 1) + " mins")
            }
            temp += 30
        }
        // The first two entries, for 30 and 60 seconds, are replaced with the readable labels "30
        // s" and "1 min". The rest keep the "mins" form.
        dataList[0] = "30 s"
        dataList[1] = "1 min"
        // The label's current text is passed as the preselected value.
        AppPopupUtils.showOptionWheelSelect(
            dataList, mBinding.tvSensorTime.text.toString(), 0,
            object : PopupOptionWheelSelect.OnClickListener {
                override fun onClick(duration: String) {
                    if (!BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                        ToastUtils.showTips(
                            StringUtils.getString(R.string.device_not_connected)
                        )
                        return
                    }
                    // Converts the selection to seconds for the device. "30 s" sends 30 unchanged.
                    // "1 min" sends 1 × 60 = 60. A 1.5-minute entry sends 90. The scale of 0 gives
                    // an integer string, so toInt can parse it.
                    val durationParts = duration.split(" ")
                    // "30 s" is already in seconds, the other options are in minutes
                    val tempDuration = if (durationParts.getOrNull(1) == "s") {
                        durationParts[0]
                    } else {
                        CalculateUtils.multiplyDecimal(durationParts[0], "60", 0)
                    }
                    LogUtil.i("tempDuration:$tempDuration")
                    MmDataCommandManager.instance!!.setRadarTimeData(
                        tempDuration.toInt(),
                        mViewModel.deviceDetailsData.value?.deviceMac
                    ) { isSuccess: Boolean, device: BleDevice? ->
                        runOnUiThread {
                            // The label changes only after the device acknowledges the command. It
                            // then shows the chosen option's text as-is.
                            if (isSuccess) {
                                runOnUiThread {
                                    mBinding.tvSensorTime.text = duration
                                }
                            } else {
                                ToastUtils.showTips(
                                    StringUtils.getString(R.string.fail)
                                )
                            }
                        }

                    }
                }
            })
    }

    /**
     * 弹出雷达有效距离选择器
     */
    private fun radarDisSelectDialog() {
        // Builds the distance options from 20 to 100 cm in steps of 10, which gives 9 entries.
        val dataList: MutableList<String> = ArrayList()
        var temp = 20
        while (temp <= 100) {
            dataList.add("$temp cm")
            temp += 10
        }
        AppPopupUtils.showOptionWheelSelect(
            dataList, mBinding.tvSensorDistance.text.toString(), 0,
            object : PopupOptionWheelSelect.OnClickListener {
                override fun onClick(duration: String) {
                    if (!BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                        ToastUtils.showTips(
                            StringUtils.getString(R.string.device_not_connected)
                        )
                        return
                    }
                    val tempDurationString = duration.split(" ")
                    // The number before the space is sent as centimetres. For example, "50 cm"
                    // sends 50.
                    val tempDis = tempDurationString[0]
                    val tempDuration = tempDis.toInt()
                    LogUtil.i("tempDis:$tempDuration")
                    MmDataCommandManager.instance!!.setRadarDisData(
                        tempDuration,
                        mViewModel.deviceDetailsData.value?.deviceMac
                    ) { isSuccess: Boolean, device: BleDevice? ->
                        runOnUiThread {
                            if (isSuccess) {
                                runOnUiThread {
                                    mBinding.tvSensorDistance.text = duration
                                }
                            } else {
                                ToastUtils.showTips(
                                    StringUtils.getString(R.string.fail)
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * 弹出定时修复时间选择器
     */
    private fun timerTimeSelectDialog() {
        // Builds the repair time options from 600 to 7200 seconds in steps of 600, shown in
        // minutes. That gives 12 entries, from 10 to 120 minutes.
        val dataList: MutableList<String> = ArrayList()
        var temp = 0
        while (temp <= 7200) {
            if (temp >= 600) {
                dataList.add(CalculateUtils.divideDecimalZeros(temp.toString(), "60", 1) + " mins")
            }
            temp += 600
        }
        AppPopupUtils.showOptionWheelSelect(
            dataList, mBinding.tvScheduledTime.text.toString(), 0,
            object : PopupOptionWheelSelect.OnClickListener {
                override fun onClick(duration: String) {
                    if (!BleHelpUtils.instance.isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                        ToastUtils.showTips(
                            StringUtils.getString(R.string.device_not_connected)
                        )
                        return
                    }
                    val tempDurationString = duration.split(" ")
                    val tempDis = tempDurationString[0]
                    // The leading number is sent unchanged, so this command takes minutes. The
                    // radar time picker, by contrast, converts to seconds before sending.
                    val tempDuration = tempDis.toInt()
                    LogUtil.i("tempDuration:$tempDuration")
                    MmDataCommandManager.instance!!.setTimerTimeData(
                        tempDuration,
                        mViewModel.deviceDetailsData.value?.deviceMac
                    ) { isSuccess: Boolean, device: BleDevice? ->
                        runOnUiThread {
                            if (isSuccess) {
                                runOnUiThread {
                                    mBinding.tvScheduledTime.text = duration
                                }
                            } else {
                                ToastUtils.showTips(
                                    StringUtils.getString(R.string.fail)
                                )
                            }
                        }
                    }
                }
            })
    }


    /**
     * 设备连接状态回调监听
     */
    private val bleStateListener: PublicBleCallBackImp = object : PublicBleCallBackImp() {
        // Callbacks with a null device are ignored.
        override fun onConnectStateChange(bleDevice: BleDevice?) {
            if (bleDevice != null) {
                if (BleHelpUtils.instance.isConnected(bleDevice)) {
                    // On reconnect, this clears the loading indicator and restores the device
                    // number. It asks for the firmware version again after a one-second delay.
                    dismissLoading()
                    getDeviceName()
                    Handler().postDelayed({ getDeviceVersion() }, 1000)

                } else {
                    // On disconnect, the number, version and serial labels all show the
                    // not-connected text until new data arrives.
                    runOnUiThread {
                        mBinding.tvSettingDeviceNo.text =
                            getString(R.string.device_not_connected)
                        mBinding.tvSettingVersion.text =
                            getString(R.string.device_not_connected)
                        mBinding.tvDeviceSn.text =
                            getString(R.string.device_not_connected)
                    }

                }
            }
        }
    }

    /**
     * 设备数据回调监听
     */
    private val bleListener: MmBleCallBackImp = object : MmBleCallBackImp() {

        // Sync data is ignored unless this activity is the top one. That means another screen on
        // top of it will not cause this UI to refresh.
        override fun onSyncSystemInfo(mmDeviceInfoBean: MmDeviceInfoBean) {
            if (ActivityUtils.getTopActivity() != this@MmDeviceSettingActivity) {
                return
            }
            runOnUiThread {
                // 根据设备数据刷新UI
                mBinding.cbSitDown.isChecked = mmDeviceInfoBean.radarSwitch
                mBinding.layoutSitDownSensorContent.visibility =
                    if (mmDeviceInfoBean.radarSwitch) View.VISIBLE else View.GONE
                // The units are appended without a space, so these labels use a different format
                // from the wheel picker's options.
                mBinding.tvSensorTime.text = mmDeviceInfoBean.radarTime.toString() + "s"
                mBinding.tvSensorDistance.text = mmDeviceInfoBean.radarDistance.toString() + "cm"
                mBinding.cbTiming.isChecked = mmDeviceInfoBean.scheduleSwitch
                mBinding.layoutTimingContent.visibility =
                    if (mmDeviceInfoBean.scheduleSwitch) View.VISIBLE else View.GONE
                mBinding.tvScheduledTime.text = mmDeviceInfoBean.scheduleTime.toString() + "min"
                mBinding.tvDeviceSn.text = mmDeviceInfoBean.deviceSN
                // 根据模式判断展示卡片
                if (mmDeviceInfoBean.workMode == LfContent().MODE_MAKEUP) {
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

        // Puts the reported BLE version in the version label and stores it in deviceVersion. Both
        // happen on the UI thread.
        override fun onDeviceVersion(
            bleDevice: BleDevice,
            devicesVersionData: DevicesVersionData
        ) {
            LogUtil.d("$TAG----版本---" + devicesVersionData.bleVersion)
            runOnUiThread {
                // 根据设备数据刷新UI
                mBinding.tvSettingVersion.text = devicesVersionData.bleVersion
                deviceVersion = devicesVersionData.bleVersion
            }

        }
    }

    /**
     * Removes the same listener instances, under the same MAC, that initData registered. The MAC
     * must still be non-null here because of the !!.
     */
    override fun onDestroy() {
        super.onDestroy()
        PublicDataNotifyManager.instance!!.removeBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleStateListener
        )
        MmDataNotifyManager.instance!!.removeBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleListener
        )
    }


}

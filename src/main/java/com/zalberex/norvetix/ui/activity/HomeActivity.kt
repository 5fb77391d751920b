/*
 * This activity is the control screen for one BLE device. Tabs, seek bars, switches and a time
 * picker send settings through the shared BleHelper manager. Device-info messages from the
 * registered listener flow back into per-tab configs and onto the seek bars. The device is held
 * both in connectedDevice and in the global ConnectedDeviceInfo.currentDevice, but reconnectDevice
 * reads only the global one. Time, high-frequency, vibration-warning and seek-bar sends first need
 * a device and an unchecked on/off switch, and a successful tab-switch send arms applyingConfig so
 * the next device message is skipped.
 */
package com.zalberex.norvetix.ui.activity

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibratorManager
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.activity.result.ActivityResult

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.CalculateUtils
import com.lorvinix.basics.utils.CommPopupListener
import com.lorvinix.basics.utils.CommPopupUtils
import com.lorvinix.basics.utils.ToastHelper
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.entity.DeviceInfoBean
import com.zalberex.norvetix.entity.LoginBean
import com.zalberex.norvetix.ui.popup.PopupOptionWheelSelect
import com.zalberex.norvetix.ui.viewmodel.HomeViewModel
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.zalberex.norvetix.utils.BleHelper

import databinding.ActivityHomeBinding
import listener.BleStateListener
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener
import com.norvetix.framework.weights.seekbar_v3.SeekParams

class HomeActivity : BaseVMActivity<HomeViewModel, ActivityHomeBinding>(), PermissionUtils.FullCallback {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Set in forResult just before the permission request and read by onGranted to scan; since it
     * is lateinit, reading it before forResult has stored a name throws.
     */
    lateinit var lastDeviceName: String
    /**
     * Per-tab settings that updateTabUi puts on the seek bars. Tabs 0 to 2 are refilled from each
     * device-info message; tab 3's is not touched by those messages.
     */
    var tabConfig3: DeviceInfoBean.ModelBean? = null
    var tabConfig2: DeviceInfoBean.ModelBean? = null
    var tabConfig1: DeviceInfoBean.ModelBean? = null
    var tabConfig0: DeviceInfoBean.ModelBean? = null
    /**
     * The device that settings are sent to. setOnOff, setHighFrequency, setVibrationWarning, the
     * time picker and sendCustomizeConfig stop with a toast while it is null.
     */
    var connectedDevice: BleDevice? = null
    /**
     * Pixel offsets that updateSeekLabel uses for the label's left padding.
     */
    var offsetStart = 0f
    var offsetEnd = 0f
    /**
     * One-shot flag: a successful sendCustomizeConfig(applying = true) sets it, and the next
     * onDeviceInfoChanged clears it and drops that message.
     */
    var applyingConfig = false
    var isInit = true
    /**
     * Last angle, amplitude and speed that sendCustomizeConfig sent with success.
     */
    var lastAngle = 1
    var lastAmplitude = 1
    var lastSpeed = 1

    override fun getLayoutId(): Int = 2131427383

    override fun initData() {
        viewModel.deviceNameText.set(
            viewModel.loginInfo?.userinfo?.last_device?.name
        )
        viewModel.deviceIdText.set(
            viewModel.loginInfo?.userinfo?.last_device?.avatar
        )


        // getDimension returns pixels, so both offsets can go straight into setPadding.
        offsetStart = resources.getDimension(com.lorvinix.basics.R.dimen.dimen_32dp)
        offsetEnd = resources.getDimension(com.lorvinix.basics.R.dimen.dimen_26dp)

        // Paired with removeBleListener in onDestroy so the listener does not outlive the
        // activity.
        BleHelper.BleManagerHolder.manager.addBleListener(bleListener)
        viewModel.shiftIcons.set(2131558412)
        connectedDevice = ConnectedDeviceInfo.currentDevice
        // Does nothing while ConnectedDeviceInfo.currentDevice is null.
        reconnectDevice()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding!!.setViewModel(viewModel)
    }

    override fun initEvents() {
        // Debouncing drops repeated taps within the window, so one press starts one reconnect.
        ClickUtils.applySingleDebouncing(mBinding.btnRefresh) {
            reconnectDevice()
        }
        mBinding.cbHighFrequency.setOnClickListener {
            setHighFrequency()
        }
        mBinding.btnResetWorkMode.setOnClickListener {
            resetWorkMode()
        }
        mBinding.cbOnOff.setOnClickListener {
            setOnOff()
        }
        mBinding.btnTimeSelect.setOnClickListener {
            timeSelectDialog()
        }
        mBinding.cbVibrationWarning.setOnClickListener {
            setVibrationWarning()
        }
        // All four seek bars follow one pattern. Pressing swaps the indicator icon, and dragging
        // updates the label and notifies the view model. Releasing sends all three bar values with
        // applying = false, so the next device message is not skipped.
        mBinding.seekBar1ByHighFrequency.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivSeekIcon.setImageResource(2131558438)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                sendCustomizeConfig(false)
            }

            override fun onSeeking(seekParams: SeekParams) {
                updateSeekLabel(mBinding.tvSeek1ByHighFrequency, seekParams.progressFloat)
                viewModel.onVibrationChanged(seekParams.seekBar)
            }
        })
        mBinding.seekBar1.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivSeekIcon.setImageResource(2131558438)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                sendCustomizeConfig(false)
            }

            override fun onSeeking(seekParams: SeekParams) {
                updateSeekLabel(mBinding.tvSeek1, seekParams.progressFloat)
                viewModel.onVibrationChanged(seekParams.seekBar)
            }
        })
        mBinding.seekBar2.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivSeekIcon.setImageResource(2131558439)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                sendCustomizeConfig(false)
            }

            override fun onSeeking(seekParams: SeekParams) {
                updateSeekLabel(mBinding.tvSeek2, seekParams.progressFloat)
                viewModel.onVibrationChanged(seekParams.seekBar)
            }
        })
        mBinding.seekBar3.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivSeekIcon.setImageResource(2131558440)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                sendCustomizeConfig(false)
            }

            override fun onSeeking(seekParams: SeekParams) {
                updateSeekLabel(mBinding.tvSeek3, seekParams.progressFloat)
                viewModel.onVibrationChanged(seekParams.seekBar)
            }
        })

        // Copies the global device into connectedDevice before reconnecting, so later sends target
        // it; with no global device the tap does nothing.
        ClickUtils.applySingleDebouncing(mBinding.btnConnect) {
            if (ConnectedDeviceInfo.currentDevice != null) {
                connectedDevice = ConnectedDeviceInfo.currentDevice
                reconnectDevice()
            }
        }

        mBinding.dslTabLayout.run {
            // Tab 3 shows its own first seek bar and the other tabs share seekBar1; applyConfig
            // and sendCustomizeConfig pick the bar by the same index-3 test.
            observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
                if (toIndex == 3) {
                    mBinding.layoutSeek1ByHighFrequency.visibility = View.VISIBLE
                    mBinding.layoutSeek1.visibility = View.GONE
                } else {
                    mBinding.layoutSeek1ByHighFrequency.visibility = View.GONE
                    mBinding.layoutSeek1.visibility = View.VISIBLE
                }
                // On API 31+ haptics depend on whether the device has a vibrator; below that they
                // depend on the HAPTIC_FEEDBACK_ENABLED setting, read as 0 when absent.
                // FLAG_IGNORE_GLOBAL_SETTING then plays the feedback regardless of the user's
                // setting.
                val vibrationEnabled =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        (Utils.getApp().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                            .defaultVibrator.hasVibrator()
                    } else {
                        Settings.System.getInt(
                            Utils.getApp().contentResolver,
                            Settings.System.HAPTIC_FEEDBACK_ENABLED,
                            0
                        ) == 1
                    }
                if (vibrationEnabled) {
                    performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
                // Loads the stored config for the new tab and sends it with applying = true.
                updateTabUi(toIndex)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Login state is reread from preferences on every resume, so the labels reflect changes
        // made elsewhere.
        val loginJson = SPUtils.getInstance().getString("LOGIN_INFO")
        viewModel.loginInfo = if (loginJson != null) {
            GsonUtils.fromJson(loginJson, LoginBean::class.java)
        } else {
            null
        }
        // Not logged in gives both labels empty. Logged in without a device gives the username and
        // no id, and with a device gives the last device's name and avatar.
        if (viewModel.loginInfo != null) {
            if (ConnectedDeviceInfo.currentDevice == null) {
                viewModel.deviceIdText.set("")
                viewModel.deviceNameText.set(viewModel.loginInfo?.userinfo?.username)
            } else {
                viewModel.deviceIdText.set(viewModel.loginInfo?.userinfo?.last_device?.avatar)
                viewModel.deviceNameText.set(viewModel.loginInfo?.userinfo?.last_device?.name)
            }
        } else {
            viewModel.deviceIdText.set("")
            viewModel.deviceNameText.set("")
        }
    }

    fun resetWorkMode() {
        CommPopupUtils.showTwoOptionPopup(
            "恢复初始挡位",
            "当前模式挡位恢复初始挡位，点击继续，是否继续此操作?",
            "继续",
            "取消",
            this,
            object : CommPopupListener {
                override fun onConfirm() {
                    showLoading("正在恢复初始挡位...")
                    // The reset applies to the current tab index and, unlike the other sends, runs
                    // without a device or on/off check; loading is dismissed whatever the outcome.
                    BleHelper.BleManagerHolder.manager.resetWorkMode(
                        connectedDevice,
                        mBinding.dslTabLayout.currentItemIndex
                    ) { bool, _ ->
                        dismissLoading()
                        if (bool) {
                            runOnUiThread {
                                reconnectDevice()
                                ToastHelper.showShort("已恢复初始挡位，请重新选择挡位")
                            }
                        } else {
                            runOnUiThread {
                                ToastHelper.showShort("恢复初始挡位失败,请移步售后")
                            }
                        }
                    }
                }

                override fun onCancel() {}
            }
        )
    }

    fun timeSelectDialog() {
        PopupOptionWheelSelect.show(
            this,
            viewModel.timeText.get(),
            object : PopupOptionWheelSelect.WheelSelectListener {
                override fun onSelected(duration: String) {
                    // The label is updated before the checks, so it shows the chosen time even
                    // when nothing is sent.
                    viewModel.timeText.set(duration)
                    if (connectedDevice == null) {
                        ToastHelper.showShort(StringUtils.getString(2131755119))
                        return
                    }
                    if (!checkSwitchAllowed(null)) {
                        return
                    }
                    // The first space-separated token is multiplied by 60 to give timeSeconds; a
                    // choice whose first token is "5" sends 300.
                    val currentTime = duration.split(" ")
                    val timeSeconds = CalculateUtils.multiplyDecimal(
                        currentTime[0], "60", 0
                    )
                    BleHelper.BleManagerHolder.manager.setWorkDuration(
                        connectedDevice,
                        timeSeconds.toInt()
                    ) { bool, _ ->
                        runOnUiThread {
                            if (!bool) {
                                ToastHelper.showShort(StringUtils.getString(2131755139))
                            }
                        }
                    }
                }
            }
        )
    }

    fun setOnOff() {
        if (connectedDevice == null) {
            ToastHelper.showShort(StringUtils.getString(2131755119))
            return
        }
        // No checkSwitchAllowed here, because this is the switch that check reads; the value sent
        // is the checkbox state after the click has toggled it.
        BleHelper.BleManagerHolder.manager.setOnOff(
            connectedDevice,
            mBinding.cbOnOff.isChecked,
            OnOffCallback(this)
        )
    }

    fun setHighFrequency() {
        if (connectedDevice == null) {
            ToastHelper.showShort(StringUtils.getString(2131755119))
            return
        }
        // Passing the checkbox lets checkSwitchAllowed flip back the toggle the click already
        // made.
        if (!checkSwitchAllowed(mBinding.cbHighFrequency)) {
            return
        }
        BleHelper.BleManagerHolder.manager.setHighFrequency(
            connectedDevice,
            mBinding.cbHighFrequency.isChecked,
            HighFrequencyCallback(this)
        )
    }

    fun setVibrationWarning() {
        if (connectedDevice == null) {
            ToastHelper.showShort(StringUtils.getString(2131755119))
            return
        }
        if (!checkSwitchAllowed(mBinding.cbVibrationWarning)) {
            return
        }
        BleHelper.BleManagerHolder.manager.setVibrationWarning(
            connectedDevice,
            mBinding.cbVibrationWarning.isChecked,
            VibrationWarningCallback(this)
        )
    }

    val bleListener = object : BleStateListener {
        override fun onBluetoothClosed() {
            runOnUiThread { dismissLoading() }
        }

        // Exactly one message is dropped per successful tab-switch send, so the bars keep the
        // values just sent.
        override fun onDeviceInfoChanged(msg: DeviceInfoBean) {
            // 设置成功后忽略下一次设备信息回调
            if (this@HomeActivity.applyingConfig) {
                this@HomeActivity.applyingConfig = false
                return
            }
            runOnUiThread {
                tabConfig0 = msg.work0
                tabConfig1 = msg.work1
                tabConfig2 = msg.work2
                // Only tabs 0 to 2 are refreshed; on tab 3 the stored configs change but the bars
                // stay as they are.
                when (mBinding.dslTabLayout.currentItemIndex) {
                    0 -> applyConfig(tabConfig0)
                    1 -> applyConfig(tabConfig1)
                    2 -> applyConfig(tabConfig2)
                }
            }
        }

        override fun onConnectChanged(device: BleDevice, isConnected: Boolean) {
            // A disconnect starts a reconnect of the stored device.
            if (!isConnected) {
                this@HomeActivity.reconnectDevice()
            }
        }

        override fun onDeviceChanged(device: BleDevice) {
            runOnUiThread {
                // Only the name label follows a device change; connectedDevice is not updated
                // here.
                viewModel.deviceNameText.set(device.bleName)
            }
        }
    }

    override fun forResult(result: ActivityResult) {
        // Missing extras read as null. The name and id are written to ConnectedDeviceInfo before
        // the null check, so a result without a name sets both to null.
        val deviceName = result.data?.getStringExtra("deviceName")
        val deviceId = result.data?.getStringExtra("deviceId")
        viewModel.pendingDeviceId = result.data?.getStringExtra("deviceUserAvatar")
        viewModel.pendingDeviceName = result.data?.getStringExtra("nickName")

        ConnectedDeviceInfo.currentDeviceBleName = deviceName
        ConnectedDeviceInfo.currentDeviceId = deviceId

        deviceName?.let {
            showLoading()
            val manager = BleHelper.BleManagerHolder.manager
            // With Bluetooth off the user is asked to enable it and the flow stops; this return
            // leaves forResult, since let is inline.
            if (manager.isBluetoothEnabled() != true) {
                ToastUtils.showShort(getString(2131755263))
                manager.openBluetooth(this)
                dismissLoading()
                return
            }
            // Stored before the request because onGranted scans with it.
            lastDeviceName = it
            // Android 12 and later need the Bluetooth runtime permissions; older versions need
            // location permission to scan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionUtils.permission(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                ).callback(this).request()
            } else {
                PermissionUtils.permission(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).callback(this).request()
            }
        }
    }

    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        CommPopupUtils.showApplyPermission("蓝牙及定位")
    }

    override fun onGranted(granted: List<String>) {
        val loadingTip = getString(R.string.search_device)
        showLoading(loadingTip)
        val manager = BleHelper.BleManagerHolder.manager
        // A match stops the scan before connecting; no match only logs, and loading has already
        // been dismissed.
        manager.scanByName(lastDeviceName) { bool, device1 ->
            dismissLoading()
            if (bool) {
                manager.stopScan()
                device1?.let {
                    runOnUiThread {
                        showLoading()
                    }
                    manager.connect(it) { success, connectedDevice ->
                        dismissLoading()
                        // Inside this lambda the parameter connectedDevice shadows the field,
                        // which is why the field is assigned through this.
                        if (success) {
                            // 保存连接成功后的设备信息
                            this.connectedDevice = connectedDevice
                            ConnectedDeviceInfo.currentDevice = connectedDevice
                            if (success) {
                                reconnectDevice()
                            }
                        }
                    }
                }
            } else {
                LogUtils.dTag(HomeActivity::class.java.name, "未找到该设备")
            }
        }
    }

    /**
     * Does nothing when ConnectedDeviceInfo.currentDevice is null. The
     * loading indicator stays until the reconnect callback fires.
     */
    fun reconnectDevice() {
        val device = ConnectedDeviceInfo.currentDevice ?: return
        // Posted to the UI thread because this is also called from BLE listener callbacks such as
        // onConnectChanged.
        runOnUiThread { showLoading() }
        BleHelper.BleManagerHolder.manager.reconnect(device) { _, _ ->
            dismissLoading()
        }
    }

    override fun onDestroy() {
        BleHelper.BleManagerHolder.manager.removeBleListener(bleListener)
        super.onDestroy()
    }

    fun busEvents(isConnected: Boolean) {
        // A connection event is handled like the connect button: copy the global device, then
        // reconnect.
        if (isConnected) {
            if (ConnectedDeviceInfo.currentDevice != null) {
                connectedDevice = ConnectedDeviceInfo.currentDevice
                reconnectDevice()
            }
        }
    }

    fun unbindEvents(isUnbind: Boolean) {
        if (isUnbind) {
            // Clearing both references makes sends stop at their null check and makes
            // reconnectDevice return at once.
            connectedDevice = null
            ConnectedDeviceInfo.currentDevice = null
            viewModel.shiftIcons.set(2131558416)
        }
    }

    fun onEvent() {
        // Rereads all titles, and the mode name for the current tab, from resources. Configs are
        // not touched and nothing is sent.
        viewModel.lightTitle.set(StringUtils.getString(2131755250))
        viewModel.modeTitle.set(StringUtils.getString(2131755146))
        viewModel.brushTitle.set(StringUtils.getString(2131755428))
        viewModel.timerTitle.set(StringUtils.getString(2131755151))
        viewModel.pressureTitle.set(StringUtils.getString(2131755429))
        viewModel.sensorTitle.set(StringUtils.getString(2131755068))
        viewModel.batteryTitle.set(StringUtils.getString(2131755251))
        viewModel.modelTitle.set(StringUtils.getString(2131755081))
        val index = mBinding.dslTabLayout.currentItemIndex
        when (index) {
            0 -> mBinding.tvModeName.text = StringUtils.getString(2131755206)
            1 -> mBinding.tvModeName.text = StringUtils.getString(2131755207)
            2 -> mBinding.tvModeName.text = StringUtils.getString(2131755208)
            3 -> mBinding.tvModeName.text = StringUtils.getString(2131755209)
        }
    }

    fun applyConfig(config: DeviceInfoBean.ModelBean?) {
        // A null config leaves all bars unchanged. Otherwise angle goes to the first bar (the
        // high-frequency one on tab 3), amplit to seekBar2 and speed to seekBar3.
        config?.let {
            val repeatPercent = it.angle
            if (mBinding.dslTabLayout.currentItemIndex == 3) {
                mBinding.seekBar1ByHighFrequency.setProgress(repeatPercent)
                updateSeekLabel(mBinding.tvSeek1ByHighFrequency, repeatPercent)
            } else {
                mBinding.seekBar1.setProgress(repeatPercent)
                updateSeekLabel(mBinding.tvSeek1, repeatPercent)
            }
        }
        config?.let {
            val intensity = it.amplit
            mBinding.seekBar2.setProgress(intensity)
            updateSeekLabel(mBinding.tvSeek2, intensity)
        }
        config?.let {
            val speed = it.speed
            mBinding.seekBar3.setProgress(speed)
            updateSeekLabel(mBinding.tvSeek3, speed)
        }
    }

    private fun updateTabUi(index: Int) {
        when (index) {
            0 -> {
                mBinding.tvModeName.text = StringUtils.getString(2131755206)
                applyConfig(tabConfig0)
            }
            1 -> {
                mBinding.tvModeName.text = StringUtils.getString(2131755207)
                applyConfig(tabConfig1)
            }
            2 -> {
                mBinding.tvModeName.text = StringUtils.getString(2131755208)
                applyConfig(tabConfig2)
            }
            3 -> {
                mBinding.tvModeName.text = StringUtils.getString(2131755209)
                applyConfig(tabConfig3)
            }
        }
        // Runs after every tab change; with no device it shows the toast, and with on/off checked
        // it sends nothing.
        sendCustomizeConfig(applying = true)
    }

    fun sendCustomizeConfig(applying: Boolean) {
        if (connectedDevice == null) {
            ToastHelper.showShort(StringUtils.getString(2131755119))
            return
        }
        if (!checkSwitchAllowed(null)) return
        // Reads the same first bar that applyConfig wrote for this tab.
        val value = when (mBinding.dslTabLayout.currentItemIndex) {
            3 -> mBinding.seekBar1ByHighFrequency.progress
            else -> mBinding.seekBar1.progress
        }
        val intensity = mBinding.seekBar2.progress
        val speed = mBinding.seekBar3.progress
        // Loading is dismissed in the callback on both success and failure.
        showLoading()
        BleHelper.BleManagerHolder.manager.setCustomizeConfig(
            connectedDevice,
            mBinding.dslTabLayout.currentItemIndex,
            value,
            intensity,
            speed
        ) { bool, _ ->
            dismissLoading()
            if (!bool) {
                ToastHelper.showShort(getString(2131755139))
            } else {
                // Only a successful send records the values and sets applyingConfig; a failure
                // leaves the flag as it was.
                lastAngle = value
                lastAmplitude = intensity
                lastSpeed = speed
                applyingConfig = applying
            }
        }
    }

    fun updateSeekLabel(view: TextView, value: Float) {
        // Haptics fire only on whole values: 3.0 ticks and 3.4 does not, so a drag ticks once per
        // step.
        if (value == value.toInt().toFloat()) {
            val vibrationEnabled =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (Utils.getApp().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                        .defaultVibrator.hasVibrator()
                } else {
                    Settings.System.getInt(
                        Utils.getApp().contentResolver,
                        Settings.System.HAPTIC_FEEDBACK_ENABLED,
                        0
                    ) == 1
                }
            if (vibrationEnabled) {
                view.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
        }
        // For the pressure label, 12 gives offsetStart + 200 px and values above 15 snap to
        // offsetEnd. For the other labels, 3 gives offsetStart + 300 px and values above 5 snap to
        // offsetEnd.
        if (view.id == R.id.text_pressure_seeker) {
            if (value > 15f) {
                view.setPadding(
                        offsetEnd.toInt(), 0, 0, 0
                )
            } else {
                view.setPadding(
                    (offsetStart + (value - 10) * 100).toInt(), 0, 0, 0
                )
            }
        } else {
            if (value > 5f) {
                view.setPadding(
                    offsetEnd.toInt(), 0, 0, 0
                )
            } else {
                view.setPadding(
                    (offsetStart + value * 100).toInt(), 0, 0, 0
                )
            }
        }
    }

    /**
     * While cbOnOff is checked nothing may be sent: a toast shows, the passed checkbox is flipped
     * back to undo the click's toggle, and false is returned. Callers pass null when there is no
     * checkbox to restore.
     */
    fun checkSwitchAllowed(switchComp: CheckBox?): Boolean {
        if (mBinding.cbOnOff.isChecked) {
            ToastHelper.showShort(getString(2131755262))
            switchComp?.let { it.isChecked = !it.isChecked }
            return false
        }
        return true
    }
}

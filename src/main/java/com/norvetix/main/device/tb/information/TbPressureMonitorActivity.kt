/*
 * Shows live brushing-pressure feedback for one toothbrush, identified by the MAC in the launching
 * intent, and lets the user change its modes over BLE. initData registers two notify listeners
 * keyed by that MAC and asks for device info. The info reply fills tb92SystemInfoData and, when
 * its code is the answer code, triggers a mode-data read whose reply fills tb92ModeData. Each
 * command method checks the connection, then (except resetWorkMode) loaded mode data, then
 * airplane mode, and edits the shared view-model objects in place. Power-state reports set the
 * pause and finished flags, which decide when the screen closes itself.
 */
package com.norvetix.main.device.tb.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.CurrentDevice
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.impl.TbBleCallBackImp
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.ble.manager.TbDataCommandManager
import com.norvetix.ble.manager.TbDataNotifyManager
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.framework.utils.TimeUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityTbPressureMonitorBinding
import com.norvetix.main.device.tb.information.viewmodel.TbPressureMonitorViewModel
import com.norvetix.main.dialog.TbPressureAdjustDialog

/**
 * initData reads the MAC that initView stores in deviceDetailsData, so it depends on initView
 * having run first; every later method reads the MAC from the same place.
 */
class TbPressureMonitorActivity : BaseMvvmActivity<ActivityTbPressureMonitorBinding, TbPressureMonitorViewModel>() {


    private val mTag = "TbPressureMonitorActivity"
    /**
     * Set when the device reports power state 2 and cleared on state 1; if power state 0 arrives
     * while it is set, the screen closes at once instead of showing the finished message.
     */
    var isPause = false
    /**
     * Set on power state 0 and cleared on state 1; while set, a later pause report (state 2) is
     * ignored so the finished message is not overwritten.
     */
    var down: Boolean = false
    /**
     * Kept so mode updates from the device can be forwarded to the open dialog through
     * refreshMode; stays null until showPressureDialog builds one.
     */
    var strengthDialog: TbPressureAdjustDialog? = null
    /**
     * Main-thread handler used for the delayed close after brushing ends; its callbacks are
     * cleared when power state 1 arrives, which cancels a pending close.
     */
    private val finishHandler = Handler(Looper.getMainLooper())

    companion object {
        // The bean travels as a Serializable extra under the key deviceDetails, which initView
        // reads back; its deviceMac must be non-null, because every later lookup applies !! to it.
        fun start(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, TbPressureMonitorActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        intent.run {
            mViewModel.deviceDetailsData.value = when {
                // API 33 and later use the type-checked overload; older versions cast with as?, so
                // a wrong type yields null, and the !! on deviceMac below then throws.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
                else -> (getSerializableExtra("deviceDetails")) as? DeviceDetailsBean
            }
        }

        // Name and brushing time come from CurrentDevice, looked up by MAC, so the title and
        // initial time show before any BLE reply arrives.
        mBinding.titleBar.middleTextView.text = CurrentDevice.getDeviceName(mViewModel.deviceDetailsData.value?.deviceMac!!)
        val colorStateList: ColorStateList? = ContextCompat.getColorStateList(this, R.color.tv_blue_click)
        mBinding.titleBar.rightTextView.setTextColor(colorStateList)
        mBinding.btnDown.click {
            finish()
        }
        mBinding.tvTime.text = TimeUtils.secondsToMinutesAndSeconds(CurrentDevice.getBrushingTime(mViewModel.deviceDetailsData.value?.deviceMac!!))

    }

    override fun initData() {
        // Both listeners are keyed by MAC and are removed with the same keys in onDestroy.
        PublicDataNotifyManager.getInstance()!!.addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        TbDataNotifyManager.getInstance()!!.addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        // Only the device-info request is sent here; mode data is requested later from
        // onSyncSystemInfo, once the info reply carries the answer code.
        getDeviceSysInfo()
    }

    private fun getDeviceSysInfo() {
        // Nothing is sent when disconnected, and no message is shown, so no reply will follow.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }


    /**
     * The reply comes back through bleListener.onModeData, which replaces tb92ModeData; this is
     * also called after a factory reset to reload the restored values.
     */
    internal fun getModeData() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            TbDataCommandManager.getInstance()!!.getModeData(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sends a mode index to the device and, only on a successful reply, updates the gear label and
     * the open dialog through refreshMode; a failed send shows a toast and leaves the UI
     * unchanged.
     */
    private fun switchMode(mode: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        // Mode data must be loaded before any mode command, so nothing is sent until onModeData
        // has filled it.
        if (mViewModel.tb92ModeData.value == null) {
            return
        }

        if (!checkFlightModeSwitch(null)) {
            return
        }

        TbDataCommandManager.getInstance()!!.switchMode(mode, mViewModel.deviceDetailsData.value?.deviceMac) { success, bleDevice ->
            if (success) {
                refreshMode(mode)
            } else {
                ToastUtils.showTips(getString(R.string.fail))
            }
        }
    }

    /**
     * Sends the stored angle, amplit and speed for one mode slot. Slots 0–3 read softGlobalData,
     * gumCareGlobalData, powerfulGlobalData and highFreData; slots 4–9 read the side and occlusal
     * data of the first three. For example, mode 6 sends gumCareSideData. Callers write the new
     * values into tb92ModeData first, so this reads them back from there.
     */
    private fun setModeData(mode: Int, isFromUser: Boolean = true) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (mViewModel.tb92ModeData.value == null) {
            return
        }

        if (!checkFlightModeSwitch(null)) {
            return
        }

        // A mode outside 0–9 matches no branch and sends 1 for all three values.
        var angle = 1
        var amplit = 1
        var speed = 1

        when (mode) {
            0 -> {
                angle = mViewModel.tb92ModeData.value!!.softGlobalData.angle
                amplit = mViewModel.tb92ModeData.value!!.softGlobalData.amplit
                speed = mViewModel.tb92ModeData.value!!.softGlobalData.speed
            }

            1 -> {
                angle = mViewModel.tb92ModeData.value!!.gumCareGlobalData.angle
                amplit = mViewModel.tb92ModeData.value!!.gumCareGlobalData.amplit
                speed = mViewModel.tb92ModeData.value!!.gumCareGlobalData.speed
            }

            2 -> {
                angle = mViewModel.tb92ModeData.value!!.powerfulGlobalData.angle
                amplit = mViewModel.tb92ModeData.value!!.powerfulGlobalData.amplit
                speed = mViewModel.tb92ModeData.value!!.powerfulGlobalData.speed
            }

            3 -> {
                angle = mViewModel.tb92ModeData.value!!.highFreData.angle
                amplit = mViewModel.tb92ModeData.value!!.highFreData.amplit
                speed = mViewModel.tb92ModeData.value!!.highFreData.speed
            }

            4 -> {
                angle = mViewModel.tb92ModeData.value!!.softSideData.angle
                amplit = mViewModel.tb92ModeData.value!!.softSideData.amplit
                speed = mViewModel.tb92ModeData.value!!.softSideData.speed
            }

            5 -> {
                angle = mViewModel.tb92ModeData.value!!.softOcclusalData.angle
                amplit = mViewModel.tb92ModeData.value!!.softOcclusalData.amplit
                speed = mViewModel.tb92ModeData.value!!.softOcclusalData.speed
            }

            6 -> {
                angle = mViewModel.tb92ModeData.value!!.gumCareSideData.angle
                amplit = mViewModel.tb92ModeData.value!!.gumCareSideData.amplit
                speed = mViewModel.tb92ModeData.value!!.gumCareSideData.speed
            }

            7 -> {
                angle = mViewModel.tb92ModeData.value!!.gumCareOcclusalData.angle
                amplit = mViewModel.tb92ModeData.value!!.gumCareOcclusalData.amplit
                speed = mViewModel.tb92ModeData.value!!.gumCareOcclusalData.speed
            }

            8 -> {
                angle = mViewModel.tb92ModeData.value!!.powerfulSideData.angle
                amplit = mViewModel.tb92ModeData.value!!.powerfulSideData.amplit
                speed = mViewModel.tb92ModeData.value!!.powerfulSideData.speed
            }

            9 -> {
                angle = mViewModel.tb92ModeData.value!!.powerfulOcclusalData.angle
                amplit = mViewModel.tb92ModeData.value!!.powerfulOcclusalData.amplit
                speed = mViewModel.tb92ModeData.value!!.powerfulOcclusalData.speed
            }

            else -> {}
        }


        // The reply callback hides any loading indicator and shows a toast only on failure; on
        // success nothing changes here, since tb92ModeData already holds the sent values.
        TbDataCommandManager.getInstance()!!.setModeData(mode, angle, amplit, speed, mViewModel.deviceDetailsData.value?.deviceMac) { success, bleDevice ->
            dismissLoading()
            if (!success) {
                ToastUtils.showTips(getString(R.string.fail))
            }
        }
    }

    /**
     * Asks for confirmation, then sends a factory-recovery command for the given mode; the popup
     * appears only after the connection and airplane-mode checks pass.
     */
    private fun resetWorkMode(mode: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }

        if (!checkFlightModeSwitch(null)) {
            return
        }

        val message =
            getString(R.string.determine_whether_to_restore_the_initial_gear)
        CommPopupUtils.show(message, "", false, object : CommPopupListener {
            override fun onConfirm() {
                showLoading()
                TbDataCommandManager.getInstance()!!.setFactoryRecoveryData(mode, mViewModel.deviceDetailsData.value?.deviceMac) { success, bleDevice ->
                    dismissLoading()
                    if (success) {
                        // After a successful reset the device values have changed, so mode data is
                        // read again and onModeData replaces the stale tb92ModeData.
                        getModeData()
                    } else {
                        // The toast is posted to the UI thread, since this reply callback is not
                        // assumed to run there.
                        runOnUiThread { ToastUtils.showTips(R.string.restore_failed) }
                    }
                }
            }

            override fun onCancel() {}
        })
    }


    /**
     * 更新模式及UI显示
     * @param mode
     */
    private fun refreshMode(mode: Int) {
        // Wrapped in runOnUiThread because it is called both from UI code and straight from BLE
        // callbacks such as onModeChange. Only modes 0–3 have a label; any other index leaves the
        // label as it is but is still passed to the dialog.
        runOnUiThread {
            when (mode) {
                0 -> {
                    mBinding.tvTbGear.setText(R.string.tb_gear_1)
                }

                1 -> {
                    mBinding.tvTbGear.setText(R.string.tb_gear_2)
                }

                2 -> {
                    mBinding.tvTbGear.setText(R.string.tb_gear_3)
                }

                3 -> {
                    mBinding.tvTbGear.setText(R.string.high_fre)
                }
            }
            strengthDialog?.setModeData(mode, mViewModel.tb92ModeData.value)
        }
    }

    /**
     * Builds a fresh dialog each time and wires its callbacks to this activity; tb92SystemInfoData
     * must already be loaded, since its mode is read with !!.
     */
    private fun showPressureDialog() {
        strengthDialog = TbPressureAdjustDialog()
        strengthDialog?.run {
            setOnModeChange { mode ->
                switchMode(mode)
            }
            // toothPosition picks the group: 0 soft, 1 gum care, 2 powerful, 3 high frequency.
            // When isSynchronize is true, posIndex 0 writes the side data and 1 the occlusal data;
            // otherwise the global data is written. The pressure value goes into the speed field.
            // For example, toothPosition 1 with isSynchronize true and posIndex 1 writes
            // gumCareOcclusalData and then calls setModeData with 7. Position 3 has no side or
            // occlusal data, so it always writes highFreData and uses 3.
            setOnModeDataChange { toothPosition, posIndex, isSynchronize, angle, amplitude, pressure ->
                when (toothPosition) {
                    0 -> {
                        if (isSynchronize) {
                            when (posIndex) {
                                0 -> {
                                    mViewModel.tb92ModeData.value!!.softSideData.angle = angle
                                    mViewModel.tb92ModeData.value!!.softSideData.amplit = amplitude
                                    mViewModel.tb92ModeData.value!!.softSideData.speed = pressure
                                    setModeData(4)
                                }

                                1 -> {
                                    mViewModel.tb92ModeData.value!!.softOcclusalData.angle = angle
                                    mViewModel.tb92ModeData.value!!.softOcclusalData.amplit = amplitude
                                    mViewModel.tb92ModeData.value!!.softOcclusalData.speed = pressure
                                    setModeData(5)
                                }
                            }
                        } else {
                            mViewModel.tb92ModeData.value!!.softGlobalData.angle = angle
                            mViewModel.tb92ModeData.value!!.softGlobalData.amplit = amplitude
                            mViewModel.tb92ModeData.value!!.softGlobalData.speed = pressure
                            setModeData(0)
                        }
                    }

                    1 -> {
                        if (isSynchronize) {
                            when (posIndex) {
                                0 -> {
                                    mViewModel.tb92ModeData.value!!.gumCareSideData.angle = angle
                                    mViewModel.tb92ModeData.value!!.gumCareSideData.amplit = amplitude
                                    mViewModel.tb92ModeData.value!!.gumCareSideData.speed = pressure
                                    setModeData(6)
                                }

                                1 -> {
                                    mViewModel.tb92ModeData.value!!.gumCareOcclusalData.angle = angle
                                    mViewModel.tb92ModeData.value!!.gumCareOcclusalData.amplit = amplitude
                                    mViewModel.tb92ModeData.value!!.gumCareOcclusalData.speed = pressure
                                    setModeData(7)
                                }
                            }
                        } else {
                            mViewModel.tb92ModeData.value!!.gumCareGlobalData.angle = angle
                            mViewModel.tb92ModeData.value!!.gumCareGlobalData.amplit = amplitude
                            mViewModel.tb92ModeData.value!!.gumCareGlobalData.speed = pressure
                            setModeData(1)
                        }
                    }

                    2 -> {
                        if (isSynchronize) {
                            when (posIndex) {
                                0 -> {
                                    mViewModel.tb92ModeData.value!!.powerfulSideData.angle = angle
                                    mViewModel.tb92ModeData.value!!.powerfulSideData.amplit = amplitude
                                    mViewModel.tb92ModeData.value!!.powerfulSideData.speed = pressure
                                    setModeData(8)
                                }

                                1 -> {
                                    mViewModel.tb92ModeData.value!!.powerfulOcclusalData.angle = angle
                                    mViewModel.tb92ModeData.value!!.powerfulOcclusalData.amplit = amplitude
                                    mViewModel.tb92ModeData.value!!.powerfulOcclusalData.speed = pressure
                                    setModeData(9)
                                }
                            }
                        } else {
                            mViewModel.tb92ModeData.value!!.powerfulGlobalData.angle = angle
                            mViewModel.tb92ModeData.value!!.powerfulGlobalData.amplit = amplitude
                            mViewModel.tb92ModeData.value!!.powerfulGlobalData.speed = pressure
                            setModeData(2)
                        }
                    }

                    3 -> {
                        mViewModel.tb92ModeData.value!!.highFreData.angle = angle
                        mViewModel.tb92ModeData.value!!.highFreData.amplit = amplitude
                        mViewModel.tb92ModeData.value!!.highFreData.speed = pressure
                        setModeData(3)
                    }
                }
            }

            // Only changes the local switch flag through the setters on tb92ModeData; no command
            // is sent from here. Positions other than 0–2 are ignored.
            setOnToothAreaSwitch { toothPosition, isOpen ->
                if (mViewModel.tb92ModeData.value == null) {
                    return@setOnToothAreaSwitch
                }
                when (toothPosition) {
                    0 -> mViewModel.tb92ModeData.value!!.setSoftSwitch(isOpen)
                    1 -> mViewModel.tb92ModeData.value!!.setGumCareSwitch(isOpen)
                    2 -> mViewModel.tb92ModeData.value!!.setPowerfulSwitch(isOpen)
                }
            }
            setOnWorkModeReset { mode ->
                resetWorkMode(mode)
            }
            strengthDialog = this
            // Called on the dialog itself, seeding it with the device's current mode and the
            // loaded mode data.
            setModeData(mViewModel.tb92SystemInfoData.value!!.mode, mViewModel.tb92ModeData.value)
            strengthDialog?.setDeviceMac(mViewModel.deviceDetailsData.value?.deviceMac!!)
            strengthDialog?.show(supportFragmentManager, "")
        }
    }

    /*** 飞行模式开关检测* @param buttonView
     */
    private fun checkFlightModeSwitch(buttonView: CheckBox?): Boolean {
        // Missing system info counts as airplane mode off, so commands are allowed before the
        // first info reply arrives.
        if (mViewModel.tb92SystemInfoData.value != null && mViewModel.tb92SystemInfoData.value!!.isAirPlane) {
            ToastUtils.showTips(getString(R.string.please_turn_off_airplane_mode_first))
            if (buttonView != null) {
                // Reverts a checkbox the user just toggled, so its state matches the blocked
                // request.
                buttonView.isChecked = !buttonView.isChecked
            }
            return false
        }
        return true
    }


    private val bleStateListener: PublicBleCallBackImp = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(bleDevice: BleDevice?) {
            // Connection events are ignored unless this screen is on top and the event is for this
            // screen's MAC.
            if (ActivityUtils.getTopActivity() != this@TbPressureMonitorActivity) {
                return
            }
            if (mViewModel.deviceDetailsData.value?.deviceMac != bleDevice?.mac) {
                return
            }
            if (bleDevice != null) {
                if (!BleHelpUtils.getInstance().isConnected(bleDevice)) {
                    runOnUiThread {
                    }
                }
            }
        }
    }

    private val bleListener: TbBleCallBackImp = object : TbBleCallBackImp() {
        // Each reply for this MAC updates the system info, battery level and gear label.
        // powerState then controls closing: 0 means finished, 1 running and 2 paused.
        override fun onSyncSystemInfo(bleDevice: BleDevice?, code: String, tb92DeviceInfo: Tb92DeviceInfoBean) {
            if (mViewModel.deviceDetailsData.value?.deviceMac != bleDevice?.mac) {
                return
            }
            runOnUiThread {
                mViewModel.tb92SystemInfoData.value = tb92DeviceInfo
                mViewModel.setElectricQuantity(tb92DeviceInfo.level)
                when (tb92DeviceInfo.mode) {
                    0 -> {
                        mBinding.tvTbGear.setText(R.string.tb_gear_1)
                    }

                    1 -> {
                        mBinding.tvTbGear.setText(R.string.tb_gear_2)
                    }

                    2 -> {
                        mBinding.tvTbGear.setText(R.string.tb_gear_3)
                    }

                    3 -> {
                        mBinding.tvTbGear.setText(R.string.high_fre)
                    }

                }
                // Finished: if the user had paused, the screen closes immediately. Otherwise the
                // time is hidden, the finished message is shown and the screen closes after 2000
                // ms, unless state 1 cancels the close first.
                if (tb92DeviceInfo.powerState == 0) {
                    down = true
                    if (isPause) {
                        finish()
                    } else {
                        mBinding.tvMinute.isVisible = false
                        mBinding.tvTime.isVisible = false
                        mBinding.tvPressureState.setText(R.string.brushing_down)
                        mBinding.tvPressureState.setTextColor(getColor(R.color.black))
                        finishHandler.postDelayed(Runnable {
                            finish()
                        }, 2000)
                    }
                } else if (tb92DeviceInfo.powerState == 1) {
                    // Power state 1 means running again, so the pause and finished flags are
                    // cleared and any countdown or pending close is cancelled.
                    finishHandler.removeCallbacksAndMessages(null)
                    down = false
                    isPause = false
                    countDownTimer?.cancel()
                    countDownTimer = null
                } else if (tb92DeviceInfo.powerState == 2) {
                    // A pause after finishing is ignored so the finished message stays; this
                    // return leaves only the UI block, so the mode-data check below still runs.
                    if (down) {
                        return@runOnUiThread
                    }
                    // 暂停
                    isPause = true
                    mBinding.tvPressureState.setText(R.string.pause_of_brushing)
                    mBinding.tvPressureState.setTextColor(getColor(R.color.black))
                }
            }
            // Runs on the callback's own thread, after the UI block has been posted; only an info
            // reply with the answer code leads to a mode-data read, which completes the two-step
            // start sequence.
            if (code == LfContent().FUNCTION_CODE_ANSWER) {
                getModeData()
            }
        }

        // Replaces the whole mode-data object; the command methods later edit this same object in
        // place.
        override fun onModeData(bleDevice: BleDevice?, tb92ModeData: Tb92ModeData) {
            if (mViewModel.deviceDetailsData.value?.deviceMac != bleDevice?.mac) {
                return
            }
            runOnUiThread {
                mViewModel.tb92ModeData.value = tb92ModeData
                refreshMode(tb92ModeData.modeIndex)
            }
        }

        override fun onModeChange(bleDevice: BleDevice?, modeIndex: Int) {
            if (mViewModel.deviceDetailsData.value?.deviceMac != bleDevice?.mac) {
                return
            }
            // No runOnUiThread here, because refreshMode already posts its work to the UI thread.
            refreshMode(modeIndex)
        }

        // Each report moves the gauge to compressionForce, shows the elapsed time and makes the
        // time views visible again after a finished state hid them. Levels outside 0–2 leave the
        // state text and colour unchanged.
        override fun onPressureMonitor(bleDevice: BleDevice?, time: Int, compressionLevel: Int, compressionForce: Int) {
            if (mViewModel.deviceDetailsData.value?.deviceMac != bleDevice?.mac) {
                return
            }
            runOnUiThread {
                mBinding.speedView.speedTo(compressionForce, 500)
                mBinding.tvTime.setText(TimeUtils.secondsToMinutesAndSeconds(time))
                mBinding.tvTime.isVisible = true
                mBinding.tvMinute.isVisible = true
                // Pressure level 0 is low (blue), 1 is suitable (green) and 2 is over (red).
                when (compressionLevel) {
                    0 -> {
                        mBinding.tvPressureState.setText(R.string.pressure_low)
                        mBinding.tvPressureState.setTextColor(getColor(com.norvetix.framework.R.color.color_007AFF))
                        mBinding.viewColor.setBackgroundResource(R.drawable.shape_bg_blue_gradient)
                    }

                    1 -> {
                        mBinding.tvPressureState.setText(R.string.pressure_suitable)
                        mBinding.tvPressureState.setTextColor(getColor(R.color.color_34C759))
                        mBinding.viewColor.setBackgroundColor(getColor(R.color.color_34C759))
                    }

                    2 -> {
                        mBinding.tvPressureState.setText(R.string.pressure_over)
                        mBinding.tvPressureState.setTextColor(getColor(R.color.color_FF3B30))
                        mBinding.viewColor.setBackgroundResource(R.drawable.shape_bg_red_gradient)
                    }
                }
            }
        }
    }

    /**
     * Requests device info again when the screen comes back, so gear, battery and power state are
     * refreshed; mode data then reloads through the answer-code path.
     */
    override fun onRestart() {
        super.onRestart()
        getDeviceSysInfo()
    }


    override fun onDestroy() {
        // The listeners are removed before super.onDestroy so no callback reaches a destroyed
        // activity; they use the same MAC keys as initData.
        TbDataNotifyManager.getInstance()!!.removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cancelled and set to null when power state 1 arrives.
     */
    var countDownTimer: CountDownTimer? = null


    /**
     * Counts down in one-second ticks, showing the whole seconds left; for example, 5400 ms left
     * shows 5, since integer division drops the remainder. When it finishes, the screen closes.
     */
    private fun startCountdown(millisInFuture: Long) {
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新一次UI
                val seconds = millisUntilFinished / 1000
                mBinding.tvTime.text = "$seconds"
            }

            override fun onFinish() {
                // 倒计时结束时的操作
                finish()
                countDownTimer = null
            }
        }.start()
    }


}

/*
 * Drives a device control screen. It restores the saved login to fill the view model's device name
 * and address, registers a BLE state listener with BleManager, and asks a connected device to sync
 * its system info. Four tabs pick a work mode: tabs 0–2 share seek bars oet2–oet4, while tab 3
 * uses oet1 in place of oet2. Each tab change after the first loads that tab's stored ModelBean
 * into the bars and sends the values, and releasing a bar sends them too. Changes are refused
 * while the view model's thinker flag is set or while ivSwitch is checked.
 */
package com.zalberex.norvetix.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import callback.DeviceBleCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.ToastHelper
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.entity.DeviceInfoBean
import com.zalberex.norvetix.entity.LoginBean
import com.zalberex.norvetix.ui.viewmodel.ControlViewModel
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.zalberex.norvetix.utils.BleManager
import databinding.ActivityControlBinding
import seekbar.OnMyIndicatorSeekBarChangeListener
import com.norvetix.framework.weights.seekbar_v3.SeekParams

import com.blankj.utilcode.util.ClickUtils
/**
 * The four mode ModelBean fields start null, and applyModelBean leaves the bars untouched for a
 * null bean.
 */
class ControlActivity : BaseVMActivity<ControlViewModel, ActivityControlBinding>() {

    /**
     * Starts true, so the bluetooth icon click works before any connection callback arrives; it is
     * set false only on disconnect.
     */
    private var isConnected = true
    private var highFrequencyBean: DeviceInfoBean.ModelBean? = null
    private var thirdModeBean: DeviceInfoBean.ModelBean? = null
    private var secondModeBean: DeviceInfoBean.ModelBean? = null
    private var firstModeBean: DeviceInfoBean.ModelBean? = null
    /**
     * Pixel sizes of the 32dp and 26dp dimensions, used by updateSeekLabel as left padding for the
     * value labels.
     */
    private var baseOffset: Float = 0f
    private var maxOffset: Float = 0f
    /**
     * These start at 1 and are overwritten only after setCustomizeConfig reports success, so they
     * hold the last values the device accepted.
     */
    private var angle = 1
    private var amplitude = 1
    private var speed = 1
    /**
     * Set true after a successful send made by a tab switch, so the next onSyncSystemInfo is
     * dropped once and the flag is reset.
     */
    private var ignoreSyncCallback = false

    /**
     * Starts true so the first observeIndexChange callback is ignored: no frame swap, no bean load
     * and no send.
     */
    private var skipTabChange = true

    override fun getLayoutId(): Int = R.layout.activity_control

    override fun initData() {
        val response =
            SPUtils.getInstance().getString("LOGIN_INFO")

        val loginBean: LoginBean? = if (response != null) {
            val gson = GsonUtils.getGson()
            gson.fromJson(response, LoginBean::class.java)
        } else {
            null
        }
        viewModel.apply {
            this.loginInfo = loginBean

            // With a saved login, the last_device name and address are shown only while a device
            // is connected. Otherwise the name falls back to the username and the address is
            // blank.
            if (loginBean != null) {
                if (ConnectedDeviceInfo.currentDevice == null) {
                    deviceAddress.set("")
                    deviceName.set(loginInfo?.userinfo?.username)
                } else {
                    deviceAddress.set(loginInfo?.userinfo?.last_device?.avatar)
                    deviceName.set(loginInfo?.userinfo?.last_device?.name)
                }
            } else {
                deviceAddress.set("")
                deviceName.set("")
            }
        }

        baseOffset = resources.getDimension(com.lorvinix.basics.R.dimen.dimen_32dp)
        maxOffset = resources.getDimension(com.lorvinix.basics.R.dimen.dimen_26dp)

        BleManager.getInstance().apply {
            // The listener is registered here and removed in onDestroy. The sync request and its
            // loading dialog happen only when a device is already connected.
            registerOrUnRegisterDeviceCB(deviceStateListener)
            viewModel.stateIcon.set(R.mipmap.icon_bluetooth_left_50)

            ConnectedDeviceInfo.currentDevice?.let {
                showLoading(getString(R.string.data_synchronization))
                syncSystemInfo(it, SyncSystemInfoCallback(this@ControlActivity))
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setVm(viewModel)
    }

    override fun initEvents() {
        mBinding.apply {
            ivBluetoothAndBattery.setOnClickListener {

                // Clicks do nothing after a disconnect. A set thinker flag shows a toast instead,
                // and tab 3 swaps the prompt text to the high-frequency one.
                if (isConnected) {
                    var resetWorkModeTxt = R.string.tip_set_brush_work_mode

                    if (viewModel.thinker.get()) {
                        ToastHelper.showShort(getString(R.string.tip_has_start))
                        return@setOnClickListener
                    } else if (dslTabLayout.currentItemIndex == 3) {
                        resetWorkModeTxt = R.string.tip_set_high_frequency
                    }

                    ActiveDialogUtils.showConfirmPopup(
                        this@ControlActivity,
                        resources.getString(resetWorkModeTxt),
                        false,
                        ResetWorkModeListener(this@ControlActivity)
                    )
                }
            }

            ivLightAndDarkSwitch.setOnClickListener {
                if (viewModel.thinker.get()) {
                    ToastHelper.showShort(getString(R.string.tip_has_start))
                    return@setOnClickListener
                }
                ActiveDialogUtils.showOptionWheelSelect(this@ControlActivity, 1, true)

            }

            ivSoundAndVibrationSwitch.setOnClickListener {
                if (viewModel.thinker.get()) {
                    ToastHelper.showShort(getString(R.string.tip_has_start))
                    return@setOnClickListener
                }
                // The 1/0 value only round-trips the boolean, so the dialog gets
                // showVibrationWarning unchanged.
                val showWarning =
                    if (viewModel.showVibrationWarning.get()) 1
                    else 0
                ActiveDialogUtils.showOptionWheelSelect(this@ControlActivity, 3, showWarning == 1)
            }

            ivSwitch.setOnClickListener {
                if (viewModel.thinker.get()) {
                    ToastHelper.showShort(getString(R.string.tip_has_start))
                    return@setOnClickListener
                }
                ivSwitch.isChecked = viewModel.onOff.get()
                ivSwitch.isChecked = !viewModel.onOff.get()
            }

            ivHighFrequencySwitch.setOnClickListener(OnHighFrequencySwitchClick(this@ControlActivity))

            ivWarnSwitch.setOnClickListener(OnWarnSwitchClick(this@ControlActivity))

            // For every bar, dragging moves the value label and updates the thumb, touch start
            // swaps the background image, and release sends the config with isSwitch false.
            oet1.setOnSeekChangeListener(object : OnMyIndicatorSeekBarChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    updateSeekLabel(tvSeek1ByHighFrequency, seekParams.progressFloat)
                    viewModel.updateThumbDrawable(seekParams.seekBar)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    sendCustomizeConfig(false)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    mBinding.ivModeBg.setImageResource(R.mipmap.ic_bottom_top_bg)
                }

            })

            oet2.setOnSeekChangeListener(object : OnMyIndicatorSeekBarChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    updateSeekLabel(tvSeek1, seekParams.progressFloat)
                    viewModel.updateThumbDrawable(seekParams.seekBar)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    mBinding.ivModeBg.setImageResource(R.mipmap.ic_bottom_top_bg)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    sendCustomizeConfig(false)
                }
            })

            oet3.setOnSeekChangeListener(object : OnMyIndicatorSeekBarChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    updateSeekLabel(tvSeek2, seekParams.progressFloat)
                    viewModel.updateThumbDrawable(seekParams.seekBar)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    mBinding.ivModeBg.setImageResource(R.mipmap.ic_bottom_middle_bg)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    sendCustomizeConfig(false)
                }
            })

            oet4.setOnSeekChangeListener(object : OnMyIndicatorSeekBarChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    updateSeekLabel(tvSeek3, seekParams.progressFloat)
                    viewModel.updateThumbDrawable(seekParams.seekBar)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    mBinding.ivModeBg.setImageResource(R.mipmap.ic_bottom_bottom_bg)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    sendCustomizeConfig(false)
                }
            })


            // Debounced so that repeated taps on tvSelectTime do not open several duration
            // pickers.
            ClickUtils.applyGlobalDebouncing(arrayOf<View>(tvSelectTime), SelectDurationCallback(this@ControlActivity))

            dslTabLayout.observeIndexChange { _, index, _, _ ->
                if (skipTabChange) {
                    skipTabChange = false
                    // 跳过本次回调，并重置标志位
                } else {
                    // Tab 3 shows the high-frequency frame holding oet1, and every other tab shows
                    // the general frame holding oet2.
                    if (index == 3) {
                        mBinding.flModeHighFrequency.visibility = View.VISIBLE
                        mBinding.flModeGeneral.visibility = View.GONE
                    } else {
                        mBinding.flModeHighFrequency.visibility = View.GONE
                        mBinding.flModeGeneral.visibility = View.VISIBLE
                    }
                    androidx.activity.l_2.Z(mBinding.dslTabLayout)
                    applyTabMode(index, this@ControlActivity)
                }
            }
        }
    }

    /**
     * Positions a value label by its left padding. On the high-frequency bar, progress 12 gives
     * baseOffset + (12 − 10) × 100 = baseOffset + 200 px, and anything above 15 is pinned to
     * maxOffset. On the other bars, progress 3 gives baseOffset + 300 px, and anything above 5 is
     * pinned to maxOffset.
     */
    fun updateSeekLabel(view: TextView, mProgress: Float) {
        // The call is made only when the progress is a whole number.
        if (mProgress == mProgress.toInt().toFloat()) {
            androidx.activity.l_2.Z(view)
        }

        when (view.id) {
            R.id.tvSeek1ByHighFrequency -> {
                if (mProgress > 15) {
                    view.setPadding(maxOffset.toInt(), 0, 0, 0)
                } else {
                    view.setPadding((baseOffset + ((mProgress - 10) * 100)).toInt(), 0, 0, 0)
                }
            }

            else -> {
                if (mProgress > 5) {
                    view.setPadding(maxOffset.toInt(), 0, 0, 0)
                } else {

                    view.setPadding((baseOffset + (mProgress * 100)).toInt(), 0, 0, 0)
                }
            }
        }

    }

    /** 根据切换 tab  */
    private fun applyTabMode(index: Int, activity: ControlActivity) {
        // Sets the mode title and loads the stored bean for tabs 0–3. Any other index changes
        // neither, but the config is still sent.
        when (index) {
            0 -> {
                activity.mBinding.tvModeName.text = StringUtils.getString(R.string.tip_work_mode_daily)
                activity.applyModelBean(activity.firstModeBean)
            }

            1 -> {
                activity.mBinding.tvModeName.text = StringUtils.getString(R.string.tip_work_mode_gum)
                activity.applyModelBean(activity.secondModeBean)
            }

            2 -> {
                activity.mBinding.tvModeName.text = StringUtils.getString(R.string.tip_work_mode_tooth_remove)
                activity.applyModelBean(activity.thirdModeBean)
            }

            3 -> {
                activity.mBinding.tvModeName.text = StringUtils.getString(R.string.tip_work_mode_high_frequency)
                activity.applyModelBean(activity.highFrequencyBean)
            }
        }

        // isSwitch is true here, so after a successful send the device's next sync reply does not
        // overwrite the bars.
        activity.sendCustomizeConfig(true)
    }

    /**
     * Needs a connected device and canProceed(). Otherwise it returns after a toast, without
     * showing or dismissing loading.
     */
    private fun sendCustomizeConfig(isSwitch: Boolean) {
        if (ConnectedDeviceInfo.currentDevice == null) {
            ToastHelper.showShort(StringUtils.getString(R.string.tip_have_not_connected_device))
            return
        }
        if (!canProceed()) return

        // The first value comes from oet1 on tab 3 and from oet2 on every other tab, matching
        // where applyModelBean puts the angle.
        val oet1Value =
            if (mBinding.dslTabLayout.currentItemIndex == 3) mBinding.oet1.progress
            else mBinding.oet2.progress
        val oet2Value = mBinding.oet3.progress
        val oet3Value = mBinding.oet4.progress

        BleManager.getInstance().apply {
            setCustomizeConfig(
                ConnectedDeviceInfo.currentDevice,
                mBinding.dslTabLayout.currentItemIndex,
                oet1Value,
                oet2Value,
                oet3Value,
            ) { isSuccess, device ->
                dismissLoading()
                // Loading is dismissed on both outcomes, and only success records the values.
                if (isSuccess) {
                    angle = oet1Value
                    amplitude = oet2Value
                    speed = oet3Value

                    // A send from a bar release sets this to false, which also clears a skip still
                    // pending from an earlier tab switch.
                    ignoreSyncCallback = isSwitch
                } else {
                    ToastHelper.showShort(getString(R.string.tip_setting_failure))
                }
            }
        }
    }

    /**
     * The angle goes to oet1 or oet2 according to the current tab index. Amplitude and speed
     * always go to oet3 and oet4. Labels are moved explicitly after each setProgress.
     */
    private fun applyModelBean(bean: DeviceInfoBean.ModelBean?) {

        bean?.let {
            val angle = it.angle
            if (mBinding.dslTabLayout.currentItemIndex == 3) {
                mBinding.oet1.setProgress(angle)
                updateSeekLabel(mBinding.tvSeek1ByHighFrequency, angle)
            } else {
                mBinding.oet2.setProgress(angle)
                updateSeekLabel(mBinding.tvSeek1, angle)
            }
        }

        bean?.let {
            val amplit = it.amplit
            mBinding.oet3.setProgress(amplit)
            updateSeekLabel(mBinding.tvSeek2, amplit)
        }

        bean?.let {
            val speed = it.speed
            mBinding.oet4.setProgress(speed)
            updateSeekLabel(mBinding.tvSeek3, speed)
        }
    }


    /**
     * Callback results are handed to the UI thread through runOnUiThread with small handler
     * objects that hold this activity.
     */
    private val deviceStateListener = object : DeviceBleCallback {
        override fun onWriteSuccess() {}

        override fun onWriteFail() {
            runOnUiThread(OnWriteFail(this@ControlActivity))
        }

        override fun onConnectionChanged(device: BleDevice?) {
            // A null device, or one that is neither connected nor disconnected, changes nothing.
            device?.run {


                /** 连接成功  */
                if (isConnected) {
                    ConnectedDeviceInfo.currentDevice = this
                    this@ControlActivity.isConnected = true

                    runOnUiThread(OnConnectionSuccess(this@ControlActivity))
                }
                /** 断开连接  */
                else if (isDisconnected) {
                    // Clearing the shared currentDevice makes every later send stop at its "not
                    // connected" toast.
                    ConnectedDeviceInfo.currentDevice = null
                    this@ControlActivity.isConnected = false
                    viewModel.stateIcon.set(R.mipmap.icon_bluetooth_not_connect)
                    runOnUiThread(OnDisconnected(this@ControlActivity))
                }
            }
        }

        override fun onSyncSystemInfo(bean: DeviceInfoBean) {
            Log.d("quinn", "----onSyncSystemInfo  22222222--")
            // Consumes the skip requested by a tab-switch send and drops this one update.
            if (ignoreSyncCallback) {
                ignoreSyncCallback = false
                return
            }
            runOnUiThread(OnSyncSystemInfo(this@ControlActivity, bean))
        }

        override fun onReceiverBattery(battery: Int) {
            runOnUiThread(OnReceiverBattery(this@ControlActivity, battery))
        }

    }


    /**
     * While ivSwitch is checked, every change is refused with a toast. If a dialog checkbox is
     * passed, it is toggled back so that its visible state does not change.
     */
    fun canProceed(dialog: CheckBox? = null): Boolean {
        if (mBinding.ivSwitch.isChecked) {
            ToastHelper.showShort(getString(R.string.sleep_mode_not_allow_set))
            if (dialog != null) {
                dialog.isChecked = !dialog.isChecked
            }
            return false
        }

        return true
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so that BleManager no longer calls into
        // this activity.
        BleManager.getInstance().unRegisterDeviceCB(deviceStateListener)
        super.onDestroy()
    }
}

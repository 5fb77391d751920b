/*
 * Runs the control screen for one Bluetooth device, whose MAC and IDs come from the
 * DeviceDetailsBean that startActivity puts in the intent. At start it registers two notification
 * listeners under that MAC. If the device is connected, it reads system info and then the version.
 * If not, it tries three reconnect steps in order: a scan by MAC, then a scan by device number,
 * then a scan for update-mode names. The switches, the four seek bars, the mode tabs and the timer
 * wheel each check the connection, airplane mode and charging before they send a command through
 * OldTbCommandManager. Device pushes arrive in bleListener, which caches the four mode beans,
 * rebuilds the tabs, bars and switches, and starts firmware checks. Flags such as isChangeLever,
 * currntisSwitch, firstUploadProperty and checkUpdate carry state between these callbacks and the
 * click handlers.
 */
package com.norvetix.main.device.tb.controls

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.CurrentDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.HistoryBleBean
import com.norvetix.ble.impl.OldTbBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.listen.BleScanCallBack
import com.norvetix.ble.manager.OldTbCommandManager
import com.norvetix.ble.manager.OldTbDataNotifyManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.HistoryInfo
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import app.log.LogUtil
import com.norvetix.framework.popup.PopupOptionWheelSelect
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.CalculateUtils
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.framework.utils.HapticUtils
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityTbControlBinding
import com.norvetix.main.device.tb.controls.viewmodel.ControlTbViewModel
import com.norvetix.main.device.tb.information.TbDeviceSettingActivity
import com.norvetix.main.utils.CacheHelper
import com.norvetix.main.utils.PropertyHelper
import java.util.ArrayList

/**
 * Nearly every path reads deviceDetailsData.value and its deviceMac or deviceId with !!, so the
 * "deviceDetails" extra must be present and carry a MAC for the screen to work at all.
 */
class OldTbControlsActivity :
    BaseMvvmActivity<ActivityTbControlBinding, ControlTbViewModel>() {

    private var mTag = "OldTbControlsActivity"
    private var tempDeviceInfo: BleDevice? = null
    /**
     * Set to true only when a charging state of 1 arrives, from either a sync report or a charging
     * push. While it is true, the on/off, airplane, vibration and high-frequency handlers untick
     * their box and refuse to send.
     */
    private var isChangeLever = false
    /**
     * Makes the property list fetch only once per disconnect. A successful reconnect clears it
     * again in bleStateListener.
     */
    private var disconnectUploadProperty = false
    /**
     * Makes the first sync report after each connect or restart post one delayed property-list
     * fetch. Reconnecting and onRestart reset it.
     */
    private var firstUploadProperty = false

    /**
     * 固件升级弹框处理
     */
    private var checkUpdate = false

    private var currntAngle = 1
    private var currntAmplitude = 1
    private var currntSpeed = 1
    /**
     * Set from setCustomizeConfig after a successful setMode. When true, the next onSyncSystemInfo
     * call clears it and drops that one report without touching the UI.
     */
    private var currntisSwitch = false

    /**
     * The first index-change callback from the tab layout is swallowed, so it neither swaps the
     * seek panels nor sends a mode command.
     */
    private var isFirstHint: Boolean = true//是否为第一次提示
    /**
     * The last battery level from a sync report. It stays 100 until the first report arrives and
     * is handed to the settings screen.
     */
    private var leavel: Int = 100
    /**
     * Both paddings are pixel values read from dimension resources in initView, and
     * setSeekTextPadding uses them to place the seek labels.
     */
    private var padding32: Float = 0F
    private var padding26: Float = 0F

    private var deviceVersion: String = ""
    private var deviceNo: String = ""

    /**
     * One cached bean per tab index, 0 to 3, filled from modelList on each sync. model4Data is
     * assigned only when the list has more than three entries, so it can stay null or keep an
     * older value.
     */
    private var model1Data: DeviceInfoBean.ModelBean? = null
    private var model2Data: DeviceInfoBean.ModelBean? = null
    private var model3Data: DeviceInfoBean.ModelBean? = null
    private var model4Data: DeviceInfoBean.ModelBean? = null
    /**
     * Collects history items one by one as the device sends them. It is cleared before each
     * history request so that its size can be compared with the total the device reports.
     */
    private var historyList = ArrayList<HistoryInfo>()
    private var historyCacheList = ArrayList<HistoryInfo>()

    /**
     * 是否为常规充电
     */
    private var isConstantPower: Boolean = false

    companion object {

        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, OldTbControlsActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }

    }

    /**
     * Refreshes the title from CurrentDevice's name for the current MAC every time the screen
     * comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mBinding.titleBar.middleTextView.text =
            CurrentDevice.getDeviceName(mViewModel.deviceDetailsData.value!!.deviceMac!!)
    }

    /**
     * The device details must be restored before registerListener runs, because the listeners are
     * keyed by the MAC inside them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        // From API 33 the typed getSerializableExtra overload is used. Older releases use the
        // untyped call with a safe cast, which yields null if the extra is missing or has the
        // wrong type.
        mViewModel.deviceDetailsData.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
        } else {
            intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        }
        padding32 = resources.getDimension(com.norvetix.framework.R.dimen.dp_32)
        padding26 = resources.getDimension(com.norvetix.framework.R.dimen.dp_26)
        // Starts with the connected icon. initData switches to the disconnected UI if the device
        // turns out not to be connected.
        mViewModel.bleConnectState.set(R.mipmap.icon_ble_connected)
        // Registered under the MAC from the intent. If the name scan later finds the device under
        // another MAC, connectDeviceByName moves both listeners to the new one.
        registerListener(mViewModel.deviceDetailsData.value?.deviceMac!!)
        mBinding.titleBar.rightImView.click {
            // The settings screen opens only while the device is connected; otherwise a toast is
            // shown instead.
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@click
            }

            TbDeviceSettingActivity.start(
                this,
                mViewModel.deviceDetailsData.value!!,
                leavel,
                isConstantPower
            )
            val value2 = mViewModel.deviceElectric.get() as Int
            Log.d("tbDebug", "---deviceElectric---$value2")
        }
        // A CheckBox flips its own checked state before the click listener runs, so each setter
        // below reads the new state, and their guard paths undo the flip.
        mBinding.cbOnOff.setOnClickListener {
            HapticUtils.setHaptic(it)
            setOnOff()
        }
        mBinding.cbFlightMode.setOnClickListener {
            HapticUtils.setHaptic(it)
            setFlightMode()
        }
        mBinding.cbVibrationWarning.setOnClickListener {
            HapticUtils.setHaptic(it)
            setVibrationWarning()
        }
        mBinding.cbHighFrequency.setOnClickListener {
            HapticUtils.setHaptic(it)
            setHighFrequency()
        }
        mBinding.btnResetModel.setOnClickListener {
            resetWorkMode()
        }
        // All four seek bars follow one pattern. While dragging, the label moves and the thumb
        // drawable is refreshed. Touch start shows a per-bar hint image, and release restores the
        // default image and sends the values once through setCustomizeConfig.
        mBinding.vibrationalFrequencySeekBarByHighFrequency.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    setSeekTextPadding(mBinding.tvSeek1ByHighFrequency, seekParams.progressFloat)
                    mViewModel.setSeekThumbDrawable(seekParams.seekBar!!)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                    mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_1)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_def)
                    setCustomizeConfig(false)
                }
            })
        mBinding.vibrationalFrequencySeekBar.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    setSeekTextPadding(mBinding.tvSeek1, seekParams.progressFloat)
                    mViewModel.setSeekThumbDrawable(seekParams.seekBar!!)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                    mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_1)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_def)
                    setCustomizeConfig(false)
                }

            })
        mBinding.amplitudeOfSwingSeekBar.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    setSeekTextPadding(mBinding.tvSeek2, seekParams.progressFloat)
                    mViewModel.setSeekThumbDrawable(seekParams.seekBar!!)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_2)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_def)
                    setCustomizeConfig(false)
                }

            })
        mBinding.oscillatingVelocitySeekBar.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    setSeekTextPadding(mBinding.tvSeek3, seekParams.progressFloat)
                    mViewModel.setSeekThumbDrawable(seekParams.seekBar!!)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_3)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_def)
                    setCustomizeConfig(false)
                }
            })
        // Debounced so that repeated taps do not stack dialogs. The wheel opens only while
        // airplane mode is off.
        ClickUtils.applyGlobalDebouncing(mBinding.tvTimeSelect) {
            if (checkFlightModeSwitch()) {
                timeSelectDialog()
            }
        }
        // Tab index 3 shows the separate high-frequency angle bar in place of the normal panel.
        // The end flag is passed on to switchMode, which decides whether a setMode command is
        // sent.
        mBinding.dslTabLayout.observeIndexChange { from, to, fromUser, end ->
            if (isFirstHint) {
                //第一次设置不提示
                isFirstHint = false
            } else {
                if (to == 3) {
                    mBinding.highFrequencyView.visibility = View.VISIBLE
                    mBinding.OtherSeekView.visibility = View.GONE
                } else {
                    mBinding.highFrequencyView.visibility = View.GONE
                    mBinding.OtherSeekView.visibility = View.VISIBLE
                }
                switchMode(to, end)
            }
        }
        // The masks are made visible only by setDisconnectedUi. They catch taps on the controls
        // and just explain that the device is disconnected.
        mBinding.mask1.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }
        mBinding.mask2.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }
        //logo图标触发
        mBinding.ivToothbrushModel.setOnClickListener {
            // Triple-tap check: the array shifts left and the newest uptime goes last. The fetch
            // fires when the oldest of the last three taps is at most 500 ms old. For example,
            // taps at 1000, 1200 and 1400 give 1400 − 1000 = 400, which fires. Because the array
            // starts at zero, the first two taps can never fire it.
            mHits.copyInto(mHits, 0, 1, mHits.size)
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            if (mHits[mHits.size - 1] - mHits[0] <= 500) {
                historyList.clear()
                historyCacheList.clear()
                val list = CacheHelper.getHistoryInfo(mViewModel.deviceDetailsData.value?.deviceId!!)
                if (!list.isNullOrEmpty()) historyCacheList.addAll(list)
                // Passes a null callback, so the items come back through
                // bleListener.onLoadHistoryItemInfo.
                OldTbCommandManager.getInstance()!!
                    .getHistory(mViewModel.deviceDetailsData.value?.deviceMac, null)
            }
        }
        // If Bluetooth is off, this asks to turn it on and stops there, so the user has to tap
        // again to reconnect.
        ClickUtils.applyGlobalDebouncing(mBinding.tvBleConnect) {
            if (!BleHelpUtils.getInstance().isBleEnable) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this)
                return@applyGlobalDebouncing
            }
            connectDevice()
        }
    }

    /**
     * Uptimes of the last three taps on the mode image, oldest first.
     */
    var mHits = LongArray(3)
    /**
     * Registers both update observers first, then starts either the initial reads or the reconnect
     * sequence.
     */
    override fun initData() {
        mViewModel.bleUpdateInfo.observe(this) {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            // The popup appears only after this screen has asked for firmware (checkUpdate), and
            // only when the response says an upgrade exists and displayed is 1. upgradeType == 2
            // is passed as the popup's boolean argument.
            if (it != null && checkUpdate && it.upgraded && it.firmware.displayed == 1) {
                productCode = "T91"
                CommPopupUtils.show(
                    getString(R.string.upgrade_found), Html.fromHtml(
                        it.firmware.content,
                        Html.FROM_HTML_MODE_LEGACY
                    ),
                    getString(R.string.main_pop_cancel),
                    getString(R.string.upgrade_now),
                    it.firmware.upgradeType == 2,
                    FirmwareUpgradeListener(this, it)
                )
            }
        }
        // Same flow for driver updates. Unlike the firmware observer, it drops a null value first
        // and is not gated by checkUpdate.
        mViewModel.driverUpdateInfo.observe(this) {
            if (it == null) return@observe
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (it.upgraded && it.driver.displayed == 1) {
                productCode = "T91"
                CommPopupUtils.show(
                    getString(R.string.upgrade_found), Html.fromHtml(
                        it.driver.content,
                        Html.FROM_HTML_MODE_LEGACY
                    ),
                    getString(R.string.main_pop_cancel),
                    getString(R.string.upgrade_now),
                    it.driver.upgradeType == 2,
                    DriverUpgradeListener(this, it)
                )
            }
        }
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            getDeviceSysInfo()
            // The version read is posted 300 ms after the sync read, so the two commands go out at
            // different times.
            Handler(Looper.getMainLooper()).postDelayed({ getDeviceVersion() }, 300)
        } else {
            // Shows the disconnected state first. connectDevice then replaces the banner text with
            // the connecting state and starts the spinner.
            setDisconnectedUi(null)
            connectDevice()
        }
    }

    /**
     * The first reconnect step scans for the stored MAC for 5000 ms. If that fails, or there is no
     * MAC, it falls back to the scan by device number. Only a success here hides the banner and
     * stops the spinner; the later steps stop it themselves.
     */
    private fun connectDevice() {
        mBinding.layoutBleConnect.visibility = View.VISIBLE
        mBinding.tvBleConnectState.setText(R.string.ble_connecting)
        mBinding.tvBleConnect.visibility = View.GONE
        mBinding.imvLoading.visibility = View.VISIBLE
        startLoading()
        if (!TextUtils.isEmpty(mViewModel.deviceDetailsData.value?.deviceMac)) {
            BleHelpUtils.getInstance()
                .startBleScanByMacConnect(mViewModel.deviceDetailsData.value?.deviceMac!!, 5000) { success, _ ->
                    runOnUiThread {
                        if (success) {
                            stopLoading()
                            mBinding.tvBleConnect.visibility = View.VISIBLE
                            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                            mBinding.imvLoading.visibility = View.GONE
                            mBinding.layoutBleConnect.visibility = View.GONE
                        } else {
                            connectDeviceByName()
                        }
                    }
                }
        } else {
            connectDeviceByName()
        }
    }

    /**
     * Set when the update-mode scan finds a device, so that its onFinish does not overwrite the
     * banner a second time.
     */
    private var isReUpgrade = false
    private fun connectDeviceByName() {
        // Cleared before each name scan so that onFinish can tell whether any device matched.
        isSearchByName = false
        BleHelpUtils.getInstance().startScanForName(
            mViewModel.deviceDetailsData.value?.deviceNo!!,
            5000,
            object : BleScanCallBack {
                override fun onDevice(result: Boolean, data: BleDevice?) {
                    if (result) {
                        isSearchByName = true
                        BleHelpUtils.getInstance().stopBleScan()
                        // The order matters. The listeners are removed under the old MAC before
                        // updateMac replaces deviceMac, and then they are registered under the MAC
                        // that was found.
                        unRegisterListener(mViewModel.deviceDetailsData.value?.deviceMac!!)
                        registerListener(data!!.mac)
                        updateMac(data)
                        // The connect call is posted 300 ms after the scan is stopped. Success
                        // hides the banner; failure shows the reconnect button in the failure
                        // colour.
                        Handler(Looper.getMainLooper()).postDelayed({
                            BleHelpUtils.getInstance()
                                .connectBleDevice(data) { success, _ ->
                                    runOnUiThread {
                                        stopLoading()
                                        if (success) {
                                            mBinding.tvBleConnect.visibility = View.VISIBLE
                                            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                                            mBinding.imvLoading.visibility = View.GONE
                                            mBinding.layoutBleConnect.visibility = View.GONE
                                        } else {
                                            mBinding.tvBleConnect.visibility = View.VISIBLE
                                            mBinding.imvLoading.visibility = View.GONE
                                            mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                                            mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                                            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                                        }
                                    }
                                }
                        }, 300)
                    }
                }

                override fun onFinish() {
                    // No device matched the device number within the 5000 ms scan, so the last
                    // step, the update-mode scan, runs.
                    if (!isSearchByName) findOTA()
                }
            }
        )
    }

    private var isSearchByName = false
    /**
     * Scans for 5000 ms for either of two fixed advertised names. A match stops the scan, opens
     * the upgrade popup with the found device and the product code, and shows the failed-connect
     * banner. With no match, onFinish shows the same banner.
     */
    fun findOTA() {
        isReUpgrade = false
        BleHelpUtils.getInstance()
            .startBleScanForName(
                arrayOf("LFTB-S-01-OTA", "PPlusOTA"),
                5000,
                object : BleScanCallBack {
                    override fun onDevice(result: Boolean, data: BleDevice?) {
                        if (result) {
                            isReUpgrade = true
                            BleHelpUtils.getInstance().stopBleScan()
                            CommPopupUtils.show(
                                getString(R.string.home_ble_upgrade_tip),
                                "",
                                getString(R.string.main_pop_cancel),
                                getString(R.string.go_to_upgrade),
                                true,
                                OtaPopupListener(this@OldTbControlsActivity, data, "T91")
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
                        if (!isReUpgrade) {
                            stopLoading()
                            mBinding.tvBleConnect.visibility = View.VISIBLE
                            mBinding.imvLoading.visibility = View.GONE
                            mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                            mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                        }
                    }

                }
            )
    }

    /**
     * The reply is not delivered to a callback here; it arrives as bleListener.onSyncSystemInfo.
     * Nothing is sent while the device is disconnected.
     */
    private fun getDeviceSysInfo() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            OldTbCommandManager.getInstance()!!.readSyncInfo(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    private fun timeSelectDialog() {
        // The options are 60 to 300 seconds in steps of 30, nine entries, each shown as seconds
        // divided by 60 to one decimal plus " mins"; the first entry is then renamed "1 min".
        val mData = ArrayList<String>()
        val multiNum =
            CalculateUtils.multiplyDecimal(mBinding.tvTimeSelect.text.split(" ")[0], "60", 0)
        // Turns the current label back into an index. For example, "2 mins" gives 2 × 60 = 120
        // seconds, and 120 / 30 − 2 = 2, which is the 120 s entry. "1 min" gives 60 / 30 − 2 = 0.
        val selectionPosition = (multiNum.toInt() / 30) - 2
        for (i in 60..300 step 30) {
            mData.add(CalculateUtils.divideDecimalZeros(i.toString(), "60", 1) + " mins")
        }
        mData[0] = "1 min"
        AppPopupUtils.showOptionWheelSelect(
            mData,
            "1 min",
            selectionPosition,
            object : PopupOptionWheelSelect.OnClickListener {
                // The connection and airplane mode are checked again when an option is picked,
                // because either may have changed while the wheel was open.
                override fun onClick(result: String) {
                    if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                        ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                        return
                    }
                    if (!checkFlightModeSwitch()) return
                    // The label is updated before the device answers. The chosen value is sent in
                    // seconds, so "2.5 mins" gives 2.5 × 60 = 150.
                    mViewModel.time.set(result)
                    val s = CalculateUtils.multiplyDecimal(result.split(" ")[0], "60", 0)
                    OldTbCommandManager.getInstance()!!
                        .setTimeToDevice(
                            mViewModel.deviceDetailsData.value?.deviceMac,
                            s.toInt(),
                            SetTimeResultCallback(this@OldTbControlsActivity)
                        )
                }
            }
        )
    }

    /**
     * The guards run in this order: connection, airplane mode, charging, emergency power. Each
     * failure unticks the box or flips it back and shows a toast. Only when all pass is the new
     * checked state sent.
     */
    private fun setOnOff() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            mBinding.cbOnOff.isChecked = false
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!checkFlightModeSwitch(mBinding.cbOnOff)) return
        if (isChangeLever) {
            mBinding.cbOnOff.isChecked = false
            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }
        // emergencyPower is an observable field set from each sync report; its value is cast to
        // Boolean here.
        if (mViewModel.emergencyPower.get() as Boolean) {
            mBinding.cbOnOff.isChecked = false
            ToastUtils.showTips(resources.getString(R.string.energenc_totals))
            return
        }
        OldTbCommandManager.getInstance()!!.setDeviceOpenState(
            mViewModel.deviceDetailsData.value?.deviceMac,
            mBinding.cbOnOff.isChecked
        ) { b, _ ->
            runOnUiThread {
                if (b) {
                    LogUtil.d("$mTag--开关机--")
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    /**
     * There is no airplane-mode guard here because this box is the airplane-mode switch itself. If
     * the device rejects the change, the view model's flightMode is set back to the opposite of
     * the box's current state.
     */
    private fun setFlightMode() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (isChangeLever) {
            mBinding.cbFlightMode.isChecked = false
            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }
        OldTbCommandManager.getInstance()!!.setFlyMode(
            mViewModel.deviceDetailsData.value?.deviceMac, mBinding.cbFlightMode.isChecked
        ) { b, _ ->
            runOnUiThread {
                if (!b) {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    mViewModel.flightMode.set(!mBinding.cbFlightMode.isChecked)
                }
            }
        }
    }

    /**
     * Same guard sequence as the on/off switch, minus emergency power. If the device rejects the
     * change, only a failure toast is shown.
     */
    private fun setVibrationWarning() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!checkFlightModeSwitch(mBinding.cbVibrationWarning)) return
        if (isChangeLever) {
            mBinding.cbVibrationWarning.isChecked = false
            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }
        OldTbCommandManager.getInstance()!!.setVibrationMode(
            mViewModel.deviceDetailsData.value?.deviceMac, mBinding.cbVibrationWarning.isChecked
        ) { b, _ ->
            runOnUiThread {
                if (!b) {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    /**
     * 高频刷
     */
    private fun setHighFrequency() {
        // When the device accepts enabling, a fourth tab is inflated once and kept in view so that
        // belowTitle can set its icon. When the device accepts disabling and tab 3 is selected,
        // the selection first moves to tab 2 and that mode is sent, and only then is the fourth
        // tab removed.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!checkFlightModeSwitch(mBinding.cbHighFrequency)) return
        if (isChangeLever) {
            mBinding.cbHighFrequency.isChecked = false
            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }
        OldTbCommandManager.getInstance()!!.setHighFrequencyMode(
            mViewModel.deviceDetailsData.value?.deviceMac, mBinding.cbHighFrequency.isChecked
        ) { b, _ ->
            runOnUiThread {
                if (b) {
                    if (mBinding.cbHighFrequency.isChecked) {
                        //高频刷打开
                        if (mBinding.dslTabLayout.childCount < 4) {
                            view = LayoutInflater.from(this).inflate(R.layout.item_dsl_tab, null)
                            mBinding.dslTabLayout.addView(view)
                        }
                    } else {
                        if (mBinding.dslTabLayout.currentItemIndex == 3) {
                            mBinding.dslTabLayout.setCurrentItem(2)
                            switchMode(mBinding.dslTabLayout.currentItemIndex)
                        }
                        if (mBinding.dslTabLayout.childCount > 3) {
                            mBinding.dslTabLayout.removeViewAt(3)
                        }
                    }
                } else ToastUtils.showTips(StringUtils.getString(R.string.fail))
            }
        }
    }

    /**
     * Asks for confirmation first. On confirm it shows loading and sends setWorkMode for the
     * selected tab index, which sets the device's current mode to its default values.
     */
    private fun resetWorkMode() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!checkFlightModeSwitch()) return
        CommPopupUtils.show(
            getString(R.string.determine_whether_to_restore_the_initial_gear),
            "",
            false,
            object : CommPopupListener {
                override fun onConfirm() {
                    showLoading()
                    OldTbCommandManager.getInstance()!!.setWorkMode(
                        mViewModel.deviceDetailsData.value?.deviceMac,
                        mBinding.dslTabLayout.currentItemIndex,
                        SetWorkModeResultCallback(this@OldTbControlsActivity)
                    )
                }

                override fun onCancel() {

                }

            }
        )
    }

    /**
     * Public, and it wraps its work in runOnUiThread, so it can be called from a non-UI thread. It
     * writes fixed default values into the cached bean of the selected tab and shows them. If that
     * bean is null, the writes and the bar updates are skipped, but the tab icons are still
     * refreshed. Nothing is sent to the device.
     */
    fun resetData() {
        runOnUiThread {
            ToastUtils.showTips(getString(R.string.restored))
            when (mBinding.dslTabLayout.currentItemIndex) {
                0 -> {
                    model1Data?.angle = 1
                    model1Data?.amplit = 3
                    model1Data?.speed = 1
                    setModelData(model1Data)
                    belowTitle(0)
                }

                1 -> {
                    model2Data?.angle = 1
                    model2Data?.amplit = 6
                    model2Data?.speed = 1
                    setModelData(model2Data)
                    belowTitle(1)
                }

                2 -> {
                    model3Data?.angle = 1
                    model3Data?.amplit = 10
                    model3Data?.speed = 1
                    setModelData(model3Data)
                    belowTitle(2)
                }

                3 -> {
                    model4Data?.angle = 11
                    model4Data?.amplit = 1
                    model4Data?.speed = 1
                    setModelData(model4Data)
                    belowTitle(3)
                }
            }
        }
    }

    /**
     * The angle goes to the high-frequency bar when tab 3 is selected and to the normal bar
     * otherwise, so callers must select the tab first. Each null field is skipped, and a null bean
     * changes nothing.
     */
    private fun setModelData(workModel: DeviceInfoBean.ModelBean?) {
        val angle = workModel?.angle
        if (angle != null) {
            if (mBinding.dslTabLayout.currentItemIndex == 3) {
                mBinding.vibrationalFrequencySeekBarByHighFrequency.setProgress(angle.toFloat())
                setSeekTextPadding(mBinding.tvSeek1ByHighFrequency, angle.toFloat())
            } else {
                mBinding.vibrationalFrequencySeekBar.setProgress(angle.toFloat())
                setSeekTextPadding(mBinding.tvSeek1, angle.toFloat())
            }
        }
        val amplit = workModel?.amplit
        if (amplit != null) {
            mBinding.amplitudeOfSwingSeekBar.setProgress(amplit.toFloat())
            setSeekTextPadding(mBinding.tvSeek2, amplit.toFloat())
        }
        val speed = workModel?.speed
        if (speed != null) {
            mBinding.oscillatingVelocitySeekBar.setProgress(speed.toFloat())
            setSeekTextPadding(mBinding.tvSeek3, speed.toFloat())
        }
    }

    /**
     * Moves a seek bar's label by its left padding. Above the threshold the fixed padding26 is
     * used. Otherwise the padding is padding32 plus an offset of 100 px per step. For the
     * high-frequency label, progress 12 gives padding32 + (12 − 10) × 100 = padding32 + 200. For
     * the other labels, progress 3 gives padding32 + 300.
     */
    private fun setSeekTextPadding(tvSeek: TextView, progress: Float) {
        if (tvSeek.id == R.id.tvSeek1ByHighFrequency) {
            if (progress > 15) {
                tvSeek.setPadding(padding26.toInt(), 0, 0, 0)
            } else {
                tvSeek.setPadding((padding32 + (progress - 10) * 100).toInt(), 0, 0, 0)
            }
        } else {
            if (progress > 5) {
                tvSeek.setPadding(padding26.toInt(), 0, 0, 0)
            } else {
                tvSeek.setPadding((padding32 + progress * 100).toInt(), 0, 0, 0)
            }
        }

    }

    /**
     * Updates only the mode name label; values outside 0 to 3 leave it unchanged.
     */
    private fun setMode(mode: Int) {
        when (mode) {
            0 -> {
                mBinding.tvModelName.text = StringUtils.getString(R.string.model_1)
            }

            1 -> {
                mBinding.tvModelName.text = StringUtils.getString(R.string.model_2)
            }

            2 -> {
                mBinding.tvModelName.text = StringUtils.getString(R.string.model_3)
            }

            3 -> {
                mBinding.tvModelName.text = StringUtils.getString(R.string.model_4)
            }
        }
    }

    /**
     * The inflated fourth tab, or null until high frequency is first enabled. belowTitle reaches
     * its icon through this reference.
     */
    private var view: View? = null

    /**
     * Highlights the icon of the given tab and shows the unselected icon on the other three. The
     * fourth icon is updated only if the extra tab was inflated, and positions outside 0 to 3 do
     * nothing.
     */
    private fun belowTitle(position: Int) {
        when (position) {
            0 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_1))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                view?.findViewById<ImageView>(R.id.imv_four)
                    ?.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no))
            }

            1 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_2))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                view?.findViewById<ImageView>(R.id.imv_four)
                    ?.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no))
            }

            2 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_3))
                view?.findViewById<ImageView>(R.id.imv_four)
                    ?.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no))
            }

            3 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                view?.findViewById<ImageView>(R.id.imv_four)
                    ?.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_4))
            }
        }
    }

    /**
     * Unlike setMode, this also loads the tab's cached values into the bars and then calls
     * setCustomizeConfig with isSwitch true. With end false, nothing is sent to the device.
     */
    private fun switchMode(type: Int, end: Boolean = true) {
        when (type) {
            0 -> {
                mBinding.tvModelName.text = StringUtils.getString(R.string.model_1)
                setModelData(model1Data)
                belowTitle(0)
            }

            1 -> {
                mBinding.tvModelName.text = StringUtils.getString(R.string.model_2)
                setModelData(model2Data)
                belowTitle(1)
            }

            2 -> {
                mBinding.tvModelName.text = StringUtils.getString(R.string.model_3)
                setModelData(model3Data)
                belowTitle(2)
            }

            3 -> {
                mBinding.tvModelName.text = StringUtils.getString(R.string.model_4)
                setModelData(model4Data)
                belowTitle(3)
            }
        }
        setCustomizeConfig(true, end)
    }

    /**
     * The connection toast is shown whatever end is. With end true, airplane mode is checked, the
     * angle is read from the bar that matches the selected tab, and all three values are sent for
     * that tab index. The callback always dismisses loading and records the values only on
     * success.
     */
    private fun setCustomizeConfig(isSwitch: Boolean, end: Boolean = true) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (end) {
            if (!checkFlightModeSwitch()) return
            val angle = if (mBinding.dslTabLayout.currentItemIndex == 3) {
                mBinding.vibrationalFrequencySeekBarByHighFrequency.progress
            } else {
                mBinding.vibrationalFrequencySeekBar.progress
            }
            val amplitude = mBinding.amplitudeOfSwingSeekBar.progress
            val speed = mBinding.oscillatingVelocitySeekBar.progress
            OldTbCommandManager.getInstance()!!.setMode(
                mViewModel.deviceDetailsData.value?.deviceMac,
                mBinding.dslTabLayout.currentItemIndex,
                angle, amplitude, speed
            ) { b, _ ->
                dismissLoading()
                if (!b) {
                    ToastUtils.showTips(getString(R.string.fail))
                } else {
                    currntAngle = angle
                    currntAmplitude = amplitude
                    currntSpeed = speed
                    // Because isSwitch is true only for tab switches, a successful switch makes
                    // the next sync report be ignored once.
                    currntisSwitch = isSwitch
                }
            }
        }
    }

    /**
     * Empty until a version report or an update popup sets it. The delayed property fetch and the
     * disconnect fetch use whatever value it holds at that moment.
     */
    private var productCode = ""

    /**
     * Receives parsed device pushes for the MAC it is registered under, via
     * OldTbDataNotifyManager.
     */
    private val bleListener = object : OldTbBleCallBackImp() {
        override fun onSyncSystemInfo(bleDevice: BleDevice?, deviceInfoBean: DeviceInfoBean) {
            // modelList must be non-null here, and the get(0) to get(2) calls below need at least
            // three entries.
            LogUtil.d("$mTag-----onSyncSystemInfo----${deviceInfoBean.modelList!!.size}")
            if (currntisSwitch) {
                currntisSwitch = false
                return
            }
            runOnUiThread {
                mViewModel.deviceInfoData.value = deviceInfoBean
                // The property list is fetched 200 ms after the first sync report of each
                // connection, using the product code known at that time.
                if (!firstUploadProperty) {
                    firstUploadProperty = true
                    Handler(mainLooper).postDelayed(
                        { mViewModel.getPropertyList(productCode) },
                        200
                    )
                }
                setMode(deviceInfoBean.mode)
                leavel = deviceInfoBean.leavel
                mViewModel.setElectricQuantity(deviceInfoBean.leavel)
                mViewModel.flightMode.set(deviceInfoBean.isAirPlane)
                mBinding.cbFlightMode.isChecked = deviceInfoBean.isAirPlane
                mViewModel.isShake.set(deviceInfoBean.isShake)
                mBinding.cbVibrationWarning.isChecked = deviceInfoBean.isShake
                mViewModel.isHighFrequency.set(deviceInfoBean.isHighFre)
                mBinding.cbHighFrequency.isChecked = deviceInfoBean.isHighFre
                mViewModel.emergencyPower.set(deviceInfoBean.isEmergencyPower)
                // Below level 10, only a low-charge toast is shown and the view model's onOff is
                // forced false; the on/off box is not touched in this branch.
                if (deviceInfoBean.leavel < 10) {
                    ToastUtils.showTips(StringUtils.getString(R.string.low_charge))
                    mViewModel.onOff.set(false)
                } else {
                    mViewModel.onOff.set(deviceInfoBean.isPowerOn)
                    mBinding.cbOnOff.isChecked = deviceInfoBean.isPowerOn
                }
                isConstantPower = deviceInfoBean.isConstantPower
                // The time arrives in seconds and is shown in minutes to one decimal, so 150
                // becomes "2.5 mins". Exactly 60 uses the singular "1 min", which matches the
                // wheel's first entry so that timeSelectDialog can parse it back.
                var time =
                    "${
                        CalculateUtils.divideDecimalZeros(
                            deviceInfoBean.time.toString(),
                            "60",
                            1
                        )
                    } mins"
                if (deviceInfoBean.time == 60) {
                    time = "1 min"
                }
                mViewModel.time.set(time)
                model1Data = deviceInfoBean.modelList?.get(0)
                model2Data = deviceInfoBean.modelList?.get(1)
                model3Data = deviceInfoBean.modelList?.get(2)
                if (deviceInfoBean.modelList?.size!! > 3) {
                    model4Data = deviceInfoBean.modelList?.get(3)
                }
                // The fourth tab is removed when high frequency is off or there is no fourth bean.
                // Otherwise it is made sure to exist, the high-frequency panel is shown when mode
                // 3 is active, and the fourth icon is refreshed.
                if (!deviceInfoBean.isHighFre || deviceInfoBean.modelList?.size!! <= 3) {
                    //未打开高频刷 或者当前无数据
                    if (mBinding.dslTabLayout.childCount > 3) {
                        mBinding.dslTabLayout.removeViewAt(3)
                    }
                } else {
                    if (deviceInfoBean.mode == 3) {
                        mBinding.highFrequencyView.visibility = View.VISIBLE
                        mBinding.OtherSeekView.visibility = View.GONE
                    }
                    if (mBinding.dslTabLayout.childCount < 4) {
                        view = LayoutInflater.from(this@OldTbControlsActivity)
                            .inflate(R.layout.item_dsl_tab, null)
                        mBinding.dslTabLayout.addView(view)
                    }
                    belowTitle(3)
                }
                // The tab is selected before setModelData runs, because setModelData chooses the
                // angle bar from currentItemIndex.
                mBinding.dslTabLayout.setCurrentItem(deviceInfoBean.mode)
                when (deviceInfoBean.mode) {
                    0 -> {
                        setModelData(model1Data)
                    }

                    1 -> {
                        setModelData(model2Data)
                    }

                    2 -> {
                        setModelData(model3Data)
                    }

                    3 -> {
                        setModelData(model4Data)
                    }
                }
                belowTitle(deviceInfoBean.mode)
                // Charging state 1 sets the charging flag and shows the icon. States 0 and 2 clear
                // both, and any other value leaves them unchanged.
                runOnUiThread {
                    when (deviceInfoBean.chargingState) {
                        0 -> {
                            mBinding.imvCharging.visibility = View.GONE
                            isChangeLever = false
                        }

                        1 -> {
                            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                            mBinding.imvCharging.visibility = View.VISIBLE
                            isChangeLever = true
                        }

                        2 -> {
                            mBinding.imvCharging.visibility = View.GONE
                            isChangeLever = false
                        }
                    }
                }
            }
        }

        // Applies the same charging-state mapping as the sync report, but for pushes the device
        // sends on its own.
        override fun onChargingState(bleDevice: BleDevice?, state: Int) {
            runOnUiThread {
                when (state) {
                    0 -> {
                        mBinding.imvCharging.visibility = View.GONE
                        isChangeLever = false
                    }

                    1 -> {
                        ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                        mBinding.imvCharging.visibility = View.VISIBLE
                        isChangeLever = true
                    }

                    2 -> {
                        mBinding.imvCharging.visibility = View.GONE
                        isChangeLever = false
                    }
                }
            }
        }

        override fun onVersionInfo(bleDevice: BleDevice?, version: MutableList<Byte>) {
            // Version pushes are ignored unless this activity is the top one, so no firmware check
            // or upgrade report starts from the background.
            if (ActivityUtils.getTopActivity() !== this@OldTbControlsActivity) return
            var deviceVersionFirst = ""
            var deviceVersionSecond = ""
            var deviceVersionThird = ""
            var deviceVersionFourth = ""
            var deviceVersionFifth = ""
            var deviceVersionSixth = ""
            // Only 9-byte and 19-byte payloads are parsed. Some bytes are written as characters
            // and the rest as decimal numbers. For example, the 9 bytes 1, 2, 3, 'A', 0, 5, 0, 1,
            // 2 give "1.2.3." + "A05." + "012", so the version becomes "V1.2.3.A05.012". Any other
            // length leaves every part empty, and the version is just "V".
            when (version.size) {
                9 -> {
                    deviceVersionFirst = "${version[0].toInt()}." +
                            "${version[1].toInt()}." +
                            "${version[2].toInt()}."
                    deviceVersionFifth = "${version[3].toChar()}" +
                            "${version[4]}" +
                            "${version[5]}."
                    deviceVersionSixth = "${version[6]}" +
                            "${version[7]}" +
                            "${version[8]}"
                }

                19 -> {
                    deviceVersionFirst = "${version[0].toInt()}." +
                            "${version[1]}." +
                            "${version[2]}" +
                            "${version[3]}."
                    deviceVersionSecond = "${version[4].toChar()}" +
                            "${version[5].toChar()}" +
                            "${version[6].toChar()}."
                    deviceVersionThird = "${version[7].toChar()}" +
                            "${version[8]}" +
                            "${version[9]}."
                    deviceVersionFourth = "${version[10].toChar()}" +
                            "${version[11]}" +
                            "${version[12]}."
                    deviceVersionFifth = "${version[13].toChar()}" +
                            "${version[14]}" +
                            "${version[15]}."
                    deviceVersionSixth = "${version[16]}" +
                            "${version[17]}" +
                            "${version[18]}"
                }
            }
            // Only the 19-byte case fills the third part, so it selects the full six-part format;
            // the 9-byte case uses the short three-part one.
            if (deviceVersionThird.isNotEmpty()) {
                deviceVersion =
                    "V${deviceVersionFirst}${deviceVersionSecond}${deviceVersionThird}${deviceVersionFourth}${deviceVersionFifth}${deviceVersionSixth}"
            } else {
                deviceVersion =
                    "V${deviceVersionFirst}${deviceVersionFifth}${deviceVersionSixth}"
            }
            mViewModel.refreshVersion(deviceVersion)
            runOnUiThread {
                deviceNo = mViewModel.deviceDetailsData.value?.deviceNo!!
                // A 12-character device number keeps characters 0 to 5 and 8 to 11. For example,
                // "ABCDEFGHIJKL" becomes "ABCDEFIJKL".
                if (deviceNo.length == 12) {
                    deviceNo = deviceNo.substring(0..5) + deviceNo.substring(8 until 12)
                }
                productCode = "T91"
                // The latest firmware is requested only once per activity instance, and setting
                // checkUpdate lets the bleUpdateInfo observer show its popup.
                if (!checkUpdate) {
                    mViewModel.getLatestFirmware(deviceVersion, deviceNo, productCode)
                    checkUpdate = true
                }
                // If an upgrade flag is cached for this device, the new version is reported
                // through updateOta and the flag is cleared, so the report is made once.
                if (CacheHelper.getBleUpgradeFlag(mViewModel.deviceDetailsData.value?.deviceId)) {
                    mViewModel.updateOta(
                        mViewModel.deviceDetailsData.value?.deviceId!!,
                        deviceVersion,
                        0,
                        1
                    )
                    CacheHelper.setBleUpgradeFlag(mViewModel.deviceDetailsData.value?.deviceId!!, false)
                }
            }
        }

        // States 1, 2 and 3 each untick the on/off box with their own toast; any other state is
        // only logged.
        override fun onDeviceOpenState(bleDevice: BleDevice?, state: Int) {
            LogUtil.d("$mTag-----onDeviceOpenState-----$state")
            runOnUiThread {
                when (state) {
                    1 -> {
                        ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                        mBinding.cbOnOff.isChecked = false
                    }

                    2 -> {
                        ToastUtils.showTips(getString(R.string.toothbrush_failure))
                        mBinding.cbOnOff.isChecked = false
                    }

                    3 -> {
                        ToastUtils.showTips(getString(R.string.low_charge))
                        mBinding.cbOnOff.isChecked = false
                    }
                }
            }
        }

        // Closes the loading dialog that resetWorkMode opened while the mode change was applied.
        override fun onModelChange(bleDevice: BleDevice?) {
            LogUtil.d("$mTag-----onModelChange")
            runOnUiThread {
                dismissLoading()
            }
        }

        override fun onLoadHistoryItemInfo(
            bleDevice: BleDevice?,
            size: Int,
            historyBleBean: HistoryBleBean,
        ) {
            // The device ID must parse as an Int and bleDevice must have a name. Angle, amplitude
            // and speed are joined as, for example, "1,3,1", and the timestamp always ends in
            // ":00" seconds.
            val historyInfo = HistoryInfo(
                historyBleBean.valid,
                mViewModel.deviceDetailsData.value?.deviceId!!.toInt(),
                bleDevice?.name!!,
                historyBleBean.mode,
                "${historyBleBean.angle}," + "${historyBleBean.amplit}," + "${historyBleBean.speed}",
                historyBleBean.settingTime,
                historyBleBean.realTime,
                historyBleBean.power,
                historyBleBean.year.toString() + "-" + historyBleBean.month + "-" + historyBleBean.day + " " + historyBleBean.hour + ":" + historyBleBean.minute + ":00"
            )
            historyList.add(historyInfo)
            // Items arrive one at a time. The batch is uploaded only when the collected count
            // equals the size the device reports, so the list is emptied once a copy is uploaded.
            if (historyList.size == size) {
                mViewModel.uploadHistory(ArrayList(historyList))
                historyList.clear()
            }
        }

    }

    /**
     * Follows connection changes for the registered MAC through PublicDataNotifyManager.
     */
    private val bleStateListener = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(bleDevice: BleDevice?) {
            LogUtil.d("$mTag-----onConnectStateChange")
            bleDevice?.let {
                // On connect, both upload flags are reset and the error code is cleared. A sync
                // read is posted 500 ms later, and that read restores the switches the connected
                // UI leaves alone.
                if (BleHelpUtils.getInstance().isConnected(it)) {
                    disconnectUploadProperty = false
                    firstUploadProperty = false
                    CurrentDevice.setErrorCode(bleDevice.mac, 0)
                    Handler(Looper.getMainLooper()).postDelayed({ getDeviceSysInfo() }, 500)
                    setConnectedUi(bleDevice)
                } else {
                    setDisconnectedUi(bleDevice)
                    // On disconnect, the property list is fetched only for the first disconnect
                    // event after a connection.
                    if (!disconnectUploadProperty) {
                        disconnectUploadProperty = true
                        mViewModel.getPropertyList(productCode)
                    }
                }
            }
        }
    }

    /**
     * Posted with runOnUiThread because it is called from connection callbacks. It unticks all
     * four switches, shows the masks, dims the controls to 0.4 alpha and shows the connect banner.
     * bleDevice is only logged.
     */
    private fun setDisconnectedUi(bleDevice: BleDevice?) {
        LogUtil.i("$mTag----setDisconnectedUi----$bleDevice")
        runOnUiThread {
            mViewModel.bleConnectState.set(R.mipmap.icon_ble_unconnected)
            mViewModel.deviceElectric.set(R.mipmap.ic_disconnect)
            mBinding.cbOnOff.isChecked = false
            mBinding.cbFlightMode.isChecked = false
            mBinding.cbVibrationWarning.isChecked = false
            mBinding.cbHighFrequency.isChecked = false
            mBinding.mask1.visibility = View.VISIBLE
            mBinding.mask2.visibility = View.VISIBLE
            mBinding.imvCharging.visibility = View.GONE
            mBinding.cbOnOff.alpha = 0.4f
            mBinding.tvSwitch.alpha = 0.4f
            mBinding.cbFlightMode.alpha = 0.4f
            mBinding.tvFlightMode.alpha = 0.4f
            mBinding.cbVibrationWarning.alpha = 0.4f
            mBinding.tvVibration.alpha = 0.4f
            mBinding.cbHighFrequency.alpha = 0.4f
            mBinding.tvHighFrequency.alpha = 0.4f
            mBinding.deviceInfoView.alpha = 0.4f
            mBinding.tvModelName.alpha = 0.4f
            mBinding.seekLayout.alpha = 0.4f
            mBinding.tvTime.alpha = 0.4f
            mBinding.tvTimeSelect.alpha = 0.4f
            mBinding.dslTabLayout.alpha = 0.4f
            mBinding.layoutBleConnect.visibility = View.VISIBLE
            mBinding.tvBleConnectState.setText(R.string.ble_disconnected)
            mBinding.tvBleConnect.setText(R.string.ble_connect)
            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
        }
    }

    /**
     * Reverses the dimming and the masks and hides the banner, but does not restore the switch
     * states; the sync read posted in bleStateListener does that.
     */
    private fun setConnectedUi(bleDevice: BleDevice?) {
        dismissLoading()
        tempDeviceInfo = bleDevice
        mViewModel.bleConnectState.set(R.mipmap.icon_ble_connected)
        mBinding.mask1.visibility = View.GONE
        mBinding.mask2.visibility = View.GONE
        mBinding.cbOnOff.alpha = 1f
        mBinding.tvSwitch.alpha = 1f
        mBinding.cbFlightMode.alpha = 1f
        mBinding.tvFlightMode.alpha = 1f
        mBinding.cbVibrationWarning.alpha = 1f
        mBinding.tvVibration.alpha = 1f
        mBinding.cbHighFrequency.alpha = 1f
        mBinding.tvHighFrequency.alpha = 1f
        mBinding.deviceInfoView.alpha = 1f
        mBinding.tvModelName.alpha = 1f
        mBinding.seekLayout.alpha = 1f
        mBinding.tvTime.alpha = 1f
        mBinding.tvTimeSelect.alpha = 1f
        mBinding.dslTabLayout.alpha = 1f
        mBinding.layoutBleConnect.visibility = View.GONE
    }

    /**
     * While airplane mode is on, this shows a toast, flips the given box back to undo the tap's
     * own toggle, and returns false. Called with no argument, nothing is reverted.
     */
    private fun checkFlightModeSwitch(checkBox: CheckBox? = null): Boolean {
        if (mBinding.cbFlightMode.isChecked) {
            ToastUtils.showTips(getString(R.string.please_turn_off_airplane_mode_first))
            checkBox?.let {
                checkBox.isChecked = !checkBox.isChecked
            }
            return false
        }
        return true
    }

    /**
     * The answer arrives through bleListener.onVersionInfo. Nothing is sent while the device is
     * disconnected.
     */
    private fun getDeviceVersion() {
        if (BleHelpUtils.getInstance()
                .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
        ) {
            OldTbCommandManager.getInstance()!!
                .readVersionInfo(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    private fun updateMac(bleDevice: BleDevice) {
        // The bean is changed in place and then assigned back to the LiveData so that observers
        // see the new MAC.
        mViewModel.deviceDetailsData.value?.apply {
            deviceMac = bleDevice.mac
            mViewModel.deviceDetailsData.value = this
        }
        CurrentDevice.setDeviceMac(bleDevice.name, bleDevice.mac)
        mViewModel.editDevices(bleDevice.mac)
    }

    /**
     * Spins the loading image around its centre once every 1000 ms, linearly and without end,
     * until stopLoading clears the animation.
     */
    private fun startLoading() {
        val rotateAnimation = RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.fillAfter = true
        rotateAnimation.fillBefore = true
        mBinding.imvLoading.startAnimation(rotateAnimation)
    }

    private fun stopLoading() {
        mBinding.imvLoading.clearAnimation()
    }

    /**
     * Both listeners are keyed by MAC. They must be removed with the same MAC through
     * unRegisterListener, which connectDeviceByName and onDestroy do.
     */
    private fun registerListener(mac: String) {
        Log.i(TAG, "registerListener: $mac")
        OldTbDataNotifyManager.getInstance()!!.addBleListener(mac, bleListener)
        PublicDataNotifyManager.getInstance()!!.addBleListener(mac, bleStateListener)
    }

    private fun unRegisterListener(mac: String) {
        Log.i(TAG, "unRegisterListener: $mac")
        OldTbDataNotifyManager.getInstance()!!.removeBleListener(mac, bleListener)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(mac, bleStateListener)
    }

    /**
     * Clearing the flag lets the sync read below fetch the property list again after the screen
     * returns.
     */
    override fun onRestart() {
        super.onRestart()
        firstUploadProperty = false
        getDeviceSysInfo()
    }

    /**
     * Uploads a property snapshot each time the screen stops. deviceInfoData can still be null if
     * no sync report has arrived.
     */
    override fun onStop() {
        super.onStop()
        PropertyHelper.uploadTbProperty(
            "T91",
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            mViewModel.deviceDetailsData.value?.deviceId!!.toLong(),
            mViewModel.deviceInfoData.value
        )
    }

    override fun onDestroy() {
        // Uses the current MAC, which connectDeviceByName may have replaced, so the listeners are
        // removed under the key they were last registered with.
        unRegisterListener(mViewModel.deviceDetailsData.value?.deviceMac!!)
        super.onDestroy()
    }

}

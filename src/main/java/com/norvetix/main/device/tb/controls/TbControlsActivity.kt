/*
 * Drives a control screen for one Bluetooth LE device whose details arrive as a serializable
 * DeviceDetailsBean extra, the same key that startActivity writes. Two listeners registered under
 * the device MAC receive notifications: onSyncSystemInfo copies switch states, charge state and up
 * to four ModelBean slots into the checkboxes, tabs and seek bars, and onConnectStateChange swaps
 * the connected and disconnected layouts. User actions pass connection, flight-mode and charging
 * checks before commands go out through TbDataCommandManager or PublicDataCommandManager. An
 * update check runs as a chain: version reply, then fault code, then a firmware or driver lookup,
 * then a popup. The listeners are removed in onDestroy, and properties are uploaded in onStop.
 */
package com.norvetix.main.device.tb.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.CurrentDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.DeviceInfoBean.ModelBean
import com.norvetix.ble.entity.HistoryBleBean
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.impl.TbBleCallBackImp
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.ble.manager.TbDataCommandManager
import com.norvetix.ble.manager.TbDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesVersionData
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
import java.util.Calendar

class TbControlsActivity : BaseMvvmActivity<ActivityTbControlBinding, ControlTbViewModel>() {
    private var mTag = "TbControlsActivity"
    /**
     * The settings for tabs 0 to 3, taken from the last system-info sync. resetData also writes
     * into these objects, so switchMode shows the reset values later. model4Data is only assigned
     * when the device reports more than three models.
     */
    private var model1Data: ModelBean? = null
    private var model2Data: ModelBean? = null
    private var model3Data: ModelBean? = null
    private var model4Data: ModelBean? = null
    /**
     * Limits the property-list fetch to one per disconnect. onConnectStateChange clears it on
     * every connect, so the next disconnect fetches again.
     */
    private var disconnectUploadProperty = false
    /**
     * Limits the delayed property-list fetch in onSyncSystemInfo to the first sync after a connect
     * or after onRestart, since both clear it.
     */
    private var firstUploadProperty = false
    /**
     * Filled in onDeviceVersion and sent, with deviceVersion and productCode, to both the firmware
     * and the driver lookups.
     */
    private var deviceNo = ""
    var productCode = ""
    /**
     * True only while the charging state is 0x01. While it is set, on/off, flight mode, vibration
     * warning and high frequency are refused and their checkbox is cleared.
     */
    private var isChangeLever = false
    /**
     * Pixel sizes read from dimension resources in initView. setSeekTextPadding uses them as the
     * left padding of the value labels.
     */
    private var padding32 = 0f
    private var padding26 = 0f
    /**
     * The inflated fourth tab. It is kept so belowTitle can reach its imv_four icon; it stays null
     * until high frequency is first enabled.
     */
    private var view: View? = null
    private var tempDeviceInfo: BleDevice? = null
    /**
     * Copied from each system-info sync and passed to the settings screen when the title-bar
     * button is pressed.
     */
    private var isConstantPower = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        // On API 33 and above the typed overload returns the bean directly. Older releases use the
        // untyped call with a safe cast, so a wrong type gives null instead of throwing.
        val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        }
        // Everything after this reads deviceMac, deviceNo, deviceId or productCode from this value
        // with !!. A missing extra therefore throws at the listener registration just below.
        mViewModel.deviceDetailsData.value = bean
        padding32 = resources.getDimension(com.norvetix.framework.R.dimen.dp_32)
        padding26 = resources.getDimension(com.norvetix.framework.R.dimen.dp_26)
        // The screen starts with the connected icon. initData switches to the disconnected layout
        // if the MAC is not connected.
        mViewModel.bleConnectState.set(R.mipmap.icon_ble_connected)
        // Both listeners are keyed by the MAC. onDestroy removes them with the same MAC read from
        // the same LiveData, so that value must not change while the screen is open.
        TbDataNotifyManager.getInstance()!!.addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!.addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        mBinding.titleBar.rightImView.click {
            // Settings opens only while connected. deviceElectric must be non-null here, because
            // it is unwrapped and converted to Int both for the call and for the log.
            when (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                true -> {
                    TbDeviceSettingActivity.start(this, mViewModel.deviceDetailsData.value!!, mViewModel.deviceElectric.get()!!.toInt(), isConstantPower)
                    Log.d("dana", "---deviceElectric---" + mViewModel.deviceElectric.get()!!.toInt())
                }
                false -> ToastUtils.showTips(R.string.ble_disconnect)
            }
        }
        // A CheckBox toggles itself before its click listener runs, so each setter reads the new
        // isChecked value and writes it back if the action is refused.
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
        //若是不支持高频
        mViewModel.deviceDetailsData.value?.deviceNo!!.let {
            // Device numbers containing this text hide the high-frequency switch and its label.
            // INVISIBLE keeps their space in the layout.
            if (it.contains("LFTB02-S-")) {
                mBinding.cbHighFrequency.visibility = View.INVISIBLE
                mBinding.tvHighFrequency.visibility = View.INVISIBLE
            }
        }
        //恢复出厂设置
        mBinding.btnResetModel.setOnClickListener {
            resetWorkMode()
        }
        // The high-frequency tab's own first bar, shown instead of the shared one on tab 3.
        // Dragging updates the label and the thumb, and nothing is sent until the finger lifts.
        mBinding.vibrationalFrequencySeekBarByHighFrequency.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                setSeekTextPadding(mBinding.tvSeek1ByHighFrequency, seekParams.progressFloat)
                mViewModel.setSeekThumbDrawable(seekParams.seekBar)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_1)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_def)
                // Releasing the bar sends all current values with isSwitch false, so a drag makes
                // one write, not one per step.
                setCustomizeConfig(false)
            }
        })
        // Shared first bar for tabs 0 to 2. Its release also sends the whole config, because
        // setModeData takes every value at once.
        mBinding.vibrationalFrequencySeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {
                setSeekTextPadding(mBinding.tvSeek1, seekParams.progressFloat)
                mViewModel.setSeekThumbDrawable(seekParams.seekBar)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_1)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_def)
                setCustomizeConfig(false)
            }
        })
        // While this bar is held, the large image shows icon_home_2, marking which setting is
        // being changed.
        mBinding.amplitudeOfSwingSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {
                setSeekTextPadding(mBinding.tvSeek2, seekParams.progressFloat)
                mViewModel.setSeekThumbDrawable(seekParams.seekBar)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_2)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_def)
                setCustomizeConfig(false)
            }
        })
        // Same pattern as the bars above, with icon_home_3 shown while this bar is held.
        mBinding.oscillatingVelocitySeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {
                setSeekTextPadding(mBinding.tvSeek3, seekParams.progressFloat)
                mViewModel.setSeekThumbDrawable(seekParams.seekBar)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_3)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                mBinding.ivToothbrushModel.setImageResource(R.mipmap.icon_home_def)
                setCustomizeConfig(false)
            }
        })
        // Debouncing stops repeated taps from opening stacked wheel dialogs. The dialog is refused
        // while flight mode is on.
        ClickUtils.applyGlobalDebouncing(mBinding.tvTimeSelect) {
            if (checkFlightModeSwitch(null)) {
                timeSelectDialog()
            }
        }
        mBinding.dslTabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (isFirstHint) {
                isFirstHint = false
            } else {
                // Index 3 is the high-frequency tab. It exists only while the fourth child is
                // attached, and it swaps the shared seek area for highFrequencyView.
                if (toIndex == 3) {
                    mBinding.highFrequencyView.visibility = View.VISIBLE
                    mBinding.OtherSeekView.visibility = View.GONE
                } else {
                    mBinding.highFrequencyView.visibility = View.GONE
                    mBinding.OtherSeekView.visibility = View.VISIBLE
                }
                // fromUser is passed as fromClick. A setCurrentItem made in code still updates the
                // labels and bars, but setCustomizeConfig returns before sending.
                switchMode(toIndex, fromUser)
            }
        }
        mBinding.mask1.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }
        mBinding.mask2.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }
        mBinding.ivToothbrushModel.setOnClickListener {
            // mHits holds the last three tap times, oldest first. Each tap shifts them left and
            // stores the new time at the end, and the history read runs when the newest minus the
            // oldest is at most 500 ms. Example: taps at 1000, 1200 and 1400 give 400, which
            // triggers it.
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            mHits[mHits.size - 1] = SystemClock.uptimeMillis();
            if (mHits[mHits.size - 1] - mHits[0] <= 500) {
                // Both lists are cleared so that onHistory's size == sum test counts this read
                // from zero and appends the cache only once.
                historyList.clear()
                historyCacheList.clear()
                CacheHelper.getHistoryInfo(mViewModel.deviceDetailsData.value?.deviceId!!)?.let {
                    if (it.isNotEmpty())
                        historyCacheList.addAll(it)
                }
                // The records come back one at a time through bleListener.onHistory.
                TbDataCommandManager.getInstance()!!.getHistoricalData(mViewModel.deviceDetailsData.value?.deviceMac, null)
            }
        }
        ClickUtils.applyGlobalDebouncing(mBinding.tvBleConnect) {
            // With Bluetooth off, the user is asked to turn it on and no scan starts. Otherwise
            // the MAC scan runs through connectDevice.
            if (!BleHelpUtils.getInstance().isBleEnable) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this)
            } else {
                connectDevice()
            }
        }
    }

    override fun initData() {
        // Runs only when the device is connected and checkUpdate is set, which happens after the
        // first version reply. An upgradable, displayed firmware opens a popup that is forced when
        // upgradeType is 2. In every other case the driver lookup runs next.
        mViewModel.bleUpdateInfo.observe(this) {
            if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                if (it != null && checkUpdate) {
                    if (it.upgraded && it.firmware.displayed == 1) {//有新的固件版本
                        productCode = (mViewModel.deviceDetailsData.value?.productCode)!!
                        //当前固件版本小于新固件版本
                        CommPopupUtils.show(getString(R.string.upgrade_found), Html.fromHtml(it.firmware!!.content, FROM_HTML_MODE_LEGACY), getString(R.string.main_pop_cancel), getString(R.string.upgrade_now), it.firmware.upgradeType == 2, FirmwareUpgradeListener(this, it))
                    } else {
                        //固件版本无需升级，检测电机版本是否需要升级
                        mViewModel.getLatestDriver(deviceVersion, deviceNo, productCode)
                    }
                }
            } else {
                ToastUtils.showTips(R.string.ble_disconnect)
            }
        }
        mViewModel.driverUpdateInfo.observe(this) {
            // Handles the driver lookup result; a null result is ignored. Only an upgradable
            // driver with displayed 1 opens a popup.
            if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                if (it == null) {
                    return@observe
                }
                if (it.upgraded && it.driver.displayed == 1) {//有新的电机版本
                    productCode = (mViewModel.deviceDetailsData.value?.productCode)!!
                    // errorCode comes from onFaultCode. For 0x06 the upgrade type is overwritten
                    // to 2 and the popup is shown with its force flag true, whatever the server
                    // returned.
                    if (errorCode == 0x06) {//电机版本异常，强制升级到指定版本
                        it.driver.upgradeType = 2
                        CommPopupUtils.show(getString(R.string.home_driver_upgrade_tip), "", getString(R.string.main_pop_cancel), getString(R.string.go_to_upgrade), true, DriverGoUpgradeListener(this, it))
                    } else {
                        // Otherwise the server's HTML release notes are shown, and the popup is
                        // forced only when upgradeType is 2.
                        CommPopupUtils.show(getString(R.string.upgrade_found), Html.fromHtml(it.driver!!.content, FROM_HTML_MODE_LEGACY), getString(R.string.main_pop_cancel), getString(R.string.upgrade_now), it.driver.upgradeType == 2, DriverUpgradeNowListener(this, it))
                    }
                }
            } else {
                ToastUtils.showTips(R.string.ble_disconnect)
            }
        }
        // When connected, the info request goes out now and the version request 300 ms later. The
        // version reply starts the update chain through onDeviceVersion. When not connected, the
        // disconnected layout is shown and a reconnect starts.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            getDeviceSysInfo()
            Handler(Looper.getMainLooper()).postDelayed({ getDeviceVersion() }, 300)
        } else {
            setDisconnectedUi(null)
            connectDevice()
        }
    }

    /**
     * Shows the connecting banner and spinner, then scans for the stored MAC with 5000 passed as
     * the scan timeout. The callback is moved to the UI thread before it touches views.
     */
    private fun connectDevice() {
        mBinding.layoutBleConnect.visibility = View.VISIBLE
        mBinding.tvBleConnectState.setText(R.string.ble_connecting)
        mBinding.tvBleConnect.visibility = View.GONE
        mBinding.imvLoading.visibility = View.VISIBLE
        startLoading()
        BleHelpUtils.getInstance().startBleScanByMacConnect(mViewModel.deviceDetailsData.value?.deviceMac!!, 5000) { isSuccess, bleDevice ->
            runOnUiThread {
                stopLoading()
                mBinding.tvBleConnect.visibility = View.VISIBLE
                mBinding.imvLoading.visibility = View.GONE
                // On success the banner is hidden. On failure it stays, with failure text and an
                // orange reconnect label, so tvBleConnect can start connectDevice again.
                if (isSuccess) {
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.layoutBleConnect.visibility = View.GONE
                } else {
                    mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }
            }
        }
    }

    private fun connectDeviceByName() {
        // Scans by deviceNo as the device name instead of by MAC. On success the address of the
        // device that was found is saved through editDevices, so later MAC-based calls can match
        // it.
        BleHelpUtils.getInstance().startBleScanByNameConnect(mViewModel.deviceDetailsData.value?.deviceNo!!, 5000) { isSuccess, bleDevice ->
            runOnUiThread {
                if (isSuccess) {
                    stopLoading()
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.visibility = View.GONE
                    //修改设备mac地址
                    mViewModel.editDevices(bleDevice!!.mac)
                } else {
                    // On failure the banner shows the reconnect state. The spinner animation is
                    // not stopped in this branch.
                    mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so a name changed on the settings screen appears on return.
        mBinding.titleBar.middleTextView.text = CurrentDevice.getDeviceName(mViewModel.deviceDetailsData.value?.deviceMac!!)
    }

    /**
     * 获取设备配置信息
     */
    private fun getDeviceSysInfo() {
        // The reply arrives as bleListener.onSyncSystemInfo. The guard skips the request while
        // disconnected.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    /**
     * 是否需要升级固件或驱动
     */
    private var checkUpdate = false
    /**
     * 固件版本号
     */
    private var deviceVersion = ""

    /**
     * 获取蓝牙版本
     */
    private fun getDeviceVersion() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            // The reply arrives as onDeviceVersion.
            PublicDataCommandManager.getInstance()!!.getFwVersion(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    /**
     * 故障码
     */
    private var errorCode = 0

    /**
     * 获取故障码
     */
    private fun getErrorCode() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            // The reply arrives as bleStateListener.onFaultCode, which chooses between the
            // firmware and the driver lookup.
            PublicDataCommandManager.getInstance()!!.sendGetFaultCodeData(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    /**
     * 时间选择
     */
    private fun timeSelectDialog() {
        // Builds the duration wheel and preselects the current value. The number before the first
        // space in tvTimeSelect is multiplied by 60 and divided by 30, then 2 is subtracted.
        // Example: "2 mins" gives 120, then 4, then index 2. "1.5 mins" gives 90, then 3, then
        // index 1.
        val data = arrayListOf<String>()
        val value = mBinding.tvTimeSelect.text.split(" ")[0]
        //求未来30分钟倍数的索引
        val defIndex = (CalculateUtils.multiplyDecimal(value, "60", 0).toInt() / 30) - 2
        //计算出分
        for (minute in 60..300 step 30) {
            // The loop covers 60 to 300 in steps of 30, which makes nine entries. Each label is
            // the value divided by 60 to one decimal place, so 90 becomes "1.5 mins".
            data.add("${CalculateUtils.divideDecimalZeros(minute.toString(), "60", 1)} mins")
        }
        //第一个选项设置1分钟
        data[0] = "1 min"
        // The first entry has already been relabeled "1 min" in place of the generated "1 mins".
        // Index 0 therefore stands for 60, which matches the defIndex formula.
        AppPopupUtils.showOptionWheelSelect(data, "${mViewModel.time.get()}", defIndex, object : PopupOptionWheelSelect.OnClickListener {
            override fun onClick(selectData: String) {
                if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                    ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                    return
                } else {
                    // The dialog opened earlier can still be confirmed after a disconnect or after
                    // flight mode is turned on, so both are checked again when a choice is made.
                    if (!checkFlightModeSwitch(null)) {
                        return
                    }
                    mViewModel.time.set(selectData)
                    // The label is turned back into the device value. Example: "1.5 mins" gives
                    // 1.5 × 60 = 90, and "1 min" gives 60.
                    val minute = CalculateUtils.multiplyDecimal(selectData.split(" ")[0], "60", 0).toInt()
                    // The duration is sent for the tab now selected, so it is saved against that
                    // mode's slot.
                    TbDataCommandManager.getInstance()!!.setTbTimeData(mBinding.dslTabLayout.currentItemIndex, minute, mViewModel.deviceDetailsData.value?.deviceMac, TimeSelectCallback(this@TbControlsActivity))
                }
            }
        })
    }

    /**
     * 设置开关机
     */
    private fun setOnOff() {
        // The checks run in order: connected, flight mode, charging, emergency power. Each refusal
        // clears or restores the checkbox before returning, and only then is the command sent.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            mBinding.cbOnOff.isChecked = false
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!checkFlightModeSwitch(mBinding.cbOnOff)) {
            return
        }
        if (isChangeLever) {
            mBinding.cbOnOff.isChecked = false
            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }
        // emergencyPower is set from every system-info sync. The !! assumes the view model gives
        // it a non-null start value.
        if (mViewModel.emergencyPower.get()!!) {
            mBinding.cbOnOff.isChecked = false
            ToastUtils.showTips(resources.getString(R.string.energenc_totals))
            return
        }
        // isChecked already holds the new value, so true powers on and false powers off. On
        // failure only a toast is shown, and the checkbox is left as the user set it.
        PublicDataCommandManager.getInstance()!!.setDeviceOpen(mBinding.cbOnOff.isChecked, mViewModel.deviceDetailsData.value?.deviceMac) { isSuccess, bleDevice ->
            runOnUiThread {
                when (isSuccess) {
                    true -> LogUtil.d("${mTag}--开关机--")
                    false -> ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    /**
     * 设置飞行模式
     */
    private fun setFlightMode() {
        // Flight mode skips the flight-mode check, so it is the one switch that can turn flight
        // mode off again.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            mBinding.cbFlightMode.isChecked = false
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (isChangeLever) {
            mBinding.cbFlightMode.isChecked = false
            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }
        TbDataCommandManager.getInstance()!!.setFlyData(mBinding.cbFlightMode.isChecked, mViewModel.deviceDetailsData.value?.deviceMac) { isSuccess, bleDevice ->
            runOnUiThread {
                when (isSuccess) {
                    false -> {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        // On failure the bound flight-mode field is set to the opposite of the
                        // checkbox, which undoes the user's toggle through data binding.
                        mViewModel.flightMode.set(!mBinding.cbFlightMode.isChecked)
                    }

                    true -> {}
                }
            }
        }
    }

    /**
     * 设置振动警告
     */
    private fun setVibrationWarning() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            mBinding.cbVibrationWarning.isChecked = false
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!checkFlightModeSwitch(mBinding.cbVibrationWarning)) {
            return
        }
        if (isChangeLever) {
            mBinding.cbVibrationWarning.isChecked = false
            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }
        // On failure only a toast is shown. The checkbox keeps the value the user chose.
        TbDataCommandManager.getInstance()!!.setVibrationData(mBinding.cbVibrationWarning.isChecked, mViewModel.deviceDetailsData.value?.deviceMac) { isSuccess, bleDevice ->
            runOnUiThread {
                when (isSuccess) {
                    false -> {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    }

                    true -> {}
                }
            }
        }
    }

    /**
     * 设置高频模式
     */
    @SuppressLint("InflateParams")
    private fun setHighFrequency() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            mBinding.cbHighFrequency.isChecked = false
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!checkFlightModeSwitch(mBinding.cbHighFrequency)) {
            return
        }
        if (isChangeLever) {
            mBinding.cbHighFrequency.isChecked = false
            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }
        // On success, turning high frequency on adds the fourth tab once, and the child-count
        // guard stops duplicates. Turning it off moves off tab 3 to tab 2 and then removes index
        // 3.
        TbDataCommandManager.getInstance()!!.setHighModeData(mBinding.cbHighFrequency.isChecked, mViewModel.deviceDetailsData.value?.deviceMac) { isSuccess, bleDevice ->
            runOnUiThread {
                if (isSuccess) {
                    if (mBinding.cbHighFrequency.isChecked) {
                        if (mBinding.dslTabLayout.childCount < 4) {
                            view = LayoutInflater.from(this).inflate(R.layout.item_dsl_tab, null)
                            mBinding.dslTabLayout.addView(view)
                        }
                    } else {
                        when (mBinding.dslTabLayout.currentItemIndex) {
                            3 -> {
                                // The tab is moved before the view is removed. switchMode with the
                                // default fromClick true then sends tab 2's config to the device.
                                mBinding.dslTabLayout.setCurrentItem(2)
                                switchMode(mBinding.dslTabLayout.currentItemIndex)
                            }

                            else -> {}
                        }
                        // After this the view field still points to the detached tab, so
                        // belowTitle keeps changing that tab's icon.
                        if (mBinding.dslTabLayout.childCount > 3) {
                            mBinding.dslTabLayout.removeViewAt(3)
                        }
                    }
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    /**
     * 三连击检测
     */
    var mHits = LongArray(3)

    /**
     * 恢复出厂设置
     */
    private fun resetWorkMode() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            // The button stays unclickable until setConnectedUi makes it clickable again after a
            // reconnect.
            mBinding.btnResetModel.isClickable = false
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!checkFlightModeSwitch(null)) {
            return
        }
        // Nothing is sent until the user confirms. The reset applies to the mode of the tab now
        // selected.
        CommPopupUtils.show(getString(R.string.determine_whether_to_restore_the_initial_gear), "", false, object : CommPopupListener {
            override fun onConfirm() {
                // This loading indicator is dismissed by onModelChange, by the setModeData
                // callback and by setConnectedUi.
                showLoading()
                TbDataCommandManager.getInstance()!!.setFactoryRecoveryData(mBinding.dslTabLayout.currentItemIndex, mViewModel.deviceDetailsData.value?.deviceMac, ResetWorkModeCallback(this@TbControlsActivity))
            }

            override fun onCancel() {}
        })
    }

    /**
     * Public so the reset command's callback can call it. It writes preset values into the current
     * tab's ModelBean, then refreshes the bars, time and icons from that bean. The values are
     * applied on screen only; no mode command is sent here.
     */
    fun resetData() {
        runOnUiThread {
            ToastUtils.showTips(getString(R.string.restored))
            when (mBinding.dslTabLayout.currentItemIndex) {
                // Presets as angle/amplit/speed: tab 0 is 1/3/1, tab 1 is 1/6/1, tab 2 is 1/10/1
                // and tab 3 is 11/1/1. A null bean is skipped safely, which leaves the bars
                // unchanged.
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
     * Moves a ModelBean into the bars and labels: angle goes to the first bar, amplit to the
     * second and speed to the third. A null bean changes nothing.
     */
    private fun setModelData(modelListBean: ModelBean?) {
        modelListBean?.let {
            val progress = it.angle.toFloat()
            // On tab 3 the angle goes to the high-frequency bar and the shared first bar is left
            // alone. This matches setCustomizeConfig, which reads the angle from the same bar.
            when (mBinding.dslTabLayout.currentItemIndex) {
                3 -> {
                    mBinding.vibrationalFrequencySeekBarByHighFrequency.setProgress(progress)
                    setSeekTextPadding(mBinding.tvSeek1ByHighFrequency, progress)
                }

                else -> {
                    mBinding.vibrationalFrequencySeekBar.setProgress(progress)
                    setSeekTextPadding(mBinding.tvSeek1, progress)
                }
            }
        }
        modelListBean?.let {
            val progress = it.amplit.toFloat()
            mBinding.amplitudeOfSwingSeekBar.setProgress(progress)
            setSeekTextPadding(mBinding.tvSeek2, progress)
        }
        modelListBean?.let {
            val progress = it.speed.toFloat()
            mBinding.oscillatingVelocitySeekBar.setProgress(progress)
            setSeekTextPadding(mBinding.tvSeek3, progress)
        }
        if (modelListBean == null) return
        // The time label uses the same format as the wheel. Example: newTime 90 gives "1.5 mins",
        // and newTime 60 is replaced with "1 min".
        var time = "${CalculateUtils.divideDecimalZeros(modelListBean.newTime.toString(), "60", 1)} mins"
        if (60 == modelListBean.newTime) {
            time = "1 min"
        }
        LogUtil.d("${mTag}---time---${time}------${modelListBean.newTime}")
        mViewModel.time.set(time)
    }

    private fun setSeekTextPadding(textView: TextView, seekMax: Float) {
        // Haptic feedback fires only when the value is a whole number, so a smooth drag ticks once
        // per step.
        if (seekMax == seekMax.toInt().toFloat()) {
            HapticUtils.setHaptic(textView)
        }
        if (textView.id == R.id.tvSeek1ByHighFrequency) {
            // The high-frequency bar starts at 10. Values up to 15 shift the label by 100 px per
            // step past 10, for example 12 gives padding32 + 200. Above 15 a fixed padding26 is
            // used.
            if (seekMax > 15) {
                textView.setPadding(padding26.toInt(), 0, 0, 0)
            } else {
                textView.setPadding((padding32 + (seekMax - 10) * 100).toInt(), 0, 0, 0)
            }
        } else {
            // The other bars start at 0. Values up to 5 shift the label by 100 px per step, for
            // example 3 gives padding32 + 300. Above 5 a fixed padding26 is used.
            if (seekMax > 5) {
                textView.setPadding(padding26.toInt(), 0, 0, 0)
            } else {
                textView.setPadding((padding32 + seekMax * 100).toInt(), 0, 0, 0)
            }
        }
    }

    private fun setMode(mode: Int) {
        // Sets only the mode-name label for the reported mode. Values outside 0 to 3 leave it
        // unchanged.
        when (mode) {
            0 -> {
                mBinding.tvModelName.setText(StringUtils.getString(R.string.model_1))
            }

            1 -> {
                mBinding.tvModelName.setText(StringUtils.getString(R.string.model_2))
            }

            2 -> {
                mBinding.tvModelName.setText(StringUtils.getString(R.string.model_3))
            }

            3 -> {
                mBinding.tvModelName.setText(StringUtils.getString(R.string.model_4))
            }
        }
    }

    /**
     * Set to false by the first tab-index event, so it affects only that first event.
     */
    private var isFirstHint = true

    /**
     * 下方模式切换
     */
    private fun belowTitle(index: Int) {
        // Shows the active icon for the given index and the inactive icon for the other three. The
        // fourth icon is only reached when the extra tab has been inflated.
        when (index) {
            0 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_1))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                view?.let { it.findViewById<ImageView>(R.id.imv_four).setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no)) }
            }

            1 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_2))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                view?.let { it.findViewById<ImageView>(R.id.imv_four).setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no)) }
            }

            2 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_3))
                view?.let { it.findViewById<ImageView>(R.id.imv_four).setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no)) }
            }

            3 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                view?.let { it.findViewById<ImageView>(R.id.imv_four).setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_4)) }
            }
        }
    }

    /**
     * 模式切换
     */
    private fun switchMode(index: Int, fromClick: Boolean = true) {
        // Changes the label, bars and icons for the chosen tab from its cached ModelBean. It then
        // sends that tab's values as a mode switch, unless fromClick is false.
        when (index) {
            0 -> {
                mBinding.tvModelName.setText(StringUtils.getString(R.string.model_1))
                setModelData(model1Data)
                belowTitle(0)
            }

            1 -> {
                mBinding.tvModelName.setText(StringUtils.getString(R.string.model_2))
                setModelData(model2Data)
                belowTitle(1)
            }

            2 -> {
                mBinding.tvModelName.setText(StringUtils.getString(R.string.model_3))
                setModelData(model3Data)
                belowTitle(2)
            }

            3 -> {
                mBinding.tvModelName.setText(StringUtils.getString(R.string.model_4))
                setModelData(model4Data)
                belowTitle(3)
            }
        }
        // isSwitch is true here and false after a bar release. The value is only stored in
        // currntisSwitch on success.
        setCustomizeConfig(true, fromClick)
    }

    /**
     * Written only in the setModeData success callback, so they hold the last values the device
     * accepted.
     */
    private var currntAngle = 1
    private var currntAmplitude = 1
    private var currntSpeed = 1
    private var currntisSwitch = false

    /**
     * 下发自定义配置
     * isSwitch 是否是模式切换
     */
    private fun setCustomizeConfig(isSwitch: Boolean, fromClick: Boolean = true) {
        // Checks for a connection first, so even programmatic calls show the not-connected toast.
        // Calls with fromClick false, or made while flight mode is on, return here without
        // sending.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (!fromClick || !checkFlightModeSwitch(null)) {
            return
        }
        var angle = 1
        // The angle comes from the same bar that setModelData filled for this tab, so the value
        // sent is the value shown.
        if (mBinding.dslTabLayout.currentItemIndex == 3) {
            angle = mBinding.vibrationalFrequencySeekBarByHighFrequency.progress
        } else {
            angle = mBinding.vibrationalFrequencySeekBar.progress
        }
        val amplitude = mBinding.amplitudeOfSwingSeekBar.progress
        val speed = mBinding.oscillatingVelocitySeekBar.progress
        // The current tab index is sent as the mode number, so tabs 0 to 3 map one to one to the
        // device's modes.
        TbDataCommandManager.getInstance()!!.setModeData(mBinding.dslTabLayout.currentItemIndex, angle, amplitude, speed, mViewModel.deviceDetailsData.value?.deviceMac) { isSuccess, bleDevice ->
            dismissLoading()
            if (!isSuccess) {
                ToastUtils.showTips(getString(R.string.fail))
            } else {
                currntAngle = angle
                currntAmplitude = amplitude
                currntSpeed = speed
                currntisSwitch = isSwitch
            }
        }
    }

    /**
     * historyList gathers the records of the read in progress. historyCacheList holds stored
     * records, loaded when the read starts and appended once to the upload.
     */
    private var historyList = arrayListOf<HistoryInfo>()
    private var historyCacheList = arrayListOf<HistoryInfo>()

    //---------------------------这里书写蓝牙回调返回事件---------------------------//
    private val bleListener = object : TbBleCallBackImp() {

        // Sent after a mode change on the device. It only closes the loading dialog that the
        // factory reset opened.
        override fun onModelChange(device: BleDevice?) {
            LogUtil.d(mTag + "-----onModelChange")
            runOnUiThread {
                dismissLoading()
            }
        }

        override fun onDeviceOpenState(device: BleDevice?, status: Int) {
            // Explains a refused power-on. Statuses 0x01, 0x02 and 0x03 each show their message
            // and clear the on/off checkbox. Other statuses are only logged.
            LogUtil.d(mTag + "-----onDeviceOpenState-----" + status)
            runOnUiThread {
                when (status) {
                    0x01 -> {
                        ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                        mBinding.cbOnOff.isChecked = false
                    }

                    0x02 -> {
                        ToastUtils.showTips(getString(R.string.toothbrush_failure))
                        mBinding.cbOnOff.isChecked = false
                    }

                    0x03 -> {
                        ToastUtils.showTips(getString(R.string.low_charge))
                        mBinding.cbOnOff.isChecked = false
                    }
                }
            }
        }

        override fun onChargingState(device: BleDevice?, chargingState: Int) {
            // State 0x01 sets isChangeLever and shows the charging icon. 0x00 and 0x02 clear both.
            // Any other value leaves the current state as it is.
            runOnUiThread {
                when (chargingState) {
                    0x00 -> {
                        mBinding.imvCharging.visibility = View.GONE
                        isChangeLever = false
                    }

                    0x01 -> {
                        ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                        mBinding.imvCharging.visibility = View.VISIBLE
                        isChangeLever = true
                    }

                    0x02 -> {
                        mBinding.imvCharging.visibility = View.GONE
                        isChangeLever = false
                    }
                }
            }
        }

        override fun onSyncSystemInfo(device: BleDevice?, deviceInfoBean: DeviceInfoBean) {
            // modelList is unwrapped with !! and indexes 0, 1 and 2 are read, so the device must
            // report at least three models.
            val modeList = deviceInfoBean.modelList
            LogUtil.d("${mTag}-----onSyncSystemInfo----${modeList!!.size}")
            // Syncs that arrive while another screen is on top are dropped, and onRestart asks for
            // a fresh sync on return.
            if (ActivityUtils.getTopActivity() != this@TbControlsActivity) {
                return
            }
            runOnUiThread {
                mViewModel.deviceInfoData.value = deviceInfoBean
                if (!firstUploadProperty) {
                    firstUploadProperty = true
                    // The property list is fetched 200 ms after the first sync of the session.
                    Handler(mainLooper).postDelayed({ mViewModel.getPropertyList(productCode) }, 200)
                }
                setMode(deviceInfoBean.mode)
                mViewModel.setElectricQuantity(deviceInfoBean.leavel)
                mViewModel.flightMode.set(deviceInfoBean.isAirPlane)
                mBinding.cbFlightMode.isChecked = deviceInfoBean.isAirPlane
                mViewModel.isShake.set(deviceInfoBean.isShake)
                mBinding.cbVibrationWarning.isChecked = deviceInfoBean.isShake
                mViewModel.isHighFrequency.set(deviceInfoBean.isHighFre)
                mBinding.cbHighFrequency.isChecked = deviceInfoBean.isHighFre
                mViewModel.emergencyPower.set(deviceInfoBean.isEmergencyPower)
                isConstantPower = deviceInfoBean.isConstantPower
                //检查充电状态
                runOnUiThread {
                    when (deviceInfoBean.chargingState) {
                        0x00 -> {
                            mBinding.imvCharging.visibility = View.GONE
                            isChangeLever = false
                        }

                        0x01 -> {
                            ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                            mBinding.imvCharging.visibility = View.VISIBLE
                            isChangeLever = true
                        }

                        0x02 -> {
                            mBinding.imvCharging.visibility = View.GONE
                            isChangeLever = false
                        }
                    }
                }
                //如果电量小于10，则关闭开关，且不能使用
                if (deviceInfoBean.leavel < 10) {
                    // A level below 10 forces the bound on/off field off and skips the device's
                    // power-on state. The checkbox itself is left unchanged in this branch.
                    ToastUtils.showTips(StringUtils.getString(R.string.low_charge))
                    mViewModel.onOff.set(false)
                } else {
                    mViewModel.onOff.set(deviceInfoBean.isPowerOn)
                    mBinding.cbOnOff.isChecked = deviceInfoBean.isPowerOn
                }

                // The slots are refreshed on every sync, so the reset presets and unsent bar
                // positions are replaced by what the device reports.
                model1Data = deviceInfoBean.modelList?.get(0)
                model2Data = deviceInfoBean.modelList?.get(1)
                model3Data = deviceInfoBean.modelList?.get(2)
                if (deviceInfoBean.modelList?.size!! > 3) {
                    model4Data = deviceInfoBean.modelList?.get(3)
                }
                // The fourth tab is added only when high frequency is on and a fourth model
                // exists. If the device is already in mode 3, the high-frequency bar area is shown
                // at once.
                when (deviceInfoBean.isHighFre && deviceInfoBean.modelList?.size!! > 3) {
                    true -> {
                        when (deviceInfoBean.mode) {
                            3 -> {
                                mBinding.highFrequencyView.visibility = View.VISIBLE
                                mBinding.OtherSeekView.visibility = View.GONE
                            }

                            else -> {}
                        }
                        if (mBinding.dslTabLayout.childCount < 4){
                            view = LayoutInflater.from(this@TbControlsActivity).inflate(R.layout.item_dsl_tab, null)
                            mBinding.dslTabLayout.addView(view)
                        }
                    }

                    false -> {
                        if (mBinding.dslTabLayout.childCount > 3){
                            mBinding.dslTabLayout.removeViewAt(3)
                        }
                    }
                }
                // The tab moves to the device's mode. The bars are then filled directly rather
                // than through switchMode, so a sync never sends a config back.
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
            }
        }

        // Each notification carries one record. The settings are stored as "angle,amplit,speed",
        // the date is built without zero padding, and the seconds are fixed at 00.
        override fun onHistory(device: BleDevice?, sum: Int, historyBean: HistoryBleBean) {
            val historyInfo = HistoryInfo(historyBean.valid,
                mViewModel.deviceDetailsData.value?.deviceId!!.toInt(),
                device?.name!!,
                historyBean.mode,
                "${historyBean.angle},${historyBean.amplit},${historyBean.speed}",
                historyBean.settingTime,
                historyBean.realTime,
                historyBean.power,
                "${historyBean.year}-${historyBean.month}-${historyBean.day} ${historyBean.hour}:${historyBean.minute}:00")
            //全部收到后，连同缓存记录一起上报
            historyList.add(historyInfo)
            // Each notification adds one record. The batch uploads only when the count reaches
            // sum, and the cached records are appended once at that point. The list is emptied
            // once a copy is uploaded, so the next read counts from zero.
            if (historyList.size == sum) {
                historyList.addAll(historyCacheList)
                mViewModel.uploadHistory(ArrayList(historyList))
                historyList.clear()
            }
        }

        // Only the first version reply per screen instance starts the fault-code read, because
        // checkUpdate stays true after that.
        override fun onDeviceVersion(device: BleDevice, functionCode: String, data: DevicesVersionData) {
            if (ActivityUtils.getTopActivity() != this@TbControlsActivity) {
                return
            }
            LogUtil.d("${mTag}----版本---${data.bleVersion}")
            runOnUiThread {
                deviceVersion = data.bleVersion
                deviceNo = mViewModel.deviceDetailsData.value?.deviceNo!!
                productCode = mViewModel.deviceDetailsData.value?.productCode!!
                if (!checkUpdate) {
                    getErrorCode()
                    checkUpdate = true
                }
                //FOTA升级完成后上报
                if (CacheHelper.getBleUpgradeFlag(mViewModel.deviceDetailsData.value?.deviceId)) {
                    mViewModel.updateOta(mViewModel.deviceDetailsData.value?.deviceId!!, deviceVersion, 0, 1)
                    CacheHelper.setBleUpgradeFlag(mViewModel.deviceDetailsData.value?.deviceId!!, false)
                }
            }
        }
    }

    private val bleStateListener = object : PublicBleCallBackImp() {

        override fun onConnectStateChange(device: BleDevice?) {
            LogUtil.d(mTag + "-----onConnectStateChange")
            // A null device is ignored. The connection is checked again through BleHelpUtils
            // instead of relying on the event alone.
            device?.apply {
                when (BleHelpUtils.getInstance().isConnected(device)) {
                    true -> {
                        //连接后设置为 false ，确保设备一进来页面，首次会上报设备属性
                        disconnectUploadProperty = false
                        //连接后设置为 false ，确保设备一进来页面，首次会获取属性值
                        firstUploadProperty = false
                        //重置故障码
                        CurrentDevice.setErrorCode(mac, 0)
                        // The time is sent 1500 ms after the connect, and sendTime sends nothing
                        // unless the product code is TB31.
                        Handler(Looper.getMainLooper()).postDelayed({ sendTime(this) }, 1500)
                        setConnectedUi(this)
                    }

                    false -> {
                        // The disconnected layout is shown on every disconnect. The property fetch
                        // runs only on the first disconnect since the last connect.
                        setDisconnectedUi(device)
                        //蓝牙已断开，则更新属性
                        if (!disconnectUploadProperty) {
                            disconnectUploadProperty = true
                            mViewModel.getPropertyList(productCode)
                        }
                    }
                }
            }
        }

        override fun onFaultCode(device: BleDevice?, bleCode: Int, mainCode: String) {
            // Stores the code even when it arrives while another screen is on top? No: those codes
            // are dropped first. Otherwise errorCode is stored before the lookup, so the driver
            // observer can force the popup for 0x06.
            if (ActivityUtils.getTopActivity() != this@TbControlsActivity) {
                return
            }
            Log.i(this@TbControlsActivity.TAG, "onFaultCode: $bleCode")
            errorCode = bleCode
            when (mainCode) {
                // Only replies whose main code equals FUNCTION_CODE_ANSWER start a lookup. Code
                // 0x06 goes straight to the driver lookup, and any other code to the firmware
                // lookup, whose observer falls through to the driver lookup when no firmware popup
                // is needed.
                LfContent().FUNCTION_CODE_ANSWER -> {
                    when (bleCode) {
                        0x06 -> mViewModel.getLatestDriver(deviceVersion, deviceNo, productCode)
                        else -> mViewModel.getLatestFirmware(deviceVersion, deviceNo, productCode)
                    }
                }
            }
        }
    }

    fun sendTime(device: BleDevice?) {
        device?.let {
            //当前设备是否更新年月日
            if (mViewModel.deviceDetailsData.value!!.productCode == "TB31") {
                // The device's local time is sent. Calendar.MONTH starts at 0, so 1 is added, for
                // example 0 becomes month 1.
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val second = calendar.get(Calendar.SECOND)
                TbDataCommandManager.getInstance()!!.setTimeData(year, month, day, hour, minute, second, device.mac, null)
            }
        }
    }

    private fun setDisconnectedUi(device: BleDevice?) {
        // Clears all four checkboxes, shows both masks, dims the controls to 40 percent and shows
        // the banner with a connect label. It runs on the UI thread, so connection callbacks may
        // call it from any thread.
        LogUtil.d("${mTag}----setDisconnectedUi----${device}")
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

    private fun setConnectedUi(device: BleDevice?) {
        // Undoes setDisconnectedUi, except that the checkboxes stay cleared until the next
        // system-info sync sets them. The reset button is made clickable again here.
        runOnUiThread {
            dismissLoading()
            tempDeviceInfo = device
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
            mBinding.btnResetModel.isClickable = true
            mBinding.layoutBleConnect.visibility = View.GONE
        }
    }

    /**
     * 飞行模式判断
     */
    private fun checkFlightModeSwitch(checkBox: CheckBox?): Boolean {
        // Callers pass the checkbox that was just toggled so its change can be undone. Callers
        // that do not toggle anything pass null.
        if (mBinding.cbFlightMode.isChecked) {
            ToastUtils.showTips(getString(R.string.please_turn_off_airplane_mode_first))
            checkBox?.let {
                it.isChecked = !it.isChecked
            }
            return false
        }
        return true
    }

    private fun startLoading() {
        // Turns the spinner around its own center, once per 1000 ms, with no end until stopLoading
        // clears it.
        val rotateAnimation = RotateAnimation(
            0F,
            360F,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5F,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5F
        ).apply {
            duration = 1000
            repeatCount = RotateAnimation.INFINITE
            interpolator = LinearInterpolator()
            fillAfter = true
            fillBefore = true
        }
        mBinding.imvLoading.startAnimation(rotateAnimation)
    }

    private fun stopLoading() {
        mBinding.imvLoading.clearAnimation()
    }

    override fun onRestart() {
        // Clearing the flag lets the sync requested here fetch the property list again. Syncs that
        // arrived while another screen was on top were dropped.
        super.onRestart()
        firstUploadProperty = false
        getDeviceSysInfo()
    }

    override fun onStop() {
        // Properties are uploaded each time the screen stops. The device info passed may still be
        // null if no sync has arrived yet.
        super.onStop()
        //需要上报的属性
        PropertyHelper.uploadTbProperty(productCode, mViewModel.deviceDetailsData.value?.deviceMac!!, mViewModel.deviceDetailsData.value?.deviceId!!.toLong(), mViewModel.deviceInfoData.value)
    }

    override fun onDestroy() {
        // Both listeners are removed before super.onDestroy, with the same MAC they were added
        // under.
        TbDataNotifyManager.getInstance()!!.removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            // Use this to open the screen. The bean goes in as a serializable extra under
            // "deviceDetails", the key initView reads.
            context.startActivity(
                Intent(
                    context,
                    TbControlsActivity::class.java
                ).apply {
                    putExtra("deviceDetails", deviceDetails)
                }
            )
        }
    }
}

/*
 * Runs the control screen for one Bluetooth toothbrush, identified by the DeviceDetailsBean passed
 * in the launching intent. Commands go out through the Tb and Public command managers, keyed by
 * the device MAC. Replies come back through two listener objects registered in initData; they
 * write system info and mode data into the view model, which the bindings, the mode label and the
 * open dialogs then show. Start-up runs as a chain: device info first, the firmware version 200 ms
 * later, then mode data and, 300 ms after the version reply, the fault code. The fault-code reply
 * starts the firmware or driver lookup whose results become upgrade popups. Connection changes
 * switch between a connected and a dimmed disconnected layout, onStop uploads the last known
 * state, and onDestroy removes both listeners.
 */
package com.norvetix.main.device.tb.controls

import android.content.Context
import android.content.Intent
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.CurrentDevice
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.impl.TbBleCallBackImp
import com.norvetix.ble.listen.PublicBleCallBack
import com.norvetix.ble.listen.TbBleCallBack
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.ble.manager.TbDataCommandManager
import com.norvetix.ble.manager.TbDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.Tb92HistoryBleBean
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
import com.norvetix.framework.utils.TimeUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityTb92ControlBinding
import com.norvetix.main.device.tb.controls.viewmodel.ControlTbViewModel
import com.norvetix.main.device.tb.information.Tb92DeviceSettingActivity
import com.norvetix.main.device.tb.information.TbPressureMonitorActivity
import com.norvetix.main.device.tb.information.TbReportActivity
import com.norvetix.main.dialog.DeepCleanHelpDialog
import com.norvetix.main.dialog.TbModeDialog
import com.norvetix.main.dialog.TbOptionDialog
import com.norvetix.main.dialog.TbOverPressureDialog
import com.norvetix.main.dialog.TbReportDialog
import com.norvetix.main.utils.CacheHelper
import com.norvetix.main.utils.PropertyHelper
import java.util.ArrayList
import java.util.Calendar

/**
 * The view model holds deviceDetailsData, tb92SystemInfoData and tb92ModeData, and almost every
 * handler below reads the MAC, system info or mode data from it rather than keeping its own copy.
 */
class Tb92ControlActivity :
    BaseMvvmActivity<ActivityTb92ControlBinding, ControlTbViewModel>() {
    /**
     * Kept in a field so setDisconnectedUi can dismiss whatever instance is showing; each help
     * click replaces it with a new dialog.
     */
    var deepCleanDialog: DeepCleanHelpDialog? = null
    /**
     * Rebuilt by showModeDialog on every open; refreshMode pushes the latest system and mode data
     * into it while it exists.
     */
    var modeDialog: TbModeDialog? = null

    /**
     * Set to the binding root in initView; belowTitle finds imv_four through it with safe calls,
     * so a layout without that view only skips the fourth icon.
     */
    private var highFreTab: View? = null

    private var showPressureMonitor = false
    private var openPressureMonitor = false
    /**
     * Makes onModeData request the property list only once per connection; cleared on reconnect
     * and in onRestart so the next mode-data reply fetches it again.
     */
    private var firstUploadProperty = false
    /**
     * True only while a charging state of 1 was last reported, by onChargingState or
     * onSyncSystemInfo; setOnOff refuses to power on while it is set.
     */
    private var isChangeLever = false
    private var historyList = ArrayList<Tb92HistoryBleBean>()

    /**
     * Re-reads the stored device name for the title on every resume, so a rename made in the
     * settings screen shows on return.
     */
    override fun onResume() {
        super.onResume()
        mBinding.titleBar.middleTextView.text = CurrentDevice.getDeviceName(mViewModel.deviceDetailsData.value!!.deviceMac!!)
        // A connection lost while another screen was on top is only reflected here, because the
        // callbacks ignore replies unless this activity is on top.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            setDisconnectedUi(null)
        }
    }

    /**
     * Clearing the flag lets the system info and mode data requested here trigger a fresh property
     * fetch. The fault-code request is posted 300 ms after the info request rather than sent at
     * once.
     */
    override fun onRestart() {
        super.onRestart()
        firstUploadProperty = false
        getDeviceSysInfo()
        Handler(Looper.getMainLooper()).postDelayed({
            getErrorCode()
        }, 300)
    }

    /**
     * Wires every control, but sends no Bluetooth command itself; initData starts the device
     * traffic after the device details are stored here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        highFreTab = mBinding.root
        // On API 33 and later the typed getSerializableExtra is used; older versions use the
        // untyped call with a safe cast, so a wrong type yields null either way.
        val deviceDetailsBean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "deviceDetails",
                    DeviceDetailsBean::class.java
                )
            } else {
                intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
            }
        // Every later handler dereferences this value and its MAC with !!, so the activity relies
        // on the intent always carrying a bean with a MAC.
        mViewModel.deviceDetailsData.value = deviceDetailsBean
        // Starts with the connected icon; onResume or initData switch to the disconnected layout
        // when the MAC is not connected.
        mViewModel.bleConnectState.set(R.mipmap.icon_ble_connected)

        // Settings are opened only while connected; otherwise a disconnect tip is shown.
        mBinding.titleBar.rightImView.click {
            if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                Tb92DeviceSettingActivity.start(this@Tb92ControlActivity, mViewModel.deviceDetailsData.value!!)
            } else {
                ToastUtils.showTips(R.string.ble_disconnect);
            }
        }

        // The checkbox has already flipped when this runs, so setOnOff sends the new checked state
        // and resets it to false on any refusal.
        mBinding.cbOnOff.setOnClickListener {
            HapticUtils.setHaptic(it)
            setOnOff()
        }


        // The initial state comes from the value cached per MAC; onSyncSystemInfo overwrites it
        // with the device's powerCompensation once system info arrives.
        mBinding.cbDeepClean.isChecked =
            CurrentDevice.getDeepClean(deviceDetailsBean!!.deviceMac!!)
        // The click has already toggled the box, so the new checked value is the requested state;
        // setDeepCleanMode flips it back whenever it refuses.
        mBinding.cbDeepClean.click {
            setDeepCleanMode(mBinding.cbDeepClean.isChecked)
        }



        // Global debouncing drops rapid repeat taps, so only one wheel picker opens per burst of
        // clicks.
        ClickUtils.applyGlobalDebouncing(mBinding.tvUseTime) {
            timeSelectDialog()
        }

        // The text and the help icon both open a fresh help dialog and store it, so a disconnect
        // can dismiss it.
        ClickUtils.applyGlobalDebouncing(mBinding.tvTbDeepClean) {
            deepCleanDialog = DeepCleanHelpDialog()
            deepCleanDialog!!.show(supportFragmentManager, "")
        }
        ClickUtils.applyGlobalDebouncing(mBinding.imvDeepCleanHelp) {
            deepCleanDialog = DeepCleanHelpDialog()
            deepCleanDialog!!.show(supportFragmentManager, "")
        }
        // The mode dialog needs both system info and mode data, so taps are ignored until both
        // replies have arrived.
        ClickUtils.applyGlobalDebouncing(mBinding.layoutTbMode) {
            if (mViewModel.tb92SystemInfoData.value != null && mViewModel.tb92ModeData.value != null) {
                showModeDialog()
            }
        }

        mBinding.layoutTbRecord.click {
            TbReportActivity.start(this,0, mViewModel.deviceDetailsData.value!!)
        }
        // Only user taps send a switch; programmatic index changes would otherwise send the mode
        // straight back to the device.
        mBinding.tabMode.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (fromUser) {
                // The tab icons are updated before the command goes out, so a failed switch only
                // shows a failure toast and leaves the icons on the new tab.
                belowTitle(toIndex)
                switchMode(toIndex)
            }
        }
        // The masks cover the controls only while disconnected (see setDisconnectedUi), so a tap
        // on them only explains why nothing happens.
        mBinding.mask1.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }
        mBinding.mask2.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }
        // The pressure monitor screen gets the same device details bean that this activity
        // received.
        mBinding.imvPressureMonitor.click {
            TbPressureMonitorActivity.start(this, mViewModel.deviceDetailsData.value!!)
        }
        // 过压提醒设置
        ClickUtils.applyGlobalDebouncing(mBinding.layoutOverpressureOption) {
            // A fresh dialog per click. Its change callback sends the open flag, value and type
            // straight to the device through setPressReminder. It is seeded with the current
            // system info, and onSyncSystemInfo keeps it updated while it is showing.
            tbOverPressureDialog = TbOverPressureDialog()
            tbOverPressureDialog!!.setOnOverPressureChange { open, value, type ->
                setPressReminder(open, value, type)
            }
            tbOverPressureDialog!!.setDeviceData(mViewModel.tb92SystemInfoData.value)
            tbOverPressureDialog?.setDeviceMac(mViewModel.deviceDetailsData.value?.deviceMac!!)
            tbOverPressureDialog!!.show(supportFragmentManager, "")
        }

        // 实用功能
        ClickUtils.applyGlobalDebouncing(mBinding.layoutUsefulFunctions) {
            // Each toggle in the options dialog maps to one command method below. None of them
            // updates the local state; the new values only appear once the next system-info reply
            // reaches onSyncSystemInfo.
            tbOptionDialog = TbOptionDialog()
            tbOptionDialog!!.setOnVibrationWarning {
                setVibrationWarning(it)
            }
            tbOptionDialog!!.setOnPressureOpenChange {
                setPressureOpen(it)
            }
            tbOptionDialog!!.setOnFadeInChange {
                setFadeIn(it)
            }
            tbOptionDialog!!.setOnSpinChange {
                setSpin(it)
            }
            tbOptionDialog!!.setOnSleepProtectChange {
                setSleepProtect(it)
            }
            tbOptionDialog!!.setOnAreaChange {
                setAreaOpen(it)
            }

            tbOptionDialog!!.setOnWakeupChange { wakeUpMode, time ->
                setWakeup(wakeUpMode, time)
            }


            // Seeded with whatever system info is cached, which may be null if no reply has
            // arrived yet.
            tbOptionDialog!!.setDeviceData(mViewModel.tb92SystemInfoData.value)
            tbOptionDialog?.setDeviceMac(mViewModel.deviceDetailsData.value?.deviceMac!!)
            tbOptionDialog!!.show(supportFragmentManager, "")
        }

        // With Bluetooth off, the user is asked to enable it and no scan is started; the next tap
        // retries.
        ClickUtils.applyGlobalDebouncing(mBinding.tvBleConnect) {
            if (!BleHelpUtils.getInstance().isBleEnable) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this@Tb92ControlActivity)
                return@applyGlobalDebouncing
            }
            connectDevice()
        }
        // Blurs the background panels behind the cards; setRenderEffect does nothing below API 31.
        setRenderEffect(mBinding.layoutBleConnectBg)
        setRenderEffect(mBinding.layoutTbModeBg)
        setRenderEffect(mBinding.layoutTbRecordBg)
        setRenderEffect(mBinding.layoutTbCleanBg)
        setRenderEffect(mBinding.layoutTbUseTimeBg)
        setRenderEffect(mBinding.layoutOverpressureOptionBg)
        setRenderEffect(mBinding.layoutUsefulFunctionsBg)
    }

    /**
     * Filled by onDeviceVersion, then passed to the firmware and driver lookups and to the OTA
     * screen.
     */
    private var deviceVersion = ""
    private var deviceNo = ""
    private var productCode = ""
    /**
     * Set once the firmware lookup has been requested, so later fault-code replies and version
     * replies do not request it again.
     */
    private var checkUpdate = false
    /**
     * Last fault code reported for this device; the driver observer and onDeviceVersion branch on
     * the value 6.
     */
    private var errorCode = 0
    /**
     * Listeners are registered before any command is sent, so the first replies are not missed;
     * onDestroy removes them under the same MAC.
     */
    override fun initData() {
        TbDataNotifyManager.getInstance()!!
            .addBleListener(
                mViewModel.deviceDetailsData.value?.deviceMac!!,
                bleListener as TbBleCallBack
            );
        PublicDataNotifyManager.getInstance()!!
            .addBleListener(
                mViewModel.deviceDetailsData.value?.deviceMac!!,
                bleStateListener as PublicBleCallBack
            );
        // Copied into fields because the update lookups and the OTA start need them from
        // callbacks.
        deviceNo = mViewModel.deviceDetailsData.value?.deviceNo!!
        productCode = mViewModel.deviceDetailsData.value?.productCode!!

        mViewModel.bleUpdateInfo.observe(this) { updateInfo ->
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(R.string.ble_disconnect);
                return@observe
            }
            if (updateInfo != null && !checkUpdate) {
            }
        }

        // Receives the driver lookup result requested by onFaultCode. It shows nothing while
        // disconnected, and shows a popup only when the result says an upgrade exists and should
        // be displayed.
        mViewModel.driverUpdateInfo.observe(this) { updateInfo ->
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(R.string.ble_disconnect);
                return@observe
            }

            if (updateInfo != null) {
                // For fault code 6 the result is forced to be displayed with upgradeType 2, which
                // the popup receives as its fourth-from-last flag, so the upgrade prompt appears
                // whatever the server returned.
                if (errorCode == 6) {
                    updateInfo.driver.displayed = 1;
                    updateInfo.driver.upgradeType = 2;
                }

                if (updateInfo.upgraded && updateInfo.driver.displayed == 1) {
                    var deviceType = "TB92"

                    if (errorCode == 6) {
                        updateInfo.driver.upgradeType = 2;
                        // The fault-code-6 popup uses a fixed tip instead of the release notes,
                        // with the flag argument hard-set to true.
                        CommPopupUtils.show(getString(R.string.home_driver_upgrade_tip),"",getString(R.string.main_pop_cancel),getString(R.string.go_to_upgrade),true,object : CommPopupListener {
                            override fun onConfirm() {
                                // Prefers the P2P driver URL; when that is null or empty it falls
                                // back to the attrValue of the second file entry, and to an empty
                                // string if that is missing.
                                val p2pUrl =
                                    if (updateInfo.driverP2P.isNullOrEmpty()) updateInfo.driver.files?.get(1)?.attrValue ?: "" else updateInfo.driverP2P
                                OtaAcitivity.start(
                                    this@Tb92ControlActivity,
                                    updateInfo,
                                    p2pUrl,
                                    deviceVersion,
                                    deviceNo,
                                    productCode,
                                    deviceType,
                                    1f
                                )}
                            override fun onCancel() {}
                        })

                    } else {
                        // For other codes the release notes are rendered from HTML, and the flag
                        // is true only when upgradeType is 2.
                        CommPopupUtils.show(getString(R.string.upgrade_found),
                            Html.fromHtml(updateInfo.driver.content,Html.FROM_HTML_MODE_LEGACY),
                            getString(R.string.main_pop_cancel),
                            getString(R.string.upgrade_now),
                            updateInfo.driver.upgradeType == 2,
                            object : CommPopupListener {
                                override fun onConfirm() {
                                    val p2pUrl =
                                        if (updateInfo.driverP2P.isNullOrEmpty()) updateInfo.driver.files?.get(1)?.attrValue ?: "" else updateInfo.driverP2P
                                    OtaAcitivity.start(
                                        this@Tb92ControlActivity,
                                        updateInfo,
                                        p2pUrl,
                                        deviceVersion,
                                        deviceNo,
                                        productCode,
                                        deviceType,
                                        1f
                                    )
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                }
            }
        }
        // When already connected, the chain begins with device info; the version request follows
        // 200 ms later, and its reply then requests mode data and the fault code.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            getDeviceSysInfo()
            Handler(Looper.getMainLooper()).postDelayed({
                getDeviceVersion()
            }, 200)
        } else {
            // When not connected, the disconnected layout is shown first and an automatic
            // reconnect is started at once.
            setDisconnectedUi(null)
            connectDevice()
        }
    }

    /**
     * Shows the connecting banner with a spinning icon, then scans for the stored MAC. The result
     * callback may run off the main thread, so all view updates are posted with runOnUiThread.
     */
    private fun connectDevice() {
        mBinding.layoutBleConnect.visibility = View.VISIBLE
        mBinding.tvBleConnectState.setText(R.string.ble_connecting)
        mBinding.tvBleConnect.visibility = View.GONE
        mBinding.imvLoading.visibility = View.VISIBLE
        startLoading()
        BleHelpUtils.getInstance()
            .startBleScanByMacConnect(mViewModel.deviceDetailsData.value?.deviceMac!!, 8000) { res, device ->
                runOnUiThread {
                    stopLoading()
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.imvLoading.visibility = View.GONE
                    // On success only the banner is hidden; the connected layout and the time sync
                    // come from onConnectStateChange, not from here.
                    if (res) {
                        mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6 ))
                        mBinding.layoutBleConnect.visibility = View.GONE
                    } else {
                        // On failure the banner stays, with a failed message and a reconnect
                        // button, so the user can retry through tvBleConnect.
                        mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                        mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                        mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316 ))
                    }
                }
            }
    }

    private fun connectDeviceByName() {
        BleHelpUtils.getInstance()
            .startBleScanByNameConnect(mViewModel.deviceDetailsData.value?.deviceNo!!, 8000) { res, dev ->
                runOnUiThread {
                    if (res) {
                        stopLoading()
                        mBinding.tvBleConnect.visibility = View.VISIBLE
                        mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6 ))
                        mBinding.imvLoading.visibility = View.GONE
                        mBinding.layoutBleConnect.visibility = View.GONE
                        mViewModel.editDevices(dev!!.mac)
                    } else {
                        mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                        mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                        mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316 ))
                    }
                }

            }
    }

    /**
     * Requests the firmware version; the reply arrives in onDeviceVersion. Does nothing while
     * disconnected.
     */
    private fun getDeviceVersion() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!
                .getFwVersion(mViewModel.deviceDetailsData.value?.deviceMac, null);
        }
    }

    /**
     * Requests system info; the reply arrives in onSyncSystemInfo. Also used to re-read state
     * after the brushing times are written.
     */
    private fun getDeviceSysInfo() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!
                .getDeviceInfo(mViewModel.deviceDetailsData.value?.deviceMac, null);
        }
    }

    /**
     * Sends the checkbox's new state as the power command. Both refusal paths, charging and
     * disconnected, force the box to off instead of restoring its previous value.
     */
    private fun setOnOff() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            if (isChangeLever) {
                mBinding.cbOnOff.isChecked = false
                ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                return
            }
            PublicDataCommandManager.getInstance()!!
                .setDeviceOpen(
                    mBinding.cbOnOff.isChecked,
                    mViewModel.deviceDetailsData.value?.deviceMac
                ) { res, device ->
                    runOnUiThread {
                        if (res) {
                            // Success only logs; the UI state is already the checkbox value the
                            // user set.
                            LogUtil.d("开关机:" + mBinding.cbOnOff.isChecked)
                        } else {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
        } else {
            mBinding.cbOnOff.isChecked = false
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
        }
    }

    var tbOverPressureDialog: TbOverPressureDialog? = null
    var tbOptionDialog: TbOptionDialog? = null

    private fun checkFlightModeSwitch(checkBox: CheckBox?): Boolean {
        if (mViewModel.tb92SystemInfoData.value != null && mViewModel.tb92SystemInfoData.value!!.isAirPlane) {
            ToastUtils.showTips(getString(R.string.please_turn_off_airplane_mode_first))
            checkBox?.isChecked = !checkBox?.isChecked!!
            return false
        }
        return true
    }

    /**
     * The checks run in order: connection, cached fault code, then high-frequency mode. Each
     * refusal flips the checkbox back because the click has already toggled it.
     */
    fun setDeepCleanMode(powerMode: Boolean) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            mBinding.cbDeepClean.isChecked = !mBinding.cbDeepClean.isChecked
            return
        }
        // Any non-zero fault code cached for this MAC blocks the change; onConnectStateChange
        // resets that cache to 0 on every reconnect.
        if (CurrentDevice.getErrorCode(mViewModel.deviceDetailsData.value?.deviceMac!!) != 0) {
            ToastUtils.showTips(getString(R.string.toothbrush_failure))
            mBinding.cbDeepClean.isChecked = !mBinding.cbDeepClean.isChecked
            return
        }
        // Deep clean is refused while high frequency is on; the popup is informational only, and
        // both of its callbacks do nothing.
        if (mViewModel.tb92SystemInfoData.value != null && mViewModel.tb92SystemInfoData.value!!.isHighFre) {
            mBinding.cbDeepClean.isChecked = !mBinding.cbDeepClean.isChecked
            CommPopupUtils.show(getString(R.string.please_close_high_freq),getString(R.string.close_high_freq_tip),"",getString(com.norvetix.framework.R.string.xpop_emergency_know),true,object :
                CommPopupListener {
                override fun onConfirm() {

                }

                override fun onCancel() {

                }

            })
            return
        }
        // On success nothing is updated locally; the next system-info reply sets cbDeepClean from
        // powerCompensation.
        TbDataCommandManager.getInstance()!!
            .setPowerCompenData(
                mViewModel.deviceDetailsData.value?.deviceMac,
                powerMode
            ) { res, device ->
                runOnUiThread {
                    if (!res) {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    }
                }
            }
    }

    /**
     * Silently does nothing until mode data has arrived. On success refreshMode updates the label
     * and time, and it posts itself to the UI thread.
     */
    private fun switchMode(mode: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (mViewModel.tb92ModeData.value == null) return
        TbDataCommandManager.getInstance()!!
            .switchMode(mode, mViewModel.deviceDetailsData.value?.deviceMac) { res, device ->
                if (res) {
                    refreshMode(mode)
                } else {
                    ToastUtils.showTips(getString(R.string.fail))
                }
            }
    }

    /**
     * Writes the over-pressure reminder; only failure gives feedback, and the dialog's own state
     * is not rolled back.
     */
    fun setPressReminder(open: Boolean, value: Int, type: Int) {
        TbDataCommandManager.getInstance()!!.setPressReminderData(
            mViewModel.deviceDetailsData.value?.deviceMac,
            open,
            value,
            type
        ) { res, device ->
            runOnUiThread {
                if (res) {
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    /**
     * The methods from here through setWakeup each forward one option-dialog toggle as a single
     * command. Each shows a failure toast only, and the confirmed state arrives through later
     * system-info replies.
     */
    internal fun setVibrationWarning(open: Boolean) {
        TbDataCommandManager.getInstance()!!.setVibrationData(
            open,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { res, device ->
            runOnUiThread {
                if (res) {
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    internal fun setPressureOpen(open: Boolean) {
        TbDataCommandManager.getInstance()!!.setPressOnData(
            open,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { res, device ->
            runOnUiThread {
                if (res) {
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    internal fun setFadeIn(open: Boolean) {

        TbDataCommandManager.getInstance()!!.setFadeInData(
            open,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { res, device ->
            runOnUiThread {
                if (res) {
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    internal fun setSpin(open: Boolean) {

        TbDataCommandManager.getInstance()!!.setSpinData(
            open,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { res, device ->
            runOnUiThread {
                if (res) {
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    internal fun setSleepProtect(open: Boolean) {

        TbDataCommandManager.getInstance()!!.setSleepProtectData(
            open,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { res, device ->
            runOnUiThread {
                if (res) {
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    internal fun setAreaOpen(open: Boolean) {

        // The argument order is MAC then flag here, unlike the vibration, pressure, fade-in, spin
        // and sleep commands.
        TbDataCommandManager.getInstance()!!.setAreaOnOffData(
            mViewModel.deviceDetailsData.value?.deviceMac,
            open
        ) { res, device ->
            runOnUiThread {
                if (res) {
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    internal fun setWakeup(open: Boolean, count: Int) {

        // Sends the wake-up switch together with the count chosen in the options dialog.
        TbDataCommandManager.getInstance()!!.setWakeUpModeData(
            mViewModel.deviceDetailsData.value?.deviceMac,
            open,
            count
        ) { res, device ->
            runOnUiThread {
                if (res) {
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    /**
     * Sends the stored angle, amplitude and speed for one of ten mode slots. Slots 0 to 3 are the
     * global settings of the four main modes; 4 to 9 are the side and occlusal settings of the
     * first three. Callers write the new values into tb92ModeData before calling, so this reads
     * them back from there.
     */
    private fun setModeData(mode: Int, isFromUser:Boolean = true) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        if (mViewModel.tb92ModeData.value == null) return
        // Any mode outside 0 to 9 falls to the else branch and sends 1 for all three values.
        var angle = 1
        var amplit = 1
        var speed = 1
        var tbMode = mViewModel.tb92ModeData.value!!
        // For example, mode 7 reads gumCareOcclusalData, and so sends the values the mode dialog
        // just stored for gum care's second sub-mode.
        when (mode) {
            0 -> {
                angle = tbMode.softGlobalData.angle
                amplit = tbMode.softGlobalData.amplit
                speed = tbMode.softGlobalData.speed
            }
            1 -> {
                angle = tbMode.gumCareGlobalData.angle
                amplit = tbMode.gumCareGlobalData.amplit
                speed = tbMode.gumCareGlobalData.speed
            }
            2 -> {
                angle = tbMode.powerfulGlobalData.angle
                amplit = tbMode.powerfulGlobalData.amplit
                speed = tbMode.powerfulGlobalData.speed
            }

            3 -> {
                angle = tbMode.highFreData.angle
                amplit = tbMode.highFreData.amplit
                speed = tbMode.highFreData.speed
            }

            4 -> {
                angle = tbMode.softSideData.angle
                amplit = tbMode.softSideData.amplit
                speed = tbMode.softSideData.speed
            }
            5 -> {
                angle = tbMode.softOcclusalData.angle
                amplit = tbMode.softOcclusalData.amplit
                speed = tbMode.softOcclusalData.speed
            }
            6 -> {
                angle = tbMode.gumCareSideData.angle
                amplit = tbMode.gumCareSideData.amplit
                speed = tbMode.gumCareSideData.speed
            }
            7 -> {
                angle = tbMode.gumCareOcclusalData.angle
                amplit = tbMode.gumCareOcclusalData.amplit
                speed = tbMode.gumCareOcclusalData.speed
            }
            8 -> {
                angle = tbMode.powerfulSideData.angle
                amplit = tbMode.powerfulSideData.amplit
                speed = tbMode.powerfulSideData.speed
            }
            9 -> {
                angle = tbMode.powerfulOcclusalData.angle
                amplit = tbMode.powerfulOcclusalData.amplit
                speed = tbMode.powerfulOcclusalData.speed
            }
            else -> {}
        }
        // Only failure is reported, and the cached mode data already holds the new values, so
        // after a failure the app and the device can differ until mode data is read again.
        TbDataCommandManager.getInstance()!!.setModeData(mode, angle, amplit, speed, mViewModel.deviceDetailsData.value?.deviceMac) { res, device ->
            dismissLoading()
            if (!res) {
                ToastUtils.showTips(getString(R.string.fail))
            }
        }
    }

    /**
     * The reply lands in onModeData, which stores the data, may start the property fetch, and
     * refreshes the mode label.
     */
    private fun getModeData() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            TbDataCommandManager.getInstance()!!.getModeData(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    /**
     * Asks for the fault code; the reply, marked with the answer function code, drives the update
     * lookups in onFaultCode.
     */
    private fun getErrorCode() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!
                .sendGetFaultCodeData(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    /**
     * Toggles high frequency. The fallback in the success branch uses the cached system info's
     * mode, which refreshMode keeps in step with the device.
     */
    private fun setHighFrequency(open: Boolean) {
        TbDataCommandManager.getInstance()!!.setHighModeData(
            open,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { res, device ->
            runOnUiThread {
                if (res) {
                    // leaving high frequency while it is the active mode falls back to mode 2
                    if (!open) {
                        if (mViewModel.tb92SystemInfoData.value != null && mViewModel.tb92SystemInfoData.value!!.mode == 3) {
                            switchMode(2)
                        }
                    }
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    /**
     * Confirms with the user before restoring the given mode's default settings; showLoading is
     * paired with dismissLoading in the reply.
     */
    private fun resetWorkMode(mode: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        CommPopupUtils.show(getString(R.string.determine_whether_to_restore_the_initial_gear),"",false, object : CommPopupListener {
            override fun onConfirm() {
                showLoading()
                TbDataCommandManager.getInstance()!!.setFactoryRecoveryData(mode, mViewModel.deviceDetailsData.value?.deviceMac) { res, device ->
                    dismissLoading()
                    if (!res) {
                        ToastUtils.showTips(getString(R.string.fail))
                    }
                }
            }

            override fun onCancel() {
            }

        })
    }

    /**
     * Receives the toothbrush-specific notifications for this MAC. Most handlers post to the UI
     * thread, and the system-info and version handlers also drop replies while another activity is
     * on top.
     */
    private val bleListener = object : TbBleCallBackImp() {
        override fun onChargingState(device: BleDevice?, state: Int) {
            runOnUiThread {
                // States 0 and 2 both hide the charging icon and clear the block; 1 shows it,
                // warns, and blocks power-on in setOnOff. Other values change nothing.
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

        // Reports why the device refused to start; states 1 to 3 each show a reason and reset the
        // power checkbox, while 0 and other values leave the UI alone.
        override fun onDeviceOpenState(device: BleDevice?, state: Int) {
            LogUtil.d("-----onDeviceOpenState-----$state");
            runOnUiThread {
                when (state) {
                    0 -> {
                    }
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

        // The main sync point. One system-info reply sets the charging icon, power switch,
        // last-session progress, battery, cached system info, mode label, deep-clean box, reminder
        // and options summaries, and the open dialogs.
        override fun onSyncSystemInfo(device: BleDevice?, functionCode: String, tb92DeviceInfoBean: Tb92DeviceInfoBean) {
            if (tb92DeviceInfoBean.powerState == 0) {
                showPressureMonitor = false
            }
            // Replies that arrive while another screen is on top are dropped entirely, which is
            // why onRestart requests system info again.
            if (ActivityUtils.getTopActivity() != this@Tb92ControlActivity) {
                return;
            }
            runOnUiThread {
                when (tb92DeviceInfoBean.chargingState) {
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
                // Below a level of 10 the power flag is forced off and the checkbox is left as it
                // was; otherwise both follow powerState == 1.
                if (tb92DeviceInfoBean.level < 10) {
                    ToastUtils.showTips(StringUtils.getString(R.string.low_charge))
                    mViewModel.onOff.set(false)
                } else {
                    mViewModel.onOff.set(tb92DeviceInfoBean.powerState == 1)
                    mBinding.cbOnOff.isChecked = (tb92DeviceInfoBean.powerState == 1)
                }

                // Mode 3 is shown as mode 2 when high frequency is reported off, before the bean
                // is stored, so refreshMode and the cached mode never point at a disabled mode.
                if (!tb92DeviceInfoBean.isHighFre && tb92DeviceInfoBean.mode == 3) {
                    tb92DeviceInfoBean.mode = 2;
                }
                // Progress is the share of the set time actually used; for example 90 real seconds
                // of a 120-second setting gives 100 * 90 / 120 = 75.
                val useTimePercent: Float = 100 * tb92DeviceInfoBean.lastRealTime.toFloat() / tb92DeviceInfoBean.lastSetTime
                mBinding.progressUseTime.progress = useTimePercent.toInt()
                // Zero real seconds shows "--" instead of a formatted time.
                if (tb92DeviceInfoBean.lastRealTime == 0) {
                    mBinding.tvLastUseTime.text = "--"
                } else {
                    mBinding.tvLastUseTime.text = TimeUtils.secondsToMinutesAndSeconds(tb92DeviceInfoBean.lastRealTime)
                }
                mViewModel.setElectricQuantity(tb92DeviceInfoBean.level)
                // Stored before refreshMode runs, because refreshMode reads timeList from this
                // cached bean.
                mViewModel.tb92SystemInfoData.value = tb92DeviceInfoBean

                refreshMode(tb92DeviceInfoBean.mode)

                mBinding.cbDeepClean.isChecked = tb92DeviceInfoBean.powerCompensation
                if (tb92DeviceInfoBean.pressureReminder) {
                    mBinding.tvOverpressureState.setText(R.string.tb_deep_clean_open)
                } else {
                    mBinding.tvOverpressureState.setText(R.string.tb_deep_clean_close)
                }
                // Counts the enabled options among seven flags; for example, vibration and fade-in
                // on with the rest off gives 2, shown through tb_option_open.
                var openNum = 0
                if (tb92DeviceInfoBean.isShake) {
                    openNum ++
                }
                if (tb92DeviceInfoBean.pressureOpen) {
                    openNum ++
                }
                if (tb92DeviceInfoBean.fadeIn) {
                    openNum ++
                }
                if (tb92DeviceInfoBean.spin) {
                    openNum ++
                }
                if (tb92DeviceInfoBean.sleepProtect) {
                    openNum ++
                }
                if (tb92DeviceInfoBean.areaSwitch) {
                    openNum ++
                }
                if (tb92DeviceInfoBean.wakeupSwitch) {
                    openNum ++
                }
                val openStr = if (openNum == 0) {
                    getString(R.string.tb_option_all_close)
                } else {
                    getString(R.string.tb_option_open,openNum)
                }
                mBinding.tvUsefulOptionState.text = openStr

                // Open dialogs get the fresh bean so their switches match what the device
                // reported.
                tbOverPressureDialog?.setDeviceData(tb92DeviceInfoBean)
                tbOptionDialog?.setDeviceData(tb92DeviceInfoBean)
            }
        }

        // Stores the version before the top-activity check, so a later OTA start or lookup still
        // has it even when this reply is otherwise dropped.
        override fun onDeviceVersion(device: BleDevice, functionCode: String, devicesVersionData: DevicesVersionData) {
            deviceVersion = devicesVersionData.bleVersion
            if (ActivityUtils.getTopActivity() != this@Tb92ControlActivity) {
                return
            }
            runOnUiThread {
                // report the finished firmware upgrade once
                if (CacheHelper.getBleUpgradeFlag(mViewModel.deviceDetailsData.value?.deviceId)) {
                    mViewModel.updateOta(mViewModel.deviceDetailsData.value?.deviceId!!, deviceVersion, 0, 1)
                    CacheHelper.setBleUpgradeFlag(mViewModel.deviceDetailsData.value?.deviceId!!, false)
                }
            }
            // While fault code 6 is recorded, mode data is not requested.
            if (errorCode != 6) {
                getModeData()
            }
            // Once the firmware lookup has been requested, version replies stop asking for the
            // fault code.
            if (!checkUpdate) {
                Handler(Looper.getMainLooper()).postDelayed({
                    getErrorCode()
                }, 300L)
            }
        }

        // Mode data is stored before refreshMode runs, so the mode dialog refreshed from there
        // sees the new values. The first reply after connecting also schedules one property fetch
        // 200 ms later.
        override fun onModeData(device: BleDevice?, tb92ModeData: Tb92ModeData) {
            runOnUiThread {
                mViewModel.tb92ModeData.value = tb92ModeData
                if (!firstUploadProperty) {
                    // 获取属性
                    firstUploadProperty = true
                    Handler(mainLooper).postDelayed({
                        mViewModel.getPropertyList(productCode)
                    }, 200L)
                }
                refreshMode(tb92ModeData.modeIndex)
            }
        }

        // May arrive off the main thread; refreshMode posts its own work to the UI thread.
        override fun onModeChange(device: BleDevice?, mode: Int) {
            refreshMode(mode)
        }
    }
    /**
     * Makes a disconnect trigger only one property fetch until the next successful connection
     * clears it.
     */
    private var disconnectUploadProperty = false
    private val bleStateListener = object : PublicBleCallBackImp() {
        // Replies with a null device are ignored. The connected state is read again from
        // BleHelpUtils rather than taken from the event.
        override fun onConnectStateChange(device: BleDevice?) {
            LogUtil.d("-----onConnectStateChange:" + device?.mac)
            if (device != null) {
                if (BleHelpUtils.getInstance().isConnected(device)) {
                    // A reconnect clears both property flags and the cached fault code, so the
                    // property fetch, deep-clean check and mode-data flow start fresh.
                    disconnectUploadProperty = false
                    firstUploadProperty = false
                    CurrentDevice.setErrorCode(device.mac, 0)
                    setConnectedUi(device)
                    Log.i(TAG, "onConnectStateChange: $errorCode")
                    // The phone's clock is sent 1500 ms after the connection is reported, and only
                    // then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendTime(device)
                    }, 1500)

                } else {
                    // The first disconnect event requests the property list; repeated disconnect
                    // events only redraw the disconnected layout.
                    if (!disconnectUploadProperty) {
                        disconnectUploadProperty = true
                        mViewModel.getPropertyList(productCode)
                    }
                    setDisconnectedUi(device)
                }
            }
        }

        // Faults for other MACs or arriving while another screen is on top are ignored, so
        // errorCode holds only this device's code reported while visible.
        override fun onFaultCode(device: BleDevice?, faultCode: Int, functionCode: String) {
            if (mViewModel.deviceDetailsData.value?.deviceMac != device?.mac) return
            if (ActivityUtils.getTopActivity() != this@Tb92ControlActivity) {
                return;
            }
            Log.i(TAG, "onFaultCode: $faultCode")
            errorCode = faultCode
            // Only answer-type replies start lookups. Code 6 asks for the latest driver every
            // time; any other code asks for the latest firmware once, guarded by checkUpdate.
            if (functionCode == LfContent().FUNCTION_CODE_ANSWER) {
                if (errorCode == 6) {
                    mViewModel.getLatestDriver(deviceVersion, deviceNo, productCode);
                } else if (!checkUpdate) {
                    checkUpdate = true
                    mViewModel.getLatestFirmware(deviceVersion, deviceNo, productCode);
                }
            }
        }
    }
    /**
     * Sends the phone's local date and time to the device; returns early for a null device.
     */
    fun sendTime(device: BleDevice?) {
        device?:return
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar months count from 0, so 1 is added to send January as 1.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DATE]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]
        TbDataCommandManager.getInstance()!!
            .setTimeData(year, month, day, hour, minute, second, device?.mac, null);
    }

    /**
     * Writes the same duration to modes 0, 1, 2 and 3 one after another, each call starting only
     * after the previous one succeeds. After mode 3 it re-reads system info so the displayed time
     * comes from the device. A failure stops the chain, and the modes not yet written keep their
     * old time.
     */
    private fun setBrushingTime(mode: Int, duration: String) {
        TbDataCommandManager.getInstance()!!.setTbTimeData(mode, duration.toInt(), mViewModel.deviceDetailsData.value?.deviceMac) { res, device ->
            runOnUiThread {
                if (res) {
                    if (mode < 3) {
                        setBrushingTime(mode + 1, duration)
                    } else {
                        // 获取刷牙时长
                        getDeviceSysInfo()
                    }
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    /**
     * Offers durations from 60 to 300 seconds in 30-second steps, nine entries. The preselected
     * index comes from the current label, and the chosen value is written to the device through
     * setBrushingTime.
     */
    private fun timeSelectDialog() {
        val timelist = mutableListOf<String>()
        val duration = mBinding.tvUseTime.text
        // Index = seconds / 30 - 2, because the list starts at 60 seconds. For example, with the
        // label "2 mins" and multiplyDecimal returning 120, the index is 120 / 30 - 2 = 2, the
        // 120-second entry.
        val cur = CalculateUtils.multiplyDecimal(duration.split(" ")[0], "60", 0).toInt() / 30 - 2
        // Each label is built from the second count and 60 through divideDecimalZeros, plus "
        // mins".
        for (i in 60..300 step 30) {
            timelist.add("${CalculateUtils.divideDecimalZeros(i.toString(), "60", 1)} mins")
        }
        // The first entry is replaced so the 60-second choice reads in the singular.
        timelist[0] = "1 min"
        // The connection is checked only when the user confirms, so the picker still opens while
        // disconnected.
        AppPopupUtils.showOptionWheelSelect(timelist, mViewModel.time.get().toString(), cur, object :PopupOptionWheelSelect.OnClickListener{
            override fun onClick(duration: String) {
                if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                    ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                    return
                }
                mViewModel.time.set(duration)
                // The chosen label's number is converted back to a whole second count as a string,
                // which setBrushingTime parses with toInt.
                val dur = CalculateUtils.multiplyDecimal(duration.split(" ")[0], "60", 0)

                setBrushingTime(0, dur)
            }
        })
    }

    /**
     * The dialog reports three kinds of change: a mode switch, edited settings for a mode or
     * sub-mode, and the high-frequency switch. It is seeded with both cached beans, which the tab
     * click already requires to be non-null.
     */
    private fun showModeDialog() {
        modeDialog = TbModeDialog()
        modeDialog!!.setOnModeChange {
            switchMode(it)
        }
        // When type is true, subMod 0 is the side slot and 1 the occlusal slot of the chosen main
        // mode; otherwise the global slot is edited. The new values are written into the cached
        // mode data first, then setModeData sends that slot; for example mode 2 with type true and
        // subMod 1 sends slot 9.
        modeDialog!!.setOnModeDataChange { mode, subMod, type, angle, amplit, speed ->
            val tbMode = mViewModel.tb92ModeData.value!!
            // Mode 3 has no sub-modes, so it always writes highFreData and sends slot 3. Any other
            // mode or subMod value changes nothing.
            when (mode) {
                0 -> {
                    if (type) {
                        when (subMod) {
                            0 -> {
                                tbMode.softSideData.angle = angle
                                tbMode.softSideData.amplit = amplit
                                tbMode.softSideData.speed = speed
                                setModeData(4)
                            }
                            1 -> {
                                tbMode.softOcclusalData.angle = angle
                                tbMode.softOcclusalData.amplit = amplit
                                tbMode.softOcclusalData.speed = speed
                                setModeData(5)
                            }
                        }
                    } else {
                        tbMode.softGlobalData.angle = angle
                        tbMode.softGlobalData.amplit = amplit
                        tbMode.softGlobalData.speed = speed
                        setModeData(0)
                    }
                }
                1 -> {
                    if (type) {
                        when (subMod) {
                            0 -> {
                                tbMode.gumCareSideData.angle = angle
                                tbMode.gumCareSideData.amplit = amplit
                                tbMode.gumCareSideData.speed = speed
                                setModeData(6)
                            }
                            1 -> {
                                tbMode.gumCareOcclusalData.angle = angle
                                tbMode.gumCareOcclusalData.amplit = amplit
                                tbMode.gumCareOcclusalData.speed = speed
                                setModeData(7)
                            }
                        }
                    } else {
                        tbMode.gumCareGlobalData.angle = angle
                        tbMode.gumCareGlobalData.amplit = amplit
                        tbMode.gumCareGlobalData.speed = speed
                        setModeData(1)
                    }
                }
                2 -> {
                    if (type) {
                        when (subMod) {
                            0 -> {
                                tbMode.powerfulSideData.angle = angle
                                tbMode.powerfulSideData.amplit = amplit
                                tbMode.powerfulSideData.speed = speed
                                setModeData(8)
                            }
                            1 -> {
                                tbMode.powerfulOcclusalData.angle = angle
                                tbMode.powerfulOcclusalData.amplit = amplit
                                tbMode.powerfulOcclusalData.speed = speed
                                setModeData(9)
                            }
                        }
                    } else {
                        tbMode.powerfulGlobalData.angle = angle
                        tbMode.powerfulGlobalData.amplit = amplit
                        tbMode.powerfulGlobalData.speed = speed
                        setModeData(2)
                    }
                }
                3 -> {
                    tbMode.highFreData.angle = angle
                    tbMode.highFreData.amplit = amplit
                    tbMode.highFreData.speed = speed
                    setModeData(3)
                }
            }
        }
        // Ignored until mode data has arrived.
        modeDialog!!.setOnHighFreSwitch {
            if (mViewModel.tb92ModeData.value != null) {
                setHighFrequency(it)
            }
        }
        modeDialog!!.setOnModeReset {
            resetWorkMode(it)
        }
        // The MAC is passed separately because the dialog is given only the two data beans.
        modeDialog!!.setDeviceData(mViewModel.tb92SystemInfoData.value, mViewModel.tb92ModeData.value)
        modeDialog?.setDeviceMac(mViewModel.deviceDetailsData.value?.deviceMac!!)
        modeDialog!!.show(supportFragmentManager, "")
    }

    var tbReportDialog: TbReportDialog? = null
    private fun showReportDialog() {
        tbReportDialog = TbReportDialog()
        tbReportDialog!!.show(supportFragmentManager, "")
    }

    /**
     * Highlights the tab icon for the selected index and dims the other three. An index outside 0
     * to 3 leaves all icons unchanged.
     */
    private fun belowTitle(position: Int) {
        when(position) {
            0 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_1))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                highFreTab?.findViewById<ImageView>(R.id.imv_four)?.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no))
            }

            1 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_2))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                highFreTab?.findViewById<ImageView>(R.id.imv_four)?.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no))
            }

            2 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_3))
                highFreTab?.findViewById<ImageView>(R.id.imv_four)?.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_4_no))
            }

            3 -> {
                mBinding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                mBinding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                mBinding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                highFreTab?.findViewById<ImageView>(R.id.imv_four)?.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_4))

            }
        }
    }

    /**
     * Updates the cached mode and the mode card, then derives the brushing-time label from that
     * mode's entry in timeList. It runs on the UI thread so it can be called from Bluetooth
     * callbacks.
     */
    private fun refreshMode(mode:Int) {
        runOnUiThread {
            // Keeps the cached system info in step, so checks such as the high-frequency fallback
            // in setHighFrequency see the current mode.
            mViewModel.tb92SystemInfoData.value?.mode = mode
            // Modes 0 to 3 index timeList directly and need system info to be present; any other
            // mode skips the card update and uses 60 seconds.
            val seconds = when (mode) {
                0 -> {
                    mBinding.tvTbGear.setText(R.string.tb_gear_1)
                    mBinding.imvTbGear.setImageResource(R.mipmap.ic_tb_mode_1)
                    mBinding.tvTbGearDesc.setText(R.string.tb_mode_desc_1)
                    mViewModel.tb92SystemInfoData.value?.timeList!![0]
                }
                1 -> {
                    mBinding.tvTbGear.setText(R.string.tb_gear_2)
                    mBinding.imvTbGear.setImageResource(R.mipmap.ic_tb_mode_2)
                    mBinding.tvTbGearDesc.setText(R.string.tb_mode_desc_2)
                    mViewModel.tb92SystemInfoData.value?.timeList!![1]
                }
                2 -> {
                    mBinding.tvTbGear.setText(R.string.tb_gear_3)
                    mBinding.imvTbGear.setImageResource(R.mipmap.ic_tb_mode_3)
                    mBinding.tvTbGearDesc.setText(R.string.tb_mode_desc_3)
                    mViewModel.tb92SystemInfoData.value?.timeList!![2]
                }
                3 -> {
                    mBinding.tvTbGear.setText(R.string.tb_high_fre)
                    mBinding.imvTbGear.setImageResource(R.mipmap.ic_tb_mode_4)
                    mBinding.tvTbGearDesc.setText(R.string.tb_mode_desc_4)
                    mViewModel.tb92SystemInfoData.value?.timeList!![3]
                }
                else -> 60
            }
            // The label is built from the seconds and 60 through divideDecimalZeros. Exactly 60
            // seconds is replaced by the singular "1 min", matching the picker's first entry.
            val duration = CalculateUtils.divideDecimalZeros(seconds.toString(), "60", 1) + " mins"
            mViewModel.time.set(if (seconds == 60) {
                "1 min"
            } else {
                duration
            })
            // Keeps an open mode dialog in step with the mode the device reports.
            modeDialog?.setDeviceData(mViewModel.tb92SystemInfoData.value, mViewModel.tb92ModeData.value)
        }
    }

    /**
     * Closes every dialog that could send commands and covers the controls with the masks. It also
     * dims the controls to 40 percent and shows the banner with a connect button. Safe to call
     * from any thread, since it posts to the UI thread.
     */
    private fun setDisconnectedUi(device: BleDevice?) {
        runOnUiThread {
            // Dismissing can throw, for example when the activity's state is already saved, so
            // failures are only printed and the layout change still happens.
            try {
                modeDialog?.dismiss()
                deepCleanDialog?.dismiss()
                tbReportDialog?.dismiss()
                tbOverPressureDialog?.dismiss()
                tbOptionDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mBinding.mask1.visibility = View.VISIBLE
            mBinding.mask2.visibility = View.VISIBLE
            mViewModel.bleConnectState.set(R.mipmap.icon_ble_unconnected)
            mViewModel.deviceElectric.set(R.mipmap.ic_disconnect)
            // Only the checkbox is reset here; the view model's power flag is left as it was.
            mBinding.cbOnOff.isChecked = false
            mBinding.imvCharging.visibility = View.GONE
            mBinding.imvPressureMonitor.visibility = View.GONE
            mBinding.cbOnOff.alpha = 0.4f
            mBinding.layoutTbMode.alpha = 0.4f
            mBinding.layoutMode.alpha = 0.4f
            mBinding.layoutTbUseTime.alpha = 0.4f
            mBinding.layoutTbDeepClean.alpha = 0.4f
            mBinding.tvTbGear.alpha = 0.4f
            mBinding.imvTbGear.alpha = 0.4f
            mBinding.layoutOverpressureOption.alpha = 0.4f
            mBinding.layoutUsefulFunctions.alpha = 0.4f
            mBinding.layoutBleConnect.visibility = View.VISIBLE
            mBinding.tvBleConnectState.setText(R.string.ble_disconnected)
            mBinding.tvBleConnect.setText(R.string.ble_connect)
            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6 ))

        }
    }

    /**
     * Undoes the dimming and masks from setDisconnectedUi. The connect button's text and colour
     * are not reset, because the banner is hidden anyway.
     */
    private fun setConnectedUi(device: BleDevice?) {
        runOnUiThread {
            mViewModel.bleConnectState.set(R.mipmap.icon_ble_connected)
            mBinding.mask1.visibility = View.GONE
            mBinding.mask2.visibility = View.GONE
            mBinding.cbOnOff.alpha = 1f
            mBinding.layoutTbMode.alpha = 1f
            mBinding.layoutMode.alpha = 1f
            mBinding.layoutTbUseTime.alpha = 1f
            mBinding.layoutTbDeepClean.alpha = 1f
            mBinding.tvTbGear.alpha = 1f
            mBinding.imvTbGear.alpha = 1f
            mBinding.layoutOverpressureOption.alpha = 1f
            mBinding.layoutUsefulFunctions.alpha = 1f
            mBinding.layoutBleConnect.visibility = View.GONE
        }
    }
    /**
     * Spins the loading icon around its own centre, one turn per 1000 ms, repeating until
     * stopLoading or onDestroy clears it.
     */
    private fun startLoading() {
        var rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = RotateAnimation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.fillAfter = true
        rotateAnimation.fillBefore = true
        mBinding.imvLoading.startAnimation(rotateAnimation)
    }

    private fun stopLoading() {
        mBinding.imvLoading.clearAnimation()
    }

    /**
     * Applies a 5-pixel blur with clamped edges on API 31 and later; older devices keep the
     * unblurred view.
     */
    private fun setRenderEffect(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val blurEffect = RenderEffect.createBlurEffect(5f, 5f, Shader.TileMode.CLAMP)
            view.setRenderEffect(blurEffect)
        }
    }

    /**
     * Uploads the last cached system info and mode data each time the screen stops. The device id
     * string is converted with toLong, so it must be numeric.
     */
    override fun onStop() {
        super.onStop()
        PropertyHelper.uploadTb92Property(productCode, mViewModel.deviceDetailsData.value?.deviceMac!!, mViewModel.deviceDetailsData.value?.deviceId!!.toLong(), mViewModel.tb92SystemInfoData.value, mViewModel.tb92ModeData.value)
    }


    /**
     * Removes both listeners under the same MAC used in initData; the listener objects are the
     * same instances, so the managers can match them.
     */
    override fun onDestroy() {
        super.onDestroy()
        TbDataNotifyManager.getInstance()!!
            .removeBleListener(
                mViewModel.deviceDetailsData.value?.deviceMac!!,
                bleListener as TbBleCallBack
            ); PublicDataNotifyManager.getInstance()!!
            .removeBleListener(
                mViewModel.deviceDetailsData.value?.deviceMac!!,
                bleStateListener as PublicBleCallBack
            );

        mBinding.imvLoading.clearAnimation()
    }



    companion object {
        /**
         * Puts the bean under the same "deviceDetails" key that initView reads; any other launcher
         * must use that key and a Serializable DeviceDetailsBean.
         */
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Tb92ControlActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }
}

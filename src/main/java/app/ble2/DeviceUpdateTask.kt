/*
 * Runs one of many small device-screen jobs, picked by an integer code, each working on two
 * untyped objects. The creator passes a code plus a target and a payload, and posts or runs the
 * object. In run, the code picks a branch, and that branch casts both objects to the types it
 * expects. The branches touch shared state through activity bindings, view models, the
 * TbDataCommands and DataCommandManager singletons, DeviceCache and SharedPreferences. Most
 * branches write to views, so they assume they run on the main thread. The exceptions are the
 * download branch and the command-sending branches.
 */
package app.ble2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ble.DataCommandManager
import app.ble.TbDataCommands
import app.ble.device.DeviceVersionData
import app.ble.viewmodel.ScanViewModel
import app.binding2.ActivityTbControlBinding
import app.binding2.BatteryInfoBindingBase
import app.binding2.CalibrateThreeBinding
import app.binding2.HdControlBinding
import app.binding2.HdSettingBinding
import app.binding2.ActivityHd52SettingBinding
import app.binding2.PbScreenSettingBinding
import app.binding2.TbControlBinding
import app.binding2.TcBaseSettingBinding
import app.device.ApplianceSettings
import app.device.BatteryInfo
import app.device.BrushSettings
import app.device.ChargerState
import app.device.DeviceSettings
import app.device.LightConfig
import app.device.ModeDataSet
import app.device.ModeSettings
import app.dialog.FileDownloader
import app.hd71.work.ProfileViewModel
import app.log.LogUtil
import app.model.DeviceStatus
import app.tasks.ModeUpdateTask
import app.tb32.firmware.Tb32ControlViewModel
import app.tb92.callback.Tb92ControlTask
import app.tb92.viewmodel.Tb92ControlViewModel
import app.toast.TipToaster
import app.toothbrush.control.UiUpdateTask
import app.toothbrush.control3.ControlDisconnectedViewUpdater
import app.viewmodel.hs51.Hs51ResetAction
import app.viewmodel.hs51.Hs51UpdateJob
import app.viewmodel.hs51.Hs51SettingViewModel
import app.viewmodel2.SyncViewModel
import app.viewmodel2.Tc51ControlViewModel
import app.viewmodel3.DeviceListViewModel
import app.viewmodel3.ResetStateAction
import app.viewmodel3.SettingFirmwareJob
import com.clj.fastble.data.BleDevice
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.norvetix.main.connect.ConnectingActivity
import com.norvetix.main.connect.DeviceCategoryActivity
import com.norvetix.main.device.fl.Fl71ControlActivity
import com.norvetix.main.device.fl.Fl71TimerActivity
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity
import com.norvetix.main.device.mm.MM61ControlActivity
import com.norvetix.main.device.pb.Pb51BatteryStateActivity
import com.norvetix.main.device.pb.Pb51ScreenSettingActivity
import com.norvetix.main.device.sc.Sc51TomatoTimerActivity
import com.norvetix.main.device.tb.calibrate.CalibrateThreeActivity
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity
import com.norvetix.main.device.tb.tc51.Tc51BaseFestivalActivity
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity
import com.norvetix.main.device.tb.tc51.Tc51BaseSettingActivity
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity
import com.zalberex.norvetix.R
import app.context.AppContextHolder
import androidx.core.content.ContextCompat
import device.viewmodel.DeviceViewModel
import form.ControlRefreshVersionJob
import form.ControlUpdateOtaJob
import form.ControlViewModel
import form.DismissAction
import form.PlaceholderAction
import form.SettingViewModel
import cache.DeviceCache
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import k8.MallViewModel
import lunar.LunarDate
import app.binding2.ActivityTbSettingBinding

/**
 * Runnable posted by the device screens; [taskType] selects the work, [target] and [payload]
 * hold the objects it works on.
 */
class DeviceUpdateTask private constructor(
    val taskType: Int,
    val payload: Any?,
    val target: Any?
) : Runnable {

    /**
     * Builds a task where the BLE device becomes the payload. The other object becomes the target.
     * The argument order differs from the other constructor, so the caller must pass the objects
     * in the order the chosen branch casts them.
     */
    constructor(device: BleDevice?, target: Any?, taskType: Int) : this(taskType, device, target)

    /**
     * Builds a task from a target, a code and a payload. The primary constructor stores the three
     * values unchanged and never checks them.
     */
    constructor(target: Any?, taskType: Int, payload: Any?) : this(taskType, payload, target)

    /**
     * Picks the work by taskType. Each branch casts target and payload without checking, so a
     * wrong pairing throws ClassCastException and a null passed to a non-null cast throws
     * NullPointerException. Any code with no branch of its own falls to the else branch, including
     * 17 and anything above 28. That branch expects a Tc51ControlActivity and a ModeSettings.
     */
    override fun run() {
        when (taskType) {
            // Asks the BLE helper to cancel the work queued for this device.
            0 -> (target as BleHelper).cancelTasksFor(payload as BleDevice)
            // Sends the status's history label to the device's MAC address without waiting for a
            // reply. The command singleton is created first if it is missing.
            1 -> (target as DeviceStatus).let { status ->
                (payload as BleDevice).let { device ->
                    if (TbDataCommands.instance == null) {
                        // This is double-checked creation. The outer null test avoids taking the
                        // lock on most calls, and the inner test keeps two racing threads from
                        // both building an instance.
                        synchronized(TbDataCommands::class.java) {
                            if (TbDataCommands.instance == null) TbDataCommands.instance = TbDataCommands()
                        }
                    }
                    // After the creation block above the instance is set, so this test only guards
                    // the send.
                    if (TbDataCommands.instance != null) {
                        // Uses the static command API, which relies on the instance created just
                        // above.
                        TbDataCommands.setByteNoCallback(status.historyLabel, device.mac)
                    }
                }
            }
            // Runs the network and disk work on whichever thread runs this task, so it must not
            // run on the main thread. Results go back only through the downloader's handler. The
            // message code is 0 on a non-200 reply or any exception, and successCode otherwise.
            2 -> {
                // Downloads the file at the URL into the "download" folder of the external cache
                val target = target as String
                val payload = payload as FileDownloader
                val handler = payload.handler
                // Wraps the whole transfer, so any failure ends in a code-0 message and never
                // reaches the caller. Failures include a malformed URL, a timeout, an I/O error,
                // or a URL without a slash.
                try {
                    val conn = URL(target).openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    // Limits only the connect phase to 5 seconds; reads have no timeout set here.
                    conn.connectTimeout = 5000
                    // Reading responseCode sends the request and blocks until the status line
                    // arrives.
                    val code = conn.responseCode
                    if (code == HttpURLConnection.HTTP_OK) {
                        val `is`: InputStream? = conn.inputStream
                        `is`?.use {
                            // contentLength is read but never used for progress or checks.
                            val contentLength = conn.contentLength
                            val file =
                                File(AppContextHolder.getContext().externalCacheDir, "download")
                            // Creates the folder if missing; mkdir creates only the last level, so
                            // externalCacheDir must already exist.
                            if (!file.exists()) file.mkdir()
                            // Keeps everything from the last slash on, slash included. For
                            // example, a URL ending in "/fw/app.bin" gives "/app.bin", which
                            // File(parent, child) appends under the download folder. With no
                            // slash, lastIndexOf returns -1, substring throws, and the catch sends
                            // code 0.
                            val fileName = target.substring(target.lastIndexOf("/"))
                            // Stores the destination on the downloader so the handler's receiver
                            // can find the finished file.
                            payload.file = File(file, fileName)
                            // Both streams are closed by use blocks, the output here and the input
                            // above, even when a read or write throws.
                            FileOutputStream(payload.file).use { fos ->
                                val buf = ByteArray(1024)
                                var ch: Int
                                // Copies in 1 KB chunks. read returns -1 at end of stream, and ch
                                // holds the number of bytes actually read, so a short final chunk
                                // writes only those bytes.
                                while (it.read(buf).also { ch = it } != -1) {
                                    fos.write(buf, 0, ch)
                                }
                                fos.flush()
                            }
                        }
                    } else {
                        // A non-200 reply sends code 0 and returns early, so the success message
                        // below is skipped.
                        val msg = handler.obtainMessage()
                        msg.what = 0
                        handler.sendMessage(msg)
                        return
                    }
                    // Reached only when the status was 200; sends the downloader's own success
                    // code.
                    val msg = handler.obtainMessage()
                    msg.what = payload.successCode
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val msg = handler.obtainMessage()
                    msg.what = 0
                    handler.sendMessage(msg)
                }
            }
            // Runs after a successful connection from the connecting screen. It opens the
            // information-entry screen for a T91 device and closes the connecting screen.
            3 -> (target as ConnectingActivity).let { activity ->
                (payload as BleDevice?).let { device ->
                    val mac = device!!.mac
                    // The extras pass type 1, an empty device id, product code T91 and the MAC.
                    // The receiving screen reads them under these exact keys.
                    activity.startActivity(Intent(activity, TbInformationAddActivity::class.java).apply {
                        putExtra("type", 1)
                        putExtra("deviceId", "")
                        putExtra("productCode", "T91")
                        putExtra("mac", mac)
                    })
                    TipToaster.showTipRes(R.string.device_connect_success)
                    // Finishing after startActivity removes the connecting screen from the back
                    // stack.
                    activity.finish()
                }
            }
            // Pads the bottom of the category list so the last header and one row can scroll up to
            // the top. It needs the list's measured size, so it must run after the list has been
            // laid out.
            4 -> (target as DeviceCategoryActivity).let { activity ->
                (payload as RecyclerView).let { list ->
                    // Bottom padding lets the last header and one row of content scroll up to the top
                    var headerView =
                            activity.layoutInflater.inflate(R.layout.item_right_header, list, false)
                    // Both item views are inflated with the list as parent but not attached, so
                    // they are measured here and never shown.
                    var contentView =
                            activity.layoutInflater.inflate(R.layout.item_right_content, list, false)

                    // The header is measured at most as wide as the list, with free height, to
                    // learn its natural height.
                    headerView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            list.measuredWidth,
                            View.MeasureSpec.AT_MOST
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // The content row is measured at half the list's width, so its height matches
                    // a row laid out at that width.
                    contentView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            list.measuredWidth / 2,
                            View.MeasureSpec.AT_MOST
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val headerH = headerView.measuredHeight
                    val contentH = contentView.measuredHeight
                    // Padding is the space left after one header and one row. For example, a 1000
                    // px list with a 100 px header and a 200 px row gets 700 px of bottom padding.
                    var paddingH = list.measuredHeight - headerH - contentH
                    // A list shorter than header plus row gets no extra padding instead of a
                    // negative value.
                    if (paddingH < 0) paddingH = 0
                    list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, paddingH)
                    // With clipToPadding off, items still draw into the padded area while
                    // scrolling instead of being cut off.
                    list.clipToPadding = false
                }
            }
            // Sends the seek bar's current progress to the light as a brightness value.
            5 -> (target as Fl71ControlActivity).let { activity ->
                (payload as IndicatorSeekBar).let { seekBar ->
                    val progress = seekBar.progress
                    Fl71ControlActivity.sendUpBrightness(activity, progress)
                }
            }
            // Handles the result of a light command. Only failure shows a visible effect, the fail
            // tip.
            6 -> (target as SendStatus).let { status ->
                (payload as Fl71ControlActivity).let { activity ->
                    if (status == SendStatus.SUCCESS) {
                        // On success the connect event value is cast to LightConfig. This throws
                        // if it holds another type or null.
                        var config: LightConfig =
                                (activity.viewModel as ScanViewModel).connectEvent.value as LightConfig
                    } else {
                        TipToaster.showTipInternal(com.blankj.utilcode.util.StringUtils.getString(R.string.fail))
                    }
                }
            }
            // On a successful timer command, a follow-up step is posted 200 ms later on the main
            // looper. Failure shows the fail tip.
            7 -> (target as SendStatus).let { status ->
                (payload as Fl71TimerActivity).let { activity ->
                    if (status == SendStatus.SUCCESS) {
                        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.DeviceFollowUpStep(7, activity), 200)
                    } else {
                        TipToaster.showTipInternal(com.blankj.utilcode.util.StringUtils.getString(R.string.fail))
                    }
                }
            }
            // Moves the HD51 control screen into its disconnected state. When a device is given,
            // it is first marked as neither connected nor open in the device cache.
            8 -> (target as Hd51ControlsActivity).let { activity ->
                val device = payload as BleDevice?
                if (device != null) {
                    val connectedDevices = DeviceCache.devices
                    DeviceCache.updateConnectState(device.mac, false)
                    DeviceCache.updateOpenState(device.mac, false)
                }
                (activity.binding as HdControlBinding).let { binding ->
                    binding.frameLayoutContent.visibility = View.VISIBLE // mask
                    binding.layoutThree.alpha = 0.4f // layout_control
                    binding.layoutTen.alpha = 0.4f // layout_wind_temp
                    binding.layoutNine.alpha = 0.4f // layout_wind_speed
                    binding.layoutTwo.alpha = 0.4f // layout_child_lock
                    binding.layoutFive.alpha = 0.4f // layout_cycle_setting
                    binding.layoutSeven.visibility = View.GONE // layout_hd_state
                    binding.imvIconFive.visibility = View.GONE // imv_loading
                    binding.imvIconTwo.background =
                            ContextCompat.getDrawable(activity, R.mipmap.ic_hd_disconnect) // imv_hd
                    binding.layoutOne.visibility = View.VISIBLE // layout_ble_connect
                    binding.tvText2.setText(R.string.ble_disconnected) // tv_ble_connect_state
                    binding.tvText1.setText(R.string.ble_connect) // tv_ble_connect
                    binding.tvText1.setTextColor(activity.getColor(R.color.color_3b82f6))
                }
            }
            // Handles the HD51 version reply. The BLE version is shown, then stored in
            // otaFilePath, and the firmware check starts.
            9 -> (target as Hd51DeviceSettingActivity).let { activity ->
                (payload as DeviceVersionData).let { data ->
                    val version = data.bleVersion
                    (activity.binding as HdSettingBinding).textSeventh.text = version
                    // The version string is what gets stored in otaFilePath; later code reading
                    // this field gets the version.
                    activity.otaFilePath = version
                    // lastAddress takes the device number from the view model state. If either is
                    // null, the `!!` a few lines below throws.
                    activity.lastAddress =
                            (activity.viewModel as DeviceListViewModel).stateLiveData.value?.deviceNo
                    (activity.viewModel as DeviceListViewModel).let { vm ->
                        vm.launchUI(
                            ResetStateAction(vm),
                            SettingFirmwareJob(
                                version,
                                vm,
                                activity.lastAddress!!,
                                activity.productCode
                            )
                        )
                    }
                }
            }
            // Publishes the HD71 appliance settings to the view model, then mirrors them onto the
            // settings screen.
            10 -> (target as Hd71DeviceSettingActivity).let { activity ->
                (payload as ApplianceSettings).let { layout ->
                    (activity.viewModel as ProfileViewModel).eventLiveData.value = layout
                    (activity.binding as HdSettingBinding).let { binding ->
                        binding.checkBoxFourth.isChecked = layout.isAutoPowerOff
                        // The detail row for each switch is visible only while that switch is on.
                        binding.layoutEleventh.visibility =
                                if (layout.isAutoPowerOff) View.VISIBLE else View.GONE
                        binding.textFourth.text = layout.autoPowerOffTime.toString()
                        binding.checkBoxFirst.isChecked = layout.isDustClean
                        binding.layoutFifth.visibility =
                                if (layout.isDustClean) View.VISIBLE else View.GONE
                        // The stored cleaning time is divided by 60 and shown with an "h" suffix,
                        // which treats the stored value as minutes.
                        binding.textFirst.text = (layout.dustCleanTime / 60).toString() + "h"
                        binding.checkBoxThird.isChecked = layout.isNourishSwitch
                    }
                }
            }
            // Handles the result of the HD71 factory reset command.
            11 -> (target as SendStatus).let { status ->
                (payload as Hd71DeviceSettingActivity).let { activity ->
                    if (status == SendStatus.SUCCESS) {
                        // The loading dialog is dismissed either way; on success the device is
                        // refreshed, on failure the tip is shown.
                        TipToaster.showTipInternal(com.blankj.utilcode.util.StringUtils.getString(R.string.factory_data_reset_success_new))
                        activity.dismissLoading()
                        // The device refresh runs only after a successful reset, and after the
                        // loading dialog is gone.
                        activity.refreshDevice()
                    } else {
                        activity.dismissLoading()
                        TipToaster.showTipInternal(com.blankj.utilcode.util.StringUtils.getString(R.string.fail))
                    }
                }
            }
            // Does the same version and firmware-check flow as the HD51 branch, but for HS51. The
            // version goes to deviceAddress and the device number to deviceName.
            12 -> (target as Hs51DeviceSettingActivity).let { activity ->
                (payload as DeviceVersionData).let { data ->
                    val version = data.bleVersion
                    (activity.binding as ActivityHd52SettingBinding).titleFifth.text = version
                    activity.deviceAddress = version
                    // If the state or device number is null, deviceName is null and the `!!` in
                    // the job arguments below throws.
                    activity.deviceName =
                            (activity.viewModel as Hs51SettingViewModel).stateLive.value?.deviceNo
                    (activity.viewModel as Hs51SettingViewModel).let { vm ->
                        vm.launch(
                            Hs51ResetAction(vm),
                            Hs51UpdateJob(
                                version,
                                vm,
                                activity.deviceName!!,
                                activity.productCode
                            )
                        )
                    }
                }
            }
            // Sends the most recent pending light level, if any, and then clears it. A run with no
            // pending value does nothing, and a level already sent is not sent again.
            13 -> (target as MM61ControlActivity.LevelChangeListener).let { runnable ->
                (payload as MM61ControlActivity).let { activity ->
                    val value = runnable.pendingValue
                    if (value != null) {
                        MM61ControlActivity.sendLightLevel(value.toInt(), activity)
                        // Clearing after the send means a value set while this task is queued is
                        // still sent once.
                        runnable.pendingValue = null
                    }
                }
            }
            // Starts the MM61 version check for the payload device's MAC.
            14 -> (target as MM61ControlActivity).let { activity ->
                (payload as BleDevice).let { device ->
                    activity.checkDeviceVersion(device.mac)
                }
            }
            // Publishes the battery info to the view model and fills the battery-state screen with
            // it.
            15 -> (target as BatteryInfo).let { info ->
                (payload as Pb51BatteryStateActivity).let { activity ->
                    val level = info.batteryHealth.coerceIn(0, 100)
                    (activity.viewModel as DeviceViewModel).batteryLive.value = info
                    (activity.binding as BatteryInfoBindingBase).tvBatteryHealthValue.text =
                            info.batteryHealth.toString() + "%"
                    (activity.binding as BatteryInfoBindingBase).progressBatteryHealth.progressDrawable =
                            ContextCompat.getDrawable(
                                activity,
                                if (level < 60) R.drawable.progress_orange else R.drawable.progress_green
                            )
                    (activity.binding as BatteryInfoBindingBase).progressBatteryHealth.progress = level
                    (activity.binding as BatteryInfoBindingBase).tvBatteryVoltageValue.text =
                            String.format(Locale.US, "%.1f V", info.batteryVoltage / 1000.0)
                    (activity.binding as BatteryInfoBindingBase).tvBatteryCurrentValue.text =
                            String.format(Locale.US, "%.1f A", info.batteryCurrent / 1000.0)
                    (activity.binding as BatteryInfoBindingBase).tvBatteryPowerValue.text =
                            String.format(Locale.US, "%.1f W", info.batteryPower / 1000.0)
                    (activity.binding as BatteryInfoBindingBase).tvBatteryTemperatureValue.text =
                            info.batteryTemperature.toString() + " ℃"
                    (activity.binding as BatteryInfoBindingBase).tvBatteryCycleCountValue.text =
                            info.cycleCount.toString() + " 次"
                    (activity.binding as BatteryInfoBindingBase).tvTotalDischargeValue.text =
                            (info.cumulativeDischarge / 1000).toString() + " A"
                    (activity.binding as BatteryInfoBindingBase).tvTotalDischargeDurationValue.text =
                            String.format(Locale.US, "%.1f H", (info.cumulativeDischargeDuration / 60.0))
                }
            }
            // Fills the PB51 screen settings page. For each setting, 0 picks the first string and
            // any other value the second.
            16 -> (target as Pb51ScreenSettingActivity).let { activity ->
                (payload as ChargerState).let { layout ->
                    (activity.binding as PbScreenSettingBinding).valueText.text =
                            activity.getString(if (layout.fontStyle == 0) R.string.pb_font_style_bold else R.string.pb_font_style_light)
                    (activity.binding as PbScreenSettingBinding).switchControl.isChecked =
                            layout.isDirectionSensingSwitch
                    (activity.binding as PbScreenSettingBinding).subtitleText.text =
                            activity.getString(if (layout.doubleClickMode == 0) R.string.pb_screen_charging_mode_switch else R.string.pb_screen_display_power)
                    (activity.binding as PbScreenSettingBinding).titleText.text =
                            activity.getString(if (layout.batteryDisplayFormat == 0) R.string.pb_screen_battery_integer else R.string.pb_screen_battery_one_decimal)
                }
            }
            // Connects the Sc51 timer to the payload device, queries public data if the view
            // model's MAC is already connected, then sends the current local time to the device.
            18 -> (target as Sc51TomatoTimerActivity).let { activity ->
                (payload as BleDevice).let { device ->
                    val mac = device.mac
                    activity.connectDevice(mac)
                    // The MAC checked here comes from the view model, which may differ from the
                    // payload device's MAC.
                    val currentMac = (activity.viewModel as MallViewModel).deviceLiveData.value?.deviceMac
                    if (BleHelper.isMacConnected(currentMac)) {
                        if (DataCommandManager.instance == null) {
                            synchronized(DataCommandManager::class.java) {
                                if (DataCommandManager.instance == null) DataCommandManager.instance =
                                        DataCommandManager()
                            }
                        }
                        // The query is sent with a null callback.
                        DataCommandManager.queryPublicDataWithCallback(currentMac, null)
                    }
                    val calendar = Calendar.getInstance()
                    val year = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH counts from 0, so +1 gives January as 1. DATE is the day of
                    // the month and HOUR_OF_DAY is on the 24-hour clock.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DATE)
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)
                    val second = calendar.get(Calendar.SECOND)
                    if (TbDataCommands.instance == null) {
                        synchronized(TbDataCommands::class.java) {
                            if (TbDataCommands.instance == null) TbDataCommands.instance =
                                    TbDataCommands()
                        }
                    }
                    // The time goes to the payload device's MAC, not the view model's, whether or
                    // not the public-data query above ran.
                    TbDataCommands.sendWordAndFiveBytesCommand22(
                        year,
                        month,
                        day,
                        hour,
                        minute,
                        second,
                        device.mac
                    )
                }
            }
            // Handles the calibration send result. Success is only logged. Send and response
            // failures switch the screen to the retry state. Any other status changes nothing.
            19 -> (target as SendStatus).let { status ->
                (payload as CalibrateThreeActivity).let { activity ->
                    if (status == SendStatus.SUCCESS) {
                        LogUtil.debug(
                            activity.TAG.let {
                                val sb = StringBuilder()
                                sb.append(it).append("----校准发送成功----")
                                sb.toString()
                            })
                    } else if (status == SendStatus.SEND_FAILURE || status == SendStatus.RESPONSE_FAILURE) {
                        (activity.binding as CalibrateThreeBinding).loadingImage.setImageDrawable(
                            activity.resources.getDrawable(R.mipmap.ic_fali_calibrate)
                        )
                        (activity.binding as CalibrateThreeBinding).restartButton.visibility =
                                View.VISIBLE
                        (activity.binding as CalibrateThreeBinding).contentText.text =
                                activity.getString(R.string.txt_calibration_recalibrate)
                        (activity.binding as CalibrateThreeBinding).restartButton.text =
                                activity.getString(R.string.txt_calibration_again)
                        (activity.binding as CalibrateThreeBinding).loadingImage.clearAnimation()
                    }
                }
            }
            // Applies a TB32 brush status to the control screen. The order matters: mode 3 may
            // become 2 before the status is published and before the mode UI task is queued.
            20 -> (target as BrushSettings).let { status ->
                (payload as Tb32ControlActivity).let { activity ->
                    val binding = activity.binding as ActivityTbControlBinding
                    // A charging state of 1 means charging and shows a tip. 0 and 2 mean not
                    // charging. Any other value leaves the icon and isCharging as they were.
                    when (status.chargingState) {
                        2 -> {
                            binding.chargingIcon.visibility = View.GONE
                            activity.isCharging = false
                        }
                        1 -> {
                            TipToaster.showTipInternal(activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                            binding.chargingIcon.visibility = View.VISIBLE
                            activity.isCharging = true
                        }
                        0 -> {
                            binding.chargingIcon.visibility = View.GONE
                            activity.isCharging = false
                        }
                    }
                    // A level under 10 forces the power switch off in the view model and shows the
                    // low-charge tip, without updating the switch view. Otherwise both follow
                    // powerState, where 1 means on.
                    if (status.level < 10) {
                        TipToaster.showTipInternal(com.blankj.utilcode.util.StringUtils.getString(R.string.low_charge))
                        (activity.viewModel as Tb32ControlViewModel).switchState.set(false)
                    } else {
                        (activity.viewModel as Tb32ControlViewModel).switchState.set(status.powerState == 1)
                        (activity.binding as ActivityTbControlBinding).powerSwitch.isChecked =
                                status.powerState == 1
                    }
                    // The status object is changed in place, so the view model and loading helper
                    // later receive mode 2 as well.
                    if (!status.highFre && status.mode == 3) {
                        status.mode = 2
                    }
                    // The percentage of the set time already used, as a float. For example, 90 of
                    // 120 seconds gives 75. If lastSetTime is 0, the float result is infinite or
                    // NaN, and toInt turns that into Int.MAX_VALUE or 0.
                    val progress =
                            (status.lastRealTime * 100).toFloat() / status.lastSetTime.toFloat()
                    binding.progressTop.progress = progress.toInt()
                    // A real time of 0 shows "--". Otherwise the time is shown as minutes and
                    // seconds, so 125 becomes "02:05".
                    if (status.lastRealTime == 0) {
                        binding.timeText.text = "--"
                    } else {
                        (activity.binding as ActivityTbControlBinding).timeText.text =
                                String.format(
                                    "%02d:%02d",
                                    status.lastRealTime / 60,
                                    status.lastRealTime % 60
                                )
                    }
                    val viewModel = activity.viewModel as Tb32ControlViewModel
                    val level = status.level
                    // Battery icon and text in steps of 20 %
                    if (90 <= level && level < 101) {
                        viewModel.batteryIconRes.set(R.mipmap.ic_capacity)
                        viewModel.deviceNoText.set("100")
                    } else if (70 <= level && level < 90) {
                        viewModel.batteryIconRes.set(R.mipmap.ic_battery_three)
                        viewModel.deviceNoText.set("80")
                    } else if (50 <= level && level < 70) {
                        viewModel.batteryIconRes.set(R.mipmap.ic_battery_two)
                        viewModel.deviceNoText.set("60")
                    } else if (20 <= level && level < 50) {
                        viewModel.batteryIconRes.set(R.mipmap.ic_battery_one)
                        viewModel.deviceNoText.set("40")
                    } else if (0 <= level && level < 20) {
                        viewModel.batteryIconRes.set(R.mipmap.ic_battery_red)
                        viewModel.deviceNoText.set("20")
                    } else {
                        viewModel.batteryIconRes.set(R.mipmap.ic_disconnect)
                        viewModel.deviceNoText.set("")
                    }
                    (activity.binding as ActivityTbControlBinding).levelText.text =
                            status.level.toString()
                    (activity.binding as ActivityTbControlBinding).batteryBar.progress =
                            status.level
                    (activity.viewModel as Tb32ControlViewModel).deviceStateLiveData.value =
                            status
                    // Queued onto the UI thread so the mode view updates after this task finishes.
                    activity.runOnUiThread(UiUpdateTask(activity, status.mode))
                    binding.powerCompensationSwitch.isChecked = status.powerCompensation
                    // A level of 20 or below uses the red bar; the threshold differs from the 10
                    // used for the switch and from the 20 used for the icon steps.
                    if (status.level <= 20) {
                        val drawable =
                                activity.getDrawable(R.drawable.shape_bg_battery_red)
                        (activity.binding as ActivityTbControlBinding).batteryBar.progressDrawable =
                                drawable
                    } else {
                        val drawable =
                                activity.getDrawable(R.drawable.shape_bg_battery_green)
                        (activity.binding as ActivityTbControlBinding).batteryBar.progressDrawable =
                                drawable
                    }
                    if (status.pressureReminder) {
                        binding.deepCleanText.setText(R.string.tb_deep_clean_open)
                    } else {
                        binding.deepCleanText.setText(R.string.tb_deep_clean_close)
                    }
                    // Counts the five optional features that are on. Zero shows the all-off text;
                    // otherwise the count fills the open-features text.
                    var count = 0
                    if (status.shake) count++
                    if (status.pressureOpen) count++
                    if (status.fadeIn) count++
                    if (status.spin) count++
                    if (status.sleepProtect) count++
                    binding.optionText.text =
                            if (count == 0) activity.getString(R.string.tb_option_all_close) else activity.getString(
                                R.string.tb_option_open,
                                count
                            )
                    // The loading helper may be null; when present it receives the same status
                    // object.
                    val sheet = activity.loadingHelper
                    if (sheet != null) {
                        sheet.settings = status
                    }
                }
            }
            // Updates only the charging icon and flag on the older TB control screen, using the
            // same state codes as the TB32 branch.
            21 -> (target as app.device.DeviceStatus).let { status ->
                (payload as OldTbControlsActivity).let { activity ->
                    when (status.chargingState) {
                        2 -> {
                            (activity.binding as TbControlBinding).imvCharging.visibility =
                                    View.GONE
                            activity.isCharging = false
                        }
                        1 -> {
                            TipToaster.showTipInternal(activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                            (activity.binding as TbControlBinding).imvCharging.visibility =
                                    View.VISIBLE
                            activity.isCharging = true
                        }
                        0 -> {
                            (activity.binding as TbControlBinding).imvCharging.visibility = View.GONE
                            activity.isCharging = false
                        }
                    }
                }
            }
            // Handles the TB version reply. It refreshes the stored version, caches the device
            // number and product code, runs a one-time public-data query, and starts a pending OTA
            // upgrade if one is flagged.
            22 -> (target as TbControlsActivity).let { activity ->
                (payload as DeviceVersionData).let { data ->
                    activity.deviceVersion = data.bleVersion
                    // An empty version skips the refresh. Otherwise the refresh runs only when the
                    // version differs from the one cached in the view model.
                    if (activity.deviceVersion.length > 0) {
                        val info = (activity.viewModel as ControlViewModel).deviceInfoLive.value
                        if (info?.version != activity.deviceVersion) {
                            val viewModel = activity.viewModel as ControlViewModel
                            @Suppress("UNCHECKED_CAST")
                            viewModel.launchUI(
                                DismissAction.instance as (Int, String) -> Unit,
                                { ControlRefreshVersionJob(viewModel, activity.deviceVersion) }
                            )
                        }
                    }
                    // If deviceInfoLive holds null, `!!` throws here and the rest of the branch is
                    // skipped.
                    activity.deviceNo =
                            (activity.viewModel as ControlViewModel).deviceInfoLive.value?.deviceNo!!
                    activity.productCode =
                            (activity.viewModel as ControlViewModel).deviceInfoLive.value?.productCode!!
                    // Public data is queried only once per screen
                    if (!activity.isPublicDataQueried) {
                        val currentMac = (activity.viewModel as ControlViewModel).deviceInfoLive.value?.deviceMac
                        if (BleHelper.isMacConnected(currentMac)) {
                            if (DataCommandManager.instance == null) {
                                synchronized(DataCommandManager::class.java) {
                                    if (DataCommandManager.instance == null) DataCommandManager.instance =
                                            DataCommandManager()
                                }
                            }
                            DataCommandManager.queryPublicData(
                                (activity.viewModel as ControlViewModel).deviceInfoLive.value?.deviceMac
                            )
                        }
                        // The flag is set even when the MAC was not connected, so no query is
                        // tried later on this screen.
                        activity.isPublicDataQueried = true
                    }
                    val deviceId = (activity.viewModel as ControlViewModel).deviceInfoLive.value?.deviceId
                    // The per-device upgrade flag is stored in SharedPreferences under the
                    // "BLE_UPGRADE_FLAG-" prefix plus the device id. A null id produces the key
                    // with "null".
                    if (com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("BLE_UPGRADE_FLAG-" + deviceId, false)) {
                        val viewModel = activity.viewModel as ControlViewModel
                        val upgradeId =
                                (activity.viewModel as ControlViewModel).deviceInfoLive.value?.deviceId!!
                        @Suppress("UNCHECKED_CAST")
                        viewModel.launchUI(
                            PlaceholderAction.instance as (Int, String) -> Unit,
                            { ControlUpdateOtaJob(upgradeId, activity.deviceVersion, 0, 1, viewModel) }
                        )
                        // Clearing the flag right after launching means the upgrade starts once
                        // for each time the flag is set.
                        com.blankj.utilcode.util.SPUtils.getInstance().put(
                            "BLE_UPGRADE_FLAG-" + (activity.viewModel as ControlViewModel).deviceInfoLive.value?.deviceId!!,
                            false
                        )
                    }
                }
            }
            // Sends the current local time to the brush, but only for product TB31. A null payload
            // makes the branch do nothing, while a null deviceInfoLive value throws.
            23 -> (target as TbControlsActivity).let { activity ->
                (payload as BleDevice?)?.let { device ->
                    if ((activity.viewModel as ControlViewModel).deviceInfoLive.value!!.productCode == "TB31") {
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DATE)
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)
                        val second = calendar.get(Calendar.SECOND)
                        if (TbDataCommands.instance == null) {
                            synchronized(TbDataCommands::class.java) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = TbDataCommands()
                                }
                            }
                        }
                        TbDataCommands.sendWordAndFiveBytesCommand22(
                            year,
                            month,
                            day,
                            hour,
                            minute,
                            second,
                            device.mac
                        )
                    }
                }
            }
            // Shows the TB version, builds the device model from the device number and asks the
            // view model for the latest firmware.
            24 -> (target as TbDeviceSettingActivity).let { activity ->
                (payload as DeviceVersionData).let { data ->
                    val version = data.bleVersion
                    (activity.binding as ActivityTbSettingBinding).tvVersion.text = version
                    activity.deviceVersion = version
                    val deviceNo = (activity.viewModel as SettingViewModel).deviceInfo.value?.deviceNo
                    activity.deviceModel = deviceNo
                    // A 12-character number is shortened to its first and last parts
                    if (deviceNo != null && deviceNo.length == 12) {
                        activity.deviceModel = StringBuilder()
                            .append(activity.deviceModel?.substring(IntRange(0, 5)))
                            .append(activity.deviceModel?.substring(IntRange(8, 11)))
                            .toString()
                    }
                    val viewModel = activity.viewModel as SettingViewModel
                    // If the device number was null, deviceModel is null and `!!` throws.
                    viewModel.getLatestFirmware(version, activity.deviceModel!!, activity.productCode)
                }
            }
            // Publishes TB92 mode data. On the first data while no connect step is pending, it
            // queues a follow-up step 200 ms later. It then posts the fault code for the mode
            // index.
            25 -> (target as Tb92ControlActivity).let { activity ->
                (payload as ModeDataSet).let { data ->
                    (activity.viewModel as Tb92ControlViewModel).swingStatus.value = data
                    // While connectPending is set, further data does not post another delayed
                    // step.
                    if (!activity.connectPending) {
                        activity.connectPending = true
                        Handler(activity.mainLooper).postDelayed(Tb92ControlTask(1, activity), 200)
                    }
                    Tb92ControlActivity.postFaultCode(data.modeIndex, activity)
                }
            }
            // Converts the selected lunar date to its solar date and sends it as a festival entry
            // with the fixed arguments 3 and true.
            26 -> {
                val runnable = target as Tc51BaseFestivalActivity
                // The payload is a Ref.ObjectRef, a captured mutable variable, so its current
                // element is read when the task runs, not when it was created.
                val lunarDate = (payload as Ref.ObjectRef<*>).element as LunarDate
                val solar = lunarDate.solarDate
                Tc51BaseFestivalActivity.sendFestival(
                    runnable, 3, solar.year, solar.month,
                    solar.day, true
                )
            }
            // Publishes the TC51 record settings. The same wakeupType drives both the counter
            // state and the shown record state.
            27 -> (target as Tc51BaseRecordActivity).let { activity ->
                (payload as DeviceSettings).let { settings ->
                    (activity.viewModel as SyncViewModel).infoLive.value = settings
                    (activity.viewModel as SyncViewModel).counterState.set(settings.wakeupType)
                    activity.showRecordState(settings.wakeupType)
                }
            }
            // Mirrors only the power-bank-mode setting onto the TC51 base settings checkbox.
            28 -> (target as Tc51BaseSettingActivity).let { activity ->
                (payload as DeviceSettings).let { settings ->
                    (activity.binding as TcBaseSettingBinding).checkBoxThird.isChecked =
                            settings.powerBankMode
                }
            }
            else -> (target as Tc51ControlActivity).let { activity ->
                (payload as ModeSettings).let { data ->
                    (activity.viewModel as Tc51ControlViewModel).swingState.value = data
                    // This uses the same one-pending-step guard as the TB92 branch, but posts a
                    // disconnected-view updater.
                    if (!activity.isConnectPending) {
                        activity.isConnectPending = true
                        Handler(activity.mainLooper).postDelayed(
                            ControlDisconnectedViewUpdater(activity, 1),
                            200
                        )
                    }
                    // The mode index comes from the incoming data; the status is read back from
                    // the view model, which was just set to the same object.
                    val modeIndex = data.modeIndex
                    val modeStatus = (activity.viewModel as Tc51ControlViewModel).swingState.value
                    modeStatus?.let {
                        // The mode update runs only if the read-back value is non-null, and it is
                        // queued onto the UI thread.
                        activity.runOnUiThread(ModeUpdateTask(modeIndex, 1, activity, it))
                    }
                }
            }
        }
    }
}

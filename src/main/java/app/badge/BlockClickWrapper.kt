/*
 * Routes one View click to one of 29 numbered actions or a fallback. The constructor's kind picks
 * a branch of onClick, and owner is cast to the object that branch expects, so the two must be
 * paired correctly or the cast throws ClassCastException. Many device branches follow the same
 * path. They read the device MAC from the screen's view model and show a toast when that MAC is
 * not connected, often flipping back the checkbox the click just toggled. When connected, they
 * lazily create a shared command singleton and send a command. Other branches open pickers, finish
 * screens or start activities, and kinds 24, 25, 27 and any unmatched kind go to private helpers.
 */
package app.badge

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import com.angcyo.tablayout.DslSelector
import app.ble.HdDataCommands
import app.ble.TbDataCommands
import app.ble.VmDataCommandManager
import app.ble2.BleHelper
import app.ble2.SendStatus
import cache.DeviceCache
import app.device.callback.ScreenTimeSelectCallback
import app.device.fl71.TimerSettingResultCallback
import app.device.fl71.UsefulOptionTimeSelectListener
import app.dialog.DialogHelper
import app.log.LogUtil
import app.tb32.firmware.AddDevicesContinuation
import app.tb32.firmware.EditDevicesContinuation
import app.tb32.firmware.SettingClickAction
import app.tb32.firmware.TipAndClearToastAction
import app.toast.TipToaster
import app.toothbrush.control.DeviceSettingStatusHandler
import app.util2.ActivityStack
import app.viewmodel3.AddDevicesJob
import app.viewmodel3.ClearTimeAction
import app.viewmodel3.EditDevicesJob
import app.viewmodel3.ResetModeAction
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.norvetix.framework.popup.PopupSingleSelectV2
import com.norvetix.framework.popup.PopupSingleTimeSelect
import com.norvetix.framework.popup.PopupVmMenu
import com.norvetix.main.connect.DeviceCategoryActivity
import com.norvetix.main.connect.HandSearchActivity
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.device.fl.Fl71ControlActivity
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity
import com.norvetix.main.device.fl.Fl71NightLightActivity
import com.norvetix.main.device.fl.Fl71TimerSettingActivity
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity
import com.norvetix.main.device.hd.hd51.DeleteConfirmListener
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity
import com.norvetix.main.device.hd.hd52.Hd52InformationAddActivity
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity
import com.norvetix.main.device.mm.MM61ControlActivity
import com.norvetix.main.device.mm.MM61DeviceSettingActivity
import com.norvetix.main.device.pb.Pb51ControlActivity
import com.norvetix.main.device.pb.Pb51InformationAddActivity
import com.norvetix.main.device.pb.Pb51ScreenSettingActivity
import com.norvetix.main.device.pb.Pb51TypeCActivity
import com.norvetix.main.device.pb.Pb51WirelessActivity
import com.norvetix.main.device.sc.Sc51ControlActivity
import com.norvetix.main.device.sc.Sc51WaterIntakeSetActivity
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity
import com.norvetix.main.device.tb.tb32.Tb32InformationAddActivity
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordHelpActivity
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity
import com.norvetix.main.ota.dfu.DfuOtaActivity
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R
import java.util.ArrayList
import model.TimeLabel
import model.ValueLabel
import com.lxj.xpopup.core.PopupInfo
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper

// 按 kind 分发的合并点击监听：kind 选择分支，owner 为该分支的目标对象。
class BlockClickWrapper(val kind: Int, val owner: Any) : View.OnClickListener {

    /**
     * Exactly one branch runs per click. Any kind not matched by 0 through 28 reaches
     * toggleThemeMode, which casts owner to Tc51BaseThemeActivity. A return inside a branch leaves
     * onClick itself, not just the branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The tab layout's own item click (the library's DslSelector listener): the
                // clicked child becomes the selected one.
                val selector = owner as DslSelector
                // If v is not among the visible views, indexOf yields -1 and that value is
                // assigned unchanged.
                selector.dslSelectIndex = selector.visibleViewList.indexOf(v)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val block = owner as (View) -> Unit
                block(v)
            }
            2 -> {
                val popup = owner as PopupVmMenu
                // Kind 2 only closes the menu popup and reads no selection from it.
                popup.dismiss()
            }
            3 -> {
                val h = owner as HandSearchActivity
                val bleHelper = BleHelper.Holder.INSTANCE
                // With Bluetooth off, the old results are cleared and the system is asked to
                // enable the adapter. No scan is started on this path.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTipInternal(TipToaster.instance, h.getString(R.string.please_turn_on_bluetooth))
                    h.adapter?.setList(null)
                    BleHelper.requestEnableBluetooth(h)
                } else {
                    // Logs whether a scan is already running; startScan is called below either
                    // way.
                    Log.d("ScanDebug", "--是否在扫描----" + com.clj.fastble.BleManager.getInstance().isScanning)
                    val binding = h.mBinding
                    // Shows the loading layout and starts the wave animation (fill style, fixed
                    // color, initial radius 70) so progress is visible while the new scan fills
                    // the list.
                    binding.loadingLayout.contentLayout.visibility = View.VISIBLE
                    binding.loadingLayout.waveView.setStyle(Paint.Style.FILL)
                    binding.loadingLayout.waveView.setColor(h.getColor(R.color.color_E8E8E9))
                    binding.loadingLayout.waveView.setInitialRadius(70f)
                    binding.loadingLayout.waveView.start()
                    // Old scan results are cleared before startScan, so devices from an earlier
                    // scan are not mixed into the new list.
                    h.adapter?.setList(null)
                    h.adapter?.notifyDataSetChanged()
                    h.startScan()
                }
            }
            4 -> {
                val h = owner as Fl71ControlActivity
                h.showSceneEditor(false, null)
            }
            5 -> {
                val h = owner as Fl71DeviceSettingActivity
                val bleHelper = BleHelper.Holder.INSTANCE
                val mac = h.viewModel.detailEvent.value?.deviceMac
                // A CompoundButton toggles itself before its click listener runs. So when
                // disconnected, cbEnable is flipped back, leaving the switch as it was before the
                // tap.
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
                    h.mBinding.cbEnable.isChecked = !h.mBinding.cbEnable.isChecked
                } else {
                    // Creates the shared VmDataCommandManager instance once, under a class lock,
                    // if no caller has created it yet.
                    if (VmDataCommandManager.instance == null) {
                        synchronized(VmDataCommandManager::class.java) {
                            if (VmDataCommandManager.instance == null) {
                                VmDataCommandManager.instance = VmDataCommandManager()
                            }
                        }
                    }
                    // The checkbox already holds its new state. So state is 1 when the user has
                    // just switched it on and 0 when switched off.
                    val state = if (h.mBinding.cbEnable.isChecked) 1.toByte() else 0.toByte()
                    val device = BleHelper.getConnectedDevice(h.viewModel.detailEvent.value?.deviceMac)
                    // Eight-byte frame whose final byte starts as a 0 placeholder and is
                    // overwritten with the checksum below.
                    val data = byteArrayOf(
                        0xaa.toByte(), 0x03.toByte(), 0x030B.toByte(), 0x00.toByte(),
                        0x00.toByte(), 0x01.toByte(), state, 0x00
                    )
                    // 最后一个字节为校验值
                    data[data.size - 1] = VmDataCommandManager.checksum(data.size, data).code.toByte()
                    // Logs the finished frame, checksum included, before sending.
                    LogUtil.logBytes(data, StringBuilder("VmData: "), "LfDataCommandManager")
                    // Passes 47 and no callback, so this branch gets no send result and the
                    // checkbox keeps its toggled state whatever happens.
                    bleHelper.send(47, device, data, null)
                }
            }
            6 -> {
                val h = owner as Fl71NightLightActivity
                val mac = h.viewModel.navigateEvent.value?.deviceMac
                // The picker opens only for a connected MAC; otherwise only the disconnect toast
                // is shown.
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.instance.show(R.string.ble_disconnect)
                } else {
                    // toastEvent's value is dereferenced with !!, so it must be set before this
                    // click or onClick throws NullPointerException. Its stored start hour and
                    // minute preselect the picker, with 0 as the first argument.
                    val startHour = h.viewModel.toastEvent.value!!.startHour
                    h.showTimePicker(0, startHour, h.viewModel.toastEvent.value!!.startMinute)
                }
            }
            7 -> {
                val h = owner as Fl71TimerSettingActivity
                val bleHelper = BleHelper.Holder.INSTANCE
                val mac = h.viewModel.navigateEvent.value?.deviceMac
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.instance.show(R.string.ble_disconnect)
                } else {
                val timer = h.viewModel.resultEvent.value
                // In edit mode the timer held in resultEvent is set enabled before encoding, so
                // saving an edited timer always sends enable = 1.
                if (h.isEdit) timer!!.setEnable(true)
                val id = timer!!.id
                // Booleans are encoded as one byte, 1 for enabled and 0 for disabled.
                val enable: Byte = if (timer.enable) 1 else 0
                val timerType = timer.timerType
                val checkedDays = timer.dayByte
                val start = timer.startHour
                val startMin = timer.startMinute
                val end = timer.endHour
                val endMinute = timer.endMinute
                // Creates the shared VmDataCommandManager once under a class lock, as in kind 5.
                if (VmDataCommandManager.instance == null) {
                    synchronized(VmDataCommandManager::class.java) {
                        if (VmDataCommandManager.instance == null) {
                            VmDataCommandManager.instance = VmDataCommandManager()
                        }
                    }
                }
                val sendMac = h.viewModel.navigateEvent.value?.deviceMac
                // The same callback reports both the early failure below and the real send result,
                // so the screen handles both through one path.
                val callback = TimerSettingResultCallback(h)
                val device = BleHelper.getConnectedDevice(sendMac)
                // No connected device object for the MAC: SEND_FAILURE is reported directly and
                // the return leaves onClick without building a frame.
                if (device == null) {
                    callback.invoke(device, SendStatus.SEND_FAILURE)
                    return
                }
                // Fifteen-byte frame: six leading bytes, then id, enable, timerType, checkedDays,
                // start hour, start minute, end hour and end minute (each narrowed with toByte),
                // then a 0 checksum placeholder.
                val data = byteArrayOf(
                    170.toByte(), 3, 785.toByte(), 0, 0, 8, id.toByte(), enable, timerType.toByte(), checkedDays,
                    start.toByte(), startMin.toByte(), end.toByte(), endMinute.toByte(), 0
                )
                // Checksum is computed over all 15 bytes while the last is still 0, then written
                // into that last slot.
                data[data.size - 1] = VmDataCommandManager.checksum(data.size, data).code.toByte()
                LogUtil.logBytes(data, StringBuilder("timer data: "), "LfDataCommandManager")
                // Sent with 49 and TimerSettingResultCallback, which receives the send status for
                // this timer.
                bleHelper.send(49, device, data, callback)
                }
            }
            8 -> {
                val h = owner as Fl71UsefulOptionActivity
                val mac = h.viewModel.navigateEvent.value?.deviceMac
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.instance.show(R.string.ble_disconnect)
                } else {
                    val device = h.viewModel.toastEvent.value
                    // Guards run in order: disconnected, main switch off (skipped when no device
                    // info is held), then checkBoxFive checked. The delay picker opens only when
                    // all three pass.
                    if (device != null && !device.isMainSwitch) {
                        TipToaster.instance.show(R.string.open_main_switch)
                    } else if (h.mBinding.checkBoxFive.isChecked) {
                        TipToaster.instance.show(R.string.close_radar_first)
                    } else {
                        // Defaults to 5 minutes when no value is held. The options run from 5 to
                        // 60, which is 56 entries, so index = minutes − 5. For example, a delay of
                        // 12 selects index 7, 3 is clamped up to 0 and 75 is clamped down to 55.
                        val currentDelayTime = h.viewModel.toastEvent.value?.delayTime ?: 5
                        val delayTimes = ArrayList<TimeLabel>()
                        for (i in 5..60) {
                            delayTimes.add(TimeLabel("${i}min", i))
                        }
                        var index = currentDelayTime - 5
                        if (index < 0) {
                            index = 0
                        }
                        if (index >= delayTimes.size) {
                            index = delayTimes.size - 1
                        }
                        val callback = UsefulOptionTimeSelectListener(h)
                        // The popup is attached to the current top activity, and the listener is
                        // UsefulOptionTimeSelectListener bound to h.
                        val activity = ActivityUtils.getTopActivity()
                        val popup = PopupSingleTimeSelect(activity, delayTimes, index)
                        popup.setOnClickListener(callback)
                        // A fresh PopupInfo with enableDrag false replaces the popup's own, so the
                        // sheet cannot be dragged away.
                        val popupInfo = PopupInfo()
                        popupInfo.enableDrag = false
                        popup.popupInfo = popupInfo
                        popup.show()
                    }
                }
            }
            9 -> {
                val h = owner as Hd51DeviceSettingActivity
                val mac = h.viewModel.stateLiveData.value?.deviceMac
                // Only a connected device gets the factory reset confirmation; otherwise a
                // disconnect tip is shown.
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
                } else {
                val title = h.getString(R.string.factory_data_reset_hint)
                val content = h.getString(R.string.factory_data_reset_tip)
                // The confirm action is handled by DeleteConfirmListener bound to h.
                DialogHelper.showCancelConfirm(h, title, content, DeleteConfirmListener(h))
                }
            }
            10 -> {
                val h = owner as Hd51InformationAddActivity
                // The scan list, manual search and category screens are finished if they are on
                // the stack. This happens before the name is checked, so they close even when the
                // nickname is empty and the tap ends with only the toast.
                if (ActivityStack.containsActivity(ScanningDevicesListActivity::class.java)) {
                    ActivityStack.finishActivity(ScanningDevicesListActivity::class.java)
                }
                if (ActivityStack.containsActivity(HandSearchActivity::class.java)) {
                    ActivityStack.finishActivity(HandSearchActivity::class.java)
                }
                if (ActivityStack.containsActivity(DeviceCategoryActivity::class.java)) {
                    ActivityStack.finishActivity(DeviceCategoryActivity::class.java)
                }
                val deviceName = h.mBinding.inputEdit.text.toString()
                // Only a zero-length name is refused; text of spaces alone passes.
                if (deviceName.isEmpty()) {
                    TipToaster.showTipInternal(TipToaster.instance, h.getString(R.string.please_enter_a_nickname))
                } else {
                    // 新增模式（type == 1）添加设备；编辑模式（type == 2）按 deviceId 修改名称
                    if (h.type == 1) {
                        val vm = h.viewModel
                        // Fields are filled before the job starts: deviceAddress gets the cached
                        // device name, deviceSerial the BLE MAC (bleDevice must be non-null) and
                        // deviceName the product code.
                        vm.deviceAddress.set(DeviceCache.deviceName)
                        vm.deviceSerial.set(h.bleDevice!!.mac)
                        vm.deviceName.set(h.productCode)
                        // Remembers this MAC under LAST_DEVICE_MAC in the default
                        // SharedPreferences.
                        SPUtils.getInstance().put("LAST_DEVICE_MAC", h.bleDevice?.mac)
                        // launchUI receives ResetModeAction and AddDevicesJob, both bound to vm,
                        // and the job carries the typed nickname.
                        vm.launchUI(ResetModeAction(vm), AddDevicesJob(vm, deviceName))
                    } else if (h.type == 2) {
                        val vm = h.viewModel
                        // Edit mode takes the target deviceId from the extras of the intent that
                        // opened this screen.
                        val deviceId = h.intent.getStringExtra("deviceId").toString()
                        vm.launchUI(ClearTimeAction(vm), EditDevicesJob(vm, deviceId, deviceName))
                    }
                }
            }
            11 -> {
                val h = owner as Hd52DeviceSettingActivity
                val mac = h.viewModel.stateEvent.value?.deviceMac
                // Disconnected: tip shown and switchFirst flipped back to its state before the
                // tap.
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
                    h.mBinding.switchFirst.isChecked = !h.mBinding.switchFirst.isChecked
                } else {
                    // The extra layout follows the switch's new state before any command goes out.
                    // It therefore stays shown even when an error code or the protection tip
                    // blocks the send below.
                    h.mBinding.layoutExtra2.visibility = if (h.mBinding.switchFirst.isChecked) View.VISIBLE else View.GONE

                    if (BleHelper.isMacConnected(h.viewModel.stateEvent.value?.deviceMac)) {
                        val deviceCode = DeviceErrorCodes.getErrorCode(h.viewModel.stateEvent.value!!)

                        // Error codes 0 and 35 both let the command through. Any other code is
                        // shown instead, and the switch is not flipped back.
                        if (deviceCode != 0 && deviceCode != 35) {
                            h.showErrorCode(deviceCode)
                        } else if (h.viewModel.resultEvent.value?.isCloseTimer == true) {
                            TipToaster.instance.show(R.string.hd_auto_protect_tip)
                        } else {
                            // Creates the shared HdDataCommands once under a class lock.
                            if (HdDataCommands.instance == null) {
                                synchronized(HdDataCommands::class.java) {
                                    if (HdDataCommands.instance == null) {
                                        HdDataCommands.instance = HdDataCommands()
                                    }
                                }
                            }
                            val on = h.mBinding.switchFirst.isChecked
                            // Sends the switch's new state (on = checked) to the device MAC.
                            HdDataCommands.sendModeOn60(h.viewModel.stateEvent.value?.deviceMac, on)
                        }
                    }
                }
            }
            12 -> {
                val h = owner as Hd52InformationAddActivity
                // In add mode (type 1), leaving drops the cached device name and disconnects the
                // device held by the screen. Any other type only finishes.
                if (h.type == 1) {
                    val device = h.device
                    if (device != null) {
                        DeviceCache.deviceName = null
                        BleHelper.disconnectDevice(device)
                    }
                }
                h.finish()
            }
            13 -> {
                val h = owner as Hd71DeviceSettingActivity
                val mac = h.viewModel.deviceDetails.value?.deviceMac
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
                    // Disconnected: tip shown and checkBoxFourth flipped back.
                    h.mBinding.checkBoxFourth.isChecked = !h.mBinding.checkBoxFourth.isChecked
                } else {
                    // layoutEleventh follows checkBoxFourth's new state before the command is
                    // sent.
                    h.mBinding.layoutEleventh.visibility = if (h.mBinding.checkBoxFourth.isChecked) View.VISIBLE else View.GONE

                    if (BleHelper.isMacConnected(h.viewModel.deviceDetails.value?.deviceMac)) {
                        if (HdDataCommands.instance == null) {
                            synchronized(HdDataCommands::class.java) {
                                if (HdDataCommands.instance == null) {
                                    HdDataCommands.instance = HdDataCommands()
                                }
                            }
                        }
                        val on = h.mBinding.checkBoxFourth.isChecked
                        // Unlike kinds 11 and 14, no error-code check comes before this send.
                        HdDataCommands.sendModeOn58(h.viewModel.deviceDetails.value?.deviceMac, on)
                    }
                }
            }
            14 -> {
                val h = owner as Hs51DeviceSettingActivity
                val mac = h.viewModel.deviceDetails.value?.deviceMac
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
                    // Disconnected: tip shown and switchSecond flipped back.
                    h.mBinding.switchSecond.isChecked = !h.mBinding.switchSecond.isChecked
                } else {
                    if (BleHelper.isMacConnected(h.viewModel.deviceDetails.value?.deviceMac)) {
                        val deviceCode = DeviceErrorCodes.getErrorCode(h.viewModel.deviceDetails.value!!)

                        // Same rule as kind 11: codes 0 and 35 pass, any other code is shown and
                        // nothing is sent.
                        if (deviceCode != 0 && deviceCode != 35) {
                            h.showErrorCode(deviceCode)
                        } else {
                            if (HdDataCommands.instance == null) {
                                synchronized(HdDataCommands::class.java) {
                                    if (HdDataCommands.instance == null) {
                                        HdDataCommands.instance = HdDataCommands()
                                    }
                                }
                            }
                            val checked = h.mBinding.switchSecond.isChecked
                            // Sends switchSecond's new state to the device MAC.
                            HdDataCommands.sendModeOn60Alt(h.viewModel.deviceDetails.value?.deviceMac, checked)
                        }
                    }
                }
            }
            15 -> {
                val h = owner as MM61ControlActivity
                val mac = h.viewModel.deviceInfo.value?.deviceMac
                // Only toasts are shown here. A null updateResult counts as neither on nor off, so
                // a connected device with no result gets no message at all.
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.instance.show(R.string.ble_disconnect)
                } else if (h.viewModel.updateResult.value?.isMainSwitch == false) {
                    TipToaster.instance.show(R.string.open_main_switch)
                }
            }
            16 -> {
                val h = owner as MM61DeviceSettingActivity
                // No MAC on the screen ends the click with no message.
                if (h.mac == null) return
                val mac = h.viewModel.deviceLiveData.value?.deviceMac
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
                } else if (h.battery <= 20) {
                    TipToaster.showTipInternal(TipToaster.instance, h.getString(R.string.update_low_power))
                } else if (h.viewModel.resultLiveData.value != null && h.viewModel.resultLiveData.value!!.isUpgraded) {
                    DfuOtaActivity.Launcher.start(h, h.viewModel.deviceLiveData.value?.deviceMac!!, h.viewModel.deviceLiveData.value?.deviceNo!!,
                        h.viewModel.deviceLiveData.value?.deviceId!!, h.productCode,
                        h.mac, null,
                        h.viewModel.resultLiveData.value!!, true)
                } else if (h.viewModel.dataLiveData.value != null) {
                    DfuOtaActivity.Launcher.start(h, h.viewModel.deviceLiveData.value?.deviceMac!!, h.viewModel.deviceLiveData.value?.deviceNo!!,
                        h.viewModel.deviceLiveData.value?.deviceId!!, h.productCode,
                        h.mac, h.viewModel.dataLiveData.value!!,
                        null, false)
                }
            }
            17 -> {
                val h = owner as Pb51ControlActivity
                // Bluetooth off: tip shown and enabling requested, with no connection attempt on
                // this tap.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTipInternal(TipToaster.instance, h.getString(R.string.please_turn_on_bluetooth))
                    BleHelper.requestEnableBluetooth(h)
                } else {
                    h.showConnecting()
                }
            }
            18 -> {
                val h = owner as Pb51InformationAddActivity
                if (h.type == 1) {
                    val device = h.device
                    if (device != null) {
                        DeviceCache.deviceName = null
                        BleHelper.disconnectDevice(device)
                    }
                }
                h.finish()
            }
            19 -> {
                val h = owner as Pb51ScreenSettingActivity
                val fontStyleView = h.mBinding.valueText
                val options = ArrayList<ValueLabel>()
                // fontStyle is used directly as the list index. This works because the options are
                // listed in value order: bold (0) at index 0 and light (1) at index 1. A missing
                // value selects index 0.
                options.add(ValueLabel(h.getString(R.string.pb_font_style_bold), 0))
                options.add(ValueLabel(h.getString(R.string.pb_font_style_light), 1))

                val selectedIndex = h.viewModel.chargerLive.value?.fontStyle ?: 0
                val title = h.getString(R.string.pb_screen_font_style)
                // The selection goes to ScreenTimeSelectCallback built from valueText and h,
                // wrapped in Callbacks with 2.
                val callback = ScreenTimeSelectCallback(fontStyleView, h)
                val callbacks = PopupSingleSelectV2.Callbacks(callback, 2)

                val popup = PopupSingleSelectV2(
                    ActivityUtils.getTopActivity(), title, options,
                    selectedIndex, false, false
                )
                popup.setCallbacks(callbacks)
                // Dragging is disabled by a fresh PopupInfo, as in kind 8.
                val popupInfo = PopupInfo()
                popupInfo.enableDrag = false
                popup.popupInfo = popupInfo
                popup.show()
            }
            20 -> {
                val h = owner as Pb51TypeCActivity
                // Opens the protocol popup for the output protocol state view with 0.
                h.showProtocolPopup(h.mBinding.tvOutputProtocolState, 0)
            }
            21 -> {
                val h = owner as Pb51WirelessActivity
                val mac = h.viewModel.deviceDetails.value?.deviceMac
                // Only the disconnect toast is shown; a connected device gets no action from this
                // click.
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.instance.show(R.string.ble_disconnect)
                }
            }
            22 -> {
                val h = owner as Sc51ControlActivity
                // Same pattern as kind 17: Bluetooth off requests enabling, otherwise the screen
                // starts connecting.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTipInternal(TipToaster.instance, h.getString(R.string.please_turn_on_bluetooth))
                    BleHelper.requestEnableBluetooth(h)
                } else {
                    h.startConnect()
                }
            }
            23 -> {
                val h = owner as Sc51WaterIntakeSetActivity
                // Moves the water intake ruler to 3000, passing true.
                h.mBinding.rulerWaterIntake.updateValue(3000, true)
            }
            24 -> handleDeviceSwitch()
            25 -> saveDeviceInfo()
            26 -> {
                val h = owner as Tb92DeviceSettingActivity
                val mac = h.viewModel.deviceDetails.value?.deviceMac
                // Disconnected: tip shown and checkBox4 flipped back. Connected without a
                // deviceId: flipped back silently. Connected with an id: nothing else happens in
                // this branch.
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
                    h.mBinding.checkBox4.isChecked = !h.mBinding.checkBox4.isChecked
                } else if (h.deviceId == null) {
                    h.mBinding.checkBox4.isChecked = !h.mBinding.checkBox4.isChecked
                }
            }
            27 -> toggleRecording()
            28 -> {
                val h = owner as Tc51BaseRecordHelpActivity
                val details = h.deviceDetails
                // Without deviceDetails the tap is ignored. Otherwise agreement is stored under
                // agreeRecordKey first, the record screen is opened with the details and
                // wakeupType, and this help screen finishes.
                if (details != null) {
                    SPUtils.getInstance().put(h.agreeRecordKey, true)
                    val wakeupType = h.wakeupType
                    val intent = Intent(h, Tc51BaseRecordActivity::class.java)
                    intent.putExtra("deviceDetails", details)
                    intent.putExtra("wakeupType", wakeupType)
                    h.startActivity(intent)
                    h.finish()
                }
            }
            else -> toggleThemeMode()
        }
    }

    /**
     * Guards run in order, and each ends the method: disconnected, charging, airplane mode, deep
     * clean, then no deviceId. Only after all of them pass is the checkbox's new state sent.
     */
    private fun handleDeviceSwitch() {
        val h = owner as Tb32DeviceSettingActivity
        val mac = h.viewModel.statusLiveData.value?.deviceMac
        // region 断连提示
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
            // A CompoundButton toggles before its listener runs, so flipping it back restores the
            // state from before the tap.
            h.mBinding.checkBoxSecond.isChecked = !h.mBinding.checkBoxSecond.isChecked
            return
        }
        // endregion

        if (h.viewModel.infoLiveData.value?.chargingState == 1) {
            // Charging forces the box off instead of flipping it back, so it ends unchecked
            // whichever way the tap went.
            h.mBinding.checkBoxSecond.isChecked = false
            TipToaster.showTipInternal(TipToaster.instance, h.getString(R.string.the_toothbrush_is_charging_it_s_not_working))
            return
        }

        if (h.viewModel.infoLiveData.value?.airPlane == true) {
            TipToaster.showTipInternal(TipToaster.instance, h.getString(R.string.please_turn_off_airplane_mode_first))
            h.mBinding.checkBoxSecond.isChecked = !h.mBinding.checkBoxSecond.isChecked
            return
        }

        if (DeviceCache.isDeepClean(mac)) {
            TipToaster.showTipInternal(TipToaster.instance, h.getString(R.string.please_close_deep_clean))
            // Deep clean also forces the box off, unlike airplane mode above, which flips it back.
            h.mBinding.checkBoxSecond.isChecked = false
            return
        }

        if (h.deviceId == null) {
            h.mBinding.checkBoxSecond.isChecked = !h.mBinding.checkBoxSecond.isChecked
            return
        }

        // Creates the shared TbDataCommands once under a class lock.
        if (TbDataCommands.instance == null) {
            synchronized(TbDataCommands::class.java) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = TbDataCommands()
                }
            }
        }
        val checked = h.mBinding.checkBoxSecond.isChecked
        // The result of the command goes to DeviceSettingStatusHandler bound to h.
        TbDataCommands.setFlagCommand31(
            h.viewModel.statusLiveData.value?.deviceMac,
            DeviceSettingStatusHandler(h),
            checked
        )
    }

    /**
     * There is no empty-name check, unlike kind 10. The screens on the stack are finished and the
     * name is stored before the mode decides what is launched.
     */
    private fun saveDeviceInfo() {
        val h = owner as Tb32InformationAddActivity
        if (ActivityStack.containsActivity(ScanningDevicesListActivity::class.java)) {
            ActivityStack.finishActivity(ScanningDevicesListActivity::class.java)
        }
        if (ActivityStack.containsActivity(HandSearchActivity::class.java)) {
            ActivityStack.finishActivity(HandSearchActivity::class.java)
        }
        if (ActivityStack.containsActivity(DeviceCategoryActivity::class.java)) {
            ActivityStack.finishActivity(DeviceCategoryActivity::class.java)
        }
        // deviceName and userName are the same text, read twice from nameInput.
        val deviceName = h.mBinding.nameInput.text.toString()
        // The typed name is written to default MMKV under user_name for every mode, including an
        // unmatched type.
        MMKV.defaultMMKV().encode("user_name", deviceName)
        val userName = h.mBinding.nameInput.text.toString()
        val mode = h.type
        if (mode == 1) {
            val vm = h.viewModel
            // note2 gets the cached device name, note3 the MAC (device must be non-null), subtitle
            // the product code, and minute is set to 0.
            vm.note2.set(DeviceCache.deviceName)
            vm.note3.set(h.device!!.mac)
            vm.subtitle.set(h.productCode)
            vm.minute.set(0)
            /* region 将地址保存到本地key里 */
            val address = h.device?.mac
            // Remembers this MAC under LAST_DEVICE_MAC, as in kind 10.
            SPUtils.getInstance().put("LAST_DEVICE_MAC", address)
            /* endregion*/
            vm.launch(
                SettingClickAction(vm),
                AddDevicesContinuation(vm, userName, null)
            )
        } else if (mode == 2) {
            val vm = h.viewModel
            // Edit mode reads the target deviceId from the launching intent's extras.
            val deviceId = h.intent.getStringExtra("deviceId").toString()
            vm.launch(
                TipAndClearToastAction(vm),
                EditDevicesContinuation(vm, deviceId, userName, null)
            )
        }
    }

    /**
     * A missing or empty slave MAC ends silently, and a disconnected one shows a tip. Otherwise
     * the tap stops a running recording or starts a new one.
     */
    private fun toggleRecording() {
        val h = owner as Tc51BaseRecordActivity
        val mac = h.viewModel.resultLive.value?.deviceSlave?.macAddress
        if (mac.isNullOrEmpty()) return

        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
            return
        }

        // Recording requires both a recorder on h and the global RecordManager state RECORDING;
        // either alone counts as not recording.
        val recording = h.recorder != null && RecordManager.getInstance().state == RecordHelper.RecordState.RECORDING
        if (recording) {
            // Stops with false passed to the recorder.
            h.recorder?.stop(false)
        } else {
            val hasRecordPermission = ContextCompat.checkSelfPermission(h, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            if (hasRecordPermission) {
                h.startRecording()
            } else {
                // Without RECORD_AUDIO, permission is requested with request code 1001, and this
                // tap does not start recording.
                ActivityCompat.requestPermissions(h, arrayOf(Manifest.permission.RECORD_AUDIO), 1001)
            }
        }
    }

    private fun toggleThemeMode() {
        val h = owner as Tc51BaseThemeActivity
        // Reminder theme 1 (already selected) ignores the click. For any other theme, including a
        // missing value, a non-empty connected MAC gets the command.
        if (h.viewModel.summaryLive.value?.brushRemindType != 1) {
            val mac = h.viewModel.chartLive.value?.deviceSlave?.macAddress
            if (!mac.isNullOrEmpty()) {
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.instance, StringUtils.getString(R.string.ble_disconnect))
                } else {
                    // The argument is always 0x01, whatever the current theme value.
                    h.sendTbCommand(0x01)
                }
            } else return
        }
    }
}

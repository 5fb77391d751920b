/*
 * Routes clicks from many device screens, popups and dialogs through one View.OnClickListener. The
 * integer type given at construction picks the behaviour, and the stored target is cast to the
 * class that branch expects. Many branches read the current device from the screen's view model,
 * check the Bluetooth link with BleHelper.isMacConnected, and then either show a TipToaster
 * message (often flipping a just-toggled checkbox back) or send a command through BleHelper or the
 * HdDataCommands and TbDataCommands helpers. Those command helpers are static singletons created
 * lazily with double-checked locking just before use, and DeviceCache.deviceName is a static
 * string that add-device branches read and cancel branches clear. Types 25, 27, 28 and every value
 * outside 0–28 go to private helpers; the last of these packs an audio recording into a file and
 * hands it to FileUpdateManager.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.TimerValues;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.badge.DeviceErrorCodes;
import app.log.LogUtil;

import app.base2.BaseDialogFragment;
import app.base2.BaseMvvmActivity;

import app.ble.BleCommandSender;
import app.ble.ChecksumUtil;
import app.ble.FileUpdateManager;
import app.ble.HdDataCommands;
import app.ble.TbDataCommands;

import app.ble2.BleHelper;
import app.ble2.SendStatus;

import cache.DeviceCache;

import app.context.AppContextHolder;
import app.device.DryerStatus;
import app.device.LampState;
import app.device.TypeCPortState;

import app.device.callback.TypeCSelectSendCallback;
import app.device.callbacks4.DeviceEditActivity;
import app.device.callbacks4.IgnoreStatusLambdaB;

import app.device.hd52.DeviceViewModel;
import app.device.hd52.ScanViewModel;

import app.dialog.AudioRecorder;
import app.dialog.VibrationHelperKt;


import app.hd71.work.ProfileViewModel;

import app.device.LampState;
import app.device.LampState;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.FlTimerBean;
import app.model.UserManualBean;


import com.lxj.xpopup.core.PopupInfo;

import app.tb32.firmware.Tb32ControlViewModel;

import app.toast.TipToaster;

import app.toothbrush.control.DurationSelectListener;
import app.toothbrush.control2.ConnectStatusActionCallback;
import app.toothbrush.control2.StatusCallback;
import app.toothbrush.settings.RecordTransmitPopup;

import app.util2.ActivityStack;

import app.viewmodel2.SyncViewModel;

import app.ble.viewmodel.AddDevicesContinuation;
import app.ble.viewmodel.ClearTimerAction;
import app.viewmodel3.DeviceListViewModel;
import app.ble.viewmodel.EditDevicesContinuation;
import app.ble.viewmodel.ResetFlagAction;

import app.viewmodel.hs51.AddDeviceContinuation;
import app.viewmodel.hs51.ClearFlagAction;
import app.viewmodel.hs51.EditDeviceContinuation;
import app.viewmodel.hs51.DeviceEditViewModel;
import app.viewmodel.hs51.Hs51SettingViewModel;
import app.viewmodel.hs51.ResetFlagAction2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupBirthdaySelect;
import com.norvetix.framework.popup.PopupHdTempSelect;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.framework.popup.PopupSingleTimeSelect;
import com.norvetix.framework.popup.PopupTripleTimeSelect;
import com.norvetix.main.connect.DeviceCategoryActivity;
import com.norvetix.main.connect.HandAddDeviceTipsActivity;
import com.norvetix.main.connect.HandSearchActivity;
import com.norvetix.main.connect.ScanningDevicesListActivity;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.ProductAgreementActivity;
import com.norvetix.main.device.fl.Fl71InformationAddActivity;
import com.norvetix.main.device.fl.Fl71TimerSettingActivity;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.mm.MM61DeviceSettingActivity;
import com.norvetix.main.device.pb.Pb51ScreenSettingActivity;
import com.norvetix.main.device.pb.Pb51TypeCActivity;
import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity$ResetUpgradeAction;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import form.ControlViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.ValueLabel;


import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.text.StringsKt;

/**
 * One listener instance per clickable element: the pair (target, type) fixes both what the click
 * does and which class target must be. Types 0 to 28 have their own branches and any other value
 * reaches uploadVoiceRecord. A target whose class does not match its type's cast fails only when
 * the click arrives, with a ClassCastException, not when the listener is built.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Declared as KeyEvent.Callback because Activity, Dialog and View all implement that
     * interface, so one field can hold any of the screens and popups below. Every branch downcasts
     * it before use.
     */
    public final KeyEvent.Callback target;
    /**
     * Selector for the switch in onClick. It is final, so a listener never changes behaviour after
     * construction.
     */
    public final int type;

    /**
     * Stores both values without checking them; a type/target mismatch stays hidden until the view
     * is clicked.
     */
    public ClickDispatcher(KeyEvent.Callback obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Handler for type 25. Order of checks: vibrate, require a connected MAC, pass
     * checkAirplaneOff, refuse while charging, require a live BleDevice, and only then build and
     * send the six-byte frame. Unlike type 26, the not-connected path leaves cbFour in whatever
     * state the click gave it.
     */
    private final void onOldTbControlsClick(View view) {
        OldTbControlsActivity oldTbControlsActivity = (OldTbControlsActivity) this.target;
        // Runs before any check, so the user feels the vibration even when the click ends at the
        // connection tip.
        VibrationHelperKt.performVibration(view);
        BleHelper bleHelper = BleHelper.Holder.INSTANCE;
        // A null DeviceDetails yields a null MAC, which then goes to isMacConnected unchanged.
        DeviceDetails deviceDetails = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceMac = deviceDetails == null ? null : deviceDetails.getDeviceMac();
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        // checkAirplaneOff gates the whole send. When it returns false, the click has no effect
        // beyond the vibration.
        if (oldTbControlsActivity.checkAirplaneOff(oldTbControlsActivity.getBinding().cbFour)) {
            // Charging overrides the user's choice: cbFour is forced to unchecked rather than
            // reverted, so it ends off whichever state it was in before.
            if (oldTbControlsActivity.isCharging) {
                oldTbControlsActivity.getBinding().cbFour.setChecked(false);
                TipToaster.showTip(TipToaster.INSTANCE, oldTbControlsActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                return;
            }
            // Lazy singleton with double-checked locking: the outer test skips the lock once the
            // instance exists, and the inner test stops two threads that both saw null from each
            // creating an instance.
            if (BleCommandSender.instance == null) {
                synchronized (BleCommandSender.class) {
                    if (BleCommandSender.instance == null) {
                        BleCommandSender.instance = new BleCommandSender();
                    }
                }
            }
            // The MAC is read from the LiveData again rather than reusing deviceMac, so the frame
            // targets whatever device the view model holds at this moment.
            DeviceDetails deviceDetails2 = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
            String deviceMac2 = deviceDetails2 == null ? null : deviceDetails2.getDeviceMac();
            // cbFour has already been toggled by the click, so this is the new state the user
            // asked for: 1 when checked, 0 otherwise. It becomes byte 4 of the frame.
            byte checkedByte = oldTbControlsActivity.getBinding().cbFour.isChecked() ? (byte) 1 : 0;
            // The same callback receives both the early failure below and the real send result, so
            // callers see one failure path.
            StatusCallback statusCallback = new StatusCallback(oldTbControlsActivity);
            BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac2);
            // With no live BleDevice for the MAC, the callback is told SEND_FAILURE (with a null
            // device) and no frame is built.
            if (connectedDevice == null) {
                statusCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                return;
            }
            // Frame layout: bytes 0 to 3 are fixed, byte 4 carries the checkbox state, and byte 5
            // is filled after the loop. -86 is the signed-byte form of 170, the same first byte
            // that other frames here write as (byte) 170.
            byte[] command = new byte[6];
            command[0] = -86;
            command[1] = 11;
            command[2] = 1;
            command[3] = 1;
            command[4] = checkedByte;
            // last byte is the XOR of the preceding bytes
            byte checksum = 0;
            // Example: 0xAA ^ 0x0B = 0xA1, ^ 0x01 = 0xA0, ^ 0x01 = 0xA1; a checked box then gives
            // ^ 0x01 = 0xA0 (-96), and an unchecked box gives ^ 0x00 = 0xA1 (-95). The loop stops
            // at index 4 so the checksum slot is not part of its own sum.
            for (int index = 0; index < 5; index++) {
                checksum = (byte) (checksum ^ command[index]);
            }
            command[5] = checksum;
            // The frame is sent through the shared BleHelper with statusCallback, which learns
            // whether the write succeeded.
            bleHelper.send(11, connectedDevice, command, statusCallback);
        }
    }

    /**
     * Handler for type 27, the leave or cancel action of the toothbrush information screen. In
     * mode 1, when a BleDevice is held, it also drops the cached device name and disconnects that
     * device. Every mode finishes the activity.
     */
    private final void finishTbInformationAdd() {
        TbInformationAddActivity tbInformationAddActivity = (TbInformationAddActivity) this.target;
        if (tbInformationAddActivity.mode == 1) {
            BleDevice bleDevice = tbInformationAddActivity.bleDevice;
            if (bleDevice != null) {
                // DeviceCache.deviceName is static and is copied into the model field by the add
                // branches of types 8 and 14, so clearing it here means those reads see null until
                // something sets it again.
                DeviceCache.deviceName = null;
                BleHelper.disconnectDevice(bleDevice);
            }
        }
        tbInformationAddActivity.finish();
    }

    /**
     * Handler for type 28. It has the same steps as finishTbInformationAdd, applied to the Tb92
     * screen's mode and bleDevice fields.
     */
    private final void finishTb92InformationAdd() {
        Tb92InformationAddActivity tb92InformationAddActivity = (Tb92InformationAddActivity) this.target;
        if (tb92InformationAddActivity.mode == 1) {
            BleDevice bleDevice = tb92InformationAddActivity.bleDevice;
            if (bleDevice != null) {
                DeviceCache.deviceName = null;
                BleHelper.disconnectDevice(bleDevice);
            }
        }
        tb92InformationAddActivity.finish();
    }

    /**
     * Default-branch handler. It needs a non-empty, connected slave MAC. It reads the whole
     * recording into memory, prefixes the byte 9 and a four-byte length, writes the result to
     * voice.bin in the app's files directory and passes that file to
     * FileUpdateManager.startUpgrade with the slave MAC. It then builds and shows the transmit
     * popup. Any throwable is rethrown unwrapped through sneakyThrow.
     */
    private final void uploadVoiceRecord() {
        try {
            byte[] byteArray;
            Tc51BaseRecordActivity tc51BaseRecordActivity = (Tc51BaseRecordActivity) this.target;
            // The slave MAC comes from the SyncViewModel's resultLive; null details or a null
            // slave leave slaveMac null.
            DeviceDetails deviceDetails = ((SyncViewModel) tc51BaseRecordActivity.getViewModel()).resultLive.getValue();
            String macAddress = null;
            DeviceSlaveBean deviceSlave = deviceDetails == null ? null : deviceDetails.getDeviceSlave();
            String slaveMac = deviceSlave == null ? null : deviceSlave.getMacAddress();
            // A null or empty slave MAC ends the method silently: no tip, no upload and no popup.
            if (!(slaveMac == null || slaveMac.length() == 0)) {
                if (!BleHelper.isMacConnected(slaveMac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                AudioRecorder audioRecorder = tc51BaseRecordActivity.recorder;
                // If recorder is null the path is null, and the File constructor throws
                // NullPointerException, which the outer catch rethrows.
                File file = new File(audioRecorder == null ? null : audioRecorder.getRecordingPath());
                // When the recording file is absent the upload is skipped, but the popup steps
                // after this block still run because they sit outside it.
                if (file.exists()) {
                    // A snapshot of the details is taken here; its slave MAC is the one finally
                    // handed to startUpgrade.
                    DeviceDetails deviceDetails2 = ((SyncViewModel) tc51BaseRecordActivity.getViewModel()).resultLive.getValue();
                    ArrayList arrayList = new ArrayList();
                    // The payload is assembled as boxed Bytes: the fixed first byte 9, then four
                    // length bytes, then the file contents.
                    arrayList.add((byte) 9);
                    byte[] recordBytes;
                    try {
                        if (file.exists()) {
                            // The buffer is sized from file.length() and filled with a single read
                            // call before the stream is closed.
                            byte[] fileBytes = new byte[(int) file.length()];
                            FileInputStream fileInputStream = new FileInputStream(file);
                            fileInputStream.read(fileBytes);
                            fileInputStream.close();
                            byteArray = fileBytes;
                        } else {
                            byteArray = null;
                        }
                    } catch (Exception exc) {
                        exc.printStackTrace();
                        byteArray = null;
                    }
                    Objects.requireNonNull(byteArray);
                    recordBytes = byteArray;
                    // payload length, big-endian
                    int length = byteArray.length;
                    // Example: a 1000-byte recording gives lowByte 0xE8 (-24), shifted8 = 3
                    // (secondByte 3), shifted16 = 0, so lengthBytes is {0, 0, 3, -24}.
                    byte lowByte = (byte) (length & 255);
                    int shifted8 = length >> 8;
                    byte secondByte = (byte) (shifted8 & 255);
                    int shifted16 = shifted8 >> 8;
                    // Most significant byte first; the top byte comes from shifting three times in
                    // total, once at 271, once at 273 and once here.
                    byte[] lengthBytes = {(byte) ((shifted16 >> 8) & 255), (byte) (shifted16 & 255), secondByte, lowByte};
                    // Appended straight after the 9, so the header is always five bytes long.
                    for (int index = 0; index < 4; index++) {
                        arrayList.add(Byte.valueOf(lengthBytes[index]));
                    }
                    // File bytes follow the header, so the payload is five bytes longer than the
                    // recording; a 1000-byte file becomes 1005 bytes.
                    int recordLength = recordBytes.length;
                    int position = 0;
                    while (position < recordLength) {
                        byte value = recordBytes[position];
                        position++;
                        arrayList.add(Byte.valueOf(value));
                    }
                    // Unboxes the list into the primitive array that FileOutputStream.write needs.
                    byte[] payload = new byte[arrayList.size()];
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        Object obj = arrayList.get(index);
                        payload[index] = ((Number) obj).byteValue();
                    }
                    // FileOutputStream opened this way truncates an existing voice.bin, so each
                    // upload replaces the previous file rather than appending to it.
                    File voiceFile = new File(tc51BaseRecordActivity.getFilesDir(), "voice.bin");
                    FileOutputStream fileOutputStream = new FileOutputStream(voiceFile);
                    // If write throws, closeFinally closes the stream with that throwable as
                    // context, and the throw then propagates to the outer catch. On success the
                    // stream is closed at 302 with no pending throwable.
                    try {
                        fileOutputStream.write(payload);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, th);
                        }
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                    // A one-element list holding a fresh File for the same path that was just
                    // written.
                    List readLines = CollectionsKt.arrayListOf(new File(tc51BaseRecordActivity.getFilesDir(), "voice.bin"));
                    // Same lazy double-checked singleton pattern as the command helpers, so
                    // startUpgrade below always has an instance.
                    if (FileUpdateManager.instance == null) {
                        synchronized (FileUpdateManager.class) {
                            if (FileUpdateManager.instance == null) {
                                FileUpdateManager.instance = new FileUpdateManager();
                            }
                        }
                    }
                    FileUpdateManager fileUpdateManager = FileUpdateManager.instance;
                    // The MAC comes from the snapshot taken at 248; if the slave vanished from it,
                    // requireNonNull throws instead of starting an upload with no address.
                    if (deviceDetails2 != null) {
                        DeviceSlaveBean deviceSlave2 = deviceDetails2.getDeviceSlave();
                        if (deviceSlave2 != null) {
                            macAddress = deviceSlave2.getMacAddress();
                        }
                    }
                    Objects.requireNonNull(macAddress);
                    fileUpdateManager.startUpgrade(tc51BaseRecordActivity, readLines, macAddress);
                }
                // The popup is stored on the activity, and its onFinished action is set before
                // create() is called, so the action is in place before the popup can finish.
                RecordTransmitPopup recordTransmitPopup = new RecordTransmitPopup(tc51BaseRecordActivity);
                tc51BaseRecordActivity.popup = recordTransmitPopup;
                Tc51BaseRecordActivity$ResetUpgradeAction cancelCallback = Tc51BaseRecordActivity$ResetUpgradeAction.INSTANCE;
                recordTransmitPopup.onFinished = cancelCallback;
                BaseDialogFragment.DialogBuilder dialogBuilder = tc51BaseRecordActivity.popup;
                if (dialogBuilder != null) {
                    dialogBuilder.create();
                }
            }
        } catch (Throwable throwable) {
            // The original throwable, including checked I/O exceptions from the file streams,
            // leaves this method unwrapped; the throw keyword just tells Java the method ends
            // here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Entry point for every click: only the type field decides which branch runs, and each branch
     * returns on its own, so only one branch runs per click.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Types 0 to 3 close their popup with dismiss and do nothing else.
            case 0:
                PopupBirthdaySelect popupBirthdaySelect = (PopupBirthdaySelect) this.target;
                popupBirthdaySelect.dismiss();
                return;
            case 1:
                PopupHdTempSelect popupHdTempSelect = (PopupHdTempSelect) this.target;
                popupHdTempSelect.dismiss();
                return;
            case 2:
                PopupSingleTimeSelect popupSingleTimeSelect = (PopupSingleTimeSelect) this.target;
                popupSingleTimeSelect.dismiss();
                return;
            case 3:
                PopupTripleTimeSelect popupTripleTimeSelect = (PopupTripleTimeSelect) this.target;
                popupTripleTimeSelect.dismiss();
                return;
            // Type 4 works for any Dialog subclass, because the cast is to Dialog itself.
            case 4:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            // Type 5 only restyles the confirm button to match the agreement checkbox: black with
            // white text when checked, the muted colour pair otherwise. Nothing else is enabled or
            // disabled here.
            case 5:
                HandAddDeviceTipsActivity handAddDeviceTipsActivity = (HandAddDeviceTipsActivity) this.target;
                if (handAddDeviceTipsActivity.getBinding().layoutBelow.checkBox.isChecked()) {
                    handAddDeviceTipsActivity.getBinding().layoutBelow.button.setBackgroundColor(handAddDeviceTipsActivity.getColor(R.color.black));
                    handAddDeviceTipsActivity.getBinding().layoutBelow.button.setTextColor(handAddDeviceTipsActivity.getColor(R.color.white));
                    return;
                } else {
                    handAddDeviceTipsActivity.getBinding().layoutBelow.button.setBackgroundColor(handAddDeviceTipsActivity.getColor(R.color.color_14747480));
                    handAddDeviceTipsActivity.getBinding().layoutBelow.button.setTextColor(handAddDeviceTipsActivity.getColor(R.color.color_BCBCBF));
                    return;
                }
            // Type 6 rescans. With Bluetooth off it shows a tip, empties the adapter and asks the
            // system to enable Bluetooth. With Bluetooth on it switches the loading layout to the
            // running radar animation, empties the list and starts a new scan.
            case 6:
                ScanningDevicesListActivity scanningDevicesListActivity = (ScanningDevicesListActivity) this.target;
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTip(TipToaster.INSTANCE, scanningDevicesListActivity.getString(R.string.please_turn_on_bluetooth));
                    BaseQuickAdapter badgeItem = scanningDevicesListActivity.mAdapter;
                    badgeItem.setList(null);
                    BleHelper.requestBluetoothEnable(scanningDevicesListActivity);
                    return;
                } else {
                    // Debug log of BleHelper's connecting flag at the moment a scan is requested.
                    Log.d("sample_dev", "--\u662f\u5426\u5728\u626b\u63cf----" + bleHelper.connecting);
                    // The loading view is shown and the idle view hidden before startScan, so the
                    // radar is already visible when results begin to arrive.
                    scanningDevicesListActivity.getBinding().loadingBinding.loadingView.setVisibility(View.VISIBLE);
                    scanningDevicesListActivity.getBinding().loadingBinding.idleView.setVisibility(View.INVISIBLE);
                    scanningDevicesListActivity.getBinding().loadingBinding.radarView.setStyle(Paint.Style.FILL);
                    scanningDevicesListActivity.getBinding().loadingBinding.radarView.setColor(scanningDevicesListActivity.getColor(R.color.color_E8E8E9));
                    scanningDevicesListActivity.getBinding().loadingBinding.radarView.setInitialRadius(70.0f);
                    scanningDevicesListActivity.getBinding().loadingBinding.radarView.start();
                    BaseQuickAdapter badgeItem2 = scanningDevicesListActivity.mAdapter;
                    badgeItem2.setList(null);
                    RecyclerView.Adapter<?> recyclerAdapter = scanningDevicesListActivity.mAdapter;
                    recyclerAdapter.notifyDataSetChanged();
                    scanningDevicesListActivity.startScan();
                    return;
                }
            // Type 7 treats the click like the system back action.
            case 7:
                ProductAgreementActivity productAgreementActivity = (ProductAgreementActivity) this.target;
                productAgreementActivity.onBackPressed();
                return;
            // Type 8 confirms the Fl71 information screen. It first closes any scan, hand-search
            // and category screens still on the stack, then stores the entered text. Type 1 adds a
            // new device and type 2 renames an existing one; any other type stops after the stack
            // cleanup and MMKV write.
            case 8:
                Fl71InformationAddActivity fl71InformationAddActivity = (Fl71InformationAddActivity) this.target;
                // Each screen is finished only if ActivityStack reports it present; this cleanup
                // happens before the add or edit request and whatever the type.
                if (ActivityStack.containsActivity(ScanningDevicesListActivity.class)) {
                    ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                }
                if (ActivityStack.containsActivity(HandSearchActivity.class)) {
                    ActivityStack.finishActivity(HandSearchActivity.class);
                }
                if (ActivityStack.containsActivity(DeviceCategoryActivity.class)) {
                    ActivityStack.finishActivity(DeviceCategoryActivity.class);
                }
                // userName and deviceName are read from the same field, so the MMKV value and the
                // name sent to the view model are the same text.
                String userName = String.valueOf(fl71InformationAddActivity.getBinding().editText.getText());
                MMKV.defaultMMKV().encode("user_name", userName);
                String deviceName = String.valueOf(fl71InformationAddActivity.getBinding().editText.getText());
                int flAddType = fl71InformationAddActivity.type;
                if (flAddType == 1) {
                    ((app.ble.viewmodel.SettingsViewModel) fl71InformationAddActivity.getViewModel()).modelField.set(DeviceCache.deviceName);
                    ObservableField<String> observableField = ((app.ble.viewmodel.SettingsViewModel) fl71InformationAddActivity.getViewModel()).serialField;
                    BleDevice flDevice = fl71InformationAddActivity.bleDevice;
                    // Type 1 requires a BleDevice; if it is null, requireNonNull throws after
                    // modelField has already been set.
                    Objects.requireNonNull(flDevice);
                    observableField.set(flDevice.getMac());
                    ((app.ble.viewmodel.SettingsViewModel) fl71InformationAddActivity.getViewModel()).addressField.set(fl71InformationAddActivity.productCode);
                    BleDevice flDevice2 = fl71InformationAddActivity.bleDevice;
                    String flMac = flDevice2 == null ? null : flDevice2.getMac();
                    // The MAC is saved under LAST_DEVICE_MAC in SPUtils before the add request is
                    // launched, so it is recorded even if the request later fails.
                    SPUtils.getInstance().put("LAST_DEVICE_MAC", flMac);
                    app.ble.viewmodel.SettingsViewModel deviceListViewModel = (app.ble.viewmodel.SettingsViewModel) fl71InformationAddActivity.getViewModel();
                    // launchUI receives two objects: ClearTimerAction built on the view model, and
                    // AddDevicesContinuation carrying the entered name.
                    deviceListViewModel.launchUI(new ClearTimerAction(deviceListViewModel), new AddDevicesContinuation(deviceListViewModel, deviceName, null));
                } else if (flAddType == 2) {
                    app.ble.viewmodel.SettingsViewModel deviceListViewModel2 = (app.ble.viewmodel.SettingsViewModel) fl71InformationAddActivity.getViewModel();
                    // String.valueOf turns a missing deviceId extra into the four-character text
                    // "null", which is then passed on as the id.
                    String deviceId = String.valueOf(fl71InformationAddActivity.getIntent().getStringExtra("deviceId"));
                    deviceListViewModel2.launchUI(new ResetFlagAction(deviceListViewModel2), new EditDevicesContinuation(deviceListViewModel2, deviceId, deviceName, null));
                }
                return;
            // Type 9 opens the end-time picker for the Fl71 timer. A disconnected device gets the
            // ble_disconnect tip; otherwise the current FlTimerBean must already be in
            // resultEvent, or requireNonNull throws.
            case 9:
                Fl71TimerSettingActivity fl71TimerSettingActivity = (Fl71TimerSettingActivity) this.target;
                DeviceDetails timerDevice = ((app.ble.viewmodel.DeviceListViewModel) fl71TimerSettingActivity.getViewModel()).navigateEvent.getValue();
                String timerMac = timerDevice == null ? null : timerDevice.getDeviceMac();
                if (!BleHelper.isMacConnected(timerMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return;
                } else {
                    Object timerValue = ((app.ble.viewmodel.DeviceListViewModel) fl71TimerSettingActivity.getViewModel()).resultEvent.getValue();
                    Objects.requireNonNull(timerValue);
                    int hour = ((FlTimerBean) timerValue).getEndHour();
                    Object timerValue2 = ((app.ble.viewmodel.DeviceListViewModel) fl71TimerSettingActivity.getViewModel()).resultEvent.getValue();
                    Objects.requireNonNull(timerValue2);
                    // The picker is opened with 1 as its first argument and starts at the stored
                    // end hour and minute.
                    fl71TimerSettingActivity.showTimePicker(1, hour, ((FlTimerBean) timerValue2).getEndMinute());
                    return;
                }
            // Type 10 asks the Hd51 device for its status, but only when Bluetooth is on;
            // otherwise it shows a tip and asks for Bluetooth to be enabled.
            case 10:
                Hd51ControlsActivity hd51ControlsActivity = (Hd51ControlsActivity) this.target;
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTip(TipToaster.INSTANCE, hd51ControlsActivity.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestBluetoothEnable(hd51ControlsActivity);
                    return;
                } else {
                    hd51ControlsActivity.requestDeviceStatus();
                    return;
                }
            // Type 11 sends the Hd51 checkBoxThird state. A disconnected device gets a tip and the
            // checkbox is put back; otherwise sendModeOn60Alt receives the MAC and the new checked
            // state.
            case 11:
                Hd51DeviceSettingActivity hd51DeviceSettingActivity = (Hd51DeviceSettingActivity) this.target;
                DeviceDetails hd51Device = ((app.viewmodel3.DeviceListViewModel) hd51DeviceSettingActivity.getViewModel()).stateLiveData.getValue();
                String hd51Mac = hd51Device == null ? null : hd51Device.getDeviceMac();
                if (!BleHelper.isMacConnected(hd51Mac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    // The click has already toggled the checkbox, so inverting it restores the
                    // state the device still has. Example: the box was off, the tap turned it on,
                    // the device is offline, so it is set back to off.
                    hd51DeviceSettingActivity.getBinding().checkBoxThird.setChecked(!hd51DeviceSettingActivity.getBinding().checkBoxThird.isChecked());
                    return;
                }
                DeviceDetails hd51Device2 = ((app.viewmodel3.DeviceListViewModel) hd51DeviceSettingActivity.getViewModel()).stateLiveData.getValue();
                // The send happens only while the MAC still reports connected when read a second
                // time.
                if (BleHelper.isMacConnected(hd51Device2 == null ? null : hd51Device2.getDeviceMac())) {
                    if (HdDataCommands.instance == null) {
                        synchronized (HdDataCommands.class) {
                            if (HdDataCommands.instance == null) {
                                HdDataCommands.instance = new HdDataCommands();
                            }
                        }
                    }
                    boolean hd51Checked = hd51DeviceSettingActivity.getBinding().checkBoxThird.isChecked();
                    DeviceDetails hd51Device3 = ((app.viewmodel3.DeviceListViewModel) hd51DeviceSettingActivity.getViewModel()).stateLiveData.getValue();
                    HdDataCommands.sendModeOn60Alt(hd51Device3 != null ? hd51Device3.getDeviceMac() : null, hd51Checked);
                }
                return;
            // Type 12 sends a fixed seven-byte frame to the Hd52 device. A disconnected device
            // ends the click with no tip. Error codes 0 and 35 let the frame go out; any other
            // code is shown through showErrorCode instead.
            case 12:
                Hd52ControlsActivity hd52ControlsActivity = (Hd52ControlsActivity) this.target;
                BleHelper hd52BleHelper = BleHelper.Holder.INSTANCE;
                DeviceDetails hd52Device = ((DeviceViewModel) hd52ControlsActivity.getViewModel()).detailEvent.getValue();
                String hd52Mac = hd52Device == null ? null : hd52Device.getDeviceMac();
                if (!BleHelper.isMacConnected(hd52Mac)) {
                    return;
                }
                Object hd52Value = ((DeviceViewModel) hd52ControlsActivity.getViewModel()).detailEvent.getValue();
                Objects.requireNonNull(hd52Value);
                // The error code is taken from the current DeviceDetails, which requireNonNull
                // guarantees is present.
                int errorCode = DeviceErrorCodes.getErrorCode((DeviceDetails) hd52Value);
                if (errorCode == 0 || errorCode == 35) {
                    if (HdDataCommands.instance == null) {
                        synchronized (HdDataCommands.class) {
                            if (HdDataCommands.instance == null) {
                                HdDataCommands.instance = new HdDataCommands();
                            }
                        }
                    }
                    DeviceDetails hd52Device2 = ((DeviceViewModel) hd52ControlsActivity.getViewModel()).detailEvent.getValue();
                    String hd52Mac2 = hd52Device2 == null ? null : hd52Device2.getDeviceMac();
                    // IgnoreStatusLambdaB is the callback both for the no-device failure below and
                    // for the send result.
                    IgnoreStatusLambdaB ignoreStatusLambdaB = IgnoreStatusLambdaB.INSTANCE;
                    BleDevice hd52Connected = BleHelper.getConnectedDevice(hd52Mac2);
                    if (hd52Connected == null) {
                        if (ignoreStatusLambdaB != null) {
                            ignoreStatusLambdaB.invoke(hd52Connected, SendStatus.SEND_FAILURE);
                        }
                        return;
                    }
                    // Bytes 0 to 5 are filled first and byte 6 last, because the checksum is
                    // computed from the array as it stands.
                    byte[] hdCommand = new byte[7];
                    hdCommand[0] = (byte) 170;
                    hdCommand[1] = (byte) 6;
                    // Casting to byte keeps only the low eight bits: 1567 is 6 × 256 + 31, so the
                    // byte sent is 31.
                    hdCommand[2] = (byte) 1567;
                    hdCommand[3] = 0;
                    hdCommand[4] = 0;
                    hdCommand[5] = 0;
                    hdCommand[6] = (byte) HdDataCommands.checksum(7, hdCommand);
                    // The frame is written to the log under the LfDataCommandManager tag, with an
                    // HdData prefix, before it is sent.
                    LogUtil.logCommand(hdCommand, new StringBuilder("HdData: "), "LfDataCommandManager");
                    hd52BleHelper.send(1, hd52Connected, hdCommand, ignoreStatusLambdaB);
                    return;
                }
                hd52ControlsActivity.showErrorCode(errorCode);
                return;
            // Type 13 sends the Hd52 switchThird state through a fixed chain of guards: connection
            // (reverts the switch), work mode 4 (reverts), a second connection check (silent), the
            // error code (shown, switch kept), and the close-timer flag (tip, switch kept). Only
            // when all pass is sendFlagQuery1 called with the MAC and the new checked state.
            case 13:
                Hd52DeviceSettingActivity hd52DeviceSettingActivity = (Hd52DeviceSettingActivity) this.target;
                DeviceDetails hd52SettingDevice = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).stateEvent.getValue();
                String hd52SettingMac = hd52SettingDevice == null ? null : hd52SettingDevice.getDeviceMac();
                if (!BleHelper.isMacConnected(hd52SettingMac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    hd52DeviceSettingActivity.getBinding().switchThird.setChecked(!hd52DeviceSettingActivity.getBinding().switchThird.isChecked());
                    return;
                }
                DryerStatus dryerStatus = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).resultEvent.getValue();
                // A null DryerStatus does not block the send; only a known work mode of 4 shows
                // the hd_standby_mode tip.
                if (dryerStatus != null && dryerStatus.getWorkMode() == 4) {
                    TipToaster.INSTANCE.showTipRes(R.string.hd_standby_mode);
                    hd52DeviceSettingActivity.getBinding().switchThird.setChecked(!hd52DeviceSettingActivity.getBinding().switchThird.isChecked());
                    return;
                }
                DeviceDetails hd52SettingDevice2 = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).stateEvent.getValue();
                if (!BleHelper.isMacConnected(hd52SettingDevice2 == null ? null : hd52SettingDevice2.getDeviceMac())) {
                    return;
                }
                Object hd52SettingValue = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).stateEvent.getValue();
                Objects.requireNonNull(hd52SettingValue);
                int errorCode2 = DeviceErrorCodes.getErrorCode((DeviceDetails) hd52SettingValue);
                // The allowed error codes are the same as in type 12: only 0 and 35 pass.
                if (errorCode2 != 0 && errorCode2 != 35) {
                    hd52DeviceSettingActivity.showErrorCode(errorCode2);
                    return;
                }
                DryerStatus dryerStatus2 = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).resultEvent.getValue();
                // A null DryerStatus also passes this guard; only an active close timer stops the
                // send.
                if (dryerStatus2 != null && dryerStatus2.isCloseTimer()) {
                    TipToaster.INSTANCE.showTipRes(R.string.hd_auto_protect_tip);
                    return;
                }
                if (HdDataCommands.instance == null) {
                    synchronized (HdDataCommands.class) {
                        if (HdDataCommands.instance == null) {
                            HdDataCommands.instance = new HdDataCommands();
                        }
                    }
                }
                boolean hd52Checked = hd52DeviceSettingActivity.getBinding().switchThird.isChecked();
                DeviceDetails hd52SettingDevice3 = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).stateEvent.getValue();
                HdDataCommands.sendFlagQuery1(hd52SettingDevice3 != null ? hd52SettingDevice3.getDeviceMac() : null, hd52Checked);
                return;
            // Type 14 confirms the device edit screen. It runs the same stack cleanup as type 8,
            // then requires a nickname, then adds the device for type 1 or renames it for type 2.
            // Any other deviceType returns without a request.
            case 14:
                DeviceEditActivity deviceEditActivity = (DeviceEditActivity) this.target;
                if (ActivityStack.containsActivity(ScanningDevicesListActivity.class)) {
                    ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                }
                if (ActivityStack.containsActivity(HandSearchActivity.class)) {
                    ActivityStack.finishActivity(HandSearchActivity.class);
                }
                if (ActivityStack.containsActivity(DeviceCategoryActivity.class)) {
                    ActivityStack.finishActivity(DeviceCategoryActivity.class);
                }
                String nickname = String.valueOf(deviceEditActivity.getBinding().input.getText());
                // Only an empty string is rejected; a nickname of spaces has nonzero length and
                // goes through. The scan screens have already been finished when this tip appears.
                if (nickname.length() == 0) {
                    TipToaster.showTip(TipToaster.INSTANCE, deviceEditActivity.getString(R.string.please_enter_a_nickname));
                    return;
                }
                // As in type 8, the add path fills model, address and product code, and saves
                // LAST_DEVICE_MAC before launching the request.
                int editType = deviceEditActivity.deviceType;
                if (editType == 1) {
                    ((DeviceEditViewModel) deviceEditActivity.getViewModel()).deviceModel.set(DeviceCache.deviceName);
                    ObservableField<String> deviceAddress = ((DeviceEditViewModel) deviceEditActivity.getViewModel()).deviceAddress;
                    BleDevice editDevice = deviceEditActivity.device;
                    // A null device throws here, after deviceModel has already been set.
                    Objects.requireNonNull(editDevice);
                    deviceAddress.set(editDevice.getMac());
                    ((DeviceEditViewModel) deviceEditActivity.getViewModel()).productCode.set(deviceEditActivity.productCode);
                    BleDevice editDevice2 = deviceEditActivity.device;
                    String editMac = editDevice2 == null ? null : editDevice2.getMac();
                    SPUtils.getInstance().put("LAST_DEVICE_MAC", editMac);
                    DeviceEditViewModel hs51AddViewModel = (DeviceEditViewModel) deviceEditActivity.getViewModel();
                    hs51AddViewModel.launchUI(new ClearFlagAction(hs51AddViewModel), new AddDeviceContinuation(hs51AddViewModel, nickname));
                    return;
                } else if (editType == 2) {
                    DeviceEditViewModel hs51AddViewModel2 = (DeviceEditViewModel) deviceEditActivity.getViewModel();
                    // A missing deviceId extra becomes the text "null" through String.valueOf,
                    // just as in type 8.
                    String editDeviceId = String.valueOf(deviceEditActivity.getIntent().getStringExtra("deviceId"));
                    hs51AddViewModel2.launchUI(new ResetFlagAction2(hs51AddViewModel2), new EditDeviceContinuation(hs51AddViewModel2, editDeviceId, nickname));
                    return;
                } else {
                    return;
                }
            // Type 15 opens the instructions screen for the HD71 device type. base_url is null
            // when no profile has been loaded yet, and it is passed on as null.
            case 15:
                Hd71DeviceSettingActivity hd71DeviceSettingActivity = (Hd71DeviceSettingActivity) this.target;
                UserManualBean userManual = ((ProfileViewModel) hd71DeviceSettingActivity.getViewModel()).profileLiveData.getValue();
                String baseUrl = userManual == null ? null : userManual.getBaseUrl();
                Intent intent = new Intent(hd71DeviceSettingActivity, InstructionsActivity.class);
                intent.putExtra("device_type", "HD71");
                intent.putExtra("base_url", baseUrl);
                hd71DeviceSettingActivity.startActivity(intent);
                return;
            // Type 16 has the same cancel steps as finishTbInformationAdd, keyed on the Hd71
            // screen's addType field.
            case 16:
                Hd71InformationAddActivity hd71InformationAddActivity = (Hd71InformationAddActivity) this.target;
                if (hd71InformationAddActivity.addType == 1) {
                    BleDevice hd71Device = hd71InformationAddActivity.bleDevice;
                    if (hd71Device != null) {
                        DeviceCache.deviceName = null;
                        BleHelper.disconnectDevice(hd71Device);
                    }
                }
                hd71InformationAddActivity.finish();
                return;
            // Type 17 sends the Hs51 switchFirst state. A disconnected device gets a tip and the
            // switch is reverted. Otherwise layoutExtra2 follows the switch, and the command goes
            // out only when the error code is 0 or 35.
            case 17:
                Hs51DeviceSettingActivity hs51DeviceSettingActivity = (Hs51DeviceSettingActivity) this.target;
                DeviceDetails hs51Device = ((Hs51SettingViewModel) hs51DeviceSettingActivity.getViewModel()).deviceLiveData.getValue();
                String hs51Mac = hs51Device == null ? null : hs51Device.getDeviceMac();
                if (!BleHelper.isMacConnected(hs51Mac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    hs51DeviceSettingActivity.getBinding().switchFirst.setChecked(!hs51DeviceSettingActivity.getBinding().switchFirst.isChecked());
                    return;
                }
                // Visibility is updated before the error-code check, so the extra section shows or
                // hides to match the switch even when an error code then blocks sendModeOn60.
                hs51DeviceSettingActivity.getBinding().layoutExtra2.setVisibility(hs51DeviceSettingActivity.getBinding().switchFirst.isChecked() ? View.VISIBLE : View.GONE);
                DeviceDetails hs51Device2 = ((Hs51SettingViewModel) hs51DeviceSettingActivity.getViewModel()).deviceLiveData.getValue();
                if (!BleHelper.isMacConnected(hs51Device2 == null ? null : hs51Device2.getDeviceMac())) {
                    return;
                }
                Object hs51Value = ((Hs51SettingViewModel) hs51DeviceSettingActivity.getViewModel()).deviceLiveData.getValue();
                Objects.requireNonNull(hs51Value);
                int errorCode3 = DeviceErrorCodes.getErrorCode((DeviceDetails) hs51Value);
                if (errorCode3 != 0 && errorCode3 != 35) {
                    hs51DeviceSettingActivity.showErrorCode(errorCode3);
                    return;
                }
                if (HdDataCommands.instance == null) {
                    synchronized (HdDataCommands.class) {
                        if (HdDataCommands.instance == null) {
                            HdDataCommands.instance = new HdDataCommands();
                        }
                    }
                }
                boolean hs51Checked = hs51DeviceSettingActivity.getBinding().switchFirst.isChecked();
                DeviceDetails hs51Device3 = ((Hs51SettingViewModel) hs51DeviceSettingActivity.getViewModel()).deviceLiveData.getValue();
                HdDataCommands.sendModeOn60(hs51Device3 != null ? hs51Device3.getDeviceMac() : null, hs51Checked);
                return;
            // Type 18 checks the MM61 connection and then the lamp's main switch, showing a tip
            // when either is off. When lampState is null or the main switch is on, the branch ends
            // without any further action.
            case 18:
                BaseMvvmActivity baseMvvmActivity = (MM61ControlActivity) this.target;
                DeviceDetails mm61Device = ((device.mm61.viewmodel.ControlViewModel) baseMvvmActivity.getViewModel()).deviceInfo.getValue();
                String mm61Mac = mm61Device == null ? null : mm61Device.getDeviceMac();
                if (!BleHelper.isMacConnected(mm61Mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return;
                }
                LampState lampState = ((device.mm61.viewmodel.ControlViewModel) baseMvvmActivity.getViewModel()).updateResult.getValue();
                if (lampState != null && !lampState.isMainSwitch()) {
                    TipToaster.INSTANCE.showTipRes(R.string.open_main_switch);
                    return;
                }
                return;
            // Type 19 sends the MM61 checkBox state as an eight-byte frame through the shared
            // BleHelper with no status callback. A disconnected device gets a tip and the box is
            // reverted.
            case 19:
                MM61DeviceSettingActivity mM61DeviceSettingActivity = (MM61DeviceSettingActivity) this.target;
                BleHelper mm61BleHelper = BleHelper.Holder.INSTANCE;
                DeviceDetails mm61SettingDevice = ((device.mm61.viewmodel.DeviceListViewModel) mM61DeviceSettingActivity.getViewModel()).deviceLiveData.getValue();
                String mm61SettingMac = mm61SettingDevice == null ? null : mm61SettingDevice.getDeviceMac();
                if (!BleHelper.isMacConnected(mm61SettingMac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    mM61DeviceSettingActivity.getBinding().checkBox.setChecked(!mM61DeviceSettingActivity.getBinding().checkBox.isChecked());
                    return;
                }
                DeviceDetails mm61SettingDevice2 = ((device.mm61.viewmodel.DeviceListViewModel) mM61DeviceSettingActivity.getViewModel()).deviceLiveData.getValue();
                if (!BleHelper.isMacConnected(mm61SettingDevice2 == null ? null : mm61SettingDevice2.getDeviceMac())) {
                    return;
                }
                if (ChecksumUtil.instance == null) {
                    synchronized (ChecksumUtil.class) {
                        if (ChecksumUtil.instance == null) {
                            ChecksumUtil.instance = new ChecksumUtil();
                        }
                    }
                }
                // Takes the state after the click toggled the box: 1 when checked, 0 otherwise; it
                // goes into byte 6.
                int mm61Checked = mM61DeviceSettingActivity.getBinding().checkBox.isChecked() ? 1 : 0;
                DeviceDetails mm61SettingDevice3 = ((device.mm61.viewmodel.DeviceListViewModel) mM61DeviceSettingActivity.getViewModel()).deviceLiveData.getValue();
                BleDevice mm61Connected = BleHelper.getConnectedDevice(mm61SettingDevice3 == null ? null : mm61SettingDevice3.getDeviceMac());
                byte[] vmCommand = new byte[8];
                vmCommand[0] = (byte) 170;
                vmCommand[1] = 4;
                // Only the low eight bits survive the cast: 1035 is 4 × 256 + 11, so the byte sent
                // is 11.
                vmCommand[2] = (byte) 1035;
                vmCommand[3] = 0;
                vmCommand[4] = 0;
                vmCommand[5] = 1;
                vmCommand[6] = (byte) mm61Checked;
                // The checksum is computed after bytes 0 to 6 are set and goes into the last slot.
                vmCommand[7] = (byte) ChecksumUtil.checksum(8, vmCommand);
                LogUtil.logCommand(vmCommand, new StringBuilder("VmData: "), "LfDataCommandManager");
                // The first argument of send is 50 here, whereas the Hd52 frame in type 12 uses 1
                // and the six-byte toothbrush frame uses 11.
                mm61BleHelper.send(50, mm61Connected, vmCommand, null);
                return;
            // Type 20 only shows the ble_disconnect tip when the Pb51 device is not connected; a
            // connected device leaves the click with no effect.
            case 20:
                BaseMvvmActivity baseMvvmActivity2 = (Pb51ScreenSettingActivity) this.target;
                DeviceDetails pb51Device = ((device.viewmodel.DeviceViewModel) baseMvvmActivity2.getViewModel()).deviceDetails.getValue();
                String pb51Mac = pb51Device == null ? null : pb51Device.getDeviceMac();
                if (!BleHelper.isMacConnected(pb51Mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                }
                return;
            // Type 21 opens a single-choice popup of three Type-C modes with values 0, 1 and 2.
            // The current mode of the port being edited is preselected, and the choice is handed
            // to TypeCSelectSendCallback along with the textEight view.
            case 21:
                Pb51TypeCActivity pb51TypeCActivity = (Pb51TypeCActivity) this.target;
                TextView textView = pb51TypeCActivity.getBinding().textEight;
                ArrayList arrayList2 = new ArrayList();
                String autoSwitch = pb51TypeCActivity.getString(R.string.pb_type_c_auto_switch);
                arrayList2.add(new ValueLabel(autoSwitch, 0));
                String outputMode = pb51TypeCActivity.getString(R.string.pb_type_c_output_mode);
                arrayList2.add(new ValueLabel(outputMode, 1));
                String inputMode = pb51TypeCActivity.getString(R.string.pb_type_c_input_mode);
                arrayList2.add(new ValueLabel(inputMode, 2));
                int selectedMode = 0;
                // typeCMode 0 reads port 1's mode and any other value reads port 2's. With no
                // TypeCPortState yet, selectedMode stays 0, the first option.
                if (pb51TypeCActivity.typeCMode == 0) {
                    TypeCPortState portState = ((device.viewmodel.DeviceViewModel) pb51TypeCActivity.getViewModel()).typeCInfo.getValue();
                    if (portState != null) {
                        selectedMode = portState.getTypeC1PortMode();
                    }
                } else {
                    TypeCPortState portState2 = ((device.viewmodel.DeviceViewModel) pb51TypeCActivity.getViewModel()).typeCInfo.getValue();
                    if (portState2 != null) {
                        selectedMode = portState2.getTypeC2PortMode();
                    }
                }
                String portSettings = pb51TypeCActivity.getString(R.string.pb_port_settings);
                TypeCSelectSendCallback typeCSelectSendCallback = new TypeCSelectSendCallback(textView, pb51TypeCActivity);
                PopupSingleSelectV2.Callbacks callbacks = new PopupSingleSelectV2.Callbacks(typeCSelectSendCallback, 2);
                // The popup's context is the foreground activity at click time, from
                // ActivityUtils.getTopActivity(), not the target itself.
                Activity topActivity = ActivityUtils.getTopActivity();
                PopupSingleSelectV2 popupSingleSelectV2 = new PopupSingleSelectV2(topActivity, portSettings, arrayList2, selectedMode, false, false);
                popupSingleSelectV2.setCallbacks(callbacks);
                // A fresh PopupInfo with hasShadowBg set to false replaces the popup's settings
                // before show(), so no shadow background appears behind it.
                PopupInfo popupSettings = new PopupInfo();
                popupSettings.hasShadowBg = Boolean.FALSE;
                popupSingleSelectV2.popupInfo = popupSettings;
                popupSingleSelectV2.show();
                return;
            case 22:
                Sc51ExtraWaterIntakeActivity sc51ExtraWaterIntakeActivity = (Sc51ExtraWaterIntakeActivity) this.target;
                sc51ExtraWaterIntakeActivity.setWaterAmountText(750);
                return;
            // Type 23 opens a wheel of durations for the Tb32 brush, preselecting the entry that
            // matches the current tvUseTime text and marking versionText as the checked duration.
            case 23:
                Tb32ControlActivity tb32ControlActivity = (Tb32ControlActivity) this.target;
                ArrayList arrayList3 = new ArrayList();
                CharSequence text = tb32ControlActivity.getBinding().tvUseTime.getText();
                // Only the text before the first space is converted; a text with no number at the
                // start makes parseInt throw NumberFormatException.
                String tempDuration = TimerValues.minutesToSeconds((String) StringsKt.split(text, new String[]{" "}, false, 0).get(0));
                // The value v maps to index v / 30 − 2 in the list built below: 60 → 0, 120 → 2,
                // 300 → 8. Integer division rounds down values between steps, and a value under 60
                // gives a negative index.
                int selectedIndex = Integer.parseInt(tempDuration) / 30 - 2;
                int minutes = 60;
                // For 60 up to 300 in steps of 30 the last element is 300, so the loop below adds
                // nine labels: 60, 90, … 300.
                int lastInRange = ProgressionUtilKt.getProgressionLastElement(60, 300, 30);
                // The guard skips the loop when the progression is empty; the break on reaching
                // lastInRange ends it after the final entry.
                if (60 <= lastInRange) {
                    while (true) {
                        arrayList3.add(TimerValues.secondsToMinutes(String.valueOf(minutes)) + " mins");
                        if (minutes == lastInRange) {
                            break;
                        }
                        minutes += 30;
                    }
                }
                // The first label is replaced with a fixed "1 min" text; set(0) relies on the list
                // being non-empty, which the nine entries above ensure.
                arrayList3.set(0, "1 min");
                // String.valueOf turns an unset versionText into the text "null".
                String checkedDuration = String.valueOf(((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).versionText.get());
                DurationSelectListener durationSelectListener = new DurationSelectListener(tb32ControlActivity);
                Activity topActivity2 = ActivityUtils.getTopActivity();
                PopupOptionWheelSelect popupOptionWheelSelect = new PopupOptionWheelSelect(topActivity2, arrayList3, selectedIndex);
                popupOptionWheelSelect.setCheckedDuration(checkedDuration);
                popupOptionWheelSelect.setOnClickListener(durationSelectListener);
                PopupInfo popupSettings2 = new PopupInfo();
                popupSettings2.hasShadowBg = Boolean.FALSE;
                popupOptionWheelSelect.popupInfo = popupSettings2;
                popupOptionWheelSelect.show();
                return;
            // Type 24 sends the Tb32 checkBoxFirst state. A disconnected device gets a tip and the
            // box is reverted. A charging brush forces the box off with a tip. A null deviceId
            // reverts the box silently. Otherwise setFlagCommand30 gets the MAC, a null second
            // argument and the new state.
            case 24:
                Tb32DeviceSettingActivity tb32DeviceSettingActivity = (Tb32DeviceSettingActivity) this.target;
                DeviceDetails tb32Device = ((app.tb32.firmware.DeviceViewModel) tb32DeviceSettingActivity.getViewModel()).statusLiveData.getValue();
                String tb32Mac = tb32Device == null ? null : tb32Device.getDeviceMac();
                if (!BleHelper.isMacConnected(tb32Mac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    tb32DeviceSettingActivity.getBinding().checkBoxFirst.setChecked(!tb32DeviceSettingActivity.getBinding().checkBoxFirst.isChecked());
                    return;
                } else if (tb32DeviceSettingActivity.charging) {
                    tb32DeviceSettingActivity.getBinding().checkBoxFirst.setChecked(false);
                    TipToaster.showTip(TipToaster.INSTANCE, tb32DeviceSettingActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                } else if (tb32DeviceSettingActivity.deviceId == null) {
                    tb32DeviceSettingActivity.getBinding().checkBoxFirst.setChecked(!tb32DeviceSettingActivity.getBinding().checkBoxFirst.isChecked());
                    return;
                } else {
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    boolean tb32Checked = tb32DeviceSettingActivity.getBinding().checkBoxFirst.isChecked();
                    DeviceDetails tb32Device2 = ((app.tb32.firmware.DeviceViewModel) tb32DeviceSettingActivity.getViewModel()).statusLiveData.getValue();
                    TbDataCommands.setFlagCommand30(tb32Device2 != null ? tb32Device2.getDeviceMac() : null, null, tb32Checked);
                    return;
                }
            case 25:
                onOldTbControlsClick(view);
                return;
            // Type 26 has the same order of checks as type 25, but it also clears cbFour when the
            // device is not connected. The command goes through
            // TbDataCommands.setFlagWithCallback, with a ConnectStatusActionCallback built on the
            // activity.
            case 26:
                TbControlsActivity tbControlsActivity = (TbControlsActivity) this.target;
                VibrationHelperKt.performVibration(view);
                DeviceDetails tbDevice = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
                String tbMac = tbDevice == null ? null : tbDevice.getDeviceMac();
                if (!BleHelper.isMacConnected(tbMac)) {
                    tbControlsActivity.getBinding().cbFour.setChecked(false);
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    return;
                }
                // When checkAirplaneOff returns false, the click ends after the vibration and the
                // connection check, with no send.
                if (tbControlsActivity.checkAirplaneOff(tbControlsActivity.getBinding().cbFour)) {
                    if (tbControlsActivity.isCharging) {
                        tbControlsActivity.getBinding().cbFour.setChecked(false);
                        TipToaster.showTip(TipToaster.INSTANCE, tbControlsActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        return;
                    }
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    boolean tbChecked = tbControlsActivity.getBinding().cbFour.isChecked();
                    DeviceDetails tbDevice2 = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
                    TbDataCommands.setFlagWithCallback(tbDevice2 != null ? tbDevice2.getDeviceMac() : null, new ConnectStatusActionCallback(tbControlsActivity), tbChecked);
                    return;
                } else {
                    return;
                }
            case 27:
                finishTbInformationAdd();
                return;
            case 28:
                finishTb92InformationAdd();
                return;
            // Every type outside 0 to 28 lands here, so its target must be a
            // Tc51BaseRecordActivity.
            default:
                uploadVoiceRecord();
                return;
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(...)
        // so that their own code paths end there.
        throw (T) thrown;
    }
}

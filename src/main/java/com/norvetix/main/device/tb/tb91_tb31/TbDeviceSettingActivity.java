/*
 * Drives a toothbrush settings screen. It copies device details from the launching intent into the
 * view model and registers three per-MAC BLE listeners. Their connection, status and raw version
 * events become UI updates posted to the main thread. The raw version read is assembled into
 * deviceVersion, which gates the firmware update row and is passed to the firmware lookup job and
 * the OTA screen. Taps on the mode tiles, update, calibration, info, reset and delete rows mostly
 * check the BLE connection first, then send commands or open other screens, with T91 devices on
 * one command path and other products on another. Nearly every method reads the MAC from the
 * details stored in deviceInfo, and onDestroy removes the listeners and cancels the coroutine job
 * that clears mode-switch guards.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.NumberHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.ble.BleCommandSender;
import app.ble.BleListenerRegistry2;
import app.ble.BleReadListenerRegistry;
import app.ble.TbDataCommands;
import app.ble.ListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.HistoryCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;
import app.binding2.ActivityTbSettingBinding;
import cache.DeviceCache;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.device.DeviceStatus;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ForwardingObserver;
import app.device.fl71.FailToastRunnable;
import app.device.fl71.LiveDataObserver;
import app.device.fl71.StatusFailureTask;
import app.dialog.ActionDispatcher;
import app.dialog.DialogHelper;
import app.dialog.VibrationHelperKt;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.BleUpdateInfo;
import app.model.UserManualBean;
import app.session.CurrentDevice;
import app.toast.TipToaster;
import app.toothbrush.control2.DeviceInfoUpdateRunnable;
import app.toothbrush.control2.DeviceSettingRunnable;
import app.toothbrush.control2.FactoryResetRunnable;
import app.toothbrush.control2.StartTimerCoroutine;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.calibrate.CalibrateFirstActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import form.CancelAction;
import form.ResetFormAction;
import form.SettingGetLatestFirmwareJob;
import form.SettingProductManualJob;
import form.SettingViewModel;


import java.io.Serializable;
import java.util.List;

import app.binding4.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Screen bound to ActivityTbSettingBinding and SettingViewModel. The view model's deviceInfo
 * LiveData holds the single DeviceDetails that every handler, listener and command reads its MAC,
 * serial number, product code and device id from, so it must be set before any of them run.
 */
public final class TbDeviceSettingActivity extends BaseMvvmActivity<ActivityTbSettingBinding, SettingViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_VALUE = 0;

    public static final int STABLE = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Version text built by deviceInfoCallback.onReadRaw, such as "V2.0.8." followed by the
     * remaining segments. While it is null or empty the firmware update row ignores taps, and the
     * firmware observer throws through checkNotNull if it is null when a non-upgraded firmware
     * value arrives.
     */
    public String deviceVersion;
    /**
     * Passed to SettingGetLatestFirmwareJob by the firmware observer, which throws through
     * checkNotNull if this is still null at that moment.
     */
    public String deviceModel;
    /**
     * Copied from the "isConstantPower" extra, false when the extra is absent. On LFTB02-S models
     * it picks the tile shown selected at start, with true meaning clean.
     */
    public boolean constantPower;
    /**
     * Guard against overlapping mode commands. A tile tap sets it just before sending, and
     * GentleModeSwitchTask or CleanModeSwitchTask clears it later. While it is true both tiles
     * ignore taps without any toast.
     */
    public boolean modeSwitching;
    /**
     * When true, a mode tile tap only shows the turn-off-airplane-mode toast and sends nothing.
     */
    public boolean airplaneMode;
    public boolean stateFlag;
    /** Set when the factory-reset confirm sent its command; cleared by the reset dialogs. */
    public boolean started;
    public boolean busy;
    /**
     * Prefix for the debug log line written when the BLE version message arrives.
     */
    public final String TAG = "TbDeviceSettingActivity";
    /**
     * Battery percentage from the "level" extra, or 50 if the extra is missing. The firmware
     * update row refuses to start at 20 or below, so 20 shows the low-power toast and 21 proceeds.
     */
    public int batteryLevel = 50;
    /**
     * Replaced in initView by the product code from DeviceDetails. The manual lookup and the
     * firmware lookup read this field, while command routing reads the product code from
     * deviceInfo instead.
     */
    public String productCode = "T91";

    /**
     * Parent job of scope. Cancelling it in onDestroy also cancels every coroutine still running
     * in scope, including pending mode-switch timers.
     */
    public final CompletableJob job = JobKt.Job(null);
    /**
     * Scope whose coroutines start on the main dispatcher and are children of job, so the timer
     * coroutines launched by the mode tiles end with this activity.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    /**
     * Acts only when ActivityUtils.getTopActivity() returns this activity and the device is
     * non-null. On connect it refreshes the serial number and schedules a step 2500 ms later.
     * Otherwise it posts the disconnect runnable to the UI thread.
     */
    public final DevicesModelCallbackAdapter connectionCallback = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice device) {
            Activity topActivity = ActivityUtils.getTopActivity();
            TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
            // Callbacks can arrive while another screen covers this one. Comparing with the top
            // activity keeps a covered instance from dismissing loading or rewriting views.
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            // A null device causes no reaction at all, neither the connect path nor the disconnect
            // runnable.
            if (device != null) {
                if (BleHelper.isDeviceConnected(device)) {
                    activity.dismissLoading();
                    activity.showDeviceNo();
                    // The follow-up step is delayed 2500 ms through a Handler bound to the calling
                    // thread's Looper, so that thread must have one when this runs.
                    new Handler().postDelayed(new androidx.activity.DeviceFollowUpStep(22, activity), 2500L);
                } else {
                    activity.runOnUiThread(new FactoryResetRunnable(activity, 0));
                }
            }
        }
    };
    /**
     * Registered per MAC in BleListenerRegistry2 by initData and removed in onDestroy. Its result
     * path posts DeviceInfoUpdateRunnable variant 0 with no top-activity check, while its message
     * path applies that check.
     */
    public final Tc51CallbackAdapter versionCallback = new Tc51CallbackAdapter() {
        @Override
        public final void onEventResult(BleDevice device, DeviceStatus deviceInfoBean) {
            Intrinsics.checkNotNullParameter(deviceInfoBean, "deviceInfoBean");
            TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
            activity.runOnUiThread(new DeviceInfoUpdateRunnable(activity, deviceInfoBean, 0));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onEventMessage(BleDevice device, String functionCode, DeviceVersionData deviceVersionData) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            // Logs the BLE version under TAG, then hands the whole DeviceVersionData to
            // DeviceUpdateTask variant 24 on the UI thread.
            LogUtil.debug(LogUtil.INSTANCE, activity.TAG + "----版本---" + deviceVersionData.bleVersion, null, 14);
            activity.runOnUiThread(new DeviceUpdateTask(activity, 24, deviceVersionData));
        }
    };
    /**
     * Registered with BleReadListenerRegistry in initData and removed in onDestroy. Parsed status
     * goes to DeviceInfoUpdateRunnable variant 1, and raw bytes are turned into deviceVersion.
     */
    public final HistoryCallbackAdapter deviceInfoCallback = new HistoryCallbackAdapter() {
        @Override
        public final void onReadResult(BleDevice device, DeviceStatus deviceInfoBean) {
            Intrinsics.checkNotNullParameter(deviceInfoBean, "deviceInfoBean");
            TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
            activity.runOnUiThread(new DeviceInfoUpdateRunnable(activity, deviceInfoBean, 1));
        }

        @Override
        public final void onReadRaw(BleDevice device, List<Byte> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            Activity topActivity = ActivityUtils.getTopActivity();
            TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            // The version arrives either as 9 bytes (short form) or as 19 bytes (long form)
            int size = list.size();
            // segmentB stays empty on every path except the 19-byte one, where it always ends with
            // '.', so its length later chooses the long or short join.
            String segmentB = "";
            String versionTail;
            String versionHead;
            String segmentD;
            String segmentC;
            String segmentA;
            // Any size other than 9 or 19 leaves every part empty, so deviceVersion becomes just
            // "V".
            if (size != 9) {
                if (size == 19) {
                    StringBuilder builder = new StringBuilder();
                    // In the 19-byte form, bytes 0 and 1 are appended as decimal numbers separated
                    // by dots. Byte 2 and index 3 then pass through NumberHelpers.appendIntThenGet
                    // before the head ends with '.'.
                    builder.append(list.get(0).intValue());
                    builder.append('.');
                    builder.append(list.get(1).intValue());
                    builder.append('.');
                    versionHead = builder.append(((Number) NumberHelpers.appendIntThenGet(list.get(2), builder, list, 3)).intValue()).append('.').toString();
                    // Bytes 4 to 6 are cast to char, so they read as text characters rather than
                    // numbers.
                    segmentA = "" + (char) list.get(4).byteValue() + (char) list.get(5).byteValue()
                            + (char) list.get(6).byteValue() + ".";
                    // Byte 7 is taken as a character. Byte 8 is appended as its signed numeric
                    // value, because append widens the byte to int, and byte 9 follows as an int.
                    StringBuilder segmentBBuilder = new StringBuilder().append((char) list.get(7).byteValue())
                            .append(list.get(8).byteValue());
                    segmentB = segmentBBuilder.append(list.get(9).intValue()).append('.').toString();
                    // Byte 10 is a character and bytes 11 and 12 are signed numbers written back
                    // to back. For example, 0 and 3 give "03" with no separator.
                    segmentC = "" + (char) list.get(10).byteValue() + (int) list.get(11).byteValue()
                            + (int) list.get(12).byteValue() + ".";
                    // segmentD starts with byte 13 as a character. Bytes 14 and 15 pass through
                    // NumberHelpers.appendIntThenGet, and the segment ends with '.'.
                    StringBuilder segmentDBuilder = new StringBuilder(String.valueOf((char) list.get(13).byteValue()));
                    segmentD = segmentDBuilder.append(((Number) NumberHelpers.appendIntThenGet(list.get(14), segmentDBuilder, list, 15)).intValue()).append('.').toString();
                    // The tail folds bytes 16 to 18 through nested NumberHelpers.appendIntThenGet
                    // calls and has no trailing dot, so it closes the version string.
                    StringBuilder tailBuilder = new StringBuilder();
                    versionTail = tailBuilder.append(((Number) NumberHelpers.appendIntThenGet((Number) NumberHelpers.appendIntThenGet(list.get(16), tailBuilder, list, 17), tailBuilder,
                            list, 18)).intValue()).toString();
                } else {
                    versionTail = "";
                    versionHead = "";
                    segmentD = "";
                    segmentA = "";
                    segmentC = "";
                }
            } else {
                // In the 9-byte form, bytes 0 to 2 give the numeric head: 2, 0, 8 gives "2.0.8.".
                // segmentD follows from bytes 3 to 5 and the tail from bytes 6 to 8, while
                // segmentA and segmentC stay empty.
                StringBuilder builder = new StringBuilder().append(list.get(0).intValue()).append('.')
                        .append(list.get(1).intValue()).append('.');
                versionHead = builder.append(list.get(2).intValue()).append('.').toString();
                StringBuilder segmentDBuilder = new StringBuilder(String.valueOf((char) list.get(3).byteValue()));
                segmentD = segmentDBuilder.append(((Number) NumberHelpers.appendIntThenGet(list.get(4), segmentDBuilder, list, 5)).intValue()).append('.').toString();
                StringBuilder tailBuilder = new StringBuilder();
                versionTail = tailBuilder.append(((Number) NumberHelpers.appendIntThenGet((Number) NumberHelpers.appendIntThenGet(list.get(6), tailBuilder, list, 7), tailBuilder, list,
                        8)).intValue()).toString();
                segmentA = "";
                segmentC = "";
            }
            // The long form joins head, A, B, C, D and tail. The short form joins head, D and
            // tail, so head "2.0.8." yields "V2.0.8." followed by D and the tail.
            if (segmentB.length() > 0) {
                activity.deviceVersion = "V" + versionHead + segmentA + segmentB + segmentC + segmentD + versionTail;
            } else {
                activity.deviceVersion = "V" + versionHead + segmentD + versionTail;
            }
            // FactoryResetRunnable variant 1 is posted for every list size, including the bare "V"
            // case.
            activity.runOnUiThread(new FactoryResetRunnable(activity, 1));
            // DeviceSettingRunnable variant 2 is posted only when the version contains none of the
            // six markers. A head starting with byte 0 equal to 1 matches "V1." and skips it, as
            // does a "V2.0.8." head, while an unrecognized size giving "V" always posts it.
            if (!StringsKt.contains(activity.deviceVersion, "2.0.8", false) && !StringsKt.contains(activity.deviceVersion, "2.0.9", false) && !StringsKt.contains(activity.deviceVersion, "2.0.7", false) && !StringsKt.contains(activity.deviceVersion, "2.0.5", false) && !StringsKt.contains(activity.deviceVersion, "V1.", false) && !StringsKt.contains(activity.deviceVersion, "0.2.5", false)) {
                activity.runOnUiThread(new DeviceSettingRunnable(activity, 2));
            }
        }
    };

    /**
     * Shows the serial number in tvDeviceNo. A 12-character serial drops characters 6 and 7, so
     * "ABCDEF123456" shows "ABCDEF3456". Any other length is shown in full, and with no details
     * the text is set to null. Called from initView and again on every connect.
     */
    @SuppressLint("SetTextI18n")
    public final void showDeviceNo() {
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String serialNumber;
        boolean twelveChars = details != null && (serialNumber = details.getSerialNumber()) != null
                && serialNumber.length() == 12;
        String tail = null;
        if (twelveChars) {
            ActivityTbSettingBinding binding = getBinding();
            StringBuilder builder = new StringBuilder();
            DeviceDetails first = getViewModel().deviceInfo.getValue();
            String firstSerial;
            String head;
            if (first != null && (firstSerial = first.getSerialNumber()) != null) {
                // StringsKt.substring with an IntRange includes both ends, so 0..5 takes six
                // characters.
                head = StringsKt.substring(firstSerial, new IntRange(0, 5));
            } else {
                head = null;
            }
            StringBuilder headBuilder = builder.append(head);
            DeviceDetails second = getViewModel().deviceInfo.getValue();
            if (second != null) {
                String secondSerial = second.getSerialNumber();
                if (secondSerial != null) {
                    // 8..11 takes the last four characters of a 12-character serial.
                    tail = StringsKt.substring(secondSerial, new IntRange(8, 11));
                }
            }
            binding.tvDeviceNo.setText(headBuilder.append(tail).toString());
        } else {
            ActivityTbSettingBinding binding = getBinding();
            DeviceDetails current = getViewModel().deviceInfo.getValue();
            binding.tvDeviceNo.setText(current != null ? current.getSerialNumber() : tail);
        }
    }

    /**
     * Does nothing unless the device's MAC is connected. T91 devices use BleCommandSender and all
     * others use DataCommandManager. The choice follows the product code in the device details,
     * not the productCode field.
     */
    public final void requestDeviceStatus() {
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String mac = details != null ? details.getMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            DeviceDetails current = getViewModel().deviceInfo.getValue();
            if (Intrinsics.areEqual(current != null ? current.getProductCode() : null, "T91")) {
                // Creates the shared sender under the class lock if it is absent. The request
                // itself goes through the static sendStatusRequest with the MAC and a null
                // callback.
                if (BleCommandSender.instance == null) {
                    synchronized (BleCommandSender.class) {
                        if (BleCommandSender.instance == null) {
                            BleCommandSender.instance = new BleCommandSender();
                        }
                    }
                }
                Intrinsics.checkNotNull(BleCommandSender.instance);
                DeviceDetails target = getViewModel().deviceInfo.getValue();
                BleCommandSender.sendStatusRequest(target != null ? target.getMac() : null, null);
            } else {
                // Same lazy creation for DataCommandManager. queryDeviceInfo receives only the
                // MAC.
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                DeviceDetails target = getViewModel().deviceInfo.getValue();
                DataCommandManager.queryDeviceInfo(target != null ? target.getMac() : null);
            }
        }
    }

    /**
     * Only swaps the icons and selected states of the two tiles; nothing is sent to the device.
     * true shows clean selected and gentle unselected, false the reverse. The tap handlers read
     * these selected states to ignore taps on the tile already chosen.
     */
    public final void updateModeSelection(boolean clean) {
        if (clean) {
            getBinding().ivGentleMode.setImageResource(com.zalberex.norvetix.R.mipmap.ic_device_mode_gentle_unselect);
            getBinding().tvGentleMode.setSelected(false);
            getBinding().ivCleanMode.setImageResource(com.zalberex.norvetix.R.mipmap.ic_device_mode_clean_select);
            getBinding().tvCleanMode.setSelected(true);
        } else {
            getBinding().ivGentleMode.setImageResource(com.zalberex.norvetix.R.mipmap.ic_device_mode_gentle_select);
            getBinding().tvGentleMode.setSelected(true);
            getBinding().ivCleanMode.setImageResource(com.zalberex.norvetix.R.mipmap.ic_device_mode_clean_unselect);
            getBinding().tvCleanMode.setSelected(false);
        }
    }

    /**
     * Sends the mode to the device. Send failures are reported on the UI thread through the
     * callback. T91 devices get a raw frame, and other products go through TbDataCommands.
     */
    public final void switchCleanMode(boolean clean) {
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        if (Intrinsics.areEqual(details != null ? details.getProductCode() : null, "T91")) {
            if (BleCommandSender.instance == null) {
                synchronized (BleCommandSender.class) {
                    if (BleCommandSender.instance == null) {
                        BleCommandSender.instance = new BleCommandSender();
                    }
                }
            }
            Intrinsics.checkNotNull(BleCommandSender.instance);
            DeviceDetails current = getViewModel().deviceInfo.getValue();
            String mac = current != null ? current.getMac() : null;
            // Send callback for the T91 frame. Every status, including success, is handed to
            // FailToastRunnable variant 7, which runs on the UI thread with that status.
            final class T91ModeCallback extends Lambda implements Function2 {
                public T91ModeCallback() {
                    super(2);
                }

                @Override
                public final Object invoke(Object bleDevice, Object result) {
                    SendStatus status = (SendStatus) result;
                    Intrinsics.checkNotNullParameter(status, "status");
                    FailToastRunnable failToast = new FailToastRunnable(status, 7);
                    TbDeviceSettingActivity.this.runOnUiThread(failToast);
                    return Unit.INSTANCE;
                }
            }
            T91ModeCallback callback = new T91ModeCallback();
            BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
            BleDevice device = BleHelper.getConnectedDevice(mac);
            // With no connected BleDevice for the MAC, the callback runs at once on the calling
            // thread with SEND_FAILURE, and no frame is sent.
            if (device == null) {
                callback.invoke(device, SendStatus.SEND_FAILURE);
                return;
            }
            // Mode command frames: last two bytes carry the mode flag and checksum
            byte[] gentleCommand = {-86, 22, 1, 1, 0, -68};
            bleHelper.send(18, device, clean ? new byte[]{-86, 22, 1, 1, 1, -67} : gentleCommand, callback);
        } else {
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails current = getViewModel().deviceInfo.getValue();
            // Non-T91 send callback. Each status goes to StatusFailureTask variant 8 on the UI
            // thread.
            final class ModeCallback extends Lambda implements Function2 {
                public ModeCallback() {
                    super(2);
                }

                @Override
                public final Object invoke(Object bleDevice, Object result) {
                    SendStatus status = (SendStatus) result;
                    Intrinsics.checkNotNullParameter(status, "status");
                    StatusFailureTask failureTask = new StatusFailureTask(status, 8);
                    TbDeviceSettingActivity.this.runOnUiThread(failureTask);
                    return Unit.INSTANCE;
                }
            }
            // The clean flag and MAC are passed to TbDataCommands, which builds the command
            // itself, unlike the raw T91 frames above.
            TbDataCommands.setFlagCommand36c(current != null ? current.getMac() : null, new ModeCallback(), clean);
        }
    }

    /**
     * Removes the three listeners added in initView and initData, each keyed by the MAC, so later
     * BLE events no longer reach this instance. It then cancels job so pending mode-switch timers
     * stop. Each MAC lookup passes through checkNotNull, so missing details or MAC throw here
     * before super.onDestroy runs.
     */
    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, this.versionCallback);
        Intrinsics.checkNotNull(BleReadListenerRegistry.getInstance());
        DeviceDetails details2 = getViewModel().deviceInfo.getValue();
        String mac2 = details2 != null ? details2.getMac() : null;
        Intrinsics.checkNotNull(mac2);
        BleReadListenerRegistry.removeListener(mac2, this.deviceInfoCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details3 = getViewModel().deviceInfo.getValue();
        String mac3 = details3 != null ? details3.getMac() : null;
        Intrinsics.checkNotNull(mac3);
        ListenerRegistry.removeListener(mac3, this.connectionCallback);
        this.job.cancel((CancellationException) null);
        super.onDestroy();
    }

    /**
     * Runs when the activity returns from a stopped state, such as coming back from a screen
     * opened here, and asks the device for fresh status. requestDeviceStatus sends nothing while
     * the MAC is disconnected.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        requestDeviceStatus();
    }

    /**
     * Reads the name from DeviceCache on every resume, so a cached name changed while this screen
     * was hidden appears when it returns. Both the details and the MAC are required, and
     * checkNotNull throws if either is null.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivityTbSettingBinding binding = getBinding();
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        Intrinsics.checkNotNull(details);
        String mac = details.getMac();
        Intrinsics.checkNotNull(mac);
        binding.tvDeviceName.setText(DeviceCache.getDeviceName(mac));
    }

    /**
     * Registers the read and version listeners for the MAC, wires four LiveData observers and
     * launches the manual lookup. It then sends an initial query when connected and posts
     * DeviceSettingRunnable variant 0 after 500 ms. The MAC comes from deviceInfo, so the details
     * must already be set, or checkNotNull throws.
     */
    @Override
    public final void initData() {
        Intrinsics.checkNotNull(BleReadListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleReadListenerRegistry.addListener(mac, this.deviceInfoCallback);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails details2 = getViewModel().deviceInfo.getValue();
        String mac2 = details2 != null ? details2.getMac() : null;
        Intrinsics.checkNotNull(mac2);
        BleListenerRegistry2.addListenerForMac(mac2, this.versionCallback);
        // pendingResult changes go to ActionDispatcher variant 8, and only while this activity's
        // lifecycle is active, as LiveData.observe with an owner provides.
        getViewModel().pendingResult.observe(this, new ActionDispatcher(8, this));
        LiveData firmwareData = getViewModel().firmwareLiveData;
        final class FirmwareObserver extends Lambda implements Function1 {
            public FirmwareObserver() {
                super(1);
            }

            /**
             * Firmware observer. When disconnected it shows a toast whatever the value, and when
             * connected with a null value it does nothing. An upgraded value shows the update dot.
             * Any other value launches SettingGetLatestFirmwareJob with deviceVersion, deviceModel
             * and productCode, with ResetFormAction as the launch's first argument.
             */
            @Override
            public final Object invoke(Object value) {
                BleUpdateInfo firmware = (BleUpdateInfo) value;
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                DeviceDetails current = activity.getViewModel().deviceInfo.getValue();
                String currentMac = current != null ? current.getMac() : null;
                if (!BleHelper.isMacConnected(currentMac)) {
                    TipToaster.INSTANCE.showRes(com.zalberex.norvetix.R.string.ble_disconnect);
                } else if (firmware != null) {
                    if (firmware.isUpgraded()) {
                        activity.getBinding().ivUpdateDot.setVisibility(View.VISIBLE);
                    } else {
                        SettingViewModel viewModel = activity.getViewModel();
                        String version = activity.deviceVersion;
                        // deviceVersion and deviceModel must both be set by now, or checkNotNull
                        // throws inside the observer.
                        Intrinsics.checkNotNull(version);
                        String model = activity.deviceModel;
                        Intrinsics.checkNotNull(model);
                        String code = activity.productCode;
                        Intrinsics.checkNotNullParameter(code, "productCode");
                        viewModel.launch(new ResetFormAction(viewModel), new SettingGetLatestFirmwareJob(version, viewModel, model, code, null));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The Function1 is wrapped in ActivityLaunchObserver variant 15 before being attached.
        firmwareData.observe(this, new ActivityLaunchObserver(new FirmwareObserver(), 15));
        LiveData driverData = getViewModel().driverLiveData;
        final class DriverObserver extends Lambda implements Function1 {
            public DriverObserver() {
                super(1);
            }

            /**
             * Driver observer. Disconnected shows a toast; otherwise a non-null value shows the
             * dot when upgraded and hides it when not. A non-upgraded driver value hides a dot the
             * firmware observer showed, so the dot reflects whichever observer ran last.
             */
            @Override
            public final Object invoke(Object value) {
                DriverUpdateInfo driver = (DriverUpdateInfo) value;
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                DeviceDetails current = activity.getViewModel().deviceInfo.getValue();
                String currentMac = current != null ? current.getMac() : null;
                if (!BleHelper.isMacConnected(currentMac)) {
                    TipToaster.INSTANCE.showRes(com.zalberex.norvetix.R.string.ble_disconnect);
                } else if (driver != null) {
                    if (driver.isUpgraded()) {
                        activity.getBinding().ivUpdateDot.setVisibility(View.VISIBLE);
                    } else {
                        activity.getBinding().ivUpdateDot.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        driverData.observe(this, new ForwardingObserver(new DriverObserver(), 13));
        LiveData manualData = getViewModel().manualLiveData;
        final class ManualObserver extends Lambda implements Function1 {
            public ManualObserver() {
                super(1);
            }

            /**
             * Shows the manual row and its divider only when displayed equals 1. A null or any
             * other number hides both, and a null bean leaves them unchanged.
             */
            @Override
            public final Object invoke(Object value) {
                UserManualBean manual = (UserManualBean) value;
                if (manual != null) {
                    Integer status = manual.getDisplayed();
                    TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                    if (status == null || status.intValue() != 1) {
                        activity.getBinding().manualDivider.setVisibility(View.GONE);
                        activity.getBinding().llManual.setVisibility(View.GONE);
                    } else {
                        activity.getBinding().manualDivider.setVisibility(View.VISIBLE);
                        activity.getBinding().llManual.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        manualData.observe(this, new LiveDataObserver(new ManualObserver(), 12));
        SettingViewModel settingViewModel = getViewModel();
        String code = this.productCode;
        Intrinsics.checkNotNullParameter(code, "productCode");
        // Manual lookup keyed by the productCode field, launched with CancelAction.instance as its
        // first argument.
        SettingProductManualJob manualJob = new SettingProductManualJob(settingViewModel, code, null);
        settingViewModel.launch(CancelAction.instance, manualJob);
        DeviceDetails details3 = getViewModel().deviceInfo.getValue();
        String mac3 = details3 != null ? details3.getMac() : null;
        // The initial query is sent only if the MAC is already connected. T91 devices use
        // BleCommandSender and other products use DataCommandManager.
        if (BleHelper.isMacConnected(mac3)) {
            DeviceDetails details4 = getViewModel().deviceInfo.getValue();
            if (Intrinsics.areEqual(details4 != null ? details4.getProductCode() : null, "T91")) {
                if (BleCommandSender.instance == null) {
                    synchronized (BleCommandSender.class) {
                        if (BleCommandSender.instance == null) {
                            BleCommandSender.instance = new BleCommandSender();
                        }
                    }
                }
                Intrinsics.checkNotNull(BleCommandSender.instance);
                DeviceDetails details5 = getViewModel().deviceInfo.getValue();
                // The initial T91 query uses sendQuery, unlike requestDeviceStatus, which uses
                // sendStatusRequest for the same product.
                BleCommandSender.sendQuery(details5 != null ? details5.getMac() : null);
            } else {
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                DeviceDetails details5 = getViewModel().deviceInfo.getValue();
                // Other products get queryPublicDataWithCallback with a null callback, in contrast
                // to queryDeviceInfo in requestDeviceStatus.
                DataCommandManager.queryPublicDataWithCallback(details5 != null ? details5.getMac() : null, null);
            }
        }
        // DeviceSettingRunnable variant 0 is posted 500 ms later whatever the connection state,
        // unlike the query just above.
        new Handler().postDelayed(new DeviceSettingRunnable(this, 0), 500L);
    }

    /**
     * Copies intent extras into the view model and fields, registers the connection listener,
     * attaches every click handler, then decides which optional rows are visible. Listener
     * registration and the productCode copy need details with a non-null MAC and product code, and
     * checkNotNull throws if the extra was missing or of another type.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void initView(Bundle bundle) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // API 33 and above use the typed getSerializableExtra. Older releases use the untyped one,
        // and any value that is not a DeviceDetails becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable legacyExtra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(legacyExtra instanceof DeviceDetails) ? null : legacyExtra);
        }
        // setValue is synchronous, so every getValue call below sees these details at once. From
        // here on the details are read back from deviceInfo, not from the intent.
        getViewModel().deviceInfo.setValue((DeviceDetails) serializableExtra);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        ListenerRegistry.addListener(mac, this.connectionCallback);
        DeviceDetails details2 = getViewModel().deviceInfo.getValue();
        String code = details2 != null ? details2.getProductCode() : null;
        Intrinsics.checkNotNull(code);
        this.productCode = code;
        this.constantPower = getIntent().getBooleanExtra("isConstantPower", false);
        this.batteryLevel = getIntent().getIntExtra("level", this.batteryLevel);
        // Launcher does not put a "deviceId" extra; the device's own id stands in for it.
        String deviceId = getIntent().getStringExtra("deviceId");
        // If neither the extra nor the details supply an id, CurrentDevice keeps whatever id it
        // already held.
        if (deviceId == null && details2 != null) {
            deviceId = details2.getDeviceId();
        }
        if (deviceId != null) {
            CurrentDevice.setDeviceId(deviceId);
        }

        final class UpdateClick extends Lambda implements Function1 {
            public UpdateClick() {
                super(1);
            }

            /**
             * Firmware update row. It is ignored while deviceVersion is empty or null. When
             * disconnected it shows a toast, and at a battery of 20 or below it shows the
             * low-power toast. Otherwise it tries to start OTA.
             */
            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((LinearLayout) view, "it");
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                if (!TextUtils.isEmpty(activity.deviceVersion)) {
                    DeviceDetails current = activity.getViewModel().deviceInfo.getValue();
                    String currentMac = current != null ? current.getMac() : null;
                    if (!BleHelper.isMacConnected(currentMac)) {
                        TipToaster.showText(TipToaster.INSTANCE,
                                StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                    } else if (activity.batteryLevel <= 20) {
                        TipToaster.showText(TipToaster.INSTANCE, activity.getString(com.zalberex.norvetix.R.string.update_low_power));
                    } else {
                        // An upgraded driver update wins: BleOtaActivity starts with the
                        // DriverUpdateInfo, null firmware and true as the first flag, and the
                        // labelled block is left. Otherwise a non-null firmware value starts it
                        // with the BleUpdateInfo, null driver and false. With neither value,
                        // nothing launches.
                        launchOta: {
                            if (activity.getViewModel().driverLiveData.getValue() != null) {
                                Object driver = activity.getViewModel().driverLiveData.getValue();
                                Intrinsics.checkNotNull(driver);
                                if (((DriverUpdateInfo) driver).isUpgraded()) {
                                    DeviceDetails first = activity.getViewModel().deviceInfo.getValue();
                                    String otaMac = first != null ? first.getMac() : null;
                                    // Both launches require the MAC, serial number and device id,
                                    // and checkNotNull throws if any is missing.
                                    Intrinsics.checkNotNull(otaMac);
                                    DeviceDetails second = activity.getViewModel().deviceInfo.getValue();
                                    String serialNumber = second != null ? second.getSerialNumber() : null;
                                    Intrinsics.checkNotNull(serialNumber);
                                    DeviceDetails third = activity.getViewModel().deviceInfo.getValue();
                                    String deviceId = third != null ? third.getDeviceId() : null;
                                    Intrinsics.checkNotNull(deviceId);
                                    String otaProductCode = activity.productCode;
                                    String version = activity.deviceVersion;
                                    Object driverInfo = activity.getViewModel().driverLiveData.getValue();
                                    Intrinsics.checkNotNull(driverInfo);
                                    BleOtaActivity.Launcher.start(activity, otaMac, serialNumber, deviceId, otaProductCode, version, null, (DriverUpdateInfo) driverInfo, true, false,
                                            "");
                                    break launchOta;
                                }
                            }
                            if (activity.getViewModel().firmwareLiveData.getValue() != null) {
                                DeviceDetails first = activity.getViewModel().deviceInfo.getValue();
                                String otaMac = first != null ? first.getMac() : null;
                                Intrinsics.checkNotNull(otaMac);
                                DeviceDetails second = activity.getViewModel().deviceInfo.getValue();
                                String serialNumber = second != null ? second.getSerialNumber() : null;
                                Intrinsics.checkNotNull(serialNumber);
                                DeviceDetails third = activity.getViewModel().deviceInfo.getValue();
                                String deviceId = third != null ? third.getDeviceId() : null;
                                Intrinsics.checkNotNull(deviceId);
                                String otaProductCode = activity.productCode;
                                String version = activity.deviceVersion;
                                Object firmware = activity.getViewModel().firmwareLiveData.getValue();
                                Intrinsics.checkNotNull(firmware);
                                BleOtaActivity.Launcher.start(activity, otaMac, serialNumber, deviceId, otaProductCode, version, (BleUpdateInfo) firmware, null, false, false, "");
                            }
                        }
                        // Logged after every attempt past the battery check, whether or not an OTA
                        // screen was started.
                        Log.d("devlog", "---upgraded---false------" + activity.batteryLevel);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickAction(getBinding().llFirmwareUpdate, new UpdateClick());

        final class CalibrateClick extends Lambda implements Function1 {
            public CalibrateClick() {
                super(1);
            }

            /**
             * Calibration requires a live connection. The whole DeviceDetails from deviceInfo is
             * passed to CalibrateFirstActivity.
             */
            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((LinearLayout) view, "it");
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                DeviceDetails current = activity.getViewModel().deviceInfo.getValue();
                String currentMac = current != null ? current.getMac() : null;
                if (!BleHelper.isMacConnected(currentMac)) {
                    TipToaster.showText(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                } else {
                    CalibrateFirstActivity.Launcher.start(activity, activity.getViewModel().deviceInfo.getValue());
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickAction(getBinding().llCalibrate, new CalibrateClick());
        // Clicks on the energy switch go to DeviceClickListener variant 17. Its checked state also
        // blocks both mode tiles below.
        getBinding().switchEnergy.setOnClickListener(new DeviceClickListener(this, 17));
        // Shows the serial from the details just stored. The connection callback shows it again on
        // each connect.
        showDeviceNo();

        final class DeviceInfoClick extends Lambda implements Function1 {
            public DeviceInfoClick() {
                super(1);
            }

            /**
             * Opens the information screen with the device id, product code, the number 2 and the
             * MAC, all required non-null. No connection check is made here.
             */
            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((LinearLayout) view, "it");
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                DeviceDetails first = activity.getViewModel().deviceInfo.getValue();
                String deviceId = first != null ? first.getDeviceId() : null;
                Intrinsics.checkNotNull(deviceId);
                DeviceDetails second = activity.getViewModel().deviceInfo.getValue();
                String infoProductCode = second != null ? second.getProductCode() : null;
                Intrinsics.checkNotNull(infoProductCode);
                DeviceDetails third = activity.getViewModel().deviceInfo.getValue();
                String infoMac = third != null ? third.getMac() : null;
                Intrinsics.checkNotNull(infoMac);
                TbInformationAddActivity.Navigator.start(activity, deviceId, infoProductCode, 2, infoMac);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickAction(getBinding().llDeviceInfo, new DeviceInfoClick());

        final class FactoryResetClick extends Lambda implements Function1 {
            public FactoryResetClick() {
                super(1);
            }

            /**
             * Factory reset requires a connection. Otherwise the confirm dialog passes the user's
             * choice to TbDeviceSettingStartListener.
             */
            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((LinearLayout) view, "it");
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                DeviceDetails current = activity.getViewModel().deviceInfo.getValue();
                String currentMac = current != null ? current.getMac() : null;
                if (!BleHelper.isMacConnected(currentMac)) {
                    TipToaster.showText(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                } else {
                    String hint = activity.getString(com.zalberex.norvetix.R.string.factory_data_reset_hint);
                    Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.factory_data_reset_hint)");
                    String tip = activity.getString(com.zalberex.norvetix.R.string.factory_data_reset_tip);
                    Intrinsics.checkNotNullExpressionValue(tip, "getString(R.string.factory_data_reset_tip)");
                    DialogHelper.showConfirmDialog(activity, hint, tip, new TbDeviceSettingStartListener(activity));
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickAction(getBinding().llFactoryReset, new FactoryResetClick());

        final class DeleteClick extends Lambda implements Function1 {
            public DeleteClick() {
                super(1);
            }

            /**
             * Delete asks for confirmation in a dialog built with the "RED" style argument, with
             * no connection check, and passes the choice to TbDeviceSettingSyncListener.
             */
            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((QMUIRoundButton) view, "it");
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                String title = activity.getString(com.zalberex.norvetix.R.string.confirm_delete_device);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.confirm_delete_device)");
                String message = activity.getString(com.zalberex.norvetix.R.string.delete_confirm);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_confirm)");
                String cancelText = activity.getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.main_pop_cancel)");
                String deleteText = activity.getString(com.zalberex.norvetix.R.string.delete);
                Intrinsics.checkNotNullExpressionValue(deleteText, "getString(R.string.delete)");
                DialogHelper.showDialog(activity, title, message, cancelText, deleteText, false, "RED", false, false, new TbDeviceSettingSyncListener(activity));
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickAction(getBinding().btnDeleteDevice, new DeleteClick());

        final class GentleModeClick extends Lambda implements Function1 {
            public GentleModeClick() {
                super(1);
            }

            /**
             * Tap on the gentle tile. It is ignored silently while a switch is in flight or gentle
             * is already selected. Checks then run in order, each ending with a toast:
             * disconnected, a non-zero fault code in DeviceCache, airplaneMode, then the energy
             * switch checked. Only when all pass does it set the guard, vibrate, send gentle and
             * start the timer. The tiles' selection is not changed here.
             */
            @Override
            public final Object invoke(Object view) {
                ConstraintLayout layout = (ConstraintLayout) view;
                Intrinsics.checkNotNullParameter(layout, "it");
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                if (!activity.modeSwitching && !activity.getBinding().tvGentleMode.isSelected()) {
                    DeviceDetails current = activity.getViewModel().deviceInfo.getValue();
                    String currentMac = current != null ? current.getMac() : null;
                    if (!BleHelper.isMacConnected(currentMac)) {
                        TipToaster.showText(TipToaster.INSTANCE,
                                StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                    } else {
                        DeviceDetails target = activity.getViewModel().deviceInfo.getValue();
                        String targetMac = target != null ? target.getMac() : null;
                        Intrinsics.checkNotNull(targetMac);
                        if (DeviceCache.getFaultCode(targetMac) != 0) {
                            TipToaster.showText(TipToaster.INSTANCE, activity.getString(com.zalberex.norvetix.R.string.toothbrush_failure));
                        } else if (activity.airplaneMode) {
                            TipToaster.showText(TipToaster.INSTANCE,
                                    activity.getString(com.zalberex.norvetix.R.string.please_turn_off_airplane_mode_first));
                        } else if (activity.getBinding().switchEnergy.isChecked()) {
                            TipToaster.showText(TipToaster.INSTANCE, activity.getString(com.zalberex.norvetix.R.string.energenc_totals));
                        } else {
                            // The guard is set before the send, so a second tap during the send is
                            // ignored.
                            activity.modeSwitching = true;
                            VibrationHelperKt.performVibration(layout);
                            activity.switchCleanMode(false);
                            GentleModeSwitchTask task = new GentleModeSwitchTask(activity);
                            CoroutineScope activityScope = activity.scope;
                            Intrinsics.checkNotNullParameter(activityScope, "scope");
                            // StartTimerCoroutine receives 1000 ms and the task, and runs in
                            // scope, so cancelling job in onDestroy also cancels it.
                            BuildersKt.launch(activityScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartTimerCoroutine(1000L, task, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickAction(getBinding().clGentleMode, new GentleModeClick());

        final class CleanModeClick extends Lambda implements Function1 {
            public CleanModeClick() {
                super(1);
            }

            /**
             * Mirror of the gentle tile, with the same silent guards and toast checks in the same
             * order. It ignores taps while clean is already selected and sends clean through
             * switchCleanMode(true).
             */
            @Override
            public final Object invoke(Object view) {
                ConstraintLayout layout = (ConstraintLayout) view;
                Intrinsics.checkNotNullParameter(layout, "it");
                TbDeviceSettingActivity activity = TbDeviceSettingActivity.this;
                if (!activity.modeSwitching && !activity.getBinding().tvCleanMode.isSelected()) {
                    DeviceDetails current = activity.getViewModel().deviceInfo.getValue();
                    String currentMac = current != null ? current.getMac() : null;
                    if (!BleHelper.isMacConnected(currentMac)) {
                        TipToaster.showText(TipToaster.INSTANCE,
                                StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                    } else {
                        DeviceDetails target = activity.getViewModel().deviceInfo.getValue();
                        String targetMac = target != null ? target.getMac() : null;
                        Intrinsics.checkNotNull(targetMac);
                        if (DeviceCache.getFaultCode(targetMac) != 0) {
                            TipToaster.showText(TipToaster.INSTANCE, activity.getString(com.zalberex.norvetix.R.string.toothbrush_failure));
                        } else if (activity.airplaneMode) {
                            TipToaster.showText(TipToaster.INSTANCE,
                                    activity.getString(com.zalberex.norvetix.R.string.please_turn_off_airplane_mode_first));
                        } else if (activity.getBinding().switchEnergy.isChecked()) {
                            TipToaster.showText(TipToaster.INSTANCE, activity.getString(com.zalberex.norvetix.R.string.energenc_totals));
                        } else {
                            activity.modeSwitching = true;
                            VibrationHelperKt.performVibration(layout);
                            activity.switchCleanMode(true);
                            CleanModeSwitchTask task = new CleanModeSwitchTask(activity);
                            CoroutineScope activityScope = activity.scope;
                            Intrinsics.checkNotNullParameter(activityScope, "scope");
                            BuildersKt.launch(activityScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartTimerCoroutine(1000L, task, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickAction(getBinding().clCleanMode, new CleanModeClick());
        // Clicks on the manual row go to DispatchClickListener variant 23. The manual observer
        // decides whether the row is shown.
        getBinding().llManual.setOnClickListener(new DispatchClickListener(23, this));
        DeviceDetails details3 = getViewModel().deviceInfo.getValue();
        String serialNumber = details3 != null ? details3.getSerialNumber() : null;
        // Mode selection is only offered on the LFTB02-S models
        showModes: {
            // Modes appear when StringsKt.n matches either "LFTB02-S-" or "LFTB02-SE" against the
            // serial number. The initial selection comes from the "isConstantPower" extra, where
            // true means clean. A null serial number shows no modes.
            if (serialNumber == null || !StringsKt.contains(serialNumber, "LFTB02-S-", false)) {
                DeviceDetails details4 = getViewModel().deviceInfo.getValue();
                String otherSerial = details4 != null ? details4.getSerialNumber() : null;
                if (otherSerial == null || !StringsKt.contains(otherSerial, "LFTB02-SE", false)) {
                    break showModes;
                }
            }
            getBinding().tvModeTitle.setVisibility(View.VISIBLE);
            getBinding().llModes.setVisibility(View.VISIBLE);
            getBinding().modeDivider.setVisibility(View.VISIBLE);
            updateModeSelection(this.constantPower);
        }
        // TB32 hides two rows of the layout. Other product codes leave them as the layout defines.
        if (Intrinsics.areEqual(this.productCode, "TB32")) {
            getBinding().tb32HiddenLine.setVisibility(View.GONE);
            getBinding().tb32HiddenRow.setVisibility(View.GONE);
        }
    }

    /**
     * Runs one second after a mode tile sent its command (StartTimerCoroutine): clears the
     * mode-switching guard, so the mode tiles take taps again. The selection itself moves when the
     * brush reports its state.
     */
    public static final class GentleModeSwitchTask extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        public final TbDeviceSettingActivity activity;

        public GentleModeSwitchTask(TbDeviceSettingActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Unit invoke() {
            // Only the guard is cleared. If the activity is destroyed first, cancelling job stops
            // the coroutine before this runs.
            activity.modeSwitching = false;
            return Unit.INSTANCE;
        }
    }

    /** The same for the clean-mode tile. */
    public static final class CleanModeSwitchTask extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        public final TbDeviceSettingActivity activity;

        public CleanModeSwitchTask(TbDeviceSettingActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Unit invoke() {
            // Same as the gentle task, so either tile's timer re-enables both tiles.
            activity.modeSwitching = false;
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds the intent this screen reads in initView. The "deviceDetails", "level" and
     * "isConstantPower" keys here must match the keys read there, and DeviceDetails travels as a
     * Serializable extra.
     */
    public static final class Launcher {
        public static void start(BaseMvvmActivity<?, ?> context, DeviceDetails details, int level, boolean constantPower) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TbDeviceSettingActivity.class);
            intent.putExtra("deviceDetails", details);
            intent.putExtra("level", level);
            intent.putExtra("isConstantPower", constantPower);
            context.startActivity(intent);
        }
    }
}

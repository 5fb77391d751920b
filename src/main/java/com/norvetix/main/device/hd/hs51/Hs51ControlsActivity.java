/*
 * Drives the control screen for one HS51 device, identified by the DeviceDetails passed in the
 * intent. initData stores those details in the view model and wires tabs, selectors and rows to
 * static senders. Each sender checks the link and the device error code, then writes a command
 * through BleHelper or HdDataCommands. initListeners registers the device and fault callbacks for
 * the MAC and observes firmware and driver update results, then either shows the connected layout
 * and queries the device or starts connecting. Several BLE callbacks act only while this activity
 * is on top, and all senders read the MAC from deviceDetails, so those details must be set first.
 */
package com.norvetix.main.device.hd.hs51;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.DeviceReportTask;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.binding2.ActivityHs51ControlBinding;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import cache.DeviceCache;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.HdCallbackAdapter;
import callbacks.Hs51LevelSelectListener;
import callbacks.Hs51ValueCallback;
import callbacks.Hs51ModeSelectListener;
import callbacks.IgnoredSendCallback;
import callbacks.NoOpSendCallback;
import callbacks.SilentSendCallback;
import callbacks.Hs51SuccessCallback;
import app.device.callbacks.UiUpdateTask;
import kotlin.Unit;
import app.click.DispatchingClickListener;
import app.ble.BleDeviceListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.HdDataCommands;
import app.ble.ListenerRegistry;
import app.device.callbacks3.HsDeviceConnectCallback;
import app.dialog.DialogHelper;
import app.dialog.PopupUtils;
import app.binding4.ViewExtensionsKt;
import app.badge.DeviceErrorCodes;
import app.ui.listeners.FunctionObserver;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.device.fl71.LiveDataObserver;
import model.TempData;
import model.ValueLabel;
import app.device.StylerState;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import cyritro.MainThreadTask;
import kotlin.collections.CollectionsKt;
import app.ble.device.DeviceVersionData;
import viewmodel.FirmwareRequest;
import viewmodel.FirmwareResultHandler;
import app.viewmodel.hs51.Hs51ViewModel;

import com.angcyo.tablayout.DslTabLayout;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupSingleSelectV2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import com.angcyo.tablayout.DslTabLayoutConfig;

public final class Hs51ControlsActivity extends BaseMvvmActivity<ActivityHs51ControlBinding, Hs51ViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 0;
    /** Log tag of this screen. */
    public final String tag = "Hs51ControlsActivity";
    public static final int STABILITY = 0;

    /**
     * Keeping the dialogs in fields lets onDestroy dismiss them, and lets the update observers see
     * whether an upgrade dialog is already showing before opening another.
     */
    public Dialog loadingDialog;
    public Dialog tipDialog;
    public Dialog upgradeDialog;

    /**
     * selectorTwo is filled from midTempLabels in initData, and its listener sends the chosen
     * index, not the degree value, through sendTemperatureSetting.
     */
    public final List<String> highTempLabels = CollectionsKt.listOf(new String[]{"85℃", "90℃", "93℃"});
    public final List<String> midTempLabels = CollectionsKt.listOf(new String[]{"65℃", "75℃", "80℃"});
    public final List<String> lowTempLabels = CollectionsKt.listOf(new String[]{"35℃", "45℃", "55℃"});
    /**
     * selectorOne is filled from lowPercentLabels, and its listener sends the chosen index, not
     * the percentage, as the cycling value of sendRpmSetting.
     */
    public final List<String> lowPercentLabels = CollectionsKt.listOf(new String[]{"50%", "60%"});
    public final List<String> midPercentLabels = CollectionsKt.listOf(new String[]{"70%", "80%"});
    public final List<String> highPercentLabels = CollectionsKt.listOf(new String[]{"90%", "100%"});

    /**
     * currentVersion and deviceNo start empty and go, with productCode, into each FirmwareRequest
     * the firmware observer sends when it opens no upgrade dialog.
     */
    public String currentVersion = "";
    public String deviceNo = "";
    public final String productCode = "HS51";

    /* ---------------- Device Callback ---------------- */
    public final HdCallbackAdapter deviceCallback = new HdCallbackAdapter() {
        // Reports whose methods are left empty are ignored by this screen.
        @Override
        public final void onRangeUpdate(int i, int i1, int i2, int i3, int i4) {
        }

        @Override
        public final void onDeviceInfo(BleDevice bleDevice, DeviceVersionData deviceVersion) {
            // Device events are dropped unless this activity is the top activity, so a screen
            // in the background does not react to them.
            Activity topActivity = ActivityUtils.getTopActivity();
            Hs51ControlsActivity activity = Hs51ControlsActivity.this;
            if (!Objects.equals(topActivity, activity)) {
                return;
            }
            // The BLE version is logged, then the device and version are handed to a
            // MainThreadTask so the view work runs on the UI thread.
            LogUtil.debug(LogUtil.INSTANCE, activity.tag + "----版本---" + deviceVersion.bleVersion, null, 14);
            activity.runOnUiThread(new MainThreadTask(1, activity, deviceVersion, bleDevice));
        }

        @Override
        public final void onStringResult(String functionCode, StylerState hs51DeviceInfoBean) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Activity activity = Hs51ControlsActivity.this;
            if (!Objects.equals(topActivity, activity)) {
                return;
            }
            // The parsed StylerState is applied on the UI thread by DeviceReportTask; functionCode
            // is not read here.
            activity.runOnUiThread(new DeviceReportTask(activity, 9, hs51DeviceInfoBean));
        }

        @Override
        public final void onIntPairAlt(int i, int i1) {
        }

        // Unlike the other reports, this one is handled even when another activity is on top: the
        // work mode and deviceStatus are reset to 0 before UiUpdateTask is queued, and the four
        // values are ignored.
        @Override
        public final void onQuadResult(int i, int i1, int i2, int i3) {
            Hs51ControlsActivity activity = Hs51ControlsActivity.this;
            StylerState state = activity.getViewModel().stylerState.getValue();
            // stylerState may not have arrived yet, in which case only deviceStatus is reset.
            if (state != null) {
                state.setWorkMode(0);
            }
            activity.getViewModel().deviceStatus.set(0);
            activity.runOnUiThread(new UiUpdateTask(activity, 0, 0));
        }

        @Override
        public final void onPairUpdate(int i, int i1) {
        }
    };

    /* ---------------- Fault Callback ---------------- */
    public final DevicesModelCallbackAdapter faultCallback = new DevicesModelCallbackAdapter() {
        // Fault codes are shown as a tip through showErrorCode only while this screen is on top;
        // code 0 shows nothing.
        @Override
        public final void onGattError(BleDevice bleDevice, int i, String functionCode) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Hs51ControlsActivity activity = Hs51ControlsActivity.this;
            if (!Objects.equals(topActivity, activity)) {
                return;
            }
            Log.i(activity.tag, "onFaultCode: " + i);
            activity.showErrorCode(i);
        }

        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            // A null device is ignored.
            if (bleDevice != null) {
                Hs51ControlsActivity activity = Hs51ControlsActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                // Connected: marked connected in the cache and the UI updated. The follow-up task
                // 300 ms later is queued only if this screen is on top. Otherwise the disconnected
                // UI path runs for this device.
                if (BleHelper.isMacConnected(mac)) {
                    // The cache is updated under the MAC of the reporting device, while the
                    // connection check above used the MAC from deviceDetails.
                    DeviceCache.updateConnectState(bleDevice.getMac(), true);
                    activity.runOnUiThread(activity::showConnectedViews);
                    if (Objects.equals(ActivityUtils.getTopActivity(), activity)) {
                        // new Handler() binds to the looper of the thread delivering this
                        // callback, and PostedStep runs 300 ms later on it.
                        new Handler().postDelayed(new androidx.activity.PostedStep(8, activity), 300L);
                    }
                } else {
                    // UiCallbackTask with code 12 gets the device; onRestart and initListeners
                    // queue the same task with a null device when the link is down.
                    activity.runOnUiThread(new UiCallbackTask(bleDevice, 12, activity));
                }
            }
        }
    };

    /**
     * Sends the index chosen on tabThree as an 8-byte frame. Nothing is sent unless the MAC is
     * connected and the error code is 0 or 35; any other code is shown instead. If no connected
     * BleDevice is found, NoOpSendCallback is given SEND_FAILURE and the method returns.
     */
    public static final void sendModeSelection(Hs51ControlsActivity activity, int mode) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            DeviceDetails currentDetails = activity.getViewModel().deviceDetails.getValue();
            Objects.requireNonNull(currentDetails);
            int errorCode = DeviceErrorCodes.getErrorCode(currentDetails);
            if (errorCode != 0 && errorCode != 35) {
                activity.showErrorCode(errorCode);
            } else {
                // Creates the shared HdDataCommands instance under the class lock if none exists
                // yet, the same pattern every sender repeats.
                if (HdDataCommands.instance == null) {
                    synchronized (HdDataCommands.class) {
                        if (HdDataCommands.instance == null) {
                            HdDataCommands.instance = new HdDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(HdDataCommands.instance);
                DeviceDetails targetDetails = activity.getViewModel().deviceDetails.getValue();
                String targetMac = targetDetails != null ? targetDetails.getDeviceMac() : null;
                NoOpSendCallback statusCallback = NoOpSendCallback.INSTANCE;
                BleDevice device = BleHelper.getConnectedDevice(targetMac);
                if (device == null) {
                    if (statusCallback != null) {
                        statusCallback.invoke(device, SendStatus.SEND_FAILURE);
                    }
                    return;
                }
                // Bytes 0–5 are constants, byte 6 the mode and byte 7 the checksum. The byte cast
                // keeps only the low 8 bits, so 170 is stored as -86 and 1547 (0x60B) as 11, while
                // a mode of 2 stays 2.
                byte[] data = new byte[8];
                data[0] = (byte) 170;
                data[1] = (byte) 6;
                data[2] = (byte) 1547;
                data[3] = 0;
                data[4] = 0;
                data[5] = 1;
                data[6] = (byte) mode;
                // The checksum is computed over the filled frame with length 8, so it must remain
                // the last byte written.
                data[7] = (byte) HdDataCommands.checksum(8, data);
                LogUtil.logBytes(data, new StringBuilder("HdData: "), "LfDataCommandManager");
                // The outcome of the send is reported to the same NoOpSendCallback used for the
                // not-found case.
                bleHelper.send(1, device, data, statusCallback);
            }
        }
    }

    /**
     * Sends state as a one-byte command through sendOneByte53, with SilentSendCallback for the
     * result, under the same connection and error-code gate as the other senders. layoutItemG
     * passes 1 and layoutItemM passes 0.
     */
    public static final void sendPowerSwitch(Hs51ControlsActivity activity, int state) {
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            DeviceDetails currentDetails = activity.getViewModel().deviceDetails.getValue();
            Objects.requireNonNull(currentDetails);
            int errorCode = DeviceErrorCodes.getErrorCode(currentDetails);
            if (errorCode != 0 && errorCode != 35) {
                activity.showErrorCode(errorCode);
            } else {
                if (HdDataCommands.instance == null) {
                    synchronized (HdDataCommands.class) {
                        if (HdDataCommands.instance == null) {
                            HdDataCommands.instance = new HdDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(HdDataCommands.instance);
                DeviceDetails targetDetails = activity.getViewModel().deviceDetails.getValue();
                HdDataCommands.sendOneByte53(state, targetDetails != null ? targetDetails.getDeviceMac() : null, SilentSendCallback.INSTANCE);
            }
        }
    }

    /**
     * Opens a single-choice popup of 28 entries, 3S to 30S, with the value shown in timeView
     * preselected. The text must be a number followed by one suffix character: "10S" parses to 10
     * and selects index 7. Values below 3 fall back to index 0, and text that is not an integer
     * throws NumberFormatException.
     */
    public static final void showTimePicker(int type, TextView timeView, Hs51ControlsActivity activity) {
        ArrayList list = new ArrayList<>();
        CharSequence text = timeView.getText();
        int end = timeView.getText().length() - 1;
        int selected = 0;
        // Subtracting 3 maps seconds to list positions, because the list starts at 3S.
        int index = Integer.parseInt(StringsKt.trim(text.subSequence(0, end).toString()).toString()) - 3;
        if (index >= 0) {
            selected = index;
        }
        for (int seconds = 3; seconds < 31; seconds++) {
            list.add(new ValueLabel(seconds + "S", seconds));
        }
        // The choice goes to Hs51LevelSelectListener with type. Callers pass 0–3 for the
        // curling, styling, cooling and releasing time rows.
        PopupUtils.show("\u5377\u53d1\u65f6\u957f", list, selected, true,
                new PopupSingleSelectV2.Callbacks(new Hs51LevelSelectListener(type, timeView, activity), 2), 16);
    }

    // Each bit of control replaces the matching byte of the frame with 0xFF.
    public static void sendModeFrame(Hs51ControlsActivity activity, int heatingTemp, int heatingRpm, int cyclingRpm, int control) {
        // Bits map to frame bytes as 0x01→6, 0x02→7, 0x04→8, 0x08→9, 0x10→10, 0x20→11, 0x40→12,
        // 0x80→13 and 0x100→14. Unmasked bytes 8, 11 and 14 carry heatingTemp, heatingRpm and
        // cyclingRpm, and the other unmasked bytes are 0. For example, control 0x05 makes bytes 6
        // and 8 0xFF and leaves byte 11 as heatingRpm.
        final int heatingTemp_1 = (control & 0x01) != 0 ? 0xFF : 0;
        final int cyclingTemp = (control & 0x02) != 0 ? 0xFF : 0;
        final int heatingRpm_1 = (control & 0x04) != 0 ? 0xFF : heatingTemp;
        final int cyclingRpm_1 = (control & 0x08) != 0 ? 0xFF : 0;
        final int curlingTime = (control & 0x10) != 0 ? 0xFF : 0;
        final int curlingSec = (control & 0x20) != 0 ? 0xFF : heatingRpm;
        final int stylingTime = (control & 0x40) != 0 ? 0xFF : 0;
        final int stylingSec = (control & 0x80) != 0 ? 0xFF : 0;
        final int cyclingTemp_1 = (control & 0x100) != 0 ? 0xFF : cyclingRpm;

        // The link check, the error-code gate and the lookup of the connected device follow
        // sendModeSelection; failures go to IgnoredSendCallback.
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            DeviceDetails currentDetails = activity.getViewModel().deviceDetails.getValue();
            Objects.requireNonNull(currentDetails);
            int errorCode = DeviceErrorCodes.getErrorCode(currentDetails);
            if (errorCode != 0 && errorCode != 35) {
                activity.showErrorCode(errorCode);
            } else {
                if (HdDataCommands.instance == null) {
                    synchronized (HdDataCommands.class) {
                        if (HdDataCommands.instance == null) {
                            HdDataCommands.instance = new HdDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(HdDataCommands.instance);
                DeviceDetails targetDetails = activity.getViewModel().deviceDetails.getValue();
                String targetMac = targetDetails != null ? targetDetails.getDeviceMac() : null;
                IgnoredSendCallback statusCallback = IgnoredSendCallback.INSTANCE;
                BleDevice device = BleHelper.getConnectedDevice(targetMac);
                if (device == null) {
                    if (statusCallback != null) {
                        statusCallback.invoke(device, SendStatus.SEND_FAILURE);
                    }
                    return;
                }
                // The frame is 16 bytes: constants in 0–5, with byte 5 set to 5 where the mode
                // frame uses 1, nine value bytes in 6–14, and a checksum over length 16 in byte
                // 15. 1548 (0x60C) keeps its low byte, 12.
                byte[] data = new byte[16];
                data[0] = (byte) 170;
                data[1] = (byte) 6;
                data[2] = (byte) 1548;
                data[3] = 0;
                data[4] = 0;
                data[5] = 5;
                data[6] = (byte) heatingTemp_1;
                data[7] = (byte) cyclingTemp;
                data[8] = (byte) heatingRpm_1;
                data[9] = (byte) cyclingRpm_1;
                data[10] = (byte) curlingTime;
                data[11] = (byte) curlingSec;
                data[12] = (byte) stylingTime;
                data[13] = (byte) stylingSec;
                data[14] = (byte) cyclingTemp_1;
                data[15] = (byte) HdDataCommands.checksum(16, data);
                LogUtil.logBytes(data, new StringBuilder("HdData: "), "LfDataCommandManager");
                bleHelper.send(1, device, data, statusCallback);
            }
        }
    }

    /**
     * Bit 0x01 of control replaces heatingRpm and bit 0x02 replaces cyclingRpm with 0xFF before
     * sending, so one caller sets one side. tabHdRpm sends (index, 0, 2), so tab 1 goes out as (1,
     * 255). selectorOne sends (0, index, 1), so index 1 goes out as (255, 1). Success is reported
     * to Hs51SuccessCallback.
     */
    public static void sendRpmSetting(Hs51ControlsActivity activity, int heatingRpm, int cyclingRpm, int control) {
        if ((control & 0x01) != 0) {
            heatingRpm = 0xFF;
        }
        if ((control & 0x02) != 0) {
            cyclingRpm = 0xFF;
        }
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            DeviceDetails currentDetails = activity.getViewModel().deviceDetails.getValue();
            Objects.requireNonNull(currentDetails);
            int errorCode = DeviceErrorCodes.getErrorCode(currentDetails);
            if (errorCode != 0 && errorCode != 35) {
                activity.showErrorCode(errorCode);
            } else {
                if (HdDataCommands.instance == null) {
                    synchronized (HdDataCommands.class) {
                        if (HdDataCommands.instance == null) {
                            HdDataCommands.instance = new HdDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(HdDataCommands.instance);
                DeviceDetails targetDetails = activity.getViewModel().deviceDetails.getValue();
                HdDataCommands.sendTwoBytes52(heatingRpm, cyclingRpm, targetDetails != null ? targetDetails.getDeviceMac() : null, new Hs51SuccessCallback(activity));
            }
        }
    }

    /**
     * Same masking as sendRpmSetting: tabHdTemp sends (index, 0, 2) and selectorTwo sends (0,
     * index, 1). Selector index 2 therefore goes out as heatingTemp 255 and cyclingTemp 2, and
     * both values are list indices, not degrees.
     */
    public static void sendTemperatureSetting(Hs51ControlsActivity activity, int heatingTemp, int cyclingTemp, int control) {
        if ((control & 0x01) != 0) {
            heatingTemp = 0xFF;
        }
        if ((control & 0x02) != 0) {
            cyclingTemp = 0xFF;
        }
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            DeviceDetails currentDetails = activity.getViewModel().deviceDetails.getValue();
            Objects.requireNonNull(currentDetails);
            int errorCode = DeviceErrorCodes.getErrorCode(currentDetails);
            if (errorCode != 0 && errorCode != 35) {
                activity.showErrorCode(errorCode);
            } else {
                if (HdDataCommands.instance == null) {
                    synchronized (HdDataCommands.class) {
                        if (HdDataCommands.instance == null) {
                            HdDataCommands.instance = new HdDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(HdDataCommands.instance);
                DeviceDetails targetDetails = activity.getViewModel().deviceDetails.getValue();
                // Hs51ValueCallback receives the values after masking, so a masked side arrives
                // as 255.
                HdDataCommands.sendTwoBytes51(heatingTemp, cyclingTemp, targetDetails != null ? targetDetails.getDeviceMac() : null, new Hs51ValueCallback(activity, heatingTemp, cyclingTemp));
            }
        }
    }

    /** Sets the view's visibility and returns this screen's binding. */
    private ActivityHs51ControlBinding setShown(View view, int visibility) {
        view.setVisibility(visibility);
        return getBinding();
    }

    /** The connected layout: the connect row hidden, the device controls shown and unmasked. */
    public final void showConnectedViews() {
        setShown(getBinding().layoutBleConnect, View.GONE);
        setShown(getBinding().layoutDeviceParams, View.VISIBLE);
        setShown(getBinding().layoutControlMask, View.GONE);
        getBinding().imvBleState.setImageResource(com.zalberex.norvetix.R.mipmap.ic_ble_connected);
    }

    /**
     * Shows the connect row in its connecting state (setShown with 0 is View.VISIBLE), hides the
     * connect button and spins the loading icon. It then scans for and connects to the stored MAC
     * with 8000 ms passed to the helper and HsDeviceConnectCallback. A null MAC throws after the
     * views change but before any scan starts.
     */
    public final void showConnecting() {
        ((ActivityHs51ControlBinding) setShown(getBinding().layoutBleConnect, 0)).textTwo
                .setText(com.zalberex.norvetix.R.string.ble_connecting);
        getBinding().tvBleConnect.setVisibility(View.GONE);
        getBinding().imvLoading.setVisibility(View.VISIBLE);
        startRotation(getBinding().imvLoading);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails value = getViewModel().deviceDetails.getValue();
        String mac = value != null ? value.getDeviceMac() : null;
        Objects.requireNonNull(mac);
        BleHelper.scanAndConnectMac(bleHelper, mac, 8000L, new HsDeviceConnectCallback(this, 1));
    }

    /**
     * Asks the device for its status through DataCommandManager.queryDeviceInfo only when the MAC
     * is connected, creating the shared DataCommandManager lazily first; otherwise it does
     * nothing.
     */
    public final void queryDeviceStatus() {
        DeviceDetails value = getViewModel().deviceDetails.getValue();
        String mac = value != null ? value.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            DeviceDetails current = getViewModel().deviceDetails.getValue();
            DataCommandManager.queryDeviceInfo(current != null ? current.getDeviceMac() : null);
        }
    }

    /**
     * Like queryDeviceStatus, but requests the public data through queryPublicDataWithCallback
     * with no callback.
     */
    public final void queryDeviceInfo() {
        DeviceDetails value = getViewModel().deviceDetails.getValue();
        String mac = value != null ? value.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            DeviceDetails current = getViewModel().deviceDetails.getValue();
            DataCommandManager.queryPublicDataWithCallback(current != null ? current.getDeviceMac() : null, null);
        }
    }

    /**
     * Code 35 is the one nonzero code under which the senders still send, so it gets its own tip
     * and an early return. Codes 69–73 each have their own tip string, and any other nonzero code
     * shows tip_3.
     */
    public final void showErrorCode(final int errorCode) {
        if (errorCode == 0) {
            return;
        }
        if (errorCode == 35) {
            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.error_code_tip_4);
            return;
        }
        if (errorCode == 69) {
            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.error_code_tip_1);
        } else if (errorCode == 70) {
            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.error_code_tip_2);
        } else if (errorCode == 71) {
            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.error_code_tip_5);
        } else if (errorCode == 72) {
            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.error_code_tip_7);
        } else if (errorCode == 73) {
            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.error_code_tip_6);
        } else {
            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.error_code_tip_3);
        }
    }

    /**
     * Turns the view once per second around its own centre at constant speed, because the
     * interpolator is linear, and repeats until the animation is replaced or cleared.
     */
    public final void startRotation(View view) {
        Animation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(true);
        rotate.setFillBefore(true);
        view.startAnimation(rotate);
    }

    /**
     * After the default back handling, the BLE scan is stopped so a scan started by showConnecting
     * does not keep running once the screen goes away.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    /**
     * Open dialogs are dismissed and their references dropped before the base class tears down, so
     * none is left attached to a destroyed window.
     */
    @Override
    public final void onDestroy() {
        Dialog upgradeDialog_1 = upgradeDialog;
        if (upgradeDialog_1 != null) {
            upgradeDialog_1.dismiss();
        }
        upgradeDialog = null;
        Dialog loadingDialog_1 = loadingDialog;
        if (loadingDialog_1 != null) {
            loadingDialog_1.dismiss();
        }
        loadingDialog = null;
        Dialog tipDialog_1 = tipDialog;
        if (tipDialog_1 != null) {
            tipDialog_1.dismiss();
        }
        tipDialog = null;
        super.onDestroy();
    }

    /**
     * Coming back rechecks the link. When disconnected it queues the same UiCallbackTask (null
     * device, 12) as the fault callback. When connected it shows the parameter layout and requests
     * fresh status.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        DeviceDetails value = getViewModel().deviceDetails.getValue();
        String mac = value != null ? value.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            runOnUiThread(new UiCallbackTask(null, 12, this));
        } else {
            getBinding().layoutBleConnect.setVisibility(View.GONE);
            getBinding().layoutDeviceParams.setVisibility(View.VISIBLE);
            queryDeviceStatus();
        }
    }

    /**
     * The title is reloaded from the name cached for the MAC each time the screen returns to the
     * front; missing details or a missing MAC throw NullPointerException.
     */
    @Override
    public final void onResume() {
        super.onResume();
        TextView tv = getBinding().titleBar.getMiddleTextView();
        DeviceDetails details = Objects.requireNonNull(getViewModel().deviceDetails.getValue());
        String mac = Objects.requireNonNull(details.getDeviceMac());
        tv.setText(DeviceCache.getDeviceName(mac));
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Registers deviceCallback with BleDeviceListenerRegistry and faultCallback with
     * ListenerRegistry for the device MAC, observes firmware and driver update results, then picks
     * the starting layout from the link state. A null MAC throws before either listener is added.
     */
    @Override
    public final void initListeners() {
        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Objects.requireNonNull(mac);
        BleDeviceListenerRegistry.addListenerForMac(mac, deviceCallback);
        Objects.requireNonNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = getViewModel().deviceDetails.getValue();
        String mac1 = details1 != null ? details1.getDeviceMac() : null;
        Objects.requireNonNull(mac1);
        ListenerRegistry.addListener(mac1, faultCallback);
        LiveData firmwareUpdate = getViewModel().firmwareUpdate;
        firmwareUpdate.observe(this, new LiveDataObserver(
                value -> {
                    BleUpdateInfo it = (BleUpdateInfo) value;
                    // The checks run in order: when disconnected a toast is shown and nothing else
                    // happens, a null result is ignored, and an upgrade dialog already showing
                    // blocks a second one.
                    DeviceDetails current = getViewModel().deviceDetails.getValue();
                    if (!BleHelper.isMacConnected(current != null ? current.getDeviceMac() : null)) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                        return Unit.INSTANCE;
                    }
                    if (it == null) {
                        return Unit.INSTANCE;
                    }
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        return Unit.INSTANCE;
                    }
                    // Only an available upgrade shown to the user (displayed 1) opens a dialog, and
                    // upgradeType 2 sets forceUpgrade. Any other result sends a new firmware
                    // request with currentVersion, deviceNo and "HS51".
                    if (it.isUpgraded() && it.getFirmware().getDisplayed() == 1) {
                        String dialogTitle = getString(com.zalberex.norvetix.R.string.upgrade_found);
                        Spanned dialogInfo = Html.fromHtml(it.getFirmware().getContent(), Html.FROM_HTML_MODE_LEGACY);
                        String dialogCancelText = getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                        String dialogOkText = getString(com.zalberex.norvetix.R.string.upgrade_now);
                        boolean forceUpgrade = it.getFirmware().getUpgradeType() == 2;
                        // Storing the dialog in upgradeDialog lets the next emission see isShowing
                        // and lets onDestroy dismiss it; DfuFirmwareCallback receives the update
                        // info.
                        upgradeDialog = DialogHelper.createBlackDialog(
                                Hs51ControlsActivity.this,
                                dialogTitle,
                                dialogInfo,
                                dialogCancelText,
                                dialogOkText,
                                forceUpgrade,
                                new DfuFirmwareCallback(Hs51ControlsActivity.this, it));
                    } else {
                        Hs51ViewModel viewModel = getViewModel();
                        viewModel.requestFirmware(
                                new FirmwareResultHandler(viewModel),
                                new FirmwareRequest(
                                        currentVersion,
                                        viewModel,
                                        deviceNo,
                                        productCode));
                    }
                    return Unit.INSTANCE;
                }, 8));
        LiveData driverUpdate = getViewModel().driverUpdate;
        // Same checks as the firmware observer. When no dialog is warranted nothing more happens
        // here, whereas the firmware path sends a new request.
        driverUpdate.observe(this, new FunctionObserver(
                value -> {
                    DriverUpdateInfo it = (DriverUpdateInfo) value;
                    DeviceDetails current = getViewModel().deviceDetails.getValue();
                    if (!BleHelper.isMacConnected(current != null ? current.getDeviceMac() : null)) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                        return Unit.INSTANCE;
                    }
                    if (it == null) {
                        return Unit.INSTANCE;
                    }
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        return Unit.INSTANCE;
                    }
                    if (it.isUpgraded() && it.getDriver().getDisplayed() == 1) {
                        String dialogTitle = getString(com.zalberex.norvetix.R.string.upgrade_found);
                        Spanned dialogInfo = Html.fromHtml(it.getDriver().getContent(), Html.FROM_HTML_MODE_LEGACY);
                        String dialogCancelText = getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                        String dialogOkText = getString(com.zalberex.norvetix.R.string.upgrade_now);
                        boolean forceUpgrade = it.getDriver().getUpgradeType() == 2;
                        upgradeDialog = DialogHelper.createBlackDialog(
                                Hs51ControlsActivity.this,
                                dialogTitle,
                                dialogInfo,
                                dialogCancelText,
                                dialogOkText,
                                forceUpgrade,
                                new DfuPatchCallback(Hs51ControlsActivity.this, it));
                    }
                    return Unit.INSTANCE;
                }, 8));
        // When disconnected, the disconnected-UI task is queued and connecting starts; when
        // connected, the controls are shown and both status and public data are queried.
        DeviceDetails details2 = getViewModel().deviceDetails.getValue();
        if (!BleHelper.isMacConnected(details2 != null ? details2.getDeviceMac() : null)) {
            runOnUiThread(new UiCallbackTask(null, 12, this));
            showConnecting();
        } else {
            showConnectedViews();
            queryDeviceStatus();
            queryDeviceInfo();
        }
    }

    @Override
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public final void initData(Bundle savedInstanceState) {
        TempData[] tempDatas = new TempData[7];
        String tempData_1 = getString(com.zalberex.norvetix.R.string.hd_cycle_temp_1);
        tempDatas[0] = new TempData(2, tempData_1, 93, 6);
        String tempData_2 = getString(com.zalberex.norvetix.R.string.hd_cycle_temp_2);
        tempDatas[1] = new TempData(2, tempData_2, 83, 5);
        String tempData_3 = getString(com.zalberex.norvetix.R.string.hd_cycle_temp_3);
        tempDatas[2] = new TempData(2, tempData_3, 73, 4);
        String tempData_4 = getString(com.zalberex.norvetix.R.string.hd_cycle_temp_4);
        tempDatas[3] = new TempData(1, tempData_4, 58, 3);
        String tempData_5 = getString(com.zalberex.norvetix.R.string.hd_cycle_temp_5);
        tempDatas[4] = new TempData(1, tempData_5, 48, 2);
        String tempData_6 = getString(com.zalberex.norvetix.R.string.hd_cycle_temp_6);
        tempDatas[5] = new TempData(1, tempData_6, 38, 1);
        String tempData_7 = getString(com.zalberex.norvetix.R.string.hd_cycle_temp_7);
        tempDatas[6] = new TempData(0, tempData_7, 25, 0);
        CollectionsKt.arrayListOf(tempDatas);

        ActivityHs51ControlBinding mBinding = getBinding();
        Hs51ViewModel mViewModel = getViewModel();
        mBinding.updateUi();
        Intent intent = getIntent();
        Serializable parcelableExtra_obj;
        // API 33 adds the typed getSerializableExtra. Older versions use the untyped call and keep
        // the value only if it is a DeviceDetails, otherwise null.
        if (Build.VERSION.SDK_INT >= 33) {
            parcelableExtra_obj = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable parcelableExtra_ser = intent.getSerializableExtra("deviceDetails");
            parcelableExtra_obj = !(parcelableExtra_ser instanceof DeviceDetails) ? null : (DeviceDetails) parcelableExtra_ser;
        }
        // Every later MAC lookup reads these details; an intent without them leaves the value
        // null, and calls that require the MAC then throw.
        getViewModel().getDeviceDetails().setValue((DeviceDetails) parcelableExtra_obj);
        // The title-bar back button stops scanning and finishes, as onBackPressed does.
        ViewExtensionsKt.setClick(getBinding().titleBar.getLlBackLayer(), it -> {
            BleHelper.SingletonHolder.INSTANCE.stopScan();
            finish();
            return Unit.INSTANCE;
        });
        // Settings open only while connected and receive the same DeviceDetails under the same
        // extra key.
        ViewExtensionsKt.setClick(getBinding().titleBar.getRightImView(), it -> {
            DeviceDetails current = getViewModel().deviceDetails.getValue();
            if (!BleHelper.isMacConnected(current != null ? current.getDeviceMac() : null)) {
                TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                return Unit.INSTANCE;
            }
            DeviceDetails deviceDetails = Objects.requireNonNull(getViewModel().deviceDetails.getValue());
            Intent settingIntent = new Intent(Hs51ControlsActivity.this, Hs51DeviceSettingActivity.class);
            settingIntent.putExtra("deviceDetails", deviceDetails);
            startActivity(settingIntent);
            return Unit.INSTANCE;
        });
        DslTabLayout tabTempLayout = getBinding().tabHdTemp;
        // Each of tabs 0–3 sets its own indicator drawable, and other indices keep the current
        // one. Only changes made by the user send a command, so selecting a tab in code does not
        // write to the device.
        tabTempLayout.observeIndexChange((fromIndex, toIndex, reselect, fromUser) -> {
                    int index = ((Number) toIndex).intValue();
                    switch (index) {
                        case 0:
                            getBinding().tabHdTemp.getTabIndicator().setIndicatorDrawable(ContextCompat.getDrawable(Hs51ControlsActivity.this, com.zalberex.norvetix.R.drawable.shape_bg_blue_32dp));
                            break;
                        case 1:
                            getBinding().tabHdTemp.getTabIndicator().setIndicatorDrawable(ContextCompat.getDrawable(Hs51ControlsActivity.this, com.zalberex.norvetix.R.drawable.shape_bg_pale_orange_32dp));
                            break;
                        case 2:
                            getBinding().tabHdTemp.getTabIndicator().setIndicatorDrawable(ContextCompat.getDrawable(Hs51ControlsActivity.this, com.zalberex.norvetix.R.drawable.shape_bg_orange_32dp));
                            break;
                        case 3:
                            getBinding().tabHdTemp.getTabIndicator().setIndicatorDrawable(ContextCompat.getDrawable(Hs51ControlsActivity.this, com.zalberex.norvetix.R.drawable.shape_bg_red_32dp));
                            break;
                    }
                    if ((Boolean) fromUser) {
                        // The tab index goes out as heatingTemp, and control 2 sends cyclingTemp
                        // as 255.
                        sendTemperatureSetting(Hs51ControlsActivity.this, index, 0, 2);
                    }
                    return Unit.INSTANCE;
                });
        getBinding().selectorTwo.setItems(1, midTempLabels);
        // This listener has no fromUser check, so every selection change sends; control 1 sends
        // heatingTemp as 255.
        getBinding().selectorTwo.setOnSelectedChangedListener((index, text) -> {
            sendTemperatureSetting(Hs51ControlsActivity.this, 0, ((Number) index).intValue(), 1);
            return Unit.INSTANCE;
        });

        DslTabLayout tabRpmLayout = getBinding().tabHdRpm;
        // Only user changes send. Control 2 sends cyclingRpm as 255, so tab 1 goes out as (1,
        // 255).
        tabRpmLayout.observeIndexChange((fromIndex, toIndex, reselect, fromUser) -> {
            if ((Boolean) fromUser) {
                sendRpmSetting(Hs51ControlsActivity.this, ((Number) toIndex).intValue(), 0, 2);
            }
            return Unit.INSTANCE;
        });
        getBinding().selectorOne.setItems(1, lowPercentLabels);
        getBinding().selectorOne.setOnSelectedChangedListener((index, text) -> {
            sendRpmSetting(Hs51ControlsActivity.this, 0, ((Number) index).intValue(), 1);
            return Unit.INSTANCE;
        });

        // Single debouncing drops repeated quick taps on the connect button before
        // DispatchingClickListener handles the tap.
        ClickUtils.applySingleDebouncing(getBinding().tvBleConnect, new DispatchingClickListener(15, this));

        // Stretches section B to the bottom of the screen. The listener removes itself on the
        // first layout so it runs once, then sets the minimum height to the screen height minus
        // the section's top. For example, a 2400 px screen with the section top at 1500 gives 900
        // px.
        getBinding().layoutSectionB.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().layoutSectionB.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] locationInWindow = new int[2];
                getBinding().layoutSectionB.getLocationOnScreen(locationInWindow);
                int frameTop = locationInWindow[1];
                int screenHeight = 0;
                // API 30 and above use the bottom of the current window bounds; older versions use
                // the real display height, which includes system bars.
                if (Build.VERSION.SDK_INT >= 30) {
                    screenHeight = getWindowManager().getCurrentWindowMetrics().getBounds().bottom;
                } else {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    screenHeight = metrics.heightPixels;
                }
                int bottomAreaHeight = screenHeight - frameTop;
                getBinding().layoutSectionB.setMinimumHeight(bottomAreaHeight);
            }
        });

        // The config hook installs HighTempWarningChecker as the tab's onSelectItemView handler;
        // index changes made by the user then send the new index through sendModeSelection.
        getBinding().tabThree.observeIndexChange(
                cfg -> {
                    ((DslTabLayoutConfig) cfg).setOnSelectItemView(new HighTempWarningChecker(Hs51ControlsActivity.this));
                    return Unit.INSTANCE;
                },
                (fromIndex, toIndex, reselect, fromUser) -> {
                    if ((Boolean) fromUser) {
                        sendModeSelection(Hs51ControlsActivity.this, ((Number) toIndex).intValue());
                    }
                    return Unit.INSTANCE;
                });

        // layoutItemG sends 1, layoutItemM sends 0, and layoutItemQ's click does nothing.
        ViewExtensionsKt.setClick(getBinding().layoutItemG, it -> {
            sendPowerSwitch(Hs51ControlsActivity.this, 1);
            return Unit.INSTANCE;
        });

        ViewExtensionsKt.setClick(getBinding().layoutItemQ, NoOpConstraintClick.INSTANCE);

        ViewExtensionsKt.setClick(getBinding().layoutItemM, it -> {
            sendPowerSwitch(Hs51ControlsActivity.this, 0);
            return Unit.INSTANCE;
        });

        // Newbie mode carries value 1 and professional mode 0. A curlingMode of 1 preselects row 0
        // and any other value row 1, and curlingMode counts as 1 before any StylerState arrives.
        // Hs51ModeSelectListener gets the state TextView to handle the choice.
        ViewExtensionsKt.setClick(getBinding().layoutItemE, it -> {
            TextView currentState = getBinding().tvCurlingModeState;
            ArrayList<ValueLabel> labels = new ArrayList<>();
            String newbieLabel = getString(com.zalberex.norvetix.R.string.hd_newbie_mode);
            labels.add(new ValueLabel(newbieLabel, 1));
            String proLabel = getString(com.zalberex.norvetix.R.string.hd_professional_mode);
            labels.add(new ValueLabel(proLabel, 0));
            StylerState stylerState = getViewModel().stylerState.getValue();
            int curlingMode = stylerState != null ? stylerState.getCurlingMode() : 1;
            int selected = curlingMode == 1 ? 0 : 1;
            String dialogTitle = getString(com.zalberex.norvetix.R.string.hd_curling_mode);
            Hs51ModeSelectListener handler = new Hs51ModeSelectListener(currentState, Hs51ControlsActivity.this);
            PopupUtils.show(dialogTitle, labels, selected, false, new PopupSingleSelectV2.Callbacks(handler, 2), 16);
            return Unit.INSTANCE;
        });
        // Each time row passes its own TextView, so the picker preselects from that row's text and
        // reports against it.
        ViewExtensionsKt.setClick(getBinding().layoutItemF, it -> {
            TextView timeView = getBinding().tvCurlingTime;
            showTimePicker(0, timeView, Hs51ControlsActivity.this);
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.setClick(getBinding().layoutItemV, it -> {
            TextView timeView = getBinding().tvStylingTime;
            showTimePicker(1, timeView, Hs51ControlsActivity.this);
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.setClick(getBinding().layoutItemD, it -> {
            TextView timeView = getBinding().tvCoolingTime;
            showTimePicker(2, timeView, Hs51ControlsActivity.this);
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.setClick(getBinding().layoutItemS, it -> {
            TextView timeView = getBinding().tvReleasingTime;
            showTimePicker(3, timeView, Hs51ControlsActivity.this);
            return Unit.INSTANCE;
        });
        // frameOne only shows the disconnected tip.
        ViewExtensionsKt.setClick(getBinding().frameOne, NoOpFrameClick.INSTANCE);

        // frameTwo shows the tip for the fault code cached under this MAC, so it needs
        // deviceDetails with a MAC.
        ViewExtensionsKt.setClick(getBinding().frameTwo, it -> {
            DeviceDetails details = Objects.requireNonNull(getViewModel().deviceDetails.getValue());
            String mac = Objects.requireNonNull(details.getDeviceMac());
            showErrorCode(DeviceCache.getFaultCode(mac));
            return Unit.INSTANCE;
        });
    }
}

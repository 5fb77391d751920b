/*
 * Runs the control screen for one Bluetooth device whose DeviceDetails come from the Intent extra
 * "deviceDetails" and sit in the view model's detailEvent, keyed by MAC. initData stores them and
 * wires the controls; initListeners needs a non-null MAC, registers deviceCallback and bleCallback
 * for it, observes update events, then queries the device or starts a scan-and-connect. Each write
 * path returns silently when the MAC is not connected, toasts via showErrorCode when the fault
 * code is neither 0 nor 35, and otherwise sends. Replies arrive on the two callbacks, which update
 * resultEvent's DryerStatus and post UI tasks; onDestroy unregisters both.
 */
package com.norvetix.main.device.hd.hd52;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.base2.BaseMvvmActivity;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import cache.DeviceCache;
import app.device.callbacks4.ConnectionStateDispatcher;
import app.device.callbacks4.ControlUiUpdateTask;
import app.device.callbacks4.ControlsUpdateOnSuccess;
import app.device.callbacks4.ApplyModeOnSuccess;
import app.device.callbacks4.DeviceTaskRunnable;
import app.device.callbacks4.Hd52ConnectAnimationTask;
import app.device.callbacks4.ShowSuccessLambda;
import app.device.callbacks4.IgnoreStatusLambdaC;
import app.device.callbacks4.IgnoreStatusLambdaD;
import app.device.callbacks4.IgnoreStatusLambdaE;
import app.click.ClickDispatcher;
import app.click.DispatchClickListener;
import app.ble.BleDeviceListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.device.callbacks3.ForwardingObserver;
import app.device.callbacks3.PlaceholderRunnable;
import app.binding2.ActivityHd52ControlBinding;
import app.ble.device.DeviceVersionData;
import app.dialog.DialogHelper;
import app.binding4.ViewExtensionsKt;
import app.log.LogUtil;
import app.badge.DeviceErrorCodes;
import app.device.DryerStatus;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.HdCallbackAdapter;
import app.log.LogUtil;
import model.TempData;
import app.device.fl71.LiveDataObserver;
import app.toothbrush.settings.HdSettingsSheet;
import app.tasks.ActionRunnable;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import app.ui.tasks.UiTaskRunnable;
import kotlin.collections.CollectionsKt;
import app.device.hd52.DeviceViewModel;
import app.device.hd52.SecondaryResetAction;
import app.device.hd52.Hd52ControlLatestDriverLoader;

import com.angcyo.tablayout.DslTabLayout;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvetix.main.device.hd.hd51.HdNourishActivity;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Screen bound to ActivityHd52ControlBinding views and a DeviceViewModel whose detailEvent,
 * resultEvent, page and count values it reads and writes.
 */
public final class Hd52ControlsActivity extends BaseMvvmActivity<ActivityHd52ControlBinding, DeviceViewModel> {
    /** Log tag of this screen. */
    public final String tag = "Hd52ControlsActivity";
    public static final int DEFAULT_VALUE = 0;
    /**
     * Settings sheet currently attached to this screen, or null; initData picks it up again by the
     * tag "Hd52ModeDialog", dismissModeDialog clears it before dismissing, and a configuration
     * change only drops the reference.
     */
    public HdSettingsSheet modeDialog;
    public Dialog driverUpgradeDialog;
    public Dialog confirmDialog;
    /**
     * Holds whichever update dialog, firmware or driver, was shown last; both update observers
     * check its isShowing, so those observers never open a second update dialog over an open one.
     */
    public Dialog firmwareUpgradeDialog;
    /**
     * Segment labels; segmentSelectorTemp gets lowTempOptions and segmentSelectorRpm gets
     * lowHumidityOptions in initData, and their handlers send the selected index, not the label
     * text.
     */
    public final List<String> highTempOptions;
    public final List<String> lowTempOptions;
    public final List<String> lowHumidityOptions;
    public final List<String> highHumidityOptions;
    /** The same label lists under the names the status display (UiCallbackTask 8) reads. */
    public final List<String> hotTempLabels;
    public final List<String> warmTempLabels;
    public final List<String> windGear1Labels;
    public final List<String> windGear2Labels;
    /**
     * Start as empty strings and are passed unchanged to Hd52ControlLatestDriverLoader when the
     * firmware check finds nothing to show.
     */
    public String currentVersion;
    public String deviceNo;
    public String productCode;
    /**
     * Per-MAC device reply listener, added in initListeners and removed in onDestroy under the MAC
     * read from detailEvent each time, so both must see the same details.
     */
    public final HdCallbackAdapter deviceCallback;
    /**
     * Per-MAC connection and GATT listener with the same add and remove pairing as deviceCallback.
     */
    public final DevicesModelCallbackAdapter bleCallback;

    /**
     * Builds the four label lists, points the four label aliases at the same list objects, then
     * creates the two callback objects; nothing is registered until initListeners runs.
     */
    public Hd52ControlsActivity() {
        this.highTempOptions = CollectionsKt.listOf(new String[]{"73\u2103", "78\u2103", "85\u2103"});
        this.lowTempOptions = CollectionsKt.listOf(new String[]{"38\u2103", "48\u2103", "58\u2103"});
        this.lowHumidityOptions = CollectionsKt.listOf(new String[]{"50%", "70%"});
        this.highHumidityOptions = CollectionsKt.listOf(new String[]{"80%", "100%"});
        this.hotTempLabels = this.highTempOptions;
        this.warmTempLabels = this.lowTempOptions;
        this.windGear1Labels = this.lowHumidityOptions;
        this.windGear2Labels = this.highHumidityOptions;
        new ArrayList<>();
        this.currentVersion = "";
        this.deviceNo = "";
        this.productCode = "";
        this.deviceCallback = new HdCallbackAdapter() {
            // Ignores all four values and resets the work mode to 0 through setTempLevel.
            @Override
            public void onQuadResult(int i, int i2, int i3, int i4) {
                Hd52ControlsActivity.setTempLevel(Hd52ControlsActivity.this, 0);
            }

            @Override
            public void onPairUpdate(int i, int i2) {
            }

            @Override
            public void onIntPairAlt(int i, int i2) {
            }

            // The first value becomes both the status wind speed mode and the page value, then the
            // work mode is forced to 3; with no status yet (null), only page and count change.
            @Override
            public void onRangeUpdate(int i, int i2, int i3, int i4, int i5) {
                DryerStatus status = Hd52ControlsActivity.this.getViewModel().resultEvent.getValue();
                if (status != null) {
                    status.setWindSpeedMode(i);
                }
                Hd52ControlsActivity.this.getViewModel().page.set(i);
                Hd52ControlsActivity.this.runOnUiThread(new PlaceholderRunnable(2));
                Hd52ControlsActivity.setTempLevel(Hd52ControlsActivity.this, 3);
            }

            @Override
            public void onDeviceInfo(BleDevice bleDevice, DeviceVersionData deviceVersionData) {
                // Every device callback here drops the event unless this is the top activity.
                if (ActivityUtils.getTopActivity() != Hd52ControlsActivity.this) {
                    return;
                }
                // Logs the reported BLE version, then hands version data and device to
                // DeviceTaskRunnable kind 0 on the UI thread.
                LogUtil.debug(LogUtil.INSTANCE, Hd52ControlsActivity.this.tag + "----\u7248\u672c---" + deviceVersionData.bleVersion, null, 14);
                Hd52ControlsActivity.this.runOnUiThread(new DeviceTaskRunnable(0, Hd52ControlsActivity.this, deviceVersionData, bleDevice));
            }

            @Override
            public void onStringDetail(String functionCode, DryerStatus hd52DeviceInfoBean) {
                if (ActivityUtils.getTopActivity() != Hd52ControlsActivity.this) {
                    return;
                }
                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise; UiCallbackTask kind 8 gets the parsed status.
                Hd52ControlsActivity.this.runOnUiThread(new UiCallbackTask(Hd52ControlsActivity.this, 8, hd52DeviceInfoBean));
            }
        };
        this.bleCallback = new DevicesModelCallbackAdapter() {
            @Override
            public void onGattError(BleDevice bleDevice, int i, String functionCode) {
                if (ActivityUtils.getTopActivity() != Hd52ControlsActivity.this) {
                    return;
                }
                // Any GATT error code goes to showErrorCode; 0 shows nothing, 35 shows
                // error_code_tip_4, and codes outside 69 to 73 show error_code_tip_3.
                Hd52ControlsActivity.this.showErrorCode(i);
            }

            @Override
            public void onGattDevice(BleDevice bleDevice) {
                // A null device is ignored entirely.
                if (bleDevice != null) {
                    Hd52ControlsActivity hd52ControlsActivity = Hd52ControlsActivity.this;
                    DeviceDetails details = hd52ControlsActivity.getViewModel().detailEvent.getValue();
                    // Connection is checked for the stored detail MAC, not for bleDevice, while
                    // the cache update below uses bleDevice's own MAC.
                    if (BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
                        String mac = bleDevice.getMac();
                        DeviceCache.updateConnectState(mac, true);
                        // Connected: the cache is marked, the connect animation task runs, and the
                        // return below skips the disconnected branch.
                        hd52ControlsActivity.runOnUiThread(new Hd52ConnectAnimationTask(hd52ControlsActivity, 0));
                        if (ActivityUtils.getTopActivity() == hd52ControlsActivity) {
                            // new Handler() binds to the calling thread's Looper, so this callback
                            // must run on a Looper thread. The 300 ms follow-up is posted only
                            // while this instance is the top activity.
                            new Handler().postDelayed(new ActionRunnable(9, hd52ControlsActivity), 300L);
                        }
                        return;
                    }
                    // Stored MAC not connected: UiTaskRunnable kind 6 gets the device; onRestart
                    // and initListeners post the same kind with null.
                    hd52ControlsActivity.runOnUiThread(new UiTaskRunnable(hd52ControlsActivity, 6, bleDevice));
                }
            }
        };
    }

    /**
     * Stores work mode i in the current DryerStatus, if any, and always in count, then posts
     * ControlUiUpdateTask with i to redraw; the callbacks pass 0 from onQuadResult and 3 from
     * onRangeUpdate.
     */
    public static final void setTempLevel(Hd52ControlsActivity activity, int i) {
        DryerStatus status = activity.getViewModel().resultEvent.getValue();
        if (status != null) {
            status.setWorkMode(i);
        }
        activity.getViewModel().count.set(i);
        if (i == 0) {
            DeviceViewModel viewModel = activity.getViewModel();
            DeviceViewModel viewModel2 = activity.getViewModel();
            DryerStatus it = activity.getViewModel().resultEvent.getValue();
        }
        activity.runOnUiThread(new ControlUiUpdateTask(activity, i, 0));
    }

    /**
     * Sends one cycle and level pair. Both callers pass the tabHdRpm index as cycle and a segment
     * or sheet value as level, e.g. tab 1 with segment 0 sends (1, 0); on success
     * ApplyModeOnSuccess receives the same pair.
     */
    public static final void sendCycleSetting(Hd52ControlsActivity activity, int cycle, int level) {
        DeviceDetails details = activity.getViewModel().detailEvent.getValue();
        // Not connected: return with no toast or other feedback.
        if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
            return;
        }
        // Fault gate: 0 and 35 let the command through, so 35 is sent even though showErrorCode
        // would toast for it; any other code is toasted and nothing is sent. requireNonNull throws
        // if detailEvent is empty here.
        int errorCode = DeviceErrorCodes.getErrorCode(Objects.requireNonNull(activity.getViewModel().detailEvent.getValue()));
        if (errorCode != 0 && errorCode != 35) {
            activity.showErrorCode(errorCode);
            return;
        }
        // Creates the shared DataCommandManager on first use; the check inside the synchronized
        // block stops two threads that both saw null from each creating one.
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Objects.requireNonNull(DataCommandManager.instance);
        // The MAC is read again here; if it is null now it goes to the sender as null.
        DeviceDetails current = activity.getViewModel().detailEvent.getValue();
        DataCommandManager.sendCycle(cycle, level, current != null ? current.getDeviceMac() : null,
                new ApplyModeOnSuccess(activity, cycle, level));
    }

    /**
     * Sends a mode value behind the same connection and fault gate as sendCycleSetting; layout
     * clicks pass 1, 2 or 3 and the sheet's hot wind choice passes its own value.
     */
    public static final void sendModeLevel(Hd52ControlsActivity activity, int mode) {
        DeviceDetails details = activity.getViewModel().detailEvent.getValue();
        if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
            return;
        }
        int errorCode = DeviceErrorCodes.getErrorCode(Objects.requireNonNull(activity.getViewModel().detailEvent.getValue()));
        if (errorCode != 0 && errorCode != 35) {
            activity.showErrorCode(errorCode);
            return;
        }
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Objects.requireNonNull(DataCommandManager.instance);
        DeviceDetails current = activity.getViewModel().detailEvent.getValue();
        // No success callback carrying the mode is passed; IgnoreStatusLambdaD receives the send
        // status.
        DataCommandManager.sendMode(mode, current != null ? current.getDeviceMac() : null, IgnoreStatusLambdaD.INSTANCE);
    }

    /**
     * Sends the level setting; bit 1 of {@code defaults} replaces {@code first} with 255,
     * bit 2 replaces {@code second} with 255.
     */
    public static void sendLevelSetting(Hd52ControlsActivity activity, int first, int second, int defaults) {
        // Example: the temp tab calls (index, 0, 2), so second becomes 255 and (index, 255) is
        // sent; segmentSelectorTemp calls (0, i, 1), giving (255, i). Both bits set would send
        // (255, 255).
        if ((defaults & 1) != 0) {
            first = 255;
        }
        if ((defaults & 2) != 0) {
            second = 255;
        }
        DeviceDetails details = activity.getViewModel().detailEvent.getValue();
        if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
            return;
        }
        int errorCode = DeviceErrorCodes.getErrorCode(Objects.requireNonNull(activity.getViewModel().detailEvent.getValue()));
        if (errorCode != 0 && errorCode != 35) {
            activity.showErrorCode(errorCode);
            return;
        }
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Objects.requireNonNull(DataCommandManager.instance);
        DeviceDetails current = activity.getViewModel().detailEvent.getValue();
        // ShowSuccessLambda gets the values after the 255 substitution, e.g. (2, 255) from the
        // temp tab.
        DataCommandManager.sendLevel(first, second, current != null ? current.getDeviceMac() : null,
                new ShowSuccessLambda(activity, first, second));
    }

    /**
     * Attaches the five sheet callbacks to this activity. initData calls it for a sheet found by
     * tag, which points that sheet's callbacks at this activity instance.
     */
    public final void bindModeDialog(HdSettingsSheet dialogFragment) {
        dialogFragment.onCloseCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Dismisses the sheet before finishing, so closing the sheet also leaves this
                // screen.
                Hd52ControlsActivity.this.dismissModeDialog();
                Hd52ControlsActivity.this.finish();
                return Unit.INSTANCE;
            }
        };
        dialogFragment.onHotWindSelected = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer value) {
                // The Integer is unboxed here; a null value would throw NullPointerException.
                Hd52ControlsActivity.sendModeLevel(Hd52ControlsActivity.this, value);
                return Unit.INSTANCE;
            }
        };
        dialogFragment.onColdWindSelected = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer value) {
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                // The sheet's speed step goes with the current speed gear tab (tabHdRpm), the same
                // way the screen's speed segment does.
                Hd52ControlsActivity.sendCycleSetting(activity, activity.getBinding().tabHdRpm.getCurrentItemIndex(), value);
                return Unit.INSTANCE;
            }
        };
        // Sends four sheet values as cycle parameters with a fixed leading 2, behind the same
        // connection and fault gate as the static senders, written out inline;
        // ControlsUpdateOnSuccess gets the same four ints.
        dialogFragment.onSegmentChanged = new Function4<Integer, Integer, Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer first, Integer second, Integer third, Integer fourth) {
                int value1 = first;
                int value2 = second;
                int value3 = third;
                int value4 = fourth;
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                DeviceDetails details = activity.getViewModel().detailEvent.getValue();
                if (BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
                    int errorCode = DeviceErrorCodes.getErrorCode(Objects.requireNonNull(activity.getViewModel().detailEvent.getValue()));
                    if (errorCode != 0 && errorCode != 35) {
                        activity.showErrorCode(errorCode);
                    } else {
                        if (DataCommandManager.instance == null) {
                            synchronized (DataCommandManager.class) {
                                if (DataCommandManager.instance == null) {
                                    DataCommandManager.instance = new DataCommandManager();
                                }
                            }
                        }
                        Objects.requireNonNull(DataCommandManager.instance);
                        DeviceDetails current = activity.getViewModel().detailEvent.getValue();
                        // Example: sheet values (1, 2, 3, 4) go out as sendCycleParams(2, 1, 2, 3,
                        // 4, mac, callback).
                        DataCommandManager.sendCycleParams(2, value1, value2, value3, value4,
                                current != null ? current.getDeviceMac() : null,
                                new ControlsUpdateOnSuccess(activity, value1, value2, value3, value4));
                    }
                }
                return Unit.INSTANCE;
            }
        };
        // Sends the chosen value in a hand-built frame instead of a DataCommandManager call,
        // behind the same connection and fault gate.
        dialogFragment.onCycleSelected = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer value) {
                int intValue = value;
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                DeviceDetails details = activity.getViewModel().detailEvent.getValue();
                if (BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
                    int errorCode = DeviceErrorCodes.getErrorCode(Objects.requireNonNull(activity.getViewModel().detailEvent.getValue()));
                    if (errorCode != 0 && errorCode != 35) {
                        activity.showErrorCode(errorCode);
                    } else {
                        if (DataCommandManager.instance == null) {
                            synchronized (DataCommandManager.class) {
                                if (DataCommandManager.instance == null) {
                                    DataCommandManager.instance = new DataCommandManager();
                                }
                            }
                        }
                        Objects.requireNonNull(DataCommandManager.instance);
                        DeviceDetails current = activity.getViewModel().detailEvent.getValue();
                        String mac = current != null ? current.getDeviceMac() : null;
                        IgnoreStatusLambdaC callback = IgnoreStatusLambdaC.INSTANCE;
                        // No connected BleDevice for the MAC: the callback is told SEND_FAILURE
                        // with a null device and nothing is sent.
                        BleDevice device = BleHelper.getConnectedDevice(mac);
                        if (device == null) {
                            if (callback != null) {
                                callback.invoke(device, SendStatus.SEND_FAILURE);
                            }
                            return Unit.INSTANCE;
                        }
                        // 8-byte command frame, last byte is the checksum over the frame
                        byte[] data = new byte[8];
                        // The cast stores the bit pattern 0xAA, which reads as -86 as a signed
                        // byte.
                        data[0] = (byte) 170;
                        data[1] = (byte) 6;
                        // The cast keeps the low 8 bits: 1563 - 6 × 256 = 27 is what goes out.
                        data[2] = (byte) 1563;
                        data[3] = 0;
                        data[4] = 0;
                        data[5] = 1;
                        // Only the low 8 bits of the value are sent, e.g. 3 stays 3 while 258
                        // becomes 2.
                        data[6] = (byte) intValue;
                        // The checksum is taken after bytes 0 to 6 are filled; computing it
                        // earlier would cover an incomplete frame.
                        data[7] = (byte) DataCommandManager.checksum(8, data);
                        LogUtil.logBytes(data, new StringBuilder("HdData: "), "LfDataCommandManager");
                        // This frame goes straight to BleHelper.send with the resolved BleDevice
                        // rather than through a DataCommandManager method.
                        BleHelper.SingletonHolder.instance.send(1, device, data, callback);
                    }
                }
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Shows the connecting layout with a spinning loader and starts a scan-and-connect for the
     * stored MAC, with ConnectionStateDispatcher kind 0 receiving the outcome. Throws
     * NullPointerException when no MAC is stored.
     */
    public final void showConnecting() {
        View layoutBleConnect = getBinding().layoutBleConnect;
        layoutBleConnect.setVisibility(View.VISIBLE);
        getBinding().tvPressure.setText(R.string.ble_connecting);
        View tvBleConnect = getBinding().tvBleConnect;
        tvBleConnect.setVisibility(View.GONE);
        View loadingView = getBinding().imvLoading;
        loadingView.setVisibility(View.VISIBLE);
        View imvLoading = getBinding().imvLoading;
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 and 0.5 spin the icon about its
        // center; repeat count -1 is INFINITE, one turn per 1000 ms until the view's animation is
        // cleared.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(true);
        imvLoading.startAnimation(rotateAnimation);
        BleHelper bleHelper = BleHelper.SingletonHolder.instance;
        DeviceDetails details = getViewModel().detailEvent.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        Objects.requireNonNull(deviceMac);
        BleHelper.scanAndConnectMac(bleHelper, deviceMac, 8000L, new ConnectionStateDispatcher(this, 0));
    }

    /**
     * Closes modeDialog if present and clears the field first, so a second call is a no-op.
     */
    public final void dismissModeDialog() {
        BottomSheetDialogFragment sheet = this.modeDialog;
        if (sheet == null) {
            return;
        }
        this.modeDialog = null;
        // After onSaveInstanceState a plain dismiss would throw IllegalStateException, so the
        // state-loss variant is used then.
        if (getSupportFragmentManager().isStateSaved()) {
            sheet.dismissAllowingStateLoss();
        } else {
            sheet.dismiss();
        }
    }

    /**
     * Asks the connected device for its status; unlike the write paths there is no fault-code
     * check and no callback is passed. Not connected: nothing is sent.
     */
    public final void requestDeviceStatus() {
        DeviceDetails details = getViewModel().detailEvent.getValue();
        if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
            return;
        }
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Objects.requireNonNull(DataCommandManager.instance);
        DeviceDetails details2 = getViewModel().detailEvent.getValue();
        DataCommandManager.queryDeviceInfo(details2 != null ? details2.getDeviceMac() : null);
    }

    /**
     * Queries device version data through queryPublicDataWithCallback with a null callback;
     * skipped when not connected.
     */
    public final void requestDeviceVersion() {
        DeviceDetails details = getViewModel().detailEvent.getValue();
        if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
            return;
        }
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Objects.requireNonNull(DataCommandManager.instance);
        DeviceDetails details2 = getViewModel().detailEvent.getValue();
        DataCommandManager.queryPublicDataWithCallback(details2 != null ? details2.getDeviceMac() : null, null);
    }

    /**
     * Maps a fault code to a toast: 0 shows nothing, 35 shows error_code_tip_4, 69 to 73 show tips
     * 1, 2, 5, 7 and 6 in that order, and any other code, negatives included, shows
     * error_code_tip_3.
     */
    public final void showErrorCode(int i) {
        if (i == 0) {
            return;
        }
        if (i != 35) {
            switch (i) {
                case 69:
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_1);
                    return;
                case 70:
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_2);
                    return;
                case 71:
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_5);
                    return;
                case 72:
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_7);
                    return;
                case 73:
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_6);
                    return;
                default:
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_3);
                    return;
            }
        }
        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_4);
    }

    /**
     * Stops BLE scanning after the default back handling; the title bar back arrow does the same.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        BleHelper.SingletonHolder.instance.stopScan();
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed under the MAC they were added with; a registry whose instance is
        // null is skipped rather than throwing.
        DeviceDetails details = getViewModel().detailEvent.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleDeviceListenerRegistry.getInstance() != null) {
            BleDeviceListenerRegistry.removeListenerForMac(mac, deviceCallback);
        }
        if (ListenerRegistry.getInstance() != null) {
            ListenerRegistry.removeListener(mac, bleCallback);
        }
        // Open dialogs are dismissed and their references dropped so no dialog window outlives the
        // activity.
        Dialog dialog = this.firmwareUpgradeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.firmwareUpgradeDialog = null;
        Dialog dialog2 = this.driverUpgradeDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        this.driverUpgradeDialog = null;
        Dialog dialog3 = this.confirmDialog;
        if (dialog3 != null) {
            dialog3.dismiss();
        }
        this.confirmDialog = null;
        // On a configuration change the sheet is left to the FragmentManager to restore and only
        // the reference is dropped; otherwise it is dismissed with the activity.
        if (isChangingConfigurations()) {
            this.modeDialog = null;
        } else {
            dismissModeDialog();
        }
        super.onDestroy();
    }

    /**
     * Coming back to a stopped screen: not connected posts UiTaskRunnable kind 6 with null;
     * connected shows the parameter layout and re-queries status only, not version.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        DeviceDetails details = getViewModel().detailEvent.getValue();
        String str = details != null ? details.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(str)) {
            runOnUiThread(new UiTaskRunnable(this, 6, null));
            return;
        }
        getBinding().layoutBleConnect.setVisibility(View.GONE);
        getBinding().layoutDeviceParams.setVisibility(View.VISIBLE);
        requestDeviceStatus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title is re-read from DeviceCache on each resume instead of once in initData; both
        // the details and the MAC must be non-null or this throws.
        TextView textView = getBinding().titleBar.getMiddleTextView();
        DeviceDetails details = getViewModel().detailEvent.getValue();
        Objects.requireNonNull(details);
        String mac = details.getDeviceMac();
        Objects.requireNonNull(mac);
        textView.setText(DeviceCache.getDeviceName(mac));
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void initListeners() {
        // Unlike onDestroy, a missing registry instance or MAC throws here, so detailEvent must
        // already hold details with a MAC.
        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().detailEvent.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Objects.requireNonNull(mac);
        BleDeviceListenerRegistry.addListenerForMac(mac, deviceCallback);
        Objects.requireNonNull(ListenerRegistry.getInstance());
        DeviceDetails details2 = getViewModel().detailEvent.getValue();
        String mac2 = details2 != null ? details2.getDeviceMac() : null;
        Objects.requireNonNull(mac2);
        ListenerRegistry.addListener(mac2, bleCallback);
        // Firmware result observer: disconnected shows a toast; connected, with a result and no
        // update dialog open, either shows the firmware dialog or, failing that, starts the driver
        // check.
        getViewModel().deviceEvent.observe(this, new ForwardingObserver(new Function1<BleUpdateInfo, Unit>() {
            @Override
            public Unit invoke(BleUpdateInfo info) {
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                DeviceDetails details = activity.getViewModel().detailEvent.getValue();
                if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (info != null) {
                    Dialog dialog = activity.firmwareUpgradeDialog;
                    if (!(dialog != null && dialog.isShowing())) {
                        // The firmware dialog needs isUpgraded and displayed == 1; the upgradeType
                        // == 2 test becomes a boolean dialog argument, and Hd52DfuFirmwareCallback
                        // gets the result.
                        if (info.isUpgraded() && info.getFirmware().getDisplayed() == 1) {
                            String title = activity.getString(R.string.upgrade_found);
                            // Html.fromHtml flag 0 is FROM_HTML_MODE_LEGACY; this two-argument
                            // overload exists from API 24.
                            Spanned content = Html.fromHtml(info.getFirmware().getContent(), 0);
                            String cancel = activity.getString(R.string.main_pop_cancel);
                            String confirm = activity.getString(R.string.upgrade_now);
                            activity.firmwareUpgradeDialog = DialogHelper.showUpgradeDialog(activity, title, content, cancel, confirm,
                                    info.getFirmware().getUpgradeType() == 2, new Hd52DfuFirmwareCallback(activity, info));
                        } else {
                            // No firmware update: go on with the driver check
                            DeviceViewModel viewModel = activity.getViewModel();
                            // The driver check runs only when the firmware check shows no dialog,
                            // so firmware offers come first.
                            viewModel.launchUI(new SecondaryResetAction(viewModel),
                                    new Hd52ControlLatestDriverLoader(activity.currentVersion, viewModel, activity.deviceNo, activity.productCode));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }, 5));
        // Driver result observer with the same disconnected toast; it stores its dialog in
        // firmwareUpgradeDialog too, so either dialog being open blocks the other.
        getViewModel().statusEvent.observe(this, new LiveDataObserver(new Function1<DriverUpdateInfo, Unit>() {
            @Override
            public Unit invoke(DriverUpdateInfo info) {
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                DeviceDetails details = activity.getViewModel().detailEvent.getValue();
                if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (info != null) {
                    Dialog dialog = activity.firmwareUpgradeDialog;
                    if (!(dialog != null && dialog.isShowing()) && info.isUpgraded() && info.getDriver().getDisplayed() == 1) {
                        String title = activity.getString(R.string.upgrade_found);
                        Spanned content = Html.fromHtml(info.getDriver().getContent(), 0);
                        String cancel = activity.getString(R.string.main_pop_cancel);
                        String confirm = activity.getString(R.string.upgrade_now);
                        activity.firmwareUpgradeDialog = DialogHelper.showUpgradeDialog(activity, title, content, cancel, confirm,
                                info.getDriver().getUpgradeType() == 2, new Hd52DfuPatchCallback(activity, info));
                    }
                }
                return Unit.INSTANCE;
            }
        }, 3));
        // Startup branch: connected hides the connect layout and control mask, shows the
        // parameters and connected icon, then queries status and version; otherwise kind 6 is
        // posted and showConnecting starts the scan.
        DeviceDetails details3 = getViewModel().detailEvent.getValue();
        String mac3 = details3 != null ? details3.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac3)) {
            getBinding().layoutBleConnect.setVisibility(View.GONE);
            getBinding().layoutDeviceParams.setVisibility(View.VISIBLE);
            getBinding().layoutControlMask.setVisibility(View.GONE);
            getBinding().imvBack.setImageResource(R.mipmap.ic_ble_connected);
            requestDeviceStatus();
            requestDeviceVersion();
            return;
        }
        runOnUiThread(new UiTaskRunnable(this, 6, null));
        showConnecting();
    }

    /**
     * Reads the device details, restores the settings sheet and wires every control on the screen;
     * initListeners and onResume depend on the details stored here.
     */
    @Override
    @SuppressLint({"UseSwitchCompatOrMaterialCode"})
    public final void initData(Bundle bundle) {
        TempData[] tempDataArr = new TempData[7];
        String string = getString(R.string.hd_cycle_temp_1);
        tempDataArr[0] = new TempData(2, string, 93, 6);
        String string2 = getString(R.string.hd_cycle_temp_2);
        tempDataArr[1] = new TempData(2, string2, 83, 5);
        String string3 = getString(R.string.hd_cycle_temp_3);
        tempDataArr[2] = new TempData(2, string3, 73, 4);
        String string4 = getString(R.string.hd_cycle_temp_4);
        tempDataArr[3] = new TempData(1, string4, 58, 3);
        String string5 = getString(R.string.hd_cycle_temp_5);
        tempDataArr[4] = new TempData(1, string5, 48, 2);
        String string6 = getString(R.string.hd_cycle_temp_6);
        tempDataArr[5] = new TempData(1, string6, 38, 1);
        String string7 = getString(R.string.hd_cycle_temp_7);
        tempDataArr[6] = new TempData(0, string7, 25, 0);
        CollectionsKt.arrayListOf(tempDataArr);
        getBinding().refreshViews();
        Intent intent = getIntent();
        Serializable serializableExtra;
        // API 33 uses the type-checked getSerializableExtra; older versions use the untyped call
        // and turn a wrong type into null. A missing extra stores null, which later makes
        // initListeners and onResume throw.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? extra : null;
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        // The view model receives the details, possibly null, before any listener reads them.
        getViewModel().getDetailEvent().setValue(deviceDetails);
        // A sheet restored by the FragmentManager after recreation is found by its tag and
        // rebound; one already being removed is left alone.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("Hd52ModeDialog");
        HdSettingsSheet hdSettingsSheet = null;
        if (fragment instanceof HdSettingsSheet) {
            hdSettingsSheet = (HdSettingsSheet) fragment;
        }
        if (hdSettingsSheet != null && !hdSettingsSheet.isRemoving()) {
            modeDialog = hdSettingsSheet;
            bindModeDialog(hdSettingsSheet);
        }
        // Title bar back: stop scanning, then finish, like onBackPressed.
        ViewExtensionsKt.setOnClick(getBinding().titleBar.getLlBackLayer(), new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout linearLayout) {
                BleHelper.SingletonHolder.instance.stopScan();
                Hd52ControlsActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        // Settings icon: disconnected shows a toast; connected opens Hd52DeviceSettingActivity
        // with the same "deviceDetails" extra this screen reads.
        ViewExtensionsKt.setOnClick(getBinding().titleBar.getRightImView(), new Function1<AppCompatImageView, Unit>() {
            @Override
            public Unit invoke(AppCompatImageView appCompatImageView) {
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                DeviceDetails current = activity.getViewModel().detailEvent.getValue();
                String str = current != null ? current.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else {
                    DeviceDetails details = Objects.requireNonNull(activity.getViewModel().detailEvent.getValue());
                    Intent settingIntent = new Intent(activity, Hd52DeviceSettingActivity.class);
                    settingIntent.putExtra("deviceDetails", details);
                    activity.startActivity(settingIntent);
                }
                return Unit.INSTANCE;
            }
        });
        DslTabLayout dslTabLayout = getBinding().tabHdTemp;
        // Indices 0, 1 and 2 get blue, orange and red indicators; any other index keeps the
        // current drawable. Only user-made changes send a command, so programmatic tab changes do
        // not write to the device.
        dslTabLayout.observeIndexChange(new Function4<Integer, Integer, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer fromIndex, Integer toIndex, Boolean reselect, Boolean fromUser) {
                int index = toIndex;
                boolean isFromUser = fromUser;
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                switch (index) {
                    case 0:
                        activity.getBinding().tabHdTemp.getTabIndicator().setIndicatorDrawable(AppCompatResources.getDrawable(activity, R.drawable.shape_bg_blue_32dp));
                        break;
                    case 1:
                        activity.getBinding().tabHdTemp.getTabIndicator().setIndicatorDrawable(AppCompatResources.getDrawable(activity, R.drawable.shape_bg_orange_32dp));
                        break;
                    case 2:
                        activity.getBinding().tabHdTemp.getTabIndicator().setIndicatorDrawable(AppCompatResources.getDrawable(activity, R.drawable.shape_bg_red_32dp));
                        break;
                }
                if (isFromUser) {
                    // Defaults bit 2 sends (index, 255), e.g. picking tab 2 sends (2, 255).
                    Hd52ControlsActivity.sendLevelSetting(activity, index, 0, 2);
                }
                return Unit.INSTANCE;
            }
        });
        getBinding().segmentSelectorTemp.setItems(1, this.lowTempOptions);
        getBinding().segmentSelectorTemp.setOnSelectedChangedListener(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer i, String str) {
                // Defaults bit 1 sends (255, i), e.g. segment 1 sends (255, 1).
                Hd52ControlsActivity.sendLevelSetting(Hd52ControlsActivity.this, 0, i, 1);
                return Unit.INSTANCE;
            }
        });
        getBinding().segmentSelectorRpm.setItems(1, this.lowHumidityOptions);
        getBinding().segmentSelectorRpm.setOnSelectedChangedListener(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer i, String str) {
                Hd52ControlsActivity hd52ControlsActivity = Hd52ControlsActivity.this;
                // The current speed gear tab (tabHdRpm) index is the gear and the selected segment index is the
                // level.
                Hd52ControlsActivity.sendCycleSetting(hd52ControlsActivity, hd52ControlsActivity.getBinding().tabHdRpm.getCurrentItemIndex(), i);
                return Unit.INSTANCE;
            }
        });
        // applySingleDebouncing drops repeated taps within a short window, so one tap dispatches
        // DispatchClickListener kind 11 once.
        ClickUtils.applySingleDebouncing(getBinding().tvBleConnect, new DispatchClickListener(11, this));
        getBinding().layoutStrength.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                // The listener removes itself on its first call, so the minimum height is set
                // once, not after every layout pass.
                activity.getBinding().layoutStrength.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] iArr = new int[2];
                activity.getBinding().layoutStrength.getLocationOnScreen(iArr);
                int top = iArr[1];
                int height;
                // API 30 and up take the window's current bounds; older versions take the
                // display's real height, system bars included.
                if (Build.VERSION.SDK_INT >= 30) {
                    height = activity.getWindowManager().getCurrentWindowMetrics().getBounds().bottom;
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    height = displayMetrics.heightPixels;
                }
                // Stretch the layout down to the bottom of the screen
                int minHeight = height - top;
                // Example: layout top at 600 px on a 2400 px screen gives a minimum height of 1800
                // px.
                activity.getBinding().layoutStrength.setMinHeight(minHeight);
            }
        });
        // Schedule, mode and spin layouts send mode values 2, 1 and 3 through sendModeLevel, each
        // behind its gate.
        ViewExtensionsKt.setOnClick(getBinding().layoutSchedule, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Hd52ControlsActivity.sendModeLevel(Hd52ControlsActivity.this, 2);
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.setOnClick(getBinding().layoutMode, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Hd52ControlsActivity.sendModeLevel(Hd52ControlsActivity.this, 1);
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.setOnClick(getBinding().layoutSpin, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Hd52ControlsActivity.sendModeLevel(Hd52ControlsActivity.this, 3);
                return Unit.INSTANCE;
            }
        });
        // Opens Hd52HelpActivity with no extras.
        ViewExtensionsKt.setOnClick(getBinding().layoutFadeIn, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Context context = Hd52ControlsActivity.this;
                context.startActivity(new Intent(context, Hd52HelpActivity.class));
                return Unit.INSTANCE;
            }
        });
        // Taps on layoutSleep do nothing.
        ViewExtensionsKt.setOnClick(getBinding().layoutSleep, DefaultLevelClickListener.INSTANCE);
        // The switch sends its checked state, read at click time, in the same frame layout as the
        // sheet's cycle choice, with IgnoreStatusLambdaE getting the send status; no connected
        // device yields SEND_FAILURE and no frame.
        ViewExtensionsKt.setOnClick(getBinding().switchView, new Function1<Switch, Unit>() {
            @Override
            public Unit invoke(Switch switchView) {
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                int checked = activity.getBinding().switchView.isChecked() ? 1 : 0;
                DeviceDetails details = activity.getViewModel().detailEvent.getValue();
                if (BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
                    int errorCode = DeviceErrorCodes.getErrorCode(Objects.requireNonNull(activity.getViewModel().detailEvent.getValue()));
                    if (errorCode != 0 && errorCode != 35) {
                        activity.showErrorCode(errorCode);
                    } else {
                        if (DataCommandManager.instance == null) {
                            synchronized (DataCommandManager.class) {
                                if (DataCommandManager.instance == null) {
                                    DataCommandManager.instance = new DataCommandManager();
                                }
                            }
                        }
                        Objects.requireNonNull(DataCommandManager.instance);
                        DeviceDetails current = activity.getViewModel().detailEvent.getValue();
                        String mac = current != null ? current.getDeviceMac() : null;
                        IgnoreStatusLambdaE callback = IgnoreStatusLambdaE.INSTANCE;
                        BleDevice device = BleHelper.getConnectedDevice(mac);
                        if (device == null) {
                            if (callback != null) {
                                callback.invoke(device, SendStatus.SEND_FAILURE);
                            }
                            return Unit.INSTANCE;
                        }
                        // 8-byte command frame, last byte is the checksum over the frame
                        byte[] data = new byte[8];
                        data[0] = (byte) 170;
                        data[1] = (byte) 6;
                        // The low 8 bits of 1564 are 28 (1564 - 1536).
                        data[2] = (byte) 1564;
                        data[3] = 0;
                        data[4] = 0;
                        data[5] = 1;
                        // 1 when checked, 0 otherwise.
                        data[6] = (byte) checked;
                        data[7] = (byte) DataCommandManager.checksum(8, data);
                        LogUtil.logBytes(data, new StringBuilder("HdData: "), "LfDataCommandManager");
                        BleHelper.SingletonHolder.instance.send(1, device, data, callback);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // Taps on frameContent always show the disconnected tip, whatever the real connection
        // state.
        ViewExtensionsKt.setOnClick(getBinding().frameContent, FrameLayoutDisconnectClick.INSTANCE);
        // Shows the toast for the fault code cached for this MAC; a code of 0 shows nothing.
        ViewExtensionsKt.setOnClick(getBinding().frameOverlay, new Function1<FrameLayout, Unit>() {
            @Override
            public Unit invoke(FrameLayout frameLayout2) {
                Hd52ControlsActivity activity = Hd52ControlsActivity.this;
                DeviceDetails details = activity.getViewModel().detailEvent.getValue();
                Objects.requireNonNull(details);
                String mac = details.getDeviceMac();
                Objects.requireNonNull(mac);
                activity.showErrorCode(DeviceCache.getFaultCode(mac));
                return Unit.INSTANCE;
            }
        });
        // Shows an informational confirm dialog with an empty cancel label and a no-op callback.
        ViewExtensionsKt.setOnClick(getBinding().divider, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Context context = Hd52ControlsActivity.this;
                String title = context.getString(R.string.hd_wind_speed_change_title);
                String tip = context.getString(R.string.hd_wind_speed_change_tip);
                String know = context.getString(R.string.xpop_emergency_know);
                DialogHelper.INSTANCE.showBlackConfirm(context, title, tip, "", know, true, new Hd52NoOpCallback());
                return Unit.INSTANCE;
            }
        });
        // Opens the nourish screen from the hd51 package through its launcher.
        ViewExtensionsKt.setOnClick(getBinding().tvTimer, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {
                HdNourishActivity.HdNourishLauncher.start(Hd52ControlsActivity.this);
                return Unit.INSTANCE;
            }
        });
        // Debounced like tvBleConnect; taps go to ClickDispatcher kind 12.
        ClickUtils.applySingleDebouncing(getBinding().tvSchedule, new ClickDispatcher(this, 12));
    }
}

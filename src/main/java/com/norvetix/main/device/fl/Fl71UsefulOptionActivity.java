/*
 * Runs a settings screen for one Bluetooth lamp: five option check boxes and three rows that open
 * pickers or other actions, each guarded by the lamp's connection and its last reported
 * configuration. initData reads the DeviceDetails extra into the view model's navigateEvent, and
 * every later step takes its MAC from there. initListeners registers infoListener and
 * faultListener under that MAC and, when the lamp is connected, asks for its info; onDestroy
 * removes the same two listeners. Configs arriving through infoListener are kept in toastEvent and
 * copied onto the boxes, and the click handlers read toastEvent to refuse, revert or build
 * commands. Commands go out through VmDataCommandManager's static senders or as checksummed byte
 * frames handed to BleHelper.send with a status callback.
 */
package com.norvetix.main.device.fl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;

import app.device.LightConfig;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseMvvmActivity;

import app.device.LightConfig;

import app.ble2.BleHelper;
import app.ble2.SendStatus;

import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Fl71CallbackAdapter;

import kotlin.Unit;

import app.click.DeviceClickListener;
import app.click.DispatchClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupFlSensorTimeSelect;
import com.norvetix.framework.popup.PopupOptionWheelSelect;

import app.ble.ConnectionListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.VmDataCommandManager;

import app.badge.BlockClickWrapper;
import app.log.LogUtil;

import app.binding2.FlUsefulOptionBinding;

import cache.DeviceCache;

import app.dialog.DialogHelper;

import app.binding4.ViewExtensionsKt;

import app.device.fl71.DurationSelectListener;
import app.device.fl71.ControlCheckedListener;
import app.device.fl71.UsefulOptionCheckedListener;
import app.device.fl71.OptionToggleListener;
import app.device.fl71.SensorTimeSelectListener;
import app.device.fl71.StatusCallback;
import app.device.fl71.SwitchAlphaListener;
import app.device.fl71.UsefulOptionRadarStatusTask;
import app.device.fl71.UsefulOptionDistanceLevelStatusTask;
import app.device.fl71.UsefulOptionSensorConfigStatusTask;
import app.device.fl71.UsefulOptionScheduleSwitchStatusTask;
import app.device.fl71.UsefulOptionCheckBoxThreeStatusTask;

import app.model.DeviceDetails;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.toast.TipToaster;

import app.ble.viewmodel.ConfirmViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import com.blankj.utilcode.util.ClickUtils;
import kotlin.ranges.RangesKt;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Screen state lives in two view-model values: navigateEvent holds the DeviceDetails whose MAC
 * addresses every command, and toastEvent holds the latest LightConfig. Handlers read both afresh
 * on each call instead of caching them, so a config that arrives between two taps is seen by the
 * second tap.
 */
public final class Fl71UsefulOptionActivity extends BaseMvvmActivity<FlUsefulOptionBinding, ConfirmViewModel> {

    public static final int defaultCode = 0;

    /** Shows the options the lamp reported in its config. */
    public final void showOptions(LightConfig config) {
        // On a CompoundButton, setChecked notifies the OnCheckedChangeListener whenever the state
        // actually changes, so these five calls also run the checked-change listeners initData
        // attaches to each of the five boxes.
        getBinding().checkBoxOne.setChecked(config.isBrightnessAdaptive());
        getBinding().checkBoxTwo.setChecked(config.isDelayOff());
        getBinding().checkBoxThree.setChecked(config.isFollowSunlight());
        getBinding().checkBoxFour.setChecked(config.isNightLight());
        getBinding().checkBoxFive.setChecked(config.isRadarSwitch());
    }
    /**
     * Gets the lamp's config for the screen's MAC once initListeners has added it to
     * ConnectionListenerRegistry. The config is stored before the boxes are touched, so a click
     * handler running right after already sees the new main-switch state, sensor values and
     * schedule times.
     */
    public final Fl71CallbackAdapter infoListener = new Fl71CallbackAdapter() {
        @SuppressLint("SetTextI18n")
        @Override
        public final void onNotifyResult(BleDevice bleDevice, String str, LightConfig fl71DeviceInfoBean) {
            // Both checks throw if the function code or the config is null, so a null config never
            // reaches toastEvent or showOptions.
            Intrinsics.checkNotNullParameter(str, "functionCode");
            Intrinsics.checkNotNullParameter(fl71DeviceInfoBean, "fl71DeviceInfoBean");
            final Fl71UsefulOptionActivity this_ = Fl71UsefulOptionActivity.this;
            this_.getViewModel().toastEvent.setValue(fl71DeviceInfoBean);
            // The boxes are updated through runOnUiThread because view changes must happen on the
            // UI thread; when the callback is already on that thread, the update runs at once.
            this_.runOnUiThread(() -> this_.showOptions(fl71DeviceInfoBean));
        }
    };
    /**
     * Registered in ListenerRegistry under the screen's MAC by initListeners and removed by
     * onDestroy. On a GATT error it checks the device cache for faults and switches off any
     * feature the fault affects.
     */
    public final DevicesModelCallbackAdapter faultListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(BleDevice bleDevice, int i, String str) {
            Intrinsics.checkNotNullParameter(str, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            Fl71UsefulOptionActivity fl71Activity = Fl71UsefulOptionActivity.this;
            // Only acts while this activity is the top one, so an error that reaches it while
            // another screen covers it causes no toast and no command.
            if (!Intrinsics.areEqual(topActivity, fl71Activity)) return;
            Log.i(fl71Activity.TAG, "onFaultCode: " + i);
            // Without a stored config there is no record of which features are on, so nothing is
            // switched off.
            if (fl71Activity.getViewModel().toastEvent.getValue() != null) {
                LightConfig fl71Info = fl71Activity.getViewModel().toastEvent.getValue();
                ArrayList<DeviceDetails> arrayList = DeviceCache.deviceList;
                // Throws when bleDevice or its MAC is null, so the fault checks below always get a
                // real MAC.
                Intrinsics.checkNotNull(bleDevice != null ? bleDevice.getMac() : null);
                // With a light fault flagged and adaptive brightness on in the last config, the
                // user is told and an off command is sent. Neither the stored config nor
                // checkBoxOne is changed here; the boxes only change when a later config comes
                // through infoListener.
                if (DeviceCache.isLightFault(bleDevice != null ? bleDevice.getMac() : null) && fl71Info != null && fl71Info.isBrightnessAdaptive()) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.brightness_adaptive_error_tip_1);
                    Fl71UsefulOptionActivity.setAdaptiveBrightness(fl71Activity, false);
                }
                Intrinsics.checkNotNull(bleDevice != null ? bleDevice.getMac() : null);
                // Independent of the check above, so one error can trigger both toasts and both
                // off commands when both faults are flagged and both features are on.
                if (DeviceCache.isRadarFault(bleDevice != null ? bleDevice.getMac() : null) && fl71Info != null && fl71Info.isRadarOn()) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.radar_error_tip_1);
                    Fl71UsefulOptionActivity.setRadarEnabled(fl71Activity, false);
                }
            }
        }

        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            if (bleDevice != null) {
                BleHelper.SingletonHolder.INSTANCE.getClass();
                BleHelper.isDeviceConnected(bleDevice);
            }
        }
    };

    /**
     * Sends the adaptive-brightness flag to the screen's lamp, with a new StatusCallback for this
     * activity receiving the result. Unlike setRadarEnabled and sendDistanceLevel there is no
     * connection check, so the call is always passed on; with an empty navigateEvent the MAC given
     * is null.
     */
    public static final void setAdaptiveBrightness(Fl71UsefulOptionActivity fl71UsefulOptionActivity, boolean enabled) {
        fl71UsefulOptionActivity.getClass();
        // Double-checked locking on the class object means two threads that both see null still
        // create only one shared instance; the second null test inside the lock is what guarantees
        // that.
        if (VmDataCommandManager.instance == null) {
            synchronized (VmDataCommandManager.class) {
                if (VmDataCommandManager.instance == null) {
                    VmDataCommandManager.instance = new VmDataCommandManager();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(VmDataCommandManager.instance);
        DeviceDetails d = fl71UsefulOptionActivity.getViewModel().navigateEvent.getValue();
        VmDataCommandManager.sendVmFlag(d != null ? d.getDeviceMac() : null, new StatusCallback(fl71UsefulOptionActivity), enabled);
    }

    /**
     * Builds and sends the sensor frame with the on/off flag and sensor value. The (byte) cast
     * keeps only the low 8 bits of value, so 300 would go out as 44. Callers need to keep value
     * within 0 to 255 for it to arrive unchanged.
     */
    public static final void sendSensorConfig(Fl71UsefulOptionActivity fl71UsefulOptionActivity, boolean enabled, int value) {
        fl71UsefulOptionActivity.getClass();
        if (VmDataCommandManager.instance == null) {
            synchronized (VmDataCommandManager.class) {
                if (VmDataCommandManager.instance == null) {
                    VmDataCommandManager.instance = new VmDataCommandManager();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(VmDataCommandManager.instance);
        // The MAC comes from navigateEvent, so this needs initData to have run; with no device
        // stored, getConnectedDevice receives null.
        DeviceDetails d = fl71UsefulOptionActivity.getViewModel().navigateEvent.getValue();
        String macCode = d != null ? d.getDeviceMac() : null;
        UsefulOptionSensorConfigStatusTask rawStatusCallback = new UsefulOptionSensorConfigStatusTask(fl71UsefulOptionActivity);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(macCode);
        // With no connected device the task gets SEND_FAILURE together with a null device, and no
        // frame is built or sent.
        if (bleDevice == null) {
            rawStatusCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        // The last byte is filled with the checksum of the frame.
        byte[] instruction = {-86, (byte) 3, (byte) 784, (byte) 0, (byte) 0, (byte) 2, enabled ? (byte) 1 : (byte) 0, (byte) value, 0};
        // The checksum is computed with the frame's full length while its last byte is still 0,
        // then its int result is cut to a byte and written into that slot.
        int length = instruction.length;
        instruction[length - 1] = (byte) VmDataCommandManager.checksum(length, instruction);
        LogUtil.logBytes(instruction, new StringBuilder("VmData: "), "LfDataCommandManager");
        // The frame goes to BleHelper.send with the code 49 and the task that reports how the send
        // went; the frame sent from the checkBoxThree handler uses the same code.
        bleHelper.send(49, bleDevice, instruction, rawStatusCallback);
    }

    /**
     * Sends the level i in an eight-byte frame. When the MAC is not connected the method returns
     * without calling any callback, so the caller gets no failure report; when it is connected but
     * no device object is found, the task gets SEND_FAILURE. The (byte) cast keeps only the low 8
     * bits of i, so 0 to 255 keep their bit pattern while 256 goes out as 0.
     */
    public static final void sendDistanceLevel(Fl71UsefulOptionActivity fl71UsefulOptionActivity, int i) {
        fl71UsefulOptionActivity.getClass();
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d = fl71UsefulOptionActivity.getViewModel().navigateEvent.getValue();
        String macCode = d != null ? d.getDeviceMac() : null;
        bleHelper.getClass();
        if (BleHelper.isMacConnected(macCode)) {
            if (VmDataCommandManager.instance == null) {
                synchronized (VmDataCommandManager.class) {
                    if (VmDataCommandManager.instance == null) {
                        VmDataCommandManager.instance = new VmDataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(VmDataCommandManager.instance);
            DeviceDetails d2 = fl71UsefulOptionActivity.getViewModel().navigateEvent.getValue();
            String macCode2 = d2 != null ? d2.getDeviceMac() : null;
            UsefulOptionDistanceLevelStatusTask rawStatusCallback = new UsefulOptionDistanceLevelStatusTask(fl71UsefulOptionActivity);
            BleDevice bleDevice = BleHelper.getConnectedDevice(macCode2);
            if (bleDevice == null) {
                rawStatusCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
                return;
            }
            // A fixed header, the level as one byte, and a zero slot that the next lines overwrite
            // with the checksum.
            byte[] instruction = {-86, (byte) 3, (byte) 777,
                    (byte) 0, (byte) 0, (byte) 1, (byte) i, 0};
            int length = instruction.length;
            instruction[length - 1] = (byte) VmDataCommandManager.checksum(length, instruction);
            LogUtil.logBytes(instruction, new StringBuilder("VmData: "), "LfDataCommandManager");
            // Sent with code 46, unlike the two frames in this file that use 49.
            bleHelper.send(46, bleDevice, instruction, rawStatusCallback);
        }
    }

    /**
     * Sends the radar on/off flag through sendVmFlagB with a UsefulOptionRadarStatusTask. When the
     * MAC is not connected it does nothing and calls no callback, so the fault listener's off
     * command is silently dropped in that state.
     */
    public static final void setRadarEnabled(Fl71UsefulOptionActivity fl71UsefulOptionActivity, boolean enabled) {
        fl71UsefulOptionActivity.getClass();
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d = fl71UsefulOptionActivity.getViewModel().navigateEvent.getValue();
        String macCode = d != null ? d.getDeviceMac() : null;
        bleHelper.getClass();
        if (BleHelper.isMacConnected(macCode)) {
            if (VmDataCommandManager.instance == null) {
                synchronized (VmDataCommandManager.class) {
                    if (VmDataCommandManager.instance == null) {
                        VmDataCommandManager.instance = new VmDataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(VmDataCommandManager.instance);
            DeviceDetails d2 = fl71UsefulOptionActivity.getViewModel().navigateEvent.getValue();
            VmDataCommandManager.sendVmFlagB(d2 != null ? d2.getDeviceMac() : null, new UsefulOptionRadarStatusTask(fl71UsefulOptionActivity), enabled);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConnectionListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        DeviceDetails d = getViewModel().navigateEvent.getValue();
        String macCode = d != null ? d.getDeviceMac() : null;
        Intrinsics.checkNotNull(macCode);
        ConnectionListenerRegistry.removeListener(macCode, this.infoListener);
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails d2 = getViewModel().navigateEvent.getValue();
        String macCode2 = d2 != null ? d2.getDeviceMac() : null;
        Intrinsics.checkNotNull(macCode2);
        ListenerRegistry.removeListener(macCode2, this.faultListener);
    }

    @Override
    public final void initData(Bundle bundle) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // From API 33 the typed getSerializableExtra overload is used; below that the untyped call
        // is checked with instanceof, so a missing extra or one of another type gives null.
        DeviceDetails deviceDetails = Build.VERSION.SDK_INT >= 33 ? (DeviceDetails) intent.getSerializableExtra("deviceDetails", DeviceDetails.class) : (DeviceDetails) (intent.getSerializableExtra("deviceDetails") instanceof DeviceDetails ? (Serializable) intent.getSerializableExtra("deviceDetails") : null);
        // Every MAC lookup below, in initListeners and in onDestroy depends on this value; if it
        // is null, those checkNotNull calls throw.
        getViewModel().getNavigateEvent().setValue(deviceDetails);
        getBinding().checkBoxFive.setOnCheckedChangeListener(
                new ControlCheckedListener(1, this));
        // Click handler for checkBoxFive, whose on state is sent through setRadarEnabled. The
        // guards run in order: no connection, then main switch off, then radar fault; the first
        // two undo the tap and send nothing.
        final class MainSwitchClick extends Lambda implements Function1 {
            MainSwitchClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                CheckBox it = (CheckBox) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails d = getViewModel().navigateEvent.getValue();
                String macCode = d != null ? d.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(macCode)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                    // Inverting the box undoes the toggle the tap made, so the box goes back to
                    // the state the lamp last had.
                    getBinding().checkBoxFive.setChecked(!getBinding().checkBoxFive.isChecked());
                } else {
                    LightConfig fl71Info = getViewModel().toastEvent.getValue();
                    // True only when a config has arrived and reports the main switch off; with no
                    // config yet the check passes and the handler carries on.
                    if ((fl71Info != null && !fl71Info.isMainSwitchOn() ? 1 : 0) != 0) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.open_main_switch);
                        getBinding().checkBoxFive.setChecked(!getBinding().checkBoxFive.isChecked());
                    } else {
                        ArrayList<DeviceDetails> arrayList = DeviceCache.deviceList;
                        DeviceDetails d2 = getViewModel().navigateEvent.getValue();
                        Intrinsics.checkNotNull(d2 != null ? d2.getDeviceMac() : null);
                        // A flagged radar fault forces the box off instead of inverting it, and
                        // the command below then sends false.
                        if (DeviceCache.isRadarFault(d2 != null ? d2.getDeviceMac() : null) && getBinding().checkBoxFive.isChecked()) {
                            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.fl_error_tip_1);
                            getBinding().checkBoxFive.setChecked(false);
                        }
                        // Turning it on shows a warning dialog whose listener does nothing; the
                        // command further down is sent at once, not when the dialog is closed.
                        if (getBinding().checkBoxFive.isChecked()) {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            String string = getString(com.zalberex.norvetix.R.string.warning);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warning)");
                            String string2 = getString(com.zalberex.norvetix.R.string.fl_open_radar_tip);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.fl_open_radar_tip)");
                            String string3 = getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.main_pop_cancel)");
                            String string4 = getString(com.zalberex.norvetix.R.string.i_know);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.i_know)");
                            final Fl71EmptyListener emptyListener = new Fl71EmptyListener();
                            dialogHelper.showBlackConfirm(Fl71UsefulOptionActivity.this, string, string2, string3, string4, true, emptyListener);
                        }
                        // Sends the box's final state, so both a normal toggle and a forced-off
                        // fault reach the lamp.
                        setRadarEnabled(Fl71UsefulOptionActivity.this, getBinding().checkBoxFive.isChecked());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setSingleClick(getBinding().checkBoxFive, new MainSwitchClick());
        // Click handler for constraintOne. After the connection and main-switch checks it opens a
        // wheel of three sensor distances, starting at the one the last config reported; the
        // choice is handled by DurationSelectListener.
        final class ModeClick extends Lambda implements Function1 {
            ModeClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ConstraintLayout it = (ConstraintLayout) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails d = getViewModel().navigateEvent.getValue();
                String macCode = d != null ? d.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(macCode)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                } else {
                    LightConfig fl71Info = getViewModel().toastEvent.getValue();
                    if ((fl71Info != null && !fl71Info.isMainSwitchOn() ? 1 : 0) != 0) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.open_main_switch);
                    } else {
                        final ArrayList arrayList = new ArrayList();
                        LightConfig fl71Info2 = getViewModel().toastEvent.getValue();
                        // Without a config the distance defaults to 100, which puts the wheel on
                        // its first entry.
                        int distance = fl71Info2 != null ?
                                fl71Info2.getSensorDistance() : 100;
                        // Map the stored distance (100, 150, 200) to its wheel position.
                        int position = 0;
                        // Any distance other than 150 or 200, for example 120, also leaves
                        // position 0.
                        if (distance != 100) {
                            if (distance == 150) {
                                position = 1;
                            } else if (distance == 200) {
                                position = 2;
                            }
                        }
                        // The order of these three entries must match the positions worked out
                        // above, since the wheel and the preselected label are both indexed by
                        // position.
                        arrayList.add(getString(com.zalberex.norvetix.R.string.sensor_distance_100));
                        arrayList.add(getString(com.zalberex.norvetix.R.string.sensor_distance_150));
                        arrayList.add(getString(com.zalberex.norvetix.R.string.sensor_distance_200));
                        Object item = arrayList.get(position);
                        Intrinsics.checkNotNullExpressionValue(item, "list.get(defaultPosition)");
                        final String checkedDuration = (String) item;
                        final DurationSelectListener durationListener = new DurationSelectListener(Fl71UsefulOptionActivity.this);
                        // The popup is attached to whatever activity is on top at that moment,
                        // which ActivityUtils reports; checkNotNullExpressionValue throws if there
                        // is none.
                        Activity topActivity = ActivityUtils.getTopActivity();
                        Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                        PopupOptionWheelSelect popupOptionWheelSelect = new PopupOptionWheelSelect(topActivity, arrayList, position);
                        popupOptionWheelSelect.setCheckedDuration(checkedDuration);
                        popupOptionWheelSelect.setOnClickListener(durationListener);
                        PopupInfo popupSettings = new PopupInfo();
                        // Dragging is turned off so the popup only closes through its own
                        // controls.
                        popupSettings.enableDrag = Boolean.FALSE;
                        popupOptionWheelSelect.popupInfo = popupSettings;
                        popupOptionWheelSelect.show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setSingleClick(getBinding().constraintOne, new ModeClick());
        // Click handler for constraintTwo. After the same two checks it opens a time picker preset
        // from the config's sensor time, and SensorTimeSelectListener handles the choice.
        final class DelayClick extends Lambda implements Function1 {
            DelayClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ConstraintLayout it = (ConstraintLayout) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails d = getViewModel().navigateEvent.getValue();
                String macCode = d != null ? d.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(macCode)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                } else {
                    LightConfig fl71Info = getViewModel().toastEvent.getValue();
                    if ((fl71Info != null && !fl71Info.isMainSwitchOn() ? 1 : 0) != 0) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.open_main_switch);
                    } else {
                        LightConfig fl71Info2 = getViewModel().toastEvent.getValue();
                        // A missing config gives 10, and reported values are clamped to 10 to 300,
                        // so 5 shows as 10 and 400 as 300.
                        int sensorTime = RangesKt.coerceIn(fl71Info2 != null ?
                                fl71Info2.getSensorTime() : 10, 10, 300);
                        // The time is split into whole minutes (expressed in seconds) and the
                        // remaining seconds. For example, 135 gives 120 and 15.
                        int minutePart = (sensorTime / 60) * 60;
                        // After the clamp, minutePart is one of 0, 60, 120, 180, 240 or 300 and
                        // secondPart is 0 to 59; 300 gives 300 and 0, and 10 gives 0 and 10.
                        int secondPart = sensorTime % 60;
                        final SensorTimeSelectListener timeListener = new SensorTimeSelectListener(Fl71UsefulOptionActivity.this);
                        Activity topActivity = ActivityUtils.getTopActivity();
                        Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                        PopupFlSensorTimeSelect popupFlSensorTimeSelect = new PopupFlSensorTimeSelect(topActivity, minutePart, secondPart);
                        popupFlSensorTimeSelect.setOnClickListener(timeListener);
                        PopupInfo popupSettings = new PopupInfo();
                        popupSettings.enableDrag = Boolean.FALSE;
                        popupFlSensorTimeSelect.popupInfo = popupSettings;
                        popupFlSensorTimeSelect.show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setSingleClick(getBinding().constraintTwo, new DelayClick());
        // Click handler for checkBoxThree. The tap is undone if the lamp is disconnected, if the
        // main switch is off, if checkBoxFive is on, or if checkBoxOne is on, tested in that
        // order; only when all pass is a frame built and sent.
        final class RadarClick extends Lambda implements Function1 {
            RadarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                CheckBox it = (CheckBox) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails d = getViewModel().navigateEvent.getValue();
                String macCode = d != null ? d.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(macCode)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                    getBinding().checkBoxThree.setChecked(!getBinding().checkBoxThree.isChecked());
                } else {
                    LightConfig fl71Info = getViewModel().toastEvent.getValue();
                    if ((fl71Info != null && !fl71Info.isMainSwitchOn() ? 1 : 0) != 0) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.open_main_switch);
                        getBinding().checkBoxThree.setChecked(!getBinding().checkBoxThree.isChecked());
                    } else if (getBinding().checkBoxFive.isChecked()) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.close_radar_first);
                        getBinding().checkBoxThree.setChecked(!getBinding().checkBoxThree.isChecked());
                    } else if (getBinding().checkBoxOne.isChecked()) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.fl_close_brightness_adaptive_tip);
                        getBinding().checkBoxThree.setChecked(!getBinding().checkBoxThree.isChecked());
                    } else {
                        Fl71UsefulOptionActivity activity = Fl71UsefulOptionActivity.this;
                        // The box's new state becomes 1 or 0 in the frame's data byte.
                        int checked = getBinding().checkBoxThree.isChecked() ? 1 : 0;
                        if (VmDataCommandManager.instance == null) {
                            synchronized (VmDataCommandManager.class) {
                                if (VmDataCommandManager.instance == null) {
                                    VmDataCommandManager.instance = new VmDataCommandManager();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(VmDataCommandManager.instance);
                        DeviceDetails d2 = getViewModel().navigateEvent.getValue();
                        String macCode2 = d2 != null ? d2.getDeviceMac() : null;
                        UsefulOptionCheckBoxThreeStatusTask rawStatusCallback = new UsefulOptionCheckBoxThreeStatusTask(activity);
                        BleDevice bleDevice = BleHelper.getConnectedDevice(macCode2);
                        // With no connected device the task gets SEND_FAILURE, and the handler
                        // returns before building the frame.
                        if (bleDevice == null) {
                            rawStatusCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
                            return Unit.INSTANCE;
                        }
                        // Same layout as the distance frame: header, one data byte and a checksum
                        // slot filled in by the next lines.
                        byte[] instruction = {-86, (byte) 3, (byte) 781,
                                (byte) 0, (byte) 0, (byte) 1, (byte) checked, 0};
                        int length = instruction.length;
                        instruction[length - 1] = (byte) VmDataCommandManager.checksum(length, instruction);
                        LogUtil.logBytes(instruction, new StringBuilder("VmData: "), "LfDataCommandManager");
                        bleHelper.send(49, bleDevice, instruction, rawStatusCallback);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setSingleClick(getBinding().checkBoxThree, new RadarClick());
        // The same listener class is attached to checkBoxTwo further down, with 1 instead of 0 as
        // its second argument.
        getBinding().checkBoxThree.setOnCheckedChangeListener(
                new UsefulOptionCheckedListener(this, 0));
        // Click handler for checkBoxOne, whose state is sent through setAdaptiveBrightness. The
        // same connection and main-switch checks come first and undo the tap when they fail.
        final class AdaptiveClick extends Lambda implements Function1 {
            AdaptiveClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                CheckBox it = (CheckBox) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails d = getViewModel().navigateEvent.getValue();
                String macCode = d != null ? d.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(macCode)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                    getBinding().checkBoxOne.setChecked(!getBinding().checkBoxOne.isChecked());
                } else {
                    LightConfig fl71Info = getViewModel().toastEvent.getValue();
                    if ((fl71Info != null && !fl71Info.isMainSwitchOn() ? 1 : 0) != 0) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.open_main_switch);
                        getBinding().checkBoxOne.setChecked(!getBinding().checkBoxOne.isChecked());
                    } else {
                        ArrayList<DeviceDetails> arrayList = DeviceCache.deviceList;
                        DeviceDetails d2 = getViewModel().navigateEvent.getValue();
                        Intrinsics.checkNotNull(d2 != null ? d2.getDeviceMac() : null);
                        // A reported error forces the box off, and the conflict checks below are
                        // then skipped.
                        if (DeviceCache.isLightFault(d2 != null ? d2.getDeviceMac() : null) && getBinding().checkBoxOne.isChecked()) {
                            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.fl_error_tip_1);
                            getBinding().checkBoxOne.setChecked(false);
                        // The conflict checks invert the box's state to undo a blocked click.
                        } else if (getBinding().checkBoxFive.isChecked()) {
                            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.close_radar_first);
                            getBinding().checkBoxOne.setChecked(!getBinding().checkBoxOne.isChecked());
                        } else if (getBinding().checkBoxThree.isChecked()) {
                            TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.fl_close_follow_sunlight_tip);
                            getBinding().checkBoxOne.setChecked(!getBinding().checkBoxOne.isChecked());
                        } else {
                            // Only this branch sends, and it sends the box's current state.
                            setAdaptiveBrightness(Fl71UsefulOptionActivity.this, getBinding().checkBoxOne.isChecked());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setSingleClick(getBinding().checkBoxOne, new AdaptiveClick());
        // Fires for both user taps and the programmatic setChecked calls above, including the
        // forced-off case.
        getBinding().checkBoxOne.setOnCheckedChangeListener(
                new OptionToggleListener(0, this));
        // Click handler for checkBoxFour, which sends the on/off flag together with the schedule
        // times from the last config. It also reverts the tap when checkBoxFive is on or when no
        // config has arrived.
        final class LowerClick extends Lambda implements Function1 {
            LowerClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                CheckBox it = (CheckBox) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails d = getViewModel().navigateEvent.getValue();
                String macCode = d != null ? d.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(macCode)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                    getBinding().checkBoxFour.setChecked(!getBinding().checkBoxFour.isChecked());
                } else {
                    LightConfig fl71Info = getViewModel().toastEvent.getValue();
                    if ((fl71Info != null && !fl71Info.isMainSwitchOn() ? 1 : 0) != 0) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.open_main_switch);
                        getBinding().checkBoxFour.setChecked(!getBinding().checkBoxFour.isChecked());
                    } else if (getBinding().checkBoxFive.isChecked()) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.close_radar_first);
                        getBinding().checkBoxFour.setChecked(!getBinding().checkBoxFour.isChecked());
                    } else if (getViewModel().toastEvent.getValue() == null) {
                        getBinding().checkBoxFour.setChecked(!getBinding().checkBoxFour.isChecked());
                    } else {
                        boolean isChecked = getBinding().checkBoxFour.isChecked();
                        // The schedule is read from the last config, which the check above
                        // makes sure has arrived.
                        Object fl71Info1 = getViewModel().toastEvent.getValue();
                        Intrinsics.checkNotNull(fl71Info1);
                        int startHour = ((LightConfig) fl71Info1).getStartHour();
                        Object fl71Info2 = getViewModel().toastEvent.getValue();
                        Intrinsics.checkNotNull(fl71Info2);
                        int startMinute = ((LightConfig) fl71Info2).getStartMinute();
                        Object fl71Info3 = getViewModel().toastEvent.getValue();
                        Intrinsics.checkNotNull(fl71Info3);
                        int endHour = ((LightConfig) fl71Info3).getEndHour();
                        Object fl71Info4 = getViewModel().toastEvent.getValue();
                        Intrinsics.checkNotNull(fl71Info4);
                        int endMinute = ((LightConfig) fl71Info4).getEndMinute();
                        if (VmDataCommandManager.instance == null) {
                            synchronized (VmDataCommandManager.class) {
                                if (VmDataCommandManager.instance == null) {
                                    VmDataCommandManager.instance = new VmDataCommandManager();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(VmDataCommandManager.instance);
                        DeviceDetails d2 = getViewModel().navigateEvent.getValue();
                        // The start and end hours and minutes are resent as the config reported
                        // them, together with the new flag; a null MAC is passed on if
                        // navigateEvent is empty.
                        VmDataCommandManager.sendVmFourBytes(startHour, startMinute, endHour, endMinute,
                                d2 != null ? d2.getDeviceMac() : null,
                                new UsefulOptionScheduleSwitchStatusTask(Fl71UsefulOptionActivity.this), isChecked);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setSingleClick(getBinding().checkBoxFour, new LowerClick());
        // applyGlobalDebouncing shares one debounce window among all globally debounced views, so
        // a tap here shortly after a tap on layoutOne is ignored.
        ClickUtils.applyGlobalDebouncing(getBinding().layoutTwo, new DispatchClickListener(8,
                this));
        getBinding().checkBoxFour.setOnCheckedChangeListener(
                new SwitchAlphaListener(0, this));
        // Click handler for checkBoxTwo. With the usual guards passed and a config present, it
        // sends the new state through sendSensorConfig along with the config's sensor value.
        final class SunlightClick extends Lambda implements Function1 {
            SunlightClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                CheckBox it = (CheckBox) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails d = getViewModel().navigateEvent.getValue();
                String macCode = d != null ? d.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(macCode)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                    getBinding().checkBoxTwo.setChecked(!getBinding().checkBoxTwo.isChecked());
                } else {
                    LightConfig fl71Info = getViewModel().toastEvent.getValue();
                    if ((fl71Info != null && !fl71Info.isMainSwitchOn() ? 1 : 0) != 0) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.open_main_switch);
                        getBinding().checkBoxTwo.setChecked(!getBinding().checkBoxTwo.isChecked());
                    } else if (getBinding().checkBoxFive.isChecked()) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.close_radar_first);
                        getBinding().checkBoxTwo.setChecked(!getBinding().checkBoxTwo.isChecked());
                    } else if (getViewModel().toastEvent.getValue() == null) {
                        getBinding().checkBoxTwo.setChecked(!getBinding().checkBoxTwo.isChecked());
                    } else {
                        boolean isChecked = getBinding().checkBoxTwo.isChecked();
                        Object fl71Info1 = getViewModel().toastEvent.getValue();
                        Intrinsics.checkNotNull(fl71Info1);
                        // The sensor value is passed on unchecked; sendSensorConfig keeps only its
                        // low 8 bits.
                        sendSensorConfig(Fl71UsefulOptionActivity.this, isChecked, ((LightConfig) fl71Info1).getSensorValue());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setSingleClick(getBinding().checkBoxTwo, new SunlightClick());
        ClickUtils.applyGlobalDebouncing(getBinding().layoutOne, new BlockClickWrapper(8,
                this));
        getBinding().checkBoxTwo.setOnCheckedChangeListener(
                new UsefulOptionCheckedListener(this, 1));
        // applySingleDebouncing debounces this view alone, so it is not held up by taps on the two
        // globally debounced layouts.
        ClickUtils.applySingleDebouncing(getBinding().constraintThree, new DeviceClickListener(this,
                4));
    }

    @Override
    public final void initListeners() {
        ConnectionListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        DeviceDetails d = getViewModel().navigateEvent.getValue();
        String macCode = d != null ? d.getDeviceMac() : null;
        Intrinsics.checkNotNull(macCode);
        ConnectionListenerRegistry.addListener(macCode, this.infoListener);
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails d2 = getViewModel().navigateEvent.getValue();
        String macCode2 = d2 != null ? d2.getDeviceMac() : null;
        Intrinsics.checkNotNull(macCode2);
        ListenerRegistry.addListener(macCode2, this.faultListener);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d3 = getViewModel().navigateEvent.getValue();
        String macCode3 = d3 != null ? d3.getDeviceMac() : null;
        bleHelper.getClass();
        // The info query goes out only when the lamp is connected. Otherwise toastEvent stays
        // empty until a config arrives, so the main-switch checks let taps through, while the
        // checkBoxTwo and checkBoxFour handlers undo theirs.
        if (BleHelper.isMacConnected(macCode3)) {
            // Same lazy creation as for VmDataCommandManager, here making sure the shared
            // DataCommandManager exists before the static queryDeviceInfo call.
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails d4 = getViewModel().navigateEvent.getValue();
            DataCommandManager.queryDeviceInfo(d4 != null ? d4.getDeviceMac() : null);
        }
    }
}

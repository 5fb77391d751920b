/*
 * Runs a control screen for one BLE device, identified by the DeviceDetails passed in the intent.
 * initData stores that record in the view model, registers bleStateListener and faultCodeListener
 * under its MAC and wires up the views. initListeners observes the firmware and driver upgrade
 * LiveData, then either queries the connected device or starts a scan and connect. Device
 * callbacks hand their view work to the UI thread, and history records are gathered into batches
 * for the view model to upload. Tab indexes 0 to 3 each pick a WindModel whose values fill the
 * seek bars, and a tab change or a released seek bar goes through sendModeSettings to send the tab
 * index and three bar values; onDestroy removes both listeners by the same MAC.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;

import app.device.callbacks3.ActivityStartObserver;

import app.base2.BaseMvvmActivity;

import app.device.DeviceClockState;
import app.device.DeviceStatus;
import app.device.DeviceStatus.WindModel;

import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.TbDataCommands;

import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;

import cache.DeviceCache;

import app.ble.callback2.Tc51CallbackAdapter;
import app.ble.callback2.DevicesModelCallbackAdapter;

import kotlin.Unit;

import app.toothbrush.control2.ControlClickListener;
import app.toothbrush.control2.ToggleClickListener;
import app.toothbrush.control2.ToothbrushClickListener;

import com.angcyo.tablayout.DslTabLayout;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import app.click.ClickDispatcher;
import app.click.DispatchClickListener;

import app.control.ui.BleDisconnectClickListener;
import app.control.ui.ControlStateRunnable;

import app.binding2.TbControlBinding;

import app.binding4.ViewExtensionsKt;

import app.dialog.DialogHelper;
import app.dialog.VibrationHelperKt;

import app.log.LogUtil;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.HistoryInfo;

import app.ui.listeners.FunctionObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.toothbrush.control.ControlPageClickListener;

import kotlin.jvm.internal.Ref;

import app.property.PropertyHelper;

import app.device.fl71.DeviceUiRunnable;

import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;

import app.tasks.UiCallbackTask;

import app.toast.TipToaster;

import app.ble.device.DeviceVersionData;

import form.ControlUploadHistoryJob;
import form.ControlViewModel;
import form.UploadHistoryAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import kotlin.text.StringsKt;

/**
 * Typed on TbControlBinding for its views and on ControlViewModel for the device record, status,
 * electric level and upgrade LiveData. The methods below read these through getBinding() and
 * getViewModel(), and the inner listener classes reach the same state through
 * TbControlsActivity.this.
 */
public final class TbControlsActivity extends BaseMvvmActivity<TbControlBinding, ControlViewModel> {

    /**
     * Starting value of faultCode. onGattError replaces it with the code the device reports, but
     * only while this activity is on top.
     */
    public static final int NO_FAULT = 0;
    public static final int INITIAL_FLAG = 0;
    /**
     * Prefix for the LogUtil debug lines. The anonymous listeners read it through
     * TbControlsActivity.this.
     */
    public final String logTag = "TbControlsActivity";

    /**
     * deviceVersion, deviceNo and productCode are the three arguments passed to handleFaultOne and
     * handleFaultTwo. initListeners fills deviceNo and productCode from the device record, and
     * both upgrade handlers refresh productCode from the latest record before showing a dialog.
     */
    public String deviceVersion = "";
    public String deviceNo = "";
    public String productCode = "";

    /**
     * selectModel maps tab indexes 0, 1, 2 and 3 to these four models in that order. Passing a
     * null model leaves the seek bars and the time label as they were.
     */
    public WindModel modelOne, modelTwo, modelThree, modelFour;
    /**
     * Starts true so that the first index change reported by the tab layout is consumed without
     * switching layouts or sending a command. TabSelectHandler clears it on that first call.
     */
    public boolean skipNextTabChange = true;

    /**
     * Collects history records reported through onEventAlert until their number matches the count
     * the device announces. The list is then copied for upload and emptied.
     */
    public final ArrayList<HistoryInfo> historyItems = new ArrayList<>();
    /**
     * Added to each batch after the size check, so its entries are uploaded but never counted
     * toward historyCount. This list itself is not cleared, so its entries join every later batch
     * as well.
     */
    public final ArrayList<HistoryInfo> pendingHistory = new ArrayList<>();
    public final long[] timestamps = new long[3];

    /**
     * baseOffset and maxPadding are pixel values read from dimension resources in initData.
     * applySeekPadding uses them to place a seek bar's value label: baseOffset is added to the
     * computed padding, and maxPadding is the fixed padding used past the clamp threshold.
     */
    public float baseOffset;
    public float maxPadding;
    public View rootView;
    /**
     * Read by DriverInfoHandler. A value of 6 chooses the driver upgrade tip dialog instead of the
     * ordinary upgrade dialog.
     */
    public int faultCode = NO_FAULT;
    /**
     * Passed unchanged to TbDeviceSettingActivity when the right title icon is tapped.
     */
    public boolean showElectric;
    /**
     * FirmwareInfoHandler acts on upgrade info only while this is true. While it is false, neither
     * the upgrade dialog nor the handleFaultOne fallback runs.
     */
    public boolean canPromptUpgrade;
    /**
     * Cleared when the device connects and again in onRestart.
     */
    public boolean refreshPending;
    /**
     * Makes a disconnect upload the properties only once. onGattDevice sets it on the first
     * disconnected report and clears it on the next connected one, so a second disconnect report
     * in a row does not upload again.
     */
    public boolean disconnectNotified;
    public boolean pendingFlag;
    /** True while the brush reports it is charging; the on/off switch is refused then. */
    public boolean isCharging;
    /** Set once the public data was queried on this screen (DeviceUpdateTask case 22). */
    public boolean isPublicDataQueried;

    /**
     * Registered with BleListenerRegistry2 under the device MAC in initData and removed under the
     * MAC in onDestroy. Every callback that updates the screen hands a runnable to runOnUiThread
     * rather than touching views directly.
     */
    public final Tc51CallbackAdapter bleStateListener = new Tc51CallbackAdapter() {
        @Override
        public final void onEventCode(int state) {
            LogUtil.debug(LogUtil.INSTANCE, logTag + "-----onDeviceOpenState-----" + state, null, 14);
            // The reported state goes straight to ControlStateRunnable on the UI thread. Unlike
            // the version, fault and system-info callbacks, this one runs whether or not this
            // activity is on top.
            runOnUiThread(new ControlStateRunnable(state, TbControlsActivity.this, 4));
        }

        @Override
        public final void onEventMessage(BleDevice device, String functionCode, DeviceVersionData bleVersion) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            // The callback is dropped unless ActivityUtils.getTopActivity() returns this
            // activity. onSyncSystemInfo and onFaultCode use the same gate.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), TbControlsActivity.this)) {
                return;
            }
            String tagText = TbControlsActivity.this.logTag;
            LogUtil.debug(LogUtil.INSTANCE, tagText + "----版本---" + bleVersion.bleVersion, null, 14);
            // The whole version object, not just the logged bleVersion field, goes to
            // DeviceUpdateTask on the UI thread.
            TbControlsActivity.this.runOnUiThread(new DeviceUpdateTask(TbControlsActivity.this, 22, bleVersion));
        }

        @Override
        public final void onEventAlert(BleDevice data, int historyCount, DeviceClockState historyBleBean) {
            Intrinsics.checkNotNullParameter(historyBleBean, "historyBleBean");
            // The BLE device may be null here, but a null name is rejected by the checkNotNull
            // below, so each record must come with a named device.
            String deviceName = data != null ? data.getName() : null;

            int flag = historyBleBean.getFlag();
            DeviceDetails details = TbControlsActivity.this.getViewModel().deviceDetails.getValue();
            String deviceId = details != null ? details.getDeviceId() : null;
            // The view model must hold a device id, and it must be numeric. A null id throws at
            // checkNotNull, and a non-numeric one throws in Integer.parseInt, before the record is
            // added.
            Intrinsics.checkNotNull(deviceId);
            int did = Integer.parseInt(deviceId);
            Intrinsics.checkNotNull(deviceName);
            int mode = historyBleBean.getMode();
            // The three values are joined with commas and no spaces. For example, values 10, 20
            // and 30 give "10,20,30".
            String zoneValues = historyBleBean.getFirstValue() + "," + historyBleBean.getSecondValue() + "," + historyBleBean.getThirdValue();
            int type = historyBleBean.getType();
            int time = historyBleBean.getTime();
            int count = historyBleBean.getCount();
            // Built by plain concatenation of the record's date and time fields, with the seconds
            // always written as ":00".
            String dateTime = historyBleBean.getYear() + "-" + historyBleBean.getMonth() + "-" + historyBleBean.getDay() + " " + historyBleBean.getHour() + ":" + historyBleBean.getMinute() + ":00";
            HistoryInfo historyObj = new HistoryInfo(flag, did, deviceName, mode, zoneValues, type, time, count, dateTime);

            // Example: if historyCount is 3, the first two records only accumulate. The third
            // makes the size 3 and triggers the upload below, and the next record starts a fresh
            // batch at size 1.
            historyItems.add(historyObj);
            // The batch is uploaded only when the list size equals historyCount exactly.
            // pendingHistory is appended after that point, so its entries do not count toward
            // historyCount. The list is emptied once a copy is handed to the upload.
            if (historyItems.size() == historyCount) {
                historyItems.addAll(pendingHistory);
                ControlViewModel vm = (ControlViewModel) getViewModel();
                Intrinsics.checkNotNullParameter(historyItems, "history");
                // The upload receives its own copy, so clearing historyItems on the next line does
                // not empty the list that UploadHistoryAction and ControlUploadHistoryJob both
                // hold.
                ArrayList<HistoryInfo> records = new ArrayList<>(historyItems);
                historyItems.clear();
                vm.loadHistory(new UploadHistoryAction(vm, records), new ControlUploadHistoryJob(vm, records, null));
            }
        }

        @Override
        public final void onEventProgress(BleDevice device, int sysnumber) {
            // Runs without the top-activity check. The sysnumber value is handed to
            // DeviceUiRunnable on the UI thread.
            runOnUiThread(new DeviceUiRunnable(sysnumber, TbControlsActivity.this, 3));
        }

        @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
        @Override
        public final void onEventResult(BleDevice data, DeviceStatus deviceInfoBean) {
            Intrinsics.checkNotNullParameter(deviceInfoBean, "deviceInfoBean");
            // The mode list is only used for the log line, but it must be non-null. The
            // checkNotNull below throws on null even when this activity is not on top, because the
            // gate comes after the log.
            List<?> equipmentBleBeansList = deviceInfoBean.getModeList();
            LogUtil logUtil = LogUtil.INSTANCE;
            String tagText = TbControlsActivity.this.logTag;
            Intrinsics.checkNotNull(equipmentBleBeansList);
            LogUtil.debug(logUtil, tagText + "-----onSyncSystemInfo----" + equipmentBleBeansList.size(), null, 14);

            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), TbControlsActivity.this)) {
                return;
            }
            // The whole DeviceStatus is passed to UiCallbackTask on the UI thread. The mode-list
            // size is only logged.
            TbControlsActivity.this.runOnUiThread(new UiCallbackTask(TbControlsActivity.this, 28, deviceInfoBean));
        }
    };

    /**
     * Registered with ListenerRegistry under the device MAC in initData and removed under the MAC
     * in onDestroy. It handles connection changes and fault codes.
     */
    public final DevicesModelCallbackAdapter faultCodeListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            LogUtil.debug(LogUtil.INSTANCE, TbControlsActivity.this.logTag + "-----onConnectStateChange", null, 14);
            // A null device is ignored. Neither the connected nor the disconnected path runs, and
            // the flags keep their values.
            if (bleDevice != null) {
                if (BleHelper.isDeviceConnected(bleDevice)) {
                    // Clearing disconnectNotified on reconnect allows the next disconnect to
                    // upload the properties again.
                    disconnectNotified = false;
                    refreshPending = false;
                    ArrayList<DeviceDetails> arrayList = DeviceCache.devices;
                    String mac = bleDevice.getMac();
                    Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                    // The cache entry for this MAC is updated through setValueByMac with 0 before
                    // the follow-up tasks are queued.
                    DeviceCache.setValueByMac(0, mac);

                    // DeviceUpdateTask 23 is posted to the main looper with a 1500 ms delay.
                    // UiCallbackTask 27 is queued on the UI thread with no delay, so 27 runs well
                    // before 23.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeviceUpdateTask(TbControlsActivity.this, 23, bleDevice), 1500L);
                    TbControlsActivity.this.runOnUiThread(new UiCallbackTask(TbControlsActivity.this, 27, bleDevice));
                } else {
                    // Any non-connected report switches the screen to its disconnected state. That
                    // happens on every report; only the property upload below is limited to once.
                    TbControlsActivity.this.setDisconnectedUi(bleDevice);
                    if (!disconnectNotified) {
                        disconnectNotified = true;
                        TbControlsActivity.this.uploadProperties();
                    }
                }
            }
        }

        @Override
        public final void onGattError(BleDevice bleDevice, int code, String functionCode) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            // When another activity is on top, the code is dropped entirely. faultCode keeps its
            // previous value, so the driver dialog choice is not affected.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), TbControlsActivity.this)) {
                return;
            }
            Log.i(TbControlsActivity.this.logTag, "onFaultCode: " + code);
            faultCode = code;
            // faultCode is stored for every function code, but only the function code "11" reaches
            // the view model. Of those, code 6 goes to handleFaultOne and every other code goes to
            // handleFaultTwo, each with the cached version, number and product code.
            if (Intrinsics.areEqual(functionCode, "11")) {
                if (faultCode == 6) {
                    TbControlsActivity.this.getViewModel().handleFaultOne(deviceVersion, deviceNo, productCode);
                } else {
                    TbControlsActivity.this.getViewModel().handleFaultTwo(deviceVersion, deviceNo, productCode);
                }
            }
        }
    };

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setModeIcons(int selectMode) {
        if (selectMode == 0) {
            getBinding().imvThird.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_1));
            getBinding().imvFifth.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
            getBinding().imvFourth.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
            if (rootView != null) {
                Intrinsics.checkNotNull(rootView);
                ((ImageView) rootView.findViewById(R.id.imv_four))
                        .setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
            }
        } else if (selectMode == 1) {
            getBinding().imvThird.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
            getBinding().imvFifth.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_2));
            getBinding().imvFourth.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
            if (rootView != null) {
                Intrinsics.checkNotNull(rootView);
                ((ImageView) rootView.findViewById(R.id.imv_four))
                        .setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
            }
        } else if (selectMode == 2) {
            getBinding().imvThird.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
            getBinding().imvFifth.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
            getBinding().imvFourth.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_3));
            if (rootView != null) {
                Intrinsics.checkNotNull(rootView);
                ((ImageView) rootView.findViewById(R.id.imv_four))
                        .setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
            }
        } else if (selectMode == 3) {
            getBinding().imvThird.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
            getBinding().imvFifth.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
            getBinding().imvFourth.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
            if (rootView != null) {
                Intrinsics.checkNotNull(rootView);
                ((ImageView) rootView.findViewById(R.id.imv_four))
                        .setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_4));
            }
        }
    }

    public final boolean checkAirplaneOff(CheckBox viewCheckBox) {
        // Blocks an operation while cbOne is checked. It shows the tip and returns false;
        // otherwise it returns true and does nothing else.
        if (getBinding().cbOne.isChecked()) {
            TipToaster.INSTANCE.showTipText(getString(R.string.please_turn_off_airplane_mode_first));
            if (viewCheckBox != null) {
                // By the time a click listener calls this, the checkbox has already toggled, so
                // flipping it back undoes the user's tap. A null checkbox, as passed by
                // sendModeSettings, only blocks the operation.
                viewCheckBox.setChecked(!viewCheckBox.isChecked());
            }
            return false;
        }
        return true;
    }

    /** The name the switch listeners (ToggleClickListener) call checkAirplaneOff by. */
    public final boolean canOperate(CheckBox viewCheckBox) {
        return checkAirplaneOff(viewCheckBox);
    }

    public final void showConnecting() {
        // Shows the connecting overlay, swaps the status text for the spinner image and then
        // starts the scan. The spinner keeps running until other code stops it.
        getBinding().layoutRoot.setVisibility(View.VISIBLE);
        getBinding().tvThird.setText(R.string.ble_connecting);
        getBinding().tvSecond.setVisibility(View.GONE);
        getBinding().imvSecond.setVisibility(View.VISIBLE);

        // Rotates a full turn about the image's centre, since 0.5 relative to self on both axes is
        // the middle.
        RotateAnimation anim = new RotateAnimation(
                0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000L);
        // A repeat count of -1 is Animation.INFINITE. At 1000 ms per turn with a linear
        // interpolator, the spinner turns at a steady one revolution per second.
        anim.setRepeatCount(-1);
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true);
        anim.setFillBefore(true);
        getBinding().imvSecond.startAnimation(anim);

        BleHelper helper = BleHelper.Provider.getInstance();
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        // A device record without a MAC throws here, before any scan starts.
        Intrinsics.checkNotNull(mac);
        // Passes 5000 ms to scanAndConnectMac along with ConnectCallback(this, 2), which receives
        // the outcome of the scan and connection.
        BleHelper.scanAndConnectMac(helper, mac, 5000L, new app.control.ui.ConnectCallback(this, 2));
    }

    public final void setDisconnectedUi(BleDevice bleDevice) {
        // The device is only used in this log line. The UI work is the same for a null device,
        // which initListeners passes before its first scan.
        LogUtil.debug(LogUtil.INSTANCE, logTag + "----setDisconnectedUi----" + bleDevice, null, 14);
        // The disconnected-state changes are done by DeviceFollowUpStep(21, this) on the UI
        // thread.
        runOnUiThread(new androidx.activity.DeviceFollowUpStep(21, this));
    }

    /**
     * Copies a WindModel's intensity, pause and angle into the seek bars, moves each value label
     * to match, and sets the time label. A null model changes nothing.
     */
    public final void applyWindModel(WindModel windModel) {
        if (windModel != null) {
            float seekbar1Value = (float) windModel.getIntensity();
            float seekbar2Value = (float) windModel.getPauseValue();
            float seekbar3Value = (float) windModel.getAngleValue();

            // Tab 3 uses the high-frequency intensity bar and label; every other tab uses
            // seekBarThird and tvSeek1. sendModeSettings reads intensity back by the same rule.
            if (getBinding().dslTabLayout.getCurrentItemIndex() == 3) {
                getBinding().seekBarFourth.setProgress(seekbar1Value);
                TextView view = getBinding().tvSeek1ByHighFrequency;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvSeek1ByHighFrequency");
                applySeekPadding(view, seekbar1Value);
            } else {
                getBinding().seekBarThird.setProgress(seekbar1Value);
                TextView view = getBinding().tvSeek1;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvSeek1");
                applySeekPadding(view, seekbar1Value);
            }

            // The pause and angle bars are shared by all tabs, so every model sets them.
            getBinding().seekBarMain.setProgress(seekbar2Value);
            TextView view2 = getBinding().tvSeek2;
            Intrinsics.checkNotNullExpressionValue(view2, "mBinding.tvSeek2");
            applySeekPadding(view2, seekbar2Value);

            getBinding().seekBarSecond.setProgress(seekbar3Value);
            TextView view3 = getBinding().tvSeek3;
            Intrinsics.checkNotNullExpressionValue(view3, "mBinding.tvSeek3");
            applySeekPadding(view3, seekbar3Value);
        }

        // A null model was already skipped above. This return also keeps the time label unchanged.
        if (windModel == null) {
            return;
        }
        String timeStr = androidx.activity.TimerValues.secondsToMinutes(String.valueOf(windModel.getTime())) + " mins";
        // Exactly 60 shows "1 min". Every other value shows the text from androidx.activity.TimerValues.secondsToMinutes
        // followed by " mins".
        if (windModel.getTime() == 60) {
            timeStr = "1 min";
        }

        // Logs both the formatted label and the raw time value before storing the label in the
        // view model's timeLabel.
        LogUtil.debug(LogUtil.INSTANCE, logTag + "---time---" + timeStr + "------" + windModel.getTime(), null, 14);
        getViewModel().timeLabel.set(timeStr);
    }

    /**
     * Places a seek bar's value label by setting its left padding, and vibrates on whole-number
     * values. It is called from applyWindModel and on every onSeeking event.
     */
    public final void applySeekPadding(TextView chart, float seekbarPrecent) {
        // Vibrates only when the value has no fractional part. For example, 2.0 vibrates while 2.4
        // does not, so dragging gives a pulse at each whole step.
        boolean isInt = (seekbarPrecent == ((int) seekbarPrecent));
        if (isInt) {
            VibrationHelperKt.performVibration(chart);
        }

        if (chart.getId() != R.id.tvSeek1ByHighFrequency) {
            // For the ordinary labels, padding is 100 pixels per unit plus baseOffset, up to a
            // value of 5; above that it is fixed at maxPadding. Example: a value of 3 gives 300 +
            // baseOffset, and 6 gives maxPadding.
            if (seekbarPrecent > 5.0f) {
                chart.setPadding((int) maxPadding, 0, 0, 0);
            } else {
                chart.setPadding((int) ((100.0f * seekbarPrecent) + baseOffset), 0, 0, 0);
            }
        } else if (seekbarPrecent > 15.0f) {
            chart.setPadding((int) maxPadding, 0, 0, 0);
        } else {
            chart.setPadding((int) ((seekbarPrecent - 10) * 100 + baseOffset), 0, 0, 0);
        }
    }

    /**
     * Switches the title text, bar values and icons to the model for tab index 0 to 3, then sends
     * the bar values. An index outside 0 to 3 skips the display changes but still reaches
     * sendModeSettings.
     */
    public final void selectModel(int selectMode, boolean fromUser) {
        if (selectMode == 0) {
            getBinding().tvSixth.setText(StringUtils.getString(R.string.model_1));
            applyWindModel(modelOne);
            setModeIcons(0);
        } else if (selectMode == 1) {
            getBinding().tvSixth.setText(StringUtils.getString(R.string.model_2));
            applyWindModel(modelTwo);
            setModeIcons(1);
        } else if (selectMode == 2) {
            getBinding().tvSixth.setText(StringUtils.getString(R.string.model_3));
            applyWindModel(modelThree);
            setModeIcons(2);
        } else if (selectMode == 3) {
            getBinding().tvSixth.setText(StringUtils.getString(R.string.model_4));
            applyWindModel(modelFour);
            setModeIcons(3);
        }
        // This call is made even when fromUser is false. While disconnected it still shows the
        // "not connected" tip, but a command is only sent for a user-driven selection.
        sendModeSettings(true, fromUser);
    }

    /**
     * Checks the connection first, then the cbOne block, then sends the tab index and the three
     * bar values. fromModeChange does not affect the result.
     */
    public final void sendModeSettings(boolean fromModeChange, boolean sendCommand) {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        // Without a connected MAC, the tip is shown and nothing is sent, whatever the caller asked
        // for.
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster tipToaster = TipToaster.INSTANCE;
            TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.device_not_connected));
            return;
        }

        if (sendCommand) {
            // Passes null, so a blocked send shows the tip but reverts no checkbox.
            if (!checkAirplaneOff(null)) {
                return;
            }
            // Intensity comes from seekBarFourth on tab 3 and from seekBarThird otherwise,
            // matching applyWindModel. It is kept in the Ref.IntRef object that the callback below
            // captures.
            final Ref.IntRef intensity = new Ref.IntRef();
            // Starts at 1, but both branches below overwrite it, so the 1 never reaches the send.
            intensity.element = 1;
            if (getBinding().dslTabLayout.getCurrentItemIndex() == 3) {
                intensity.element = getBinding().seekBarFourth.getProgress();
            } else {
                intensity.element = getBinding().seekBarThird.getProgress();
            }

            int pauseValue = getBinding().seekBarMain.getProgress();
            int angleValue = getBinding().seekBarSecond.getProgress();
            // Creates the shared TbDataCommands instance once, using double-checked locking on the
            // class. The send below is a static call, so the instance is only created and checked
            // for null here.
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            int currentItemIndex = getBinding().dslTabLayout.getCurrentItemIndex();
            int intensityValue = intensity.element;
            DeviceDetails currentDetails = getViewModel().deviceDetails.getValue();

            // Hides the loading state and reports a failed send
            final class SendResultCallback extends Lambda implements Function2 {
                SendResultCallback() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    BleDevice device = (BleDevice) o;
                    SendStatus status = (SendStatus) o1;
                    Intrinsics.checkNotNullParameter(status, "status");
                    TbControlsActivity activity = TbControlsActivity.this;
                    // The loading state is dismissed whether the send succeeded or not. Only a
                    // status other than SUCCESS shows the fail tip.
                    activity.dismissLoading();
                    if (status != SendStatus.SUCCESS) {
                        TipToaster.INSTANCE.showTipText(activity.getString(R.string.fail));
                    } else {
                        int sentIntensity = intensity.element;
                    }
                    return Unit.INSTANCE;
                }
            }
            // Argument order: tab index, intensity, pause, angle, then the MAC, which is null when
            // the view model holds no record; the result comes back through SendResultCallback.
            TbDataCommands.sendFourBytesWithCallback(currentItemIndex, intensityValue, pauseValue, angleValue,
                    currentDetails != null ? currentDetails.getMac() : null, new SendResultCallback());
        }
    }

    @Override
    public final void onBackPressed() {
        // Scanning is stopped after the default back handling, so leaving by the system back key
        // ends any scan that showConnecting started.
        super.onBackPressed();
        BleHelper.Provider.getInstance().stopScan();
    }

    @Override
    public final void onDestroy() {
        // Both listeners are removed under the MAC from the view model's record, which therefore
        // must still be present; a null MAC throws before super.onDestroy runs.
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, bleStateListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details2 = getViewModel().deviceDetails.getValue();
        String mac2 = details2 != null ? details2.getMac() : null;
        Intrinsics.checkNotNull(mac2);
        ListenerRegistry.removeListener(mac2, faultCodeListener);
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Clearing refreshPending before the query keeps the same starting state as a fresh
        // connection when the screen comes back into view.
        refreshPending = false;
        queryDeviceInfoIfConnected();
    }

    /**
     * Asks the device for its info only when the MAC is connected, creating the DataCommandManager
     * instance once with the same double-checked lock pattern as TbDataCommands. Otherwise it does
     * nothing.
     */
    public final void queryDeviceInfoIfConnected() {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails currentDetails = getViewModel().deviceDetails.getValue();
            DataCommandManager.queryDeviceInfo(currentDetails != null ? currentDetails.getMac() : null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title is refreshed on every resume from DeviceCache by MAC, so a name changed
        // elsewhere appears on return. A missing record or MAC throws here.
        TextView textView = getBinding().titleBar.getMiddleTextView();
        ArrayList<DeviceDetails> arrayList = DeviceCache.devices;
        Object current = getViewModel().deviceDetails.getValue();
        Intrinsics.checkNotNull(current);
        String mac = ((DeviceDetails) current).getMac();
        Intrinsics.checkNotNull(mac);
        textView.setText(DeviceCache.getDeviceName(mac));
    }

    /**
     * Uploads the last reported status as the device's cloud properties (after a disconnect;
     * onStop does the same).
     */
    public final void uploadProperties() {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        // Returns quietly when the record, its MAC or its device id is missing. The id must be
        // numeric for Long.parseLong.
        if (details == null || details.getMac() == null || details.getDeviceId() == null) {
            return;
        }
        PropertyHelper.INSTANCE.uploadTbProperty(productCode, details.getMac(), Long.parseLong(details.getDeviceId()), getViewModel().statusData.getValue());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unlike uploadProperties, onStop requires both the MAC and the device id. Either one
        // missing throws at checkNotNull, and a non-numeric id throws in Long.parseLong.
        String str = productCode;
        DeviceDetails d = getViewModel().deviceDetails.getValue();
        String macId = d != null ? d.getMac() : null;
        Intrinsics.checkNotNull(macId);
        DeviceDetails d2 = getViewModel().deviceDetails.getValue();
        String deviceId = null;
        if (d2 != null) {
            deviceId = d2.getDeviceId();
        }
        Intrinsics.checkNotNull(deviceId);
        PropertyHelper.INSTANCE.uploadTbProperty(str, macId, Long.parseLong(deviceId), getViewModel().statusData.getValue());
    }

    @Override
    public final void initListeners() {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String number = details != null ? details.getDeviceNo() : null;
        Intrinsics.checkNotNull(number);
        deviceNo = number;
        DeviceDetails details2 = getViewModel().deviceDetails.getValue();
        String code = details2 != null ? details2.getProductCode() : null;
        Intrinsics.checkNotNull(code);
        productCode = code;

        // Prompts for a firmware upgrade, or goes on to the driver check
        final class FirmwareInfoHandler extends Lambda implements Function1 {
            FirmwareInfoHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BleUpdateInfo info = (BleUpdateInfo) o;
                TbControlsActivity activity = TbControlsActivity.this;
                DeviceDetails current = activity.getViewModel().deviceDetails.getValue();
                String upgradeCode = null;
                String mac = current != null ? current.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTip(R.string.ble_disconnect);
                } else if (info != null && activity.canPromptUpgrade) {
                    // The firmware dialog needs both an available upgrade and displayed equal to
                    // 1. An upgradeType of 2 is passed as the dialog's boolean flag, and the
                    // firmware content is rendered from HTML.
                    if (info.isUpgraded() && info.getFirmware().getDisplayed() == 1) {
                        DeviceDetails latest = activity.getViewModel().deviceDetails.getValue();
                        if (latest != null) {
                            upgradeCode = latest.getProductCode();
                        }
                        Intrinsics.checkNotNull(upgradeCode);
                        activity.productCode = upgradeCode;
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        String title = activity.getString(R.string.upgrade_found);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.upgrade_found)");
                        Spanned content = Html.fromHtml(info.getFirmware().getContent(), Html.FROM_HTML_MODE_LEGACY);
                        Intrinsics.checkNotNullExpressionValue(content, "fromHtml(it.firmware.con\u2026ml.FROM_HTML_MODE_LEGACY)");
                        String cancel = activity.getString(R.string.main_pop_cancel);
                        Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.main_pop_cancel)");
                        String confirm = activity.getString(R.string.upgrade_now);
                        Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.upgrade_now)");
                        dialogHelper.showConfirmDialog(activity, title, content, cancel, confirm,
                                info.getFirmware().getUpgradeType() == 2, new TbOtaDialogListener(activity, info));
                    } else {
                        // When there is no upgrade to show, the flow continues with handleFaultOne
                        // using the cached version, number and product code.
                        activity.getViewModel().handleFaultOne(activity.deviceVersion, activity.deviceNo, activity.productCode);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        LiveData liveData = getViewModel().upgradeInfo;
        FirmwareInfoHandler firmwareInfoHandler = new FirmwareInfoHandler();
        // Observing with this activity as the lifecycle owner ties the observer to the screen's
        // lifecycle.
        liveData.observe(this, new FunctionObserver(firmwareInfoHandler, 14));

        // Prompts for a driver upgrade
        final class DriverInfoHandler extends Lambda implements Function1 {
            DriverInfoHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Handles the driver info LiveData. It checks the connection, then requires
                // non-null info with an available upgrade and displayed equal to 1.
                DriverUpdateInfo info = (DriverUpdateInfo) o;
                TbControlsActivity activity = TbControlsActivity.this;
                DeviceDetails current = activity.getViewModel().deviceDetails.getValue();
                String upgradeCode = null;
                String mac = current != null ? current.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTip(R.string.ble_disconnect);
                } else if (info != null && info.isUpgraded() && info.getDriver().getDisplayed() == 1) {
                    DeviceDetails latest = activity.getViewModel().deviceDetails.getValue();
                    if (latest != null) {
                        upgradeCode = latest.getProductCode();
                    }
                    Intrinsics.checkNotNull(upgradeCode);
                    activity.productCode = upgradeCode;
                    int currentFault = activity.faultCode;
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    // faultCode 6, last set by onGattError, chooses the tip dialog with empty
                    // content and a true flag. Any other code shows the HTML content with the flag
                    // taken from upgradeType == 2.
                    if (currentFault == 6) {
                        info.getDriver().getVersion();
                        String title = activity.getString(R.string.home_driver_upgrade_tip);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.home_driver_upgrade_tip)");
                        String cancel = activity.getString(R.string.main_pop_cancel);
                        Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.main_pop_cancel)");
                        String confirm = activity.getString(R.string.go_to_upgrade);
                        Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.go_to_upgrade)");
                        dialogHelper.showConfirmDialog(activity, title, "", cancel, confirm, true,
                                new TbOtaListener(activity, info));
                    } else {
                        String title = activity.getString(R.string.upgrade_found);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.upgrade_found)");
                        Spanned content = Html.fromHtml(info.getDriver().getContent(), Html.FROM_HTML_MODE_LEGACY);
                        Intrinsics.checkNotNullExpressionValue(content, "fromHtml(it.driver.conte\u2026ml.FROM_HTML_MODE_LEGACY)");
                        String cancel = activity.getString(R.string.main_pop_cancel);
                        Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.main_pop_cancel)");
                        String confirm = activity.getString(R.string.upgrade_now);
                        Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.upgrade_now)");
                        dialogHelper.showConfirmDialog(activity, title, content, cancel, confirm,
                                info.getDriver().getUpgradeType() == 2, new TbOtaConnectedListener(activity, info));
                    }
                }
                return Unit.INSTANCE;
            }
        }

        LiveData driverInfo = getViewModel().driverInfo;
        DriverInfoHandler driverObserver = new DriverInfoHandler();
        // Driver info uses ActivityStartObserver, while firmware info uses FunctionObserver; both
        // wrap a handler and observe with this activity as owner.
        driverInfo.observe(this, new ActivityStartObserver(driverObserver, 16));

        DeviceDetails details3 = getViewModel().deviceDetails.getValue();
        String mac = details3 != null ? details3.getMac() : null;
        // When already connected, device info is queried now and TbDelayedStep runs after 300 ms. Otherwise
        // the page shows the disconnected state and starts a scan.
        if (BleHelper.isMacConnected(mac)) {
            queryDeviceInfoIfConnected();
            // Posted to the main looper 300 ms after the info query is sent.
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.appcompat.app.TbDelayedStep(15, this), 300L);
        } else {
            setDisconnectedUi(null);
            showConnecting();
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        // Binding the view model first lets the layout read the values set below.
        getBinding().setViewModel(getViewModel());
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // API 33 and later use the typed getSerializableExtra. Older versions fetch the untyped
        // extra and turn anything that is not a DeviceDetails into null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(extra instanceof DeviceDetails) ? null : extra);
        }
        DeviceDetails details = (DeviceDetails) serializableExtra;
        // The record is held in the view model. A null record leads to the MAC checkNotNull below
        // throwing before any listener is registered.
        getViewModel().deviceHolder().setValue(details);

        // getDimension converts the dimension resources to pixels as floats; applySeekPadding
        // truncates the sums to int.
        baseOffset = getResources().getDimension(R.dimen.dp_32);
        maxPadding = getResources().getDimension(R.dimen.dp_26);
        getViewModel().iconHolder().set(R.mipmap.icon_ble_connected);

        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails holderDetails = (DeviceDetails) getViewModel().deviceHolder().getValue();
        String mac = holderDetails != null ? holderDetails.getMac() : null;
        Intrinsics.checkNotNull(mac);
        // Both listeners are registered under the same MAC that onDestroy later reads to remove
        // them.
        BleListenerRegistry2.addListenerForMac(mac, bleStateListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails holderDetails2 = (DeviceDetails) getViewModel().deviceHolder().getValue();
        String mac2 = holderDetails2 != null ? holderDetails2.getMac() : null;
        Intrinsics.checkNotNull(mac2);
        ListenerRegistry.addListener(mac2, faultCodeListener);

        // Stops scanning and leaves the page
        final class BackClickHandler extends Lambda implements Function1 {
            BackClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((LinearLayout) o, "it");
                // Stops scanning before finishing, like onBackPressed does.
                BleHelper.Provider.getInstance().stopScan();
                TbControlsActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickListener(getBinding().titleBar.getLlBackLayer(), new BackClickHandler());

        // Opens the device settings when connected
        final class RightIconHandler extends Lambda implements Function1 {
            RightIconHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((AppCompatImageView) o, "it");
                // Opens the settings screen only while connected; otherwise it shows the
                // disconnect tip.
                TbControlsActivity activity = TbControlsActivity.this;
                DeviceDetails current = activity.getViewModel().deviceDetails.getValue();
                String currentMac = current != null ? current.getMac() : null;
                if (!BleHelper.isMacConnected(currentMac)) {
                    TipToaster.INSTANCE.showTip(R.string.ble_disconnect);
                } else {
                    Object value = activity.getViewModel().deviceDetails.getValue();
                    Intrinsics.checkNotNull(value);
                    DeviceDetails deviceDetails = (DeviceDetails) value;
                    // deviceElectric must already hold a number; a null value throws here before
                    // the settings screen opens.
                    Object electric = activity.getViewModel().deviceElectric.get();
                    Intrinsics.checkNotNull(electric);
                    TbDeviceSettingActivity.Launcher.start(activity, deviceDetails, ((Number) electric).intValue(), activity.showElectric);
                    Object electricValue = activity.getViewModel().deviceElectric.get();
                    Intrinsics.checkNotNull(electricValue);
                    Log.d("dev_tester", "---deviceElectric---" + ((Number) electricValue).intValue());
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickListener(getBinding().titleBar.getRightImView(), new RightIconHandler());

        // Each checkbox gets a click handler bound to this activity; the number given to each
        // handler selects its behaviour.
        getBinding().cbThree.setOnClickListener(new ToggleClickListener(0, this));
        getBinding().cbOne.setOnClickListener(new DispatchClickListener(22, this));
        getBinding().cbFour.setOnClickListener(new ClickDispatcher(this, 26));
        getBinding().cbTwo.setOnClickListener(new ToothbrushClickListener(0, this));

        DeviceDetails holderDetails3 = (DeviceDetails) getViewModel().deviceHolder().getValue();
        String number = null;
        if (holderDetails3 != null) {
            number = holderDetails3.getDeviceNo();
        }
        Intrinsics.checkNotNull(number);
        // Device numbers that match "LFTB02-S-" under StringsKt.contains hide cbTwo and tvFifth.
        if (StringsKt.contains(number, "LFTB02-S-", false)) {
            getBinding().cbTwo.setVisibility(View.INVISIBLE);
            getBinding().tvFifth.setVisibility(View.INVISIBLE);
        }

        // The device icon uses ControlClickListener with 0, while tvSecond uses the same class
        // with 1.
        getBinding().imvIcon.setOnClickListener(new ControlClickListener(0, this));

        // Handles the tab 3 intensity bar. Touch down sets the indicator icon, each change moves
        // the label and reports to the view model, and release restores the icon and sends all
        // settings as a user action.
        OnSeekChangeListener highFreqSeekListener = new OnSeekChangeListener() {
            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                getBinding().imvSeventh.setImageResource(R.mipmap.icon_home_def);
                // Sending only on release means dragging does not produce a command per step; the
                // values are read back from the bars at send time.
                sendModeSettings(false, true);
            }

            @Override
            public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                getBinding().imvSeventh.setImageResource(R.mipmap.icon_home_1);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                TextView view = getBinding().tvSeek1ByHighFrequency;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvSeek1ByHighFrequency");
                applySeekPadding(view, seekParams.progressFloat);
                ControlViewModel vm = (ControlViewModel) getViewModel();
                IndicatorSeekBar seekBar = seekParams.seekBar;
                Intrinsics.checkNotNullExpressionValue(seekBar, "seekParams.seekBar");
                vm.onSeekChanged(seekBar);
            }
        };
        getBinding().seekBarFourth.setOnSeekChangeListener(highFreqSeekListener);

        // Same pattern for the ordinary intensity bar on tabs 0 to 2, with the same icon while
        // touched.
        OnSeekChangeListener seekA1Listener = new OnSeekChangeListener() {
            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                getBinding().imvSeventh.setImageResource(R.mipmap.icon_home_def);
                sendModeSettings(false, true);
            }

            @Override
            public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                getBinding().imvSeventh.setImageResource(R.mipmap.icon_home_1);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                TextView view = getBinding().tvSeek1;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvSeek1");
                applySeekPadding(view, seekParams.progressFloat);
                ControlViewModel vm = (ControlViewModel) getViewModel();
                IndicatorSeekBar seekBar = seekParams.seekBar;
                Intrinsics.checkNotNullExpressionValue(seekBar, "seekParams.seekBar");
                vm.onSeekChanged(seekBar);
            }
        };
        getBinding().seekBarThird.setOnSeekChangeListener(seekA1Listener);

        // Pause bar; while touched, the indicator shows icon_home_2 instead of icon_home_1.
        OnSeekChangeListener seekA2Listener = new OnSeekChangeListener() {
            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                getBinding().imvSeventh.setImageResource(R.mipmap.icon_home_def);
                sendModeSettings(false, true);
            }

            @Override
            public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                getBinding().imvSeventh.setImageResource(R.mipmap.icon_home_2);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                TextView view = getBinding().tvSeek2;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvSeek2");
                applySeekPadding(view, seekParams.progressFloat);
                ControlViewModel vm = (ControlViewModel) getViewModel();
                IndicatorSeekBar seekBar = seekParams.seekBar;
                Intrinsics.checkNotNullExpressionValue(seekBar, "seekParams.seekBar");
                vm.onSeekChanged(seekBar);
            }
        };
        getBinding().seekBarMain.setOnSeekChangeListener(seekA2Listener);

        // Angle bar; while touched, the indicator shows icon_home_3.
        OnSeekChangeListener seekA3Listener = new OnSeekChangeListener() {
            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                getBinding().imvSeventh.setImageResource(R.mipmap.icon_home_def);
                sendModeSettings(false, true);
            }

            @Override
            public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                getBinding().imvSeventh.setImageResource(R.mipmap.icon_home_3);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                TextView view = getBinding().tvSeek3;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvSeek3");
                applySeekPadding(view, seekParams.progressFloat);
                ControlViewModel vm = (ControlViewModel) getViewModel();
                IndicatorSeekBar seekBar = seekParams.seekBar;
                Intrinsics.checkNotNullExpressionValue(seekBar, "seekParams.seekBar");
                vm.onSeekChanged(seekBar);
            }
        };
        getBinding().seekBarSecond.setOnSeekChangeListener(seekA3Listener);

        // Single debouncing ignores repeated taps on tvThirteenth that come too close together.
        ClickUtils.applySingleDebouncing(getBinding().tvThirteenth, new ToggleClickListener(1, this));

        DslTabLayout delegate = getBinding().dslTabLayout;
        Intrinsics.checkNotNullExpressionValue(delegate, "mBinding.dslTabLayout");

        // The first selection callback is skipped; later ones switch the mode
        final class TabSelectHandler extends Lambda implements Function4 {
            TabSelectHandler() {
                super(4);
            }

            @Override
            public final Object invoke(Object fromIndex, Object toIndex, Object reselect, Object fromUser) {
                ((Number) fromIndex).intValue();
                int selectIndex = ((Number) toIndex).intValue();
                ((Boolean) reselect).booleanValue();
                boolean isFromUser = (Boolean) fromUser;
                TbControlsActivity activity = TbControlsActivity.this;
                // Example: the first reported change only clears the flag. A later change to index
                // 3 shows the high-frequency layout, while indexes 0 to 2 show the normal one.
                if (activity.skipNextTabChange) {
                    activity.skipNextTabChange = false;
                } else {
                    if (selectIndex == 3) {
                        activity.getBinding().layoutHighFrequency.setVisibility(View.VISIBLE);
                        activity.getBinding().layoutNormalMode.setVisibility(View.GONE);
                    } else {
                        activity.getBinding().layoutHighFrequency.setVisibility(View.GONE);
                        activity.getBinding().layoutNormalMode.setVisibility(View.VISIBLE);
                    }
                    // The tab layout's fromUser flag decides whether selectModel sends a command
                    // or only updates the display.
                    activity.selectModel(selectIndex, isFromUser);
                }
                return Unit.INSTANCE;
            }
        }
        TabSelectHandler tabSelectHandler = new TabSelectHandler();
        delegate.observeIndexChange(tabSelectHandler);

        // frameOne and frameTwo get listeners that are not bound to this activity.
        getBinding().frameOne.setOnClickListener(new BleDisconnectClickListener(4));
        getBinding().frameTwo.setOnClickListener(new ControlPageClickListener(2));

        getBinding().imvSeventh.setOnClickListener(new ToothbrushClickListener(1, this));

        ClickUtils.applySingleDebouncing(getBinding().tvSecond, new ControlClickListener(1, this));

        // These two views end up invisible for every device number, whether or not the "LFTB02-S-"
        // check above matched.
        getBinding().cbTwo.setVisibility(View.INVISIBLE);
        getBinding().tvFifth.setVisibility(View.INVISIBLE);
    }
}

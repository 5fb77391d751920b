/*
 * Confirm callback on the TB device settings screen. It shows loading, marks the activity as
 * started, then sends a request to the current device, with the route chosen by product code. For
 * "T91" it writes a fixed command through BleHelper to the connected device and reports the send
 * status through StatusCallback. For any other code, or no device details, it calls
 * DataCommandManager.queryFlag with StatusUiCallback. Both callbacks hand the status to a task run
 * on the UI thread. Cancel does nothing.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import android.app.Activity;

import app.ble.BleCommandSender;
import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.device.fl71.StatusFailureTask;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import com.clj.fastble.data.BleDevice;
import form.SettingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.attrs.UiUpdateTask;

public final class TbDeviceSettingStartListener implements DialogHelper.ConfirmCallback {
    public final TbDeviceSettingActivity activity;

    public TbDeviceSettingStartListener(TbDeviceSettingActivity tbDeviceSettingActivity) {
        this.activity = tbDeviceSettingActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Loading and started are set before any send, so they are already in place even when the
        // send fails at once.
        activity.showLoading("");
        activity.started = true;
        DeviceDetails productDetails = ((SettingViewModel) this.activity.getViewModel()).deviceInfo.getValue();
        // areEqual is null-safe: missing details compare as null, which is not "T91", so they fall
        // through to the queryFlag path.
        if (Intrinsics.areEqual(productDetails != null ? productDetails.getProductCode() : null, "T91")) {
            // Double-checked lazy creation of the shared BleCommandSender, locking on the class so
            // two threads cannot each create one.
            if (BleCommandSender.instance == null) {
                synchronized (BleCommandSender.class) {
                    if (BleCommandSender.instance == null) {
                        BleCommandSender.instance = new BleCommandSender();
                    }
                }
            }
            Intrinsics.checkNotNull(BleCommandSender.instance);
            DeviceDetails macDetails = ((SettingViewModel) this.activity.getViewModel()).deviceInfo.getValue();
            String deviceMac = macDetails != null ? macDetails.getDeviceMac() : null;
            StatusCallback statusCallback = new StatusCallback(this.activity);
            BleHelper bleHelper = BleHelper.Provider.getInstance();
            BleDevice connectedDevice = bleHelper.getConnectedDevice(deviceMac);
            // With no connected device for the MAC, a null MAC included, the callback is called at
            // once with a null device and SEND_FAILURE. The UI then takes the same route as a
            // failed send, and nothing is written.
            if (connectedDevice == null) {
                statusCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                return;
            }
            // The fixed bytes go out with the constant 14 as BleHelper's first argument, and the
            // result arrives later through statusCallback.
            bleHelper.send(14, connectedDevice, new byte[]{-86, 13, 1, 1, 1, -90}, statusCallback);
            return;
        }
        // The same double-checked lazy creation, this time for DataCommandManager, done before
        // queryFlag is called.
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails queryDetails = ((SettingViewModel) this.activity.getViewModel()).deviceInfo.getValue();
        // When device details are missing, a null MAC is passed on unchanged.
        DataCommandManager.queryFlag(queryDetails != null
                ? queryDetails.getDeviceMac() : null, new StatusUiCallback(this.activity));
    }

    /**
     * Adapts BleHelper's (device, status) callback. It ignores the device and posts a
     * UiUpdateTask, built from the status, the constant 22 and the activity, to the UI thread,
     * whatever thread reports.
     */
    public static final class StatusCallback extends Lambda implements Function2 {
        public final TbDeviceSettingActivity activity;

        public StatusCallback(TbDeviceSettingActivity tbDeviceSettingActivity) {
            super(2);
            this.activity = tbDeviceSettingActivity;
        }

        @Override
        public final Object invoke(Object bleDevice, Object sendStatus) {
            BleDevice device = (BleDevice) bleDevice;
            SendStatus status = (SendStatus) sendStatus;
            // Status must not be null; the device may be, as in the no-connection case above.
            Intrinsics.checkNotNullParameter(status, "status");
            Activity activity = this.activity;
            activity.runOnUiThread(new UiUpdateTask(status, 22, activity));
            return Unit.INSTANCE;
        }
    }

    /**
     * Posts a StatusFailureTask on the UI thread for every status reported by queryFlag; a failure
     * also ends the loading.
     */
    public static final class StatusUiCallback extends Lambda implements Function2 {
        public final TbDeviceSettingActivity activity;

        public StatusUiCallback(TbDeviceSettingActivity tbDeviceSettingActivity) {
            super(2);
            this.activity = tbDeviceSettingActivity;
        }

        @Override
        public final Object invoke(Object bleDevice, Object sendStatus) {
            BleDevice device = (BleDevice) bleDevice;
            SendStatus status = (SendStatus) sendStatus;
            Intrinsics.checkNotNullParameter(status, "status");
            // Every status, SUCCESS included, goes to a StatusFailureTask with the constant 7.
            // Only a non-SUCCESS status also queues dismissLoading, after that task, so the task
            // runs before loading ends.
            StatusFailureTask failureTask = new StatusFailureTask(status, 7);
            this.activity.runOnUiThread(failureTask);
            if (status != SendStatus.SUCCESS) {
                this.activity.runOnUiThread(this.activity::dismissLoading);
            }
            return Unit.INSTANCE;
        }
    }
}

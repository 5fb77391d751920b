/*
 * Handles the two buttons of the HS51 dust-clean reminder dialog. Both buttons first clear the
 * reminder for the device's MAC through DeviceManager. Confirm then opens the HD51 dust-clean
 * screen. Cancel sends a dust-clean cancel command, but only while the device is connected and
 * reports no blocking error. Both paths read the device from the activity's view model and throw
 * NullPointerException when there is no device or MAC.
 */
package callbacks;

import base.BaseViewModelActivity;

import bean.DeviceBean;

import app.ble2.BleHelper;

import com.norvetix.main.device.hd.hd51.Hd51DustCleanActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;

import command.LfDataCommandManager;

import helper.DeviceErrorHelper;

import hsmodel.Hs51ControlsViewModel;

import java.util.Objects;

import manager.DeviceManager;

import widget.ConfirmDialog;

public final class Hs51DustCleanDialogListener implements ConfirmDialog.OnClickListener {
    public final Hs51ControlsActivity activity;

    public Hs51DustCleanDialogListener(Hs51ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        BaseViewModelActivity current = this.activity;
        DeviceBean deviceBean = ((Hs51ControlsViewModel) current.getViewModel()).deviceData.getValue();
        String mac;
        if (deviceBean != null) {
            mac = deviceBean.getMac();
        } else {
            mac = null;
        }
        Objects.requireNonNull(mac);
        // The reminder is cleared before navigation, so it stays off whatever the new screen does.
        DeviceManager.setReminder(mac, false);
        Hd51DustCleanActivity.Companion.start(current);
    }

    @Override
    public final void onCancel() {
        DeviceBean deviceBean = ((Hs51ControlsViewModel) this.activity.getViewModel()).deviceData.getValue();
        String mac;
        if (deviceBean != null) {
            mac = deviceBean.getMac();
        } else {
            mac = null;
        }
        Objects.requireNonNull(mac);
        DeviceManager.setReminder(mac, false);
        Hs51ControlsActivity current = this.activity;
        // deviceData is read again instead of reusing the earlier bean, so the connection check
        // uses the current value.
        DeviceBean connectedBean = ((Hs51ControlsViewModel) current.getViewModel()).deviceData.getValue();
        String connectedMac = connectedBean != null ? connectedBean.getMac() : null;
        if (BleHelper.isMacConnected(connectedMac)) {
            Object currentBean = ((Hs51ControlsViewModel) current.getViewModel()).deviceData.getValue();
            Objects.requireNonNull(currentBean);
            int errorCode = DeviceErrorHelper.getErrorCode((DeviceBean) currentBean);
            // Codes 0 and 35 both let the cancel command go out. Any other non-zero code is shown
            // to the user instead, and nothing is sent.
            if (errorCode != 0 && errorCode != 35) {
                current.showDeviceError(errorCode);
            } else {
                // Creates the shared instance on first use. The check is repeated inside the class
                // lock so two threads cannot both create one.
                if (LfDataCommandManager.instance == null) {
                    synchronized (LfDataCommandManager.class) {
                        if (LfDataCommandManager.instance == null) {
                            LfDataCommandManager.instance = new LfDataCommandManager();
                        }
                    }
                }
                Objects.requireNonNull(LfDataCommandManager.instance);
                DeviceBean targetBean = ((Hs51ControlsViewModel) current.getViewModel()).deviceData.getValue();
                LfDataCommandManager.sendDustCleanCancel(targetBean != null ? targetBean.getMac() : null, DustCleanCancelCallback.INSTANCE);
            }
        }
    }
}

/*
 * Shows a confirm dialog's handler that, once the user confirms, checks that the device on the
 * settings page is still connected over Bluetooth and then asks it for a flag value. If the device
 * is disconnected, it shows a toast and sends nothing. Otherwise it shows a loading state, creates
 * the shared command manager if needed and sends the query. The reply goes to Fl71StatusCallback,
 * which updates the UI.
 */
package com.norvetix.main.device.fl;

import app.ble.DataCommandManager;
import app.ble.viewmodel.DeviceSettingsViewModel;
import app.ble2.BleHelper;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import kotlin.Unit;
import app.model.DeviceDetails;
import app.toast.TipToaster;

import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;

public final class Fl71ActionListener implements DialogHelper.ConfirmCallback {

    public final Fl71DeviceSettingActivity activity;

    public Fl71ActionListener(Fl71DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = ((DeviceSettingsViewModel) activity.getViewModel()).detailEvent.getValue();
        bleHelper.getClass();
        // The MAC comes from the view model's current details; when no details are loaded yet,
        // null is passed to the connection check.
        if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // The loading state is shown before the query so it covers the whole wait for the reply.
        activity.showLoading("");
        // Lazy double-checked creation of the shared manager. The inner re-check under the class
        // lock stops two threads from each creating an instance.
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {

                if (DataCommandManager.instance == null) {

                    DataCommandManager.instance = new DataCommandManager();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails details2 = ((DeviceSettingsViewModel) activity.getViewModel()).detailEvent.getValue();
        DataCommandManager.queryFlag(details2 != null ? details2.getDeviceMac() : null, new Fl71StatusCallback(activity));
    }

    @Override
    public final void onCancel() {
    }

}

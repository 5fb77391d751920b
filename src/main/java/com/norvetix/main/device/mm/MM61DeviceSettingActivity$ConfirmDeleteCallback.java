package com.norvetix.main.device.mm;

import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;
import app.dialog.DialogHelper;
import kotlin.Unit;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import device.mm61.viewmodel.DeviceListViewModel;

/**
 * Confirm handler for deleting the device. The delete flow starts only if the device is connected.
 */
public final class MM61DeviceSettingActivity$ConfirmDeleteCallback implements DialogHelper.ConfirmCallback {
    public final MM61DeviceSettingActivity activity;

    public MM61DeviceSettingActivity$ConfirmDeleteCallback(MM61DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        String str;
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails deviceDetails = ((DeviceListViewModel) this.activity.getViewModel()).deviceLiveData.getValue();
        if (deviceDetails != null) {
            str = deviceDetails.getDeviceMac();
        } else {
            str = null;
        }
        bleHelper.getClass();
        // When disconnected, the user gets a tip and nothing is sent. No loading state is shown in
        // that case.
        if (!BleHelper.isMacConnected(str)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // The loading state is shown before the flag query. This callback does not dismiss it.
        this.activity.showLoading("");
        // create the shared command manager on first use
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails deviceDetails2 = ((DeviceListViewModel) this.activity.getViewModel()).deviceLiveData.getValue();
        // The status callback is given the activity so it can update the UI when the query
        // answers.
        DataCommandManager.queryFlag(deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null,
                new MM61DeviceSettingActivity$ConfirmDeleteCallback$StatusCallback(this.activity));
    }

    @Override
    public final void onCancel() {
    }
}

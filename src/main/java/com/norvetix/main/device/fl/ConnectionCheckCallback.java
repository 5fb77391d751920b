/*
 * Confirm handler for a dialog on the control screen. On confirm it checks whether the device in
 * the view model's detail event is connected, looking it up by MAC. Only when it is connected does
 * it launch a view model UI job built from ResetConnectedAction and a DeleteSceneContinuation that
 * carries the stored long; otherwise it shows the ble_disconnect tip. Cancelling does nothing.
 */
package com.norvetix.main.device.fl;

import app.ble2.BleHelper;

import com.zalberex.norvetix.R;

import app.dialog.DialogHelper;

import app.model.DeviceDetails;

import app.toast.TipToaster;

import app.ble.viewmodel.DeleteSceneContinuation;
import app.ble.viewmodel.ResetConnectedAction;
import app.ble.viewmodel.ScanViewModel;
import com.blankj.utilcode.util.StringUtils;

public final class ConnectionCheckCallback implements DialogHelper.ConfirmCallback {
    public final Fl71ControlActivity activity;
    public final long value;

    public ConnectionCheckCallback(Fl71ControlActivity fl71ControlActivity, long j) {
        this.activity = fl71ControlActivity;
        this.value = j;
    }

    @Override
    public final void onConfirm() {
        DeviceDetails value = this.activity.getViewModel().getDetailEvent().getValue();
        // A missing detail passes a null MAC to the connection check.
        if (BleHelper.isMacConnected(value != null ? value.getDeviceMac() : null)) {
            ScanViewModel viewModel = this.activity.getViewModel();
            final long j = this.value;
            viewModel.launchUI(new ResetConnectedAction(viewModel), new DeleteSceneContinuation(viewModel, j, null));
            return;
        }
        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
    }

    @Override
    public final void onCancel() {
    }
}

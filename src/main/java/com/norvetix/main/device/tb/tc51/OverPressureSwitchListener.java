/*
 * Click handler for the over-pressure checkbox cbSecond; it mirrors LowPressureSwitchListener step
 * for step, differing only in the checkbox it reverts, the stored level it reads and the send
 * method it calls.
 */
package com.norvetix.main.device.tb.tc51;

import app.badge.DeviceErrorCodes;
import app.ble2.BleHelper;
import app.device.Tc51DeviceSettings;
import app.model.DeviceDetails;
import app.toast.TipToaster;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Toggles the over-pressure switch.
 *
 * <p>Checks the BLE connection and the device error state first; when the command can't be sent
 * the checkbox is flipped back. Otherwise {@link Tc51OverPressureActivity#sendOverPressureSwitch}
 * sends the new state.</p>
 */
public final class OverPressureSwitchListener extends Lambda implements Function1 {
    public final Tc51OverPressureActivity activity;
    public final DeviceDetails details;

    public OverPressureSwitchListener(DeviceDetails details, Tc51OverPressureActivity activity) {
        super(1);
        this.details = details;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Throws on click when the activity received no deviceDetails extra, before any tip is
        // shown.
        Intrinsics.checkNotNull(this.details);
        if (!BleHelper.SingletonHolder.INSTANCE.isMacConnected(this.details.getDeviceMac())) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
           this.activity.getBinding().cbSecond
                    .setChecked(!this.activity.getBinding().cbSecond.isChecked());
        } else if (DeviceErrorCodes.getErrorCode(this.details) != 0) {
            // Only error code 0 lets the command through; any other value shows this tip and
            // reverts the checkbox.
            TipToaster.showTipInternal(TipToaster.INSTANCE, this.activity.getString(R.string.toothbrush_failure));
          this.activity.getBinding().cbSecond
                    .setChecked(!this.activity.getBinding().cbSecond.isChecked());
        } else {
            // While the activity's status listener has not filled menuLive, the click is reverted
            // silently, with no tip.
            Tc51DeviceSettings tmpSettings = this.activity.getViewModel().menuLive.getValue();
            if (tmpSettings == null) {
                this.activity.getBinding().cbSecond
                        .setChecked(!this.activity.getBinding().cbSecond.isChecked());
            } else {
              // The checkbox state is read after the click has toggled it, so it is the requested
              // value; the level sent is the stored one, unchanged.
              Tc51OverPressureActivity.sendOverPressureSwitch(
                      this.activity,
                      this.activity.getBinding().cbSecond.isChecked(),
                      tmpSettings.getOverpressureValue()
              );
            }
        }

        return Unit.INSTANCE;
    }
}

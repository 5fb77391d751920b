/*
 * Click handler for the low-pressure checkbox cbFirst; it treats the checkbox's current state as
 * the requested one, and each failed precondition flips it back so the screen keeps matching the
 * device.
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
 * Toggles the low-pressure switch.
 *
 * <p>Shares the same connectivity and error checks as the over-pressure switch, but triggers
 * {@link Tc51OverPressureActivity#sendLowPressureSwitch} with the low-pressure level.</p>
 */
public final class LowPressureSwitchListener extends Lambda implements Function1 {
    public final Tc51OverPressureActivity activity;
    public final DeviceDetails details;

    public LowPressureSwitchListener(DeviceDetails details, Tc51OverPressureActivity activity) {
        super(1);
        this.details = details;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Throws if the activity was started without a deviceDetails extra; the check runs on each
        // click, not at construction.
        Intrinsics.checkNotNull(this.details);
        if (!BleHelper.SingletonHolder.INSTANCE.isMacConnected(this.details.getDeviceMac())) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
           this.activity.getBinding().cbFirst
                    .setChecked(!this.activity.getBinding().cbFirst.isChecked());
        } else if (DeviceErrorCodes.getErrorCode(this.details) != 0) {
            // Only error code 0 lets the command through; any other value shows this tip and
            // reverts the checkbox.
            TipToaster.showTipInternal(TipToaster.INSTANCE, this.activity.getString(R.string.toothbrush_failure));
          this.activity.getBinding().cbFirst
                    .setChecked(!this.activity.getBinding().cbFirst.isChecked());
        } else {
            // menuLive is filled by the activity's status listener; while it is null the click is
            // reverted with no tip.
            Tc51DeviceSettings tmpSettings = this.activity.getViewModel().menuLive.getValue();
            if (tmpSettings == null) {
                this.activity.getBinding().cbFirst
                        .setChecked(!this.activity.getBinding().cbFirst.isChecked());
            } else {
              // Sends the checkbox's state together with the stored low-pressure level, so
              // toggling never changes the level.
              Tc51OverPressureActivity.sendLowPressureSwitch(
                      this.activity,
                      this.activity.getBinding().cbFirst.isChecked(),
                      tmpSettings.getLowPressureValue()
              );
            }
        }

        return Unit.INSTANCE;
    }
}

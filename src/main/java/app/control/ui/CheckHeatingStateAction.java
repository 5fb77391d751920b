/*
 * Success callback for a send from the controls activity. Once the write succeeds, it checks the
 * view model's selected mode and enabled flag and may call sendPowerCommand with false, chaining a
 * second send after the first.
 */
package app.control.ui;

import app.ble2.SendStatus;
import app.viewmodel3.SettingsViewModel;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * 发送成功后，若当前模式为 1 且开关已打开，则发送关闭命令
 */
public final class CheckHeatingStateAction extends Lambda implements Function2 {
    public final Hd51ControlsActivity activity;

    public CheckHeatingStateAction(Hd51ControlsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object deviceObj, Object statusObj) {
        BleDevice device = (BleDevice) deviceObj;
        SendStatus status = (SendStatus) statusObj;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            Integer selectedMode = ((SettingsViewModel) this.activity.getViewModel()).selectedMode.get();
            // A null mode is treated like any value other than 1, so nothing further is sent.
            if (selectedMode != null && selectedMode == 1) {
                Object enabledVal = ((SettingsViewModel) this.activity.getViewModel()).enabled.get();
                // The enabled flag is required here: a null value makes checkNotNull throw instead
                // of being read as false.
                Intrinsics.checkNotNull(enabledVal);
                boolean isEnabled = (Boolean) enabledVal;
                if (isEnabled) {
                    Hd51ControlsActivity.sendPowerCommand(this.activity, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

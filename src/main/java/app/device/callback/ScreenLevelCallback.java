/*
 * Completes a send started by ScreenSettingSelectCallback. On SUCCESS it writes the sent level
 * into the view model's ChargerState through setBatteryDisplayFormat, so the stored state changes
 * only once the device has accepted the value. Any other status shows the fail tip.
 * ScreenSettingSelectCallback also calls it directly with SEND_FAILURE when it finds no connected
 * device.
 */
package app.device.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.pb.Pb51ScreenSettingActivity;
import app.device.ChargerState;
import app.ble2.SendStatus;
import app.toast.TipToaster;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the sent value in the charger state on success, otherwise shows a failure tip.
 */
public final class ScreenLevelCallback extends Lambda implements Function2 {
    public final Pb51ScreenSettingActivity activity;
    /**
     * This is the value placed in the frame, captured when the frame is built so the stored value
     * matches what was sent.
     */
    public final int level;

    public ScreenLevelCallback(Pb51ScreenSettingActivity activity, int level) {
        super(2);
        this.activity = activity;
        this.level = level;
    }

    @Override
    public final Object invoke(final Object deviceArg, final Object statusArg) {
        final BleDevice device = (BleDevice) deviceArg;
        final SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            ChargerState chargerState = this.activity.getViewModel().chargerLive.getValue();
            // With no ChargerState in the view model, a successful send leaves nothing to update
            // and is dropped without a message.
            if (chargerState != null) {
                chargerState.setBatteryDisplayFormat(level);
            }
        } else {
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}

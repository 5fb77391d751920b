/*
 * Completes a send started by ScreenTimeSelectCallback. On SUCCESS it passes the sent value to
 * setFontStyle on the view model's ChargerState, and on any other status it shows the fail tip.
 * The same path handles the immediate SEND_FAILURE that ScreenTimeSelectCallback reports when no
 * connected device is found.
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
public final class ScreenTimeCallback extends Lambda implements Function2 {
    public final Pb51ScreenSettingActivity activity;
    /**
     * This is the value that was placed in the frame, fixed when the callback was built.
     */
    public final int time;

    public ScreenTimeCallback(Pb51ScreenSettingActivity activity, int time) {
        super(2);
        this.activity = activity;
        this.time = time;
    }

    @Override
    public final Object invoke(final Object deviceArg, final Object statusArg) {
        final BleDevice device = (BleDevice) deviceArg;
        final SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            ChargerState chargerState = activity.getViewModel().chargerLive.getValue();
            // No ChargerState means a success is ignored without any message.
            if (chargerState != null) {
                chargerState.setFontStyle(time);
            }
        } else {
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
        }

        return Unit.INSTANCE;
    }
}

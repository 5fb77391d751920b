/*
 * Completes a send of an on/off value. On SUCCESS it stores that boolean in the view model's
 * ChargerState through setDirectionSensingSwitch, and on any other status it shows the localized
 * fail tip. The stored state therefore changes only after the device has confirmed the send.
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
 * Stores the sent switch state in the charger state on success, otherwise shows a failure tip.
 */
public final class ScreenToggleCallback extends Lambda implements Function2 {
    public final Pb51ScreenSettingActivity activity;
    /**
     * This is the switch state that was sent, held until the status arrives.
     */
    public final boolean param;

    public ScreenToggleCallback(Pb51ScreenSettingActivity activity, boolean param) {
        super(2);
        this.activity = activity;
        this.param = param;
    }

    @Override
    public final Object invoke(final Object deviceArg, final Object statusArg) {
        final BleDevice device = (BleDevice) deviceArg;
        final SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            ChargerState chargerState = activity.getViewModel().chargerLive.getValue();
            // If the view model has no ChargerState, a success updates nothing and shows nothing.
            if (chargerState != null) {
                chargerState.setDirectionSensingSwitch(param);
            }
        } else {
            // The tip is shown on whatever thread delivered the status, because nothing is posted
            // to the UI thread here.
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}

/*
 * One-argument callback that starts restoring a gear to its initial setting. It first checks that
 * the brush for the latest device MAC is connected, and if not it shows a not-connected tip.
 * Otherwise it asks for confirmation in a cancel/confirm dialog whose listener,
 * ConnectConfirmListener, receives the activity and the gear index.
 */
package app.toothbrush.control;

import app.ble2.BleHelper;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class GearRestoreHandler extends Lambda
        implements Function1 {

    public final Tb32ControlActivity activity;

    public GearRestoreHandler(Tb32ControlActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object gearIndex) {

        // Any Number is accepted and narrowed to int; a null or non-number argument throws.
        int index = ((Number) gearIndex).intValue();

        int DEFAULT_ZERO = Tb32ControlActivity.defaultState;

        Tb32ControlActivity self = activity;

        BleHelper bleHelper = BleHelper.Provider.getInstance();

        DeviceDetails status = self.getViewModel().latestDataLiveData.getValue();

        String mac = status != null ? status.getDeviceMac() : null;

        boolean connected = BleHelper.isMacConnected(mac);

        if (!connected) {

            TipToaster tipToaster = TipToaster.INSTANCE;

            String msg = StringUtils.getString(R.string.device_not_connected);

            TipToaster.showTipInternal(tipToaster, msg);

        } else {

            String title = self.getString(R.string.determine_whether_to_restore_the_initial_gear);

            // Nothing is sent to the brush in this method; the gear index travels on in the
            // dialog's listener.
            DialogHelper.showCancelConfirm(
                    self,
                    title,
                    "",
                    new ConnectConfirmListener(self, index)
            );
        }

        return Unit.INSTANCE;
    }
}

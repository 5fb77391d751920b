/*
 * Tab-selection callback used by the mode settings sheet. It first checks that the device whose
 * MAC is held in the view model's faults is connected. It then shows a cancel-or-confirm dialog
 * and passes the tab index to a Tb92ControlConfirmCallback. Without a connection, it shows only
 * the not-connected tip and always returns Unit.
 */
package app.tb92.callback;

import app.ble2.BleHelper;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.zalberex.norvetix.R;
import app.model.DeviceDetails;
import app.dialog.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;

/** Asks whether to restore the initial gear for the selected tab. */
public final class RestoreGearLambda extends Lambda implements Function1 {
    public final Tb92ControlActivity controlActivity;

    public RestoreGearLambda(final Tb92ControlActivity tb92ControlActivity) {
        super(1);
        this.controlActivity = tb92ControlActivity;
    }

    @Override
    public final Object invoke(final Object value) {
        // The tab index may arrive as any Number and is narrowed with intValue, so Integer and
        // Long both work; a null value throws here.
        final int tabIndex = ((Number)value).intValue();
        final int zero = Tb92ControlActivity.ZERO;
        final Tb92ControlActivity controlActivity = this.controlActivity;
        controlActivity.getClass();
        final BleHelper instance = BleHelper.Provider.getInstance();
        final DeviceDetails deviceDetails = controlActivity.getViewModel().faults.getValue();
        String deviceMac;
        if (deviceDetails != null) {
            deviceMac = deviceDetails.getDeviceMac();
        }
        else {
            deviceMac = null;
        }
        instance.getClass();
        // Without a connection, the dialog is never shown and the tab index is dropped.
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return Unit.INSTANCE;
        }
        final String string = controlActivity.getString(R.string.determine_whether_to_restore_the_initial_gear);
        Intrinsics.checkNotNullExpressionValue((Object)string, "getString(R.string.deter\u2026restore_the_initial_gear)");
        // The dialog gets an empty second text. The confirm callback receives the tab index and
        // the activity, and the handling of confirm or cancel happens there.
        DialogHelper.showCancelConfirm(controlActivity, string, "", new Tb92ControlConfirmCallback(tabIndex, controlActivity));
        return Unit.INSTANCE;
    }
}

/*
 * Handles a charging-mode pick on the Type-C page. If the view model has a ChargerState, it passes
 * the picked value, the stored mac and a TypeCStatusCallback bound to that value to
 * UpgradeCommands.sendUpgradeCommand. That callback stores the mode and refreshes the UI once the
 * send succeeds. Unlike the other pick handlers, it writes no label text.
 */
package app.device.callback;

import app.ble.UpgradeCommands;

import com.norvetix.main.device.pb.Pb51TypeCActivity;

import app.device.ChargerState;
import app.model.DeviceDetails;
import device.viewmodel.DeviceViewModel;
import model.ValueLabel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Sends the selected charging mode to the connected device.
 */
public final class TypeCSelectCallback extends Lambda implements Function1 {
    public final Pb51TypeCActivity activity;

    public TypeCSelectCallback(Pb51TypeCActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object item) {
        final ValueLabel selectItemBean = (ValueLabel) item;
        Intrinsics.checkNotNullParameter(selectItemBean, "selectItemBean");
        final Pb51TypeCActivity activity = this.activity;
        // This local holds the picked item's value, not the activity's typeCMode field that the
        // other Type-C handlers read.
        final int typeCMode = selectItemBean.value;
        DeviceViewModel deviceViewModel = activity.getViewModel();
        ChargerState chargerState = deviceViewModel.chargerLive.getValue();
        // Without a ChargerState nothing is sent, and because no label was changed the screen
        // keeps its previous state.
        if (chargerState == null)
            return Unit.INSTANCE;
        // Lazily create the shared command sender
        if (UpgradeCommands.instance == null) {
            synchronized (UpgradeCommands.class) {
                // The repeated check inside the lock keeps concurrent callers from each creating
                // an instance.
                if (UpgradeCommands.instance == null) {
                    UpgradeCommands.instance = new UpgradeCommands();
                }
            }
        }
        Intrinsics.checkNotNull(UpgradeCommands.instance);
        DeviceViewModel deviceViewModel1 = activity.getViewModel();
        DeviceDetails detailsInfo = deviceViewModel1.deviceDetails.getValue();
        // A missing deviceDetails value yields a null mac, which is passed along unchanged.
        String mac = detailsInfo != null ? detailsInfo.getDeviceMac() : null;
        UpgradeCommands.sendUpgradeCommand(typeCMode, mac, new TypeCStatusCallback(typeCMode, activity));
        return Unit.INSTANCE;
    }
}

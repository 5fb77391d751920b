/*
 * Handles a pick from a list of ValueLabel items on the control screen. It writes the item's text
 * into the given TextView and, only when the view model's otaLive holds a value, passes the item's
 * value, the device mac and a ControlStatusCallback to UpgradeCommands.sendUpgradeCommand. The
 * send status comes back later through that ControlStatusCallback.
 */
package app.device.callback;

import android.widget.TextView;

import app.model.DeviceDetails;
import app.ble.UpgradeCommands;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import device.viewmodel.ControlViewModel;
import model.ValueLabel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Shows the selected item and sends its value to the connected device.
 */
public final class ControlItemSelectCallback extends Lambda implements Function1 {
    public final Pb51ControlActivity activity;
    public final TextView view;

    public ControlItemSelectCallback(TextView view, Pb51ControlActivity activity) {
        super(1);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object item) {
        final ValueLabel selectItemBean = (ValueLabel) item;
        Intrinsics.checkNotNullParameter(selectItemBean, "selectItemBean");
        view.setText(selectItemBean.text);
        final Pb51ControlActivity activity = this.activity;
        final int deviceFunc = selectItemBean.value;
        ControlViewModel controlViewModel = activity.getViewModel();
        // The label is already set at this point, so with no otaLive value the screen shows the
        // new choice although nothing is sent.
        if (controlViewModel.otaLive.getValue() == null)
            return Unit.INSTANCE;
        // Lazily create the shared command sender
        if (UpgradeCommands.instance == null) {
            synchronized (UpgradeCommands.class) {
                // The second check runs under the lock, so two threads that both saw null do not
                // each create an instance.
                if (UpgradeCommands.instance == null) {
                    UpgradeCommands.instance = new UpgradeCommands();
                }
            }
        }
        Intrinsics.checkNotNull(UpgradeCommands.instance);
        ControlViewModel controlViewModel1 = activity.getViewModel();
        DeviceDetails detailsInfo = controlViewModel1.versionLive.getValue();
        // A missing versionLive value gives a null mac, and that null is still passed on to the
        // send.
        String mac = detailsInfo != null ? detailsInfo.getDeviceMac() : null;

        UpgradeCommands.sendUpgradeCommand(deviceFunc, mac, new ControlStatusCallback(activity));
        return Unit.INSTANCE;
    }
}

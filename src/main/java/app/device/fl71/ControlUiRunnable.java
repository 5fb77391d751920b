/*
 * Drives Fl71ControlActivity according to the action code given at construction. Code 0 puts the
 * screen into its disconnected look. Code 1 binds the device using the MAC from the view model's
 * detailEvent and then refreshes the state. Any other code launches a firmware version query on
 * the ScanViewModel. The disconnected branch is the counterpart of action 1 in
 * ControlActionRunnable, which restores the alpha and visibility values changed here.
 */
package app.device.fl71;

import android.view.View;
import android.widget.TextView;

import app.ble.viewmodel.ClearDeviceAction;
import app.ble.viewmodel.GetControlFirmwareContinuation;
import app.ble.viewmodel.ScanViewModel;
import app.binding2.ControlActivityBinding;
import app.model.DeviceDetails;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

public final class ControlUiRunnable implements Runnable {
    public final int action;
    public final Fl71ControlActivity activity;

    public ControlUiRunnable(Fl71ControlActivity variable, int index) {
        this.action = index;
        this.activity = variable;
    }

    @Override
    public final void run() {
        String dList;
        Fl71ControlActivity controlVm;
        int mainValue;

        mainValue = this.action;
        controlVm = this.activity;
        switch (mainValue) {
            case 0:
                // Show the disconnected state
                int index = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(controlVm, "this$0");

                ((ControlActivityBinding) controlVm.getBinding()).disconnectedHint.setVisibility(View.VISIBLE);
                ((ControlActivityBinding) controlVm.getBinding()).disconnectedActionView.setVisibility(View.VISIBLE);
                ((ScanViewModel) controlVm.getViewModel()).iconState.set(R.mipmap.ic_ble_disconnected);
                ((ControlActivityBinding) controlVm.getBinding()).powerImageView.setImageResource(R.mipmap.ic_tb_control_off);
                ((ControlActivityBinding) controlVm.getBinding()).offlineLayout.setVisibility(View.GONE);
                ((ControlActivityBinding) controlVm.getBinding()).connectedLayout.setVisibility(View.GONE);

                ((ControlActivityBinding) controlVm.getBinding()).controlImage.setAlpha(0.3f);
                ((ControlActivityBinding) controlVm.getBinding()).controlPanel.setAlpha(0.3f);

                ((ControlActivityBinding) controlVm.getBinding()).disconnectedLayout.setVisibility(View.VISIBLE);
                ((ControlActivityBinding) controlVm.getBinding()).connectedHintLayout.setVisibility(View.GONE);

                ((ControlActivityBinding) controlVm.getBinding()).statusText.setText(R.string.ble_disconnected);

                TextView actionBtn = ((ControlActivityBinding) controlVm.getBinding()).actionButton;
                int connectResId = R.string.ble_connect;
                // The action button's label switches to the connect string, to match the
                // disconnected status text set just above.
                actionBtn.setText(connectResId);
                break;
            case 1:
                int idx = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(controlVm, "this$0");
                DeviceDetails details = ((ScanViewModel) controlVm.getViewModel()).detailEvent.getValue();
                // If detailEvent is empty, the MAC is null and bindDevice receives null.
                dList = details != null ? details.getDeviceMac() : null;
                controlVm.bindDevice(dList);
                // Binding happens before the state refresh.
                controlVm.refreshState();
                break;
            default:
                // Check the firmware version
                Intrinsics.checkNotNullParameter(controlVm, "this$0");
                ScanViewModel vm = (ScanViewModel) controlVm.getViewModel();
                // The continuation carries the activity's deviceVersion, deviceModel and
                // productCode for the query, and ClearDeviceAction is built on the same view
                // model.
                vm.launchUI(new ClearDeviceAction(vm), new GetControlFirmwareContinuation(controlVm.deviceVersion, vm, controlVm.deviceModel, controlVm.productCode, null));
                break;
        }
    }
}

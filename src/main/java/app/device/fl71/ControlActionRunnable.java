/*
 * Runs one of three follow-up steps on an Fl71ControlActivity, chosen by the action code given at
 * construction. Code 0 asks the activity to refresh its state. Code 1 switches the screen to its
 * connected look. Any other code reads a per-device upgrade flag from SPUtils storage and, if it
 * is set, launches an OTA update through the ScanViewModel and then clears the flag. The current
 * device is read from the view model's detailEvent each time the runnable runs, not stored here.
 */
package app.device.fl71;

import android.view.View;

import app.ble.viewmodel.IgnoreOtaErrorAction;
import app.ble.viewmodel.ScanViewModel;
import app.ble.viewmodel.UpdateOtaContinuation;
import app.binding2.ControlActivityBinding;
import app.model.DeviceDetails;
import com.blankj.utilcode.util.SPUtils;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

public final class ControlActionRunnable implements Runnable {
    public final int action;
    public final Fl71ControlActivity activity;

    public ControlActionRunnable(Fl71ControlActivity variable, int index) {
        this.action = index;
        this.activity = variable;
    }

    @Override
    public final void run() {
        String currentDeviceId = null;
        int insetTop = this.action;
        boolean isAutoUpdate;
        Fl71ControlActivity control = this.activity;
        switch (insetTop) {
            case 0:
                int i = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(control, "this$0");
                control.refreshState();
                break;
            case 1:
                // Show the connected state
                int loopVar = Fl71ControlActivity.DEFAULT_INDEX;
                // Both the control image and the panel go back to full opacity, which undoes the
                // 0.3 dimming set by the disconnected branch of ControlUiRunnable.
                Intrinsics.checkNotNullParameter(control, "this$0");
                ((ScanViewModel) control.getViewModel()).iconState.set(R.mipmap.ic_ble_connected);
                ((ControlActivityBinding) control.getBinding()).connectedLayout.setVisibility(View.VISIBLE);
                ((ControlActivityBinding) control.getBinding()).controlPanel.setVisibility(View.VISIBLE);
                ((ControlActivityBinding) control.getBinding()).disconnectedHint.setVisibility(View.GONE);
                ((ControlActivityBinding) control.getBinding()).disconnectedActionView.setVisibility(View.GONE);
                ((ControlActivityBinding) control.getBinding()).controlImage.setAlpha(1.0f);
                ((ControlActivityBinding) control.getBinding()).controlPanel.setAlpha(1.0f);
                break;
            default:
                // Handle a pending upgrade flag for this device
                Intrinsics.checkNotNullParameter(control, "this$0");
                // If detailEvent holds no details, currentDeviceId stays null and Java string
                // concatenation builds the key with the text null in it. A key that was never
                // written reads as false.
                DeviceDetails deviceDetails = ((ScanViewModel) control.getViewModel()).detailEvent.getValue();
                if (deviceDetails != null) {
                    currentDeviceId = deviceDetails.getDeviceId();
                }
                isAutoUpdate = SPUtils.getInstance().getBoolean("BLE_UPGRADE_FLAG-" + currentDeviceId, false);
                if (isAutoUpdate) {
                    ScanViewModel vm = (ScanViewModel) control.getViewModel();
                    DeviceDetails details = ((ScanViewModel) control.getViewModel()).detailEvent.getValue();
                    String id = details != null ? details.getDeviceId() : null;
                    // The details are read again here; checkNotNull throws unless a device id is
                    // present, so the update is launched only with a real id.
                    Intrinsics.checkNotNull(id);
                    String version = control.deviceVersion;
                    // The continuation carries the device id and the activity's deviceVersion.
                    // launchUI runs it on the view model paired with IgnoreOtaErrorAction.
                    UpdateOtaContinuation continuation = new UpdateOtaContinuation(id, version, 0, 1, vm, null);
                    vm.launchUI(IgnoreOtaErrorAction.INSTANCE, continuation);

                    DeviceDetails finalDetails = ((ScanViewModel) control.getViewModel()).detailEvent.getValue();
                    currentDeviceId = null;
                    if (finalDetails != null) {
                        currentDeviceId = finalDetails.getDeviceId();
                    }
                    Intrinsics.checkNotNull(currentDeviceId);
                    // The flag is written false under the key built from the re-read id. A flag
                    // that was set once therefore launches the update once, and later runs of this
                    // branch find it cleared.
                    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-".concat(currentDeviceId), false);
                }
                break;
        }
    }
}

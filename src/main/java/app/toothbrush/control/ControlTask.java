/*
 * Runnable that does one of three jobs on the control activity, chosen by kind. Kind 1 switches
 * the screen to its connected look, undoing what DisconnectUiTask kind 0 sets, and then asks the
 * brush for its status. The default kind reads a per-device upgrade flag from shared preferences.
 * If the flag is set, it launches the OTA update through the view model and clears the flag.
 */
package app.toothbrush.control;

import android.view.View;

import app.model.DeviceDetails;
import app.tb32.firmware.Tb32ControlViewModel;
import app.tb32.firmware.NoOpStringAction;
import app.tb32.firmware.UpdateOtaContinuation;
import com.blankj.utilcode.util.SPUtils;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;

import java.util.Objects;

public final class ControlTask implements Runnable {

    public final int kind; // 0 → refresh device info, 1 → connected UI and status query, other → pending upgrade check
    public final Tb32ControlActivity activity;

    public ControlTask(Tb32ControlActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (kind) {

            case 0: {
                int DEFAULT_ZERO = Tb32ControlActivity.defaultState;
                Tb32ControlActivity $this = activity;
                $this.refreshDeviceInfo();
                break;
            }

            case 1: {
                int DEFAULT_ZERO = Tb32ControlActivity.defaultState;
                Tb32ControlActivity $this = activity;

                // Counterpart of DisconnectUiTask kind 0, which sets the unconnected icon and
                // shows these two views.
                $this.getViewModel().bleIconRes.set(R.mipmap.icon_ble_connected);
                $this.getBinding().disconnectedMask.setVisibility(View.GONE);
                $this.getBinding().disconnectedHint.setVisibility(View.GONE);

                // Controls fully visible while connected
                $this.getBinding().toggleSwitch.setAlpha(1.0f);
                $this.getBinding().switchLayout.setAlpha(1.0f);
                $this.getBinding().durationLayout.setAlpha(1.0f);
                $this.getBinding().timerLayout.setAlpha(1.0f);
                $this.getBinding().gearLayout.setAlpha(1.0f);
                $this.getBinding().gearNameText.setAlpha(1.0f);
                $this.getBinding().modeImage.setAlpha(1.0f);
                $this.getBinding().modeLayout.setAlpha(1.0f);
                $this.getBinding().settingLayout.setAlpha(1.0f);

                $this.getBinding().disconnectedBar.setVisibility(View.GONE);
                // Battery text is shown again after the disconnect path hid it.
                $this.getBinding().batteryText.setVisibility(View.VISIBLE);
                // The brush just connected: its status is asked, as on opening a connected brush.
                $this.refreshDeviceState();

                break;
            }

            default: {
                Tb32ControlActivity $this = activity;

                Tb32ControlViewModel vm = $this.getViewModel();
                DeviceDetails latestData = vm.latestDataLiveData.getValue();
                // With no latest data the id is null, and string concatenation makes the key end
                // in "null".
                String deviceId = latestData != null
                        ? latestData.getDeviceId()
                        : null;

                // Reads false when the key was never written.
                boolean needUpgrade = SPUtils.getInstance().getBoolean("BLE_UPGRADE_FLAG-" + deviceId, false);

                if (!needUpgrade) {
                    // no flag → nothing
                } else {
                    // The id is read again here, and requireNonNull throws NullPointerException if
                    // the details are gone by now.
                    vm = $this.getViewModel();
                    latestData = vm.latestDataLiveData.getValue();
                    deviceId = latestData != null
                            ? latestData.getDeviceId()
                            : null;

                    Objects.requireNonNull(deviceId);

                    // The continuation gets the device id and the activity's currentVersion; the
                    // other arguments are passed unchanged.
                    UpdateOtaContinuation cont = new UpdateOtaContinuation(deviceId, $this.currentVersion, 0, 1, vm, null);

                    vm.launchUI(NoOpStringAction.INSTANCE, cont);

                    latestData = $this.getViewModel().latestDataLiveData.getValue();
                    deviceId = latestData != null
                            ? latestData.getDeviceId()
                            : null;

                    Objects.requireNonNull(deviceId);
                    String writeKey = "BLE_UPGRADE_FLAG-" + deviceId;

                    // Clearing the flag right after launching means a later run of this task finds
                    // false and does not start the update again for this device.
                    SPUtils.getInstance().put(writeKey, false);
                }

                break;
            }
        }
    }
}

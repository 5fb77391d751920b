/*
 * Runs one of three follow-up jobs on the control activity, picked by the type fixed at
 * construction. Type 0 asks the toothbrush for its status through TbDataCommands, addressing it by
 * the MAC of the current device's slave entry. Type 1 gives the screen its connected look: the
 * connected icon is set in both the view model and the view, the connected group is shown, and the
 * mode layout and the lettered views become fully opaque. Any other type launches a pending OTA
 * update once when a per-device preference flag is set. It then parses the activity's
 * deviceVersion to decide whether the mode layout is shown.
 */
package app.toothbrush.control3;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import java.util.Objects;

import app.base2.BaseMvvmActivity;
import app.binding2.TcControlBinding;
import app.ble.TbDataCommands;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.viewmodel2.NoOpActionL;
import app.viewmodel2.Tc51ControlViewModel;
import app.viewmodel2.UpdateOtaCoroutine;

public final class ControlRunnable implements Runnable {
    /**
     * 0 runs the status query, 1 sets the connected UI, and any other value runs the OTA flag and
     * version gate.
     */
    public final int type;
    public final Tc51ControlActivity  activity;

    public ControlRunnable(Tc51ControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String macAddress;
        Tc51ControlActivity controlActivity = this.activity;
        switch (this.type) {
            case 0:
                BaseMvvmActivity baseMvvmActivity = controlActivity;
                // Lazily create the shared command instance
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        // Re-checked under the lock so that racing threads create at most one
                        // instance.
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                // The address comes from getDeviceSlave, not getDeviceMac. It is null when there
                // is no current device or no slave entry, and that null is still passed to
                // queryStatus.
                DeviceDetails value = ((Tc51ControlViewModel) baseMvvmActivity.getViewModel()).currentDevice.getValue();
                if (value == null) {
                    macAddress = null;
                } else {
                    DeviceSlaveBean deviceSlave = value.getDeviceSlave();
                    macAddress = null;
                    if (deviceSlave != null) {
                        macAddress = deviceSlave.getMacAddress();
                    }
                }
                TbDataCommands.queryStatus(macAddress);
                return;
            // Sets alpha 1.0 on every listed view and hides the disconnected group, so only the
            // connected group shows; this branch sets no view to any other alpha.
            case 1:
                ((Tc51ControlViewModel) controlActivity.getViewModel()).bleIcon.set(R.mipmap.ic_ble_connected);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.bleIcon.setImageResource(R.mipmap.ic_ble_connected);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.bleConnectedGroup.setVisibility(View.VISIBLE);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.bleDisconnectedGroup.setVisibility(View.GONE);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.layoutTbMode.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewI.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewB.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewM.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewL.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewF.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewQ.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewN.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewP.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewG.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewX.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewS.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewU.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewT.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewE.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewD.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewX0.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewW.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewV0.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewLowerT.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewB0.setAlpha(1.0f);
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.viewA.setAlpha(1.0f);
                return;
            default:
                DeviceDetails currentDetails = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                String deviceId = null;
                String keyObject = currentDetails == null ? null : currentDetails.getDeviceId();
                // The key joins a fixed prefix with the device id, so each device has its own
                // flag. With no current device, Java string concatenation makes the key
                // BLE_UPGRADE_FLAG-null.
                if (SPUtils.getInstance().getBoolean("BLE_UPGRADE_FLAG-" + keyObject, false)) {
                    Tc51ControlViewModel viewModel = (Tc51ControlViewModel) controlActivity.getViewModel();
                    DeviceDetails deviceDetails2 = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                    String keyObject2 = deviceDetails2 == null ? null : deviceDetails2.getDeviceId();
                    // The update needs the device id, so a null id throws NullPointerException
                    // here before anything is launched.
                    Objects.requireNonNull(keyObject2);
                    String behindVersion = controlActivity.deviceVersion;
                    // The coroutine gets the device id, the activity's deviceVersion and the fixed
                    // arguments 0 and 1, and it is started through the view model's launchUI with
                    // NoOpActionL.
                    viewModel.launchUI(NoOpActionL.instance, new UpdateOtaCoroutine(keyObject2, behindVersion, 0, 1, viewModel, null));
                    DeviceDetails deviceDetails3 = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                    if (deviceDetails3 != null) {
                        deviceId = deviceDetails3.getDeviceId();
                    }
                    Objects.requireNonNull(deviceId);
                    // Clearing the flag after the launch keeps a later run of this branch from
                    // launching the same update again, until the flag is set to true once more.
                    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-".concat(deviceId), false);
                }
                // An empty version string ends here and leaves the mode layout's visibility as it
                // was.
                if (controlActivity.deviceVersion.length() <= 0) {
                    return;
                }
                // Versions of one to four characters are skipped as well, since substring(1, 5)
                // needs at least five characters.
                if (controlActivity.deviceVersion.length() >= 5) {
                    String substring = controlActivity.deviceVersion.substring(1, 5);
                    // Characters 1 to 4 must be digits, or parseInt throws NumberFormatException.
                    // For a version such as x2031a, the substring is 2031, and that is stored as
                    // brushVersionCode.
                    controlActivity.brushVersionCode = Integer.parseInt(substring);
                    // The mode layout is only shown from number 2028 on
                    if (controlActivity.brushVersionCode < 2028) {
                        // Example: a code of 2027 hides the mode layout, while 2028 or 2031 falls
                        // through below and shows it.
                        View modeLayout = ((TcControlBinding) controlActivity.getMBinding()).toothbrush.layoutTbMode;
                        modeLayout.setVisibility(View.GONE);
                        return;
                    }
                    View modeLayout = ((TcControlBinding) controlActivity.getMBinding()).toothbrush.layoutTbMode;
                    modeLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}

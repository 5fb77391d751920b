/*
 * Runnable that selects one of five UI actions by an int kind and casts its two Object slots
 * differently for each. Kind 0 connects a BLE device for the control screen, 1 applies mode
 * settings, 2 handles a version read on the OTA screen, 3 sends one OTA packet, and any other kind
 * marks a device disconnected in the home list. The HomeFragment constructor fixes kind 4; the
 * general one stores its arguments as given.
 */
package app.toothbrush.control3;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.OtaUpgrader;
import com.norvetix.main.ui.home.HomeFragment;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding2.OtaBinding;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.control.ui.ConnectCallback;
import app.device.ModeSettings;
import app.model.DeviceDetails;
import app.ota.OtaRecord;
import app.toast.TipToaster;
import app.viewmodel2.AuthViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceUiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object device;

    /**
     * Argument roles change with kind. For kinds 1 and 2, device holds the activity and target
     * holds the data. For kind 0, device is the BleDevice and target the activity; for kind 3,
     * device is the BleDevice and target the upgrader. Passing them the wrong way round throws
     * ClassCastException in run, not here.
     */
    public DeviceUiTask(Object device, int kind, Object target) {
        this.kind = kind;
        this.device = device;
        this.target = target;
    }

    public DeviceUiTask(HomeFragment homeFragment, BleDevice bleDevice) {
        this.kind = 4;
        this.target = homeFragment;
        this.device = bleDevice;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object device = this.device;
        switch (kind) {
            case 0:
                BleDevice bleDevice = (BleDevice) device;
                Tc51ControlActivity tc51ControlActivity = (Tc51ControlActivity) target;
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                BleHelper.Provider.getInstance().connectDevice(bleDevice, new ConnectCallback(tc51ControlActivity, 3));
                return;
            case 1:
                Tc51ModeActivity tc51ModeActivity = (Tc51ModeActivity) device;
                ModeSettings modeSettings = (ModeSettings) target;
                Intrinsics.checkNotNullParameter(tc51ModeActivity, "this$0");
                Intrinsics.checkNotNullParameter(modeSettings, "$tc51ModeData");
                ((AuthViewModel) tc51ModeActivity.getViewModel()).tokenLive.setValue(modeSettings);
                Tc51ModeActivity.switchMode(tc51ModeActivity, modeSettings.getModeIndex());
                return;
            case 2:
                BleOtaActivity bleOtaActivity = (BleOtaActivity) device;
                DeviceVersionData deviceVersionData = (DeviceVersionData) target;
                Intrinsics.checkNotNullParameter(bleOtaActivity, "this$0");
                Intrinsics.checkNotNullParameter(deviceVersionData, "$devicesVersionData");
                ((OtaBinding) bleOtaActivity.getBinding()).tvInfo1.setText(deviceVersionData.bleVersion);
                bleOtaActivity.deviceVersion = deviceVersionData.bleVersion;
                Boolean finished = bleOtaActivity.upgradeFinished;
                // Reporting happens only after a finished upgrade that is not a re-upgrade. A null
                // upgradeFinished counts as not finished, and then the task only displays the
                // version.
                if (finished != null && finished && !bleOtaActivity.isReUpgrade) {
                    // Full upgrade: reports the result with 0 and 1 and the new version, then
                    // requests upgrade info for that version with the device number and product
                    // code. The screen stays open.
                    if (!bleOtaActivity.onlyDriverUpgrade) {
                        OtaRecord otaRecord = bleOtaActivity.getViewModel();
                        String deviceId = bleOtaActivity.deviceId;
                        String version = bleOtaActivity.deviceVersion;
                        Intrinsics.checkNotNull(version);
                        otaRecord.reportUpgradeResult(deviceId, 0, 1, version);
                        OtaRecord versionRecord = bleOtaActivity.getViewModel();
                        String newVersion = bleOtaActivity.deviceVersion;
                        Intrinsics.checkNotNull(newVersion);
                        versionRecord.requestUpgradeInfo(newVersion, bleOtaActivity.deviceNo, bleOtaActivity.productCode);
                        return;
                    }
                    // Driver-only upgrade: reports with 0 and 2, shows the success tip and closes
                    // the screen.
                    OtaRecord driverRecord = bleOtaActivity.getViewModel();
                    String driverDeviceId = bleOtaActivity.deviceId;
                    String driverVersion = bleOtaActivity.deviceVersion;
                    Intrinsics.checkNotNull(driverVersion);
                    driverRecord.reportUpgradeResult(driverDeviceId, 0, 2, driverVersion);
                    TipToaster.INSTANCE.showTipRes(R.string.fir_upgrade_success);
                    bleOtaActivity.finish();
                    return;
                }
                return;
            case 3:
                BleDevice otaDevice = (BleDevice) device;
                OtaUpgrader otaUpgrader = (OtaUpgrader) target;
                Intrinsics.checkNotNullParameter(otaUpgrader, "this$0");
                BleHelper bleHelper = BleHelper.Provider.getInstance();
                // Sends only the packet at currentPacket and does not advance it. The index
                // must be inside packetMap or the not-null check throws.
                Object packet = otaUpgrader.packetMap.get(otaUpgrader.currentPacket);
                Intrinsics.checkNotNull(packet);
                bleHelper.send(0, otaDevice, (byte[]) packet, null);
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) target;
                BleDevice homeDevice = (BleDevice) device;
                int initialFlag = HomeFragment.initialFlag;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The loop keeps an index alongside the iterator so a matching entry can be
                // updated and refreshed by position. Every entry whose MAC equals the device's is
                // updated, so duplicates are each marked and refreshed. With a null device the
                // comparison is against null, which matches only entries whose MAC is null.
                ArrayList<DeviceDetails> deviceList = homeFragment.deviceList;
                Iterator<DeviceDetails> iterator = deviceList.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    if (Intrinsics.areEqual(iterator.next().getDeviceMac(), homeDevice != null ? homeDevice.getMac() : null)) {
                        deviceList.get(index).setConnectState(false);
                        RecyclerView.Adapter dragAdapter = homeFragment.dragAdapter;
                        // An unset adapter throws only when a match is found. If nothing matches,
                        // the loop ends without touching the adapter.
                        if (dragAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dragRecyclerViewAdapter");
                            throw null;
                        }
                        dragAdapter.notifyItemChanged(index);
                    }
                    index = nextIndex;
                }
                return;
        }
    }
}

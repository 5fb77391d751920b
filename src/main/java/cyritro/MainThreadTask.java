package cyritro;



import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;

import java.util.Objects;

import app.hd71.work.ControlFirmwareFetchJob;
import app.hd71.work.ClearLiveDataAction;
import app.hd71.work.HomeViewModel;
import app.hd71.work.NoOpAction;
import app.hd71.work.ControlVersionRefreshJob;
import hsmodel.Hs51CheckFirmwareBlock;
import hsmodel.Hs51CheckFirmwareErrorHandler;
import app.viewmodel.hs51.Hs51ViewModel;
import cache.DeviceCache;
import app.ble.device.DeviceVersionData;
import app.model.DeviceDetails;

/**
 * Runs one of several UI updates chosen by type. Each case casts target, first and second to its
 * own classes, so the arguments must match that case or run throws ClassCastException.
 */
public final class MainThreadTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * The caller picks the type and must pass the objects in the order the matching case casts
     * them.
     */
    public MainThreadTask(int type, Object target, Object first, Object second) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        switch (type) {
            // HD71 version report. The version is stored on the activity first. An update request
            // is launched only when the version is non-empty and differs from the device item's
            // version, and its errors are ignored.
            case 0:
                {
                    Hd71ControlsActivity activity = (Hd71ControlsActivity) target;
                    DeviceVersionData versionData = (DeviceVersionData) first;
                    BleDevice device = (BleDevice) second;
                    String version = versionData.bleVersion;
                    activity.deviceVersion = version;
                    if (version.length() > 0) {
                        DeviceDetails item = activity.getViewModel().resultLiveData.getValue();
                        // Store the reported firmware version if it differs from the known one
                        if (!Objects.equals(item != null ? item.getVersion() : null, activity.deviceVersion)) {
                            HomeViewModel viewModel = activity.getViewModel();
                            String deviceVersion = activity.deviceVersion;
                            ControlVersionRefreshJob block = new ControlVersionRefreshJob(viewModel, deviceVersion);
                            viewModel.launchUI(NoOpAction.instance, block);
                        }
                    }
                    // A missing device item or device number throws NullPointerException here,
                    // after deviceVersion is already set.
                    DeviceDetails item = activity.getViewModel().resultLiveData.getValue();
                    String deviceNo = null;
                    if (item != null) {
                        deviceNo = item.getDeviceNo();
                    }
                    Objects.requireNonNull(deviceNo);
                    activity.deviceNo = deviceNo;
                    // The product code is set before the firmware check so the check block
                    // receives it.
                    activity.productCode = "HD71";
                    Objects.requireNonNull(device);
                    String mac = device.getMac();
                    // The firmware check runs only when the stored check state for this mac is 0.
                    // An empty version still reaches this check.
                    if (DeviceCache.getFaultCode(mac) == 0) {
                        HomeViewModel viewModel = activity.getViewModel();
                        String currentDeviceNo = activity.deviceNo;
                        String productCode = activity.productCode;
                        viewModel.launchUI(new ClearLiveDataAction(viewModel), new ControlFirmwareFetchJob(version, viewModel, currentDeviceNo, productCode));
                    }
                    return;
                }
            // HS51 version report. Same flow as HD71, but with no version update request, and
            // productCode is passed as the activity already holds it.
            case 1:
                {
                    Hs51ControlsActivity activity = (Hs51ControlsActivity) target;
                    DeviceVersionData versionData = (DeviceVersionData) first;
                    BleDevice device = (BleDevice) second;
                    String version = versionData.bleVersion;
                    activity.currentVersion = version;
                    DeviceDetails item = activity.getViewModel().deviceDetails.getValue();
                    String deviceNo = null;
                    if (item != null) {
                        deviceNo = item.getDeviceNo();
                    }
                    Objects.requireNonNull(deviceNo);
                    activity.deviceNo = deviceNo;
                    Objects.requireNonNull(device);
                    String mac = device.getMac();
                    if (DeviceCache.getFaultCode(mac) == 0) {
                        Hs51ViewModel viewModel = activity.getViewModel();
                        String currentDeviceNo = activity.deviceNo;
                        String productCode = activity.productCode;
                        viewModel.requestFirmware(new Hs51CheckFirmwareErrorHandler(viewModel), new Hs51CheckFirmwareBlock(version, viewModel, currentDeviceNo, productCode));
                    }
                    return;
                }
        }
    }
}

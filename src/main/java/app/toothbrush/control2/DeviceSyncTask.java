/*
 * Performs one of two follow-ups for the control activity, chosen by mode. Mode 0 asks a connected
 * device for its status through the shared BleCommandSender. Any other mode derives the activity's
 * short serial and runs the fault check once per activity. If a stored upgrade flag is set for the
 * device, it also launches the OTA update job and clears the flag. Both paths read the current
 * DeviceDetails from the view model's live data each time instead of caching it.
 */
package app.toothbrush.control2;

import app.ble.BleCommandSender;
import app.ble2.BleHelper;
import app.model.DeviceDetails;
import com.blankj.utilcode.util.SPUtils;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import form.ControlUpdateOtaJob;
import form.ControlViewModel;
import form.DismissAction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DeviceSyncTask implements Runnable {

    public final int mode;
    public final OldTbControlsActivity activity;

    public DeviceSyncTask(int mode, OldTbControlsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                OldTbControlsActivity activity = this.activity;
                int noFault = OldTbControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "");
                DeviceDetails details = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String deviceMac = details != null ? details.getDeviceMac() : null;
                // Nothing is sent when the device's MAC is not connected, which includes the case
                // where no details are loaded yet.
                if (!BleHelper.isMacConnected(deviceMac)) {
                    return;
                } else {
                    // The shared sender is created lazily once, and the second null check inside
                    // the class lock stops two threads from both creating one.
                    if (BleCommandSender.instance == null) {
                        synchronized (BleCommandSender.class) {
                            if (BleCommandSender.instance == null) {
                                BleCommandSender.instance = new BleCommandSender();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(BleCommandSender.instance);
                    DeviceDetails currentDetails = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    BleCommandSender.sendStatusRequest(currentDetails != null ? currentDetails.getDeviceMac() : null, null);
                    return;
                }
            }
            default: {
                OldTbControlsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "");
                DeviceDetails details = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String deviceNo;
                if (details != null) {
                    deviceNo = details.getDeviceNo();
                } else {
                    deviceNo = null;
                }
                // Throws a NullPointerException when there are no details or no device number, so
                // this mode needs loaded details.
                Intrinsics.checkNotNull(deviceNo);
                activity.deviceSn = deviceNo;
                // IntRange ends are inclusive, so indices 0 to 5 give six characters and 8 to 11
                // give four, and indices 6 and 7 are dropped. For example, ABCDEFGHIJKL becomes
                // ABCDEFIJKL. Serials of any other length are kept whole.
                if (deviceNo.length() == 12) {
                    // Shorten a 12 character serial to its leading and trailing parts
                    activity.deviceSn = StringsKt.substring(activity.deviceSn, new IntRange(0, 5)).concat(StringsKt.substring(activity.deviceSn, new IntRange(8, 11)));
                }
                // checkUpgrade makes handleFaultOne run only the first time for this activity, and
                // later runs skip it while the field stays true.
                if (!activity.checkUpgrade) {
                    ((ControlViewModel) activity.getViewModel()).handleFaultOne(activity.deviceVersion, activity.deviceSn, activity.productCode);
                    activity.checkUpgrade = true;
                }
                DeviceDetails flagDetails = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String flagDeviceId = flagDetails != null ? flagDetails.getDeviceId() : null;
                // The flag is stored per device under BLE_UPGRADE_FLAG- followed by the device id,
                // and reads as false when absent.
                if (SPUtils.getInstance().getBoolean("BLE_UPGRADE_FLAG-" + flagDeviceId, false)) {
                    ControlViewModel controlViewModel = activity.getViewModel();
                    DeviceDetails jobDetails = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    String deviceId;
                    if (jobDetails != null) {
                        deviceId = jobDetails.getDeviceId();
                    } else {
                        deviceId = null;
                    }
                    Intrinsics.checkNotNull(deviceId);
                    String behindVersion = activity.deviceVersion;
                    Intrinsics.checkNotNullParameter(behindVersion, "behindVersion");
                    // The job receives the device id, the activity's current version and the view
                    // model, and it is launched with DismissAction.
                    ControlUpdateOtaJob controlUpdateOtaJob = new ControlUpdateOtaJob(deviceId, behindVersion, 0, 1, controlViewModel, null);
                    controlViewModel.launchJob(DismissAction.instance, controlUpdateOtaJob);
                    DeviceDetails clearDetails = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    String clearDeviceId = null;
                    if (clearDetails != null) {
                        clearDeviceId = clearDetails.getDeviceId();
                    }
                    Intrinsics.checkNotNull(clearDeviceId);
                    // The flag is cleared after the launch, so the job starts once per stored flag
                    // and not on every run of this task.
                    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-".concat(clearDeviceId), false);
                }
                return;
            }
        }
    }
}

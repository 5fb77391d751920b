/*
 * Runnable that applies a version read from the device. It shows the BLE version, stores it as
 * deviceVersion and, depending on the flow, reports the outcome through the view model. In the
 * normal flow, a finished upgrade is reported unless isReUpgrade is set. In the driver-only flow,
 * a finished driver update is reported with 2 as the last argument. Action 0 reports through
 * updateOtaDefault, and any other action calls updateOta with a productId derived from the device
 * number.
 */
package app.belvolix;

import app.binding2.OtaBinding;
import app.ble.device.DeviceVersionData;
import app.callback.DfuOtaModel;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DfuOtaVersionTask implements Runnable {

    public final int action;
    public final DfuOtaActivity activity;
    /**
     * Holds the version data the device reported; only bleVersion is read from it.
     */
    public final DeviceVersionData versionData;

    public DfuOtaVersionTask(DfuOtaActivity activity, DeviceVersionData versionData, int action) {
        this.action = action;
        this.activity = activity;
        this.versionData = versionData;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                ((OtaBinding) activity.getBinding()).tvInfo1.setText(versionData.bleVersion);
                activity.deviceVersion = versionData.bleVersion;
                // A report needs the matching flag: the normal flow needs upgradeDone equal to
                // true, and the driver-only flow needs driverDone equal to true. Any other
                // combination only updates the displayed version.
                if (!activity.driverOnlyFlow && Intrinsics.areEqual(activity.upgradeDone, true)) {
                    if (!activity.isReUpgrade) {
                        Intrinsics.checkNotNull(activity.deviceVersion);
                        // The last argument is 1 here and 2 in the driver-only branch; the third
                        // argument is 0, unlike the 2 sent by DfuOtaRetryTask's failure path.
                        DfuOtaModel.updateOtaDefault(activity.getViewModel(), activity.deviceId, activity.deviceVersion, 0, 1);
                    }
                } else if (activity.driverOnlyFlow && Intrinsics.areEqual(activity.driverDone, true)) {
                    // isReUpgrade is not checked in this branch, so a finished driver-only update
                    // is reported even during a re-upgrade.
                    Intrinsics.checkNotNull(activity.deviceVersion);
                    DfuOtaModel.updateOtaDefault(activity.getViewModel(), activity.deviceId, activity.deviceVersion, 0, 2);
                }
                break;
            // Same flow as action 0, except that the normal-flow report goes through updateOta
            // with a productId.
            default:
                ((OtaBinding) activity.getBinding()).tvInfo1.setText(versionData.bleVersion);
                activity.deviceVersion = versionData.bleVersion;
                if (!activity.driverOnlyFlow && Intrinsics.areEqual(activity.upgradeDone, true)) {
                    if (!activity.isReUpgrade) {
                        int productId = 1;
                        // Example: deviceNo "TC51BB-C01" gives productId 2, while "TB92" gives 1.
                        if (StringsKt.contains(activity.deviceNo, "TC51BB-C", false)) {
                            productId = 2;
                        }
                        Intrinsics.checkNotNull(activity.deviceVersion);
                        activity.getViewModel().updateOta(activity.deviceId, activity.deviceVersion, 0, 1, productId);
                    }
                } else if (activity.driverOnlyFlow && Intrinsics.areEqual(activity.driverDone, true)) {
                    Intrinsics.checkNotNull(activity.deviceVersion);
                    DfuOtaModel.updateOtaDefault(activity.getViewModel(), activity.deviceId, activity.deviceVersion, 0, 2);
                }
                break;
        }
    }

}

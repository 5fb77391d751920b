/*
 * Handles the result of a BLE connection attempt on the DFU OTA screen, and the action code given
 * at construction picks the behaviour. With action 0, a successful connection for one of the
 * listed product codes resets the progress bar and status texts and marks the activity as
 * upgrading. When a driver file is present, it then hands that file, the product code and the MAC
 * to the shared OtaUpgrader. A failed connection only shows a toast. Any other action waits 2.5
 * seconds after a success and then runs DfuOtaDownloadTask with action 2, which fetches device
 * info again.
 */
package app.belvolix;

import android.content.res.ColorStateList;
import android.os.Handler;

import app.binding2.OtaBinding;
import app.ble.callback.BleConnectListener;
import app.toast.TipToaster;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.OtaUpgrader;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DfuOtaConnectCallback implements BleConnectListener {

    /**
     * Selects the branch in onConnectResult: 0 starts the upgrade, and every other value schedules
     * a device info refresh.
     */
    public final int action;
    public final DfuOtaActivity activity;

    public DfuOtaConnectCallback(DfuOtaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onConnectResult(BleDevice bleDevice, boolean isSuccess) {
        switch (action) {
            case 0:
                if (isSuccess) {
                    // 开始OTA升级
                    if (Intrinsics.areEqual(activity.productCode, "TB92") || Intrinsics.areEqual(activity.productCode, "TC51") || Intrinsics.areEqual(activity.productCode, "FL71")
                            || Intrinsics.areEqual(activity.productCode, "MM61") || Intrinsics.areEqual(activity.productCode, "TB32A") || Intrinsics.areEqual(activity.productCode, "HD52")
                    ) {
                        // Stops any running progress animation before the bar is reset to 0 below.
                        if (activity.progressAnimator != null) activity.progressAnimator.cancel();
                        ((OtaBinding) activity.getBinding()).progressBar.setProgress(0);
                        ((OtaBinding) activity.getBinding()).progressBar.setProgressTintList(ColorStateList.valueOf(activity.getColor(com.zalberex.norvetix.R.color.color_007AFF)));
                        ((OtaBinding) activity.getBinding()).tvInfo6.setTextColor(activity.getColor(com.zalberex.norvetix.R.color.black));
                        ((OtaBinding) activity.getBinding()).tvInfo6.setText(com.zalberex.norvetix.R.string.upgrading_tip_2);
                        ((OtaBinding) activity.getBinding()).tvInfo5.setText(com.zalberex.norvetix.R.string.upgrading_tip_3);
                        // The flag is set before the driver file is checked, so it is true even
                        // when no upgrade is started below.
                        activity.upgrading = true;

                        // 通过升级器进行OTA升级
                        if (activity.driverFile != null) {
                            // Double-checked lazy creation of the shared upgrader: the outer check
                            // skips locking once it exists, and the inner check under the class
                            // lock stops two threads from each creating an instance.
                            if (OtaUpgrader.instance == null) {
                                synchronized (OtaUpgrader.class) {
                                    if (OtaUpgrader.instance == null) {
                                        OtaUpgrader.instance = new OtaUpgrader();
                                    }
                                }
                            }
                            OtaUpgrader upgrader = OtaUpgrader.instance;
                            Intrinsics.checkNotNull(upgrader);
                            // The activity itself is passed along with the firmware file, the
                            // product code and the MAC.
                            upgrader.startUpgrade(activity, activity.driverFile, activity.productCode, activity.mac);
                        }
                    }
                } else {
                    // With action 0, a failed connection only shows this toast; the upgrading flag
                    // and the progress UI stay as they were.
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_connect_failed);
                }
                break;
            default:
                if (isSuccess) {
                    // Waits 2500 ms on the calling thread's looper and then runs
                    // DfuOtaDownloadTask action 2, whose default branch calls fetchDeviceInfo; a
                    // failed connection in this branch does nothing.
                    new Handler().postDelayed(new DfuOtaDownloadTask(activity, 2), 2500L);
                }
                break;
        }
    }

}

/*
 * Runnable for the main DFU OTA steps, selected by action. Action 0 downloads firmware from the
 * update info's URL through the shared FileDownloader, then registers the activity with the shared
 * DfuManager and sets the manager's listener to the activity's upgrade callback. Action 1 switches
 * the UI to the reconnect state and sets pendingRetry, but only when the device MAC is not
 * connected. Action 2 fetches device info, and action 3 asks the view model for the latest driver.
 * Any other value starts a reconnect and schedules a check 20 seconds later.
 */
package app.belvolix;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import app.binding2.OtaBinding;
import app.ble2.BleHelper;
import app.callback.DfuOtaModel;
import app.dialog.FileDownloader;
import app.model.BleUpdateInfo;
import com.norvetix.main.ota.dfu.DfuManager;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DfuOtaMainTask implements Runnable {

    /**
     * Step selector: values 0 to 3 have their own branches, and any other value runs the reconnect
     * branch.
     */
    public final int action;
    public final DfuOtaActivity activity;

    public DfuOtaMainTask(DfuOtaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            // The page is locked and back is hidden before anything else. Without a firmware URL
            // the download-failed state is shown, which unlocks it again.
            case 0: {
                ((OtaBinding) activity.getBinding()).layoutContent.setEnabled(false);
                activity.upgrading = true;
                ((OtaBinding) activity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.GONE);
                BleUpdateInfo updateInfo = activity.bleUpdateInfo;
                // A null bleUpdateInfo and an empty file URL both lead to the else branch.
                if (updateInfo != null && updateInfo.getFirmware().getFileUrl().length() > 0) {
                    // The field is read again and checked; checkNotNull throws a
                    // NullPointerException if it became null in the meantime.
                    BleUpdateInfo info = activity.bleUpdateInfo;
                    Intrinsics.checkNotNull(info);
                    String url = info.getFirmware().getFileUrl();
                    ((OtaBinding) activity.getBinding()).progressBar.setVisibility(View.VISIBLE);
                    ((OtaBinding) activity.getBinding()).tvInfo5.setVisibility(View.VISIBLE);
                    ((OtaBinding) activity.getBinding()).tvInfo6.setTextColor(activity.getColor(com.zalberex.norvetix.R.color.black));
                    ((OtaBinding) activity.getBinding()).tvInfo6.setText(com.zalberex.norvetix.R.string.download_tip_1);
                    ((OtaBinding) activity.getBinding()).tvInfo5.setText(com.zalberex.norvetix.R.string.download_tip_2);
                    ((OtaBinding) activity.getBinding()).progressBar.setProgress(20);

                    // 下载固件
                    if (FileDownloader.instance == null) {
                        // Double-checked creation of the shared downloader, following the same
                        // pattern as the DfuManager blocks below.
                        synchronized (FileDownloader.class) {
                            if (FileDownloader.instance == null) {
                                FileDownloader.instance = new FileDownloader();
                            }
                        }
                    }
                    FileDownloader downloader = FileDownloader.instance;
                    Intrinsics.checkNotNull(downloader);
                    // The download is started first; the DfuManager registration and the listener
                    // assignment follow in this same run.
                    downloader.download(url);

                    BleUpdateInfo currentInfo = activity.bleUpdateInfo;
                    Intrinsics.checkNotNull(currentInfo);
                    currentInfo.getFirmware().getClass();

                    if (DfuManager.instance == null) {
                        synchronized (DfuManager.class) {
                            if (DfuManager.instance == null) {
                                DfuManager.instance = new DfuManager();
                            }
                        }
                    }
                    DfuManager dfuManager = DfuManager.instance;
                    Intrinsics.checkNotNull(dfuManager);
                    // Registers the activity with the shared manager before its listener is
                    // assigned.
                    dfuManager.register(activity);

                    if (DfuManager.instance == null) {
                        synchronized (DfuManager.class) {
                            if (DfuManager.instance == null) {
                                DfuManager.instance = new DfuManager();
                            }
                        }
                    }
                    DfuManager manager = DfuManager.instance;
                    Intrinsics.checkNotNull(manager);
                    // Assigning the field replaces any listener set earlier, so the last activity
                    // to run this step receives the callbacks.
                    manager.listener = activity.upgradeCallback;
                } else {
                    // Runs the failure branch directly on this thread rather than posting it.
                    new DfuOtaDownloadTask(activity, 1).run();
                }
                return;
            }
            case 1: {
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                // Nothing changes while the MAC is still connected; the reconnect prompt appears
                // only for a lost link.
                if (!BleHelper.isMacConnected(activity.mac)) {
                    // Stops any ongoing BLE scan before the reconnect prompt is shown.
                    bleHelper.stopScan();

                    ((OtaBinding) activity.getBinding()).layoutContent.setEnabled(true);
                    activity.upgrading = false;

                    ((OtaBinding) activity.getBinding()).tvInfo6.setTextColor(activity.getColor(com.zalberex.norvetix.R.color.color_FF3B30));
                    ((OtaBinding) activity.getBinding()).progressBar.setProgressTintList(ColorStateList.valueOf(activity.getColor(com.zalberex.norvetix.R.color.color_737373)));
                    ((OtaBinding) activity.getBinding()).tvInfo6.setText(com.zalberex.norvetix.R.string.reconnect);
                    ((OtaBinding) activity.getBinding()).tvInfo5.setText(com.zalberex.norvetix.R.string.reconnect_tip);

                    if (activity.progressAnimator != null) {
                        activity.progressAnimator.cancel();
                    }

                    // Records that a retry is owed; DfuOtaRecoverTask action 2 clears it before
                    // fetching device info again.
                    activity.pendingRetry = true;
                }
                return;
            }
            case 2:
                DfuOtaActivity.fetchDeviceInfo(activity);
                return;
            case 3: {
                DfuOtaModel model = activity.getViewModel();
                String version = activity.deviceVersion;
                // deviceVersion is filled by DfuOtaVersionTask from the BLE version the device
                // reports; if that has not happened yet, checkNotNull throws.
                Intrinsics.checkNotNull(version);
                String deviceNo = activity.deviceNo;
                String productCode = activity.productCode;
                model.getLatestDriver(version, deviceNo, productCode, 1);
                return;
            }
            // Any action other than 0 to 3 ends up here. After 20000 ms, DfuOtaRecoverTask action
            // 3 runs DfuOtaMainTask action 1, which shows the reconnect prompt only if the
            // activity is still on top and the MAC is still not connected.
            default:
                ((OtaBinding) activity.getBinding()).tvInfo6.setText(com.zalberex.norvetix.R.string.upgrading_ble_reconnect);
                ((OtaBinding) activity.getBinding()).tvInfo5.setText(com.zalberex.norvetix.R.string.upgrading_ble_reconnect_tip);
                // The status texts switch to the reconnect message before reconnectDevice is
                // called.
                DfuOtaActivity.reconnectDevice(activity);
                // 20秒后仍停留在本页面则提示重连失败
                new Handler().postDelayed(new DfuOtaRecoverTask(activity, 3), 20000L);
        }
    }

}

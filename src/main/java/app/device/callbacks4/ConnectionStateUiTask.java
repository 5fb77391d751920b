/*
 * Applies a BLE connect result to one of three screens on the main thread, picking the screen by
 * kind and casting the stored activity to it. HD52 success hides its masks and queues an
 * Hd52ConnectAnimationTask 300 ms later. On failure, the HD52 and old toothbrush branches show a
 * failed message and a reconnect label. The OTA branch records isConnected; on success it starts
 * the firmware transfer, and on failure it reports the upgrade result through the view model.
 * ConnectionStateDispatcher creates the HD52 and old toothbrush instances and runs them with
 * runOnUiThread.
 */
package app.device.callbacks4;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.base2.BaseMvvmActivity;
import app.ota.OtaRecord;

import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.zalberex.norvetix.R;

/**
 * 在主线程上根据 BLE 连接结果更新界面。
 *
 * <ul>
 *   <li>kind=0: HD52 控制界面</li>
 *   <li>kind=1: 旧款牙刷控制界面</li>
 *   <li>其他: BLE OTA 升级界面</li>
 * </ul>
 */
public final class ConnectionStateUiTask implements Runnable {

    /**
     * 0 selects HD52, 1 the old toothbrush screen, and any other value the OTA screen. target must
     * match, or the cast throws.
     */
    public final int kind;
    public final BaseMvvmActivity target;
    public final boolean connected;

    public ConnectionStateUiTask(boolean connected, BaseMvvmActivity target, int kind) {
        this.kind = kind;
        this.connected = connected;
        this.target = target;
    }

    /**
     * Fixes kind to 1, so callers holding an OldTbControlsActivity need not pass it. The host
     * comes first here, unlike in the general constructor.
     */
    public ConnectionStateUiTask(OldTbControlsActivity host, boolean connected) {
        this.kind = 1;
        this.target = host;
        this.connected = connected;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Hd52ControlsActivity hd52ControlsActivity = (Hd52ControlsActivity) this.target;
                boolean connected = this.connected;
                if (connected) {
                    View mask = hd52ControlsActivity.getBinding().mask;
                    mask.setVisibility(View.GONE);
                    View controlMask = hd52ControlsActivity.getBinding().layoutControlMask;
                    controlMask.setVisibility(View.GONE);
                    // The animation task is posted with kind 1, its fade branch, so the connect
                    // area fades out and the parameter area fades in 300 ms after the masks are
                    // hidden.
                    new Handler(Looper.getMainLooper()).postDelayed(new Hd52ConnectAnimationTask(hd52ControlsActivity, 1), 300L);
                } else {
                    View loading = hd52ControlsActivity.getBinding().imvLoading;
                    // The loading image's animation is stopped before the view is hidden, and
                    // tvBleConnect becomes a visible reconnect label.
                    loading.clearAnimation();
                    hd52ControlsActivity.getBinding().tvPressure.setText(R.string.ble_connect_failed);
                    hd52ControlsActivity.getBinding().tvBleConnect.setText(R.string.ble_reconnect);
                    hd52ControlsActivity.getBinding().tvBleConnect.setVisibility(View.VISIBLE);
                    hd52ControlsActivity.getBinding().imvLoading.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                OldTbControlsActivity oldTbControlsActivity = (OldTbControlsActivity) this.target;
                // This runs for both outcomes, so the connecting animation stops whether or not
                // the link came up.
                oldTbControlsActivity.clearConnectingAnimation();
                if (this.connected) {
                    oldTbControlsActivity.getBinding().tvSecond.setVisibility(View.VISIBLE);
                    // Success leaves tvSecond's text as it was and only recolors it with
                    // color_3b82f6, hiding the second image and the root layout.
                    int color = oldTbControlsActivity.getColor(R.color.color_3b82f6);
                    oldTbControlsActivity.getBinding().tvSecond.setTextColor(color);
                    oldTbControlsActivity.getBinding().imvSecond.setVisibility(View.GONE);
                    oldTbControlsActivity.getBinding().layoutRoot.setVisibility(View.GONE);
                } else {
                    oldTbControlsActivity.getBinding().tvSecond.setVisibility(View.VISIBLE);
                    oldTbControlsActivity.getBinding().imvSecond.setVisibility(View.GONE);
                    oldTbControlsActivity.getBinding().tvThird.setText(R.string.ble_connect_failed);
                    oldTbControlsActivity.getBinding().tvSecond.setText(R.string.ble_reconnect);
                    int color = oldTbControlsActivity.getColor(R.color.color_F97316);
                    oldTbControlsActivity.getBinding().tvSecond.setTextColor(color);
                }
                break;
            }
            default: {
                BleOtaActivity bleOtaActivity = (BleOtaActivity) this.target;
                boolean connected = this.connected;
                if (connected) {
                    // isConnected is a boxed Boolean set to TRUE here and FALSE on failure. Every
                    // view and flag change in this branch comes before the static
                    // startFirmwareTransfer call, which receives the same activity.
                    bleOtaActivity.isConnected = Boolean.TRUE;
                    bleOtaActivity.getBinding().layoutContent.setEnabled(true);
                    bleOtaActivity.downloadInProgress = false;
                    bleOtaActivity.getBinding().titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
                    bleOtaActivity.getBinding().layoutProgress.setVisibility(View.GONE);
                    bleOtaActivity.getBinding().layoutContent.setVisibility(View.GONE);
                    bleOtaActivity.getBinding().progressBar.setVisibility(View.GONE);
                    bleOtaActivity.getBinding().tvInfo5.setVisibility(View.GONE);
                    bleOtaActivity.getBinding().tvInfo3.setVisibility(View.VISIBLE);
                    BleOtaActivity.startFirmwareTransfer(bleOtaActivity);
                } else {
                    // Both outcomes re-enable layoutContent, clear downloadInProgress and show the
                    // back layer. Only failure changes the texts of tvInfo5 and tvInfo6.
                    bleOtaActivity.getBinding().layoutContent.setEnabled(true);
                    bleOtaActivity.downloadInProgress = false;
                    bleOtaActivity.getBinding().titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
                    int color = bleOtaActivity.getColor(R.color.color_FF3B30);
                    bleOtaActivity.getBinding().tvInfo6.setTextColor(color);
                    bleOtaActivity.getBinding().tvInfo6.setText(R.string.tex_update_again);
                    bleOtaActivity.getBinding().tvInfo5.setText(R.string.keep_ble_open);
                    bleOtaActivity.isConnected = Boolean.FALSE;
                    OtaRecord record = bleOtaActivity.getViewModel();
                    String deviceId = bleOtaActivity.deviceId;
                    String targetVersion = bleOtaActivity.targetVersion;
                    // The failed result is reported with the stored deviceId and targetVersion and
                    // the fixed codes 2 and 2.
                    record.reportUpgradeResult(deviceId, 2, 2, targetVersion);
                }
            }
        }
    }
}

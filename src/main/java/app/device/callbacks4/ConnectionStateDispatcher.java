/*
 * Receives a BLE connect result and routes it to the screen that kind selects, casting the stored
 * activity to that screen's type. Control screens get a Runnable on their UI thread. The two
 * report screens post to their own mainHandler instead, delaying work on success and clearing
 * syncRequested on failure.
 */
package app.device.callbacks4;

import android.os.Handler;

import app.ble.callback.BleConnectListener;
import app.base2.BaseMvvmActivity;
import app.device.callbacks2.ConnectionUiRunnable;
import app.tb.report.TbReportSyncTask;
import app.tb.report.TbReportUiTask;
import app.toothbrush.control3.ControlConnectionViewUpdater;
import app.toothbrush.control3.ReportUploadRunnable;
import app.toothbrush.control3.ReportUploadTask;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.tb.report.TbReportActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ReportActivity;

/**
 * 各设备 Activity 的 BLE 连接结果回调，按 kind 分发到对应界面。
 */
public final class ConnectionStateDispatcher implements BleConnectListener {

    /**
     * Selects the branch in onConnectResult. 0 to 4 name fixed screens, and any other value, such
     * as 5 or -1, falls to the Tc51 report branch. target must be an instance of the matching
     * activity, or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseMvvmActivity target;

    public ConnectionStateDispatcher(BaseMvvmActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConnectResult(BleDevice bleDevice, boolean connected) {
        switch (this.kind) {
            case 0: {
                Hd52ControlsActivity hd52ControlsActivity = (Hd52ControlsActivity) this.target;
                // Kind 0 in ConnectionStateUiTask is its HD52 branch, so the result drives that
                // screen's masks and retry views.
                hd52ControlsActivity.runOnUiThread(new ConnectionStateUiTask(connected, hd52ControlsActivity, 0));
                break;
            }
            case 1: {
                MM61ControlActivity mM61ControlActivity = (MM61ControlActivity) this.target;
                mM61ControlActivity.runOnUiThread(new ConnectionUiRunnable(connected, mM61ControlActivity));
                break;
            }
            case 2: {
                TbReportActivity tbReportActivity = (TbReportActivity) this.target;
                Handler handler = tbReportActivity.mainHandler;
                if (connected) {
                    // On success the report task with kind 0 runs 1000 ms later. On failure the
                    // kind 1 UI task is posted with no delay.
                    handler.postDelayed(new TbReportSyncTask(tbReportActivity, 0), 1000L);
                } else {
                    handler.post(new TbReportUiTask(tbReportActivity, 1));
                    // The flag is written here on the callback's thread, not inside the posted
                    // task. The Tc51 report branch below does the same.
                    tbReportActivity.syncRequested = false;
                }
                break;
            }
            case 3: {
                OldTbControlsActivity oldTbControlsActivity = (OldTbControlsActivity) this.target;
                // This two-argument constructor fixes kind to 1, the old toothbrush branch of
                // ConnectionStateUiTask.
                oldTbControlsActivity.runOnUiThread(new ConnectionStateUiTask(oldTbControlsActivity, connected));
                break;
            }
            case 4: {
                Tc51ControlActivity tc51ControlActivity = (Tc51ControlActivity) this.target;
                tc51ControlActivity.runOnUiThread(new ControlConnectionViewUpdater(tc51ControlActivity, connected, 0));
                break;
            }
            default: {
                Tc51ReportActivity tc51ReportActivity = (Tc51ReportActivity) this.target;
                Handler handler = tc51ReportActivity.mainHandler;
                if (connected) {
                    handler.postDelayed(new ReportUploadTask(tc51ReportActivity, 0), 1000L);
                } else {
                    handler.post(new ReportUploadRunnable(tc51ReportActivity, 1));
                    tc51ReportActivity.syncRequested = false;
                }
            }
        }
    }
}

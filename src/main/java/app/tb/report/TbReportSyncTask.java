package app.tb.report;

import app.ble2.BleHelper;
import app.device.callbacks4.ConnectionStateDispatcher;
import app.model.DeviceDetails;

import com.norvetix.main.device.tb.report.TbReportActivity;

/**
 * History sync of the TB report screen, posted to its main handler. Kind 0 (the brush just
 * connected): ask it for its history. Kind 1 (start or retry): ask a connected brush at once,
 * otherwise connect first; ConnectionStateDispatcher (kind 2) then posts kind 0 or reports the
 * failed link.
 */
public final class TbReportSyncTask implements Runnable {
    public final TbReportActivity activity;
    public final int kind;

    public TbReportSyncTask(TbReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DeviceDetails details = activity.device();
        String mac = details != null ? details.getDeviceMac() : null;
        if (kind == 0 || BleHelper.isMacConnected(mac)) {
            activity.requestHistory();
            return;
        }
        activity.syncRequested = true;
        BleHelper.SingletonHolder.INSTANCE.connectByMac(mac, new ConnectionStateDispatcher(activity, 2));
    }
}

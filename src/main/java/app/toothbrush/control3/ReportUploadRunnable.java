/*
 * Deferred actions for the report screen, chosen by a type fixed at construction. Type 0
 * reconnects to the device whose MAC the DeviceViewModel holds and reports connection events to a
 * ConnectionStateDispatcher. Every other type tells the web page that the upload failed by calling
 * its JavaScript hook.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ReportActivity;

import app.ble2.BleHelper;
import app.binding2.TbReportBinding;
import app.device.callbacks4.ConnectionStateDispatcher;
import app.model.DeviceDetails;
import app.viewmodel2.DeviceViewModel;

public final class ReportUploadRunnable implements Runnable {
    public final int type;
    public final Tc51ReportActivity activity;

    public ReportUploadRunnable(Tc51ReportActivity tc51ReportActivity, int n10) {
        this.type = n10;
        this.activity = tc51ReportActivity;
    }

    @Override
    public final void run() {
        int n10 = this.type;
        // Used as the MAC when the view model holds no device.
        String noMac = null;
        Tc51ReportActivity tc51ReportActivity = this.activity;
        switch (n10) {
            case 0: {
                int code = Tc51ReportActivity.REQUEST_CODE;
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails deviceDetails = ((DeviceViewModel) tc51ReportActivity.getViewModel()).state.getValue();
                // With no device, a null MAC is passed to connectByMac.
                bleHelper.connectByMac(deviceDetails != null ? deviceDetails.getDeviceMac() : noMac, new ConnectionStateDispatcher(tc51ReportActivity, 5));
                return;
            }
            case 1: {
                int code = Tc51ReportActivity.REQUEST_CODE;
                ((TbReportBinding) tc51ReportActivity.getBinding()).webView.evaluateJavascript("window.nativeApp.onUploadFailed()", null);
                return;
            }
            default:
                ((TbReportBinding) tc51ReportActivity.getBinding()).webView.evaluateJavascript("window.nativeApp.onUploadFailed()", null);
                return;
        }
    }
}

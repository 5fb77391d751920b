package app.tb.report;

import app.binding2.TbReportBinding;

import com.norvetix.main.device.tb.report.TbReportActivity;

/**
 * Tells the TB report page how the history upload ended (posted to the screen's main handler):
 * kind 2 window.nativeApp.onUploadSuccess(), any other kind (1: the link or the upload failed)
 * window.nativeApp.onUploadFailed().
 */
public final class TbReportUiTask implements Runnable {
    public final TbReportActivity activity;
    public final int kind;

    public TbReportUiTask(TbReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TbReportBinding binding = activity.getBinding();
        binding.webView.evaluateJavascript(kind == 2 ? "window.nativeApp.onUploadSuccess()" : "window.nativeApp.onUploadFailed()", null);
    }
}

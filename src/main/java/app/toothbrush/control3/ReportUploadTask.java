package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ReportActivity;

/**
 * Posted by the connect callback of the TC51 report once the brush is connected: asks the brush
 * for its stored history.
 */
public final class ReportUploadTask implements Runnable {
    public final Tc51ReportActivity activity;
    public final int mode;

    public ReportUploadTask(Tc51ReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        activity.requestHistory();
    }
}

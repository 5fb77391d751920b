/*
 * Turns a send result into UI feedback on the UI thread, with the reaction chosen by the type
 * code. Types 0, 1 and 4 do nothing. Types 2, 3 and 5 to 14 show the generic fail tip when the
 * status is not SUCCESS. Every other code, including negatives, writes a debug log line only on
 * success and stays silent on failure. ControlAdaptiveOffStatusTask posts it with type 0.
 */
package app.device.fl71;

import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import app.log.LogUtil;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;

public final class StatusToastRunnable implements Runnable {
    /**
     * Checked by identity; null never equals SUCCESS, so it takes each branch's failure path.
     */
    public final SendStatus status;
    /** Selects which result handler runs. */
    public final int type;

    /**
     * Arguments arrive as status then type and never change afterwards.
     */
    public StatusToastRunnable(SendStatus status, int type) {
        this.type = type;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SendStatus success = SendStatus.SUCCESS;
        int type = this.type;
        SendStatus status = this.status;
        // For example, a non-SUCCESS status shows the fail tip with type 2, shows nothing with
        // type 1, and shows or logs nothing with type 20.
        switch (type) {
            // Types 0 and 1 return without reading the status, so callers using them get no
            // feedback on success or failure.
            case 0:
                return;
            case 1:
                return;
            case 2:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 3:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            // Type 4 is likewise silent whatever the status.
            case 4:
                return;
            case 5:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 6:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 7:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 8:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 9:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 10:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 11:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 12:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 13:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 14:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            // Reverses the check used by the other branches: only a successful status produces
            // output, and that output is a log entry, not a tip.
            default:
                if (status == success) {
                    LogUtil.debug(LogUtil.INSTANCE, "$-标准-开关机--", null, 14);
                    return;
                }
                return;
        }
    }
}

/*
 * Shows the generic fail tip when a send result is not SUCCESS. It is posted to the UI thread by
 * callbacks such as ControlFailToastStatusTask and UsefulOptionSensorConfigStatusTask. Every type
 * except 3 behaves the same way, including the default branch for unknown codes. Type 3 returns
 * without showing anything. Each instance carries one status and one type, both fixed at
 * construction.
 */
package app.device.fl71;

import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;

public final class FailToastRunnable implements Runnable {
    /**
     * The result of the send. It is compared by identity with SUCCESS, so null counts as a failure
     * and shows the tip.
     */
    public final SendStatus status;
    /** Selects which result handler runs. */
    public final int type;

    /**
     * Arguments come as status then type. ControlFailToastStatusTask passes type 0 and
     * UsefulOptionSensorConfigStatusTask passes type 1.
     */
    public FailToastRunnable(SendStatus status, int type) {
        this.type = type;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any enum value other than SUCCESS, as well as null, takes the toast path in every branch
        // that checks the status.
        SendStatus success = SendStatus.SUCCESS;
        int type = this.type;
        SendStatus status = this.status;
        // The type code never changes the message; it only decides whether a failure is reported.
        // For example, type 0 with a failed status shows the tip, while type 3 with the same
        // status shows nothing.
        switch (type) {
            case 0:
                if (status != success) {
                    // StringUtils resolves the resource through the application context, so no
                    // activity reference is needed here.
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 1:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 2:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            // Type 3 ignores the status entirely, so even a failed send stays silent.
            case 3:
                return;
            case 4:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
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
            // Unknown or negative type codes end up here and still report failures.
            default:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
        }
    }
}

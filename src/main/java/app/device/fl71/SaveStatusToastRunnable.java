/*
 * Reports a failed save or send as a tip on the UI thread, with the message chosen by the type
 * code. Type 1 shows the save-failed text. Types 0 and 4 return without showing anything. Every
 * other type, including unknown codes that reach the default branch, shows the generic fail text.
 * A status equal to SUCCESS never shows a tip in any branch.
 */
package app.device.fl71;

import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;

public final class SaveStatusToastRunnable implements Runnable {
    /**
     * Compared by identity against SUCCESS, so null or any other enum value is treated as a
     * failure.
     */
    public final SendStatus status;
    /** Selects which result handler runs. */
    public final int type;

    /**
     * Parameters come as status then type. The runnable cannot change once built, so one instance
     * reports one result.
     */
    public SaveStatusToastRunnable(SendStatus status, int type) {
        this.type = type;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SendStatus success = SendStatus.SUCCESS;
        int type = this.type;
        SendStatus status = this.status;
        // The type decides both the text and whether anything is shown. For example, type 1 with a
        // failed status shows save_failed, type 2 with the same status shows fail, and type 4
        // shows nothing.
        switch (type) {
            // Type 0 ignores the status, so even a failure stays silent.
            case 0:
                return;
            case 1:
                // Only this branch uses the save_failed string; all the others use the shared fail
                // string.
                if (status != success) {
                    // The text is resolved from resources at run time, so it follows the app's
                    // current locale.
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.save_failed));
                    return;
                }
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
            // Like type 0, type 4 returns before looking at the status.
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
            case 15:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 16:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            case 17:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
            // Codes above 17 or below 0 end here and behave like types 2, 3 and 5 to 17.
            default:
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
                return;
        }
    }
}

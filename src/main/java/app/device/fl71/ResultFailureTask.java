/*
 * Runnable that the send callbacks build and run on the UI thread. It checks that the stored
 * status is non-null and shows the fail string through TipToaster whenever the status is not
 * SUCCESS. Every branch of the switch, steps 0 to 10 and the default, does the same check and
 * toast, so the step number does not change the outcome.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

//Posted to the UI thread after a send; a failed send shows a toast
public final class ResultFailureTask implements Runnable{

    /**
     * Set once in the constructor with no null check, so a null status is caught only when run
     * executes.
     */
    public final SendStatus status;
    /**
     * Any int is accepted; values outside 0 to 10 fall to the default branch, which behaves like
     * the others.
     */
    public final int step;
    public ResultFailureTask(SendStatus status, int step){
        this.status=status;
        this.step=step;
    }
    @Override
    public final void run(){
        // The status is compared by reference with the SUCCESS constant: step 4 with SEND_FAILURE
        // shows the toast, and step 4 with SUCCESS shows nothing.
        SendStatus success = SendStatus.SUCCESS;
        int i = this.step;
        SendStatus status = this.status;
        switch(i){
            case 0:
                // The null check runs inside run, so a null status throws on the UI thread rather
                // than when the task is created.
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    // StringUtils.getString resolves the fail resource text when the task runs,
                    // and showTipInternal receives the TipToaster singleton as its first argument.
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 1:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success) TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success){
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 3:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success){
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 4:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success){
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 5:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success){
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 6:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 7:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 8:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 9:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            case 10:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
            // Reached for negative steps or steps above 10; step 11, for example, still toasts on
            // failure.
            default:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }break;
        }
    }

}

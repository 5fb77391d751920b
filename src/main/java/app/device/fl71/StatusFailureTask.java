/*
 * Runnable that the send callbacks build and run on the UI thread. Depending on its step, it
 * either only null-checks the stored status or also shows the fail string through TipToaster when
 * the status is not SUCCESS. Steps 2 to 13 and the default branch all toast on failure and differ
 * only in their case label.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

//Posted to the UI thread after a send; from step 2 on, a failed send shows a toast
public final class StatusFailureTask implements Runnable{

   /**
    * Stored with no null check, so a null status throws only once run reaches the null check on
    * the UI thread.
    */
   public final SendStatus status;
   /**
    * Selects the switch branch; numbers that have no case, such as 14 or -1, go to default and
    * behave like steps 2 to 13.
    */
   public final int step;
   public StatusFailureTask(SendStatus status,int step){
       this.step=step;
       this.status=status;
   }
    @Override
    public final void run() {
        // The comparison is by reference with the SUCCESS constant: step 5 with SEND_FAILURE
        // toasts, step 5 with SUCCESS does nothing, and step 0 with SEND_FAILURE does nothing.
        SendStatus success = SendStatus.SUCCESS;
        int i=this.step;
        SendStatus status=this.status;
        // Steps 0 and 1 only null-check the status and never show a toast. FlControlStatusPost
        // (step 0) and FlBrightnessStatusPost (step 1) therefore stay silent even on failure.
        switch(i)
        {
            case 0:
                Intrinsics.checkNotNullParameter(status,"$status");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(status,"$status");
                break;
            // From here on, each branch repeats the same null check, comparison and toast, so
            // changing the toast means changing every branch, including default.
            case 2:
                Intrinsics.checkNotNullParameter(status,"$status");
                if (status != success) {
                    // getString reads the fail resource when the task runs, and showTipInternal is
                    // called with the TipToaster singleton as its receiver.
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(status,"$status");
                if (status != success) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            case 5:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            case 6:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            case 7:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            case 8:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            case 9:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            case 10:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            // Steps 11 to 13 have cases here but not in ResultFailureTask, where they land in the
            // default branch with the same effect.
            case 11:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            case 12:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            case 13:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
            // Any step not listed still toasts on failure, so only 0 and 1 suppress the toast.
            default:
                Intrinsics.checkNotNullParameter(status,"$status");
                if(status!=success)
                {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,StringUtils.getString(R.string.fail));
                }
                break;
        }
    }
}

/*
 * run shows the restore_failed string resource through TipToaster.showTipRes for the one handled
 * code, and returns without effect for every other code.
 */
package app.device.callbacks4;

import com.zalberex.norvetix.R;

import app.toast.TipToaster;

/** 恢复失败提示的 Runnable。 */
public final class RestoreFailedRunnable implements Runnable {
    /**
     * 任务编号：3 = 恢复失败，显示提示；其他值不做任何事
     */
    public final int code;

    public RestoreFailedRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 3: {
                TipToaster.INSTANCE.showTipRes(R.string.restore_failed);
                return;
            }
            default:
                return;
        }
    }
}

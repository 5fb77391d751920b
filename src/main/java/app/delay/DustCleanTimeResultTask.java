package app.delay;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import app.toast.TipToaster;

/**
 * The HD71 settings screen's dust-clean interval send result, on the UI thread: on success the
 * chosen option ("30h") is shown in the dust-clean row (the text its picker preselects from);
 * any other status shows the generic failure tip.
 */
public final class DustCleanTimeResultTask implements Runnable {
    public final SendStatus status;
    public final Hd71DeviceSettingActivity activity;
    public final String duration;

    public DustCleanTimeResultTask(SendStatus status, Hd71DeviceSettingActivity activity, String duration) {
        this.status = status;
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (status == SendStatus.SUCCESS) {
            activity.getBinding().textFirst.setText(duration);
        } else {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
        }
    }
}

package tasks;

import app.ble2.BleHelper;
import app.model.DeviceDetails;

import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.zalberex.norvetix.R;

/**
 * A step that a screen posts to run later. The int picks the step, the Object is the screen.
 * Kind 7: the FL71 settings screen reconnects to its lamp one second after a confirmed factory
 * reset dropped the link (androidx.activity.PostedAction kind 8); the connect result reaches the screen's
 * registered connect listener, which ends the loading and re-reads the lamp.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                Fl71DeviceSettingActivity activity = (Fl71DeviceSettingActivity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                activity.showLoadingRes(R.string.connecting);
                DeviceDetails details = activity.getViewModel().detailEvent.getValue();
                BleHelper.Provider.getInstance().connectByMac(details != null ? details.getDeviceMac() : null, null);
                return;
            }
            default:
                return;
        }
    }
}

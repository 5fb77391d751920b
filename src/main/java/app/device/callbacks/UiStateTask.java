package app.device.callbacks;

import android.view.View;

import app.tasks.UiCallbackTask;
import app.toothbrush.settings.BrushPositionSheet;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.mm.MM61PracticalActivity;
import com.norvetix.main.device.pb.Pb51WirelessActivity;

/**
 * A Runnable that applies a connection or switch state to a screen on the UI thread. kind picks
 * the screen: 0 HS51 control (connected), 1 MM61 practical options (connected), 2 PB51 wireless
 * charging (the state just sent), 5 the brush position sheet (the state just sent), 6 the TC51
 * wallpaper screen (the wallpaper the base reports, see UiUpdateTask). A kind without a branch
 * does nothing.
 */
public final class UiStateTask implements Runnable {
    public final Object target;
    public final int kind;
    public final boolean state;
    public final int value;

    /** target first, then kind, then the state. */
    public UiStateTask(Object target, int kind, boolean state) {
        this.target = target;
        this.kind = kind;
        this.state = state;
        this.value = state ? 1 : 0;
    }

    /** The state first, then target, then kind. */
    public UiStateTask(boolean state, Object target, int kind) {
        this(target, kind, state);
    }

    /** target, an int state, then kind. */
    public UiStateTask(Object target, int state, int kind) {
        this.target = target;
        this.kind = kind;
        this.state = state != 0;
        this.value = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Hs51ControlsActivity activity = (Hs51ControlsActivity) target;
                // Connected: the parameter panel replaces the connect prompt (status and info are
                // read by the screen's connect listener). Otherwise the disconnected look is applied.
                if (state) {
                    activity.getBinding().layoutBleConnect.setVisibility(View.GONE);
                    activity.getBinding().layoutDeviceParams.setVisibility(View.VISIBLE);
                } else {
                    new UiCallbackTask(null, 12, activity).run();
                }
                break;
            }
            case 1: {
                MM61PracticalActivity activity = (MM61PracticalActivity) target;
                // On reconnect the options are read from the device again.
                if (state) {
                    activity.refreshDeviceState();
                }
                break;
            }
            case 2: {
                Pb51WirelessActivity activity = (Pb51WirelessActivity) target;
                activity.getBinding().switchWifi.setChecked(state);
                break;
            }
            case 5: {
                BrushPositionSheet sheet = (BrushPositionSheet) target;
                sheet.refreshGearUi();
                break;
            }
            case 6:
                new UiUpdateTask(target, value, 6).run();
                break;
            default:
                break;
        }
    }
}

package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.zalberex.norvetix.R;

import app.binding2.TcControlBinding;
import app.ble2.SendStatus;
import app.device.Tc51DeviceSettings;
import app.device.ModeSettings;
import app.toast.TipToaster;
import app.viewmodel2.ScanViewModel;
import app.viewmodel2.Tc51ControlViewModel;

/**
 * A TC51 brush report or send result applied to its screen on the UI thread; kind picks it:
 * 26 the brush's settings report (0x103) on the control screen (first = Tc51DeviceSettings,
 * second = the screen), 27 the result of the control screen's charge-mode send (first =
 * SendStatus, second = the screen), 29 the brush's mode data on the mode-parameter screen
 * (first = the screen, second = ModeSettings). These are the TC51 kinds of
 * androidx.appcompat.app.DeviceReportTask's (first, kind, second) form.
 */
public final class Tc51DeviceReportTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public Tc51DeviceReportTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 26: {
                // The screen's copy of the brush settings: the age picker, the work switch, the
                // OTA battery check and the property upload read it.
                Tc51DeviceSettings info = (Tc51DeviceSettings) this.first;
                Tc51ControlActivity activity = (Tc51ControlActivity) this.second;
                ((Tc51ControlViewModel) activity.getViewModel()).controlState.setValue(info);
                TcControlBinding binding = (TcControlBinding) activity.getBinding();
                binding.toothbrush.progressBattery.setProgress(info.getLevel());
                binding.toothbrush.tvBattery.setText(String.valueOf(info.getLevel()));
                // 0 not charging, 1 charging, 2 full (the same rule as the 0x107 report).
                new ControlRunnable2(info.getChargingState(), activity).run();
                binding.toothbrush.switchChildLock.setChecked(info.getChildLock());
                // Modes 3 to 12 are the age modes: the mode is the age the brush was set to.
                boolean ageMode = info.getMode() >= 3 && info.getMode() <= 12;
                binding.toothbrush.switchAgeLimit.setChecked(ageMode);
                if (ageMode) {
                    binding.toothbrush.tvAge.setText(activity.getString(R.string.age, Integer.valueOf(info.getAge())));
                }
                return;
            }
            case 27: {
                if (this.first != SendStatus.SUCCESS) {
                    TipToaster.INSTANCE.showTipText(((android.content.Context) this.second).getString(R.string.fail));
                }
                return;
            }
            case 29: {
                Tc51ModeParamsActivity activity = (Tc51ModeParamsActivity) this.first;
                ((ScanViewModel) activity.getViewModel()).codeLive.setValue((ModeSettings) this.second);
                // Stored before refreshUi runs, so the refresh reads the new values.
                Tc51ModeParamsActivity.refreshUi(activity);
                return;
            }
            default:
                return;
        }
    }
}

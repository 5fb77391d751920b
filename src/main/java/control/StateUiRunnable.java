package control;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.binding2.TcControlBinding;

/**
 * Applies one int a TC51 device reported to the control screen, on the UI thread. kind picks the
 * report: 0 the base's charging state (0x107: 1 charging), 1 the brush's open state (0x108: 1 on,
 * else off), 2 the base's battery level (0x106).
 */
public final class StateUiRunnable implements Runnable {
    public final int value;
    public final Tc51ControlActivity activity;
    public final int kind;

    public StateUiRunnable(int value, Tc51ControlActivity activity, int kind) {
        this.value = value;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TcControlBinding binding = (TcControlBinding) this.activity.getBinding();
        switch (this.kind) {
            case 0:
                binding.includeHeader.imvCharging.setVisibility(this.value == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
                return;
            case 1:
                binding.toothbrush.imvPower.setImageResource(this.value == 1 ? R.mipmap.ic_tb_control_on : R.mipmap.ic_tb_control_off);
                return;
            default:
                binding.includeHeader.progressBattery.setProgress(this.value);
                binding.includeHeader.tvBatteryLevel.setText(String.valueOf(this.value));
        }
    }
}

/*
 * Runnable that shows one pressure reading on the monitor screen. It sets the meter to the
 * pressure, writes the elapsed seconds as a zero-padded mm:ss time, makes the time and value texts
 * visible, and then styles the unit text and divider by state. All four values are fixed at
 * construction, so running the same task twice gives the same display.
 */
package app.tb92.callback;

import android.view.View;

import app.binding2.PressureMonitorBinding;
import com.norvetix.main.device.tb.tb92.TbPressureMonitorActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class PressureDisplayTask implements Runnable {
    /**
     * Only the activity's binding and its colour lookup are used.
     */
    public final TbPressureMonitorActivity activity;
    public final int pressure;
    /**
     * Elapsed time in whole seconds. A negative value formats with a minus sign, for example -5
     * gives 00:-5.
     */
    public final int seconds;
    /**
     * Selects the unit label and divider style: 0, 1 or 2, with any other value leaving both
     * unchanged.
     */
    public final int state;

    public PressureDisplayTask(
            TbPressureMonitorActivity activity,
            int pressure,
            int seconds,
            int state
    ) {
        this.activity = activity;
        this.pressure = pressure;
        this.seconds = seconds;
        this.state = state;
    }

    @Override
    public final void run() {
        TbPressureMonitorActivity monitorActivity = activity;
        // Throws if the activity reference is null, before any view is touched.
        Intrinsics.checkNotNullParameter(monitorActivity, "this$0");
        // The int pressure is widened to float for the meter.
        monitorActivity.getBinding().pressureMeter.setValue((float) pressure);
        PressureMonitorBinding binding = monitorActivity.getBinding();
        // elapsed time as mm:ss
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        // Arrays.copyOf only passes the two values as the format's varargs; formatting uses the
        // default locale.
        String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(remainder)}, 2));
        Intrinsics.checkNotNullExpressionValue(time, "format(...)");

        binding.timeText.setText(time);
        monitorActivity.getBinding().timeText.setVisibility(View.VISIBLE);
        monitorActivity.getBinding().valueText.setVisibility(View.VISIBLE);
        // States other than 0, 1 and 2 leave the unit text and divider unchanged. State 1 gives the
        // divider the suitable colour.
        switch (state) {
            // States 0 and 2 set the divider's background to a drawable, while state 1 sets a
            // plain colour. Each case therefore replaces whatever background an earlier state left
            // behind.
            case 0:
                monitorActivity.getBinding().unitText.setText(R.string.pressure_low);
                monitorActivity.getBinding().unitText.setTextColor(monitorActivity.getColor(R.color.color_007AFF));
                monitorActivity.getBinding().divider.setBackgroundResource(R.drawable.shape_bg_blue_gradient);
                break;
            case 1:
                monitorActivity.getBinding().unitText.setText(R.string.pressure_suitable);
                monitorActivity.getBinding().unitText.setTextColor(monitorActivity.getColor(R.color.color_34C759));
                monitorActivity.getBinding().divider.setBackgroundColor(monitorActivity.getColor(R.color.color_34C759));
                break;
            case 2:
                monitorActivity.getBinding().unitText.setText(R.string.pressure_over);
                monitorActivity.getBinding().unitText.setTextColor(monitorActivity.getColor(R.color.color_FF3B30));
                monitorActivity.getBinding().divider.setBackgroundResource(R.drawable.shape_bg_red_gradient);
                break;
        }

    }
}

/*
 * Refreshes the pressure screen of TbMeasureActivity from one live reading. It sets the meter,
 * shows elapsed time as minutes and seconds, and picks the pressure label, colour and divider
 * style. The activity's data listener builds it and posts it with runOnUiThread, because it
 * touches views directly.
 */
package app.toothbrush.control;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import app.binding2.PressureMonitorBinding;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

public final class PressureUpdateRunnable implements Runnable {
    public final TbMeasureActivity activity;
    public final int pressureLevel;
    /**
     * Handed to the meter as is, without scaling.
     */
    public final int progress;
    /**
     * Elapsed time in whole seconds, split into minutes and seconds for display.
     */
    public final int seconds;

    public PressureUpdateRunnable(TbMeasureActivity tbMeasureActivity, int progress, int seconds, int pressureLevel) {
        this.activity = tbMeasureActivity;
        this.progress = progress;
        this.seconds = seconds;
        this.pressureLevel = pressureLevel;
    }

    @Override
    public final void run() {
        TbMeasureActivity tbMeasureActivity = this.activity;
        int progress = this.progress;
        int seconds = this.seconds;
        int pressureLevel = this.pressureLevel;
        Intrinsics.checkNotNullParameter(tbMeasureActivity, "this$0");
        ((PressureMonitorBinding) tbMeasureActivity.getBinding()).pressureMeter.setValue(progress);
        TextView textView = ((PressureMonitorBinding) tbMeasureActivity.getBinding()).timeText;
        // Splits seconds into two-digit minutes and seconds: 125 gives 02:05 and 59 gives 00:59.
        // Minutes are not capped, so 6000 gives 100:00.
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // This overwrites the last-use time that initData placed in the same view.
        textView.setText(format);
        ((PressureMonitorBinding) tbMeasureActivity.getBinding()).timeText.setVisibility(View.VISIBLE);
        ((PressureMonitorBinding) tbMeasureActivity.getBinding()).valueText.setVisibility(View.VISIBLE);
        // Level 0 is low, 1 is suitable and 2 is over, and any other value keeps the previous
        // label and colour. The divider uses a gradient for 0 and 2 and the suitable colour for 1.
        if (pressureLevel == 0) {
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).unitText.setText(R.string.pressure_low);
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).unitText.setTextColor(tbMeasureActivity.getColor(R.color.color_007AFF));
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).divider.setBackgroundResource(R.drawable.shape_bg_blue_gradient);
        } else if (pressureLevel == 1) {
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).unitText.setText(R.string.pressure_suitable);
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).unitText.setTextColor(tbMeasureActivity.getColor(R.color.color_34C759));
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).divider.setBackgroundColor(tbMeasureActivity.getColor(R.color.color_34C759));
        } else if (pressureLevel == 2) {
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).unitText.setText(R.string.pressure_over);
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).unitText.setTextColor(tbMeasureActivity.getColor(R.color.color_FF3B30));
            ((PressureMonitorBinding) tbMeasureActivity.getBinding()).divider.setBackgroundResource(R.drawable.shape_bg_red_gradient);
        }
    }
}

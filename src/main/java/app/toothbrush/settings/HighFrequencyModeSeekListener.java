/*
 * Drives the high-frequency seek bar of ModeSettingsSheet. Starting a touch shows the vibration
 * brush picture. Each progress change moves the tvSeek1ByHighFrequency label through the sheet's
 * applyTextPadding helper and swaps the thumb icon from iconResIds. Releasing restores the plain
 * brush picture and calls notifyCurrentValues on the sheet. All callbacks need owner.binding to be
 * non-null.
 */
package app.toothbrush.settings;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.binding2.DialogTbModeBinding;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.Utils;

public final class HighFrequencyModeSeekListener implements OnSeekChangeListener {
    public final ModeSettingsSheet owner;

    public HighFrequencyModeSeekListener(ModeSettingsSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);

        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92);
        // Values are reported once per release, not on every step of a drag.
        ModeSettingsSheet.notifyCurrentValues(owner);
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);

        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_vibration_92);
    }

    @Override
    public final void onProgressChanged(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");

        DialogTbModeBinding binding = this.owner.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvSeek1ByHighFrequency = binding.tvSeek1ByHighFrequency;
        Intrinsics.checkNotNullExpressionValue(tvSeek1ByHighFrequency, "binding.tvSeek1ByHighFrequency");

        ModeSettingsSheet.applyTextPadding(owner, tvSeek1ByHighFrequency, seekParams.progress);

        // iconResIds is read at progress minus one: progress 1 gives the first icon and progress 4
        // the fourth. A progress of 0 would ask for index -1, so the bar is expected to start at
        // 1.
        Drawable thumb = ContextCompat.getDrawable(
                Utils.getApp(),
                ((Number) this.owner.iconResIds.get(seekParams.seekBar.getProgress() - 1)).intValue()
        );
        // The thumb is replaced on every change, so it always shows the icon for the current step.
        seekParams.seekBar.setThumbDrawable(thumb);
    }
}

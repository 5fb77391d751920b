/*
 * Drives the speed seek bar of BrushSettingsSheet. A touch swaps in the speed brush picture. Each
 * progress change repositions tvSeek3 through applyPadding and picks a thumb icon from shiftIcons.
 * Release restores the plain picture and calls notifyValueChanged. Every callback needs
 * owner.binding to be set.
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

public final class SpeedSeekListener implements OnSeekChangeListener {
    public final BrushSettingsSheet owner;

    public SpeedSeekListener(BrushSettingsSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);

        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92);
        // Reporting only on release gives one update per drag rather than one per step.
        BrushSettingsSheet.notifyValueChanged(owner);
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_speed_92);
    }

    @Override
    public final void onProgressChanged(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");

        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvSeek3 = binding.tvSeek3;
        Intrinsics.checkNotNullExpressionValue(tvSeek3, "binding.tvSeek3");

        BrushSettingsSheet.applyPadding(owner, tvSeek3, seekParams.progress);
        // shiftIcons is read at progress minus one, so progress 1 selects index 0 and progress 3
        // index 2; the bar is expected never to reach 0, which would request index -1.
        Drawable thumb = ContextCompat.getDrawable(
                Utils.getApp(),
                ((Number) owner.shiftIcons.get(seekParams.seekBar.getProgress() - 1)).intValue()
        );
        seekParams.seekBar.setThumbDrawable(thumb);
    }
}

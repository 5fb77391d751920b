/*
 * Drives the primary seek bar of BrushSettingsSheet. A touch shows the vibration brush picture.
 * Each progress change moves tvSeek1 through applyPadding and swaps the thumb icon from
 * shiftIcons. Release restores the plain picture and calls notifyValueChanged on the sheet. All
 * three callbacks depend on owner.binding being non-null.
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

public final class PrimarySeekListener implements OnSeekChangeListener {
    public final BrushSettingsSheet owner;

    public PrimarySeekListener(BrushSettingsSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);

        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92);
        // Notification fires once per release, so intermediate steps of a drag are not reported.
        BrushSettingsSheet.notifyValueChanged(owner);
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
        TextView tvSeek1 = binding.tvSeek1;
        Intrinsics.checkNotNullExpressionValue(tvSeek1, "binding.tvSeek1");

        BrushSettingsSheet.applyPadding(owner, tvSeek1, seekParams.progress);

        // The icon comes from shiftIcons at progress minus one: progress 1 uses index 0 and
        // progress 5 uses index 4. Progress 0 would ask for index -1, so the bar is expected to
        // start at 1.
        Drawable thumb = ContextCompat.getDrawable(
                Utils.getApp(),
                ((Number) this.owner.shiftIcons.get(seekParams.seekBar.getProgress() - 1)).intValue()
        );
        seekParams.seekBar.setThumbDrawable(thumb);
    }
}

/*
 * Drives one seek bar of BrushSettingsSheet. While a touch is active it swaps the brush picture
 * for the amplitude illustration. Each progress change moves the tvSeek2 label through the sheet's
 * applyPadding helper and replaces the thumb icon. Release restores the plain brush picture and
 * calls notifyValueChanged on the sheet. Every callback reads owner.binding and stops with an
 * exception if it is null, so events must only arrive while the sheet's view exists.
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

public final class AmplitudeSeekListener implements OnSeekChangeListener {
    public final BrushSettingsSheet owner;

    public AmplitudeSeekListener(BrushSettingsSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);

        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92);
        // Reporting only on release means a drag across several steps gives one notification, not
        // one per step.
        BrushSettingsSheet.notifyValueChanged(owner);
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);

        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_amplitude_92);
    }

    @Override
    public final void onProgressChanged(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");

        DialogTbModeBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvSeek2 = binding.tvSeek2;
        Intrinsics.checkNotNullExpressionValue(tvSeek2, "binding.tvSeek2");

        BrushSettingsSheet.applyPadding(owner, tvSeek2, seekParams.progress);

        // shiftIcons is indexed by progress minus one, so progress 1 picks the first icon and
        // progress 3 the third; the bar is expected to start at 1, since 0 would ask for index -1.
        Drawable thumb = ContextCompat.getDrawable(
                Utils.getApp(),
                ((Number) owner.shiftIcons.get(seekParams.seekBar.getProgress() - 1)).intValue()
        );
        // The label uses seekParams.progress while the icon uses the bar's own getProgress(); both
        // are expected to agree during this callback.
        seekParams.seekBar.setThumbDrawable(thumb);
    }
}

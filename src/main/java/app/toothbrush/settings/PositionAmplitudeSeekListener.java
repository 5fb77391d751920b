/*
 * Handles the swing-amplitude bar of a BrushPositionSheet by reading and writing state the sheet
 * owns: its binding for the label, and its seekIcons list for the thumb. Each progress change
 * moves the label with the fractional progress, then picks the thumb icon by the bar's
 * whole-number progress.
 */
package app.toothbrush.settings;

import android.content.Context;
import android.widget.TextView;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;

import java.util.ArrayList;

import app.context.AppContextHolder;
import app.binding2.StrengthAdjustDialogBinding;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * The swing-amplitude bar of the BrushPositionSheet: moves the second label and swaps the thumb
 * icon as the bar moves (as ShiftSeekListener does for the third bar). Starting a drag calls
 * readSeekProgress on the owner, and stopping does nothing.
 */
public final class PositionAmplitudeSeekListener implements OnSeekChangeListener {
    public final BrushPositionSheet owner;

    public PositionAmplitudeSeekListener(BrushPositionSheet brushPositionSheet) {
        this.owner = brushPositionSheet;
    }

    @Override
    public final void onProgressChanged(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");
        BrushPositionSheet owner = this.owner;
        StrengthAdjustDialogBinding dialogBinding = owner.binding;
        // Throws if the sheet holds no binding, so progress events must only come while its view
        // is bound.
        Intrinsics.checkNotNull(dialogBinding);
        TextView tvSeek2 = dialogBinding.tvSeek2;
        Intrinsics.checkNotNullExpressionValue(tvSeek2, "binding.tvSeek2");
        BrushPositionSheet.applyLabelPadding(owner, tvSeek2, seekParams.progressFloat);
        Context context = AppContextHolder.getContext();
        ArrayList<Integer> shiftIcons = owner.seekIcons;
        IndicatorSeekBar seekBarCurrent = seekParams.seekBar;
        // Progress counts from 1, so progress 3 picks seekIcons[2]. A progress of 0, or one above
        // the list size, throws IndexOutOfBoundsException, so the bar's range must stay within
        // 1..seekIcons.size().
        Object slice = shiftIcons.get(seekBarCurrent.getProgress() - 1);
        Intrinsics.checkNotNullExpressionValue(slice, "shiftIcons[seekParams.seekBar.progress - 1]");
        int iconResId = ((Number) slice).intValue();
        seekBarCurrent.setThumbDrawable(ContextCompat.getDrawable(context, iconResId));
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        BrushPositionSheet.readSeekProgress(owner);
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}

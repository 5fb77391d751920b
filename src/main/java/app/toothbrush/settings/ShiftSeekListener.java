/*
 * Seek bar listener for a BrushPositionSheet. On each progress change, it moves the sheet's
 * tvSeek3 label through applyLabelPadding and swaps the bar's thumb for the matching icon from the
 * sheet's seekIcons list. Touch start makes the sheet read the seek progress through
 * readSeekProgress, and touch stop does nothing. The sheet's binding must exist whenever progress
 * changes, or checkNotNull throws.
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

public final class ShiftSeekListener implements OnSeekChangeListener {
    public final BrushPositionSheet owner;

    public ShiftSeekListener(BrushPositionSheet brushPositionSheet) {
        this.owner = brushPositionSheet;
    }

    @Override
    public final void onProgressChanged(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");
        BrushPositionSheet owner = this.owner;
        StrengthAdjustDialogBinding dialogBinding = owner.binding;
        Intrinsics.checkNotNull(dialogBinding);
        TextView tvSeek3 = dialogBinding.tvSeek3;
        Intrinsics.checkNotNullExpressionValue(tvSeek3, "binding.tvSeek3");
        BrushPositionSheet.applyLabelPadding(owner, tvSeek3, seekParams.progressFloat);
        // The drawable is loaded with the context from AppContextHolder, not from the seek bar.
        Context context = AppContextHolder.getContext();
        ArrayList<Integer> shiftIcons = owner.seekIcons;
        IndicatorSeekBar seekBarCurrent = seekParams.seekBar;
        // Progress is used as a 1-based index: progress 1 takes the first icon. Progress 0, or
        // progress past the list size, throws IndexOutOfBoundsException.
        Object slice = shiftIcons.get(seekBarCurrent.getProgress() - 1);
        Intrinsics.checkNotNullExpressionValue(slice, "shiftIcons[seekParams.seekBar.progress - 1]");
        int iconResId = ((Number) slice).intValue();
        seekBarCurrent.setThumbDrawable(ContextCompat.getDrawable(context, iconResId));
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        // Starting a drag hands control to the sheet's readSeekProgress.
        BrushPositionSheet.readSeekProgress(owner);
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}

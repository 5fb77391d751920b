/*
 * Drives the seek bar on a BrushPositionSheet. While the thumb moves, onSeeking repositions the
 * tvSeek1ByHighFrequency label for the current progress. It also swaps the thumb drawable to the
 * matching entry in the sheet's seekIcons list. When the finger lifts, onStopTrackingTouch has the
 * sheet read the final progress, and touch start needs no work.
 */
package app.toothbrush.settings;

import android.content.Context;
import android.widget.TextView;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;

import java.util.ArrayList;

import app.binding2.StrengthAdjustDialogBinding;
import app.context.AppContextHolder;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ShiftSeekBarListener implements OnSeekChangeListener {
    public final BrushPositionSheet sheet;

    public ShiftSeekBarListener(BrushPositionSheet brushPositionSheet) {
        this.sheet = brushPositionSheet;
    }

    @Override 
    public final void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override 
    public final void onSeeking(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");
        BrushPositionSheet brushPositionSheet = this.sheet;
        StrengthAdjustDialogBinding strengthAdjustDialogBinding = brushPositionSheet.binding;
        Intrinsics.checkNotNull(strengthAdjustDialogBinding);
        TextView textView = strengthAdjustDialogBinding.tvSeek1ByHighFrequency;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSeek1ByHighFrequency");
        BrushPositionSheet.applyLabelPadding(brushPositionSheet, textView, seekParams.progress);
        Context context = AppContextHolder.getContext();
        ArrayList<Integer> arrayList = brushPositionSheet.seekIcons;
        IndicatorSeekBar indicatorSeekBar = seekParams.seekBar;
        // Progress is 1-based here: progress 1 picks seekIcons[0] and progress 4 picks
        // seekIcons[3]. A progress of 0 throws IndexOutOfBoundsException, as does any progress
        // past the list's size. So seekIcons needs one icon per step, up to the bar's maximum.
        Object obj = arrayList.get(indicatorSeekBar.getProgress() - 1);
        Intrinsics.checkNotNullExpressionValue(obj, "shiftIcons[seekParams.seekBar.progress - 1]");
        int intValue = ((Number) obj).intValue();
        indicatorSeekBar.setThumbDrawable(ContextCompat.getDrawable(context, intValue));
    }

    @Override 
    public final void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Reading progress only on release means the sheet acts once per drag, not on each
        // intermediate step.
        BrushPositionSheet.readSeekProgress(this.sheet);
    }
}

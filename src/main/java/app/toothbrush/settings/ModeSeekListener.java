/*
 * Drives one seek bar of BrushPositionSheet. While the bar moves, it shifts the tvSeek1 label by
 * the seek offset and sets the thumb to the matching entry of seekIcons. When the touch ends, it
 * calls BrushPositionSheet.readSeekProgress, and a touch start does nothing.
 */
package app.toothbrush.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;

import java.util.ArrayList;

import app.binding2.StrengthAdjustDialogBinding;
import app.context.AppContextHolder;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ModeSeekListener implements OnSeekChangeListener {
    public final BrushPositionSheet sheet;

    public ModeSeekListener(BrushPositionSheet p) {
        this.sheet = p;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");
        BrushPositionSheet p = this.sheet;
        StrengthAdjustDialogBinding binding = p.binding;
        // Throws if binding has been cleared.
        Intrinsics.checkNotNull(binding);
        TextView tv = binding.tvSeek1;
        Intrinsics.checkNotNullExpressionValue(tv, "binding.tvSeek1");
        BrushPositionSheet.applyLabelPadding(p, tv, seekParams.offset);
        Context ctx = AppContextHolder.getContext();
        ArrayList<Integer> shiftIcons = this.sheet.seekIcons;
        // Progress maps to a 0-based index, so progress 1 picks seekIcons[0]. A progress of 0
        // would give index -1 and throw IndexOutOfBoundsException.
        int i = seekParams.seekBar.getProgress() - 1;
        Object obj = shiftIcons.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "shiftIcons[seekParams.seekBar.progress - 1]");
        int iconRes = ((Number) obj).intValue();
        Drawable drawable = ContextCompat.getDrawable(ctx, iconRes);
        seekParams.seekBar.setThumbDrawable(drawable);
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        // The sheet reads the final progress only once, when the drag ends.
        BrushPositionSheet.readSeekProgress(this.sheet);
    }
}

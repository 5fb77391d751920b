/*
 * Reacts to drags on a seek bar in the mode settings sheet. While the finger is down it shows the
 * vibrating brush-head picture, and on release it restores the static picture and asks the sheet
 * to publish its current values. On each progress change it updates the label beside the bar and
 * sets the thumb icon for that position from the sheet's icon list. Every callback needs the
 * host's binding to be non-null, or checkNotNull throws, so it must only fire while the sheet's
 * view exists.
 */
package app.toothbrush.settings;

import android.content.Context;
import android.widget.TextView;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import app.binding2.DialogTbModeBinding;
import app.context.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;

public final class BrushHeadSeekListener implements OnSeekChangeListener {
    public final ModeSettingsSheet host;

    public BrushHeadSeekListener(ModeSettingsSheet modeSettingsSheet) {
        this.host = modeSettingsSheet;
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        DialogTbModeBinding dialogTbModeBinding = this.host.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding);
        dialogTbModeBinding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92);
        // Values are published only on release, not in onSeeking, so one drag sends a single
        // update rather than one per step.
        ModeSettingsSheet.notifyCurrentValues(this.host);
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        DialogTbModeBinding dialogTbModeBinding = this.host.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding);
        dialogTbModeBinding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_vibration_92);
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");
        ModeSettingsSheet modeSettingsSheet = this.host;
        DialogTbModeBinding dialogTbModeBinding = modeSettingsSheet.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding);
        TextView textView = dialogTbModeBinding.tvSeek1;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSeek1");
        // Passes the label and the raw progress to the sheet's helper, so the label's spacing
        // follows the thumb as it moves.
        ModeSettingsSheet.applyTextPadding(modeSettingsSheet, textView, seekParams.progress);
        Context context = AppContextHolder.getContext();
        ArrayList<Integer> arrayList = modeSettingsSheet.iconResIds;
        IndicatorSeekBar indicatorSeekBar = seekParams.seekBar;
        // Progress is treated as 1-based: progress 1 picks iconResIds[0] and progress 3 picks
        // index 2. Progress must therefore stay between 1 and the list size, or get throws.
        Object obj = arrayList.get(indicatorSeekBar.getProgress() - 1);
        Intrinsics.checkNotNullExpressionValue(obj, "shiftIcons[seekParams.seekBar.progress - 1]");
        int intValue = ((Number) obj).intValue();
        indicatorSeekBar.setThumbDrawable(ContextCompat.getDrawable(context, intValue));
    }
}

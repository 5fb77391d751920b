/*
 * Keeps the ModeSettingsSheet's speed seek bar and brush image in step with a drag: each progress
 * change repositions the tvSeek3 label and sets the thumb drawable to the iconResIds entry chosen
 * by the progress, while the start and end of a touch swap the brush image. All three methods read
 * sheet.binding, so they must only run while that binding is set.
 */
package app.toothbrush.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import app.binding2.DialogTbModeBinding;
import app.context.AppContextHolder;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Seek listener for the ModeSettingsSheet control labelled by tvSeek3. While a drag is in progress
 * the brush image shows the speed variant. Releasing restores it and reports all values through
 * notifyCurrentValues.
 */
public final class ModeSpeedSeekListener implements OnSeekChangeListener {
    public final ModeSettingsSheet sheet;

    public ModeSpeedSeekListener(ModeSettingsSheet p) {
        this.sheet = p;
    }

    @Override
    public void onProgressChanged(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");
        ModeSettingsSheet p = this.sheet;
        DialogTbModeBinding binding = p.binding;
        // A null binding throws here before any view is touched.
        Intrinsics.checkNotNull(binding);
        TextView tv = binding.tvSeek3;
        Intrinsics.checkNotNullExpressionValue(tv, "binding.tvSeek3");
        // Passes the thumb offset from seekParams to applyTextPadding for the tvSeek3 label.
        ModeSettingsSheet.applyTextPadding(p, tv, seekParams.offset);
        Context ctx = AppContextHolder.getContext();
        ArrayList<Integer> shiftIcons = this.sheet.iconResIds;
        // Progress 1 maps to the first icon; progress 0 or above the icon count throws
        // IndexOutOfBoundsException.
        int i = seekParams.seekBar.getProgress() - 1;
        // With iconResIds holding five icons, progress 3 reads index 2, the third icon.
        Object obj = shiftIcons.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "shiftIcons[seekParams.seekBar.progress - 1]");
        int iconRes = ((Number) obj).intValue();
        Drawable drawable = ContextCompat.getDrawable(ctx, iconRes);
        seekParams.seekBar.setThumbDrawable(drawable);
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = this.sheet.binding;
        Intrinsics.checkNotNull(binding);
        // Shown only while a touch lasts; onStopTrackingTouch sets the plain image back.
        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_speed_92);
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        DialogTbModeBinding binding = this.sheet.binding;
        Intrinsics.checkNotNull(binding);
        binding.imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92);
        ModeSettingsSheet p = this.sheet;
        // notifyCurrentValues runs only on release, after the image is reset, so dragging itself
        // reports nothing.
        ModeSettingsSheet.notifyCurrentValues(p);
    }
}

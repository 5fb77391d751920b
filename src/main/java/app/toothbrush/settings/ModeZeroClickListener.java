/*
 * Handles a tap on the side-surface label of a BrushPositionSheet. It colours that label black,
 * greys the occlusal-surface label, sets the sheet's surface to 0 and asks the sheet to refresh
 * its gear controls.
 */
package app.toothbrush.settings;

import android.widget.TextView;

import com.zalberex.norvetix.R;

import kotlin.Unit;
import app.binding2.StrengthAdjustDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class ModeZeroClickListener extends Lambda implements Function1 {
    public final BrushPositionSheet host;

    public ModeZeroClickListener(BrushPositionSheet brushPositionSheet) {
        super(1);
        this.host = brushPositionSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        BrushPositionSheet brushPositionSheet = this.host;
        StrengthAdjustDialogBinding binding = brushPositionSheet.binding;
        Intrinsics.checkNotNull(binding);
        binding.tvOcclusalSurface.setTextColor(ContextCompat.getColor(brushPositionSheet.requireContext(), R.color.color_8e8e93));
        StrengthAdjustDialogBinding binding2 = brushPositionSheet.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.tvSideSurface.setTextColor(ContextCompat.getColor(brushPositionSheet.requireContext(), R.color.black));
        // The colours and the surface value change together, with black marking the chosen label.
        // For example, a tap here after a ModeOneClickListener tap swaps the two colours and moves
        // surface from 1 to 0.
        brushPositionSheet.surface = 0;
        brushPositionSheet.refreshGearUi();
        return Unit.INSTANCE;
    }
}

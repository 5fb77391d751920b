/*
 * Handles a tap on the occlusal-surface label of a BrushPositionSheet. It colours that label
 * black, greys the side-surface label, sets the sheet's surface to 1 and asks the sheet to refresh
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

public final class ModeOneClickListener extends Lambda implements Function1 {
    public final BrushPositionSheet host;

    public ModeOneClickListener(BrushPositionSheet brushPositionSheet) {
        super(1);
        this.host = brushPositionSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        BrushPositionSheet brushPositionSheet = this.host;
        StrengthAdjustDialogBinding binding = brushPositionSheet.binding;
        Intrinsics.checkNotNull(binding);
        binding.tvOcclusalSurface.setTextColor(ContextCompat.getColor(brushPositionSheet.requireContext(), R.color.black));
        StrengthAdjustDialogBinding binding2 = brushPositionSheet.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.tvSideSurface.setTextColor(ContextCompat.getColor(brushPositionSheet.requireContext(), R.color.color_8e8e93));
        // The surface is assigned before refreshGearUi, so the refresh runs with the new selection
        // in place. ModeZeroClickListener mirrors this with the value 0.
        brushPositionSheet.surface = 1;
        brushPositionSheet.refreshGearUi();
        return Unit.INSTANCE;
    }
}

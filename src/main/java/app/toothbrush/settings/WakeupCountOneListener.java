/*
 * Sets an ExtendedWakeupSheet's wakeup count to 1 when its option row is tapped. It hides the
 * option layout and shows the formatted count text. It then stores 1 in the sheet's settings when
 * they exist, and passes the wakeup check box state with the count to onCountChanged.
 */
package app.toothbrush.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;

import kotlin.Unit;
import app.binding2.DialogTbOptionBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WakeupCountOneListener extends Lambda implements Function1 {
    public final ExtendedWakeupSheet owner;

    public WakeupCountOneListener(ExtendedWakeupSheet extendedWakeupSheet) {
        super(1);
        this.owner = extendedWakeupSheet;
    }

    @Override
    public Object invoke(Object obj) {
        String countText;
        Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
        ExtendedWakeupSheet extendedWakeupSheet = this.owner;
        DialogTbOptionBinding binding = extendedWakeupSheet.binding;
        Intrinsics.checkNotNull(binding);
        binding.layoutWakeupOption.setVisibility(View.GONE);
        DialogTbOptionBinding binding2 = this.owner.binding;
        Intrinsics.checkNotNull(binding2);
        // The count 1 is passed as the format argument of the tb_wakeup_mode_count_value string.
        countText = this.owner.getString(R.string.tb_wakeup_mode_count_value, 1);
        binding2.tvWakeupCount.setText(countText);
        // With null settings, storing is skipped but the text and the callback still update.
        if (this.owner.settings != null) this.owner.settings.setWakeupCount(1);
        Function2 onCountChanged = this.owner.onCountChanged;
        if (onCountChanged != null) {
            DialogTbOptionBinding binding3 = this.owner.binding;
            Intrinsics.checkNotNull(binding3);
            // The callback receives whether the wakeup box is checked together with the new count,
            // so it can act on both at once.
            onCountChanged.invoke(binding3.cbWakeup.isChecked(), 1);
        }
        return Unit.INSTANCE;
    }
}

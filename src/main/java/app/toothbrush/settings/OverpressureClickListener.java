/*
 * Opens the overpressure-level picker of OverpressureDialogFragment when its value row is tapped.
 * It builds three localized labels and maps the stored overpressure value to a preselected index.
 * It then shows a PopupSelector anchored on layoutOverpressureValue, whose pick is handled by
 * OverpressureItemSelectListener. owner.settings and owner.binding must both be non-null.
 */
package app.toothbrush.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.OverpressureDialogBinding;
import com.zalberex.norvetix.R;
import app.device.ExtendedBrushSettings;
import java.util.List;
import app.property.PopupSelector;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OverpressureClickListener extends Lambda implements Function1 {
    public final OverpressureDialogFragment owner;

    public OverpressureClickListener(OverpressureDialogFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((ConstraintLayout) p, "it");
        List items = CollectionsKt.listOf(new String[]{owner.getString(R.string.tb_overpressure_value_1), owner.getString(R.string.tb_overpressure_value_2), owner.getString(R.string.tb_overpressure_value_3)});
        ExtendedBrushSettings settings = owner.settings;
        Intrinsics.checkNotNull(settings);
        int overpressureValue = settings.getOverpressureValue();
        // Mapping of stored value to index: 200 or 220 gives 0, 300 or 330 gives 1, 400 or 440
        // gives 2. Any other value, such as 250, leaves 0.
        int selected = 0;
        if (overpressureValue != 200 && overpressureValue != 220) {
            if (overpressureValue != 300 && overpressureValue != 330) {
                if (overpressureValue == 400 || overpressureValue == 440) {
                    selected = 2;
                }
            } else {
                selected = 1;
            }
        }

        PopupSelector selector = new PopupSelector(owner.requireContext(), 80, items, selected);
        // The pick handler is attached before show so the first choice already reaches it; that
        // handler writes back only 220, 330 or 440.
        selector.onSelected = new OverpressureItemSelectListener(owner);
        OverpressureDialogBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout layoutOverpressureValue = binding.layoutOverpressureValue;
        Intrinsics.checkNotNullExpressionValue(layoutOverpressureValue, "binding.layoutOverpressureValue");
        // Anchoring on the value row places the popup relative to the row that was tapped.
        selector.show(layoutOverpressureValue);
        return Unit.INSTANCE;
    }
}

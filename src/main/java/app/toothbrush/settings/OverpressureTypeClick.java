/*
 * Click handler for the reminder-type row of the overpressure dialog. It builds a two-item list of
 * type labels and opens a PopupSelector anchored on that row, with the current reminder type
 * preselected. The chosen item goes to an IntensityItemSelectListener bound to the same fragment.
 * It returns Unit because the click helper calls it as a one-argument function.
 */
package app.toothbrush.settings;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;

import java.util.List;

import app.binding2.OverpressureDialogBinding;
import app.device.ExtendedBrushSettings;
import app.property.PopupSelector;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OverpressureTypeClick extends Lambda implements Function1 {
    public final OverpressureDialogFragment fragment;

    public OverpressureTypeClick(OverpressureDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context;
        ExtendedBrushSettings extendedBrushSettings;
        int i;
        Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
        // The entries follow the reminderType codes used in bindSettings, index 0 for type_1 and
        // index 1 for type_2, so the stored type can be passed straight in as the selected index.
        String[] strArr = new String[2];
        OverpressureDialogFragment overpressureDialogFragment = this.fragment;
        strArr[0] = overpressureDialogFragment.getString(R.string.tb_overpressure_type_1);
        strArr[1] = overpressureDialogFragment.getString(R.string.tb_overpressure_type_2);
        List<String> options = CollectionsKt.arrayListOf(strArr);
        context = overpressureDialogFragment.requireContext();
        extendedBrushSettings = overpressureDialogFragment.settings;
        Intrinsics.checkNotNull(extendedBrushSettings);
        i = extendedBrushSettings.getReminderType();
        // The current type becomes the preselected position; for example, type 1 highlights the
        // second entry.
        PopupSelector popupSelector = new PopupSelector(context, 80, options, i);
        popupSelector.onSelected = new IntensityItemSelectListener(overpressureDialogFragment);
        OverpressureDialogBinding overpressureDialogBinding = overpressureDialogFragment.binding;
        Intrinsics.checkNotNull(overpressureDialogBinding);
        ConstraintLayout constraintLayout = overpressureDialogBinding.layoutOverpressureType;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutOverpressureType");
        // The popup is anchored to the tapped row. This needs a non-null binding, so the dialog's
        // view must still exist when the click is handled.
        popupSelector.show(constraintLayout);
        return Unit.INSTANCE;
    }
}

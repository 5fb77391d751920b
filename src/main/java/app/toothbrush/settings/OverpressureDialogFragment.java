/*
 * Bottom-sheet dialog that shows the overpressure settings: whether the reminder is on, its
 * threshold level and its reminder type. onCreateView inflates the layout into binding,
 * onViewCreated attaches the row and checkbox handlers, and bindSettings then copies settings into
 * the views. onDestroyView clears binding, and bindSettings then leaves the views alone. settings
 * starts as a fresh ExtendedBrushSettings and is a public field, so it can be replaced before the
 * view is bound.
 */
package app.toothbrush.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;

import app.binding2.OverpressureDialogBinding;
import app.binding4.ViewExtensionsKt;
import app.device.ExtendedBrushSettings;
import app.device.fl71.OptionToggleListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OverpressureDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int defaultValue = 0;
    public OverpressureDialogBinding binding;
    public Function3<? super Boolean, ? super Integer, ? super Integer, Unit> onOverpressureChanged;
    public ExtendedBrushSettings settings;
    public String text;

    public OverpressureDialogFragment() {
        new Handler(Looper.getMainLooper());
        settings = new ExtendedBrushSettings();
        text = "";
    }

    /**
     * Copies settings into the checkbox and both labels. If the view does not exist (binding is
     * null) or settings is null, it does nothing, so calling it before onCreateView or after
     * onDestroyView touches no views.
     */
    public final void bindSettings() {
        OverpressureDialogBinding binding = this.binding;
        if (binding != null && this.settings != null) {
            Intrinsics.checkNotNull(binding);
            Intrinsics.checkNotNull(this.settings);
            boolean pressureReminder = this.settings.getPressureReminder();
            binding.cbOverpressure.setChecked(pressureReminder);
            Intrinsics.checkNotNull(this.settings);
            int overpressureValue = this.settings.getOverpressureValue();
            // Thresholds map in pairs to three labels: 200 or 220 give value_1, 300 or 330 give
            // value_2, and 400 or 440 give value_3. Any other value, for example 250, leaves the
            // label's current text unchanged.
            if (overpressureValue != 200 && overpressureValue != 220) {
                if (overpressureValue != 300 && overpressureValue != 330) {
                    if (overpressureValue == 400 || overpressureValue == 440) {
                        Intrinsics.checkNotNull(binding);
                        String s = getString(R.string.tb_overpressure_value_3);
                        binding.tvOverpressureValue.setText(s);
                    }
                } else {
                    Intrinsics.checkNotNull(binding);
                    String s2 = getString(R.string.tb_overpressure_value_2);
                    binding.tvOverpressureValue.setText(s2);
                }
            } else {
                Intrinsics.checkNotNull(binding);
                String s3 = getString(R.string.tb_overpressure_value_1);
                binding.tvOverpressureValue.setText(s3);
            }
            Intrinsics.checkNotNull(this.settings);
            int reminderType = this.settings.getReminderType();
            // A reminder type of 0 shows type_1 and 1 shows type_2. Any other code leaves
            // tvOverpressureType as it was, and the returns simply end the method.
            if (reminderType != 0) {
                if (reminderType == 1) {
                    Intrinsics.checkNotNull(binding);
                    String s4 = getString(R.string.tb_overpressure_type_2);
                    binding.tvOverpressureType.setText(s4);
                    return;
                }
                return;
            }
            Intrinsics.checkNotNull(binding);
            String s5 = getString(R.string.tb_overpressure_type_1);
            binding.tvOverpressureType.setText(s5);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with the app's BottomSheetDialog style instead of the default theme.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        OverpressureDialogBinding inflate = OverpressureDialogBinding.inflate(layoutInflater, viewGroup, false);
        // The binding is kept on the fragment so the listeners and bindSettings can reach the
        // views. It is only valid from here until onDestroyView.
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        ConstraintLayout constraintLayout = inflate.rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view tree and makes
        // later bindSettings calls skip the views.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getResources().getDimension(R.dimen.dp_32);
        getResources().getDimension(R.dimen.dp_26);
        OverpressureDialogBinding overpressureDialogBinding = this.binding;
        Intrinsics.checkNotNull(overpressureDialogBinding);
        ViewExtensionsKt.onClick(overpressureDialogBinding.imvClose, new CloseIconListener(this));
        ViewExtensionsKt.onClick(overpressureDialogBinding.cbOverpressure, new ConnectCheckListener(this));
        // The checkbox has both a click handler and a checked-change listener, so one tap reaches
        // both of them.
        overpressureDialogBinding.cbOverpressure.setOnCheckedChangeListener(new OptionToggleListener(1, this));
        ViewExtensionsKt.onClick(overpressureDialogBinding.layoutOverpressureValue, new OverpressureClickListener(this));
        ViewExtensionsKt.onClick(overpressureDialogBinding.layoutOverpressureType, new OverpressureTypeClick(this));
        // This runs after the listeners are attached, so when the stored reminder flag differs
        // from the checkbox's state, the setChecked call inside bindSettings also notifies the
        // checked-change listener above.
        bindSettings();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog can be null, and then no show listener is registered. Otherwise the
            // listener runs when the dialog is displayed, not during view creation.
            dialog.setOnShowListener(new BottomSheetHeightListener(this, 1));
        }
    }
}

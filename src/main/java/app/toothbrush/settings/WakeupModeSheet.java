/*
 * Bottom-sheet dialog fragment with the same option layout as ExtendedWakeupSheet, backed by a
 * BrushSettings instead. onCreateView inflates a DialogTbOptionBinding. onViewCreated attaches a
 * handler built with this sheet to the close icon, to each of six checkboxes and to each count
 * row, then copies the settings into the checkboxes and the count label. onDestroyView clears the
 * binding. This class has no refresh method, so its checkboxes take their settings values when
 * onViewCreated runs.
 */
package app.toothbrush.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalberex.norvetix.R;

import java.util.List;

import app.binding4.ViewExtensionsKt;
import app.binding2.DialogTbOptionBinding;
import app.device.BrushSettings;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class WakeupModeSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * Valid only from onCreateView until onDestroyView; onViewCreated asserts it at each access
     * and throws NullPointerException if it is null.
     */
    public DialogTbOptionBinding binding;

    /**
     * Starts as a default BrushSettings. A null value renders as unchecked boxes and a count of 0.
     */
    public BrushSettings settings;
    public Function1<? super Boolean, Unit> onOptionOneChanged;
    public Function1<? super Boolean, Unit> onOptionTwoChanged;
    public Function1<? super Boolean, Unit> onOptionThreeChanged;
    public Function1<? super Boolean, Unit> onOptionFourChanged;
    public Function1<? super Boolean, Unit> onOptionFiveChanged;
    public Function1<? super Boolean, Unit> onOptionSixChanged;
    /**
     * Takes a flag and a count, by its type. It stays null unless assigned.
     */
    public Function2<? super Boolean, ? super Integer, Unit> onCountChanged;

    /**
     * Replaced in each onViewCreated by the count-value string formatted with 1, 2 and 3.
     */
    public List<String> modeLabels;

    public String statusText;

    public WakeupModeSheet() {
        new Handler(Looper.getMainLooper());
        // Gives the first render values without any assignment from outside.
        settings = new BrushSettings();
        modeLabels = EmptyList.INSTANCE;
        statusText = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment framework adds the returned root to the container.
        this.binding = DialogTbOptionBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the inflated views once the fragment's view is gone.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getResources().getDimension(R.dimen.dp_32);
        getResources().getDimension(R.dimen.dp_26);
        // All three labels use one format resource, differing only in the number argument.
        String countValue1 = getString(R.string.tb_wakeup_mode_count_value, 1);
        Intrinsics.checkNotNullExpressionValue(countValue1, "getString(R.string.tb_wakeup_mode_count_value, 1)");
        String countValue2 = getString(R.string.tb_wakeup_mode_count_value, 2);
        Intrinsics.checkNotNullExpressionValue(countValue2, "getString(R.string.tb_wakeup_mode_count_value, 2)");
        String countValue3 = getString(R.string.tb_wakeup_mode_count_value, 3);
        Intrinsics.checkNotNullExpressionValue(countValue3, "getString(R.string.tb_wakeup_mode_count_value, 3)");
        List countValues = CollectionsKt.listOf(new String[]{countValue1, countValue2, countValue3});
        this.modeLabels = countValues;
        DialogTbOptionBinding dialogTbOptionBinding = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding);
        ImageView ivClose = dialogTbOptionBinding.imvClose;
        // Every control gets a new handler constructed with this sheet each time onViewCreated
        // runs.
        ViewExtensionsKt.setClickListener(ivClose, new ModeHelpClickListener(this));
        DialogTbOptionBinding dialogTbOptionBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding2);
        CheckBox cbVibrationWarning = dialogTbOptionBinding2.cbVibrationWarning;
        ViewExtensionsKt.setClickListener(cbVibrationWarning, new ChildLockToggleListener(this));
        DialogTbOptionBinding dialogTbOptionBinding3 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding3);
        CheckBox cbPressureOpen = dialogTbOptionBinding3.cbPressureOpen;
        ViewExtensionsKt.setClickListener(cbPressureOpen, new SceneToggleListener(this));
        DialogTbOptionBinding dialogTbOptionBinding4 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding4);
        CheckBox cbFadeIn = dialogTbOptionBinding4.cbFadeIn;
        ViewExtensionsKt.setClickListener(cbFadeIn, new FirstCheckBoxToggle(this));
        DialogTbOptionBinding dialogTbOptionBinding5 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding5);
        CheckBox cbSpin = dialogTbOptionBinding5.cbSpin;
        ViewExtensionsKt.setClickListener(cbSpin, new ThirdCheckBoxToggle(this));
        DialogTbOptionBinding dialogTbOptionBinding6 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding6);
        CheckBox cbSleepProtect = dialogTbOptionBinding6.cbSleepProtect;
        ViewExtensionsKt.setClickListener(cbSleepProtect, new PageToggleEHandler(this));
        DialogTbOptionBinding dialogTbOptionBinding7 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding7);
        CheckBox cbArea = dialogTbOptionBinding7.cbArea;
        ViewExtensionsKt.setClickListener(cbArea, new PageToggleBHandler(this));
        DialogTbOptionBinding dialogTbOptionBinding8 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding8);
        CheckBox cbWakeup = dialogTbOptionBinding8.cbWakeup;
        ViewExtensionsKt.setClickListener(cbWakeup, new PageTimerToggleHandler(this));
        DialogTbOptionBinding dialogTbOptionBinding9 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding9);
        // This listener is installed before the settings value is applied below, so the setChecked
        // on cbWakeup passes through it when it changes the state. The argument differs from the 1
        // used by ExtendedWakeupSheet.
        dialogTbOptionBinding9.cbWakeup.setOnCheckedChangeListener(new ToggleListener(0));
        DialogTbOptionBinding dialogTbOptionBinding10 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding10);
        BrushSettings brushSettings = this.settings;
        // Each option below falls back to unchecked when settings is null.
        boolean zShake = brushSettings != null ? brushSettings.getShake() : false;
        DialogTbOptionBinding dialogTbOptionBinding11 = dialogTbOptionBinding10;
        dialogTbOptionBinding11.cbVibrationWarning.setChecked(zShake);
        DialogTbOptionBinding dialogTbOptionBinding12 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding12);
        CheckBox checkBox = dialogTbOptionBinding12.cbPressureOpen;
        BrushSettings brushSettings2 = this.settings;
        checkBox.setChecked(brushSettings2 != null ? brushSettings2.getPressureOpen() : false);
        DialogTbOptionBinding dialogTbOptionBinding13 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding13);
        CheckBox checkBox2 = dialogTbOptionBinding13.cbFadeIn;
        BrushSettings brushSettings3 = this.settings;
        checkBox2.setChecked(brushSettings3 != null ? brushSettings3.getFadeIn() : false);
        DialogTbOptionBinding dialogTbOptionBinding14 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding14);
        CheckBox checkBox3 = dialogTbOptionBinding14.cbSpin;
        BrushSettings brushSettings4 = this.settings;
        checkBox3.setChecked(brushSettings4 != null ? brushSettings4.getSpin() : false);
        DialogTbOptionBinding dialogTbOptionBinding15 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding15);
        CheckBox checkBox4 = dialogTbOptionBinding15.cbSleepProtect;
        BrushSettings brushSettings5 = this.settings;
        checkBox4.setChecked(brushSettings5 != null ? brushSettings5.getSleepProtect() : false);
        DialogTbOptionBinding dialogTbOptionBinding16 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding16);
        CheckBox checkBox5 = dialogTbOptionBinding16.cbArea;
        BrushSettings brushSettings6 = this.settings;
        checkBox5.setChecked(brushSettings6 != null ? brushSettings6.getAreaSwitch() : false);
        BrushSettings brushSettings7 = this.settings;
        // Read before the label is set; null settings shows the count formatted with 0.
        int wakeupCount = brushSettings7 != null ? brushSettings7.getWakeupCount() : 0;
        DialogTbOptionBinding dialogTbOptionBinding17 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding17);
        CheckBox checkBox6 = dialogTbOptionBinding17.cbWakeup;
        BrushSettings brushSettings8 = this.settings;
        checkBox6.setChecked(brushSettings8 != null ? brushSettings8.getWakeupSwitch() : false);
        DialogTbOptionBinding dialogTbOptionBinding18 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding18);
        dialogTbOptionBinding18.tvWakeupCount.setText(getString(R.string.tb_wakeup_mode_count_value, Integer.valueOf(wakeupCount)));
        DialogTbOptionBinding dialogTbOptionBinding19 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding19);
        // The row labels are constants 1 to 3; only tvWakeupCount reflects the stored count.
        dialogTbOptionBinding19.tvCount1.setText(getString(R.string.tb_wakeup_mode_count_value, 1));
        DialogTbOptionBinding dialogTbOptionBinding20 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding20);
        dialogTbOptionBinding20.tvCount2.setText(getString(R.string.tb_wakeup_mode_count_value, 2));
        DialogTbOptionBinding dialogTbOptionBinding21 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding21);
        dialogTbOptionBinding21.tvCount3.setText(getString(R.string.tb_wakeup_mode_count_value, 3));
        DialogTbOptionBinding dialogTbOptionBinding22 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding22);
        ConstraintLayout layoutCount1 = dialogTbOptionBinding22.layoutCount1;
        // Each count row gets a distinct handler class, one for each count.
        ViewExtensionsKt.setClickListener(layoutCount1, new WakeupCountBinder(this));
        DialogTbOptionBinding dialogTbOptionBinding23 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding23);
        ConstraintLayout layoutCount2 = dialogTbOptionBinding23.layoutCount2;
        ViewExtensionsKt.setClickListener(layoutCount2, new WakeupCountTwoBinder(this));
        DialogTbOptionBinding dialogTbOptionBinding24 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding24);
        ConstraintLayout layoutCount3 = dialogTbOptionBinding24.layoutCount3;
        ViewExtensionsKt.setClickListener(layoutCount3, new WakeupCountThreeListener(this));
        DialogTbOptionBinding dialogTbOptionBinding25 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding25);
        ConstraintLayout layoutWakeupCount = dialogTbOptionBinding25.layoutWakeupCount;
        // The current-count row gets its own handler, separate from the fixed rows.
        ViewExtensionsKt.setClickListener(layoutWakeupCount, new WakeupPopupClickListener(this));
        // No dialog exists when the fragment is not shown as one. When it does exist, its show
        // listener is set on each onViewCreated, with argument 0.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new BottomSheetHeightListener(this, 0));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with the app's BottomSheetDialog style; onViewCreated later sets its
        // show listener.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
        return dialog;
    }
}

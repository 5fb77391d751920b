/*
 * Bottom-sheet dialog fragment that shows brush options from an ExtendedBrushSettings as six
 * checkboxes plus a wake-up count chooser. onCreateView inflates a DialogTbOptionBinding.
 * onViewCreated attaches a handler built with this sheet to each checkbox and row, then copies the
 * settings into the checkboxes and the count label. The handlers reach back into the public
 * fields; ExtendedWakeupSwitchListener reads binding, settings, statusText and onCountChanged.
 * refreshView repaints by running onViewCreated again, and onDestroyView drops the binding.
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
import app.device.ExtendedBrushSettings;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ExtendedWakeupSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated and the wake-up switch
     * handler assert it with Intrinsics.checkNotNull, which throws NullPointerException on null,
     * so they must run while the view exists.
     */
    public DialogTbOptionBinding binding;

    /**
     * Starts as a default ExtendedBrushSettings so the first render has values. onViewCreated
     * tolerates null by showing unchecked boxes and a count of 0, but ExtendedWakeupSwitchListener
     * asserts it is non-null.
     */
    public ExtendedBrushSettings settings;
    public Function1<? super Boolean, Unit> onOptionOneChanged;
    public Function1<? super Boolean, Unit> onOptionTwoChanged;
    public Function1<? super Boolean, Unit> onOptionThreeChanged;
    public Function1<? super Boolean, Unit> onOptionFourChanged;
    public Function1<? super Boolean, Unit> onOptionFiveChanged;
    public Function1<? super Boolean, Unit> onOptionSixChanged;
    /**
     * ExtendedWakeupSwitchListener calls this with the wake-up checkbox state and a count; while
     * it is null, that call is skipped.
     */
    public Function2<? super Boolean, ? super Integer, Unit> onCountChanged;

    /**
     * Holds an empty list until onViewCreated. Each run of onViewCreated replaces it with three
     * labels: the count-value string formatted with 1, 2 and 3.
     */
    public List<String> modeLabels;

    /**
     * ExtendedWakeupSwitchListener passes this to DeviceCache.getFaultCode; a nonzero code there
     * reverts the wake-up toggle instead of reporting it.
     */
    public String statusText;

    public ExtendedWakeupSheet() {
        new Handler(Looper.getMainLooper());
        // Gives the sheet settings to render even if none are assigned before it is shown.
        settings = new ExtendedBrushSettings();
        modeLabels = EmptyList.INSTANCE;
        statusText = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.binding = DialogTbOptionBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the view tree be released. refreshView tests this field, so a refresh after the
        // view is destroyed does nothing.
        this.binding = null;
    }

    /**
     * Shows the current settings again (the control screen hands in each new device report while
     * the sheet is open). Does nothing before the view exists.
     */
    public final void refreshView() {
        View view = getView();
        if (this.binding != null && view != null) {
            // A null Bundle is acceptable because onViewCreated never reads it. The rerun rebuilds
            // the labels, attaches new handlers and resets every checkbox from the current
            // settings, so settings must be assigned before the call.
            onViewCreated(view, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getResources().getDimension(R.dimen.dp_32);
        getResources().getDimension(R.dimen.dp_26);
        // The three labels come from one format resource applied to 1, 2 and 3, matching the three
        // count rows set below.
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
        // Each control gets a new handler constructed with this sheet on every run, including
        // refreshes.
        ViewExtensionsKt.setClickListener(ivClose, new PreviewClickListener(this));
        DialogTbOptionBinding dialogTbOptionBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding2);
        CheckBox cbVibrationWarning = dialogTbOptionBinding2.cbVibrationWarning;
        ViewExtensionsKt.setClickListener(cbVibrationWarning, new DeviceToggleListener(this));
        DialogTbOptionBinding dialogTbOptionBinding3 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding3);
        CheckBox cbPressureOpen = dialogTbOptionBinding3.cbPressureOpen;
        ViewExtensionsKt.setClickListener(cbPressureOpen, new SecondCheckBoxToggle(this));
        DialogTbOptionBinding dialogTbOptionBinding4 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding4);
        CheckBox cbFadeIn = dialogTbOptionBinding4.cbFadeIn;
        ViewExtensionsKt.setClickListener(cbFadeIn, new FadeInCheckBoxToggle(this));
        DialogTbOptionBinding dialogTbOptionBinding5 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding5);
        CheckBox cbSpin = dialogTbOptionBinding5.cbSpin;
        ViewExtensionsKt.setClickListener(cbSpin, new SecondPageToggleFHandler(this));
        DialogTbOptionBinding dialogTbOptionBinding6 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding6);
        CheckBox cbSleepProtect = dialogTbOptionBinding6.cbSleepProtect;
        ViewExtensionsKt.setClickListener(cbSleepProtect, new SecondPageToggleEHandler(this));
        DialogTbOptionBinding dialogTbOptionBinding7 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding7);
        CheckBox cbArea = dialogTbOptionBinding7.cbArea;
        ViewExtensionsKt.setClickListener(cbArea, new SecondPageToggleBHandler(this));
        DialogTbOptionBinding dialogTbOptionBinding8 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding8);
        CheckBox cbWakeup = dialogTbOptionBinding8.cbWakeup;
        // This handler checks the fault code derived from statusText and either reverts the box or
        // reports the state and a count through onCountChanged.
        ViewExtensionsKt.setClickListener(cbWakeup, new ExtendedWakeupSwitchListener(this));
        DialogTbOptionBinding dialogTbOptionBinding9 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding9);
        // This listener is installed before the box is set from settings below. That programmatic
        // setChecked therefore passes through it whenever it changes the box's state, for example
        // when a refresh flips it.
        dialogTbOptionBinding9.cbWakeup.setOnCheckedChangeListener(new ToggleListener(1));
        DialogTbOptionBinding dialogTbOptionBinding10 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding10);
        ExtendedBrushSettings extendedBrushSettings = this.settings;
        // With null settings every option renders unchecked instead of failing.
        boolean zShake = extendedBrushSettings != null ? extendedBrushSettings.getShake() : false;
        DialogTbOptionBinding dialogTbOptionBinding11 = dialogTbOptionBinding10;
        dialogTbOptionBinding11.cbVibrationWarning.setChecked(zShake);
        DialogTbOptionBinding dialogTbOptionBinding12 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding12);
        CheckBox checkBox = dialogTbOptionBinding12.cbPressureOpen;
        ExtendedBrushSettings extendedBrushSettings2 = this.settings;
        checkBox.setChecked(extendedBrushSettings2 != null ? extendedBrushSettings2.getPressureOpen() : false);
        DialogTbOptionBinding dialogTbOptionBinding13 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding13);
        CheckBox checkBox2 = dialogTbOptionBinding13.cbFadeIn;
        ExtendedBrushSettings extendedBrushSettings3 = this.settings;
        checkBox2.setChecked(extendedBrushSettings3 != null ? extendedBrushSettings3.getFadeIn() : false);
        DialogTbOptionBinding dialogTbOptionBinding14 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding14);
        CheckBox checkBox3 = dialogTbOptionBinding14.cbSpin;
        ExtendedBrushSettings extendedBrushSettings4 = this.settings;
        checkBox3.setChecked(extendedBrushSettings4 != null ? extendedBrushSettings4.getSpin() : false);
        DialogTbOptionBinding dialogTbOptionBinding15 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding15);
        CheckBox checkBox4 = dialogTbOptionBinding15.cbSleepProtect;
        ExtendedBrushSettings extendedBrushSettings5 = this.settings;
        checkBox4.setChecked(extendedBrushSettings5 != null ? extendedBrushSettings5.getSleepProtect() : false);
        DialogTbOptionBinding dialogTbOptionBinding16 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding16);
        CheckBox checkBox5 = dialogTbOptionBinding16.cbArea;
        ExtendedBrushSettings extendedBrushSettings6 = this.settings;
        checkBox5.setChecked(extendedBrushSettings6 != null ? extendedBrushSettings6.getAreaSwitch() : false);
        ExtendedBrushSettings extendedBrushSettings7 = this.settings;
        // The count is read once here. With null settings, tvWakeupCount shows the count-value
        // string formatted with 0.
        int wakeupCount = extendedBrushSettings7 != null ? extendedBrushSettings7.getWakeupCount() : 0;
        DialogTbOptionBinding dialogTbOptionBinding17 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding17);
        CheckBox checkBox6 = dialogTbOptionBinding17.cbWakeup;
        ExtendedBrushSettings extendedBrushSettings8 = this.settings;
        checkBox6.setChecked(extendedBrushSettings8 != null ? extendedBrushSettings8.getWakeupSwitch() : false);
        DialogTbOptionBinding dialogTbOptionBinding18 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding18);
        dialogTbOptionBinding18.tvWakeupCount.setText(getString(R.string.tb_wakeup_mode_count_value, Integer.valueOf(wakeupCount)));
        DialogTbOptionBinding dialogTbOptionBinding19 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding19);
        // The three row labels are fixed at 1, 2 and 3 and do not follow settings; only
        // tvWakeupCount shows the stored count.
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
        // Each of the three count rows gets its own handler class, one for each count.
        ViewExtensionsKt.setClickListener(layoutCount1, new WakeupCountOneListener(this));
        DialogTbOptionBinding dialogTbOptionBinding23 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding23);
        ConstraintLayout layoutCount2 = dialogTbOptionBinding23.layoutCount2;
        ViewExtensionsKt.setClickListener(layoutCount2, new WakeupCountTwoListener(this));
        DialogTbOptionBinding dialogTbOptionBinding24 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding24);
        ConstraintLayout layoutCount3 = dialogTbOptionBinding24.layoutCount3;
        ViewExtensionsKt.setClickListener(layoutCount3, new WakeupCountThreeRefreshListener(this));
        DialogTbOptionBinding dialogTbOptionBinding25 = this.binding;
        Intrinsics.checkNotNull(dialogTbOptionBinding25);
        ConstraintLayout layoutWakeupCount = dialogTbOptionBinding25.layoutWakeupCount;
        // The row that holds the current-count label gets a handler separate from the three fixed
        // count rows.
        ViewExtensionsKt.setClickListener(layoutWakeupCount, new TimePopupClickListener(this));
        // getDialog() is null when the fragment is not hosted as a dialog. When the dialog exists,
        // its single show listener is replaced on every onViewCreated, including refreshes.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new BottomSheetExpandListener(this, 2));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with the app's BottomSheetDialog style; onViewCreated later sets this
        // dialog's show listener.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
        return dialog;
    }
}

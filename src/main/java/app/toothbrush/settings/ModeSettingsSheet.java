/*
 * Bottom sheet dialog fragment that shows three or four mode tabs with frequency, amplitude and
 * velocity seek bars, and reports changes through listener fields its caller sets. onCreateView
 * inflates the binding. onViewCreated then reads the label offsets, attaches listener objects that
 * hold this sheet, and runs refreshTabs followed by refreshSeekBars; onDestroyView nulls the
 * binding again. The mode field picks both the highlighted tab and which data set of seekSettings
 * fills the bars. The high-frequency flag in switchSettings decides whether a fourth tab exists,
 * and it can move a saved mode of 3 back to 2.
 */
package app.toothbrush.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import app.binding2.DialogTbModeBinding;
import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;
import kotlin.collections.CollectionsKt;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * The binding lives only between onCreateView and onDestroyView. refreshTabs and refreshSeekBars
 * return early without it, while the other view code uses checkNotNull and throws a
 * NullPointerException if run outside that window.
 */
public final class ModeSettingsSheet extends BottomSheetDialogFragment {
    /**
     * Left label padding in pixels at the low end of a bar, read from dp_32 in onViewCreated. It
     * is zero until then.
     */
    public float baseOffset;
    public DialogTbModeBinding binding;
    /**
     * Pinned label padding in pixels, used once progress passes the cutoff in applyTextPadding;
     * read from dp_26 in onViewCreated.
     */
    public float endOffset;
    /**
     * Receives the fallback mode 2 when refreshTabs drops the fourth tab while mode 3 was saved.
     * It may stay null, and then nothing is told.
     */
    public Function1<? super Integer, Unit> onModeChanged;
    /**
     * Receives (mode, 0, false, frequency, amplitude, velocity) from notifyCurrentValues. When
     * null, nothing is sent.
     */
    public Function6<? super Integer, ? super Integer, ? super Boolean, ? super Integer, ? super Integer, ? super Integer, Unit> onSeekValuesChanged;
    public Function1<? super Boolean, Unit> onSwitchToggled;
    public Function1<? super Integer, Unit> onTabSelected;
    /**
     * Per-mode values that refreshSeekBars loads into the bars: soft data for 0, gum care for 1,
     * powerful for 2, high frequency for 3. It is read there without a null check, so it must stay
     * non-null.
     */
    public ModeDataSet seekSettings;
    /**
     * Holds the high-frequency flag that adds or removes the fourth tab, and the saved mode that
     * refreshTabs can reset to 2.
     */
    public ExtendedBrushSettings switchSettings;
    /**
     * Selected tab index, 0 to 3. It drives the highlighted icon, the label text and the data set
     * shown; 3 is the mode served by the separate high-frequency bar.
     */
    public int mode;
    public static final int DEFAULT_MODE = 0;

    /**
     * Fourth tab view inflated by refreshTabs. It is null until then, and updateModeIcons skips
     * its icon while it is null.
     */
    public View fourthModeView;

    /**
     * Twenty thumb icon resources in order, so the icon for step n sits at index n - 1.
     */
    public final ArrayList<Integer> iconResIds = CollectionsKt.arrayListOf(new Integer[]{
            Integer.valueOf(R.mipmap.icon_seek_1),
            Integer.valueOf(R.mipmap.icon_seek_2),
            Integer.valueOf(R.mipmap.icon_seek_3),
            Integer.valueOf(R.mipmap.icon_seek_4),
            Integer.valueOf(R.mipmap.icon_seek_5),
            Integer.valueOf(R.mipmap.icon_seek_6),
            Integer.valueOf(R.mipmap.icon_seek_7),
            Integer.valueOf(R.mipmap.icon_seek_8),
            Integer.valueOf(R.mipmap.icon_seek_9),
            Integer.valueOf(R.mipmap.icon_seek_10),
            Integer.valueOf(R.mipmap.icon_seek_11),
            Integer.valueOf(R.mipmap.icon_seek_12),
            Integer.valueOf(R.mipmap.icon_seek_13),
            Integer.valueOf(R.mipmap.icon_seek_14),
            Integer.valueOf(R.mipmap.icon_seek_15),
            Integer.valueOf(R.mipmap.icon_seek_16),
            Integer.valueOf(R.mipmap.icon_seek_17),
            Integer.valueOf(R.mipmap.icon_seek_18),
            Integer.valueOf(R.mipmap.icon_seek_19),
            Integer.valueOf(R.mipmap.icon_seek_20)
    });

    public String lastTag = "";

    public ModeSettingsSheet() {
        new Handler(Looper.getMainLooper());
        // Defaults are created here so both refresh methods find settings objects even if the
        // caller never assigns its own before the view is built.
        this.seekSettings = new ModeDataSet();
        this.switchSettings = new ExtendedBrushSettings();
    }

    // Reports the current mode and seek bar values to the listener.
    public static final void notifyCurrentValues(ModeSettingsSheet modeSettingsSheet) {
        // Progress is read from whichever frequency bar is on screen. In mode 3, refreshSeekBars
        // shows only the high-frequency bar and hides the normal one.
        int vibrationalFrequency;
        if (modeSettingsSheet.mode == 3) {
            DialogTbModeBinding frequencyBinding = modeSettingsSheet.binding;
            Intrinsics.checkNotNull(frequencyBinding);
            vibrationalFrequency = frequencyBinding.vibrationalFrequencySeekBarByHighFrequency.getProgress();
        } else {
            DialogTbModeBinding frequencyBinding = modeSettingsSheet.binding;
            Intrinsics.checkNotNull(frequencyBinding);
            vibrationalFrequency = frequencyBinding.vibrationalFrequencySeekBar.getProgress();
        }

        // All three reads need the binding, so this must run while the view exists; otherwise
        // checkNotNull throws.
        DialogTbModeBinding amplitudeBinding = modeSettingsSheet.binding;
        Intrinsics.checkNotNull(amplitudeBinding);
        int amplitude = amplitudeBinding.amplitudeSeekBar.getProgress();
        DialogTbModeBinding velocityBinding = modeSettingsSheet.binding;
        Intrinsics.checkNotNull(velocityBinding);
        int oscillatingVelocity = velocityBinding.oscillatingVelocitySeekBar.getProgress();
        Function6<? super Integer, ? super Integer, ? super Boolean, ? super Integer, ? super Integer, ? super Integer, Unit> function6 = modeSettingsSheet.onSeekValuesChanged;
        if (function6 != null) {
            Integer numValueOf = Integer.valueOf(modeSettingsSheet.mode);
            Boolean bool = Boolean.FALSE;
            // The second and third arguments are always 0 and false here. With mode 1 and bars at
            // 4, 6 and 2, the listener gets (1, 0, false, 4, 6, 2).
            function6.invoke(numValueOf, 0, bool, Integer.valueOf(vibrationalFrequency), Integer.valueOf(amplitude), Integer.valueOf(oscillatingVelocity));
        }
    }

    // Moves the value label along with the seek bar progress.
    public static final void applyTextPadding(ModeSettingsSheet modeSettingsSheet, TextView textView, float f) {
        // The high-frequency label uses a range shifted by 10. Progress 12 gives left padding (12
        // - 10) * 100 + baseOffset, that is 200 plus baseOffset pixels; anything above 15 is
        // pinned at endOffset.
        if (textView.getId() == R.id.tvSeek1ByHighFrequency) {
            if (f > 15.0f) {
                textView.setPadding((int) modeSettingsSheet.endOffset, 0, 0, 0);
            } else {
                textView.setPadding((int) ((f - 10) * 100 + modeSettingsSheet.baseOffset), 0, 0, 0);
            }
        } else if (f > 5.0f) {
            textView.setPadding((int) modeSettingsSheet.endOffset, 0, 0, 0);
        } else {
            textView.setPadding((int) (f * 100 + modeSettingsSheet.baseOffset), 0, 0, 0);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, because the fragment adds the returned root
        // itself. The binding is kept for all later view work.
        DialogTbModeBinding dialogTbModeBinding = DialogTbModeBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = dialogTbModeBinding;
        Intrinsics.checkNotNull(dialogTbModeBinding);
        ScrollView scrollView = dialogTbModeBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
        return scrollView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the sheet holds no views after they are destroyed. refreshTabs and
        // refreshSeekBars then return early instead of touching them.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getDimension returns pixels. Both offsets are set here, before any seek listener below
        // can reach applyTextPadding.
        this.baseOffset = getResources().getDimension(R.dimen.dp_32);
        this.endOffset = getResources().getDimension(R.dimen.dp_26);
        DialogTbModeBinding dialogTbModeBinding = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding);
        ModeSettingsCloseListener modeHelpClickListener = new ModeSettingsCloseListener(this);
        ViewExtensionsKt.setOnClick(dialogTbModeBinding.imvClose, modeHelpClickListener);

        DialogTbModeBinding dialogTbModeBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding2);
        // The high-frequency checkbox gets both a click handler and, just below, a separate
        // checked-change listener.
        ModeTurboCheckListener turboCheckListener = new ModeTurboCheckListener(this);
        ViewExtensionsKt.setOnClick(dialogTbModeBinding2.cbHighFrequency, turboCheckListener);

        DialogTbModeBinding dialogTbModeBinding3 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding3);
        SwitchCheckedListener onCheckedChangeListener = new SwitchCheckedListener();
        dialogTbModeBinding3.cbHighFrequency.setOnCheckedChangeListener(onCheckedChangeListener);

        DialogTbModeBinding dialogTbModeBinding4 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding4);
        ModeImageClickListener modeImageClickListener = new ModeImageClickListener(this);
        ViewExtensionsKt.setOnClick(dialogTbModeBinding4.imvTbModeReset, modeImageClickListener);

        DialogTbModeBinding dialogTbModeBinding5 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding5);
        // Each seek bar gets its own listener object holding this sheet, through which it reads
        // the binding and fields.
        HighFrequencyModeSeekListener highFrequencyModeSeekListener = new HighFrequencyModeSeekListener(this);
        dialogTbModeBinding5.vibrationalFrequencySeekBarByHighFrequency.setOnSeekChangeListener(highFrequencyModeSeekListener);

        DialogTbModeBinding dialogTbModeBinding6 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding6);
        BrushHeadSeekListener brushHeadSeekListener = new BrushHeadSeekListener(this);
        dialogTbModeBinding6.vibrationalFrequencySeekBar.setOnSeekChangeListener(brushHeadSeekListener);

        DialogTbModeBinding dialogTbModeBinding7 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding7);
        HeadSeekListener headSeekListener = new HeadSeekListener(this);
        dialogTbModeBinding7.amplitudeSeekBar.setOnSeekChangeListener(headSeekListener);

        DialogTbModeBinding dialogTbModeBinding8 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding8);
        ModeSpeedSeekListener speedSeekListener = new ModeSpeedSeekListener(this);
        dialogTbModeBinding8.oscillatingVelocitySeekBar.setOnSeekChangeListener(speedSeekListener);

        DialogTbModeBinding dialogTbModeBinding9 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding9);
        DslTabLayout tabLayout = dialogTbModeBinding9.tabMode;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabMode");
        // Tab index changes are routed to TabSelectListener, which also holds this sheet.
        tabLayout.observeIndexChange(new TabSelectListener(this));

        // refreshTabs runs first because it can add or remove the fourth tab and move mode from 3
        // to 2. refreshSeekBars then selects the tab and loads the data set for the resulting
        // mode.
        refreshTabs();
        refreshSeekBars();
        // getDialog can return null, and then no show listener is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new SheetShowListener(this));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A BottomSheetDialog with the BottomSheetDialog2 style replaces the default dialog.
        return new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog2);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateModeIcons(int i) {
        if (i == 0) {
            DialogTbModeBinding dialogTbModeBinding = this.binding;
            Intrinsics.checkNotNull(dialogTbModeBinding);
            dialogTbModeBinding.imvOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_1));
            dialogTbModeBinding.imvTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
            dialogTbModeBinding.imvThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
            // The fourth tab exists only after refreshTabs has inflated it, so its icon is set
            // only when fourthModeView is non-null.
            View view = this.fourthModeView;
            if (view != null) {
                Intrinsics.checkNotNull(view);
                ((ImageView) view.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
                return;
            }
            return;
        }
        if (i == 1) {
            DialogTbModeBinding dialogTbModeBinding2 = this.binding;
            Intrinsics.checkNotNull(dialogTbModeBinding2);
            dialogTbModeBinding2.imvOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
            dialogTbModeBinding2.imvTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_2));
            dialogTbModeBinding2.imvThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
            View view = this.fourthModeView;
            if (view != null) {
                Intrinsics.checkNotNull(view);
                ((ImageView) view.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
                return;
            }
            return;
        }
        // Values outside 0 to 3 return here without changing any icon. 3 is handled in this block,
        // and 2 falls through to the final one.
        if (i != 2) {
            if (i != 3) {
                return;
            }
            DialogTbModeBinding dialogTbModeBinding3 = this.binding;
            Intrinsics.checkNotNull(dialogTbModeBinding3);
            dialogTbModeBinding3.imvOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
            dialogTbModeBinding3.imvTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
            dialogTbModeBinding3.imvThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
            View view = this.fourthModeView;
            if (view != null) {
                Intrinsics.checkNotNull(view);
                ((ImageView) view.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_4));
                return;
            }
            return;
        }
        DialogTbModeBinding dialogTbModeBinding4 = this.binding;
        Intrinsics.checkNotNull(dialogTbModeBinding4);
        dialogTbModeBinding4.imvOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
        dialogTbModeBinding4.imvTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
        dialogTbModeBinding4.imvThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_3));
        View view = this.fourthModeView;
        if (view != null) {
            Intrinsics.checkNotNull(view);
            ((ImageView) view.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
        }
    }

    public final void refreshTabs() {
        // Without a view there are no tabs to change.
        if (this.binding == null) return;
        ExtendedBrushSettings extendedBrushSettings = this.switchSettings;
        // A null switchSettings counts as high frequency off.
        boolean HIGH_FRE = (extendedBrushSettings != null && extendedBrushSettings.getHighFre());
        if (HIGH_FRE) {
            DialogTbModeBinding bin = this.binding;
            Intrinsics.checkNotNull(bin);
            // The child count check means repeated calls add at most one fourth tab.
            if (bin.tabMode.getChildCount() < 4) {
                LayoutInflater inflater = LayoutInflater.from(requireContext());
                // Inflated with no parent and kept in fourthModeView, so updateModeIcons can find
                // its imv_four image.
                fourthModeView = inflater.inflate(R.layout.item_dsl_tab, null);
                DialogTbModeBinding addBin = this.binding;
                Intrinsics.checkNotNull(addBin);
                addBin.tabMode.addView(fourthModeView);
            }
        } else {
            DialogTbModeBinding bin = this.binding;
            Intrinsics.checkNotNull(bin);
            // Only the view at index 3 is removed, leaving the first three tabs in place.
            if (bin.tabMode.getChildCount() > 3) {
                DialogTbModeBinding removeBin = this.binding;
                Intrinsics.checkNotNull(removeBin);
                removeBin.tabMode.removeViewAt(3);
            }
            ExtendedBrushSettings modeSettings = this.switchSettings;
            // A saved mode of 3 cannot stay once its tab is gone, so it falls back to 2, as does
            // the mode field, and onModeChanged is told.
            if (modeSettings != null && modeSettings.getMode() == 3) {
                modeSettings = this.switchSettings;
                if (modeSettings != null) {
                    modeSettings.setMode(2);
                }
                this.mode = 2;
                Function1<? super Integer, Unit> function1 = this.onModeChanged;
                if (function1 != null) {
                    function1.invoke(2);
                } else
                    return;
            }
        }
    }

    public final void refreshSeekBars() {
        DialogTbModeBinding binding = this.binding;
        // Does nothing when the view is gone.
        if (binding == null) return;
        ExtendedBrushSettings modeSettings = this.switchSettings;
        boolean isHighFreChecked = modeSettings != null && modeSettings.getHighFre();
        // The checkbox mirrors the high-frequency flag, unchecked when switchSettings is null.
        binding.cbHighFrequency.setChecked(isHighFreChecked);

        Intrinsics.checkNotNull(binding);
        DslTabLayout tabLayout = binding.tabMode;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabMode");
        // Tab selection and icons follow the mode field before the bars are filled.
        tabLayout.setCurrentItem(this.mode, true, false);
        this.updateModeIcons(this.mode);

        // Each mode loads its own data set. Modes 0 to 2 use the normal frequency bar and hide
        // highFrequencyView, while mode 3 swaps the two views; any other mode leaves the bars and
        // label as they were.
        switch (mode) {
            case 0:
                binding.tvTbMode.setText(R.string.tb_gear_1);
                float vibrationalFrequency = seekSettings.getSoftGlobalData().getVibrationalFrequency();
                binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency);
                binding.amplitudeSeekBar.setProgress(seekSettings.getSoftGlobalData().getAmplitude());
                binding.oscillatingVelocitySeekBar.setProgress(seekSettings.getSoftGlobalData().getOscillatingVelocity());
                binding.highFrequencyView.setVisibility(View.GONE);
                binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.tvTbMode.setText(R.string.tb_gear_2);
                vibrationalFrequency = seekSettings.getGumCareGlobalData().getVibrationalFrequency();
                binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency);
                binding.amplitudeSeekBar.setProgress(seekSettings.getGumCareGlobalData().getAmplitude());
                binding.oscillatingVelocitySeekBar.setProgress(seekSettings.getGumCareGlobalData().getOscillatingVelocity());
                binding.highFrequencyView.setVisibility(View.GONE);
                binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvTbMode.setText(R.string.tb_gear_3);
                vibrationalFrequency = seekSettings.getPowerfulGlobalData().getVibrationalFrequency();
                binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency);
                binding.amplitudeSeekBar.setProgress(seekSettings.getPowerfulGlobalData().getAmplitude());
                binding.oscillatingVelocitySeekBar.setProgress(seekSettings.getPowerfulGlobalData().getOscillatingVelocity());
                binding.highFrequencyView.setVisibility(View.GONE);
                binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvTbMode.setText(R.string.tb_high_fre);
                vibrationalFrequency = seekSettings.getHighFreData().getVibrationalFrequency();
                // Only mode 3 writes to the high-frequency bar, the same bar notifyCurrentValues
                // reads in this mode.
                binding.vibrationalFrequencySeekBarByHighFrequency.setProgress(vibrationalFrequency);
                binding.amplitudeSeekBar.setProgress(seekSettings.getHighFreData().getAmplitude());
                binding.oscillatingVelocitySeekBar.setProgress(seekSettings.getHighFreData().getOscillatingVelocity());
                binding.highFrequencyView.setVisibility(View.VISIBLE);
                binding.vibrationalSeekView.setVisibility(View.GONE);
                break;
        }

    }
}

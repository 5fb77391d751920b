/*
 * A bottom sheet for tuning brushing modes, with mode tabs and seek bars for frequency, amplitude
 * and speed. onViewCreated attaches listener objects that each receive this sheet, then calls
 * updateTabLayout and updateViews to sync the layout from brushState, modeConfig and mode.
 * updateTabLayout adds or removes a fourth, high-frequency tab depending on
 * brushState.getHighFre(). updateViews fills the seek bars from the stored config for the current
 * mode. Changes go out through the public function fields, which the owner sets;
 * notifyValueChanged passes the current seek bar values to onValueChanged.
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
import android.widget.TextView;

import com.angcyo.tablayout.DslTabLayout;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import app.binding2.DialogTbModeBinding;
import app.device.BrushSettings;
import app.device.ModeConfigs;
import app.binding4.ViewExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

public final class BrushSettingsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public Function1<? super Boolean, Unit> onToggled;

    public Function1<? super Integer, Unit> onTabModeChanged;


    /**
     * notifyValueChanged passes arguments in this order: mode, a fixed 0, a fixed false,
     * frequency, amplitude, speed.
     */
    public Function6<? super Integer, ? super Integer, ? super Boolean, ? super Integer, ? super Integer, ? super Integer, Unit> onValueChanged;


    public Function1<? super Integer, Unit> onModeSelected;

    /**
     * Valid only between onCreateView and onDestroyView; updateTabLayout and updateViews return
     * early while it is null, but other methods dereference it directly.
     */
    public DialogTbModeBinding binding;

    /**
     * Tab index from 0 to 3: it picks the title, the icon set, the modeConfig entry and the
     * frequency bar, and 3 is the high-frequency mode.
     */
    public int mode;

    /**
     * Holds the saved frequency, amplitude and speed for each mode; updateViews copies these into
     * the seek bars.
     */
    public ModeConfigs modeConfig = new ModeConfigs();

    /**
     * getHighFre() decides whether the fourth tab exists, and updateTabLayout may move its mode
     * from 3 to 2.
     */
    public BrushSettings brushState = new BrushSettings();

    public String label = "";

    /**
     * Pixel values loaded from dimension resources in onViewCreated; applyPadding uses them to
     * place a seek label.
     */
    public float basePadding, maxPadding;

    /**
     * The inflated fourth tab; it stays null until updateTabLayout adds that tab, and
     * updateModeIcons skips its icon while it is null.
     */
    public View tabView;

    public static final int DEFAULT_MODE;
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultValue = 0;

    static {
        DEFAULT_MODE = 0;
    }

    public final ArrayList<Integer> shiftIcons = CollectionsKt.arrayListOf(new Integer[]{R.mipmap.icon_seek_1, R.mipmap.icon_seek_2, R.mipmap.icon_seek_3, R.mipmap.icon_seek_4, R.mipmap.icon_seek_5, R.mipmap.icon_seek_6, R.mipmap.icon_seek_7, R.mipmap.icon_seek_8, R.mipmap.icon_seek_9, R.mipmap.icon_seek_10, R.mipmap.icon_seek_11, R.mipmap.icon_seek_12, R.mipmap.icon_seek_13, R.mipmap.icon_seek_14, R.mipmap.icon_seek_15, R.mipmap.icon_seek_16, R.mipmap.icon_seek_17, R.mipmap.icon_seek_18, R.mipmap.icon_seek_19, R.mipmap.icon_seek_20});

    public BrushSettingsSheet() {
        // The handler is created but never kept
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        binding = DialogTbModeBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the destroyed views are not held; later update calls see null and
        // skip.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        basePadding = getResources().getDimension(R.dimen.dp_32);
        maxPadding = getResources().getDimension(R.dimen.dp_26);
        ViewExtensionsKt.setOnClick(binding.imvClose, new ImageDismissHandler(this));
        ViewExtensionsKt.setOnClick(binding.cbHighFrequency, new TurboCheckListener(this));
        binding.cbHighFrequency.setOnCheckedChangeListener(new NoopCheckedListener());
        ViewExtensionsKt.setOnClick(binding.imvTbModeReset, new BrushModeIconClickListener(this));
        binding.vibrationalFrequencySeekBarByHighFrequency.setOnSeekChangeListener(new HighFrequencySeekListener(this));
        binding.vibrationalFrequencySeekBar.setOnSeekChangeListener(new PrimarySeekListener(this));
        binding.amplitudeSeekBar.setOnSeekChangeListener(new AmplitudeSeekListener(this));
        binding.oscillatingVelocitySeekBar.setOnSeekChangeListener(new SpeedSeekListener(this));
        DslTabLayout tabMode = binding.tabMode;
        Intrinsics.checkNotNullExpressionValue(tabMode, "binding.tabMode");
        tabMode.observeIndexChange(new OverpressureValueListener(this));
        // updateTabLayout must run first, so that the fourth tab exists before updateViews selects
        // index 3 in high-frequency mode.
        updateTabLayout();
        updateViews();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new BottomSheetExpandListener(this, 1));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomSheetDialog2);
    }

    /**
     * Mode 3 reads the high-frequency bar and every other mode reads the primary frequency bar;
     * amplitude and speed always come from the shared bars. A null onValueChanged means nothing is
     * reported.
     */
    public static final void notifyValueChanged(BrushSettingsSheet sheet) {
        int frequency = sheet.mode == 3 ? sheet.binding.vibrationalFrequencySeekBarByHighFrequency.getProgress() : sheet.binding.vibrationalFrequencySeekBar.getProgress();
        int amplitude = sheet.binding.amplitudeSeekBar.getProgress();
        int speed = sheet.binding.oscillatingVelocitySeekBar.getProgress();
        Function6<? super Integer, ? super Integer, ? super Boolean, ? super Integer, ? super Integer, ? super Integer, Unit> onValueChanged = sheet.onValueChanged;
        if (onValueChanged != null)
            onValueChanged.invoke(sheet.mode, 0, false, frequency, amplitude, speed);
    }

    /**
     * Shifts the label left padding with the seek offset, capped at maxPadding. For the
     * high-frequency label, a value of 12 gives basePadding + 200, and any value above 15 gives
     * maxPadding. For other labels, a value of 3 gives basePadding + 300, and any value above 5
     * gives maxPadding. The int cast truncates toward zero.
     */
    public static final void applyPadding(BrushSettingsSheet sheet, TextView tv, float value) {
        if (tv.getId() == R.id.tvSeek1ByHighFrequency) {
            if (value > 15) {
                tv.setPadding((int) sheet.maxPadding, 0, 0, 0);
            } else {
                tv.setPadding((int) (sheet.basePadding + (value - 10) * 100), 0, 0, 0);
            }
        } else {
            if (value > 5) {
                tv.setPadding((int) sheet.maxPadding, 0, 0, 0);
            } else {
                tv.setPadding((int) (sheet.basePadding + value * 100), 0, 0, 0);
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateModeIcons(int index) {
        // Shows the selected icon for the given index and the unselected icon for the others. The
        // fourth icon changes only when tabView exists, and an index outside 0 to 3 leaves every
        // icon as it was.
        switch (index) {
            case 0:
                binding.imvOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_1));
                binding.imvTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
                binding.imvThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
                if (tabView != null) {
                    ((ImageView) tabView.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
                }
                break;
            case 1:
                binding.imvOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
                binding.imvTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_2));
                binding.imvThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
                if (tabView != null) {
                    ((ImageView) tabView.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
                }
                break;
            case 2:
                binding.imvOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
                binding.imvTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
                binding.imvThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_3));
                if (tabView != null) {
                    ((ImageView) tabView.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
                }
                break;
            case 3:
                binding.imvOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
                binding.imvTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
                binding.imvThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
                if (tabView != null) {
                    ((ImageView) tabView.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_4));
                }
                break;
            default:
                break;
        }
    }


    /**
     * When high frequency is supported, the tab is inflated only while fewer than four children
     * exist, so repeated calls never add duplicates. Otherwise the child at index 3 is removed,
     * and a brushState mode of 3 falls back to 2 with onTabModeChanged told. The field mode is not
     * changed here.
     */
    public final void updateTabLayout() {
        if (binding == null) {
            return;
        }
        if (brushState != null && brushState.getHighFre()) {
            // The fourth (high frequency) tab is only shown when supported
            if (binding.tabMode.getChildCount() < 4) {
                // The tab is inflated without a parent and then added, so DslTabLayout supplies
                // its layout params.
                tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_dsl_tab, null);
                binding.tabMode.addView(tabView);
            }
        } else {
            if (binding.tabMode.getChildCount() > 3) {
                binding.tabMode.removeViewAt(3);
            }
            if (brushState != null && brushState.getMode() == 3) {
                brushState.setMode(2);
                Function1<? super Integer, Unit> onTabModeChanged = this.onTabModeChanged;
                if (onTabModeChanged != null) {
                    onTabModeChanged.invoke(2);
                }
            }
        }
    }

    public final void updateViews() {
        if (binding == null) {
            return;
        }
        // The checkbox mirrors support for high frequency rather than a separate user choice.
        boolean supportsHighFre = brushState != null && brushState.getHighFre();
        binding.cbHighFrequency.setChecked(supportsHighFre);
        binding.tabMode.setCurrentItem(mode, true, false);
        updateModeIcons(mode);
        // Modes 0 to 2 use the primary frequency bar and hide the high-frequency view. Mode 3 uses
        // the high-frequency bar and hides the primary one. Any other value leaves the bars and
        // visibility unchanged.
        switch (mode) {
            case 0:
                binding.tvTbMode.setText(R.string.tb_gear_1);
                binding.vibrationalFrequencySeekBar.setProgress(modeConfig.getSoftGlobalData().getFrequency());
                binding.amplitudeSeekBar.setProgress(modeConfig.getSoftGlobalData().getAmplitude());
                binding.oscillatingVelocitySeekBar.setProgress(modeConfig.getSoftGlobalData().getSpeed());
                binding.highFrequencyView.setVisibility(View.GONE);
                binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.tvTbMode.setText(R.string.tb_gear_2);
                binding.vibrationalFrequencySeekBar.setProgress(modeConfig.getGumCareGlobalData().getFrequency());
                binding.amplitudeSeekBar.setProgress(modeConfig.getGumCareGlobalData().getAmplitude());
                binding.oscillatingVelocitySeekBar.setProgress(modeConfig.getGumCareGlobalData().getSpeed());
                binding.highFrequencyView.setVisibility(View.GONE);
                binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvTbMode.setText(R.string.tb_gear_3);
                binding.vibrationalFrequencySeekBar.setProgress(modeConfig.getPowerfulGlobalData().getFrequency());
                binding.amplitudeSeekBar.setProgress(modeConfig.getPowerfulGlobalData().getAmplitude());
                binding.oscillatingVelocitySeekBar.setProgress(modeConfig.getPowerfulGlobalData().getSpeed());
                binding.highFrequencyView.setVisibility(View.GONE);
                binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvTbMode.setText(R.string.tb_high_fre);
                binding.vibrationalFrequencySeekBarByHighFrequency.setProgress(modeConfig.getHighFreData().getFrequency());
                binding.amplitudeSeekBar.setProgress(modeConfig.getHighFreData().getAmplitude());
                binding.oscillatingVelocitySeekBar.setProgress(modeConfig.getHighFreData().getSpeed());
                binding.highFrequencyView.setVisibility(View.VISIBLE);
                binding.vibrationalSeekView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}

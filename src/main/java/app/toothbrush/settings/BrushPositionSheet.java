/*
 * Bottom-sheet dialog that shows and edits brushing values for one of four gears. onCreateView
 * inflates the binding. onViewCreated then loads the two label offsets, attaches the click, check
 * and seek listeners, and calls refreshGearUi. refreshGearUi copies the stored values for the
 * current gear from settings into the seek bars, and chooses which panels, switch and tooth image
 * are visible. gear, surface and settings are public and are read again on every refresh, so a
 * caller changes them and calls refreshGearUi to redraw. applyLabelPadding moves a value label
 * according to a progress value.
 */
package app.toothbrush.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.binding2.StrengthAdjustDialogBinding;
import app.device.callbacks2.CheckedChangeHandler;
import com.zalberex.norvetix.R;
import app.device.ModeDataSet;
import app.binding4.ViewExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrushPositionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds the per-gear values that refreshGearUi reads. It starts as an empty ModeDataSet and,
     * being public and non-final, can be replaced before the next refresh. If it is null, each
     * switch test reads as false and the checkNotNull that follows throws.
     */
    public ModeDataSet settings = new ModeDataSet();
    /**
     * Twenty icon resource ids in order, so index n holds icon_seek_(n+1).
     */
    public final ArrayList<Integer> seekIcons = CollectionsKt.arrayListOf(new Integer[]{R.mipmap.icon_seek_1, R.mipmap.icon_seek_2, R.mipmap.icon_seek_3, R.mipmap.icon_seek_4, R.mipmap.icon_seek_5, R.mipmap.icon_seek_6, R.mipmap.icon_seek_7, R.mipmap.icon_seek_8, R.mipmap.icon_seek_9, R.mipmap.icon_seek_10, R.mipmap.icon_seek_11, R.mipmap.icon_seek_12, R.mipmap.icon_seek_13, R.mipmap.icon_seek_14, R.mipmap.icon_seek_15, R.mipmap.icon_seek_16, R.mipmap.icon_seek_17, R.mipmap.icon_seek_18, R.mipmap.icon_seek_19, R.mipmap.icon_seek_20});
    /**
     * Set to an empty string by the only constructor and never reassigned, since it is final.
     */
    public final String label;
    public StrengthAdjustDialogBinding binding;
    /**
     * refreshGearUi only tests surface == 0, so any other value, not just 1, selects the occlusal
     * data and image.
     */
    public int surface; // 0 侧面 | 1 咬合面
    /**
     * Bound to the main looper, so any work posted through it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Chooses the branch in refreshGearUi: 0, 1, 2 and 3 show tb_gear_1, tb_gear_2, tb_gear_3 and
     * high_fre. Any other value leaves the views unchanged, and the default of 0 selects the first
     * of these.
     */
    public int gear;
    /**
     * Set in onViewCreated to the pixel value of dp_32; it stays 0 until then.
     */
    public float basePadding; // 基础偏移量
    /**
     * Set in onViewCreated to the pixel value of dp_26; applyLabelPadding uses it once progress
     * passes the visible maximum.
     */
    public float maxPadding; // 超出范围时的偏移量

    /**
     * The public no-argument constructor lets the fragment framework recreate the sheet.
     */
    public BrushPositionSheet() {
        label = "";
    }

    /**
     * Inflates with attachToParent false because the fragment machinery attaches the returned root
     * itself. The binding is kept in the field so that later lifecycle steps and the listeners can
     * reach its views.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = StrengthAdjustDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNull(binding);
        ConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Clears the binding once the view is torn down, so the fragment holds no destroyed views.
     * After this, refreshGearUi returns early, while the static helpers would fail their null
     * checks.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The order matters. The paddings are loaded first, then every listener is attached, and only
     * then does refreshGearUi fill the bars. By that point any listener reacting to the refresh
     * finds the offsets already set.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getDimension returns pixels for the current screen density, so the padding arithmetic in
        // applyLabelPadding works in pixels.
        basePadding = getResources().getDimension(R.dimen.dp_32);
        maxPadding = getResources().getDimension(R.dimen.dp_26);
        // binding is re-read and null-checked before each use. onCreateView, which the framework
        // calls before onViewCreated, has already set it.
        StrengthAdjustDialogBinding b = binding;
        Intrinsics.checkNotNull(b);
        ViewExtensionsKt.setClickListener(b.imvClose, new HelpImageClickListener(this));
        StrengthAdjustDialogBinding b2 = binding;
        Intrinsics.checkNotNull(b2);
        ViewExtensionsKt.setClickListener(b2.imvModeDown, new ModeCycleClickListener(this));
        StrengthAdjustDialogBinding b3 = binding;
        Intrinsics.checkNotNull(b3);
        ViewExtensionsKt.setClickListener(b3.imvModeUp, new ModeCycleIncrementListener(this));
        StrengthAdjustDialogBinding b4 = binding;
        Intrinsics.checkNotNull(b4);
        ViewExtensionsKt.setClickListener(b4.cbToothAreaAdjust, new BluetoothSwitchCheckListener(this));
        StrengthAdjustDialogBinding b5 = binding;
        Intrinsics.checkNotNull(b5);
        // cbToothAreaAdjust gets both a click listener and this checked-change listener.
        b5.cbToothAreaAdjust.setOnCheckedChangeListener(new CheckedChangeHandler(2, this));
        StrengthAdjustDialogBinding b6 = binding;
        Intrinsics.checkNotNull(b6);
        ViewExtensionsKt.setClickListener(b6.imvModeReset, new NoopImageClickListener(this));
        StrengthAdjustDialogBinding b7 = binding;
        Intrinsics.checkNotNull(b7);
        ViewExtensionsKt.setClickListener(b7.tvSideSurface, new ModeZeroClickListener(this));
        StrengthAdjustDialogBinding b8 = binding;
        Intrinsics.checkNotNull(b8);
        ViewExtensionsKt.setClickListener(b8.tvOcclusalSurface, new ModeOneClickListener(this));
        StrengthAdjustDialogBinding b9 = binding;
        Intrinsics.checkNotNull(b9);
        // The high-frequency bar and the standard frequency bar each get their own listener. For a
        // given gear, refreshGearUi writes to only one of them: gear 3 uses the high-frequency bar
        // and the other gears use the standard bar.
        b9.vibrationalFrequencySeekBarByHighFrequency.setOnSeekChangeListener(new ShiftSeekBarListener(this));
        StrengthAdjustDialogBinding b10 = binding;
        Intrinsics.checkNotNull(b10);
        b10.vibrationalFrequencySeekBar.setOnSeekChangeListener(new ModeSeekListener(this));
        StrengthAdjustDialogBinding b11 = binding;
        Intrinsics.checkNotNull(b11);
        b11.amplitudeOfSwingSeekBar.setOnSeekChangeListener(new PositionAmplitudeSeekListener(this));
        StrengthAdjustDialogBinding b12 = binding;
        Intrinsics.checkNotNull(b12);
        b12.oscillatingVelocitySeekBar.setOnSeekChangeListener(new ShiftSeekListener(this));
        // Fills the views for the gear set before the view existed; an untouched gear of 0 takes
        // the tb_gear_1 branch.
        refreshGearUi();
        // getDialog returns null when the fragment is not being shown as a dialog, hence the
        // check. The show listener is installed before the dialog appears.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new BottomSheetExpandListener(this, 3));
        }
    }

    // 根据进度移动数值标签
    public static final void applyLabelPadding(BrushPositionSheet sheet, TextView tv, float progress) {
        // The high-frequency label is measured from progress 10. Progress 12 gives basePadding +
        // 200 px and 15 gives basePadding + 500. Progress 16 is above 15 and jumps to maxPadding.
        // Progress below 10 moves the label left of basePadding: 8 gives basePadding − 200.
        if (tv.getId() == R.id.tvSeek1ByHighFrequency) {
            float visibleMax = 15f;
            if (progress > visibleMax) {
                tv.setPadding((int) sheet.maxPadding, 0, 0, 0);
            } else {
                // The float sum is truncated by the int cast only at the end, so 12.5 first
                // becomes basePadding + 250 and then loses its fraction.
                int targetPadding = (int) (sheet.basePadding + (progress - 10) * 100);
                tv.setPadding(targetPadding, 0, 0, 0);
            }
        } else {
            // Every other label is measured from progress 0. Progress 3 gives basePadding + 300, 5
            // gives basePadding + 500, and 6 switches to maxPadding.
            float visibleMax = 5f;
            if (progress > visibleMax) {
                tv.setPadding((int) sheet.maxPadding, 0, 0, 0);
            } else {
                int targetPadding = (int) (sheet.basePadding + progress * 100);
                tv.setPadding(targetPadding, 0, 0, 0);
            }
        }
    }

    /**
     * Queries the frequency bar that matches the gear, which is the high-frequency bar only for
     * gear 3, then the amplitude and velocity bars. binding must be non-null, or the checks throw.
     */
    public static final void readSeekProgress(BrushPositionSheet sheet) {
        if (sheet.gear == 3) {
            StrengthAdjustDialogBinding b = sheet.binding;
            Intrinsics.checkNotNull(b);
            b.vibrationalFrequencySeekBarByHighFrequency.getProgress();
        } else {
            StrengthAdjustDialogBinding b2 = sheet.binding;
            Intrinsics.checkNotNull(b2);
            b2.vibrationalFrequencySeekBar.getProgress();
        }
        StrengthAdjustDialogBinding b3 = sheet.binding;
        Intrinsics.checkNotNull(b3);
        b3.amplitudeOfSwingSeekBar.getProgress();
        StrengthAdjustDialogBinding b4 = sheet.binding;
        Intrinsics.checkNotNull(b4);
        b4.oscillatingVelocitySeekBar.getProgress();
    }

    /**
     * Gears 0, 1 and 2 follow one pattern. Their own switch (soft, gum care or powerful) sets the
     * area checkbox. When the switch is on, surface chooses between the side data and the occlusal
     * data for the three bars. When it is off, the global data and the whole-tooth image are used.
     * Gear 3 loads the high-frequency data and hides the area controls.
     */
    public final void refreshGearUi() {
        StrengthAdjustDialogBinding b = this.binding;
        // binding is null before onCreateView and after onDestroyView; in that case the method
        // changes nothing.
        if (b != null) {
            int gearNow = this.gear;
            if (gearNow != 0) {
                if (gearNow != 1) {
                    if (gearNow != 2) {
                        // A gear outside 0–3 fails every test and leaves all views as they were.
                        if (gearNow == 3) {
                            b.tvMode.setText(R.string.high_fre);
                            b.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_surface); // 高频模式显示总体图
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet = this.settings;
                            Intrinsics.checkNotNull(modeDataSet);
                            float vibrationalFrequency = (float) modeDataSet.getHighFreData().getVibrationalFrequency();
                            // Gear 3 writes the frequency only into the dedicated high-frequency
                            // bar, so the standard frequency bar keeps whatever it last showed.
                            binding.vibrationalFrequencySeekBarByHighFrequency.setProgress(vibrationalFrequency);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet2 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet2);
                            float amplitude = (float) modeDataSet2.getHighFreData().getAmplitude();
                            // The amplitude and velocity bars are shared by all gears; only the
                            // data set they are filled from changes.
                            binding.amplitudeOfSwingSeekBar.setProgress(amplitude);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet3 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet3);
                            float oscillatingVelocity = (float) modeDataSet3.getHighFreData().getOscillatingVelocity();
                            binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity);
                            Intrinsics.checkNotNull(binding);
                            // highFrequencyView is shown and vibrationalSeekView removed, the
                            // reverse of what gears 0–2 do.
                            binding.highFrequencyView.setVisibility(View.VISIBLE);
                            Intrinsics.checkNotNull(binding);
                            binding.vibrationalSeekView.setVisibility(View.GONE);
                            Intrinsics.checkNotNull(binding);
                            // The area switch and its title are GONE in this gear, so the
                            // side/occlusal split is not offered and surface is never read.
                            binding.cbToothAreaAdjust.setVisibility(View.GONE);
                            Intrinsics.checkNotNull(binding);
                            binding.tvToothAreaAdjustTitle.setVisibility(View.GONE);
                            Intrinsics.checkNotNull(binding);
                            binding.tvAreaAll.setVisibility(View.VISIBLE);
                            Intrinsics.checkNotNull(binding);
                            // INVISIBLE still reserves layoutAreaControl's space in the layout,
                            // whereas GONE would collapse it.
                            binding.layoutAreaControl.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        b.tvMode.setText(R.string.tb_gear_3);
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet4 = this.settings;
                        // A null settings reads as switch off, so the box is unchecked. The global
                        // branch below still needs settings to be non-null.
                        boolean flag = modeDataSet4 != null && modeDataSet4.getPowerfulSwitch();
                        // setChecked runs after onViewCreated has attached the
                        // CheckedChangeHandler, so a state that actually changes reaches that
                        // handler during this refresh.
                        binding.cbToothAreaAdjust.setChecked(flag);
                        ModeDataSet modeDataSet5 = this.settings;
                        boolean flag2 = modeDataSet5 != null && modeDataSet5.getPowerfulSwitch();
                        if (flag2) {
                            Intrinsics.checkNotNull(binding);
                            // With area adjustment on, the whole-tooth label gives way to the
                            // side/occlusal selector.
                            binding.tvAreaAll.setVisibility(View.INVISIBLE);
                            Intrinsics.checkNotNull(binding);
                            binding.layoutAreaControl.setVisibility(View.VISIBLE);
                            // Example: with gear 2 and the powerful switch on, surface 0 loads
                            // PowerfulSideData and the side-face image, while surface 1 or any
                            // other value loads PowerfulOcclusalData and the occlusal image.
                            if (surface == 0) {
                                // 侧面
                                Intrinsics.checkNotNull(binding);
                                ModeDataSet modeDataSet10 = this.settings;
                                Intrinsics.checkNotNull(modeDataSet10);
                                float vibrationalFrequency2 = (float) modeDataSet10.getPowerfulSideData().getVibrationalFrequency();
                                binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency2);
                                Intrinsics.checkNotNull(binding);
                                ModeDataSet modeDataSet11 = this.settings;
                                Intrinsics.checkNotNull(modeDataSet11);
                                float amplitude2 = (float) modeDataSet11.getPowerfulSideData().getAmplitude();
                                binding.amplitudeOfSwingSeekBar.setProgress(amplitude2);
                                Intrinsics.checkNotNull(binding);
                                ModeDataSet modeDataSet12 = this.settings;
                                Intrinsics.checkNotNull(modeDataSet12);
                                float oscillatingVelocity2 = (float) modeDataSet12.getPowerfulSideData().getOscillatingVelocity();
                                binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity2);
                                Intrinsics.checkNotNull(binding);
                                binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_side_face);
                            } else {
                                // 咬合面
                                Intrinsics.checkNotNull(binding);
                                ModeDataSet modeDataSet13 = this.settings;
                                Intrinsics.checkNotNull(modeDataSet13);
                                float vibrationalFrequency3 = (float) modeDataSet13.getPowerfulOcclusalData().getVibrationalFrequency();
                                binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency3);
                                Intrinsics.checkNotNull(binding);
                                ModeDataSet modeDataSet14 = this.settings;
                                Intrinsics.checkNotNull(modeDataSet14);
                                float amplitude3 = (float) modeDataSet14.getPowerfulOcclusalData().getAmplitude();
                                binding.amplitudeOfSwingSeekBar.setProgress(amplitude3);
                                Intrinsics.checkNotNull(binding);
                                ModeDataSet modeDataSet15 = this.settings;
                                Intrinsics.checkNotNull(modeDataSet15);
                                float oscillatingVelocity3 = (float) modeDataSet15.getPowerfulOcclusalData().getOscillatingVelocity();
                                binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity3);
                                Intrinsics.checkNotNull(binding);
                                binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_occlusal_surface);
                            }
                        } else {
                            // With the switch off, this gear's global data fills all three bars
                            // and the whole-tooth image is shown whatever surface holds.
                            Intrinsics.checkNotNull(binding);
                            binding.tvAreaAll.setVisibility(View.VISIBLE);
                            Intrinsics.checkNotNull(binding);
                            binding.layoutAreaControl.setVisibility(View.INVISIBLE);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet16 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet16);
                            float vibrationalFrequency4 = (float) modeDataSet16.getPowerfulGlobalData().getVibrationalFrequency();
                            binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency4);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet17 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet17);
                            float amplitude4 = (float) modeDataSet17.getPowerfulGlobalData().getAmplitude();
                            binding.amplitudeOfSwingSeekBar.setProgress(amplitude4);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet18 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet18);
                            float oscillatingVelocity4 = (float) modeDataSet18.getPowerfulGlobalData().getOscillatingVelocity();
                            binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity4);
                            Intrinsics.checkNotNull(binding);
                            binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_surface);
                        }
                        // These four visibility settings run on every gear 2 path and undo what
                        // the gear 3 branch hid.
                        Intrinsics.checkNotNull(binding);
                        binding.highFrequencyView.setVisibility(View.GONE);
                        Intrinsics.checkNotNull(binding);
                        binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                        Intrinsics.checkNotNull(binding);
                        binding.cbToothAreaAdjust.setVisibility(View.VISIBLE);
                        Intrinsics.checkNotNull(binding);
                        binding.tvToothAreaAdjustTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Gear 1 mirrors gear 2 but uses the gum-care switch and data sets. Here the
                    // label and selector visibility are set inside each surface branch, which
                    // gives the same result.
                    b.tvMode.setText(R.string.tb_gear_2);
                    Intrinsics.checkNotNull(binding);
                    ModeDataSet modeDataSet19 = this.settings;
                    boolean flag3 = modeDataSet19 != null && modeDataSet19.getGumCareSwitch();
                    binding.cbToothAreaAdjust.setChecked(flag3);
                    ModeDataSet modeDataSet20 = this.settings;
                    boolean flag4 = modeDataSet20 != null && modeDataSet20.getGumCareSwitch();
                    if (flag4) {
                        // surface 0 selects GumCareSideData; any other value selects
                        // GumCareOcclusalData.
                        if (surface == 0) {
                            Intrinsics.checkNotNull(binding);
                            binding.tvAreaAll.setVisibility(View.INVISIBLE);
                            Intrinsics.checkNotNull(binding);
                            binding.layoutAreaControl.setVisibility(View.VISIBLE);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet21 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet21);
                            float vibrationalFrequency5 = (float) modeDataSet21.getGumCareSideData().getVibrationalFrequency();
                            binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency5);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet22 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet22);
                            float amplitude5 = (float) modeDataSet22.getGumCareSideData().getAmplitude();
                            binding.amplitudeOfSwingSeekBar.setProgress(amplitude5);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet23 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet23);
                            float oscillatingVelocity5 = (float) modeDataSet23.getGumCareSideData().getOscillatingVelocity();
                            binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity5);
                            Intrinsics.checkNotNull(binding);
                            binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_side_face);
                        } else {
                            Intrinsics.checkNotNull(binding);
                            binding.tvAreaAll.setVisibility(View.INVISIBLE);
                            Intrinsics.checkNotNull(binding);
                            binding.layoutAreaControl.setVisibility(View.VISIBLE);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet24 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet24);
                            float vibrationalFrequency6 = (float) modeDataSet24.getGumCareOcclusalData().getVibrationalFrequency();
                            binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency6);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet25 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet25);
                            float amplitude6 = (float) modeDataSet25.getGumCareOcclusalData().getAmplitude();
                            binding.amplitudeOfSwingSeekBar.setProgress(amplitude6);
                            Intrinsics.checkNotNull(binding);
                            ModeDataSet modeDataSet26 = this.settings;
                            Intrinsics.checkNotNull(modeDataSet26);
                            float oscillatingVelocity6 = (float) modeDataSet26.getGumCareOcclusalData().getOscillatingVelocity();
                            binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity6);
                            Intrinsics.checkNotNull(binding);
                            binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_occlusal_surface);
                        }
                    } else {
                        Intrinsics.checkNotNull(binding);
                        binding.tvAreaAll.setVisibility(View.VISIBLE);
                        Intrinsics.checkNotNull(binding);
                        binding.layoutAreaControl.setVisibility(View.INVISIBLE);
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet27 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet27);
                        float vibrationalFrequency7 = (float) modeDataSet27.getGumCareGlobalData().getVibrationalFrequency();
                        binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency7);
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet28 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet28);
                        float amplitude7 = (float) modeDataSet28.getGumCareGlobalData().getAmplitude();
                        binding.amplitudeOfSwingSeekBar.setProgress(amplitude7);
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet29 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet29);
                        float oscillatingVelocity7 = (float) modeDataSet29.getGumCareGlobalData().getOscillatingVelocity();
                        binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity7);
                        Intrinsics.checkNotNull(binding);
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_surface);
                    }
                    // As in gear 2, this restores the standard frequency view and the area switch
                    // with its title.
                    Intrinsics.checkNotNull(binding);
                    binding.highFrequencyView.setVisibility(View.GONE);
                    Intrinsics.checkNotNull(binding);
                    binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNull(binding);
                    binding.cbToothAreaAdjust.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNull(binding);
                    binding.tvToothAreaAdjustTitle.setVisibility(View.VISIBLE);
                }
            } else {
                // Gear 0 follows the same pattern with the soft switch and the soft data sets.
                b.tvMode.setText(R.string.tb_gear_1);
                Intrinsics.checkNotNull(binding);
                ModeDataSet modeDataSet30 = this.settings;
                boolean flag5 = modeDataSet30 != null && modeDataSet30.getSoftSwitch();
                binding.cbToothAreaAdjust.setChecked(flag5);
                ModeDataSet modeDataSet31 = this.settings;
                boolean flag6 = modeDataSet31 != null && modeDataSet31.getSoftSwitch();
                if (flag6) {
                    Intrinsics.checkNotNull(binding);
                    binding.tvAreaAll.setVisibility(View.INVISIBLE);
                    Intrinsics.checkNotNull(binding);
                    binding.layoutAreaControl.setVisibility(View.VISIBLE);
                    // Side data for surface 0, occlusal data otherwise; the tooth image always
                    // matches the chosen data set.
                    if (surface == 0) {
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet32 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet32);
                        float vibrationalFrequency8 = (float) modeDataSet32.getSoftSideData().getVibrationalFrequency();
                        binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency8);
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet33 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet33);
                        float amplitude8 = (float) modeDataSet33.getSoftSideData().getAmplitude();
                        binding.amplitudeOfSwingSeekBar.setProgress(amplitude8);
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet34 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet34);
                        float oscillatingVelocity8 = (float) modeDataSet34.getSoftSideData().getOscillatingVelocity();
                        binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity8);
                        Intrinsics.checkNotNull(binding);
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_side_face);
                    } else {
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet35 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet35);
                        float vibrationalFrequency9 = (float) modeDataSet35.getSoftOcclusalData().getVibrationalFrequency();
                        binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency9);
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet36 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet36);
                        float amplitude9 = (float) modeDataSet36.getSoftOcclusalData().getAmplitude();
                        binding.amplitudeOfSwingSeekBar.setProgress(amplitude9);
                        Intrinsics.checkNotNull(binding);
                        ModeDataSet modeDataSet37 = this.settings;
                        Intrinsics.checkNotNull(modeDataSet37);
                        float oscillatingVelocity9 = (float) modeDataSet37.getSoftOcclusalData().getOscillatingVelocity();
                        binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity9);
                        Intrinsics.checkNotNull(binding);
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_occlusal_surface);
                    }
                } else {
                    Intrinsics.checkNotNull(binding);
                    binding.tvAreaAll.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNull(binding);
                    binding.layoutAreaControl.setVisibility(View.INVISIBLE);
                    Intrinsics.checkNotNull(binding);
                    ModeDataSet modeDataSet38 = this.settings;
                    Intrinsics.checkNotNull(modeDataSet38);
                    float vibrationalFrequency10 = (float) modeDataSet38.getSoftGlobalData().getVibrationalFrequency();
                    binding.vibrationalFrequencySeekBar.setProgress(vibrationalFrequency10);
                    Intrinsics.checkNotNull(binding);
                    ModeDataSet modeDataSet39 = this.settings;
                    Intrinsics.checkNotNull(modeDataSet39);
                    float amplitude10 = (float) modeDataSet39.getSoftGlobalData().getAmplitude();
                    binding.amplitudeOfSwingSeekBar.setProgress(amplitude10);
                    Intrinsics.checkNotNull(binding);
                    ModeDataSet modeDataSet40 = this.settings;
                    Intrinsics.checkNotNull(modeDataSet40);
                    float oscillatingVelocity10 = (float) modeDataSet40.getSoftGlobalData().getOscillatingVelocity();
                    binding.oscillatingVelocitySeekBar.setProgress(oscillatingVelocity10);
                    Intrinsics.checkNotNull(binding);
                    binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_surface);
                }
                Intrinsics.checkNotNull(binding);
                binding.highFrequencyView.setVisibility(View.GONE);
                Intrinsics.checkNotNull(binding);
                binding.vibrationalSeekView.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(binding);
                binding.cbToothAreaAdjust.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(binding);
                binding.tvToothAreaAdjustTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the dialog with the R.style.BottomSheetDialog theme. requireContext throws
     * IllegalStateException if the fragment is not attached.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
    }
}

/*
 * Shows a bottom sheet of dryer settings taken from a DryerStatus and lets the user change them.
 * onCreateView inflates the binding, and onDestroyView clears it again. onViewCreated attaches
 * debounced click handlers, tab and segment observers and switch handlers, then binds the stored
 * settings. bindSettings copies a status onto the views and does nothing while the binding is
 * null, so setSettings may run before the view exists and the stored status is shown once
 * onViewCreated runs. showCyclePicker opens a seconds popup for one of the two cycle time labels.
 */
package app.toothbrush.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.framework.weights.SegmentSelectorView;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.List;

import app.click.DeviceClickListener;
import app.toothbrush.control3.SettingClickListener;
import app.toothbrush.control3.ViewClickDispatcher;
import kotlin.Unit;
import app.binding2.HdModeDialogBinding;
import app.device.DryerStatus;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import model.ValueLabel;
import app.dialog.PopupUtils;
import kotlin.collections.CollectionsKt;
import com.blankj.utilcode.util.ClickUtils;
import kotlin.text.StringsKt;

public final class HdSettingsSheet extends BottomSheetDialogFragment {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. bindSettings returns early while it is
     * null, whereas onViewCreated asserts it is non-null and would throw without a view.
     */
    public HdModeDialogBinding binding;
    /**
     * These are label pairs for the two-item speed selector. For wind speed 0, bindSettings picks
     * labelsDefault or labelsLow; for speed 1, it picks labelsSmart or labelsHigh. The second list
     * of each choice is used when work mode is 1, or when work mode is 3 and getDTofMode() is 1.
     */
    public final List<String> labelsDefault = CollectionsKt.listOf("50%", "70%");
    public final List<String> labelsSmart = CollectionsKt.listOf("80%", "100%");
    public final List<String> labelsLow = CollectionsKt.listOf("45%", "65%");
    public final List<String> labelsHigh = CollectionsKt.listOf("75%", "95%");
    /**
     * These handlers are set by the caller, and none of the methods in this class invokes them
     * itself.
     */
    public Function0<Unit> onCloseCallback;
    public Function1<? super Integer, Unit> onColdWindSelected;
    public Function1<? super Integer, Unit> onCycleSelected;
    public Function1<? super Integer, Unit> onHotWindSelected;
    public Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSegmentChanged;
    /**
     * Holds the last status given to setSettings and starts as a new DryerStatus, so onViewCreated
     * has something to bind even if setSettings never ran. A null passed to setSettings is stored
     * as is.
     */
    public DryerStatus settings;

    public HdSettingsSheet() {
        new Handler(Looper.getMainLooper());
        settings = new DryerStatus();
    }

    /**
     * Builds a single-choice popup of cycle times from 2S to 10S and preselects the entry matching
     * the text view's current value. The TimeSelectHandler is given the same text view, this sheet
     * and the type, so the chosen value can be applied to the label that opened the popup.
     */
    public final void showCyclePicker(TextView tv, int type) {
        ArrayList arrayList = new ArrayList();
        CharSequence text = tv.getText();
        Intrinsics.checkNotNullExpressionValue(text, "tv.text");
        // The text has the form "<seconds>S" and the list starts at 2 seconds.
        int end = tv.getText().length() - 1;
        int startIndex = 0;
        // end removes the trailing "S". For example, "5S" becomes "5", parses to 5 and gives index
        // 3, which is the "5S" entry in the list built below. An empty text makes subSequence
        // fail, and a non-numeric one makes parseInt throw.
        int parsedIndex = Integer.parseInt(StringsKt.trim(text.subSequence(0, end).toString()).toString()) - 2;
        // Values below 2 fall back to index 0. Values above 10 give an index past the nine entries
        // and are passed to the popup unchanged.
        if (parsedIndex >= 0) {
            startIndex = parsedIndex;
        }
        // Produces nine entries, 2S through 10S, each labelled "<n>S" and paired with the number
        // n.
        for (int seconds = 2; seconds < 11; seconds++) {
            arrayList.add(new ValueLabel(seconds + "S", seconds));
        }
        // Type 0 selects the hot wind title, and every other type, not just 1, selects the cold
        // wind title.
        String title = getString(type == 0 ? R.string.hd_cycle_hot_wind : R.string.hd_cycle_cold_wind);
        Intrinsics.checkNotNullExpressionValue(title, "if (type == 0) getString\u2026tring.hd_cycle_cold_wind)");
        PopupUtils.show(title, arrayList, startIndex, false, new PopupSingleSelectV2.Callbacks(new TimeSelectHandler(tv, this, type), 2), 16);
    }

    /**
     * Copies one status onto the views. It returns at once when the view is gone and skips all
     * work for a null status. Each view access re-reads this.binding, which this method never
     * changes, so the asserts after the first null check hold for the whole call.
     */
    public final void bindSettings(DryerStatus dryerStatus) {
        HdModeDialogBinding hdModeDialogBinding = this.binding;
        if (hdModeDialogBinding == null) {
            return;
        }
        if (dryerStatus != null) {
            DslTabLayout tabHdRpm = hdModeDialogBinding.tabHdRpm;
            Intrinsics.checkNotNullExpressionValue(tabHdRpm, "binding.tabHdRpm");
            // The wind speed mode is used directly as the speed tab index.
            tabHdRpm.setCurrentItem(dryerStatus.getWindSpeedMode(), true, false);
            int windSpeedMode = dryerStatus.getWindSpeedMode();
            // Speed mode 0 selects within its label pair by the gear 1 index, and speed mode 1 by
            // the gear 2 index. Any other speed mode leaves the selector's labels and selection as
            // they were.
            if (windSpeedMode != 0) {
                if (windSpeedMode == 1) {
                    // For example, work mode 3 with getDTofMode() of 1 at speed 1 shows 75% and
                    // 95%, while work mode 2 at speed 1 shows 80% and 100%.
                    List<String> list = dryerStatus.getWorkMode() == 1 || (dryerStatus.getWorkMode() == 3 && dryerStatus.getDTofMode() == 1) ? this.labelsHigh : this.labelsSmart;
                    HdModeDialogBinding hdModeDialogBinding2 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding2);
                    SegmentSelectorView segmentSelectorRpm = hdModeDialogBinding2.segmentSelectorRpm;
                    Intrinsics.checkNotNullExpressionValue(segmentSelectorRpm, "binding.segmentSelectorRpm");
                    // The labels are replaced before selectIndex runs, so the index refers to the
                    // new pair.
                    segmentSelectorRpm.setItems(0, list);
                    HdModeDialogBinding hdModeDialogBinding3 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding3);
                    hdModeDialogBinding3.segmentSelectorRpm.selectIndex(dryerStatus.getGear2SpeedMode(), false);
                }
            } else {
                // Speed 0 example: work mode 1 shows 45% and 65%, while work mode 2 shows 50% and
                // 70%.
                List<String> labels = dryerStatus.getWorkMode() == 1 || (dryerStatus.getWorkMode() == 3 && dryerStatus.getDTofMode() == 1) ? this.labelsLow : this.labelsDefault;
                HdModeDialogBinding hdModeDialogBinding4 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding4);
                SegmentSelectorView segmentSelectorRpm2 = hdModeDialogBinding4.segmentSelectorRpm;
                Intrinsics.checkNotNullExpressionValue(segmentSelectorRpm2, "binding.segmentSelectorRpm");
                segmentSelectorRpm2.setItems(0, labels);
                HdModeDialogBinding hdModeDialogBinding5 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding5);
                hdModeDialogBinding5.segmentSelectorRpm.selectIndex(dryerStatus.getGear1SpeedMode(), false);
            }
            // The hot wind tabs start at 2 seconds, so the mode is shifted to a tab index.
            int cycleHotWindMode = dryerStatus.getCycleHotWindMode() - 2;
            // For example, a hot wind mode of 5 selects tab 3, and modes 0 and 1 both clamp to tab
            // 0.
            if (cycleHotWindMode < 0) {
                cycleHotWindMode = 0;
            }
            HdModeDialogBinding hdModeDialogBinding6 = this.binding;
            Intrinsics.checkNotNull(hdModeDialogBinding6);
            DslTabLayout tabCycleHotWind = hdModeDialogBinding6.tabCycleHotWind;
            Intrinsics.checkNotNullExpressionValue(tabCycleHotWind, "binding.tabCycleHotWind");
            tabCycleHotWind.setCurrentItem(cycleHotWindMode, true, false);
            HdModeDialogBinding hdModeDialogBinding7 = this.binding;
            Intrinsics.checkNotNull(hdModeDialogBinding7);
            DslTabLayout tabCycleColdWind = hdModeDialogBinding7.tabCycleColdWind;
            Intrinsics.checkNotNullExpressionValue(tabCycleColdWind, "binding.tabCycleColdWind");
            // Unlike the hot wind tab, the cold wind mode is used as the tab index with no shift
            // or clamp.
            tabCycleColdWind.setCurrentItem(dryerStatus.getCycleColdWindMode(), true, false);
            HdModeDialogBinding hdModeDialogBinding8 = this.binding;
            Intrinsics.checkNotNull(hdModeDialogBinding8);
            // Times are written as "<seconds>S", the same form that showCyclePicker later parses
            // back into a list index.
            hdModeDialogBinding8.tvHotWindTime.setText(dryerStatus.getCycleHotWindTime() + "S");
            HdModeDialogBinding hdModeDialogBinding9 = this.binding;
            Intrinsics.checkNotNull(hdModeDialogBinding9);
            hdModeDialogBinding9.tvColdWindTime.setText(dryerStatus.getCycleColdWindTime() + "S");
            // Work modes 1, 2 and 3 each set the title, the visibility of the option layouts and
            // the body image. Any other work mode leaves those views as an earlier bind left them.
            int workMode = dryerStatus.getWorkMode();
            if (workMode != 1) {
                if (workMode != 2) {
                    // Mode 3 shows the speed layout and the child protection switch and hides both
                    // cycle layouts. It checks the switch only when getDTofMode() is 1.
                    if (workMode == 3) {
                        HdModeDialogBinding hdModeDialogBinding10 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding10);
                        hdModeDialogBinding10.tvTitle.setText(getString(R.string.hd_smart_mode_intelligent));
                        HdModeDialogBinding hdModeDialogBinding11 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding11);
                        View layoutRpm = hdModeDialogBinding11.layoutRpm;
                        Intrinsics.checkNotNullExpressionValue(layoutRpm, "binding.layoutRpm");
                        layoutRpm.setVisibility(View.VISIBLE);
                        HdModeDialogBinding hdModeDialogBinding12 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding12);
                        View layoutCycleHotWind = hdModeDialogBinding12.layoutCycleHotWind;
                        Intrinsics.checkNotNullExpressionValue(layoutCycleHotWind, "binding.layoutCycleHotWind");
                        layoutCycleHotWind.setVisibility(View.GONE);
                        HdModeDialogBinding hdModeDialogBinding13 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding13);
                        View layoutCycleColdWind = hdModeDialogBinding13.layoutCycleColdWind;
                        Intrinsics.checkNotNullExpressionValue(layoutCycleColdWind, "binding.layoutCycleColdWind");
                        layoutCycleColdWind.setVisibility(View.GONE);
                        HdModeDialogBinding hdModeDialogBinding14 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding14);
                        View layoutChildProtection = hdModeDialogBinding14.layoutChildProtection;
                        Intrinsics.checkNotNullExpressionValue(layoutChildProtection, "binding.layoutChildProtection");
                        layoutChildProtection.setVisibility(View.VISIBLE);
                        HdModeDialogBinding hdModeDialogBinding15 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding15);
                        boolean checked = true;
                        if (dryerStatus.getDTofMode() != 1) {
                            checked = false;
                        }
                        hdModeDialogBinding15.switchChildProtection.setChecked(checked);
                        HdModeDialogBinding hdModeDialogBinding16 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding16);
                        hdModeDialogBinding16.imvHdBodyTemp.setImageResource(R.mipmap.ic_hd_52_body_warm);
                    }
                } else {
                    // Mode 2 is the only branch that shows the two cycle layouts and hides the
                    // speed layout, and it also uses the cold body image.
                    HdModeDialogBinding hdModeDialogBinding17 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding17);
                    hdModeDialogBinding17.tvTitle.setText(getString(R.string.hd_smart_mode_cycle));
                    HdModeDialogBinding hdModeDialogBinding18 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding18);
                    View layoutRpm2 = hdModeDialogBinding18.layoutRpm;
                    Intrinsics.checkNotNullExpressionValue(layoutRpm2, "binding.layoutRpm");
                    layoutRpm2.setVisibility(View.GONE);
                    HdModeDialogBinding hdModeDialogBinding19 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding19);
                    View layoutCycleHotWind2 = hdModeDialogBinding19.layoutCycleHotWind;
                    Intrinsics.checkNotNullExpressionValue(layoutCycleHotWind2, "binding.layoutCycleHotWind");
                    layoutCycleHotWind2.setVisibility(View.VISIBLE);
                    HdModeDialogBinding hdModeDialogBinding20 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding20);
                    View layoutCycleColdWind2 = hdModeDialogBinding20.layoutCycleColdWind;
                    Intrinsics.checkNotNullExpressionValue(layoutCycleColdWind2, "binding.layoutCycleColdWind");
                    layoutCycleColdWind2.setVisibility(View.VISIBLE);
                    HdModeDialogBinding hdModeDialogBinding21 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding21);
                    View layoutChildProtection2 = hdModeDialogBinding21.layoutChildProtection;
                    Intrinsics.checkNotNullExpressionValue(layoutChildProtection2, "binding.layoutChildProtection");
                    layoutChildProtection2.setVisibility(View.GONE);
                    HdModeDialogBinding hdModeDialogBinding22 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding22);
                    hdModeDialogBinding22.imvHdBodyTemp.setImageResource(R.mipmap.ic_hd_52_body_cold);
                }
            } else {
                // Mode 1 shows only the speed layout. The child protection switch is hidden here,
                // so its checked state is not refreshed in this branch.
                HdModeDialogBinding hdModeDialogBinding23 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding23);
                hdModeDialogBinding23.tvTitle.setText(getString(R.string.hd_smart_mode_child));
                HdModeDialogBinding hdModeDialogBinding24 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding24);
                View layoutRpm3 = hdModeDialogBinding24.layoutRpm;
                Intrinsics.checkNotNullExpressionValue(layoutRpm3, "binding.layoutRpm");
                layoutRpm3.setVisibility(View.VISIBLE);
                HdModeDialogBinding hdModeDialogBinding25 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding25);
                View layoutCycleHotWind3 = hdModeDialogBinding25.layoutCycleHotWind;
                Intrinsics.checkNotNullExpressionValue(layoutCycleHotWind3, "binding.layoutCycleHotWind");
                layoutCycleHotWind3.setVisibility(View.GONE);
                HdModeDialogBinding hdModeDialogBinding26 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding26);
                View layoutCycleColdWind3 = hdModeDialogBinding26.layoutCycleColdWind;
                Intrinsics.checkNotNullExpressionValue(layoutCycleColdWind3, "binding.layoutCycleColdWind");
                layoutCycleColdWind3.setVisibility(View.GONE);
                HdModeDialogBinding hdModeDialogBinding27 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding27);
                View layoutChildProtection3 = hdModeDialogBinding27.layoutChildProtection;
                Intrinsics.checkNotNullExpressionValue(layoutChildProtection3, "binding.layoutChildProtection");
                layoutChildProtection3.setVisibility(View.GONE);
                HdModeDialogBinding hdModeDialogBinding28 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding28);
                hdModeDialogBinding28.imvHdBodyTemp.setImageResource(R.mipmap.ic_hd_52_body_warm);
            }
            // Parts code 0 shows the temperature preview and hides the nozzle image. Codes 1 to 4
            // do the reverse, each with its own nozzle picture. Any other code changes neither
            // view.
            int partsCode = dryerStatus.getPartsCode();
            if (partsCode != 0) {
                if (partsCode != 1) {
                    if (partsCode != 2) {
                        if (partsCode != 3) {
                            if (partsCode == 4) {
                                HdModeDialogBinding hdModeDialogBinding29 = this.binding;
                                Intrinsics.checkNotNull(hdModeDialogBinding29);
                                hdModeDialogBinding29.imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_4);
                                HdModeDialogBinding hdModeDialogBinding30 = this.binding;
                                Intrinsics.checkNotNull(hdModeDialogBinding30);
                                View layoutHdTempPreview = hdModeDialogBinding30.layoutHdTempPreview;
                                Intrinsics.checkNotNullExpressionValue(layoutHdTempPreview, "binding.layoutHdTempPreview");
                                layoutHdTempPreview.setVisibility(View.GONE);
                                HdModeDialogBinding hdModeDialogBinding31 = this.binding;
                                Intrinsics.checkNotNull(hdModeDialogBinding31);
                                View imvHdNozzlePreview = hdModeDialogBinding31.imvHdNozzlePreview;
                                Intrinsics.checkNotNullExpressionValue(imvHdNozzlePreview, "binding.imvHdNozzlePreview");
                                imvHdNozzlePreview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            HdModeDialogBinding hdModeDialogBinding32 = this.binding;
                            Intrinsics.checkNotNull(hdModeDialogBinding32);
                            hdModeDialogBinding32.imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_3);
                            HdModeDialogBinding hdModeDialogBinding33 = this.binding;
                            Intrinsics.checkNotNull(hdModeDialogBinding33);
                            View layoutHdTempPreview2 = hdModeDialogBinding33.layoutHdTempPreview;
                            Intrinsics.checkNotNullExpressionValue(layoutHdTempPreview2, "binding.layoutHdTempPreview");
                            layoutHdTempPreview2.setVisibility(View.GONE);
                            HdModeDialogBinding hdModeDialogBinding34 = this.binding;
                            Intrinsics.checkNotNull(hdModeDialogBinding34);
                            View imvHdNozzlePreview2 = hdModeDialogBinding34.imvHdNozzlePreview;
                            Intrinsics.checkNotNullExpressionValue(imvHdNozzlePreview2, "binding.imvHdNozzlePreview");
                            imvHdNozzlePreview2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        HdModeDialogBinding hdModeDialogBinding35 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding35);
                        hdModeDialogBinding35.imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_2);
                        HdModeDialogBinding hdModeDialogBinding36 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding36);
                        View layoutHdTempPreview3 = hdModeDialogBinding36.layoutHdTempPreview;
                        Intrinsics.checkNotNullExpressionValue(layoutHdTempPreview3, "binding.layoutHdTempPreview");
                        layoutHdTempPreview3.setVisibility(View.GONE);
                        HdModeDialogBinding hdModeDialogBinding37 = this.binding;
                        Intrinsics.checkNotNull(hdModeDialogBinding37);
                        View imvHdNozzlePreview3 = hdModeDialogBinding37.imvHdNozzlePreview;
                        Intrinsics.checkNotNullExpressionValue(imvHdNozzlePreview3, "binding.imvHdNozzlePreview");
                        imvHdNozzlePreview3.setVisibility(View.VISIBLE);
                    }
                } else {
                    HdModeDialogBinding hdModeDialogBinding38 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding38);
                    hdModeDialogBinding38.imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_1);
                    HdModeDialogBinding hdModeDialogBinding39 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding39);
                    View layoutHdTempPreview4 = hdModeDialogBinding39.layoutHdTempPreview;
                    Intrinsics.checkNotNullExpressionValue(layoutHdTempPreview4, "binding.layoutHdTempPreview");
                    layoutHdTempPreview4.setVisibility(View.GONE);
                    HdModeDialogBinding hdModeDialogBinding40 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding40);
                    View imvHdNozzlePreview4 = hdModeDialogBinding40.imvHdNozzlePreview;
                    Intrinsics.checkNotNullExpressionValue(imvHdNozzlePreview4, "binding.imvHdNozzlePreview");
                    imvHdNozzlePreview4.setVisibility(View.VISIBLE);
                }
            } else {
                // This is the only branch that makes the temperature preview visible again after a
                // nozzle code has hidden it.
                HdModeDialogBinding hdModeDialogBinding41 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding41);
                View layoutHdTempPreview5 = hdModeDialogBinding41.layoutHdTempPreview;
                Intrinsics.checkNotNullExpressionValue(layoutHdTempPreview5, "binding.layoutHdTempPreview");
                layoutHdTempPreview5.setVisibility(View.VISIBLE);
                HdModeDialogBinding hdModeDialogBinding42 = this.binding;
                Intrinsics.checkNotNull(hdModeDialogBinding42);
                View imvHdNozzlePreview5 = hdModeDialogBinding42.imvHdNozzlePreview;
                Intrinsics.checkNotNullExpressionValue(imvHdNozzlePreview5, "binding.imvHdNozzlePreview");
                imvHdNozzlePreview5.setVisibility(View.GONE);
            }
            int windSpeedMode2 = dryerStatus.getWindSpeedMode();
            if (windSpeedMode2 != 0) {
                if (windSpeedMode2 == 1) {
                    HdModeDialogBinding hdModeDialogBinding43 = this.binding;
                    Intrinsics.checkNotNull(hdModeDialogBinding43);
                    hdModeDialogBinding43.imvHdBody.setImageResource(R.mipmap.ic_hd_52_body_gear_2);
                    // The body image is the last step of the method, so these returns skip no
                    // later work.
                    return;
                }
                return;
            }
            HdModeDialogBinding hdModeDialogBinding44 = this.binding;
            Intrinsics.checkNotNull(hdModeDialogBinding44);
            hdModeDialogBinding44.imvHdBody.setImageResource(R.mipmap.ic_hd_52_body_gear_2);
        }
    }

    /**
     * Binds first and stores second. Because bindSettings returns early when there is no view, the
     * stored value is what onViewCreated shows later. A null argument is stored and binds nothing.
     */
    public final void setSettings(DryerStatus dryerStatus) {
        bindSettings(dryerStatus);
        this.settings = dryerStatus;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        HdModeDialogBinding inflate = HdModeDialogBinding.inflate(inflater, container, false);
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        ScrollView root = inflate.scrollRoot;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views, and it turns later bindSettings calls
        // into no-ops until a new view is created.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // setOnKeyListener replaces any earlier key listener, so repeated starts do not stack
            // listeners.
            dialog.setOnKeyListener(new BackKeyListener());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        HdModeDialogBinding hdModeDialogBinding = this.binding;
        Intrinsics.checkNotNull(hdModeDialogBinding);
        // Each clickable layout goes through applySingleDebouncing, which ignores rapid repeated
        // clicks on the same view.
        ClickUtils.applySingleDebouncing(hdModeDialogBinding.layoutModeQuit, new SettingClickListener(3, this));
        ClickUtils.applySingleDebouncing(hdModeDialogBinding.layoutMyDevice, new ViewClickDispatcher(6, this));
        // The segment selector and both cycle tab observers are each built with this sheet as
        // their only context.
        hdModeDialogBinding.segmentSelectorRpm.setOnSelectedChangedListener(new SegmentSelectedListener(this));
        DslTabLayout tabCycleHotWind = hdModeDialogBinding.tabCycleHotWind;
        Intrinsics.checkNotNullExpressionValue(tabCycleHotWind, "binding.tabCycleHotWind");
        tabCycleHotWind.observeIndexChange(new ShiftSeekCallback(this));
        DslTabLayout tabCycleColdWind = hdModeDialogBinding.tabCycleColdWind;
        Intrinsics.checkNotNullExpressionValue(tabCycleColdWind, "binding.tabCycleColdWind");
        tabCycleColdWind.observeIndexChange(new GearSeekCallback(this));
        ClickUtils.applySingleDebouncing(hdModeDialogBinding.layoutHotWindTime, new DeviceClickListener(this, 24));
        ClickUtils.applySingleDebouncing(hdModeDialogBinding.layoutColdWindTime, new OtaClickListener(0, this));
        ViewExtensionsKt.bindSwitch(hdModeDialogBinding.switchChildProtection, new SwitchStateListener(this));
        ViewExtensionsKt.bindSwitch(hdModeDialogBinding.maskHdRpm, new SpeedChangeDialogClickListener(this));
        // Runs only after every handler is attached, and shows whatever setSettings stored
        // earlier, or the initial DryerStatus if nothing was stored.
        bindSettings(this.settings);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A Dialog keeps a single show listener, so this replaces the FullScreenDialogListener
            // installed when the dialog was built; kind 0 applies it again.
            dialog.setOnShowListener(new BottomSheetExpandListener(this, 0));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet uses the BottomSheetDialog2 style, and touches outside it do not cancel it.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog2);
        // onCreateDialog runs before onViewCreated, which is why the show listener set there takes
        // the place of this one.
        bottomSheetDialog.setOnShowListener(new FullScreenDialogListener());
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        return bottomSheetDialog;
    }
}

/*
 * Holds typed references to the views of the activity_hd_52_control layout and the
 * Hd52ControlViewModel bound to it, and offers static factories that build a binding by inflating
 * that layout or by wrapping a root that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, each with
 * R.layout.activity_hd_52_control. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses such as ActivityHd52ControlBindingImpl find
 * the views, hand them to the constructor in its fixed parameter order and implement setViewModel.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.SegmentSelectorView;
import com.norvetix.main.R;
import com.norvetix.main.device.hd.hd52.viewmodel.Hd52ControlViewModel;

/**
 * The class is abstract so that view lookup and the view model setter live in a subclass. Callers
 * keep this type and reach the views through the public final fields.
 */
public abstract class ActivityHd52ControlBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final ConstraintLayout controlContentLayout;

    /**
     * This field is typed as plain View, so only View methods are reachable without a cast;
     * maskHdRpm is the same.
     */
    @NonNull
    public final View dividerParams1;

    @NonNull
    public final ImageView imvBleState;

    @NonNull
    public final ImageView imvHdBody;

    @NonNull
    public final ImageView imvHdBodyTemp;

    @NonNull
    public final ImageView imvHdNozzlePreview;

    @NonNull
    public final ImageView imvLoading;

    @NonNull
    public final ImageView imvRpm;

    @NonNull
    public final ImageView imvTemperature;

    @NonNull
    public final ConstraintLayout layoutBleConnect;

    @NonNull
    public final ConstraintLayout layoutChild;

    @NonNull
    public final ConstraintLayout layoutChildProtection;

    @NonNull
    public final ConstraintLayout layoutControl;

    @NonNull
    public final ConstraintLayout layoutControlMask;

    @NonNull
    public final ConstraintLayout layoutCycle;

    @NonNull
    public final ConstraintLayout layoutCycleColdWind;

    @NonNull
    public final ConstraintLayout layoutCycleHotWind;

    @NonNull
    public final ConstraintLayout layoutDeviceParams;

    @NonNull
    public final ConstraintLayout layoutDeviceState;

    @NonNull
    public final ConstraintLayout layoutHdTempPreview;

    @NonNull
    public final ConstraintLayout layoutIntelligent;

    @NonNull
    public final ConstraintLayout layoutModeQuit;

    @NonNull
    public final ConstraintLayout layoutNourish;

    @NonNull
    public final ConstraintLayout layoutOptionHelp;

    @NonNull
    public final ConstraintLayout layoutRedLight;

    @NonNull
    public final ConstraintLayout layoutRpm;

    /**
     * This is the one LinearLayout among the layout containers. The subclass casts its slot to
     * LinearLayout, so a different container type in the layout would fail that cast during
     * construction.
     */
    @NonNull
    public final LinearLayout layoutTempColdTip;

    @NonNull
    public final ConstraintLayout layoutTemperature;

    @NonNull
    public final FrameLayout mask;

    @NonNull
    public final FrameLayout maskError;

    @NonNull
    public final View maskHdRpm;

    @NonNull
    public final ProgressBar progressNourish;

    @NonNull
    public final SegmentSelectorView segmentSelectorRpm;

    @NonNull
    public final SegmentSelectorView segmentSelectorTemp;

    /**
     * These are the platform android.widget.Switch, which extends CompoundButton, so check changes
     * arrive through CompoundButton.OnCheckedChangeListener.
     */
    @NonNull
    public final Switch switchChildProtection;

    @NonNull
    public final Switch switchRedLight;

    @NonNull
    public final DslTabLayout tabCycleColdWind;

    @NonNull
    public final DslTabLayout tabCycleHotWind;

    @NonNull
    public final DslTabLayout tabHdRpm;

    @NonNull
    public final DslTabLayout tabHdTemp;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvBleConnect;

    @NonNull
    public final TextView tvBleConnectState;

    @NonNull
    public final TextView tvCycleColdWind;

    @NonNull
    public final TextView tvCycleHotWind;

    @NonNull
    public final TextView tvNourish;

    @NonNull
    public final TextView tvNourishHelp;

    @NonNull
    public final TextView tvNourishReset;

    @NonNull
    public final TextView tvNourishTip;

    @NonNull
    public final TextView tvRpm;

    @NonNull
    public final TextView tvRpmDesc;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTemperatureDesc;

    @Bindable
    protected Hd52ControlViewModel mViewModel;

    /**
     * The constructor takes the binding component, the root and the count of observable local
     * fields, then one view per field in the order the fields are declared. A subclass must pass
     * the views in exactly this order: for example, the fourth argument is barrierTop and the last
     * is tvTemperatureDesc. Swapping two arguments of the same type, such as two TextViews, still
     * compiles but binds the wrong views.
     */
    protected ActivityHd52ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierTop, ConstraintLayout controlContentLayout, View dividerParams1,
        ImageView imvBleState, ImageView imvHdBody, ImageView imvHdBodyTemp,
        ImageView imvHdNozzlePreview, ImageView imvLoading, ImageView imvRpm,
        ImageView imvTemperature, ConstraintLayout layoutBleConnect, ConstraintLayout layoutChild,
        ConstraintLayout layoutChildProtection, ConstraintLayout layoutControl,
        ConstraintLayout layoutControlMask, ConstraintLayout layoutCycle,
        ConstraintLayout layoutCycleColdWind, ConstraintLayout layoutCycleHotWind,
        ConstraintLayout layoutDeviceParams, ConstraintLayout layoutDeviceState,
        ConstraintLayout layoutHdTempPreview, ConstraintLayout layoutIntelligent,
        ConstraintLayout layoutModeQuit, ConstraintLayout layoutNourish,
        ConstraintLayout layoutOptionHelp, ConstraintLayout layoutRedLight,
        ConstraintLayout layoutRpm, LinearLayout layoutTempColdTip,
        ConstraintLayout layoutTemperature, FrameLayout mask, FrameLayout maskError, View maskHdRpm,
        ProgressBar progressNourish, SegmentSelectorView segmentSelectorRpm,
        SegmentSelectorView segmentSelectorTemp, Switch switchChildProtection,
        Switch switchRedLight, DslTabLayout tabCycleColdWind, DslTabLayout tabCycleHotWind,
        DslTabLayout tabHdRpm, DslTabLayout tabHdTemp, TitleBar titleBar, TextView tvBleConnect,
        TextView tvBleConnectState, TextView tvCycleColdWind, TextView tvCycleHotWind,
        TextView tvNourish, TextView tvNourishHelp, TextView tvNourishReset, TextView tvNourishTip,
        TextView tvRpm, TextView tvRpmDesc, TextView tvTemperature, TextView tvTemperatureDesc) {
        // This call must come first; the base class stores the component and root and sets up
        // tracking for _localFieldCount observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain assignments and no view is configured here, so listeners and initial
        // state must be set after construction.
        this.barrierTop = barrierTop;
        this.controlContentLayout = controlContentLayout;
        this.dividerParams1 = dividerParams1;
        this.imvBleState = imvBleState;
        this.imvHdBody = imvHdBody;
        this.imvHdBodyTemp = imvHdBodyTemp;
        this.imvHdNozzlePreview = imvHdNozzlePreview;
        this.imvLoading = imvLoading;
        this.imvRpm = imvRpm;
        this.imvTemperature = imvTemperature;
        this.layoutBleConnect = layoutBleConnect;
        this.layoutChild = layoutChild;
        this.layoutChildProtection = layoutChildProtection;
        this.layoutControl = layoutControl;
        this.layoutControlMask = layoutControlMask;
        this.layoutCycle = layoutCycle;
        this.layoutCycleColdWind = layoutCycleColdWind;
        this.layoutCycleHotWind = layoutCycleHotWind;
        this.layoutDeviceParams = layoutDeviceParams;
        this.layoutDeviceState = layoutDeviceState;
        this.layoutHdTempPreview = layoutHdTempPreview;
        this.layoutIntelligent = layoutIntelligent;
        this.layoutModeQuit = layoutModeQuit;
        this.layoutNourish = layoutNourish;
        this.layoutOptionHelp = layoutOptionHelp;
        this.layoutRedLight = layoutRedLight;
        this.layoutRpm = layoutRpm;
        this.layoutTempColdTip = layoutTempColdTip;
        this.layoutTemperature = layoutTemperature;
        this.mask = mask;
        this.maskError = maskError;
        this.maskHdRpm = maskHdRpm;
        this.progressNourish = progressNourish;
        this.segmentSelectorRpm = segmentSelectorRpm;
        this.segmentSelectorTemp = segmentSelectorTemp;
        this.switchChildProtection = switchChildProtection;
        this.switchRedLight = switchRedLight;
        this.tabCycleColdWind = tabCycleColdWind;
        this.tabCycleHotWind = tabCycleHotWind;
        this.tabHdRpm = tabHdRpm;
        this.tabHdTemp = tabHdTemp;
        this.titleBar = titleBar;
        this.tvBleConnect = tvBleConnect;
        this.tvBleConnectState = tvBleConnectState;
        this.tvCycleColdWind = tvCycleColdWind;
        this.tvCycleHotWind = tvCycleHotWind;
        this.tvNourish = tvNourish;
        this.tvNourishHelp = tvNourishHelp;
        this.tvNourishReset = tvNourishReset;
        this.tvNourishTip = tvNourishTip;
        this.tvRpm = tvRpm;
        this.tvRpmDesc = tvRpmDesc;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureDesc = tvTemperatureDesc;
    }

    /**
     * Returns whatever setViewModel last stored, or null if it was never called or was called with
     * null.
     */
    public @Nullable Hd52ControlViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass decides how the value is stored and whether storing it triggers a rebind.
     */
    public abstract void setViewModel(@Nullable Hd52ControlViewModel viewModel);

    /**
     * Inflates with no parent by routing through the component overload with the default
     * component, so the root gets no layout params from a container.
     */
    @NonNull
    public static ActivityHd52ControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged with the default component; with attachToRoot
     * true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityHd52ControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_hd_52_control through inflateInternal with the given component,
     * which may be null. The non-deprecated three-argument overload delegates here.
     */
    @NonNull
    @Deprecated
    public static ActivityHd52ControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHd52ControlBinding>inflateInternal(inflater, R.layout.activity_hd_52_control, root, attachToRoot, component);
    }

    /**
     * Behaves like the four-argument form with no parent and no attaching, so a component can be
     * supplied for a detached root.
     */
    @NonNull
    @Deprecated
    public static ActivityHd52ControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityHd52ControlBinding>inflateInternal(inflater, R.layout.activity_hd_52_control, null, false, component);
    }

    /**
     * Builds a binding around a view that is already the inflated root of activity_hd_52_control,
     * using the default component.
     */
    @NonNull
    public static ActivityHd52ControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHd52ControlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for R.layout.activity_hd_52_control extends
        // this class.
        return (ActivityHd52ControlBinding)bind(component, view, R.layout.activity_hd_52_control);
    }
}

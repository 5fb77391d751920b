/*
 * Declares final, typed references to the views of the activity_sc_51_control layout, along with
 * the static methods that create or attach a binding for it. The views are typed as images,
 * layouts, text, a progress bar, a TitleBar and plain View. A subclass passes all of them through
 * the protected constructor, which stores each one unchanged. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the activity_sc_51_control id, and both bind overloads
 * reach ViewDataBinding.bind. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public abstract class ActivitySc51ControlBinding extends ViewDataBinding {

    /**
     * The dividers are typed as plain View, so only View methods such as setVisibility are
     * available on them without a cast.
     */
    @NonNull
    public final View dividerParams1;
    @NonNull
    public final View dividerParams2;
    @NonNull
    public final ImageView imvBleState;
    @NonNull
    public final ImageView imvCharging;
    @NonNull
    public final ImageView imvEmotionalArrow;
    @NonNull
    public final ImageView imvExtraWaterIntakeArrow;
    @NonNull
    public final ImageView imvLightColor;
    @NonNull
    public final ImageView imvLoading;
    @NonNull
    public final ImageView imvLowerLight;
    @NonNull
    public final ImageView imvPb51;
    @NonNull
    public final ImageView imvTargetWaterIntakeArrow;
    @NonNull
    public final ImageView imvTomatoTimerArrow;
    @NonNull
    public final ImageView imvUpperLight;
    @NonNull
    public final ImageView imvWaterIntakeReminderArrow;
    @NonNull
    public final ImageView imvWaterReportArrow;
    /**
     * The container fields use the exact ViewGroup subclass from the layout, either
     * ConstraintLayout or LinearLayout. Changing a container's type means changing both its field
     * and its constructor parameter here.
     */
    @NonNull
    public final ConstraintLayout layoutBleConnect;
    @NonNull
    public final ConstraintLayout layoutControl;
    @NonNull
    public final ConstraintLayout layoutDeviceBattery;
    @NonNull
    public final LinearLayout layoutDeviceParams;
    @NonNull
    public final ConstraintLayout layoutDeviceState;
    @NonNull
    public final LinearLayout layoutFeatures;
    @NonNull
    public final LinearLayout layoutWater;
    @NonNull
    public final ConstraintLayout layoutWaterIntakeReminder;
    @NonNull
    public final ConstraintLayout layoutWaterReport;
    @NonNull
    public final View mask1;
    /**
     * Typed as ProgressBar so that callers can set progress directly, without a cast.
     */
    @NonNull
    public final ProgressBar progressBattery;
    /**
     * TitleBar comes from com.norvetix.common.view rather than from the platform widgets.
     */
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvBatteryLevel;
    @NonNull
    public final TextView tvBleConnect;
    @NonNull
    public final TextView tvBleConnectState;
    @NonNull
    public final TextView tvEmotionalState;
    @NonNull
    public final TextView tvExtraWaterIntakeState;
    @NonNull
    public final TextView tvLightColorDesc;
    @NonNull
    public final TextView tvLightColorLevel;
    @NonNull
    public final TextView tvLowerLightDesc;
    @NonNull
    public final TextView tvLowerLightLevel;
    @NonNull
    public final TextView tvTargetWaterIntakeState;
    @NonNull
    public final TextView tvUpperLightDesc;
    @NonNull
    public final TextView tvUpperLightLevel;
    @NonNull
    public final TextView tvWaterIntakeReminderState;
    @NonNull
    public final TextView tvWaterReport;

    /**
     * Parameters are ordered alphabetically by field name, and a subclass must pass its views in
     * exactly this order. Adjacent parameters of the same type, such as tvLowerLightDesc and
     * tvLowerLightLevel, would still compile if swapped but would store the wrong views.
     */
    protected ActivitySc51ControlBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dividerParams1, View dividerParams2, ImageView imvBleState,
            ImageView imvCharging, ImageView imvEmotionalArrow, ImageView imvExtraWaterIntakeArrow,
            ImageView imvLightColor, ImageView imvLoading, ImageView imvLowerLight,
            ImageView imvPb51, ImageView imvTargetWaterIntakeArrow, ImageView imvTomatoTimerArrow,
            ImageView imvUpperLight, ImageView imvWaterIntakeReminderArrow,
            ImageView imvWaterReportArrow, ConstraintLayout layoutBleConnect,
            ConstraintLayout layoutControl, ConstraintLayout layoutDeviceBattery,
            LinearLayout layoutDeviceParams, ConstraintLayout layoutDeviceState,
            LinearLayout layoutFeatures, LinearLayout layoutWater,
            ConstraintLayout layoutWaterIntakeReminder, ConstraintLayout layoutWaterReport,
            View mask1, ProgressBar progressBattery, TitleBar titleBar, TextView tvBatteryLevel,
            TextView tvBleConnect, TextView tvBleConnectState, TextView tvEmotionalState,
            TextView tvExtraWaterIntakeState, TextView tvLightColorDesc, TextView tvLightColorLevel,
            TextView tvLowerLightDesc, TextView tvLowerLightLevel,
            TextView tvTargetWaterIntakeState, TextView tvUpperLightDesc,
            TextView tvUpperLightLevel, TextView tvWaterIntakeReminderState,
            TextView tvWaterReport) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerParams1 = dividerParams1;
        this.dividerParams2 = dividerParams2;
        this.imvBleState = imvBleState;
        this.imvCharging = imvCharging;
        this.imvEmotionalArrow = imvEmotionalArrow;
        this.imvExtraWaterIntakeArrow = imvExtraWaterIntakeArrow;
        this.imvLightColor = imvLightColor;
        this.imvLoading = imvLoading;
        this.imvLowerLight = imvLowerLight;
        this.imvPb51 = imvPb51;
        this.imvTargetWaterIntakeArrow = imvTargetWaterIntakeArrow;
        this.imvTomatoTimerArrow = imvTomatoTimerArrow;
        this.imvUpperLight = imvUpperLight;
        this.imvWaterIntakeReminderArrow = imvWaterIntakeReminderArrow;
        this.imvWaterReportArrow = imvWaterReportArrow;
        this.layoutBleConnect = layoutBleConnect;
        this.layoutControl = layoutControl;
        this.layoutDeviceBattery = layoutDeviceBattery;
        this.layoutDeviceParams = layoutDeviceParams;
        this.layoutDeviceState = layoutDeviceState;
        this.layoutFeatures = layoutFeatures;
        this.layoutWater = layoutWater;
        this.layoutWaterIntakeReminder = layoutWaterIntakeReminder;
        this.layoutWaterReport = layoutWaterReport;
        this.mask1 = mask1;
        this.progressBattery = progressBattery;
        this.titleBar = titleBar;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBleConnect = tvBleConnect;
        this.tvBleConnectState = tvBleConnectState;
        this.tvEmotionalState = tvEmotionalState;
        this.tvExtraWaterIntakeState = tvExtraWaterIntakeState;
        this.tvLightColorDesc = tvLightColorDesc;
        this.tvLightColorLevel = tvLightColorLevel;
        this.tvLowerLightDesc = tvLowerLightDesc;
        this.tvLowerLightLevel = tvLowerLightLevel;
        this.tvTargetWaterIntakeState = tvTargetWaterIntakeState;
        this.tvUpperLightDesc = tvUpperLightDesc;
        this.tvUpperLightLevel = tvUpperLightLevel;
        this.tvWaterIntakeReminderState = tvWaterIntakeReminderState;
        this.tvWaterReport = tvWaterReport;
    }

    @NonNull
    public static ActivitySc51ControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass straight through; only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySc51ControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates activity_sc_51_control and returns the binding typed as this
        // class. With attachToRoot false, the caller must add getRoot() to a parent.
        return ViewDataBinding.<ActivitySc51ControlBinding>inflateInternal(inflater, R.layout.activity_sc_51_control, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySc51ControlBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached from any hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySc51ControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySc51ControlBinding>inflateInternal(inflater, R.layout.activity_sc_51_control, null, false, component);
    }

    /**
     * view must be the root of an activity_sc_51_control layout, because the binding is looked up
     * by that layout id.
     */
    public static ActivitySc51ControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySc51ControlBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind to this type so that callers get the view
        // fields declared above.
        return (ActivitySc51ControlBinding)bind(component, view, R.layout.activity_sc_51_control);
    }
}

/*
 * Gives typed access to the views of the layout R.layout.activity_vm_setting: check boxes, text
 * views, plain and rounded linear layouts, and a rounded button. Each view is held in a public
 * final field that a subclass fills once through the protected constructor, after it has found the
 * views in the inflated tree. The static inflate methods build a new view tree from the layout,
 * and the bind methods wrap a tree that is already inflated. Both routes go through
 * ViewDataBinding, which picks the concrete binding class for that layout id.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Abstract because it only stores references; the subclass finds each view in the inflated
 * hierarchy and passes it to the constructor below.
 */
public abstract class ActivityVmSettingBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbSitDown;

    @NonNull
    public final CheckBox cbTiming;

    /**
     * Typed as a TextView despite its prefix, so callers get only TextView methods without a cast.
     */
    @NonNull
    public final TextView imvUpdate;

    /**
     * A QMUIRoundButton rather than a layout, despite its name, so button APIs such as click
     * handling apply directly.
     */
    @NonNull
    public final QMUIRoundButton layoutDelete;

    @NonNull
    public final LinearLayout layoutDeviceEdit;

    @NonNull
    public final LinearLayout layoutDeviceInstructions;

    @NonNull
    public final QMUIRoundLinearLayout layoutReset;

    @NonNull
    public final LinearLayout layoutScheduledTime;

    @NonNull
    public final LinearLayout layoutSensorDistance;

    @NonNull
    public final LinearLayout layoutSensorTime;

    @NonNull
    public final QMUIRoundLinearLayout layoutSitDown;

    @NonNull
    public final LinearLayout layoutSitDownSensorContent;

    @NonNull
    public final QMUIRoundLinearLayout layoutTiming;

    @NonNull
    public final LinearLayout layoutTimingContent;

    @NonNull
    public final QMUIRoundLinearLayout layoutUpdate;

    @NonNull
    public final TextView tvDeviceSn;

    @NonNull
    public final TextView tvPowerCompensation;

    @NonNull
    public final TextView tvPowerCompensationTip;

    @NonNull
    public final TextView tvScheduledTime;

    @NonNull
    public final TextView tvSensorDistance;

    @NonNull
    public final TextView tvSensorTime;

    @NonNull
    public final TextView tvSettingDeviceNo;

    @NonNull
    public final TextView tvSettingDevicesName;

    @NonNull
    public final TextView tvSettingSn;

    @NonNull
    public final TextView tvSettingVersion;

    @NonNull
    public final TextView tvSitDownTitle;

    @NonNull
    public final TextView tvTimingTitle;

    /**
     * Parameters follow the field declaration order, so a subclass must pass each view in exactly
     * that position; swapping two of the same type would compile but wire the wrong view.
     */
    protected ActivityVmSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbSitDown
        , CheckBox cbTiming
        , TextView imvUpdate
        , QMUIRoundButton layoutDelete
        , LinearLayout layoutDeviceEdit
        , LinearLayout layoutDeviceInstructions
        , QMUIRoundLinearLayout layoutReset
        , LinearLayout layoutScheduledTime
        , LinearLayout layoutSensorDistance
        , LinearLayout layoutSensorTime
        , QMUIRoundLinearLayout layoutSitDown
        , LinearLayout layoutSitDownSensorContent
        , QMUIRoundLinearLayout layoutTiming
        , LinearLayout layoutTimingContent
        , QMUIRoundLinearLayout layoutUpdate
        , TextView tvDeviceSn
        , TextView tvPowerCompensation
        , TextView tvPowerCompensationTip
        , TextView tvScheduledTime
        , TextView tvSensorDistance
        , TextView tvSensorTime
        , TextView tvSettingDeviceNo
        , TextView tvSettingDevicesName
        , TextView tvSettingSn
        , TextView tvSettingVersion
        , TextView tvSitDownTitle
        , TextView tvTimingTitle
    ) {
        // _localFieldCount tells the superclass how many observable fields it must track; the
        // subclass passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSitDown = cbSitDown;
        this.cbTiming = cbTiming;
        this.imvUpdate = imvUpdate;
        this.layoutDelete = layoutDelete;
        this.layoutDeviceEdit = layoutDeviceEdit;
        this.layoutDeviceInstructions = layoutDeviceInstructions;
        this.layoutReset = layoutReset;
        this.layoutScheduledTime = layoutScheduledTime;
        this.layoutSensorDistance = layoutSensorDistance;
        this.layoutSensorTime = layoutSensorTime;
        this.layoutSitDown = layoutSitDown;
        this.layoutSitDownSensorContent = layoutSitDownSensorContent;
        this.layoutTiming = layoutTiming;
        this.layoutTimingContent = layoutTimingContent;
        this.layoutUpdate = layoutUpdate;
        this.tvDeviceSn = tvDeviceSn;
        this.tvPowerCompensation = tvPowerCompensation;
        this.tvPowerCompensationTip = tvPowerCompensationTip;
        this.tvScheduledTime = tvScheduledTime;
        this.tvSensorDistance = tvSensorDistance;
        this.tvSensorTime = tvSensorTime;
        this.tvSettingDeviceNo = tvSettingDeviceNo;
        this.tvSettingDevicesName = tvSettingDevicesName;
        this.tvSettingSn = tvSettingSn;
        this.tvSettingVersion = tvSettingVersion;
        this.tvSitDownTitle = tvSitDownTitle;
        this.tvTimingTitle = tvTimingTitle;
    }

    /**
     * Convenience overload that uses the app-wide default binding component and forwards to the
     * four-argument version.
     */
    @NonNull
    public static ActivityVmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root and, when attachToRoot is true, adds the
        // new tree to root; the returned binding's root is the layout's top view either way.
        return ViewDataBinding.<ActivityVmSettingBinding>inflateInternal(inflater, R.layout.activity_vm_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, via the two-argument overload and the default component.
     */
    @NonNull
    public static ActivityVmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no parent layout params are applied; the
        // caller must add getRoot() to a container itself.
        return ViewDataBinding.<ActivityVmSettingBinding>inflateInternal(inflater, R.layout.activity_vm_setting, null, false, component);
    }

    /**
     * Wraps an already inflated view tree instead of inflating a new one, using the default
     * component.
     */
    public static ActivityVmSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVmSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding library which binding class to create for the view;
        // the result is cast to this type, so the view must come from this layout.
        return (ActivityVmSettingBinding)bind(component, view, R.layout.activity_vm_setting);
    }
}

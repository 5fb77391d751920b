/*
 * Concrete binding for the activity_pb_51_control layout. mapBindings walks the root once and
 * places each view whose id appears in sViewsWithIds at the slot stored there, with the root
 * LinearLayout at slot 0. The private constructor then casts the 54 slots and hands them, in
 * parameter order, to ActivityPb51ControlBinding. The layout declares no variables or observed
 * fields, so the dirty flag only moves from invalidateAll, through requestRebind, to
 * executeBindings, which clears it.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.R;

public class ActivityPb51ControlBindingImpl extends ActivityPb51ControlBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 53 hold the ids and slot 0 the root, which is why mapBindings asks for 54
        // slots. Adding a view means a new slot, a larger count in the public constructor and a
        // matching argument in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.imv_pb_51, 2);
        sViewsWithIds.put(R.id.imv_ble_state, 3);
        sViewsWithIds.put(R.id.layout_device_battery, 4);
        sViewsWithIds.put(R.id.progress_battery, 5);
        sViewsWithIds.put(R.id.tv_battery_level, 6);
        sViewsWithIds.put(R.id.imv_charging, 7);
        sViewsWithIds.put(R.id.layout_device_state, 8);
        sViewsWithIds.put(R.id.layout_ble_connect, 9);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 10);
        sViewsWithIds.put(R.id.tv_ble_connect, 11);
        sViewsWithIds.put(R.id.imv_loading, 12);
        sViewsWithIds.put(R.id.layout_control, 13);
        sViewsWithIds.put(R.id.layout_type_c_1, 14);
        sViewsWithIds.put(R.id.tv_type_c_1, 15);
        sViewsWithIds.put(R.id.imv_type_c_1_arrow, 16);
        sViewsWithIds.put(R.id.tv_type_c_1_state, 17);
        sViewsWithIds.put(R.id.tv_type_c_1_w_title, 18);
        sViewsWithIds.put(R.id.tv_type_c_1_w_value, 19);
        sViewsWithIds.put(R.id.tv_type_c_1_protocol_title, 20);
        sViewsWithIds.put(R.id.tv_type_c_1_protocol_value, 21);
        sViewsWithIds.put(R.id.tv_type_c_1_v_title, 22);
        sViewsWithIds.put(R.id.tv_type_c_1_v_value, 23);
        sViewsWithIds.put(R.id.tv_type_c_1_i_title, 24);
        sViewsWithIds.put(R.id.tv_type_c_1_i_value, 25);
        sViewsWithIds.put(R.id.layout_type_c_2, 26);
        sViewsWithIds.put(R.id.tv_type_c_2, 27);
        sViewsWithIds.put(R.id.tv_type_c_2_state, 28);
        sViewsWithIds.put(R.id.tv_type_c_2_w_title, 29);
        sViewsWithIds.put(R.id.tv_type_c_2_w_value, 30);
        sViewsWithIds.put(R.id.tv_type_c_2_protocol_title, 31);
        sViewsWithIds.put(R.id.tv_type_c_2_protocol_value, 32);
        sViewsWithIds.put(R.id.tv_type_c_2_v_title, 33);
        sViewsWithIds.put(R.id.tv_type_c_2_v_value, 34);
        sViewsWithIds.put(R.id.tv_type_c_2_i_title, 35);
        sViewsWithIds.put(R.id.tv_type_c_2_i_value, 36);
        sViewsWithIds.put(R.id.layout_wireless_charging, 37);
        sViewsWithIds.put(R.id.tv_wireless_charging_switch, 38);
        sViewsWithIds.put(R.id.tv_wireless_charging_state, 39);
        sViewsWithIds.put(R.id.imv_wireless_charging_arrow, 40);
        sViewsWithIds.put(R.id.layout_charging_mode, 41);
        sViewsWithIds.put(R.id.tv_charging_mode, 42);
        sViewsWithIds.put(R.id.tv_charging_mode_state, 43);
        sViewsWithIds.put(R.id.imv_charging_mode_arrow, 44);
        sViewsWithIds.put(R.id.layout_battery_information, 45);
        sViewsWithIds.put(R.id.tv_battery_information, 46);
        sViewsWithIds.put(R.id.tv_battery_information_state, 47);
        sViewsWithIds.put(R.id.imv_battery_information_arrow, 48);
        sViewsWithIds.put(R.id.layout_screen_style, 49);
        sViewsWithIds.put(R.id.tv_screen_style, 50);
        sViewsWithIds.put(R.id.tv_screen_style_state, 51);
        sViewsWithIds.put(R.id.imv_screen_style_arrow, 52);
        sViewsWithIds.put(R.id.mask1, 53);
    }
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll narrows it to 0x1L. Only
     * that bit is ever set again, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPb51ControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the mapped array exists before the private constructor casts from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityPb51ControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters, not slot numbers. For example, the first
        // parameter, imvBatteryInformationArrow, gets bindings[48], the slot of
        // R.id.imv_battery_information_arrow. The last two take bindings[39] for
        // tvWirelessChargingState and bindings[38] for tvWirelessChargingSwitch. Each cast throws
        // ClassCastException if the view in that slot has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.view.View) bindings[53]
            , (android.widget.ProgressBar) bindings[5]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            );
        // Slot 0 is the root view itself, which needs no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, leaving the root's tag free.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first rebind never sees unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so that writes here and the reset in executeBindings do not interleave.
        // requestRebind runs outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, and again after every
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed: the superclass was given a local field count
        // of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

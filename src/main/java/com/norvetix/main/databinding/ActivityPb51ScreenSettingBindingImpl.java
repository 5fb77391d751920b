/*
 * Builds the screen-setting binding from an inflated view tree. A static table assigns seventeen
 * view ids to slots 1 through 17, and mapBindings fills an 18-slot array from the tree. The
 * private constructor hands those slots to the parent's fields and keeps slot 0 as the root
 * LinearLayout. The dirty-flag methods keep the ViewDataBinding rebind cycle running although
 * nothing is bound: invalidateAll sets a flag, requestRebind schedules executeBindings, and that
 * call only clears the flag.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.R;

public class ActivityPb51ScreenSettingBindingImpl extends ActivityPb51ScreenSettingBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with its array slot. Slot 0 holds the root, so the array size
        // is the highest slot plus one, 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_control, 2);
        sViewsWithIds.put(R.id.layout_font_style, 3);
        sViewsWithIds.put(R.id.tv_font_style_state, 4);
        sViewsWithIds.put(R.id.imv_font_style_arrow, 5);
        sViewsWithIds.put(R.id.layout_orientation_auto, 6);
        sViewsWithIds.put(R.id.tv_orientation_auto, 7);
        sViewsWithIds.put(R.id.switch_orientation_auto, 8);
        sViewsWithIds.put(R.id.layout_double_tap_display, 9);
        sViewsWithIds.put(R.id.tv_double_tap_display_state, 10);
        sViewsWithIds.put(R.id.imv_double_tap_display_arrow, 11);
        sViewsWithIds.put(R.id.layout_battery_display, 12);
        sViewsWithIds.put(R.id.tv_battery_display_state, 13);
        sViewsWithIds.put(R.id.imv_battery_display_arrow, 14);
        sViewsWithIds.put(R.id.layout_standby_style, 15);
        sViewsWithIds.put(R.id.tv_standby_style_state, 16);
        sViewsWithIds.put(R.id.imv_standby_style_arrow, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPb51ScreenSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPb51ScreenSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The first is slot 14,
        // which the table gives to R.id.imv_battery_display_arrow, and it lands in
        // imvBatteryDisplayArrow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Switch) bindings[8]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root so a later
        // bind on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the initial value 0xffffffffffffffff becomes 0x1,
                // and executeBindings later sets 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed objects, so no change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags and writes no view. A scheduled rebind leaves the views as
            // they were inflated, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

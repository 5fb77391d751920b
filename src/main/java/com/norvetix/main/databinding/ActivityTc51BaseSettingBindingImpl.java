/*
 * Concrete binding for the activity_tc_51_base_setting layout. A static table gives each view id a
 * slot number; the public constructor has mapBindings walk the root and fill a 23-slot array, and
 * the private constructor casts each slot into the superclass fields, with the root in slot 0.
 * With no variables or observed fields, the rest only keeps the dirty flag that tells the runtime
 * whether a rebind is pending.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.R;

public class ActivityTc51BaseSettingBindingImpl extends ActivityTc51BaseSettingBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot index mapBindings fills for that id: R.id.cb_auto_wallpaper maps
        // to 10, so bindings[10] becomes cbAutoWallpaper in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_ble_update, 1);
        sViewsWithIds.put(R.id.tv_ble_update, 2);
        sViewsWithIds.put(R.id.layout_driver_update, 3);
        sViewsWithIds.put(R.id.tv_driver_update, 4);
        sViewsWithIds.put(R.id.layout_no_voice, 5);
        sViewsWithIds.put(R.id.tv_no_voice_title, 6);
        sViewsWithIds.put(R.id.tv_no_voice_desc, 7);
        sViewsWithIds.put(R.id.cb_no_voice, 8);
        sViewsWithIds.put(R.id.layout_tb_auto_wallpaper, 9);
        sViewsWithIds.put(R.id.cb_auto_wallpaper, 10);
        sViewsWithIds.put(R.id.layout_power_bank, 11);
        sViewsWithIds.put(R.id.tv_power_bank_title, 12);
        sViewsWithIds.put(R.id.tv_power_bank_desc, 13);
        sViewsWithIds.put(R.id.cb_power_bank, 14);
        sViewsWithIds.put(R.id.layout_reset, 15);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 16);
        sViewsWithIds.put(R.id.tv_setting_version, 17);
        sViewsWithIds.put(R.id.tv_setting_sn, 18);
        sViewsWithIds.put(R.id.layout_device_edit, 19);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 20);
        sViewsWithIds.put(R.id.layout_device_instructions, 21);
        sViewsWithIds.put(R.id.layout_delete, 22);
    }
    /**
     * The root view from slot 0; it is kept here rather than among the public fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTc51BaseSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root's slot 0 plus the 22 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTc51BaseSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable objects are tracked; slots are listed in the
        // superclass parameter order, not by number, which is why bindings[10] comes first.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag the root carried from inflation before setRootTag records this binding on
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set and invalidateAll writes 0x1, so this returns
            // true from construction until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is stored; the method returns true for every id passed in.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated because nothing in this layout is bound to
            // an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

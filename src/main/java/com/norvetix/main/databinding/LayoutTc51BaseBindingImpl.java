/*
 * Concrete binding for layout_tc_51_base. It locates views by id, casts them into the base class
 * fields, and keeps a dirty flag that the binding lifecycle reads. The public constructor scans
 * the root with mapBindings, using the static id-to-slot table, into a 57-slot array whose slot 0
 * is the root and whose slots 1 to 56 are the views with ids. The private constructor then casts
 * each slot into the matching base-class parameter. The layout binds no expressions and observes
 * no fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags, and setViewModel just stores the reference.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class LayoutTc51BaseBindingImpl extends LayoutTc51BaseBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: mapBindings places the view with
        // that id at that index, so R.id.seek_volume lands in bindings[33] and becomes seekVolume.
        // Slot numbers must stay unique and below the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_base, 1);
        sViewsWithIds.put(R.id.imv_base_wallpaper, 2);
        sViewsWithIds.put(R.id.imv_ble_state, 3);
        sViewsWithIds.put(R.id.layout_device_battery, 4);
        sViewsWithIds.put(R.id.progress_battery, 5);
        sViewsWithIds.put(R.id.tv_battery_level, 6);
        sViewsWithIds.put(R.id.imv_charging, 7);
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.layout_device_state, 9);
        sViewsWithIds.put(R.id.layout_ble_connect, 10);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 11);
        sViewsWithIds.put(R.id.tv_ble_connect, 12);
        sViewsWithIds.put(R.id.imv_loading, 13);
        sViewsWithIds.put(R.id.layout_device_params, 14);
        sViewsWithIds.put(R.id.imv_brightness, 15);
        sViewsWithIds.put(R.id.tv_brightness, 16);
        sViewsWithIds.put(R.id.tv_brightness_desc, 17);
        sViewsWithIds.put(R.id.divider_params_1, 18);
        sViewsWithIds.put(R.id.imv_volume, 19);
        sViewsWithIds.put(R.id.tv_volume, 20);
        sViewsWithIds.put(R.id.tv_volume_desc, 21);
        sViewsWithIds.put(R.id.layout_base_control, 22);
        sViewsWithIds.put(R.id.layout_brightness, 23);
        sViewsWithIds.put(R.id.tv_brightness_title, 24);
        sViewsWithIds.put(R.id.tv_brightness_value, 25);
        sViewsWithIds.put(R.id.imv_brightness_low, 26);
        sViewsWithIds.put(R.id.seek_brightness, 27);
        sViewsWithIds.put(R.id.imv_brightness_high, 28);
        sViewsWithIds.put(R.id.layout_volume, 29);
        sViewsWithIds.put(R.id.tv_volume_title, 30);
        sViewsWithIds.put(R.id.tv_volume_value, 31);
        sViewsWithIds.put(R.id.imv_volume_low, 32);
        sViewsWithIds.put(R.id.seek_volume, 33);
        sViewsWithIds.put(R.id.imv_volume_high, 34);
        sViewsWithIds.put(R.id.layout_base_feature, 35);
        sViewsWithIds.put(R.id.layout_wallpaper, 36);
        sViewsWithIds.put(R.id.tv_wallpaper_state, 37);
        sViewsWithIds.put(R.id.imv_wallpaper_arrow, 38);
        sViewsWithIds.put(R.id.mask3, 39);
        sViewsWithIds.put(R.id.layout_theme, 40);
        sViewsWithIds.put(R.id.tv_theme_state, 41);
        sViewsWithIds.put(R.id.imv_theme_arrow, 42);
        sViewsWithIds.put(R.id.layout_festival, 43);
        sViewsWithIds.put(R.id.tv_festival_state, 44);
        sViewsWithIds.put(R.id.imv_festival_arrow, 45);
        sViewsWithIds.put(R.id.layout_voice, 46);
        sViewsWithIds.put(R.id.layout_timbre, 47);
        sViewsWithIds.put(R.id.tv_timbre_state, 48);
        sViewsWithIds.put(R.id.imv_timbre_arrow, 49);
        sViewsWithIds.put(R.id.layout_record, 50);
        sViewsWithIds.put(R.id.imv_record_add, 51);
        sViewsWithIds.put(R.id.imv_record_arrow, 52);
        sViewsWithIds.put(R.id.tv_record_state, 53);
        sViewsWithIds.put(R.id.tv_power_bank_title, 54);
        sViewsWithIds.put(R.id.imv_power_bank_tip, 55);
        sViewsWithIds.put(R.id.switch_power_bank, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    /**
     * The array size of 57 covers slot 0 for the root plus slots 1 to 56 from sViewsWithIds.
     */
    public LayoutTc51BaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave that view's id, in the order of the base
     * constructor's parameters. For example, R.id.divider_params_1 maps to 18, so bindings[18]
     * becomes dividerParams1. The 0 passed as local field count matches onFieldChange, which
     * tracks nothing. A view whose XML type differs from its cast throws ClassCastException here.
     */
    private LayoutTc51BaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[39]
            , (android.widget.ProgressBar) bindings[5]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[27]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[33]
            , (android.widget.Switch) bindings[56]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            );
        // Slot 0 has no entry in sViewsWithIds; it holds the root ConstraintLayout.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root view before setRootTag stores this binding on
        // root, so a later DataBindingUtil lookup on that view returns this object.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets it. The lock pairs with the ones in those two methods, so each read sees
                // the latest write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while mDirtyFlags is non-zero; with no child bindings, nothing else needs
            // checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches only BR.viewModel, and any other id returns false and changes nothing. The cast
        // throws ClassCastException for an object that is not a Tc51ControlViewModel, while null
        // passes and clears the view model.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; since no expression reads it, nothing is marked dirty or rebound.
     */
    public void setViewModel(@Nullable com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions are bound in this layout; just clear the dirty state
        synchronized(this) {
            // Resetting to 0 is what lets hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

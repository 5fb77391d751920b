/*
 * Data binding for a layout with a root LinearLayout and 64 id-bearing views. A static table gives
 * each of the 64 view ids a slot from 1 to 64. The public constructor has mapBindings walk the
 * view tree into a 65-slot array, where slot 0 is the root. The private constructor then hands the
 * typed views to the superclass. No expression reads the ControlHdViewModel variable, so a rebind
 * only clears mDirtyFlags, which is the one piece of shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings resets it, each under a lock on this binding.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.main.BR;
import com.norvetix.main.R;
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel;

/**
 * The superclass constructor receives the mapped views, and this class adds only the root, the
 * view model setter and the dirty-flag bookkeeping.
 */
public class ActivityHd51ControlBindingImpl extends ActivityHd51ControlBinding  {

    /**
     * This layout has no included binding layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each entry tells mapBindings to store the view with that id at that index of the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root view, which the private constructor reads
        // back as bindings[0].
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.control_content_layout, 2);
        sViewsWithIds.put(R.id.imv_hd, 3);
        sViewsWithIds.put(R.id.imv_hd_cycle, 4);
        sViewsWithIds.put(R.id.layout_hd_cycle_anime, 5);
        sViewsWithIds.put(R.id.imv_hd_cycle_anime, 6);
        sViewsWithIds.put(R.id.imv_hd_cycle_back_cover, 7);
        sViewsWithIds.put(R.id.layout_hd_state, 8);
        sViewsWithIds.put(R.id.tv_hd_wind_gear, 9);
        sViewsWithIds.put(R.id.tv_hd_wind_speed_state, 10);
        sViewsWithIds.put(R.id.tv_hd_wind_temp, 11);
        sViewsWithIds.put(R.id.tv_hd_wind_temp_state, 12);
        sViewsWithIds.put(R.id.layout_smart_mode_state, 13);
        sViewsWithIds.put(R.id.tv_hd_smart_mode, 14);
        sViewsWithIds.put(R.id.tv_hd_smart_mode_state, 15);
        sViewsWithIds.put(R.id.layout_ble_connect, 16);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 17);
        sViewsWithIds.put(R.id.tv_ble_connect, 18);
        sViewsWithIds.put(R.id.imv_loading, 19);
        sViewsWithIds.put(R.id.layout_control, 20);
        sViewsWithIds.put(R.id.layout_control_title, 21);
        sViewsWithIds.put(R.id.tv_wind_speed_title, 22);
        sViewsWithIds.put(R.id.title_divider, 23);
        sViewsWithIds.put(R.id.tv_wind_temp_title, 24);
        sViewsWithIds.put(R.id.layout_wind_temp, 25);
        sViewsWithIds.put(R.id.wind_temp_hot_title, 26);
        sViewsWithIds.put(R.id.wind_temp_hot_tab, 27);
        sViewsWithIds.put(R.id.wind_temp_hot_low, 28);
        sViewsWithIds.put(R.id.wind_temp_hot_middle, 29);
        sViewsWithIds.put(R.id.wind_temp_hot_high, 30);
        sViewsWithIds.put(R.id.wind_temp_warm_title, 31);
        sViewsWithIds.put(R.id.wind_temp_warm_tab, 32);
        sViewsWithIds.put(R.id.wind_temp_warm_low, 33);
        sViewsWithIds.put(R.id.wind_temp_warm_middle, 34);
        sViewsWithIds.put(R.id.wind_temp_warm_high, 35);
        sViewsWithIds.put(R.id.wind_temp_cold_title, 36);
        sViewsWithIds.put(R.id.layout_wind_temp_cold, 37);
        sViewsWithIds.put(R.id.wind_temp_cold, 38);
        sViewsWithIds.put(R.id.layout_wind_speed, 39);
        sViewsWithIds.put(R.id.wind_speed_gear_1_title, 40);
        sViewsWithIds.put(R.id.wind_speed_gear_1_tab, 41);
        sViewsWithIds.put(R.id.wind_speed_gear_1_low, 42);
        sViewsWithIds.put(R.id.wind_speed_gear_1_high, 43);
        sViewsWithIds.put(R.id.wind_speed_gear_2_title, 44);
        sViewsWithIds.put(R.id.wind_speed_gear_2_tab, 45);
        sViewsWithIds.put(R.id.wind_speed_gear_2_low, 46);
        sViewsWithIds.put(R.id.wind_speed_gear_2_high, 47);
        sViewsWithIds.put(R.id.layout_child_lock, 48);
        sViewsWithIds.put(R.id.imv_child_lock, 49);
        sViewsWithIds.put(R.id.tv_child_lock, 50);
        sViewsWithIds.put(R.id.layout_cycle_setting, 51);
        sViewsWithIds.put(R.id.tv_cycle_temp_hot, 52);
        sViewsWithIds.put(R.id.layout_cycle_temp_hot, 53);
        sViewsWithIds.put(R.id.tv_cycle_temp_hot_state, 54);
        sViewsWithIds.put(R.id.layout_cycle_temp_hot_time, 55);
        sViewsWithIds.put(R.id.tv_cycle_temp_hot_time, 56);
        sViewsWithIds.put(R.id.tv_cycle_temp_cold, 57);
        sViewsWithIds.put(R.id.layout_cycle_temp_cold, 58);
        sViewsWithIds.put(R.id.tv_cycle_temp_cold_state, 59);
        sViewsWithIds.put(R.id.layout_cycle_temp_cold_time, 60);
        sViewsWithIds.put(R.id.tv_cycle_temp_cold_time, 61);
        sViewsWithIds.put(R.id.tv_enter_smart_mode, 62);
        sViewsWithIds.put(R.id.tv_quit_smart_mode, 63);
        // The highest slot is 64, which is why the array size passed to mapBindings below is 65
        // (indices 0..64).
        sViewsWithIds.put(R.id.mask, 64);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityHd51ControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id mask ends up at bindings[64], and the LinearLayout root
        // ends up at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivityHd51ControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the superclass in its parameter order, not in slot order, so
        // bindings[49] (imv_child_lock) comes second. Each cast must match that view's class in
        // the layout, or a ClassCastException is thrown here. The 0 is the local field count: no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[64]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (com.angcyo.tablayout.DslTabLayout) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (com.angcyo.tablayout.DslTabLayout) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.angcyo.tablayout.DslTabLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.angcyo.tablayout.DslTabLayout) bindings[32]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0 is the root view that mapBindings was given, so the layout root must be a
        // LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view
        // through DataBindingUtil.
        setRootTag(root);
        // This call comes last so that every field is assigned before a rebind is scheduled. It
        // also replaces the all-ones initial value of mDirtyFlags with 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the only flag value this binding ever sets; any non-zero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 2;
        }
        // Called outside the lock. It schedules executeBindings through ViewDataBinding rather
        // than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller learns the layout has no such variable. A non-null value of the
        // wrong class fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads the field, so the views stay as they are.
     */
    public void setViewModel(@Nullable com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate. Resetting the flags under the lock is
            // all a rebind does, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

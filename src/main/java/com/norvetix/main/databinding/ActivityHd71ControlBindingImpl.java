/*
 * Wires the views of one inflated layout into the fields of its data-binding base class and then
 * runs a binding pass that writes nothing. The static table gives each view ID a slot number. The
 * public constructor has the library fill a 69-slot array from the view tree, and the private
 * constructor casts each slot to its view type and passes it to the superclass in that class's
 * parameter order. One dirty-flag word, read and written under this object's lock, tracks pending
 * work: invalidateAll sets it and requests a rebind, and executeBindings clears it, since no view
 * here reads from the view model.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityHd71ControlBindingImpl extends ActivityHd71ControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout with its own binding is mapped, so mapBindings creates
        // no nested bindings.
        sIncludes = null;
        // Maps each view ID to the array slot mapBindings writes that view into. Slot 0 is not
        // listed because it receives the root. Slot numbers must stay unique and below the count
        // of 69 given in the public constructor.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.layout_wind_temp_hot_high, 30);
        sViewsWithIds.put(R.id.wind_temp_hot_high, 31);
        sViewsWithIds.put(R.id.wind_temp_warm_title, 32);
        sViewsWithIds.put(R.id.wind_temp_warm_tab, 33);
        sViewsWithIds.put(R.id.wind_temp_warm_low, 34);
        sViewsWithIds.put(R.id.wind_temp_warm_middle, 35);
        sViewsWithIds.put(R.id.wind_temp_warm_high, 36);
        sViewsWithIds.put(R.id.wind_temp_cold_title, 37);
        sViewsWithIds.put(R.id.layout_wind_temp_cold, 38);
        sViewsWithIds.put(R.id.wind_temp_cold, 39);
        sViewsWithIds.put(R.id.layout_wind_speed, 40);
        sViewsWithIds.put(R.id.wind_speed_gear_1_title, 41);
        sViewsWithIds.put(R.id.wind_speed_gear_1_tab, 42);
        sViewsWithIds.put(R.id.wind_speed_gear_1_low, 43);
        sViewsWithIds.put(R.id.wind_speed_gear_1_middle, 44);
        sViewsWithIds.put(R.id.wind_speed_gear_1_high, 45);
        sViewsWithIds.put(R.id.wind_speed_gear_2_title, 46);
        sViewsWithIds.put(R.id.wind_speed_gear_2_tab, 47);
        sViewsWithIds.put(R.id.wind_speed_gear_2_low, 48);
        sViewsWithIds.put(R.id.wind_speed_gear_2_middle, 49);
        sViewsWithIds.put(R.id.layout_wind_speed_gear_2_high, 50);
        sViewsWithIds.put(R.id.wind_speed_gear_2_high, 51);
        sViewsWithIds.put(R.id.layout_child_lock, 52);
        sViewsWithIds.put(R.id.imv_child_lock, 53);
        sViewsWithIds.put(R.id.tv_child_lock, 54);
        sViewsWithIds.put(R.id.layout_cycle_setting, 55);
        sViewsWithIds.put(R.id.tv_cycle_temp_hot, 56);
        sViewsWithIds.put(R.id.layout_cycle_temp_hot, 57);
        sViewsWithIds.put(R.id.tv_cycle_temp_hot_state, 58);
        sViewsWithIds.put(R.id.layout_cycle_temp_hot_time, 59);
        sViewsWithIds.put(R.id.tv_cycle_temp_hot_time, 60);
        sViewsWithIds.put(R.id.tv_cycle_temp_cold, 61);
        sViewsWithIds.put(R.id.layout_cycle_temp_cold, 62);
        sViewsWithIds.put(R.id.tv_cycle_temp_cold_state, 63);
        sViewsWithIds.put(R.id.layout_cycle_temp_cold_time, 64);
        sViewsWithIds.put(R.id.tv_cycle_temp_cold_time, 65);
        sViewsWithIds.put(R.id.tv_enter_smart_mode, 66);
        sViewsWithIds.put(R.id.tv_quit_smart_mode, 67);
        // Slot 68 is the highest index used, so the array needs 69 entries: slots 1 to 68 for
        // these IDs plus slot 0 for the root.
        sViewsWithIds.put(R.id.mask, 68);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityHd71ControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The library walks the tree under root and puts each view with a listed ID into its
        // mapped slot and the root layout into slot 0. The filled array then goes to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private ActivityHd71ControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so nothing is registered for change
        // callbacks. The casts follow the superclass constructor's parameter order, not slot
        // order, so the ID table and this list must change together. For example, the FrameLayout
        // argument comes from slot 68, which the table assigns to R.id.mask. A view whose layout
        // type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[68]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (com.angcyo.tablayout.DslTabLayout) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (com.angcyo.tablayout.DslTabLayout) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.angcyo.tablayout.DslTabLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (com.angcyo.tablayout.DslTabLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            );
        // Slot 0 holds the layout's root, and this binding keeps it as a LinearLayout, so the root
        // element must be of that type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the layout put on the root once mapping has used it. The binding
        // itself is then stored on the root by setRootTag, so it can later be looked up from that
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it requests works on a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were set, including the all-ones start value from the
                // field initializer, with the single bit 0x2. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to run executeBindings later instead of calling it directly from here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // them with. Right after construction this is true, because invalidateAll has left 0x2
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the object is cast to ControlHdViewModel, so another
        // type under that ID throws ClassCastException. Any other ID returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel ViewModel) {
        // Only stores the reference, which may be null. No dirty bit is set and no rebind is
        // requested, so no view is updated from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, because the local field count passed to the superclass is
        // 0 and no observable field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because the layout has no binding expressions
            // and so no view is written. Afterwards hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

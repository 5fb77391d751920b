/*
 * Binds a control screen layout with a LinearLayout root to its HdControlBinding superclass, with
 * no bound variables or expressions. mapBindings resolves 64 view ids from VIEW_IDS into a 65-slot
 * array. The private constructor casts 52 of those slots, in the superclass's parameter order,
 * into its fields, then tags the root and requests a rebind. mDirtyFlags is the one shared state:
 * invalidateAll sets it to 2, hasPendingBindings tests it for nonzero and executeBindings clears
 * it, all under the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ControlPanelBinding extends HdControlBinding  {

    /**
     * Ids map to slots 1 to 64, and slot 0 is the root. Slots 2, 7, 23, 26, 31, 36, 40, 44, 52,
     * 55, 57 and 60 are looked up but are not passed to the superclass constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.control_content_layout, 2);
        VIEW_IDS.put(R.id.imv_hd, 3);
        VIEW_IDS.put(R.id.imv_hd_cycle, 4);
        VIEW_IDS.put(R.id.layout_hd_cycle_anime, 5);
        VIEW_IDS.put(R.id.imv_hd_cycle_anime, 6);
        VIEW_IDS.put(R.id.imv_hd_cycle_back_cover, 7);
        VIEW_IDS.put(R.id.layout_hd_state, 8);
        VIEW_IDS.put(R.id.tv_hd_wind_gear, 9);
        VIEW_IDS.put(R.id.tv_hd_wind_speed_state, 10);
        VIEW_IDS.put(R.id.tv_hd_wind_temp, 11);
        VIEW_IDS.put(R.id.tv_hd_wind_temp_state, 12);
        VIEW_IDS.put(R.id.layout_smart_mode_state, 13);
        VIEW_IDS.put(R.id.tv_hd_smart_mode, 14);
        VIEW_IDS.put(R.id.tv_hd_smart_mode_state, 15);
        VIEW_IDS.put(R.id.layout_ble_connect, 16);
        VIEW_IDS.put(R.id.tv_ble_connect_state, 17);
        VIEW_IDS.put(R.id.tv_ble_connect, 18);
        VIEW_IDS.put(R.id.imv_loading, 19);
        VIEW_IDS.put(R.id.layout_control, 20);
        VIEW_IDS.put(R.id.layout_control_title, 21);
        VIEW_IDS.put(R.id.tv_wind_speed_title, 22);
        VIEW_IDS.put(R.id.title_divider, 23);
        VIEW_IDS.put(R.id.tv_wind_temp_title, 24);
        VIEW_IDS.put(R.id.layout_wind_temp, 25);
        VIEW_IDS.put(R.id.wind_temp_hot_title, 26);
        VIEW_IDS.put(R.id.wind_temp_hot_tab, 27);
        VIEW_IDS.put(R.id.wind_temp_hot_low, 28);
        VIEW_IDS.put(R.id.wind_temp_hot_middle, 29);
        VIEW_IDS.put(R.id.wind_temp_hot_high, 30);
        VIEW_IDS.put(R.id.wind_temp_warm_title, 31);
        VIEW_IDS.put(R.id.wind_temp_warm_tab, 32);
        VIEW_IDS.put(R.id.wind_temp_warm_low, 33);
        VIEW_IDS.put(R.id.wind_temp_warm_middle, 34);
        VIEW_IDS.put(R.id.wind_temp_warm_high, 35);
        VIEW_IDS.put(R.id.wind_temp_cold_title, 36);
        VIEW_IDS.put(R.id.layout_wind_temp_cold, 37);
        VIEW_IDS.put(R.id.wind_temp_cold, 38);
        VIEW_IDS.put(R.id.layout_wind_speed, 39);
        VIEW_IDS.put(R.id.wind_speed_gear_1_title, 40);
        VIEW_IDS.put(R.id.wind_speed_gear_1_tab, 41);
        VIEW_IDS.put(R.id.wind_speed_gear_1_low, 42);
        VIEW_IDS.put(R.id.wind_speed_gear_1_high, 43);
        VIEW_IDS.put(R.id.wind_speed_gear_2_title, 44);
        VIEW_IDS.put(R.id.wind_speed_gear_2_tab, 45);
        VIEW_IDS.put(R.id.wind_speed_gear_2_low, 46);
        VIEW_IDS.put(R.id.wind_speed_gear_2_high, 47);
        VIEW_IDS.put(R.id.layout_child_lock, 48);
        VIEW_IDS.put(R.id.imv_child_lock, 49);
        VIEW_IDS.put(R.id.tv_child_lock, 50);
        VIEW_IDS.put(R.id.layout_cycle_setting, 51);
        VIEW_IDS.put(R.id.tv_cycle_temp_hot, 52);
        VIEW_IDS.put(R.id.layout_cycle_temp_hot, 53);
        VIEW_IDS.put(R.id.tv_cycle_temp_hot_state, 54);
        VIEW_IDS.put(R.id.layout_cycle_temp_hot_time, 55);
        VIEW_IDS.put(R.id.tv_cycle_temp_hot_time, 56);
        VIEW_IDS.put(R.id.tv_cycle_temp_cold, 57);
        VIEW_IDS.put(R.id.layout_cycle_temp_cold, 58);
        VIEW_IDS.put(R.id.tv_cycle_temp_cold_state, 59);
        VIEW_IDS.put(R.id.layout_cycle_temp_cold_time, 60);
        VIEW_IDS.put(R.id.tv_cycle_temp_cold_time, 61);
        VIEW_IDS.put(R.id.tv_enter_smart_mode, 62);
        VIEW_IDS.put(R.id.tv_quit_smart_mode, 63);
        VIEW_IDS.put(R.id.mask, 64);
    }


    public ControlPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 65 slots: 64 mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, null, VIEW_IDS));
    }

    // Takes the views already looked up from the layout.
    private ControlPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow HdControlBinding's parameter order, not slot order: slot 49 comes
        // first, slots 27, 32, 41 and 45 must be DslTabLayout, slots 53 and 58 RelativeLayout and
        // slot 64 a FrameLayout. A layout whose view types differ throws ClassCastException here.
        super(bindingComponent, root
            , (ImageView) bindings[49]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[19]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[48]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[51]
            , (RelativeLayout) bindings[58]
            , (RelativeLayout) bindings[53]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[39]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[37]
            , (FrameLayout) bindings[64]
            , (TitleBar) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[50]
            , (TextView) bindings[59]
            , (TextView) bindings[61]
            , (TextView) bindings[54]
            , (TextView) bindings[56]
            , (TextView) bindings[62]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[63]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[43]
            , (TextView) bindings[42]
            , (DslTabLayout) bindings[41]
            , (TextView) bindings[47]
            , (TextView) bindings[46]
            , (DslTabLayout) bindings[45]
            , (TextView) bindings[38]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (DslTabLayout) bindings[27]
            , (TextView) bindings[35]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (DslTabLayout) bindings[32]);
        // invalidateAll() just below overwrites this with 2, so -1 never outlives construction.
        this.mDirtyFlags = -1l;
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding in the root's dataBinding tag lets DataBindingUtil.getBinding(root)
        // return it later.
        root.setTag(com.zalberex.norvetix.R.id.dataBinding, this);
        // Example: after this call mDirtyFlags is 2 and hasPendingBindings returns true until
        // executeBindings resets the flags to 0.
        invalidateAll();
    }





    @Override
    public final void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent with reads in hasPendingBindings and
        // executeBindings on other threads.
        synchronized(this) {
            // This assigns exactly 2 rather than OR-ing it in, so any other pending bits are
            // dropped before requestRebind() runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; once construction ends, only 2 and 0 are ever
            // written.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions in this layout, executing touches no views; it only clears the
            // flags so the binding stops being reported as pending.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable is registered here, so a field change never triggers a rebind.
        return false;
    }


    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unknown, so a setVariable call has no effect and
        // returns false.
        return false;
    }
}

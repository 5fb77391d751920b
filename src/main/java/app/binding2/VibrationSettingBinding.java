/*
 * Fills the view fields of ActivityTcModeParamsBinding from an inflated vibration-settings layout,
 * using data binding. A static id-to-slot table lets ViewDataBinding.mapBindings build a 20-slot
 * array. The private constructor passes eleven chosen slots up to the parent. The flag methods
 * only track whether a rebind is pending, and executeBindings applies no values.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

public class VibrationSettingBinding extends ActivityTcModeParamsBinding {
    /**
     * Assigns slots 1 to 19, and slot 0 is read as the root LinearLayout. The 20 passed to
     * mapBindings must stay above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Set to -1 before the constructor body runs, then to 0x2 by invalidateAll. Only zero versus
     * nonzero is ever checked.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_type, 2);
        sViewsWithIds.put(R.id.layout_age_select, 3);
        sViewsWithIds.put(R.id.tv_age_state, 4);
        sViewsWithIds.put(R.id.imv_age_arrow, 5);
        sViewsWithIds.put(R.id.tab_mode, 6);
        sViewsWithIds.put(R.id.mask_tab_mode, 7);
        sViewsWithIds.put(R.id.tv_vibrational_title, 8);
        sViewsWithIds.put(R.id.tv_vibrational_value, 9);
        sViewsWithIds.put(R.id.seek_vibration, 10);
        sViewsWithIds.put(R.id.tv_angle_title, 11);
        sViewsWithIds.put(R.id.tv_angle_value, 12);
        sViewsWithIds.put(R.id.seek_angle, 13);
        sViewsWithIds.put(R.id.tv_speed_title, 14);
        sViewsWithIds.put(R.id.tv_speed_value, 15);
        sViewsWithIds.put(R.id.seek_speed, 16);
        sViewsWithIds.put(R.id.layout_mode_reset, 17);
        sViewsWithIds.put(R.id.imv_mode_restore, 18);
        sViewsWithIds.put(R.id.tv_mode_restore, 19);
    }


    public VibrationSettingBinding(DataBindingComponent bindings, View view) {
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 20, null, sViewsWithIds));
    }

    private VibrationSettingBinding(DataBindingComponent bindings, View view, Object[] views) {
        // Arguments follow the parent's parameter order. For example, slot 3 (layout_age_select)
        // is first and slot 10 (seek_vibration) is the third seek bar. Slots 1, 2, 5, 8, 11, 14,
        // 18 and 19 are mapped but not passed.
        super(bindings, view, (ConstraintLayout) views[3], (ConstraintLayout) views[17], (View) views[7],
                (IndicatorSeekBar) views[13], (IndicatorSeekBar) views[16], (IndicatorSeekBar) views[10],
                (DslTabLayout) views[6], (TextView) views[4], (TextView) views[12], (TextView) views[15],
                (TextView) views[9]);
        ((LinearLayout) views[0]).setTag(null);
        // Attaches this binding to the root so that data binding lookups on the view return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Updated under the lock shared with executeBindings, so that a concurrent clear
            // cannot drop this mark.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, final Object obj, int fieldId) {
        // There are no observed fields, so a field change never causes a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a pass only marks the binding clean.
            dirtyFlags = 0L;
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so the caller sees the variable as not set by this binding.
        return false;
    }
}

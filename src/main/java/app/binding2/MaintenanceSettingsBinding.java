/*
 * Builds the maintenance settings binding: mapBindings locates the root and 34 views by id, and 26
 * of them are handed to the HdSettingBinding constructor. No view text or state is bound from
 * data. executeBindings only clears the dirty flag and onFieldChange ignores every change. As a
 * result, invalidateAll and the pass that follows only move mDirtyFlags between 1 and 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

public class MaintenanceSettingsBinding extends HdSettingBinding {

    /**
     * 1 while a pass is pending and 0 afterwards. The initial -1 is overwritten by invalidateAll
     * in the constructor.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 has no entry and holds the root LinearLayout. Slots 3, 4, 12, 13, 22, 23, 24 and
        // 29 are mapped here but are not passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_update, 1);
        sViewsWithIds.put(R.id.imv_update, 2);
        sViewsWithIds.put(R.id.tv_timing_title, 3);
        sViewsWithIds.put(R.id.layout_timing, 4);
        sViewsWithIds.put(R.id.cb_timing, 5);
        sViewsWithIds.put(R.id.layout_timing_content, 6);
        sViewsWithIds.put(R.id.layout_scheduled_time, 7);
        sViewsWithIds.put(R.id.tv_scheduled_time, 8);
        sViewsWithIds.put(R.id.tv_hall_title, 9);
        sViewsWithIds.put(R.id.layout_hall, 10);
        sViewsWithIds.put(R.id.cb_hall, 11);
        sViewsWithIds.put(R.id.tv_dust_clean_title, 12);
        sViewsWithIds.put(R.id.layout_dust_clean, 13);
        sViewsWithIds.put(R.id.cb_dust_clean, 14);
        sViewsWithIds.put(R.id.layout_dust_clean_time_content, 15);
        sViewsWithIds.put(R.id.layout_dust_clean_time, 16);
        sViewsWithIds.put(R.id.tv_dust_clean_time, 17);
        sViewsWithIds.put(R.id.layout_dust_clean_help, 18);
        sViewsWithIds.put(R.id.tv_nourish_title, 19);
        sViewsWithIds.put(R.id.layout_nourish, 20);
        sViewsWithIds.put(R.id.cb_nourish, 21);
        sViewsWithIds.put(R.id.layout_nourish_time_content, 22);
        sViewsWithIds.put(R.id.layout_nourish_time, 23);
        sViewsWithIds.put(R.id.tv_nourish_time, 24);
        sViewsWithIds.put(R.id.layout_nourish_help, 25);
        sViewsWithIds.put(R.id.layout_reset, 26);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 27);
        sViewsWithIds.put(R.id.tv_setting_version, 28);
        sViewsWithIds.put(R.id.tv_setting_sn, 29);
        sViewsWithIds.put(R.id.layout_device_edit, 30);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 31);
        sViewsWithIds.put(R.id.divider_device_instructions, 32);
        sViewsWithIds.put(R.id.layout_device_instructions, 33);
        sViewsWithIds.put(R.id.layout_delete, 34);
    }

    public MaintenanceSettingsBinding(
            DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots cover the root at 0 and the ids mapped to 1 through 34.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private MaintenanceSettingsBinding(DataBindingComponent bindingComponent,
                                      @NonNull View root,
                                      @NonNull Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. The first is
        // bindings[14], cb_dust_clean, and the last is bindings[28], tv_setting_version. A slot
        // that holds a view of another type fails its cast here with a ClassCastException.
        super(bindingComponent, root,
                (CheckBox) bindings[14],
                (CheckBox) bindings[11],
                (CheckBox) bindings[21],
                (CheckBox) bindings[5],
                (View) bindings[32],
                (TextView) bindings[2],
                (QMUIRoundButton) bindings[34],
                (LinearLayout) bindings[30],
                (LinearLayout) bindings[33],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[1],
                (TextView) bindings[17],
                (TextView) bindings[9],
                (TextView) bindings[19],
                (TextView) bindings[8],
                (TextView) bindings[27],
                (TextView) bindings[31],
                (TextView) bindings[28]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view here is bound to data.
            mDirtyFlags = 0L;
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

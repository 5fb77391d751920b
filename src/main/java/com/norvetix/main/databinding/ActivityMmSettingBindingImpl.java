/*
 * Android data binding for a settings screen layout that holds no binding variables. The static
 * table gives each view id a slot in a 28-slot array, and the library's mapBindings fills that
 * array with the matching views. The constructor then hands those views to the superclass in the
 * order it expects and keeps slot 0 as the root layout. A single dirty flag, guarded by
 * synchronized blocks, records whether a rebind is pending, and executeBindings only clears it.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ActivityMmSettingBindingImpl extends ActivityMmSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array, and the private
        // constructor reads these same slots. A slot number changed here must also change there.
        // Slot 0 is not listed because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_power_compensation, 1);
        sViewsWithIds.put(R.id.tv_power_compensation_tip, 2);
        sViewsWithIds.put(R.id.layout_update, 3);
        sViewsWithIds.put(R.id.imv_update, 4);
        sViewsWithIds.put(R.id.tv_sit_down_title, 5);
        sViewsWithIds.put(R.id.layout_sit_down, 6);
        sViewsWithIds.put(R.id.cb_sit_down, 7);
        sViewsWithIds.put(R.id.layout_sit_down_sensor_content, 8);
        sViewsWithIds.put(R.id.layout_sensor_time, 9);
        sViewsWithIds.put(R.id.tv_sensor_time, 10);
        sViewsWithIds.put(R.id.layout_sensor_distance, 11);
        sViewsWithIds.put(R.id.tv_sensor_distance, 12);
        sViewsWithIds.put(R.id.tv_timing_title, 13);
        sViewsWithIds.put(R.id.layout_timing, 14);
        sViewsWithIds.put(R.id.cb_timing, 15);
        sViewsWithIds.put(R.id.layout_timing_content, 16);
        sViewsWithIds.put(R.id.layout_scheduled_time, 17);
        sViewsWithIds.put(R.id.tv_scheduled_time, 18);
        sViewsWithIds.put(R.id.layout_reset, 19);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 20);
        sViewsWithIds.put(R.id.tv_setting_version, 21);
        sViewsWithIds.put(R.id.tv_device_sn, 22);
        sViewsWithIds.put(R.id.tv_setting_sn, 23);
        sViewsWithIds.put(R.id.layout_device_edit, 24);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 25);
        sViewsWithIds.put(R.id.layout_device_instructions, 26);
        sViewsWithIds.put(R.id.layout_delete, 27);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityMmSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: the root in slot 0 plus the 27 listed views in slots 1 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMmSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[15]
            , (TextView) bindings[4]
            , (QMUIRoundButton) bindings[27]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[22]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so looking up the
        // binding from the view finds this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The whole layout uses one dirty bit, 0x1. The lock matters because a rebind can be
        // requested from one thread while executeBindings clears the flags on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from invalidateAll until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The body reads neither the id nor the value, so every call reports true and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound to any view, so a pass only clears the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the binding counts as pending until its first pass. The
     * constructor's invalidateAll then narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a settings layout whose root is a LinearLayout to its ActivityTbSettingBinding superclass,
 * with no bound variables or expressions. mapBindings fills a 30-slot view array through VIEW_IDS,
 * and the private constructor casts 23 of those slots into the superclass fields. It then tags the
 * root and requests a rebind. mDirtyFlags, guarded by the object's lock, is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ActivityTbSettingBindingImpl extends ActivityTbSettingBinding {


    /**
     * Ids map to slots 1 to 29, and slot 0 is the root. Slots 5, 9, 14, 15, 19 and 24 are looked
     * up but are not passed to the superclass constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;



    static {
        VIEW_IDS.put(R.id.tv_power_compensation, 1);
        VIEW_IDS.put(R.id.layout_power_compensation, 2);
        VIEW_IDS.put(R.id.layout_mode_gentle, 3);
        VIEW_IDS.put(R.id.imv_mode_gentle, 4);
        VIEW_IDS.put(R.id.tv_mode_gentle, 5);
        VIEW_IDS.put(R.id.imv_mode_gentle_state, 6);
        VIEW_IDS.put(R.id.layout_mode_clean, 7);
        VIEW_IDS.put(R.id.imv_mode_clean, 8);
        VIEW_IDS.put(R.id.tv_mode_clean, 9);
        VIEW_IDS.put(R.id.imv_mode_clean_state, 10);
        VIEW_IDS.put(R.id.tv_power_compensation_tip, 11);
        VIEW_IDS.put(R.id.layout_ble_update, 12);
        VIEW_IDS.put(R.id.tv_ble_update, 13);
        VIEW_IDS.put(R.id.layout_driver_update, 14);
        VIEW_IDS.put(R.id.tv_driver_update, 15);
        VIEW_IDS.put(R.id.layout_tb_calibrate, 16);
        VIEW_IDS.put(R.id.divider_emergency, 17);
        VIEW_IDS.put(R.id.layout_emergency, 18);
        VIEW_IDS.put(R.id.tv_emergency_titile, 19);
        VIEW_IDS.put(R.id.cbOnOffEmergency, 20);
        VIEW_IDS.put(R.id.layout_reset, 21);
        VIEW_IDS.put(R.id.tv_setting_deviceNo, 22);
        VIEW_IDS.put(R.id.tv_setting_version, 23);
        VIEW_IDS.put(R.id.tv_setting_sn, 24);
        VIEW_IDS.put(R.id.layout_device_edit, 25);
        VIEW_IDS.put(R.id.tv_setting_devices_name, 26);
        VIEW_IDS.put(R.id.divider_device_instructions, 27);
        VIEW_IDS.put(R.id.layout_device_instructions, 28);
        VIEW_IDS.put(R.id.layout_delete, 29);
    }

    public ActivityTbSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 slots: 29 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, VIEW_IDS));
    }

    // Takes the views already looked up from the layout.
    private ActivityTbSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ActivityTbSettingBinding parameter order, not slot order. For
        // example, cbOnOffEmergency (slot 20) comes first and layout_delete (slot 29) is a
        // QMUIRoundButton. A type change in the layout throws ClassCastException here.
        super(bindingComponent, root
            , (CheckBox) bindings[20]
            , (View) bindings[27]
            , (View) bindings[17]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[12]
            , (QMUIRoundButton) bindings[29]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[28]
            , (RelativeLayout) bindings[18]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[23]);
        // invalidateAll() overwrites this with 1 before construction ends.
        this.mDirtyFlags = -1l;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding so that DataBindingUtil.getBinding can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // This sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran after the last executeBindings; only 1 and 0
            // are ever written here.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings updates no view and only resets the
            // flags to 0.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable is registered by this binding, so a field change never asks for a rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

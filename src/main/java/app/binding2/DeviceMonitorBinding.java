/*
 * Concrete data binding for the pressure monitor layout, whose only expression sets the icon image
 * from the view model's batteryIcon field. setViewModel stores the model, sets bit 2 and schedules
 * a rebind. executeBindings then registers slot 0 on the current batteryIcon, so a later change to
 * that field reaches onFieldChange and sets bit 1. Bit 4 is a full invalidation, and the mask 7
 * covers all three bits, so any of them reloads the icon.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.speedview.PointerSpeedometer;
import com.zalberex.norvetix.R;

import app.tb92.viewmodel.BatteryViewModel;
import androidx.viewbinding.ViewBindings;

public class DeviceMonitorBinding extends PressureMonitorBinding {
    // Views with an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll writes 4.
     */
    public long dirtyFlags = -1;

    static {
        // Indexes start at 2 because slot 0 is the root and slot 1 is the icon, the two views that
        // carry binding tags.
        viewIds.put(R.id.title_bar, 2);
        viewIds.put(R.id.imv_tb_gear, 3);
        viewIds.put(R.id.tv_tb_gear, 4);
        viewIds.put(R.id.iv_ble, 5);
        viewIds.put(R.id.imv_charging, 6);
        viewIds.put(R.id.view_color, 7);
        viewIds.put(R.id.heart_rate_view, 8);
        viewIds.put(R.id.tv_pressure_value, 9);
        viewIds.put(R.id.speed_view, 10);
        viewIds.put(R.id.tv_pressure_state, 11);
        viewIds.put(R.id.tv_time, 12);
        viewIds.put(R.id.tv_minute, 13);
        viewIds.put(R.id.btn_down, 14);
    }

    public DeviceMonitorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIds));
    }

    private DeviceMonitorBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // views[1] is the icon ImageView that executeBindings updates; the other views are only
        // passed on to the parent class.
        super(bindingComponent, view, (TextView) views[14], (ImageView) views[1], (PointerSpeedometer) views[10], (TitleBar) views[2], (TextView) views[13], (TextView) views[11], (TextView) views[4], (TextView) views[12], (View) views[7]);
        this.icon.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(BatteryViewModel batteryViewModel) {
        this.viewModel = batteryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Listeners are notified of property id 4 before the rebind is requested.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BatteryViewModel batteryViewModel = this.viewModel;
        // Example: after setViewModel the flags are 2, and 2 & 7 is nonzero, so the field is
        // registered and the icon is set.
        long iconFlags = flags & 7;
        int iconRes = 0;
        if (iconFlags != 0) {
            // With no view model set, the registration receives null, which only clears slot 0.
            ObservableField batteryIcon = batteryViewModel != null ? batteryViewModel.batteryIcon : null;
            updateRegistration(0, batteryIcon);
            // safeUnbox turns a null field or a null value into 0, so in that case the resource
            // passed to setImageResource is 0.
            iconRes = ViewDataBinding.safeUnbox(batteryIcon != null ? (Integer) batteryIcon.get() : null);
        }
        if (iconFlags != 0) {
            this.icon.setImageResource(iconRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the battery icon field, is tracked. fieldId 0 is the whole-value
        // change that ObservableField.set reports.
        ObservableField observable = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

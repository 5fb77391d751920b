/*
 * Concrete data binding for the sit-down sensor options layout, which has no variables or binding
 * expressions. The constructor maps 14 views and passes the checkbox, the distance and time rows,
 * the parameters container and the two value texts to the parent class; the other views are only
 * collected. With nothing to bind, the dirty mask only records whether a pass is pending:
 * invalidateAll sets bit 2 and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;

public class SitDownSensorBinding extends ActivityMm61UsefulOptionBinding {
    // Views with an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Indexes start at 1 because slot 0 is the root, the only view here that carries a binding
        // tag.
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.layout_sit_down_sensor, 2);
        viewIds.put(R.id.tv_sit_down_sensor_title, 3);
        viewIds.put(R.id.cb_sit_down_sensor, 4);
        viewIds.put(R.id.layout_sit_down_sensor_params, 5);
        viewIds.put(R.id.layout_sensor_distance, 6);
        viewIds.put(R.id.tv_sensor_distance_title, 7);
        viewIds.put(R.id.tv_sensor_distance_value, 8);
        viewIds.put(R.id.imv_sensor_distance_arrow, 9);
        viewIds.put(R.id.layout_sensor_time, 10);
        viewIds.put(R.id.tv_sensor_time_title, 11);
        viewIds.put(R.id.tv_sensor_time_value, 12);
        viewIds.put(R.id.imv_sensor_time_arrow, 13);
    }

    public SitDownSensorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIds));
    }

    private SitDownSensorBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (CheckBox) views[4], (ConstraintLayout) views[6], (ConstraintLayout) views[10], (LinearLayout) views[5], (TextView) views[8], (TextView) views[12]);
        ((LinearLayout) views[0]).setTag(null);
        // Tags the root with this binding, which is how DataBindingUtil.getBinding finds the
        // binding from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to update, so the pass only clears the mask, which makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

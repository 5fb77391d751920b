/*
 * Binds the sensor settings layout to FlUsefulOptionBinding. The public constructor maps the view
 * tree through VIEW_IDS into a 44-slot array. The private constructor passes 24 of those views to
 * the superclass, type-checks 19 more, clears the tag on slot 0 and registers this binding on the
 * root. No variables are bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class SensorSettingsBinding extends FlUsefulOptionBinding {

    /**
     * Gives each of 43 view ids a slot from 1 to 43, grouped by section: title bar 1, sit-down
     * sensor 2 to 14, follow sunlight 16 to 19, brightness adaptive 20 to 23, night light 24 to
     * 32, delay 33 to 40 and timer 41 to 43. Slot 15 is layout_group_1, and slot 0 is not listed.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sparseIntArray.put(R.id.layout_sit_down_sensor, 2);
        sparseIntArray.put(R.id.tv_sit_down_sensor_title, 3);
        sparseIntArray.put(R.id.cb_sit_down_sensor, 4);
        sparseIntArray.put(R.id.layout_sit_down_sensor_params, 5);
        sparseIntArray.put(R.id.layout_sensor_distance, 6);
        sparseIntArray.put(R.id.tv_sensor_distance_title, 7);
        sparseIntArray.put(R.id.tv_sensor_distance_value, 8);
        sparseIntArray.put(R.id.imv_sensor_distance_arrow, 9);
        sparseIntArray.put(R.id.layout_sensor_time, 10);
        sparseIntArray.put(R.id.tv_sensor_time_title, 11);
        sparseIntArray.put(R.id.tv_sensor_time_value, 12);
        sparseIntArray.put(R.id.imv_sensor_time_arrow, 13);
        sparseIntArray.put(R.id.tv_sit_down_sensor, 14);
        sparseIntArray.put(R.id.layout_group_1, 15);
        sparseIntArray.put(R.id.layout_follow_sunlight, 16);
        sparseIntArray.put(R.id.tv_follow_sunlight, 17);
        sparseIntArray.put(R.id.cb_follow_sunlight, 18);
        sparseIntArray.put(R.id.tv_follow_sunlight_des, 19);
        sparseIntArray.put(R.id.layout_brightness_adaptive, 20);
        sparseIntArray.put(R.id.tv_brightness_adaptive, 21);
        sparseIntArray.put(R.id.cb_brightness_adaptive, 22);
        sparseIntArray.put(R.id.tv_brightness_adaptive_des, 23);
        sparseIntArray.put(R.id.layout_night_light, 24);
        sparseIntArray.put(R.id.tv_night_light, 25);
        sparseIntArray.put(R.id.cb_night_light, 26);
        sparseIntArray.put(R.id.layout_night_light_params, 27);
        sparseIntArray.put(R.id.layout_night_light_time, 28);
        sparseIntArray.put(R.id.tv_night_light_time_title, 29);
        sparseIntArray.put(R.id.tv_night_light_time_value, 30);
        sparseIntArray.put(R.id.imv_night_light_time_arrow, 31);
        sparseIntArray.put(R.id.tv_night_light_des, 32);
        sparseIntArray.put(R.id.layout_delay, 33);
        sparseIntArray.put(R.id.tv_delay_title, 34);
        sparseIntArray.put(R.id.cb_delay, 35);
        sparseIntArray.put(R.id.layout_delay_params, 36);
        sparseIntArray.put(R.id.layout_delay_time, 37);
        sparseIntArray.put(R.id.tv_delay_time_title, 38);
        sparseIntArray.put(R.id.tv_delay_time_value, 39);
        sparseIntArray.put(R.id.imv_delay_time_arrow, 40);
        sparseIntArray.put(R.id.layout_timer, 41);
        sparseIntArray.put(R.id.tv_timer_title, 42);
        sparseIntArray.put(R.id.imv_timer_arrow, 43);
    }

    public SensorSettingsBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 44 is one slot for each listed id plus slot 0. It must stay one larger than the highest
        // slot in VIEW_IDS, or mapping writes past the end of the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 44, null, VIEW_IDS));
    }

    private SensorSettingsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The order of slots here must match the superclass constructor's parameters. Two slots of
        // the same type could be swapped without a compile error and would bind the wrong view.
        // Example: the first CheckBox is slot 22, cb_brightness_adaptive, and the fifth is slot 4,
        // cb_sit_down_sensor.
        super(component, view, (CheckBox) bindings[22], (CheckBox) bindings[35],
                (CheckBox) bindings[18], (CheckBox) bindings[26], (CheckBox) bindings[4],
                (ImageView) bindings[43], (LinearLayout) bindings[36], (LinearLayout) bindings[27],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[5], (ConstraintLayout) bindings[41],
                (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[39],
                (TextView) bindings[34], (TextView) bindings[17], (TextView) bindings[19],
                (TextView) bindings[25], (TextView) bindings[32], (TextView) bindings[30],
                (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[42]);
        // Type checks of the views that this binding keeps no field for
        ImageView delayTimeArrow = (ImageView) bindings[40];
        ImageView nightLightTimeArrow = (ImageView) bindings[31];
        ImageView sensorDistanceArrow = (ImageView) bindings[9];
        ImageView sensorTimeArrow = (ImageView) bindings[13];
        ConstraintLayout brightnessAdaptiveLayout = (ConstraintLayout) bindings[20];
        ConstraintLayout delayLayout = (ConstraintLayout) bindings[33];
        ConstraintLayout delayTimeLayout = (ConstraintLayout) bindings[37];
        ConstraintLayout followSunlightLayout = (ConstraintLayout) bindings[16];
        ConstraintLayout groupLayout = (ConstraintLayout) bindings[15];
        ConstraintLayout nightLightLayout = (ConstraintLayout) bindings[24];
        ConstraintLayout nightLightTimeLayout = (ConstraintLayout) bindings[28];
        ConstraintLayout sitDownSensorLayout = (ConstraintLayout) bindings[2];
        // Slot 1, the title bar, is neither stored here nor passed to the superclass.
        TitleBar titleBar = (TitleBar) bindings[1];
        TextView delayTimeTitle = (TextView) bindings[38];
        TextView nightLightTimeTitle = (TextView) bindings[29];
        TextView sensorDistanceTitle = (TextView) bindings[7];
        TextView sensorTimeTitle = (TextView) bindings[11];
        TextView sitDownSensorText = (TextView) bindings[14];
        TextView sitDownSensorTitle = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets DataBindingUtil.getBinding(view) find this
        // binding from its root.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Any nonzero value would do here: hasPendingBindings only compares the flags with 0,
            // and executeBindings clears them without reading any bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        // Returns false for every field, so a change to an observed object never marks this
        // binding dirty.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

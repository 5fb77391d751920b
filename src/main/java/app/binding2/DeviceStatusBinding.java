/*
 * Concrete data binding for a device status screen, built on ActivitySc51ControlBinding. The
 * public constructor asks ViewDataBinding.mapBindings to walk the view tree and fill an array
 * indexed by the numbers in sViewsWithIds. The private constructor then hands selected slots of
 * that array to the superclass as typed views. The dirty flags only record whether a rebind is
 * pending, since executeBindings evaluates no expressions and no variable or field is observed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class DeviceStatusBinding extends ActivitySc51ControlBinding {
  /**
   * Maps each view id in the layout to its slot in the bindings array; slot 0 is kept for the
   * root, so the numbers here start at 1.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, which has all bits set, so hasPendingBindings() reports dirty even before invalidateAll() runs.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.imv_pb_51, 2);
    sViewsWithIds.put(R.id.imv_ble_state, 3);
    sViewsWithIds.put(R.id.layout_device_battery, 4);
    sViewsWithIds.put(R.id.progress_battery, 5);
    sViewsWithIds.put(R.id.tv_battery_level, 6);
    sViewsWithIds.put(R.id.imv_charging, 7);
    sViewsWithIds.put(R.id.layout_device_state, 8);
    sViewsWithIds.put(R.id.layout_ble_connect, 9);
    sViewsWithIds.put(R.id.tv_ble_connect_state, 10);
    sViewsWithIds.put(R.id.tv_ble_connect, 11);
    sViewsWithIds.put(R.id.imv_loading, 12);
    sViewsWithIds.put(R.id.layout_device_params, 13);
    sViewsWithIds.put(R.id.imv_light_color, 14);
    sViewsWithIds.put(R.id.tv_light_color_level, 15);
    sViewsWithIds.put(R.id.tv_light_color_desc, 16);
    sViewsWithIds.put(R.id.divider_params_1, 17);
    sViewsWithIds.put(R.id.imv_upper_light, 18);
    sViewsWithIds.put(R.id.tv_upper_light_level, 19);
    sViewsWithIds.put(R.id.tv_upper_light_desc, 20);
    sViewsWithIds.put(R.id.divider_params_2, 21);
    sViewsWithIds.put(R.id.imv_lower_light, 22);
    sViewsWithIds.put(R.id.tv_lower_light_level, 23);
    sViewsWithIds.put(R.id.tv_lower_light_desc, 24);
    sViewsWithIds.put(R.id.layout_control, 25);
    sViewsWithIds.put(R.id.layout_water, 26);
    sViewsWithIds.put(R.id.tv_target_water_intake_state, 27);
    sViewsWithIds.put(R.id.imv_target_water_intake_arrow, 28);
    sViewsWithIds.put(R.id.tv_extra_water_intake_state, 29);
    sViewsWithIds.put(R.id.imv_extra_water_intake_arrow, 30);
    sViewsWithIds.put(R.id.layout_water_report, 31);
    sViewsWithIds.put(R.id.tv_water_report, 32);
    sViewsWithIds.put(R.id.imv_water_report_arrow, 33);
    sViewsWithIds.put(R.id.layout_water_intake_reminder, 34);
    sViewsWithIds.put(R.id.tv_water_intake_reminder_state, 35);
    sViewsWithIds.put(R.id.imv_water_intake_reminder_arrow, 36);
    sViewsWithIds.put(R.id.layout_features, 37);
    sViewsWithIds.put(R.id.imv_tomato_timer_arrow, 38);
    sViewsWithIds.put(R.id.tv_emotional_state, 39);
    sViewsWithIds.put(R.id.imv_emotional_arrow, 40);
    sViewsWithIds.put(R.id.mask1, 41);
  }

  public DeviceStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 42 is the size of the array: the highest slot, 41 for mask1, plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
  }

  private DeviceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 3 (imv_ble_state) goes
    // first and slot 1 (title_bar) goes tenth. A cast to the wrong type fails at construction, but
    // mixing up two views of the same type would bind the wrong view without any error.
    super(bindingComponent, root,
        (ImageView) bindings[3],
        (ImageView) bindings[7],
        (ImageView) bindings[12],
        (ConstraintLayout) bindings[9],
        (ConstraintLayout) bindings[25],
        (LinearLayout) bindings[13],
        (ConstraintLayout) bindings[8],
        (View) bindings[41],
        (ProgressBar) bindings[5],
        (TitleBar) bindings[1],
        (TextView) bindings[6],
        (TextView) bindings[11],
        (TextView) bindings[10]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The root's layout tag was cleared just before this; tagging the root under R.id.dataBinding
    // lets DataBindingUtil.getBinding, or a later bind on the same view, return this instance
    // instead of building a new one.
    root.setTag(R.id.dataBinding, this);
          // Runs last so that every field and the root tag are already set when requestRebind() is called.
          invalidateAll();
        }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound from variables, so running the bindings only marks them clean, under
        // the same lock that invalidateAll uses.
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          return mDirtyFlags != 0;
        }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as dirty in hasPendingBindings(). After executeBindings() clears the flags, only another invalidateAll()
        // sets them again.
        mDirtyFlags = 1;
    }
    // Called outside the lock; it asks ViewDataBinding to schedule a later executeBindings, so the
    // flag set above stays non-zero until that pass runs.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int field) {
    // No observable fields are registered, so a change notification never marks anything dirty.
    return false;
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

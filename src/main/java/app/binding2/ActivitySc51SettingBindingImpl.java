package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zalberex.norvetix.R;

public class ActivitySc51SettingBindingImpl extends ActivitySc51SettingBinding {
  /**
   * Maps each view ID to its slot in the bindings array, and the constructor reads the same slots.
   * For example, layout_delete maps to 20 and reaches the base class as bindings[20]. Slot 0 is
   * not in the map and holds the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_update, 1);
    sViewsWithIds.put(R.id.imv_update, 2);
    sViewsWithIds.put(R.id.imv_update_arrow, 3);
    sViewsWithIds.put(R.id.tv_timing_title, 4);
    sViewsWithIds.put(R.id.layout_timing, 5);
    sViewsWithIds.put(R.id.cb_timing, 6);
    sViewsWithIds.put(R.id.layout_timing_content, 7);
    sViewsWithIds.put(R.id.layout_scheduled_time, 8);
    sViewsWithIds.put(R.id.tv_scheduled_time, 9);
    sViewsWithIds.put(R.id.layout_water_calibration, 10);
    sViewsWithIds.put(R.id.layout_auto_lock, 11);
    sViewsWithIds.put(R.id.switch_auto_lock, 12);
    sViewsWithIds.put(R.id.layout_reset, 13);
    sViewsWithIds.put(R.id.tv_setting_deviceNo, 14);
    sViewsWithIds.put(R.id.tv_setting_version, 15);
    sViewsWithIds.put(R.id.layout_device_edit, 16);
    sViewsWithIds.put(R.id.tv_setting_devices_name, 17);
    sViewsWithIds.put(R.id.imv_devices_name_arrow, 18);
    sViewsWithIds.put(R.id.layout_device_instructions, 19);
    sViewsWithIds.put(R.id.layout_delete, 20);
  }

  /**
   * Starts with all bits set. invalidateAll() narrows it to 1, executeBindings() clears it to 0, and hasPendingBindings() reports true while
   * any bit remains. It is read and written only under the lock on this.
   */
  public long dirtyFlags = -1L;

  public ActivitySc51SettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots cover the root at 0 plus the map values 1 to 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private ActivitySc51SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[2], (ConstraintLayout) bindings[20],
        (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[19],
        (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[1], (TextView) bindings[14],
        (TextView) bindings[17]);
    // Views the base class keeps no field for are only type-checked
    CheckBox cbTiming = (CheckBox) bindings[6];
    ImageView imvDevicesNameArrow = (ImageView) bindings[18];
    ImageView imvUpdateArrow = (ImageView) bindings[3];
    ConstraintLayout layoutAutoLock = (ConstraintLayout) bindings[11];
    LinearLayout layoutScheduledTime = (LinearLayout) bindings[8];
    LinearLayout layoutTiming = (LinearLayout) bindings[5];
    LinearLayout layoutTimingContent = (LinearLayout) bindings[7];
    ConstraintLayout layoutWaterCalibration = (ConstraintLayout) bindings[10];
    Switch switchAutoLock = (Switch) bindings[12];
    TextView tvScheduledTime = (TextView) bindings[9];
    TextView tvSettingVersion = (TextView) bindings[15];
    TextView tvTimingTitle = (TextView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    // Stored under the dataBinding key, so getTag(R.id.dataBinding) on the root returns this
    // binding.
    root.setTag(R.id.dataBinding, this);
    // Runs last, after every field is set, and leaves dirtyFlags at 1 before calling requestRebind().
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field ID, so this method never marks the binding dirty.
    return false;
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

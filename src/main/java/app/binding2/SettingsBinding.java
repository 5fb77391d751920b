/*
 * Implements FlSettingBinding for a settings layout with no bound expressions. The constructor
 * fills a 19-slot array, where slot 0 is the root and slots 1 to 18 are the ids listed in
 * sViewsWithIds. It hands twelve of those views to the parent and marks the binding dirty.
 * executeBindings then only clears that flag, because no variable or observable field drives any
 * view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zalberex.norvetix.R;

public class SettingsBinding extends FlSettingBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_ble_update, 1);
    sViewsWithIds.put(R.id.tv_ble_update, 2);
    sViewsWithIds.put(R.id.layout_driver_update, 3);
    sViewsWithIds.put(R.id.tv_driver_update, 4);
    sViewsWithIds.put(R.id.layout_button_press_sound, 5);
    sViewsWithIds.put(R.id.tv_button_press_sound_title, 6);
    sViewsWithIds.put(R.id.cb_button_press_sound, 7);
    sViewsWithIds.put(R.id.layout_reset, 8);
    sViewsWithIds.put(R.id.tv_setting_deviceNo, 9);
    sViewsWithIds.put(R.id.tv_setting_version, 10);
    sViewsWithIds.put(R.id.tv_setting_sn, 11);
    sViewsWithIds.put(R.id.layout_device_edit, 12);
    sViewsWithIds.put(R.id.tv_setting_devices_name, 13);
    sViewsWithIds.put(R.id.layout_device_instructions, 14);
    sViewsWithIds.put(R.id.divider_help_video, 15);
    sViewsWithIds.put(R.id.layout_help_video, 16);
    sViewsWithIds.put(R.id.activity_fl_71_setting_end_9, 17);
    sViewsWithIds.put(R.id.layout_delete, 18);
  }

  public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots 3, 4, 5, 6, 11 and 17 are filled but not passed to the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order; for example, the
    // CheckBox comes from slot 7 and is passed first.
    super(bindingComponent, root
        , (android.widget.CheckBox) bindings[7]
        , (android.view.View) bindings[15]
        , (android.widget.LinearLayout) bindings[1]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[18]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding so the library can return it for that
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this class sets; hasPendingBindings reports true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change reports a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so clearing the flag under the lock is all a pass
      // does, and hasPendingBindings becomes false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Concrete data binding for a mode setting screen built on ModeBinding, with two switches, a tab
 * layout and three IndicatorSeekBars for vibration, angle and speed. The public constructor
 * collects views into a slot array using sViewsWithIds, and the private constructor passes chosen
 * slots on to the superclass. Its dirty flags only record that a rebind is pending, and
 * executeBindings clears them without binding anything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ModeSettingBinding extends ModeBinding {
  /**
   * Slot numbers in this map run from 1 to 24, because slot 0 is left for the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so hasPendingBindings() is true from construction until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.layout_interdental, 2);
    sViewsWithIds.put(R.id.tv_interdental, 3);
    sViewsWithIds.put(R.id.switch_interdental, 4);
    sViewsWithIds.put(R.id.layout_orthodontics, 5);
    sViewsWithIds.put(R.id.tv_orthodontics, 6);
    sViewsWithIds.put(R.id.switch_orthodontics, 7);
    sViewsWithIds.put(R.id.layout_mode_setting, 8);
    sViewsWithIds.put(R.id.tab_mode, 9);
    sViewsWithIds.put(R.id.tab_interdental, 10);
    sViewsWithIds.put(R.id.tab_orthodontics, 11);
    sViewsWithIds.put(R.id.tv_vibrational_title, 12);
    sViewsWithIds.put(R.id.tv_vibrational_value, 13);
    sViewsWithIds.put(R.id.seek_vibration, 14);
    sViewsWithIds.put(R.id.tv_angle_title, 15);
    sViewsWithIds.put(R.id.tv_angle_value, 16);
    sViewsWithIds.put(R.id.seek_angle, 17);
    sViewsWithIds.put(R.id.tv_speed_title, 18);
    sViewsWithIds.put(R.id.tv_speed_value, 19);
    sViewsWithIds.put(R.id.seek_speed, 20);
    sViewsWithIds.put(R.id.layout_mode_reset, 21);
    sViewsWithIds.put(R.id.imv_mode_restore, 22);
    sViewsWithIds.put(R.id.tv_mode_restore, 23);
    sViewsWithIds.put(R.id.mask_mode_setting, 24);
  }

  public ModeSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: mask_mode_setting takes the last one, 24, and the root takes slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }

  private ModeSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives slots in its own parameter order, for example the angle seek bar
    // (17) before speed (20) and vibration (14). Swapping two casts of the same type would bind
    // the wrong view without any error.
    super(bindingComponent, root,
        (ConstraintLayout) bindings[2],
        (ConstraintLayout) bindings[21],
        (ConstraintLayout) bindings[5],
        (View) bindings[24],
        (IndicatorSeekBar) bindings[17],
        (IndicatorSeekBar) bindings[20],
        (IndicatorSeekBar) bindings[14],
        (Switch) bindings[4],
        (Switch) bindings[7],
        (TextView) bindings[10],
        (DslTabLayout) bindings[9],
        (TextView) bindings[11],
        (TitleBar) bindings[1],
        (TextView) bindings[16],
        (TextView) bindings[19],
        (TextView) bindings[13]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Registering the binding on the root under R.id.dataBinding makes later lookups on that view
    // return this instance.
    root.setTag(R.id.dataBinding, this);
          // Called after all fields and the root tag are assigned, so requestRebind() runs on a fully built
          // binding.
          invalidateAll();
        }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Cleared inside the same monitor that invalidateAll and hasPendingBindings use, so a
        // reader on another thread never sees a partly written long.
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
        // This binding sets 2, but hasPendingBindings() only tests for non-zero, so the exact value makes no
        // difference there.
        mDirtyFlags = 2;
    }
    // Called outside the lock, this asks ViewDataBinding to schedule a pass that ends in
    // executeBindings.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int field) {
    return false;
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Concrete binding for the overpressure screen that has no bound variables. The static block maps
 * 23 layout ids to slots 1 to 23, and the public constructor has mapBindings fill a 24-slot array
 * from the root; slot 0 holds the root LinearLayout. The private constructor passes eight of those
 * views to the superclass. Because nothing is bound, executeBindings only clears dirtyFlags, and
 * invalidateAll sets the flags to 2 and requests a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class ActivityTc51OverPressureBindingImpl extends OverPressureBinding {
  /**
   * Shared by every instance and filled once by the static block. The private constructor reads
   * the array by these same slot numbers, so changing an entry here means changing its cast there
   * too.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();

  /**
   * Starts with every bit set. The constructor's call to invalidateAll() then replaces the value with 2.
   */
  public long dirtyFlags = -1L;

  static {
    viewIndexMap.put(R.id.title_bar, 1);
    viewIndexMap.put(R.id.tv_overpressure_title, 2);
    viewIndexMap.put(R.id.layout_overpressure, 3);
    viewIndexMap.put(R.id.tv_overpressure_switch, 4);
    viewIndexMap.put(R.id.cb_overpressure, 5);
    viewIndexMap.put(R.id.layout_overpressure_value, 6);
    viewIndexMap.put(R.id.tv_overpressure_value_title, 7);
    viewIndexMap.put(R.id.tv_overpressure_value, 8);
    viewIndexMap.put(R.id.imv_overpressure_arrow, 9);
    viewIndexMap.put(R.id.tv_overpressure_value_des, 10);
    viewIndexMap.put(R.id.tv_low_pressure_title, 11);
    viewIndexMap.put(R.id.layout_low_pressure, 12);
    viewIndexMap.put(R.id.tv_low_pressure_switch, 13);
    viewIndexMap.put(R.id.cb_low_pressure, 14);
    viewIndexMap.put(R.id.layout_low_pressure_value, 15);
    viewIndexMap.put(R.id.tv_low_pressure_value_title, 16);
    viewIndexMap.put(R.id.tv_low_pressure_value, 17);
    viewIndexMap.put(R.id.imv_low_pressure_arrow, 18);
    viewIndexMap.put(R.id.tv_low_pressure_value_des, 19);
    viewIndexMap.put(R.id.layout_low_pressure_timer, 20);
    viewIndexMap.put(R.id.tv_low_pressure_timer, 21);
    viewIndexMap.put(R.id.tv_low_pressure_timer_state, 22);
    viewIndexMap.put(R.id.imv_low_pressure_timer_arrow, 23);
  }

  public ActivityTc51OverPressureBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 24 is one more than the highest slot, 23, which leaves slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIndexMap));
  }

  // Takes the views mapped once from the layout.
  private ActivityTc51OverPressureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] arrayOfObject) {
    // The superclass gets eight views in the alphabetical order of their ids, not in slot order:
    // cb_low_pressure (14), cb_overpressure (5), the three ConstraintLayouts (20, 15, 6), then the
    // three TextViews (22, 17, 8). Swapping two arguments of the same type still compiles but
    // wires the wrong view.
    super(bindingComponent, root, (CheckBox) arrayOfObject[14], (CheckBox) arrayOfObject[5], (ConstraintLayout) arrayOfObject[20], (ConstraintLayout) arrayOfObject[15], (ConstraintLayout) arrayOfObject[6], (TextView) arrayOfObject[22], (TextView) arrayOfObject[17], (TextView) arrayOfObject[8]);
    // These views are cast into locals only and are not stored on this binding.
    ImageView imvLowPressureArrow = (ImageView) arrayOfObject[18];
    ImageView imvLowPressureTimerArrow = (ImageView) arrayOfObject[23];
    ImageView imvOverpressureArrow = (ImageView) arrayOfObject[9];
    ConstraintLayout layoutLowPressure = (ConstraintLayout) arrayOfObject[12];
    ConstraintLayout layoutOverpressure = (ConstraintLayout) arrayOfObject[3];
    TitleBar titleBar = (TitleBar) arrayOfObject[1];
    TextView tvLowPressureSwitch = (TextView) arrayOfObject[13];
    TextView tvLowPressureTimer = (TextView) arrayOfObject[21];
    TextView tvLowPressureTitle = (TextView) arrayOfObject[11];
    TextView tvLowPressureValueDes = (TextView) arrayOfObject[19];
    TextView tvLowPressureValueTitle = (TextView) arrayOfObject[16];
    TextView tvOverpressureSwitch = (TextView) arrayOfObject[4];
    TextView tvOverpressureTitle = (TextView) arrayOfObject[2];
    TextView tvOverpressureValueDes = (TextView) arrayOfObject[10];
    TextView tvOverpressureValueTitle = (TextView) arrayOfObject[7];
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock the writers use. It returns true right after construction, when
    // the flags are 2, and false once executeBindings has reset them to 0.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With nothing to apply, clearing the flags is the whole binding pass.
      this.dirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public final void invalidateAll() {
    // The flag is set under the lock, and requestRebind() is called after the lock is released.
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so no field change ever triggers a rebind.
    return false;
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

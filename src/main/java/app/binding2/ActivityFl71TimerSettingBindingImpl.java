/*
 * Maps the views of the timer-setting layout into a 15-slot array and passes twelve of them to
 * PowerModeManager's constructor in that class's parameter order. No variable or observable is
 * bound. invalidateAll only marks the binding dirty and requests a rebind, and executeBindings
 * just clears the mask, so this class never writes to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class ActivityFl71TimerSettingBindingImpl extends PowerModeManager {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 14 come from this table. Index 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.tv_time_title, 2);
    sViewsWithIds.put(R.id.layout_time_setting, 3);
    sViewsWithIds.put(R.id.layout_start_time, 4);
    sViewsWithIds.put(R.id.tv_start_time_title, 5);
    sViewsWithIds.put(R.id.tv_start_time, 6);
    sViewsWithIds.put(R.id.divider1, 7);
    sViewsWithIds.put(R.id.layout_end_time, 8);
    sViewsWithIds.put(R.id.tv_end_time_title, 9);
    sViewsWithIds.put(R.id.tv_end_time, 10);
    sViewsWithIds.put(R.id.divider2, 11);
    sViewsWithIds.put(R.id.rv_day, 12);
    sViewsWithIds.put(R.id.tv_timer_state, 13);
    sViewsWithIds.put(R.id.tv_confirm, 14);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
   */
  public long mDirtyFlags = -1;

  public ActivityFl71TimerSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 15 slots: the root plus the fourteen ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityFl71TimerSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go by position, not by id: index 7 (divider1) comes first, then 11 (divider2), 8
    // (layout_end_time), 4 (layout_start_time) and so on. Swapping two casts of the same type
    // still compiles but hands the superclass the wrong views.
    super(bindingComponent, root
        , (View) bindings[7]
        , (View) bindings[11]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[4]
        , (RecyclerView) bindings[12]
        , (TitleBar) bindings[1]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[13]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The tag set just before this lets the binding be found from root. invalidateAll then leaves
    // the mask at 0x2 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from creation until the first executeBindings, because invalidateAll leaves
      // 0x2 in the mask.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      // No observable is registered, so every call returns false and never schedules a rebind.
      default: 
      {
        return false;
      }
    }
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags is the whole rebind. hasPendingBindings returns false from then until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the id is not a variable of this layout.
        return false;
    }
}

/*
 * Maps the views of the water-amount layout into an 11-slot array and passes seven of them to
 * WaterAmountBindingBase's constructor. No variable is bound. invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings only clears the mask under the lock. onFieldChange and
 * setVariable always return false, so nothing outside this class can make it write to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.LiquidTypePickerView;
import com.norvetix.framework.weights.WaterCupProgressView;
import com.zalberex.norvetix.R;

public class WaterAmountBinding extends WaterAmountBindingBase {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Index 0 is not in this table: it holds the root FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.et_water_amount, 2);
    sViewsWithIds.put(R.id.tv_water_unit, 3);
    sViewsWithIds.put(R.id.water_cup_progress, 4);
    sViewsWithIds.put(R.id.liquid_type_picker, 5);
    sViewsWithIds.put(R.id.tv_confirm, 6);
    sViewsWithIds.put(R.id.layout_quick_amounts, 7);
    sViewsWithIds.put(R.id.tv_quick_amount_350, 8);
    sViewsWithIds.put(R.id.tv_quick_amount_500, 9);
    sViewsWithIds.put(R.id.tv_quick_amount_750, 10);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
   */
  public long mDirtyFlags = -1;

  public WaterAmountBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 11 slots: the root plus the ten ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private WaterAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go by position: the edit text (2), the quick-amount container (7), the picker (5),
    // the three quick-amount TextViews in 350, 500, 750 order (8, 9, 10), and then the cup
    // progress view (4).
    super(bindingComponent, root
        , (AppCompatEditText) bindings[2]
        , (FrameLayout) bindings[7]
        , (LiquidTypePickerView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (WaterCupProgressView) bindings[4]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The tag set just before this lets the binding be found from root. invalidateAll then marks
    // it dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings clears the 0x1 bit.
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
    // Clearing the flags is the whole rebind. No view is written.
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

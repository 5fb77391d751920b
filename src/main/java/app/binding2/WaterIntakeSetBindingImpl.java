/*
 * Fills WaterIntakeSetBinding from an inflated layout. mapBindings collects the root and the eight
 * listed ids into nine slots, and the constructor passes slots 5, 6 and 3 to the superclass as the
 * ruler, tv_reset_recommended and tv_water_intake. With no variables, executeBindings only clears
 * the flag that invalidateAll sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.HorizontalRulerView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class WaterIntakeSetBindingImpl extends WaterIntakeSetBinding  {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    // The indexes start at 1 because slot 0 holds the root.
    idToIndex.put(R.id.tv_title, 1);
    idToIndex.put(R.id.tv_tip, 2);
    idToIndex.put(R.id.tv_water_intake, 3);
    idToIndex.put(R.id.tv_water_unit, 4);
    idToIndex.put(R.id.ruler_water_intake, 5);
    idToIndex.put(R.id.tv_reset_recommended, 6);
    idToIndex.put(R.id.tv_recommend_again, 7);
    idToIndex.put(R.id.tv_confirm, 8);
  }

  public WaterIntakeSetBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, idToIndex));
  }
  private WaterIntakeSetBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root
        , (HorizontalRulerView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root under the dataBinding key, where
    // DataBindingUtil.getBinding finds it; the line above clears the root's own tag after
    // mapBindings has used it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind schedules a pass that runs executeBindings, and that pass resets the flags to
    // 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Declared last but initialised right after the superclass constructor returns, like any field
   * initializer, so invalidateAll in the constructor still lowers it from all bits set to 1.
   */
  public long dirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

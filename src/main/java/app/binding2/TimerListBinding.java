/*
 * Data binding for the timer list layout. The constructor maps nine slots, passes six of the
 * mapped views to the base binding, clears the root's binding tag, stores this binding on the root
 * and marks it dirty. The layout observes nothing, so onFieldChange() always returns false and
 * executeBindings() only resets the flags that hasPendingBindings() reads.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class TimerListBinding extends TimerActivityBinding {
  /**
   * Slots 1 to 8 are found by id; slot 0, the root LinearLayout, is found through its binding tag.
   */
  public static final SparseIntArray sIdViews = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public TimerListBinding(DataBindingComponent component, View rootView) {
    // 9 slots: the root plus the eight ids in the static block.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 9, null, sIdViews));
  }

  private TimerListBinding(DataBindingComponent component, View rootView, Object[] bindings) {
    super(component, rootView, (ImageView) bindings[8], (LinearLayout) bindings[3], (ConstraintLayout) bindings[7], (RecyclerView) bindings[2], (TitleBar) bindings[1], (TextView) bindings[6]);
    // views of the layout that the base binding does not keep
    ImageView imvNoData = (ImageView) bindings[4];
    TextView tvNoData = (TextView) bindings[5];
    ((LinearLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Called after all fields are set, because it schedules a rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool = (this.mDirtyFlags != 0L) ? true : false;
      return bool;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 replaces the initial -1 as the pending marker; executeBindings() resets it to 0.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No fields are registered, so no change marks anything dirty.
    return false;
  }

  static {
    sIdViews.put(R.id.title_bar, 1);
    sIdViews.put(R.id.rv_timer_list, 2);
    sIdViews.put(R.id.layout_empty, 3);
    sIdViews.put(R.id.imv_no_data, 4);
    sIdViews.put(R.id.tv_no_data, 5);
    sIdViews.put(R.id.tv_add, 6);
    sIdViews.put(R.id.layout_loading, 7);
    sIdViews.put(R.id.imv_loading, 8);
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Data binding for the main navigation layout: a ConstraintLayout root holding a
 * BottomNavigationView. The constructor maps two slots, gives both views to the base binding,
 * clears the root's binding tag, stores this binding on the root and marks it dirty. Nothing is
 * observed, so executeBindings() only clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalberex.norvetix.R;

public class MainNavBinding extends MainActivityBinding {
  /**
   * Only the navigation view is found by id; the root fills slot 0 through its binding tag.
   */
  public static final SparseIntArray sIdViews = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public MainNavBinding(DataBindingComponent component, View rootView) {
    // 2 slots: index 0 is the root and index 1 the navigation view.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, sIdViews));
  }

  private MainNavBinding(DataBindingComponent component, View rootView, Object[] bindings) {
    super(component, rootView, (ConstraintLayout) bindings[0], (BottomNavigationView) bindings[1]);
    // rootLayout is bindings[0], so this clears the root's binding tag after mapping.
    this.rootLayout.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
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
      // A nonzero value keeps hasPendingBindings() true until executeBindings() resets it to 0.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  static {
    sIdViews.put(R.id.nav_view, 1);
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

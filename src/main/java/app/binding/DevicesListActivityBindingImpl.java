/*
 * Concrete binding for the devices-list layout, which binds only the title bar found through
 * viewIdIndex. With no variables, its pending state is a single flag word: invalidateAll sets it
 * and requestRebind schedules a pass, and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class DevicesListActivityBindingImpl extends DevicesListActivityBinding {

  /**
   * Maps the title bar id to slot 1 of the array that mapBindings returns; slot 0 is the root, so
   * the array size of 2 in the public constructor covers both.
   */
  public static final SparseIntArray viewIdIndex;

  public long pendingFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdIndex = sparseIntArray;
    sparseIntArray.put(R.id.title_bar, 1);
  }


  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.pendingFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // hasPendingBindings() reports work while any bit is set. executeBindings() only clears the bits, since nothing is bound
      // here.
      return this.pendingFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  private DevicesListActivityBindingImpl(DataBindingComponent dataBindingComponent, View view,
      Object[] bindings) {
    super(dataBindingComponent, view, (TitleBar) bindings[1]);
    // All bits are set at first; invalidateAll below replaces this with 1 before the first pass.
    this.pendingFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public DevicesListActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null,
        viewIdIndex));
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

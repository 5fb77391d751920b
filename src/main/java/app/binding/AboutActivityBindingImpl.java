/*
 * Concrete binding for the about layout. The static table maps view ids to slots in the array that
 * mapBindings fills, and the private constructor reads slots 1 to 3 into the base class fields.
 * The layout has no variables or observed fields, so binding work only moves a flag word:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class AboutActivityBindingImpl extends AboutActivityBinding {

  /**
   * Slot numbers start at 1 because slot 0 holds the tagged root view; tv_about_point takes slot 4
   * but no field reads it.
   */
  public static final SparseIntArray viewIdIndex;

  public long pendingFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdIndex = sparseIntArray;
    sparseIntArray.put(R.id.title_bar, 1);
    viewIdIndex.put(R.id.tv_build_version, 2);
    viewIdIndex.put(R.id.layout_about_update, 3);
    viewIdIndex.put(R.id.tv_about_point, 4);
  }

  public AboutActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    // The count 5 must be the highest slot in viewIdIndex plus one, or the array mapBindings fills
    // has no room for slot 4.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5,
        null, viewIdIndex));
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

  private AboutActivityBindingImpl(DataBindingComponent dataBindingComponent, View view,
      Object[] bindings) {
    super(dataBindingComponent, view, (LinearLayout) bindings[3], (TitleBar) bindings[1],
        (TextView) bindings[2]);
    // All bits start set. invalidateAll() then sets the flags to 1, so hasPendingBindings() reports pending work until executeBindings()
    // clears it.
    this.pendingFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    // Tagging the root with this binding lets a later bind on the same view find and return it.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

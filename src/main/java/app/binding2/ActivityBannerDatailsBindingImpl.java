/*
 * Binds the banner web screen's layout to the view fields of WebActivityBinding. The static id
 * table tells mapBindings which slot each view goes into, and the private constructor passes those
 * slots to the superclass. No variables or observable fields exist, so invalidateAll only marks
 * the binding dirty and requestRebind schedules a pass. executeBindings then clears the flag
 * without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ActivityBannerDatailsBindingImpl extends WebActivityBinding {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray idToIndex;

  static {
    // Slot 0 is the layout root, so the ids here are numbered from 1.
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.title_bar, 1);
    idToIndex.put(R.id.web_view, 2);
    idToIndex.put(R.id.layout_no_net, 3);
    idToIndex.put(R.id.imv_back, 4);
    idToIndex.put(R.id.imv_no_wifi, 5);
    idToIndex.put(R.id.tv_no_wifi, 6);
    idToIndex.put(R.id.tv_reload, 7);
    idToIndex.put(R.id.layout_loading, 8);
    idToIndex.put(R.id.imv_loading, 9);
  }

  /**
   * Starts with all bits set. The constructor's call to invalidateAll() then leaves it at 1.
   */
  public long dirtyFlags = -1L;

  public ActivityBannerDatailsBindingImpl(DataBindingComponent component, View root) {
    // Ten slots hold the root at index 0 and the nine ids at indexes 1 to 9.
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, idToIndex));
  }

  private ActivityBannerDatailsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // The casts follow the table: index 4 is imv_back, 9 is imv_loading, 8 is layout_loading, 3 is
    // layout_no_net, 0 is the root, 1 is title_bar, 7 is tv_reload and 2 is web_view.
    super(component, root
        , (ImageView) bindings[4]
        , (ImageView) bindings[9]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TitleBar) bindings[1]
        , (TextView) bindings[7]
        , (BaseWebView) bindings[2]
        );
    this.layoutRoot
        .setTag(null);
    // Stores this binding on the root under the dataBinding tag key, which is where
    // DataBindingUtil.getBinding looks for it.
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

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

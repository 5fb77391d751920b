/*
 * Binds the auto-wallpaper layout. The constructor maps six slots, passes four views to the base
 * wallpaper binding, tags the root with this binding and marks it dirty. No field is observed and
 * no variable is accepted, so executeBindings() only clears the flags and onFieldChange() reports
 * no change.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalberex.norvetix.R;

public class AutoWallpaperBinding extends BaseWallpaperBinding {
  /**
   * View id to slot index map for mapBindings(). Slot 0, the root, is found through its binding
   * tag instead.
   */
  public static final SparseIntArray sIdViews = new SparseIntArray();

  /**
   * Any nonzero value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  public AutoWallpaperBinding(DataBindingComponent component, View rootView) {
    // 6 slots: the root plus the five ids in sIdViews.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, null, sIdViews));
  }

  private AutoWallpaperBinding(DataBindingComponent component, View rootView, Object[] bindings) {
    super(component, rootView, (CheckBox) bindings[3], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5], (TitleBar) bindings[1]);
    // view of the layout that the base binding does not keep
    TextView tvAutoWallpaper = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Comes after every field is set, because it schedules a rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Cleared under the same lock that invalidateAll() uses, so hasPendingBindings() sees a
      // consistent value across threads.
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
      // Bit 2 replaces the all-bits starting value, so hasPendingBindings() stays true until executeBindings() runs.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable is registered here, so no change ever calls for a rebind.
    return false;
  }

  static {
    sIdViews.put(R.id.title_bar, 1);
    sIdViews.put(R.id.tv_auto_wallpaper, 2);
    sIdViews.put(R.id.cb_auto_wallpaper, 3);
    sIdViews.put(R.id.refresh_layout, 4);
    sIdViews.put(R.id.rv_base_wallpaper, 5);
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

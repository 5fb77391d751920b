/*
 * Concrete binding for the help layout: viewIdIndex gives each id a slot in the array from
 * mapBindings, and the private constructor reads seven of those slots into the base fields. No
 * variables are bound, so executeBindings only clears the pending flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;

public class HelpActivityBindingImpl extends HelpActivityBinding {

  /**
   * Ids that no field reads, imv_no_wifi at 5 and tv_no_wifi at 6, still take slots; slot 0 is the
   * root, which is why the array size is 10 for slots up to 9.
   */
  public static final SparseIntArray viewIdIndex;

  public long pendingFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdIndex = sparseIntArray;
    sparseIntArray.put(R.id.title_bar, 1);
    viewIdIndex.put(R.id.web_view, 2);
    viewIdIndex.put(R.id.layout_no_net, 3);
    viewIdIndex.put(R.id.imv_back, 4);
    viewIdIndex.put(R.id.imv_no_wifi, 5);
    viewIdIndex.put(R.id.tv_no_wifi, 6);
    viewIdIndex.put(R.id.tv_reload, 7);
    viewIdIndex.put(R.id.layout_loading, 8);
    viewIdIndex.put(R.id.imv_loading, 9);
  }

  public HelpActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10,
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

  private HelpActivityBindingImpl(DataBindingComponent dataBindingComponent, View view,
      Object[] bindings) {
    // The slots are not in field order: for example imvBack reads slot 4 from imv_back and
    // imvLoading reads slot 9 from imv_loading, so any change to an entry in viewIdIndex must be
    // made here too.
    super(dataBindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[9],
        (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[3], (TitleBar) bindings[1],
        (TextView) bindings[7], (BaseWebView) bindings[2]);
    this.pendingFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

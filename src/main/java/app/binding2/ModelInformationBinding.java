/*
 * Implements ActivityAddHd71InformationBinding for one layout. The constructor maps the view tree
 * into an array, passes five views to the parent and calls invalidateAll. Change callbacks for
 * local slots 0 and 1 set dirty bits 0x1 and 0x2, and invalidateAll sets 0x8. executeBindings
 * takes and clears the bits under the lock and rewrites etInput or tvTitle only when a matching
 * bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zalberex.norvetix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;

public class ModelInformationBinding extends ActivityAddHd71InformationBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slots 0 to 2 are absent
   * from this map and are filled by mapBindings from the views' tags, which the constructor then
   * clears.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.tv_information_model, 4);
    sViewsWithIds.put(R.id.layout_information_model, 5);
    sViewsWithIds.put(R.id.spUpStyle, 6);
    sViewsWithIds.put(R.id.dslTabLayout, 7);
    sViewsWithIds.put(R.id.imv_one, 8);
    sViewsWithIds.put(R.id.imv_two, 9);
    sViewsWithIds.put(R.id.btn_add_success, 10);
  }

  public ModelInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 11 slots, one past the highest index 10 in sViewsWithIds; slots 4, 5, 6,
    // 8 and 9 are filled but not passed on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ModelInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
        , (com.angcyo.tablayout.DslTabLayout) bindings[7]
        , (com.norvetix.framework.weights.ClearEditText) bindings[1]
        , (com.norvetix.common.view.TitleBar) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.tvTitle.setTag(null);
    this.tvTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x8, a bit neither field callback sets but both masks 0xd
        // and 0xe include, so the next pass rewrites both etInput and tvTitle.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts, so this stays true from a change callback until executeBindings
      // clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEtInputInfo((ObservableField) object, fieldId);
      case 1 :
        return onChangeTvTitleInfo((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEtInputInfo(ObservableField EtInputInfo, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true reports that the change needs a rebind.
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeTvTitleInfo(ObservableField TvTitleInfo, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock, so a change that arrives while the views
      // are being updated sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // 0xd = 0x8|0x4|0x1 and 0xe = 0x8|0x4|0x2. For example, a change only in slot 0 gives 0x1,
    // which matches 0xd but not 0xe, so only etInput is set.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, (androidx.databinding.Observable) null);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.etInput, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.tvTitle, null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

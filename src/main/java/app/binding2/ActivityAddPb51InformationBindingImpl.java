/*
 * Wires the views of the add-information layout to the fields of AddPbInformationBinding and keeps
 * its one edit text in step with a bit mask of pending changes. The constructor maps the view tree
 * into an 11-slot array, passes four views to the superclass, and then calls invalidateAll, which
 * sets a dirty bit and asks for a rebind. The framework then calls executeBindings, which reads
 * and clears the mask under the object's lock. A change reported through onFieldChange for local
 * slot 0 sets another bit in the same mask, so it also leads to a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAddPb51InformationBindingImpl extends AddPbInformationBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id listed here puts its view at the given index of the bindings array. Index 0 (the
    // root LinearLayout) and index 1 (the edit text) are not in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.imv_device_bg, 3);
    sViewsWithIds.put(R.id.tv_information_model, 4);
    sViewsWithIds.put(R.id.layout_information_model, 5);
    sViewsWithIds.put(R.id.spUpStyle, 6);
    sViewsWithIds.put(R.id.dslTabLayout, 7);
    sViewsWithIds.put(R.id.imv_one, 8);
    sViewsWithIds.put(R.id.imv_two, 9);
    sViewsWithIds.put(R.id.tv_confirm, 10);
  }

  /**
   * -1 has every bit set, so the binding counts as pending until the constructor's invalidateAll
   * replaces the value with 0x4.
   */
  public long mDirtyFlags = -1;

  public ActivityAddPb51InformationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 11 slots: the root at 0, the edit text at 1, and indices 2 to 10 from the
    // table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityAddPb51InformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (DslTabLayout) bindings[7]
        , (ClearEditText) bindings[1]
        , (TitleBar) bindings[2]
        , (TextView) bindings[10]
        );
    // Resets the tags of the two views that the id table does not cover.
    this.editText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x7 mask tested in executeBindings, so a full invalidate always
        // rewrites the edit text.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case (0) :
      {
        ObservableField observable = (ObservableField) object;
        // field id 0 marks the whole observed object as changed
        if (fieldId == 0) {
          synchronized(this) {
              // Bit 0 also falls inside the 0x7 mask. Returning true makes the framework schedule
              // a rebind. Any other local slot or field id returns false and leaves the mask
              // unchanged.
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and the reset happen under the lock, so a bit set during the rebind stays in
      // mDirtyFlags for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // After invalidateAll the mask is 0x4, and 0x4 & 0x7 = 4, so slot 0 is registered with null
    // (which drops any observer there). The next branch, which tests the same mask, then sets the
    // text to null.
    if ((dirtyFlags & 0x7L) != 0) {
        updateRegistration(0, (androidx.databinding.Observable) null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.editText, null);
    }
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

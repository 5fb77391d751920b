/*
 * Binds the add-information screen layout to its views and tracks which of its two observed field
 * slots need a refresh. The constructor maps the inflated tree into an 11-slot array, passes four
 * views to the base binding and marks everything dirty. onFieldChange() records a change as a bit
 * in mDirtyFlags. executeBindings() later takes and clears those bits under the lock, updates the
 * slot registrations and writes text to etInput or tvAddDeviceNumber. hasPendingBindings() reports
 * whether any bit is still set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAddHs51InformationBindingImpl extends ActivityAddHs51InformationBinding {
  /**
   * Maps layout view ids to slot indexes in the bindings array and is filled by the static block.
   * Slots 0 to 2 are not in it, so the root and the two bound views reach their slots through
   * their binding tags instead.
   */
  public static final SparseIntArray sIdViews = new SparseIntArray();

  /**
   * Dirty bits for pending work. Every bit starts set, and the constructor's invalidateAll()
   * narrows them to 8.
   */
  public long mDirtyFlags = -1L;

  public ActivityAddHs51InformationBindingImpl(DataBindingComponent component, View rootView) {
    // 11 is the slot count, one for each index from 0 to 10.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 11, null, sIdViews));
  }

  private ActivityAddHs51InformationBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
    super(component, rootView, (ClearEditText) bindings[1], (TitleBar) bindings[3], (TextView) bindings[2], (TextView) bindings[10]);
    // views of the layout that the base binding does not keep
    DslTabLayout dslTabLayout = (DslTabLayout) bindings[7];
    ImageView imvOne = (ImageView) bindings[8];
    ImageView imvTwo = (ImageView) bindings[9];
    LinearLayout layoutInformationModel = (LinearLayout) bindings[5];
    MaterialSpinner spUpStyle = (MaterialSpinner) bindings[6];
    TextView tvInformationModel = (TextView) bindings[4];
    // The binding tags were only needed to find these views during mapBindings(), so they are
    // cleared once mapping is done.
    this.etInput.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.tvAddDeviceNumber.setTag(null);
    // Stores this binding on the root so the data binding library can find it again from the view.
    rootView.setTag(R.id.dataBinding, this);
    // Must come after every view field is set, because it schedules executeBindings().
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l1;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a change that arrives while the
      // bindings run sets new bits for a later pass instead of being wiped.
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Bit 0x1 is set by O for field 0, 0x2 for field 1 and 0x8 by invalidateAll(). 0xD is 0x1|0x4|0x8 and 0xE
    // is 0x2|0x4|0x8, so after invalidateAll() (flags 8) both branches run, while field 0 alone (flags 1) runs
    // only the input branch.
    if ((0xFL & l1) != 0L) {
      if ((l1 & 0xDL) != 0L)
        updateRegistration(0, (androidx.databinding.Observable) null);
      if ((l1 & 0xEL) != 0L)
        updateRegistration(1, (androidx.databinding.Observable) null);
    }
    // Runs for field-0 changes and full invalidations; a lone field-1 change (0x2) skips it.
    if ((0xDL & l1) != 0L)
      TextViewBindingAdapter.setText(this.etInput, null);
    if ((l1 & 0xEL) != 0L)
      TextViewBindingAdapter.setText(this.tvAddDeviceNumber, null);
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
      // Bit 0x8 matches both the 0xD and 0xE masks in executeBindings().
      this.mDirtyFlags = 8L;
    }
    // Called outside the lock, since the pass it schedules takes the same lock.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    // paramInt1 is the local field slot and paramInt2 the property id, and only id 0 marks a slot
    // dirty. For example, slot 1 with id 0 ORs in 0x2 and returns true, while slot 1 with any
    // other id returns false and leaves the flags unchanged.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        ObservableField secondField = (ObservableField) paramObject;
        if (paramInt2 == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            bool = true;
          } 
          return bool;
        } 
        return false;
      case 0:
        break;
    } 
    ObservableField firstField = (ObservableField) paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        bool = true;
        return bool;
      } 
    } 
    return false;
  }

  static {
    // Fills indexes 3 to 10; mapBindings() puts the view with each id into that slot.
    sIdViews.put(R.id.title_bar, 3);
    sIdViews.put(R.id.tv_information_model, 4);
    sIdViews.put(R.id.layout_information_model, 5);
    sIdViews.put(R.id.spUpStyle, 6);
    sIdViews.put(R.id.dslTabLayout, 7);
    sIdViews.put(R.id.imv_one, 8);
    sIdViews.put(R.id.imv_two, 9);
    sIdViews.put(R.id.tv_confirm, 10);
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

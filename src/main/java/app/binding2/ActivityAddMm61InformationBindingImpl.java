/*
 * Binds an activity layout of eleven mapped views. The static id table tells mapBindings() where
 * each view goes in the bindings array. The constructor casts those slots into the base class
 * fields, tags the root with this binding, and then invalidateAll() asks for the first pass.
 * executeBindings() takes and clears the dirty flags under the object lock, then drops the
 * listener in registration slot 0 and sets searchInput's text to null. onFieldChange() raises only
 * bit 0x1, and only for field 0 of slot 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.angcyo.tablayout.DslTabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;

/**
 * Binding whose executeBindings() reads no variable. Any pending bit clears the text of searchInput.
 */
public class ActivityAddMm61InformationBindingImpl extends AddMmInformationBinding {


    /**
     * Indexes 0 and 1 are absent from the table; the constructor reads slot 0 as the root
     * LinearLayout and slot 1 as searchInput.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces this with 4 before any
     * pass reads it.
     */
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(R.id.title_bar, 2);
        sViewsWithIds2.put(R.id.imv_device_bg, 3);
        sViewsWithIds2.put(R.id.tv_information_model, 4);
        sViewsWithIds2.put(R.id.layout_information_model, 5);
        sViewsWithIds2.put(R.id.spUpStyle, 6);
        sViewsWithIds2.put(R.id.dslTabLayout, 7);
        sViewsWithIds2.put(R.id.imv_one, 8);
        sViewsWithIds2.put(R.id.imv_two, 9);
        sViewsWithIds2.put(R.id.tv_confirm, 10);
    }

    public ActivityAddMm61InformationBindingImpl(final DataBindingComponent component, final View root) {
        // 11 is the array length: one more than index 10, the highest in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, ActivityAddMm61InformationBindingImpl.sViewsWithIds));
    }

    private ActivityAddMm61InformationBindingImpl(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (DslTabLayout) bindings[7], (ClearEditText) bindings[1], (TitleBar) bindings[2],
                (TextView) bindings[10]);
        // Type checks for the mapped views that have no field
        final ImageView imvDeviceBg = (ImageView) bindings[3];
        final ImageView imvOne = (ImageView) bindings[8];
        final ImageView imvTwo = (ImageView) bindings[9];
        final LinearLayout layoutInformationModel = (LinearLayout) bindings[5];
        final MaterialSpinner spUpStyle = (MaterialSpinner) bindings[6];
        final TextView tvInformationModel = (TextView) bindings[4];
        this.searchInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so the binding can later be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 7 = 0x1 | 0x2 | 0x4. The 0x4 set by invalidateAll() makes the first pass run.
        final long dirty = mDirtyFlags & 7L;
        if (dirty != 0L) {
            // Passing null removes whatever listener slot 0 holds and registers none in its place.
            this.updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if (dirty != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), since invalidateAll()
            // leaves 4 in the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls inside the mask 7 used by executeBindings(), so the first pass after construction always
            // runs.
            this.mDirtyFlags = 4L;
        }
        // Asks for an executeBindings() pass; the flag set above is what makes that pass do its
        // work.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        if (localFieldId != 0) {
            // Slot 0 is the only slot this class passes to updateRegistration().
            return false;
        }
        final ObservableField observableField = (ObservableField) obj;
        // Field id 0 is the whole-object change an ObservableField reports on set(). Bit 0x1 lies
        // inside the mask 7, so the next pass clears searchInput again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

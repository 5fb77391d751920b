/*
 * Concrete data binding for the add-device information layout. The constructor maps the inflated
 * tree into a 12-slot array, hands five views to the parent class and schedules a first pass.
 * onFieldChange records observable changes as bits in mDirtyFlags, and executeBindings takes and
 * clears those bits, then refreshes only the text views whose masks match.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;

public class AddSuccessBinding extends ActivityAddTc51InformationBinding {
    /**
     * Gives each layout id its slot in the mapBindings array; slots 0 to 2 have no entry here, and
     * the constructor reads them as the root, the input field and the tip text.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks local field 0, bit 2 local field 1 and bit 8 a full invalidation; the initial -1
     * holds every bit until the constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.imv_device_bg, 4);
        sViewsWithIds.put(R.id.tv_information_model, 5);
        sViewsWithIds.put(R.id.layout_information_model, 6);
        sViewsWithIds.put(R.id.spUpStyle, 7);
        sViewsWithIds.put(R.id.dslTabLayout, 8);
        sViewsWithIds.put(R.id.imv_one, 9);
        sViewsWithIds.put(R.id.imv_two, 10);
        sViewsWithIds.put(R.id.btn_add_success, 11);
    }

    public AddSuccessBinding(DataBindingComponent bindingComponent, View view) {
        // The count 12 is one more than the highest slot, 11 for the add button; a higher slot
        // number without a higher count would index past the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private AddSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (QMUIRoundButton)views[11], (DslTabLayout)views[8], (ClearEditText)views[1], (TitleBar)views[3], (TextView)views[2]);
        ImageView imageView2 = (ImageView)views[4];
        ImageView imageView1 = (ImageView)views[9];
        ImageView imageView3 = (ImageView)views[10];
        LinearLayout linearLayout1 = (LinearLayout)views[6];
        MaterialSpinner materialSpinner = (MaterialSpinner)views[7];
        TextView textView = (TextView)views[5];
        // The setTag(null) calls clear the markers mapBindings used to locate views, and tagging
        // the root with R.id.dataBinding lets later lookups on the root find this instance.
        this.etInput.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout)views[0];
        linearLayout2.setTag(null);
        this.tvTip.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers bits 1, 4 and 8, and 0xe covers bits 2, 4 and 8: after a field 0 change
            // (flags 1) only etInput is refreshed, while after invalidateAll (flags 8) both text
            // views are.
            if ((dirtyFlags & 0xdL) != 0L) {
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.etInput, null);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.tvTip, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when fieldId is 0 for local field 0 or 1. Any other local field is
        // ignored. For fields 0 and 1, object must be castable to ObservableField.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // Local field 1 sets bit 2, which only the 0xe tests read, so it refreshes tvTip
            // alone.
            ObservableField observable = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField observable = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

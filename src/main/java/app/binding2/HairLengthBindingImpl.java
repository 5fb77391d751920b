/*
 * Binds the hair-length layout: the constructor takes its 19 views from the array built by
 * ViewDataBinding.mapBindings, passes them to the HairLengthBinding base, tags the root with
 * itself and calls invalidateAll. Pending work is kept as bits in mDirtyFlags. invalidateAll and
 * onFieldChange set those bits under the object lock, and executeBindings takes and clears them
 * before writing to editHairLength.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HairLengthBindingImpl extends HairLengthBinding {

    // maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the view's slot in the 19-entry array from mapBindings. Slots 0 (root) and
        // 1 (edit field) have no id entry here, yet the constructor still reads both from that
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.dslTabLayout, 3);
        sViewsWithIds.put(R.id.imv_one, 4);
        sViewsWithIds.put(R.id.imv_two, 5);
        sViewsWithIds.put(R.id.layout_hair_length_1, 6);
        sViewsWithIds.put(R.id.tv_hair_length_1, 7);
        sViewsWithIds.put(R.id.imv_hair_length_1, 8);
        sViewsWithIds.put(R.id.layout_hair_length_2, 9);
        sViewsWithIds.put(R.id.tv_hair_length_2, 10);
        sViewsWithIds.put(R.id.imv_hair_length_2, 11);
        sViewsWithIds.put(R.id.layout_hair_length_3, 12);
        sViewsWithIds.put(R.id.tv_hair_length_3, 13);
        sViewsWithIds.put(R.id.imv_hair_length_3, 14);
        sViewsWithIds.put(R.id.layout_hair_length_4, 15);
        sViewsWithIds.put(R.id.tv_hair_length_4, 16);
        sViewsWithIds.put(R.id.imv_hair_length_4, 17);
        sViewsWithIds.put(R.id.btn_add_success, 18);
    }

    public HairLengthBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the array length, one more than the highest slot, 18 (btn_add_success); a view
        // given a higher slot needs this raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private HairLengthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout or construction throws
        // ClassCastException; the argument order follows the base constructor, not the slot
        // numbers.
        super(bindingComponent, root
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[18]
            , (com.angcyo.tablayout.DslTabLayout) bindings[3]
            , (com.norvetix.framework.weights.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.norvetix.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.editHairLength.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this instance under R.id.dataBinding lets data binding find it again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns instead of ORing, so any pending 0x1 is replaced by 0x4, which still falls
        // inside the 0x7 mask and forces a full pass.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value held before the
        // constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHairLength((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHairLength(ObservableField ViewModelHairLength, int fieldId) {
        // Only property id 0 sets bit 0x1 and reports a change; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by another thread after this point stay in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags 0x4 after invalidateAll give 0x4 & 0x7 = 4, so both blocks run.
        if ((dirtyFlags & 0x7L) != 0) {
                updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The text passed is null whichever bits were set.
                TextViewBindingAdapter.setText(editHairLength, null);
        }
    }
    // pending rebind flags, all set until the first invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

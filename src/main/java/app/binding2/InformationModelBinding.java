/*
 * Backs a data-bound layout whose binding watches two observable slots and refreshes an edit text
 * and a title text tied to them. The constructor maps the layout's views into twelve slots, passes
 * four of them to the base binding, tags the root and calls invalidateAll. After that,
 * onFieldChange marks dirty bits and requestRebind schedules executeBindings. executeBindings
 * clears the bits and refreshes only the views whose bits were set.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;

public class InformationModelBinding extends ActivityAddInformationBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 are missing here because
     * mapBindings finds those views by their tags.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks slot 0 changed, bit 2 slot 1, and bit 8 a full invalidation; bit 4 is included
     * in both refresh masks. It starts at -1 with every bit set until invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 3);
        VIEW_IDS.put(R.id.imv_device_bg, 4);
        VIEW_IDS.put(R.id.tv_information_model, 5);
        VIEW_IDS.put(R.id.layout_information_model, 6);
        VIEW_IDS.put(R.id.spUpStyle, 7);
        VIEW_IDS.put(R.id.dslTabLayout, 8);
        VIEW_IDS.put(R.id.imv_one, 9);
        VIEW_IDS.put(R.id.imv_two, 10);
        VIEW_IDS.put(R.id.tv_confirm, 11);
    }

    public InformationModelBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, VIEW_IDS));
    }

    // The views are looked up once and handed to the base binding
    private InformationModelBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Passes slots 1, 3, 2 and 11 in the order the base constructor expects them.
        super(component, root, (ClearEditText) bindings[1], (TitleBar) bindings[3], (TextView) bindings[2], (TextView) bindings[11]);
        // Views the base binding keeps no field for are still type-checked
        final DslTabLayout tabLayout = (DslTabLayout) bindings[8];
        final ImageView deviceImage = (ImageView) bindings[4];
        final ImageView firstImage = (ImageView) bindings[9];
        final ImageView secondImage = (ImageView) bindings[10];
        final LinearLayout modelLayout = (LinearLayout) bindings[6];
        final MaterialSpinner styleSpinner = (MaterialSpinner) bindings[7];
        final TextView modelText = (TextView) bindings[5];
        // The tags only served the lookup in mapBindings, so they are cleared once the views are
        // found.
        this.editText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change flagged while the
            // bindings run is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Worked case: onFieldChange(1, field, 0) leaves the flags at 2. Then 2 & 0xF is non-zero,
        // 2 & 0xD is 0 and 2 & 0xE is 2, so only slot 1 is re-registered and only titleText is
        // set. After invalidateAll (8), both masks match.
        if ((dirtyFlags & 0x000000000000000FL) != 0x0L) {
            if ((dirtyFlags & 0x000000000000000DL) != 0x0L) {
                // Registering null releases whatever observable slot 0 held.
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x000000000000000EL) != 0x0L) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
        }
        if ((dirtyFlags & 0x000000000000000DL) != 0x0L) {
            TextViewBindingAdapter.setText(this.editText, null);
        }
        if ((dirtyFlags & 0x000000000000000EL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean b = false;
        // Only local fields 0 and 1 are watched; any other id returns false. fieldId 0 is the
        // whole-object change id, and only that id marks a bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x0000000000000002L;
                    b = true;
                }
            }
            return b;
        }
        final ObservableField field = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0000000000000001L;
                b = true;
            }
        }
        return b;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Concrete data binding for the add-device information layout, with one text binding on the name
 * input and one on the info text. The constructor maps 12 views, passes the typed ones to the
 * parent class and calls invalidateAll. dirtyFlags is a bit mask of what changed: bit 1 is local
 * field 0, bit 2 is local field 1 and bit 8 is a full invalidation. onFieldChange sets bits, and
 * executeBindings reads and clears them, drops the matching registration and writes null text to
 * each view whose bits are set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeviceModelBinding extends ActivityAddTb92InformationBinding {
    // Views with an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Every bit is set at first, until the constructor's invalidateAll replaces the value with 8.
     */
    public long dirtyFlags = -1;

    static {
        // Indexes start at 3 because slots 0 to 2 hold the root and the two views with
        // expressions, which mapBindings finds by their binding tags.
        viewIds.put(R.id.title_bar, 3);
        viewIds.put(R.id.imv_device_bg, 4);
        viewIds.put(R.id.tv_information_model, 5);
        viewIds.put(R.id.layout_information_model, 6);
        viewIds.put(R.id.spUpStyle, 7);
        viewIds.put(R.id.dslTabLayout, 8);
        viewIds.put(R.id.imv_one, 9);
        viewIds.put(R.id.imv_two, 10);
        viewIds.put(R.id.btn_add_success, 11);
    }

    public DeviceModelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIds));
    }

    private DeviceModelBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (QMUIRoundButton) views[11], (DslTabLayout) views[8], (ClearEditText) views[1], (TitleBar) views[3], (TextView) views[2]);
        this.nameInput.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        this.infoText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and gets a rebind of its own.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 15) != 0) {
            // 13 is 8|4|1 and 14 is 8|4|2, so each view reacts to its own field bit or to a full
            // invalidation. After invalidateAll the flags are 8, so both branches run.
            if ((13 & flags) != 0) {
                // Passing null to slot 0 removes any listener held there, so nothing in that slot
                // is observed afterwards.
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((14 & flags) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
        }
        if ((13 & flags) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, null);
        }
        if ((flags & 14) != 0) {
            TextViewBindingAdapter.setText(this.infoText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to bit 1 and local field 1 maps to bit 2. fieldId 0 is the
        // whole-object change; any other id returns false, so no rebind is requested.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField observable = (ObservableField) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        ObservableField observable = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

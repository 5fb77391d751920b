/*
 * Concrete data binding for a device-list screen that fills HomeFragmentBinding from an 11-slot
 * array made by mapBindings. Slot 0 is the root, cast to SmartRefreshLayout, and slots 2 to 10
 * come from viewIdIndex. dirtyFlags is set by invalidateAll(), cleared by executeBindings() and
 * read by hasPendingBindings(), all under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class DeviceListBinding extends HomeFragmentBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Indexes run from 2 to 10, one below the array size 11 at the constructor call; slots 0
        // and 1 have no id entry.
        viewIdIndex.put(R.id.layout_no_device, 2);
        viewIdIndex.put(R.id.layout_device_list, 3);
        viewIdIndex.put(R.id.title_bar, 4);
        viewIdIndex.put(R.id.view_line, 5);
        viewIdIndex.put(R.id.layout_no_net, 6);
        viewIdIndex.put(R.id.imv_back, 7);
        viewIdIndex.put(R.id.imv_no_wifi, 8);
        viewIdIndex.put(R.id.tv_no_wifi, 9);
        viewIdIndex.put(R.id.tv_reload, 10);
    }

    public DeviceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }

    private DeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include slots 3 and 2 are wrapped with LayoutMainDeviceListBinding and NoDeviceBinding only
        // when present. A null slot gives a null nested binding instead of an exception.
        super(bindingComponent, root, (LinearLayout) bindings[1], bindings[3] != null ? LayoutMainDeviceListBinding.bind((View) bindings[3]) : null, bindings[2] != null ? NoDeviceBinding.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[6], (SmartRefreshLayout) bindings[0], (TitleBar) bindings[4], (TextView) bindings[10]);
        // The all-ones start value is replaced by 1 in invalidateAll() below, so a new binding
        // reports pending work.
        this.dirtyFlags = -1;
        // rootLayout and refreshLayout are HomeFragmentBinding fields, so these calls rely on
        // super() having set them from slots that were not null.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds a tab screen whose slot 1 view includes two layouts, each with its own binding, and
 * forwards a Tc51ControlViewModel to both. setViewmodel marks bit 4 and invalidateAll marks bit 8.
 * executeBindings hands the view model to the includes when either bit is set, then runs the
 * pending bindings of the body and the header. Changes reported by the includes set bits 1 and 2,
 * which count as pending work but do not send the view model again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.Tc51ControlViewModel;
import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class ToothbrushTabBinding extends TcControlBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        // There are 7 slots: 0 for the layout passed on as a ConstraintLayout, 1 for the view that
        // holds the includes, 2 and 3 for the included bindings, and 4 to 6 for title_bar,
        // layout_bottom_tab and tab_device.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includes;
        // Layouts included in the view at binding index 1, bound at indexes 2 and 3
        includes.setIncludes(1, new String[]{"layout_tc_51_toothbrush", "layout_tc_51_base"},
                new int[]{2, 3},
                new int[]{R.layout.layout_tc_51_toothbrush, R.layout.layout_tc_51_base});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 4);
        sparseIntArray.put(R.id.layout_bottom_tab, 5);
        sparseIntArray.put(R.id.tab_device, 6);
    }

    public ToothbrushTabBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEW_IDS));
    }

    private ToothbrushTabBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slots 2 and 3 hold binding objects rather than views, because mapBindings binds the
        // included layouts itself and stores their bindings in those slots.
        super(component, view, (DeviceControlBindingBase) bindings[3], (ConstraintLayout) bindings[0],
                (DslTabLayout) bindings[6], (TitleBar) bindings[4], (TcToothbrushBinding) bindings[2]);
        // Type check of the bottom tab layout, which this binding keeps no field for
        ConstraintLayout bottomTabLayout = (ConstraintLayout) bindings[5];
        // setContainedBinding makes the include send its rebind requests through this binding, so
        // its updates run as part of this binding's rebind.
        ViewDataBinding viewDataBinding = this.includeHeader;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.layoutRoot.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding viewDataBinding2 = this.includeBody;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Tc51ControlViewModel vm = this.mViewmodel;
        // 0xc is bits 4 and 8. Example: after setViewmodel, dirty is 4 and 4 & 0xc = 4, so both
        // includes get vm. After only a body change, dirty is 1 and 1 & 0xc = 0, so vm is not sent
        // again.
        if ((dirty & 0xcL) != 0) {
            this.includeHeader.setViewModel(vm);
            this.includeBody.setHandler(vm);
        }
        // Runs whatever the includes have pending even when no bit was set here, body first and
        // then header.
        executeBindingsOn(this.includeBody);
        executeBindingsOn(this.includeHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }
        // Pending work in either include also counts as pending for this binding.
        if (this.includeBody.hasPendingBindings())
            return true;
        if (this.includeHeader.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The includes are invalidated as well, so a full rebind also refreshes the views they
        // own.
        this.includeBody.invalidateAll();
        this.includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        // localFieldId 0 is the body include and 1 is the header include, matching the bits 1 and
        // 2 that their handlers set.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBody((TcToothbrushBinding) obj, index);
            case 1:
                return onChangeIncludeHeader((DeviceControlBindingBase) obj, index);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeBody(TcToothbrushBinding obj, int index) {
        // Only property id 0, the id that stands for all properties, marks the binding dirty. Any
        // other id returns false and changes nothing.
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeHeader(DeviceControlBindingBase obj, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewmodel(Tc51ControlViewModel vm) {
        // The field is written before the flag is set, so an executeBindings triggered by the
        // rebind reads the new value.
        this.mViewmodel = vm;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

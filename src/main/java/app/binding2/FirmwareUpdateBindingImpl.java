/*
 * Concrete binding for a firmware-update layout that subclasses OtaBinding and binds no
 * expressions. The constructor locates fourteen views by id through sViewIndexes, hands them to
 * the superclass, tags the root with this binding and marks it dirty. From then on, the dirty-flag
 * methods only track whether a rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class FirmwareUpdateBindingImpl extends OtaBinding  {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewIndexes;
    static {
        // Index 0 is left for the root, so the ids take 1 to 14 and the array passed to
        // mapBindings needs 15 slots.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(R.id.title_bar, 1);
        sViewIndexes.put(R.id.imv_device, 2);
        sViewIndexes.put(R.id.tv_device_name, 3);
        sViewIndexes.put(R.id.tv_current_version, 4);
        sViewIndexes.put(R.id.layout_version_content, 5);
        sViewIndexes.put(R.id.tv_version, 6);
        sViewIndexes.put(R.id.tv_new_version, 7);
        sViewIndexes.put(R.id.tv_version_content, 8);
        sViewIndexes.put(R.id.layout_click_update, 9);
        sViewIndexes.put(R.id.tv_update, 10);
        sViewIndexes.put(R.id.update_progressBar, 11);
        sViewIndexes.put(R.id.tv_percent, 12);
        sViewIndexes.put(R.id.tv_update_failed_tip, 13);
        sViewIndexes.put(R.id.tv_latest_version, 14);
    }
    /**
     * Starts with every bit set; invalidateAll then stores 1, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public FirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the hierarchy under root and fills a 15-element array, placing each
        // view at the index sViewIndexes gives its id.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 15, null, sViewIndexes));
    }
    private FirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, in its parameter
        // order. For example, slot 12 (tv_percent) becomes the ninth view argument, a TextView. A
        // layout view of another type throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets the library find the existing binding
        // for the root instead of building a second one.
        root.setTag(com.zalberex.norvetix.R.id.dataBinding, this);

        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    // No bound expressions: only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0L;
        }
    }

    // True while any dirty flag is still set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // This layout observes no fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

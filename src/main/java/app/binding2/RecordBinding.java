/*
 * A concrete binding for a recording layout. It maps sixteen slots once, hands fifteen views to
 * the base binding and then has no expressions to evaluate. Its dirty flags only serve the
 * ViewDataBinding protocol: invalidateAll sets one bit and schedules a rebind, and executeBindings
 * just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.RecordProgressBar;
import com.zalberex.norvetix.R;

public class RecordBinding extends TcRecordBaseBinding {

    /**
     * Holds slots 1 to 15; slot 0 is the root, which is found by its tag.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.layout_record, 2);
        VIEW_IDS.put(R.id.view_blue_bg, 3);
        VIEW_IDS.put(R.id.progress_record_time, 4);
        VIEW_IDS.put(R.id.imv_record_animation, 5);
        VIEW_IDS.put(R.id.tv_recording_tip, 6);
        VIEW_IDS.put(R.id.tv_recording_state, 7);
        VIEW_IDS.put(R.id.tv_record_time, 8);
        VIEW_IDS.put(R.id.imv_record_state, 9);
        VIEW_IDS.put(R.id.tv_record_state, 10);
        VIEW_IDS.put(R.id.imv_play_state, 11);
        VIEW_IDS.put(R.id.layout_button, 12);
        VIEW_IDS.put(R.id.tv_re_recording, 13);
        VIEW_IDS.put(R.id.tv_delete, 14);
        VIEW_IDS.put(R.id.tv_send, 15);
    }

    public RecordBinding(final DataBindingComponent component, final View root) {
        // 16 slots: the root plus the fifteen ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, VIEW_IDS));
    }

    // The views are looked up once and handed to the base binding
    private RecordBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Slots go to the base constructor in its own parameter order, not slot order: 11, 5, 9,
        // 12, 2, 4, 1, 14, 13, 10, 8, 7, 6, 15.
        super(component, root, (ImageView) bindings[11], (ImageView) bindings[5], (ImageView) bindings[9], (LinearLayout) bindings[12], (ConstraintLayout) bindings[2], (RecordProgressBar) bindings[4], (TitleBar) bindings[1], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[15]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a pass only clears the pending bit, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no change can mark a bit.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

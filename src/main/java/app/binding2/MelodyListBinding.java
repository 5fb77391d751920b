/*
 * Data binding for a layout with a title bar and two titled recycler lists. The static map gives
 * each view id an index from 1 to 5. mapBindings fills a six-slot array from the root, and the
 * private constructor hands the title bar and both lists to the base class. pendingBits records
 * pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * changing any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class MelodyListBinding extends ActivityTcBaseAudioBinding  {
    /**
     * The map is shared by every instance and is filled once in the static block.
     */
    public static final SparseIntArray viewIndexMap;

    // 脏标记：非 0 时表示有待执行的绑定
    public long pendingBits = -1;

    static {
        // Indices start at 1 because slot 0 holds the root layout. The 6 passed to mapBindings is
        // the map's five entries plus that slot.
        int bindingIndex = 1;
        int viewId = R.id.title_bar;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(viewId, bindingIndex++);
        viewIndexMap.put(R.id.tv_default_title, bindingIndex++);
        viewIndexMap.put(R.id.rv_base_default, bindingIndex++);
        viewIndexMap.put(R.id.tv_melody_title, bindingIndex++);
        viewIndexMap.put(R.id.rv_base_melody, bindingIndex++);
    }

    public MelodyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private MelodyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the default list, the melody list and the title bar, read from slots 3, 5
        // and 1 as the static map assigns them.
        super(bindingComponent, root
                , (RecyclerView)bindings[3]
                , (RecyclerView)bindings[5]
                , (TitleBar)bindings[1]
        );
        TextView tvDefaultTitle = (TextView)bindings[2];
        TextView tvMelodyTitle = (TextView)bindings[4];

        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the tag where the library looks
        // up a view's binding.
        root.setTag(R.id.dataBinding, this);
        // This starts the binding with work pending, so hasPendingBindings returns true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending; the lock matches the one the writers take.
            if (pendingBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set, but any non-zero value is enough for hasPendingBindings.
            pendingBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always reports no change, so a field notification never triggers a rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

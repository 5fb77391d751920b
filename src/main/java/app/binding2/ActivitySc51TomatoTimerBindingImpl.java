/*
 * Binds the tomato timer layout, whose root is a LinearLayout, with no bound variables or
 * expressions. The public constructor has mapBindings resolve the layout's views into a 27-slot
 * array through VIEW_IDS. The private constructor passes the title bar to the superclass, tags the
 * root and marks everything dirty. mDirtyFlags is the only shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each while holding the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ActivitySc51TomatoTimerBindingImpl extends TomatoTimerBinding {

    /**
     * Maps each view resource id to its slot in the bindings array; slots run 1 to 26, and slot 0
     * holds the root view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.layout_control, 2);
        VIEW_IDS.put(R.id.layout_tomato_timer, 3);
        VIEW_IDS.put(R.id.tv_tomato_timer, 4);
        VIEW_IDS.put(R.id.switch_tomato_timer, 5);
        VIEW_IDS.put(R.id.layout_alarm_1, 6);
        VIEW_IDS.put(R.id.layout_alarm_1_interval, 7);
        VIEW_IDS.put(R.id.tv_alarm_1_interval, 8);
        VIEW_IDS.put(R.id.imv_alarm_1_interval_arrow, 9);
        VIEW_IDS.put(R.id.layout_alarm_1_sound, 10);
        VIEW_IDS.put(R.id.tv_alarm_1_sound, 11);
        VIEW_IDS.put(R.id.imv_alarm_1_sound_arrow, 12);
        VIEW_IDS.put(R.id.layout_alarm_2, 13);
        VIEW_IDS.put(R.id.layout_alarm_2_interval, 14);
        VIEW_IDS.put(R.id.tv_alarm_2_interval, 15);
        VIEW_IDS.put(R.id.imv_alarm_2_interval_arrow, 16);
        VIEW_IDS.put(R.id.layout_alarm_2_sound, 17);
        VIEW_IDS.put(R.id.tv_alarm_2_sound, 18);
        VIEW_IDS.put(R.id.imv_alarm_2_sound_arrow, 19);
        VIEW_IDS.put(R.id.layout_alarm_3, 20);
        VIEW_IDS.put(R.id.layout_alarm_3_interval, 21);
        VIEW_IDS.put(R.id.tv_alarm_3_interval, 22);
        VIEW_IDS.put(R.id.imv_alarm_3_interval_arrow, 23);
        VIEW_IDS.put(R.id.layout_alarm_3_sound, 24);
        VIEW_IDS.put(R.id.tv_alarm_3_sound, 25);
        VIEW_IDS.put(R.id.imv_alarm_3_sound_arrow, 26);
    }


    public ActivitySc51TomatoTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is the array size: 26 id-mapped slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, VIEW_IDS));
    }

    // Takes the views already looked up from the layout.
    private ActivitySc51TomatoTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1, cast to TitleBar, is passed on; the other mapped slots are looked up but
        // not given to the superclass.
        super(bindingComponent, root
            , (TitleBar) bindings[1]);
        // invalidateAll() replaces this with 1 straight away.
        this.mDirtyFlags = -1l;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings to run later rather than calling it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Returning false means no observable change ever triggers a rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

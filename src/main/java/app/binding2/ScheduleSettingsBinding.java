package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout with no bound expressions: it only maps views by index and tracks dirty
 * flags under this object's lock.
 */
public class ScheduleSettingsBinding extends BaseThemeBinding {
    /**
     * Maps a view resource id to its slot in the bindings array. Slot 0 is the root and has no
     * entry; slots 1 to 23 follow.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sparseIntArray.put(R.id.dsl_tab_layout, 2);
        sparseIntArray.put(R.id.layout_no_voice, 3);
        sparseIntArray.put(R.id.tv_auto_wallpaper, 4);
        sparseIntArray.put(R.id.cb_no_voice, 5);
        sparseIntArray.put(R.id.tv_partition_title, 6);
        sparseIntArray.put(R.id.layout_partition, 7);
        sparseIntArray.put(R.id.imv_base_partition, 8);
        sparseIntArray.put(R.id.tv_partition, 9);
        sparseIntArray.put(R.id.tv_partition_name, 10);
        sparseIntArray.put(R.id.tv_partition_edit, 11);
        sparseIntArray.put(R.id.tv_countdown_title, 12);
        sparseIntArray.put(R.id.layout_countdown, 13);
        sparseIntArray.put(R.id.imv_base_countdown, 14);
        sparseIntArray.put(R.id.tv_countdown, 15);
        sparseIntArray.put(R.id.tv_countdown_name, 16);
        sparseIntArray.put(R.id.tv_countdown_edit, 17);
        sparseIntArray.put(R.id.tv_interesting_title, 18);
        sparseIntArray.put(R.id.layout_interesting, 19);
        sparseIntArray.put(R.id.imv_base_interesting, 20);
        sparseIntArray.put(R.id.tv_interesting, 21);
        sparseIntArray.put(R.id.tv_interesting_name, 22);
        sparseIntArray.put(R.id.tv_interesting_edit, 23);
    }

    public ScheduleSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // 24 covers slots 0 to 23 read by the private constructor; keep it one past the highest
        // index in VIEW_IDS when adding a view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, VIEW_IDS));
    }

    // Receives the mapped views and passes the bound ones to the base binding.
    private ScheduleSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index must match VIEW_IDS (5 is cb_no_voice, 13 is layout_countdown) and the
        // argument order must match the base constructor, or a cast fails or views land in the
        // wrong fields.
        super(bindingComponent, view, (CheckBox) bindings[5], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[7], (TitleBar) bindings[1],
                (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[23],
                (TextView) bindings[22], (TextView) bindings[11], (TextView) bindings[10]);
        DslTabLayout dslTabLayout = (DslTabLayout) bindings[2];
        ImageView imvBaseCountdown = (ImageView) bindings[14];
        ImageView imvBaseInteresting = (ImageView) bindings[20];
        ImageView imvBasePartition = (ImageView) bindings[8];
        ConstraintLayout layoutNoVoice = (ConstraintLayout) bindings[3];
        TextView tvAutoWallpaper = (TextView) bindings[4];
        TextView tvCountdown = (TextView) bindings[15];
        TextView tvCountdownTitle = (TextView) bindings[12];
        TextView tvInteresting = (TextView) bindings[21];
        TextView tvInterestingTitle = (TextView) bindings[18];
        TextView tvPartition = (TextView) bindings[9];
        TextView tvPartitionTitle = (TextView) bindings[6];
        // Every bit set; invalidateAll() below narrows it to 1, which is still nonzero, so hasPendingBindings() reports pending
        // work until executeBindings() runs.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so a lookup by R.id.dataBinding on that view returns
        // this instance.
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field and tag is set.
        invalidateAll();
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public final void executeBindings() {
        // G, J and L all guard dirtyFlags with the same lock, so reads and writes from different
        // threads stay consistent.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Marks the binding dirty and asks for a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released, so the lock is not held during requestRebind().
        requestRebind();
    }

    /**
     * Returns false for every field id; nothing observed by this layout ever changes the dirty
     * flags.
     */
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

/*
 * Concrete binding behind DrinkReminderBinding. The public constructor collects the layout's views
 * into a 20-slot array through ViewDataBinding.mapBindings, using viewIdIndex to place each id,
 * and hands the title bar in slot 1 to the superclass. It then tags the root with this binding and
 * marks everything dirty. No expressions are evaluated: invalidateAll raises pendingFlags and
 * requests a rebind, executeBindings just clears the flag, and hasPendingBindings reports it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class ActivitySc51DrinkReminderBindingImpl extends DrinkReminderBinding {
  /**
   * Maps view ids to array slots 1 to 19; slot 0 is not in this table, and the constructor reads
   * the root LinearLayout from bindings[0].
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Assigned only after the superclass constructor returns, so code run from that constructor
   * reads 0. invalidateAll() in the constructor then sets it to 1.
   */
  public long pendingFlags = -1L;

  static {
    viewIdIndex.put(R.id.title_bar, 1);
    viewIdIndex.put(R.id.layout_control, 2);
    viewIdIndex.put(R.id.layout_drink_reminder, 3);
    viewIdIndex.put(R.id.tv_drink_reminder, 4);
    viewIdIndex.put(R.id.switch_drink_reminder, 5);
    viewIdIndex.put(R.id.layout_reminder_time, 6);
    viewIdIndex.put(R.id.layout_wake_time, 7);
    viewIdIndex.put(R.id.tv_wake_time, 8);
    viewIdIndex.put(R.id.imv_wake_time_arrow, 9);
    viewIdIndex.put(R.id.layout_sleep_time, 10);
    viewIdIndex.put(R.id.tv_sleep_time, 11);
    viewIdIndex.put(R.id.imv_sleep_time_arrow, 12);
    viewIdIndex.put(R.id.layout_reminder_options, 13);
    viewIdIndex.put(R.id.layout_reminder_frequency, 14);
    viewIdIndex.put(R.id.tv_reminder_frequency, 15);
    viewIdIndex.put(R.id.imv_reminder_frequency_arrow, 16);
    viewIdIndex.put(R.id.layout_reminder_sound, 17);
    viewIdIndex.put(R.id.tv_reminder_sound, 18);
    viewIdIndex.put(R.id.imv_reminder_sound_arrow, 19);
  }

  public ActivitySc51DrinkReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 20 is the array size, covering the 19 mapped ids plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdIndex));
  }

  private ActivitySc51DrinkReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TitleBar) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores the binding on the root under R.id.dataBinding so that later lookups from the view
    // return this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so running the bindings only clears the dirty
        // flag.
        pendingFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

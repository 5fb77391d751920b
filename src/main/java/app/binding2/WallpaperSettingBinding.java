/*
 * Implements BaseThemeSettingBinding for a wallpaper setting layout with no bound expressions. The
 * constructor maps the root and five ids into a six-slot array, passes only the checkbox to the
 * parent and schedules one rebind, and that rebind only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zalberex.norvetix.R;

public class WallpaperSettingBinding extends BaseThemeSettingBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.layout_auto_wallpaper, 2);
    sViewsWithIds.put(R.id.tv_no_voice, 3);
    sViewsWithIds.put(R.id.cb_no_voice, 4);
    sViewsWithIds.put(R.id.tv_auto_wallpaper_des, 5);
  }

  public WallpaperSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private WallpaperSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slot 4, the cb_no_voice CheckBox, is passed; the title bar, texts and layout in slots
    // 1, 2, 3 and 5 are found but not kept.
    super(bindingComponent, root
        , (android.widget.CheckBox) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the single bit this class sets; any nonzero value makes hasPendingBindings true.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on a variable, so a pass just resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Data-binding implementation for a wallpaper settings layout that has no binding expressions. It
 * maps five ids to slots 1 to 5 of a 6-slot array, gives only the checkbox in slot 4 to the base
 * binding and tags the root with this binding. invalidateAll sets bit 0x2 and requests a rebind,
 * and executeBindings only clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ActivityTc51BaseWallpaperSettingBindingImpl extends ActivityTc51BaseWallpaperSettingBinding {

    public static final SparseIntArray sWallpaperViewsWithIds = new SparseIntArray();

    static {
        sWallpaperViewsWithIds.put(R.id.title_bar, 1);
        sWallpaperViewsWithIds.put(R.id.layout_auto_wallpaper, 2);
        sWallpaperViewsWithIds.put(R.id.tv_auto_wallpaper, 3);
        sWallpaperViewsWithIds.put(R.id.cb_auto_wallpaper, 4);
        sWallpaperViewsWithIds.put(R.id.tv_auto_wallpaper_des, 5);
    }

    public ActivityTc51BaseWallpaperSettingBindingImpl(DataBindingComponent bindingComponent, View
            root) {
        // 6 is one past the highest slot, 5; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sWallpaperViewsWithIds));
    }
    private ActivityTc51BaseWallpaperSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 4 reaches the base binding; the other mapped views are located but not kept by
        // this class.
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would do here, because the flags are only compared with zero
                // and then cleared.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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

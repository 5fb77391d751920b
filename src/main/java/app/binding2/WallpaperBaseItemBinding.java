/*
 * Wraps one wallpaper item view through view binding. The inflate methods inflate the item layout
 * and pass the result to bind. bind checks that eight named children are present and throws if one
 * is absent. Only the root ConstraintLayout is kept and returned through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WallpaperBaseItemBinding implements ViewBinding {
    /**
     * The item's root view, as the ViewBinding contract requires.
     */
    public final ConstraintLayout root;

    public static WallpaperBaseItemBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the addView branch in the other overload is never
        // reached from here.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static WallpaperBaseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the root gets layout params, but it is always inflated
        // unattached; attaching, when asked for, is done separately by addView.
        View view = layoutInflater.inflate(R.layout.item_tc51_base_wallpaper, viewGroup, false);
        if (attachToParent) {
            // Assumes a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public WallpaperBaseItemBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Looks the required children up in a fixed order. id always holds the id last searched, so
     * the exception names the first one that is absent.
     */
    public static WallpaperBaseItemBinding bind(View view) {
        int id = R.id.imv_lock;
        ImageView imvLock = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imvLock != null) {
            id = R.id.imv_wallpaper_base;
            ImageView imvWallpaperBase = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imvWallpaperBase != null) {
                id = R.id.imv_wallpaper_preview;
                ImageView imvWallpaperPreview = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imvWallpaperPreview != null) {
                    id = R.id.layout_lock_mask;
                    ConstraintLayout layoutLockMask = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutLockMask != null) {
                        // Assumes the inflated root is a ConstraintLayout; any other root throws
                        // ClassCastException once the first four children have been found.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        id = R.id.tv_progress;
                        TextView tvProgress = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvProgress != null) {
                            id = R.id.tv_wallpaper_des;
                            TextView tvWallpaperDes = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvWallpaperDes != null) {
                                id = R.id.tv_wallpaper_lock_tip;
                                TextView tvWallpaperLockTip = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvWallpaperLockTip != null) {
                                    id = R.id.tv_wallpaper_name;
                                    TextView tvWallpaperName = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvWallpaperName != null) {
                                        // The children found above serve only as a presence check;
                                        // only the root is stored in the binding.
                                        return new WallpaperBaseItemBinding(rootView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. The message ends with the resource name of that
        // id, resolved through the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

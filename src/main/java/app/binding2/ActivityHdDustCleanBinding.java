/*
 * Wraps the dust-clean layout in a typed holder: inflate loads the layout unattached and
 * optionally adds it to a parent, then bind finds the one required image view and pairs it with
 * the LinearLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityHdDustCleanBinding implements ViewBinding {
    public final ImageView imvDustClean;

    public final LinearLayout rootView;

    public ActivityHdDustCleanBinding(LinearLayout rootView, ImageView imvDustClean) {
        this.rootView = rootView;
        this.imvDustClean = imvDustClean;
    }

    public static ActivityHdDustCleanBinding bind(View view) {
        // Searches the children of view; a null result means the layout lacks the image, and
        // control falls through to the throw.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_hd_dust_clean);
        if (imageView != null)
            return new ActivityHdDustCleanBinding((LinearLayout)view, imageView);
        String str = view.getResources().getResourceName(R.id.imv_hd_dust_clean);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ActivityHdDustCleanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHdDustCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflate, so the returned view is the layout root itself;
        // parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.activity_hd_51_dust_clean, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}

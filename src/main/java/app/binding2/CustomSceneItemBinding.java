/*
 * View binding for a scene list item. inflate() loads item_fl_custom_scene and hands the view to
 * bind(). bind() checks imv_edit, imv_select and tv_scene_name in that order and throws
 * NullPointerException naming the first one missing. Only the root ConstraintLayout is kept.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBindings;

public final class CustomSceneItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public static CustomSceneItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CustomSceneItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the returned view is
        // the item root; attachToParent true with a null viewGroup fails at addView().
        View inflate = layoutInflater.inflate(R.layout.item_fl_custom_scene, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CustomSceneItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static CustomSceneItemBinding bind(View view) {
        // missingId is moved forward before each lookup, so the message names the first absent
        // view. For example, with imv_edit present and imv_select absent, the message names
        // imv_select.
        int missingId = R.id.imv_edit;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_edit);
        if (imageView != null) {
            missingId = R.id.imv_select;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_select);
            if (imageView2 != null) {
                // Throws ClassCastException if the item root is not a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_scene_name);
                if (textView != null) {
                    return new CustomSceneItemBinding(constraintLayout);
                }
                missingId = R.id.tv_scene_name;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

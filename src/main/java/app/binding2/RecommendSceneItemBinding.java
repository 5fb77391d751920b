/*
 * View binding for the recommended scene item layout. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and then calls bind. bind checks that three
 * child views exist, in a fixed order, before wrapping the root ConstraintLayout. The children are
 * checked but not stored, so callers reach them only through getRoot.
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

public final class RecommendSceneItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public RecommendSceneItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RecommendSceneItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecommendSceneItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards means bind always
        // receives the item root, never the parent; a true attachToParent with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_fl_recommend_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecommendSceneItemBinding bind(View rootView) {
        int id;
        // Each failed lookup leaves the labeled block with id still holding the view that was not
        // found, so only the first missing id, in this order, is reported.
        missingId: {
            id = R.id.imv_scene;
            ImageView imvScene = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvScene == null) {
                break missingId;
            }

            // The root is cast only after imv_scene is found, so a root that is not a
            // ConstraintLayout fails with ClassCastException only when that child exists.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            id = R.id.tv_scene_name;
            TextView tvSceneName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSceneName == null) {
                break missingId;
            }

            id = R.id.tv_scene_tip;
            TextView tvSceneTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSceneTip == null) {
                break missingId;
            }

            return new RecommendSceneItemBinding(rootView2);
        }
        // Converts the numeric id into its resource name for the error message; the exception type
        // is NullPointerException even though the problem is a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

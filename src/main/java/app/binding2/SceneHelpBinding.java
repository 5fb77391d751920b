/*
 * Wraps an inflated help-scene layout whose root is a LinearLayout: both inflate overloads inflate
 * the layout and pass its root to bind(), which wraps it, and getRoot() returns that same root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SceneHelpBinding implements ViewBinding {

    public final LinearLayout root;

    public SceneHelpBinding(LinearLayout rootView) {
        this.root = rootView;
    }

    public static SceneHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SceneHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, then added once by hand when attachToParent is
        // true; parent must be non-null in that case.
        View root = inflater.inflate(com.zalberex.norvetix.R.layout.activity_fl_71_scene_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SceneHelpBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SceneHelpBinding((LinearLayout) rootView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

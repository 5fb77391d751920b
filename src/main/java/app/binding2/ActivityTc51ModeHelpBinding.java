/*
 * Gives typed access to the mode help layout's root LinearLayout and its layout_other_mode child.
 * inflate builds the view tree and passes it to bind, which looks up the child, fails fast if it
 * is absent and wraps both views; getRoot returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTc51ModeHelpBinding implements ViewBinding {

    public final LinearLayout otherModeLayout;

    public final LinearLayout rootLayout;

    public static ActivityTc51ModeHelpBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is never attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityTc51ModeHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done below by addView, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_tc_51_mode_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public ActivityTc51ModeHelpBinding(LinearLayout rootLayout, LinearLayout otherModeLayout) {
        this.rootLayout = rootLayout;
        this.otherModeLayout = otherModeLayout;
    }
    public static ActivityTc51ModeHelpBinding bind(View rootView) {
        int id = R.id.layout_other_mode;
        LinearLayout otherModeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (otherModeLayout == null) {
            String resName = rootView.getResources().getResourceName(id);
            // The message carries the full resource name, so a layout missing this view is
            // reported by name.
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException.
        return new ActivityTc51ModeHelpBinding((LinearLayout) rootView, otherModeLayout);
    }
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

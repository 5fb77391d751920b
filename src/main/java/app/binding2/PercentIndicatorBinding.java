/*
 * Wraps the layout_indicator_percent layout as a view binding whose only kept view is its
 * LinearLayout root. bind checks that the isb_progress child exists before wrapping the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PercentIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public PercentIndicatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PercentIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PercentIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the root by hand afterwards. If
        // attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_indicator_percent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PercentIndicatorBinding bind(@NonNull View rootView) {

        // Looked up only to check the layout; this view is not stored in the binding.
        TextView mboundView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.isb_progress);
        if (mboundView1 == null) {
            // The message names the missing view through its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.isb_progress)));
        }

        // Throws a ClassCastException if the root is not a LinearLayout.
        return new PercentIndicatorBinding((LinearLayout) rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}

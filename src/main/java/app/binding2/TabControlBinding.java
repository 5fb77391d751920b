/*
 * View binding for a layout whose root is a single TextView; with no child views to check, bind
 * only rejects null and casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class TabControlBinding implements ViewBinding {
    public final TextView rootView;

    public TabControlBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static TabControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabControlBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added, so bind receives the TextView itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.tab_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabControlBinding bind(View rootView) {
        // Null is rejected explicitly because no child lookup would catch it, and the message
        // names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new TabControlBinding((TextView) rootView);
    }
}

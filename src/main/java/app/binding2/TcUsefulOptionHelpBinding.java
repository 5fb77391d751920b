/*
 * View binding for activity_tc_51_useful_option_help, keeping only the LinearLayout root. Unlike
 * the other view bindings here, bind checks no child views and only rejects a null root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class TcUsefulOptionHelpBinding implements ViewBinding {
    public final LinearLayout root;

    public static TcUsefulOptionHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TcUsefulOptionHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here and addView runs only when asked, so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_tc_51_useful_option_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TcUsefulOptionHelpBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new TcUsefulOptionHelpBinding((LinearLayout) rootView);
    }

    public TcUsefulOptionHelpBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

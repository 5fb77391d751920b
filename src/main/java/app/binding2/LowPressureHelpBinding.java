/*
 * View binding for the low-pressure help layout: a LinearLayout root with no referenced children,
 * built by inflate and wrapped by bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalberex.norvetix.R;

public final class LowPressureHelpBinding implements ViewBinding {

    public final LinearLayout rootView;

    public static LowPressureHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LowPressureHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; the explicit addView below
        // then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tc_51_low_pressure_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LowPressureHelpBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LowPressureHelpBinding bind(View view) {
        // A null root is rejected with a message naming rootView, and a root that is not a
        // LinearLayout fails on the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LowPressureHelpBinding((LinearLayout) view);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

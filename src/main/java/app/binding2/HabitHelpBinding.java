/*
 * View binding for the habit help layout, whose root is a LinearLayout and whose children are not
 * referenced. inflate builds the view and bind wraps it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalberex.norvetix.R;

public final class HabitHelpBinding implements ViewBinding {

    public final LinearLayout rootView;

    public static HabitHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HabitHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; when asked, the root is added afterwards, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tc_51_habit_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public HabitHelpBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static HabitHelpBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new HabitHelpBinding((LinearLayout) view);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the item_fl_timer_day layout with the view binding library. It keeps only the
 * ConstraintLayout root, but bind still requires a tv_day_name child to be present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimerDayItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public static TimerDayItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TimerDayItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_fl_timer_day, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public TimerDayItemBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static TimerDayItemBinding bind(View view) {
        // The cast runs before the check, so a root of another class throws ClassCastException
        // rather than the missing-view error.
        ConstraintLayout root = (ConstraintLayout) view;
        int id = R.id.tv_day_name;
        if (ViewBindings.findChildViewById(view, R.id.tv_day_name) != null) {
            return new TimerDayItemBinding(root);
        }
        // Reached only when tv_day_name is absent; the message then ends with that id's full
        // resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the item_tc51_mode_age row, keeping only its ConstraintLayout root. Both
 * inflate overloads end in bind, which requires the tv_age child to exist but does not store it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TcModeAgeItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public static TcModeAgeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TcModeAgeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaches manually after inflating with attach false, so bind gets the row's own root; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_tc51_mode_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TcModeAgeItemBinding bind(View rootView) {
        // The layout must contain this view, otherwise binding fails
        int id;
        missingId: {
            id = R.id.tv_age;

            TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvAge == null) {
                // Jumps past the return to the throw, which names the missing id by its resource
                // name.
                break missingId;
            }

            // Throws ClassCastException if the row's root is not a ConstraintLayout.
            return new TcModeAgeItemBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public TcModeAgeItemBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

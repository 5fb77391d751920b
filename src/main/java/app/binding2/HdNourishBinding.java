/*
 * Wraps the inflated nourish layout as a view binding whose only field is its LinearLayout root.
 * Both inflate overloads end in bind, which first checks that imv_hd_nourish exists and then
 * builds the binding, but does not keep that image view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HdNourishBinding implements ViewBinding {
    public final LinearLayout root;

    public static HdNourishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HdNourishBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself only when asked, so bind
        // always receives the layout's own root; a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_hd_nourish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HdNourishBinding bind(View rootView) {
        // The layout must contain this view, otherwise binding fails
        int id;
        missingId: {
            id = R.id.imv_hd_nourish;

            ImageView imvHdNourish = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (imvHdNourish == null) {
                // Leaves the labeled block and falls through to the throw below, which reports the
                // missing id by its resource name.
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new HdNourishBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public HdNourishBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

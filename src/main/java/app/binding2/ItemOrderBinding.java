/*
 * Binds one item_order row. bind requires three children, an image, a count text and a type text,
 * to exist by id, then wraps the root. The binding exposes only the root ConstraintLayout, so
 * anything inside the row is reached from getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalberex.norvetix.R;

public final class ItemOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemOrderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind sees the inflated row itself. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first missing child among
        // imv_order, tv_order_count and tv_order_type.
        missingId: {
            id = R.id.imv_order;
            ImageView imvOrder = ViewBindings.findChildViewById(rootView, id);
            if (imvOrder == null) {
                break missingId;
            }

            id = R.id.tv_order_count;
            TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCount == null) {
                break missingId;
            }

            id = R.id.tv_order_type;
            TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderType == null) {
                break missingId;
            }

            // The children found above are only checked; the root cast fails with
            // ClassCastException if the row's root is not a ConstraintLayout.
            return new ItemOrderBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

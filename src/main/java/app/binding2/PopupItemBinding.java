/*
 * Holds a view binding for one popup selector item. It checks that the image and text children
 * exist, but keeps only the root ConstraintLayout. The inflate overloads inflate the view
 * detached, optionally add it to a parent, and then delegate to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class PopupItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;


    /**
     * Only the root is stored, so callers find the item's image and text children themselves.
     */
    public PopupItemBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static PopupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the item root and not the parent. If
        // attachToParent is true, parent must not be null.
        final View root = inflater.inflate(R.layout.item_popup_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupItemBinding bind(View view) {
        int id;
        // If either lookup returns null, control leaves this block, and id then names the missing
        // view for the exception below.
        missingId: {
            id = R.id.imv_pop_item;
            ImageView imvPopItem = ViewBindings.findChildViewById(view, id);
            if (imvPopItem != null) {
                id = R.id.tv_pop_item;
                TextView tvPopItem = ViewBindings.findChildViewById(view, id);
                if (tvPopItem != null) {
                    // The cast assumes item_popup_selector has a ConstraintLayout root; any other
                    // root throws ClassCastException.
                    return new PopupItemBinding((ConstraintLayout) view);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // Reports the first missing child by resource name; imv_pop_item is checked before
        // tv_pop_item.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

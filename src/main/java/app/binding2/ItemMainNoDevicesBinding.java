/*
 * View binding for the no-devices list item: bind requires one descendant image view to exist and
 * then wraps only the QMUILinearLayout root, so the image view is checked but not exposed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemMainNoDevicesBinding implements ViewBinding {
    public final QMUILinearLayout rootView;

    public ItemMainNoDevicesBinding(QMUILinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemMainNoDevicesBinding bind(View view) {
        if (((QMUIRadiusImageView)ViewBindings.findChildViewById(view, R.id.imv_consult_icon)) != null)
            return new ItemMainNoDevicesBinding((QMUILinearLayout)view);
        String str = view.getResources().getResourceName(R.id.imv_consult_icon);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ItemMainNoDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The item is inflated unattached and added to parent only on request, so parent must be
     * non-null when attachToParent is true.
     */
    public static ItemMainNoDevicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_main_no_devices, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        // The root is the only field, so callers reach the item's children through it.
        return (View)this.rootView;
    }
}

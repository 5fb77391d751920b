/*
 * View binding for a search result row whose root is a QMUILinearLayout. bind requires the device
 * icon and device name children to exist but keeps only the root, and the error names whichever id
 * was missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBindings;

public final class HandSearchItemBinding implements ViewBinding {

    public final QMUILinearLayout rootView;

    public static HandSearchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HandSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hand_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public HandSearchItemBinding(QMUILinearLayout qMUILinearLayout) {
        this.rootView = qMUILinearLayout;
    }

    public static HandSearchItemBinding bind(View view) {
        // i starts on the icon id, which is the id the message shows if the icon lookup fails.
        int i = R.id.imv_hand_device_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_hand_device_icon)) != null) {
            // The cast runs before the name check, so a wrong root type fails before a missing
            // name is reported.
            QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) view;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_hand_device_name)) != null) {
                return new HandSearchItemBinding(qMUILinearLayout);
            }
            // This line is reached only when the icon exists but the name does not, so the message
            // names the name view instead.
            i = R.id.tv_hand_device_name;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * View binding for layout_indicator_k that keeps only its root LinearLayout. bind() requires a
 * TextView child with id isb_progress before wrapping the root, and inflate() always inflates
 * unattached, then adds the root to the parent itself when asked.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndicatorBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public IndicatorBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static IndicatorBinding bind(View rootView) {
        // The child is only checked for presence and is not kept; if it is absent, the exception
        // message carries the missing id's resource name.
        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.isb_progress)) != null) {
            return new IndicatorBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.isb_progress)));
    }

    public static IndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static IndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_indicator_k, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

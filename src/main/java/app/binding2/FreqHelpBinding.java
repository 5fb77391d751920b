/*
 * View binding for the frequency-help layout, whose root LinearLayout is the only view it exposes.
 * inflate builds the layout unattached, optionally adds it to the parent, then wraps it through
 * bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class FreqHelpBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FreqHelpBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static FreqHelpBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FreqHelpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_tb_92_freq_help, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FreqHelpBinding bind(View view) {
        // No children are required, so the only check is that a view was passed; a root that is
        // not a LinearLayout fails the cast.
        if (view != null) {
            return new FreqHelpBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the activity_tc_51_base_festival_help layout by view binding. bind requires six children:
 * layout_tip, tv_tip_1, tv_tip_2 and three title views. It keeps only tv_tip_1, along with the
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * throws with the first child it does not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FestivalHelpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTip1;

    public FestivalHelpBinding(LinearLayout rootView, TextView tvTip1) {
        this.rootView = rootView;
        this.tvTip1 = tvTip1;
    }

    
    public static FestivalHelpBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the result stays detached.
        return inflate(inflater, null, false);
    }

    
    public static FestivalHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only supplies layout params here. The view joins the parent below
        // only when attachToParent is true, and a true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_tc_51_base_festival_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static FestivalHelpBinding bind(View rootView) {
        // Every listed child is required; the first one that is missing is reported.
        int id;
        // Lookups run in this order, so when several children are missing the message names the
        // earliest one, for example layout_tip before tv_tip_1.
        missingId: {
            id = R.id.layout_tip;
            ConstraintLayout layoutTip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTip == null) break missingId;

            id = R.id.tv_tip_1;
            TextView tvTip1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) break missingId;

            id = R.id.tv_tip_2;
            TextView tvTip2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.tv_title_1;
            TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) break missingId;

            id = R.id.tv_title_2;
            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) break missingId;

            // The layout_tip, second-tip and three title views found above are not kept. The root
            // cast fails with ClassCastException if the root is not a LinearLayout.
            return new FestivalHelpBinding((LinearLayout) rootView, tvTip1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

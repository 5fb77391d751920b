/*
 * Binds the activity_calibrate_two layout by view binding. It checks that the start button, the
 * image and the title bar exist and keeps them with the LinearLayout root. Both inflate overloads
 * end in bind, which does the lookups and throws with the first missing id; getRoot returns the
 * stored root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvetix.common.view.TitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalibrateBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QMUIRoundButton btnStartCalirate;

    public final ImageView imgStartCalirate;

    public final TitleBar titleBar;

    public CalibrateBinding(LinearLayout rootView, QMUIRoundButton btnStartCalirate,
                             ImageView imgStartCalirate, TitleBar titleBar) {
        this.rootView = rootView;
        this.btnStartCalirate = btnStartCalirate;
        this.imgStartCalirate = imgStartCalirate;
        this.titleBar = titleBar;
    }

    
    public static CalibrateBinding inflate(LayoutInflater inflater) {
        // With no parent, the root view is inflated without a parent's layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    
    public static CalibrateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view. The view is added by hand below only when asked, and a true flag with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_calibrate_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static CalibrateBinding bind(View rootView) {
        // Every listed child is required; the first one that is missing is reported.
        int id;
        // The id variable is set before each lookup, so after a break it still holds the id that
        // was not found, and getResourceName turns that id into the message.
        missingId: {
            id = R.id.btn_start_calirate;
            QMUIRoundButton btnStartCalirate = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
            if (btnStartCalirate == null) break missingId;

            id = R.id.img_start_calirate;
            ImageView imgStartCalirate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStartCalirate == null) break missingId;

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missingId;

            // The root is cast here, so a root that is not a LinearLayout fails with
            // ClassCastException.
            return new CalibrateBinding((LinearLayout) rootView, btnStartCalirate, imgStartCalirate,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

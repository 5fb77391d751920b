package app.control.ui;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;

public final class ColorTintHelper {
    /** Sets the text color of the view and returns the activity's binding for chaining. */
    public static ViewBinding applyTextColor(Hd51ControlsActivity hd51ControlsActivity, int colorRes, TextView textView) {
        // colorRes is a color resource id, not an ARGB value.
        textView.setTextColor(hd51ControlsActivity.getColor(colorRes));
        return hd51ControlsActivity.getBinding();
    }

    /** The name Hd51ControlsActivity calls it by. */
    public static ViewBinding tint(Hd51ControlsActivity hd51ControlsActivity, int colorRes, TextView textView) {
        return applyTextColor(hd51ControlsActivity, colorRes, textView);
    }
}

/*
 * Colours a TextView from a colour resource and returns the activity's binding, so the next label
 * can be read off it and tinted in a nested call.
 */
package app.toast;

import android.widget.TextView;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import androidx.viewbinding.ViewBinding;

public final class TipColorBinder {

    public static ViewBinding tintAndGetBinding(Hd71ControlsActivity activity, int colorRes, TextView tvCoppice) {
        tvCoppice.setTextColor(activity.getColor(colorRes));
        ViewBinding mBinding = activity.getBinding();
        return mBinding;
    }
}

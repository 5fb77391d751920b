/*
 * Reacts to a pick in an option wheel popup by writing the picked text into the activity's textTen
 * view. When the text equals one of three sensor distance strings, it sends level 100, 150 or 200
 * through Fl71UsefulOptionActivity.sendDistanceLevel. Cancelling the popup does nothing.
 */
package app.device.fl71;

import kotlin.jvm.internal.Intrinsics;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import com.zalberex.norvetix.R;

public final class DurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    /**
     * Shows the selected sensor distance and sends it to the device
     */
    public final Fl71UsefulOptionActivity activity;
    public DurationSelectListener(Fl71UsefulOptionActivity activity) {
        this.activity=activity;
    }

    /**
     * The text is shown before any matching, so an option that fits none of the three strings
     * still appears on screen but sends nothing; the sensor_distance_150 string, for example,
     * sends 150.
     */
    @Override public final void onOptionSelected(String duration) {
        Intrinsics.checkNotNullParameter(duration,"duration");
        Fl71UsefulOptionActivity activity = this.activity;
        activity.getBinding().textTen.setText(duration);
        if(!Intrinsics.areEqual(duration,activity.getString(R.string.sensor_distance_100))){
            if(!Intrinsics.areEqual(duration,activity.getString(R.string.sensor_distance_150))){
                if(Intrinsics.areEqual(duration,activity.getString(R.string.sensor_distance_200))){
                    Fl71UsefulOptionActivity.sendDistanceLevel(activity,200);}
            }else Fl71UsefulOptionActivity.sendDistanceLevel(activity,150);
        }else Fl71UsefulOptionActivity.sendDistanceLevel(activity,100);
    }@Override public final void onCancel() {}
}

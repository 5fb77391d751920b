/*
 * Copies four values (hot and cold wind temperature and time) from Ref.IntRef holders into the
 * ApplianceSettings held in the view model's eventLiveData. WindSettingsWriteCallback runs it on
 * the UI thread after a successful write. The holders are read when run executes, so their element
 * values at that moment are what get stored.
 */
package cyritro;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import app.device.ApplianceSettings;
import kotlin.jvm.internal.Ref;

public final class WindSettingsRunnable implements Runnable {
    public final Hd71ControlsActivity activity;
    public final Ref.IntRef hotWindTemp;
    public final Ref.IntRef hotWindTime;
    public final Ref.IntRef coldWindTemp;
    public final Ref.IntRef coldWindTime;

    public WindSettingsRunnable(Hd71ControlsActivity activity, Ref.IntRef hotWindTemp, Ref.IntRef hotWindTime, Ref.IntRef coldWindTemp, Ref.IntRef coldWindTime) {
        this.activity = activity;
        this.hotWindTemp = hotWindTemp;
        this.hotWindTime = hotWindTime;
        this.coldWindTemp = coldWindTemp;
        this.coldWindTime = coldWindTime;
    }

    @Override
    public final void run() {
        Hd71ControlsActivity activity = this.activity;
        Ref.IntRef hotWindTemp = this.hotWindTemp;
        Ref.IntRef hotWindTime = this.hotWindTime;
        Ref.IntRef coldWindTemp = this.coldWindTemp;
        Ref.IntRef coldWindTime = this.coldWindTime;
        // The live data is re-read before each setter, and each setter is skipped when no settings
        // are present, so a null value stores nothing and raises no error.
        ApplianceSettings info = activity.getViewModel().eventLiveData.getValue();
        if (info != null) {
            info.setHotWindTemp(hotWindTemp.element);
        }
        ApplianceSettings info1 = activity.getViewModel().eventLiveData.getValue();
        if (info1 != null) {
            info1.setHotWindTime(hotWindTime.element);
        }
        ApplianceSettings info2 = activity.getViewModel().eventLiveData.getValue();
        if (info2 != null) {
            info2.setColdWindTemp(coldWindTemp.element);
        }
        ApplianceSettings info3 = activity.getViewModel().eventLiveData.getValue();
        if (info3 != null) {
            info3.setColdWindTime(coldWindTime.element);
        }
    }
}

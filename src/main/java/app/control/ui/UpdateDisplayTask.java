/*
 * Applies a new pair of hot-wind and cold-wind settings to a Hd51ControlsActivity. It first copies
 * the two levels and two durations into the ApplianceSettings held by the view model, then shows
 * them in four text views. Each level is turned into a label by a reversed lookup in the
 * activity's tempItems list, and each duration is shown as seconds. The model writes and the text
 * updates are independent, so the text changes even when no settings object is loaded.
 */
package app.control.ui;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;

import kotlin.jvm.internal.Intrinsics;
import app.device.ApplianceSettings;
import app.viewmodel3.SettingsViewModel;

public final class UpdateDisplayTask implements Runnable {
    /**
     * Hot-wind level, expected in 0 to 6. A value outside that range is still stored in the
     * settings, but it leaves the hot temperature text as it was.
     */
    public final int pLevel;
    /**
     * Hot-wind duration in seconds, shown with an s suffix, so 45 displays as 45s.
     */
    public final int qSeconds;
    public final Hd51ControlsActivity activity;
    /**
     * Cold-wind level; nSeconds is its duration, and both are handled like the hot pair.
     */
    public final int mLevel;
    public final int nSeconds;

    public UpdateDisplayTask(Hd51ControlsActivity activity, int pLevel, int qSeconds, int mLevel, int nSeconds) {
        this.activity = activity;
        this.pLevel = pLevel;
        this.qSeconds = qSeconds;
        this.mLevel = mLevel;
        this.nSeconds = nSeconds;
    }

    @Override
    public final void run() {
        int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Store the hot and cold wind settings
        ApplianceSettings hotTempTarget = ((SettingsViewModel) this.activity.getViewModel()).settingsLiveData.getValue();
        if (hotTempTarget != null) {
            hotTempTarget.setHotWindTemp(this.pLevel);
        }
        ApplianceSettings hotTimeTarget = ((SettingsViewModel) this.activity.getViewModel()).settingsLiveData.getValue();
        if (hotTimeTarget != null) {
            hotTimeTarget.setHotWindTime(this.qSeconds);
        }
        ApplianceSettings coldTempTarget = ((SettingsViewModel) this.activity.getViewModel()).settingsLiveData.getValue();
        if (coldTempTarget != null) {
            coldTempTarget.setColdWindTemp(this.mLevel);
        }
        ApplianceSettings coldTimeTarget = ((SettingsViewModel) this.activity.getViewModel()).settingsLiveData.getValue();
        if (coldTimeTarget != null) {
            coldTimeTarget.setColdWindTime(this.nSeconds);
        }
        // Levels are listed in reverse order in tempItems
        switch (this.pLevel) {
            case 0:
                activity.getBinding().tvHotTemp.setText(this.activity.tempItems.get(6).label);
                break;
            case 1:
                activity.getBinding().tvHotTemp.setText(this.activity.tempItems.get(5).label);
                break;
            case 2:
                activity.getBinding().tvHotTemp.setText(this.activity.tempItems.get(4).label);
                break;
            case 3:
                activity.getBinding().tvHotTemp.setText(this.activity.tempItems.get(3).label);
                break;
            case 4:
                activity.getBinding().tvHotTemp.setText(this.activity.tempItems.get(2).label);
                break;
            case 5:
                activity.getBinding().tvHotTemp.setText(this.activity.tempItems.get(1).label);
                break;
            case 6:
                activity.getBinding().tvHotTemp.setText(this.activity.tempItems.get(0).label);
                break;
        }
        // Plain concatenation of the int with no formatting, so 0 shows as 0s.
        activity.getBinding().tvHotTime.setText(this.qSeconds + "s");
        // Same reversed lookup for the cold level; values outside 0 to 6 match no case and leave
        // tvColdTemp unchanged.
        switch (this.mLevel) {
            case 0:
                activity.getBinding().tvColdTemp.setText(this.activity.tempItems.get(6).label);
                break;
            case 1:
                activity.getBinding().tvColdTemp.setText(this.activity.tempItems.get(5).label);
                break;
            case 2:
                activity.getBinding().tvColdTemp.setText(this.activity.tempItems.get(4).label);
                break;
            case 3:
                activity.getBinding().tvColdTemp.setText(this.activity.tempItems.get(3).label);
                break;
            case 4:
                activity.getBinding().tvColdTemp.setText(this.activity.tempItems.get(2).label);
                break;
            case 5:
                activity.getBinding().tvColdTemp.setText(this.activity.tempItems.get(1).label);
                break;
            case 6:
                activity.getBinding().tvColdTemp.setText(this.activity.tempItems.get(0).label);
                break;
        }
        activity.getBinding().tvColdTime.setText(this.nSeconds + "s");
    }
}

/*
 * Runs after a wind-settings write to the device finishes. On a SUCCESS status it copies four
 * shared integer cells into the activity's current ApplianceSettings on the UI thread: hot wind
 * temperature, hot wind time, cold wind temperature and cold wind time. Any other status leaves
 * the settings untouched. The cells are read when the UI-thread task runs, not when the action is
 * built, so the values stored are the caller's latest ones.
 */
package app.control.ui;

import app.ble2.SendStatus;
import app.device.ApplianceSettings;
import app.viewmodel3.SettingsViewModel;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;

public final class ApplyWindSettingsAction extends Lambda implements Function2 {
    public final Hd51ControlsActivity activity;
    /**
     * These are shared mutable cells. Whoever builds this action keeps the same references and can
     * still change the values before the task runs.
     */
    public final Ref.IntRef hotWindTemp;
    public final Ref.IntRef hotWindTime;
    public final Ref.IntRef coldWindTemp;
    public final Ref.IntRef coldWindTime;

    public ApplyWindSettingsAction(Hd51ControlsActivity activity, Ref.IntRef hotWindTemp, Ref.IntRef hotWindTime, Ref.IntRef coldWindTemp, Ref.IntRef coldWindTime) {
        super(2);
        this.activity = activity;
        this.hotWindTemp = hotWindTemp;
        this.hotWindTime = hotWindTime;
        this.coldWindTemp = coldWindTemp;
        this.coldWindTime = coldWindTime;
    }

    /**
     * Called with the device and the send status. Only the status is checked, and the device is
     * unused. Returns Unit.INSTANCE as the Function2 result in every case.
     */
    @Override
    public Object invoke(Object deviceObj, Object statusObj) {
        BleDevice device = (BleDevice) deviceObj;
        SendStatus status = (SendStatus) statusObj;
        final Hd51ControlsActivity act = activity;
        final Ref.IntRef hotTemp = hotWindTemp;
        final Ref.IntRef hotTime = hotWindTime;
        final Ref.IntRef coldTemp = coldWindTemp;
        final Ref.IntRef coldTime = coldWindTime;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            act.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ApplianceSettings settings;
                    Intrinsics.checkNotNullParameter(act, "this$0");
                    Intrinsics.checkNotNullParameter(hotTemp, "$hotWindTemp");
                    Intrinsics.checkNotNullParameter(hotTime, "$hotWindTime");
                    Intrinsics.checkNotNullParameter(coldTemp, "$coldWindTemp");
                    Intrinsics.checkNotNullParameter(coldTime, "$coldWindTime");
                    // The LiveData value is read and null-checked again before each of the four
                    // setters. A null value skips that setter, so with no settings object nothing
                    // is written.
                    settings = ((SettingsViewModel) act.getViewModel()).settingsLiveData.getValue();
                    if (settings != null) {
                        settings.setHotWindTemp(hotTemp.element);
                    }
                    settings = ((SettingsViewModel) act.getViewModel()).settingsLiveData.getValue();
                    if (settings != null) {
                        settings.setHotWindTime(hotTime.element);
                    }
                    settings = ((SettingsViewModel) act.getViewModel()).settingsLiveData.getValue();
                    if (settings != null) {
                        settings.setColdWindTemp(coldTemp.element);
                    }
                    settings = ((SettingsViewModel) act.getViewModel()).settingsLiveData.getValue();
                    if (settings != null) {
                        settings.setColdWindTime(coldTime.element);
                    }
                }
            });
        }
        return Unit.INSTANCE;
    }
}

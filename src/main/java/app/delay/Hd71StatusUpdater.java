/*
 * Copies four values into the ApplianceSettings held by HomeViewModel.eventLiveData: the hot-wind
 * temperature index and time, and the cold-wind temperature index and time. It then shows them in
 * four labels of Hd71ControlsActivity. The two indexes select text from activity.cycleTempItems in
 * reversed order, and both times are shown with an "s" suffix. All values are fixed at
 * construction.
 */
package app.delay;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import app.binding2.Hd71ControlBinding;
import app.device.ApplianceSettings;
import app.hd71.work.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class Hd71StatusUpdater implements Runnable {
    /**
     * labelIndex and secondIndex are temperature indexes mapped from 0..6; minutesValue and
     * secondValue are displayed followed by "s".
     */
    private final int labelIndex;
    private final int minutesValue;
    private final int secondIndex;
    private final int secondValue;
    private final Hd71ControlsActivity activity;

    public Hd71StatusUpdater(Hd71ControlsActivity activity, int labelIndex, int minutesValue, int secondIndex, int secondValue) {
        this.activity = activity;
        this.labelIndex = labelIndex;
        this.minutesValue = minutesValue;
        this.secondIndex = secondIndex;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
        Hd71ControlsActivity activity = this.activity;
        int labelIndex = this.labelIndex;
        int minutesValue = this.minutesValue;
        int secondIndex = this.secondIndex;
        int secondValue = this.secondValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // eventLiveData is read again before each setter. A null value skips only that setter, and
        // the labels below are still updated.
        ApplianceSettings setting = ((HomeViewModel)activity.getViewModel()).eventLiveData.getValue();
        if (setting != null) {
            setting.setHotWindTemp(labelIndex);
        }
        ApplianceSettings setting2 = ((HomeViewModel)activity.getViewModel()).eventLiveData.getValue();
        if (setting2 != null) {
            setting2.setHotWindTime(minutesValue);
        }
        ApplianceSettings setting3 = ((HomeViewModel)activity.getViewModel()).eventLiveData.getValue();
        if (setting3 != null) {
            setting3.setColdWindTemp(secondIndex);
        }
        ApplianceSettings setting4 = ((HomeViewModel)activity.getViewModel()).eventLiveData.getValue();
        if (setting4 != null) {
            setting4.setColdWindTime(secondValue);
        }
        // The temperature items are listed in reverse order of the index
        switch (labelIndex) {
            // Index i shows item 6 - i: index 6 shows item 0, and index 0 shows item 6. An index
            // outside 0..6 leaves tvLabel14 unchanged.
            case 6:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel14.setText(activity.cycleTempItems.get(0).text);
                break;
            case 5:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel14.setText(activity.cycleTempItems.get(1).text);
                break;
            case 4:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel14.setText(activity.cycleTempItems.get(2).text);
                break;
            case 3:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel14.setText(activity.cycleTempItems.get(3).text);
                break;
            case 2:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel14.setText(activity.cycleTempItems.get(4).text);
                break;
            case 1:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel14.setText(activity.cycleTempItems.get(5).text);
                break;
            case 0:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel14.setText(activity.cycleTempItems.get(6).text);
                break;
        }
        ((Hd71ControlBinding)activity.getBinding()).tvLabel7.setText(minutesValue + "s");
        // Same reversed mapping for the cold-wind index into tvLabel4. cycleTempItems needs at
        // least seven entries, because index 0 reads item 6.
        switch (secondIndex) {
            case 6:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel4.setText(activity.cycleTempItems.get(0).text);
                break;
            case 5:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel4.setText(activity.cycleTempItems.get(1).text);
                break;
            case 4:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel4.setText(activity.cycleTempItems.get(2).text);
                break;
            case 3:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel4.setText(activity.cycleTempItems.get(3).text);
                break;
            case 2:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel4.setText(activity.cycleTempItems.get(4).text);
                break;
            case 1:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel4.setText(activity.cycleTempItems.get(5).text);
                break;
            case 0:
                ((Hd71ControlBinding)activity.getBinding()).tvLabel4.setText(activity.cycleTempItems.get(6).text);
                break;
        }
        ((Hd71ControlBinding)activity.getBinding()).tvLabel5.setText(secondValue + "s");
    }
}

/*
 * Handles a chosen time for one of the two cycle-wind pickers of an HdSettingsSheet. Index 0 means
 * the hot-wind time and any other index the cold-wind time. It shows the choice's text in the
 * given TextView, then passes four values to onSegmentChanged: hot tab index plus 2, hot time,
 * cold tab index and cold time. The picked value replaces its own side's time. The other side's
 * time comes from the sheet's DryerStatus settings, or 2 when those are null.
 */
package app.toothbrush.settings;

import android.widget.TextView;

import kotlin.Unit;
import app.binding2.HdModeDialogBinding;
import app.device.DryerStatus;
import model.ValueLabel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeSelectHandler extends Lambda implements Function1 {
    /**
     * 0 selects the hot-wind side; every other value selects the cold-wind side.
     */
    public final int index;
    public final TextView textView;
    public final HdSettingsSheet owner;

    public TimeSelectHandler(TextView textView, HdSettingsSheet hdSettingsSheet, int i) {
        super(1);
        this.textView = textView;
        this.owner = hdSettingsSheet;
        this.index = i;
    }

    @Override
    public Object invoke(Object obj) {
        DryerStatus dryerStatus;
        DryerStatus dryerStatus2;
        ValueLabel timeSelectBean = (ValueLabel) obj;
        Intrinsics.checkNotNullParameter(timeSelectBean, "timeSelectBean");
        // The label changes before the callback check, so the text updates even when no
        // onSegmentChanged is set.
        this.textView.setText(timeSelectBean.text);
        dryerStatus = this.owner.settings;
        int cycleHotWindTime = 2;
        if (dryerStatus != null) {
            cycleHotWindTime = dryerStatus.getCycleHotWindTime();
        }
        dryerStatus2 = this.owner.settings;
        int cycleColdWindTime = 2;
        if (dryerStatus2 != null) {
            cycleColdWindTime = dryerStatus2.getCycleColdWindTime();
        }
        int i = this.index;
        if (i == 0) {
            Function4 quadCallback = this.owner.onSegmentChanged;
            if (quadCallback != null) {
                HdModeDialogBinding binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                // Only the hot-wind tab index is offset by 2, so hot tab 1 reports 3; the
                // cold-wind tab index is passed unchanged.
                Integer valueOf = Integer.valueOf(binding.tabCycleHotWind.getCurrentItemIndex() + 2);
                Integer valueOf2 = Integer.valueOf(timeSelectBean.value);
                HdModeDialogBinding binding2 = this.owner.binding;
                Intrinsics.checkNotNull(binding2);
                int currentItemIndex = binding2.tabCycleColdWind.getCurrentItemIndex();
                // The hot side's picked value replaces the hot time, while the cold time still
                // comes from settings.
                quadCallback.invoke(valueOf, valueOf2, Integer.valueOf(currentItemIndex), Integer.valueOf(cycleColdWindTime));
            }
        } else {
            Function4 quadCallback2 = this.owner.onSegmentChanged;
            if (quadCallback2 != null) {
                HdModeDialogBinding binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                Integer valueOf3 = Integer.valueOf(binding.tabCycleHotWind.getCurrentItemIndex() + 2);
                Integer valueOf4 = Integer.valueOf(cycleHotWindTime);
                HdModeDialogBinding binding2 = this.owner.binding;
                Intrinsics.checkNotNull(binding2);
                int currentItemIndex2 = binding2.tabCycleColdWind.getCurrentItemIndex();
                // Example: the cold side picks value 5 with settings hot time 4 and the hot tab at
                // 0, so the callback gets (2, 4, cold tab index, 5).
                quadCallback2.invoke(valueOf3, valueOf4, Integer.valueOf(currentItemIndex2), Integer.valueOf(timeSelectBean.value));
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Passes a seek bar change on to the host sheet's onSegmentChanged listener, but only when the
 * fourth argument is true. The call is built from the hot-wind tab's index, the new progress p2,
 * and the hot and cold wind times from host.settings. Each time falls back to 2 when settings is
 * null.
 */
package app.toothbrush.settings;

import java.io.Serializable;

import app.binding2.HdModeDialogBinding;
import app.device.DryerStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;

public final class GearSeekCallback extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
    public final HdSettingsSheet host;

    public GearSeekCallback(HdSettingsSheet hdSettingsSheet) {
        super(4);
        host = hdSettingsSheet;
    }

    @Override
    public final Unit invoke(Integer p1, Integer p2, Boolean p3, Boolean p4) {
        ((Number) p1).intValue();
        int p2int = ((Number) p2).intValue();
        ((Boolean) p3).booleanValue();
        if ((Boolean) p4) {
            DryerStatus settings;
            int hotWindTime = ((settings = this.host.settings) != null) ? settings.getCycleHotWindTime() : 2;
            int coldWindTime = ((settings = this.host.settings) != null) ? settings.getCycleColdWindTime() : 2;
            Function4 CB_onSegmentChanged;
            if ((CB_onSegmentChanged = this.host.onSegmentChanged) != null) {
                HdModeDialogBinding binding = host.binding;
                Intrinsics.checkNotNull(binding);
                // Arguments are hot tab index plus 2, hot time, this progress, cold time. With tab
                // index 1 and progress 3, the listener gets (3, hotTime, 3, coldTime).
                CB_onSegmentChanged.invoke(binding.tabCycleHotWind.getCurrentItemIndex() + 2, hotWindTime, p2int, coldWindTime);
            }
        }
        return Unit.INSTANCE;
    }
}

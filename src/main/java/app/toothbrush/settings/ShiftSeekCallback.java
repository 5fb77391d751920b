/*
 * Passes a seek bar change on to the host sheet's onSegmentChanged listener, but only when the
 * fourth argument is true. The segment comes from the new progress p2 and the cold value from the
 * cold-wind tab's index. The hot and cold wind times come from host.settings, each falling back to
 * 2 when settings is null.
 */
package app.toothbrush.settings;

import java.io.Serializable;

import app.binding2.HdModeDialogBinding;
import app.device.DryerStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;

public final class ShiftSeekCallback extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
    public final HdSettingsSheet host;

    public ShiftSeekCallback(HdSettingsSheet hdSettingsSheet) {
        super(4);
        host = hdSettingsSheet;
    }

    @Override
    public final Unit invoke(Integer p1, Integer p2, Boolean p3, Boolean p4) {
        ((Number) p1).intValue();
        int p2int = ((Number) p2).intValue();
        ((Boolean) p3).booleanValue();
        boolean notTrackingTouch = (Boolean) p4;
        if (notTrackingTouch) {
            DryerStatus settings;
            int hotWindTime = ((settings = this.host.settings) != null) ? settings.getCycleHotWindTime() : 2;
            int coldWindTime = ((settings = this.host.settings) != null) ? settings.getCycleColdWindTime() : 2;
            Function4 CB_onSegmentChanged;
            if ((CB_onSegmentChanged = host.onSegmentChanged) != null) {
                // The segment is progress plus 2, so progress 1 sends 3. Arguments are segment,
                // hot time, cold tab index, cold time, so tab index 0 with default times gives (3,
                // 2, 0, 2).
                Integer segment = p2int + 2;
                Integer hotTime = hotWindTime;
                HdModeDialogBinding binding = host.binding;
                Intrinsics.checkNotNull(binding);
                CB_onSegmentChanged.invoke(segment, hotTime, binding.tabCycleColdWind.getCurrentItemIndex(), coldWindTime);
            }
        }
        return Unit.INSTANCE;
    }
}

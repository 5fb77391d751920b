package app.toothbrush.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The HD52 mode sheet's wind-speed segment (segmentSelectorRpm): a tap on a segment hands its
 * index to the sheet's onColdWindSelected, which the control screen sends as the speed step of
 * the current gear. Programmatic selections (selectIndex without notify) do not reach it.
 */
public final class SegmentSelectedListener extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final HdSettingsSheet owner;

    public SegmentSelectedListener(HdSettingsSheet owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Integer index, String label) {
        Function1<? super Integer, Unit> callback = owner.onColdWindSelected;
        if (callback != null) {
            callback.invoke(index);
        }
        return Unit.INSTANCE;
    }
}

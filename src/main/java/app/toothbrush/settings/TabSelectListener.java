package app.toothbrush.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Mode tabs of the ModeSettingsSheet (DslTabLayout.observeIndexChange): a tab the user picks
 * highlights its icon and is sent as the brush's mode through onModeChanged; programmatic
 * selection changes nothing (as the TB32 mode sheet's tab listener, OverpressureValueListener).
 */
public final class TabSelectListener extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
    public final ModeSettingsSheet host;

    public TabSelectListener(ModeSettingsSheet host) {
        super(4);
        this.host = host;
    }

    @Override
    public final Unit invoke(Integer fromIndex, Integer toIndex, Boolean reselect, Boolean fromUser) {
        if (fromUser) {
            host.updateModeIcons(toIndex);
            Function1<? super Integer, Unit> callback = host.onModeChanged;
            if (callback != null) {
                callback.invoke(toIndex);
            }
        }
        return Unit.INSTANCE;
    }
}

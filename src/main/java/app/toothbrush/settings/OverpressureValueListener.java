/*
 * Four-argument callback holding a BrushSettingsSheet. When the fourth flag is true, it refreshes
 * the sheet's mode icons for the second argument and then passes that mode to onTabModeChanged if
 * one is set.
 */
package app.toothbrush.settings;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class OverpressureValueListener extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
    public final BrushSettingsSheet host;

    public OverpressureValueListener(BrushSettingsSheet brushSettingsSheet) {
        super(4);
        this.host = brushSettingsSheet;
    }

    @Override
    public final Unit invoke(Integer obj, Integer obj2, Boolean obj3, Boolean obj4) {
        int intValue = ((Number) obj).intValue();
        int tabMode = ((Number) obj2).intValue();
        ((Boolean) obj3).booleanValue();
        // With a false flag nothing changes: (x, 2, y, false) touches neither the icons nor the
        // callback. With true, mode 2 updates the icons first and then notifies.
        if (((Boolean) obj4).booleanValue()) {
            BrushSettingsSheet brushSettingsSheet = this.host;
            brushSettingsSheet.updateModeIcons(tabMode);
            Function1 callback = brushSettingsSheet.onTabModeChanged;
            // onTabModeChanged is optional, so a null callback just skips the notification.
            if (callback != null) {
                callback.invoke(Integer.valueOf(tabMode));
            }
        }
        return Unit.INSTANCE;
    }
}

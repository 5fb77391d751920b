/*
 * Adapts a one-argument integer callback, such as a level control's change listener, so each new
 * level is sent as a wind-mode command through the controls activity.
 */
package com.norvetix.main.device.hd.hd51;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class Hd51LevelChangeHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final Hd51ControlsActivity activity;

    public Hd51LevelChangeHandler(Hd51ControlsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Integer obj) {
        // The boxed value is unboxed, so a null level throws here.
        int intValue = ((Number) obj).intValue();
        Hd51ControlsActivity.sendWindModeCommand(this.activity, intValue);
        return Unit.INSTANCE;
    }

}

/*
 * Kotlin Function1 singleton for a ConstraintLayout click: invoke ignores the view and returns
 * Unit.INSTANCE, so a layout wired to INSTANCE does nothing when tapped.
 */
package com.norvetix.main.device.hd.hd52;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Click handler that does nothing. */
public final class DefaultLevelClickListener extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
    public static final DefaultLevelClickListener INSTANCE = new DefaultLevelClickListener();

    public DefaultLevelClickListener() {
        // Arity 1 matches the single view argument of invoke.
        super(1);
    }

    @Override
    public final Unit invoke(ConstraintLayout it) {
        return Unit.INSTANCE;
    }
}

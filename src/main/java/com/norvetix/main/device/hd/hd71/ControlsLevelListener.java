/*
 * Adapts a Kotlin one-argument callback so that each chosen level number goes to
 * Hd71ControlsActivity.sendGear for the activity held here.
 */
package com.norvetix.main.device.hd.hd71;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 功能说明: 档位选择监听器.
 */
public final class ControlsLevelListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final Hd71ControlsActivity activity;

    public ControlsLevelListener(final Hd71ControlsActivity activity) {
        // The 1 given to Lambda is the callback's arity, which matches the single Integer
        // argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Integer o) {
        int level = ((Number) o).intValue();
        Hd71ControlsActivity.sendGear(activity, level);
        return Unit.INSTANCE;
    }

}

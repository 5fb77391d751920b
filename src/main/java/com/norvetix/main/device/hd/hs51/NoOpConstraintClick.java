/*
 * Used as the click handler for layoutItemQ: it ignores the clicked view and returns Unit without
 * doing anything, and one shared INSTANCE is reused.
 */
package com.norvetix.main.device.hd.hs51;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpConstraintClick extends Lambda implements Function1 {
    public static final NoOpConstraintClick INSTANCE = new NoOpConstraintClick();

    public NoOpConstraintClick() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        return Unit.INSTANCE;
    }
}

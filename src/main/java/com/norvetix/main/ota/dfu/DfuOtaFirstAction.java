/*
 * A no-argument function object that calls advanceState on the activity given at construction and
 * returns Unit; it keeps no other state.
 */
package com.norvetix.main.ota.dfu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DfuOtaFirstAction extends Lambda<Unit> implements Function0<Unit> {

    public final DfuOtaActivity activity;

    public DfuOtaFirstAction(DfuOtaActivity dfuOtaActivity) {
        super(0);
        activity = dfuOtaActivity;
    }

    @Override
    public final Unit invoke() {
        activity.advanceState();
        return Unit.INSTANCE;
    }
}

/*
 * Same shape as DfuOtaFirstAction: invoking it calls advanceState on the stored activity and
 * returns Unit, with no other effect.
 */
package com.norvetix.main.ota.dfu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DfuOtaSecondAction extends Lambda<Unit> implements Function0<Unit> {

    public final DfuOtaActivity activity;

    public DfuOtaSecondAction(DfuOtaActivity dfuOtaActivity) {
        super(0);
        activity = dfuOtaActivity;
    }

    @Override
    public final Unit invoke() {
        activity.advanceState();
        return Unit.INSTANCE;
    }
}

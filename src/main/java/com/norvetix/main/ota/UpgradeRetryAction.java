/*
 * Zero-argument action that DelayedAction runs after 200 ms. It calls scheduleRetry, which may
 * launch another copy, and so keeps the retry loop going.
 */
package com.norvetix.main.ota;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpgradeRetryAction extends Lambda implements Function0 {
    public final OtaUpgrader outer;

    public UpgradeRetryAction(OtaUpgrader outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public final Object invoke() {
        outer.scheduleRetry();
        return Unit.INSTANCE;
    }
}

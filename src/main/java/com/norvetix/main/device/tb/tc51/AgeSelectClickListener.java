/*
 * Shows a tip asking the user to select an age whenever a view it is attached to is clicked.
 */
package com.norvetix.main.device.tb.tc51;

import android.view.View;

import app.toast.TipToaster;

import kotlin.Unit;

import com.zalberex.norvetix.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Click handler that asks the user to select an age.
public final class AgeSelectClickListener extends Lambda implements Function1 {

    /**
     * Holds no state, so this one instance is shared by every view it is set on.
     */
    public static final AgeSelectClickListener INSTANCE = new AgeSelectClickListener();

    public AgeSelectClickListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object v) {
        // Throws if the clicked view passed in is null.
        Intrinsics.checkNotNullParameter((View) v, "it");
        TipToaster.INSTANCE.showTipRes(R.string.please_select_age);
        return Unit.INSTANCE;
    }
}

package com.norvetix.main.device.tb.tc51;

import android.os.Bundle;

import app.base2.BindingActivity;
import app.binding2.ModeHelpBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class Tc51ModeHelpActivity extends BindingActivity<ModeHelpBinding2> {
    @Override
    public final void initData(Bundle bundle) {
        // The other-mode section is VISIBLE only when the "colorCode" extra equals "J". A missing
        // or different code leaves it GONE.
        String stringExtra = getIntent().getStringExtra("colorCode");
        ((ModeHelpBinding2) getBinding()).otherModeLayout.setVisibility(Intrinsics.areEqual((Object) stringExtra, (Object) "J") ? 0 : 8);
    }
}

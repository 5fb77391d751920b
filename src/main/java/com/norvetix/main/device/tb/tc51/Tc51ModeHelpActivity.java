/*
 * Shows the mode help screen, revealing otherModeLayout only when the "colorCode" extra equals "J"
 * and hiding it for any other value or a missing extra.
 */
package com.norvetix.main.device.tb.tc51;

import android.os.Bundle;
import android.view.View;

import app.base2.BindingActivity;
import app.binding2.ActivityTc51ModeHelpBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Tc51ModeHelpActivity extends BindingActivity<ActivityTc51ModeHelpBinding> {
    @Override
    public final void initData(Bundle bundle) {
        String stringExtra = getIntent().getStringExtra("colorCode");
        getBinding().otherModeLayout.setVisibility(Intrinsics.areEqual(stringExtra, "J") ? View.VISIBLE : View.GONE);
    }
}

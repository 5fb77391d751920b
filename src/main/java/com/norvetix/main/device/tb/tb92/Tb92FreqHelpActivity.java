/*
 * Shows the FreqHelpBinding layout as a screen; initData is empty, so nothing is loaded.
 */
package com.norvetix.main.device.tb.tb92;

import android.os.Bundle;

import app.base2.BindingActivity;
import app.binding2.FreqHelpBinding;

public final class Tb92FreqHelpActivity extends BindingActivity<FreqHelpBinding> {
    @Override
    public final void initData(Bundle bundle) {
    }
}

/*
 * Help screen shown through a HelpBinding layout; initData does nothing, so no data is loaded.
 */
package com.norvetix.main.device.hd.hd52;

import android.os.Bundle;

import app.base2.BindingActivity;
import app.binding2.HelpBinding;

public final class Hd52HelpActivity extends BindingActivity<HelpBinding> {
    public static final int $stable = 0;

    @Override
    public final void initData(Bundle bundle) {
    }
}

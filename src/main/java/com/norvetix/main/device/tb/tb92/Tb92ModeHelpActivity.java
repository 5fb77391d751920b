/*
 * Help page that does no setup of its own: initData is left empty.
 */
package com.norvetix.main.device.tb.tb92;

import android.os.Bundle;

import app.binding2.ModeHelpBinding;

import app.base2.BindingActivity;

public final class Tb92ModeHelpActivity extends BindingActivity<ModeHelpBinding> {

    @Override
    public final void initData(Bundle savedInstanceState) {
    }
}

/*
 * A binding-based screen whose initData is empty, so it adds no behaviour of its own beyond what
 * BindingActivity provides.
 */
package com.norvetix.main.device.hd.hd71;

import android.os.Bundle;

import app.base2.BindingActivity;
import app.binding2.DustCleanBinding;

public final class Hd71DustCleanActivity extends BindingActivity<DustCleanBinding> {

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void initData(Bundle savedInstanceState) {

    }
}

package com.norvetix.main.device.fl;

import android.os.Bundle;

import app.base2.BindingActivity;
import app.binding2.SceneHelpBinding;

/**
 * Help page of the FL71 scenes, opened from the recommended scenes' help entry on the control
 * screen. Like the timer help page it only shows its layout.
 */
public final class Fl71SceneHelpActivity extends BindingActivity<SceneHelpBinding> {

    @Override
    public final void initData(final Bundle bundle) {
    }
}

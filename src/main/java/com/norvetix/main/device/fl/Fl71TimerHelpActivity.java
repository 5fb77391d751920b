/*
 * Help screen opened from the timer list's title bar; it shows its TimerHelpBinding layout with an
 * empty initData.
 */
package com.norvetix.main.device.fl;

import android.os.Bundle;

import app.base2.BindingActivity;
import app.binding2.TimerHelpBinding;

public final class Fl71TimerHelpActivity extends BindingActivity<TimerHelpBinding> {
    public static final int FLAG_HELP;

    static {
        FLAG_HELP = 0;
    }

    @Override
    public final void initData(final Bundle bundle) {
    }

}

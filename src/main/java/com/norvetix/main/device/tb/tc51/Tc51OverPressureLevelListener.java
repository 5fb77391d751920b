/*
 * Two-argument callback that takes a chosen index and its label, shows the label in tvThird, and
 * sends the over-pressure switch command. The index is turned into a level of 220, 330 or 440.
 */
package com.norvetix.main.device.tb.tc51;

import app.device.Tc51DeviceSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Tc51OverPressureLevelListener extends Lambda implements Function2 {
    public final Tc51OverPressureActivity activity;
    public final Tc51DeviceSettings settings;

    public Tc51OverPressureLevelListener(Tc51OverPressureActivity tc51OverPressureActivity, Tc51DeviceSettings deviceSettings2) {
        super(2);
        this.activity = tc51OverPressureActivity;
        this.settings = deviceSettings2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = ((Number) obj).intValue();
        String label = (String) obj2;
        Tc51OverPressureActivity tc51OverPressureActivity = this.activity;
        // The label is shown before the command is sent, so the text changes whatever the send's
        // outcome.
        tc51OverPressureActivity.getBinding().tvThird.setText(label);
        // Index 0 maps to 220, index 2 to 440, anything else to 330.
        int level = index != 0 ? index != 1 && index == 2 ? 440 : 330 : 220;
        // The reminder value comes from the settings object captured at construction, not from a
        // fresh read.
        Tc51OverPressureActivity.sendOverPressureSwitch(tc51OverPressureActivity, this.settings.getOverPressureReminder(), level);
        return Unit.INSTANCE;
    }
}

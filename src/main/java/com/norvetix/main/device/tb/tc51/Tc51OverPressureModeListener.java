/*
 * Two-argument callback that takes a chosen index and its label, shows the label in tvSecond, and
 * sends the low-pressure switch command. The index is turned into a level of 220, 330 or 440.
 */
package com.norvetix.main.device.tb.tc51;

import app.device.Tc51DeviceSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Tc51OverPressureModeListener extends Lambda implements Function2 {
    public final Tc51OverPressureActivity activity;
    public final Tc51DeviceSettings settings;

    public Tc51OverPressureModeListener(Tc51OverPressureActivity tc51OverPressureActivity, Tc51DeviceSettings deviceSettings2) {
        super(2);
        this.activity = tc51OverPressureActivity;
        this.settings = deviceSettings2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = ((Number) obj).intValue();
        String label = (String) obj2;
        Tc51OverPressureActivity tc51OverPressureActivity = this.activity;
        // The label is set first, so tvSecond shows the choice even if the command does not
        // succeed.
        tc51OverPressureActivity.getBinding().tvSecond.setText(label);
        // Index 0 maps to 220, index 2 to 440, anything else to 330.
        int level = index != 0 ? index != 1 && index == 2 ? 440 : 330 : 220;
        // Pairs the low-pressure reminder from the captured settings with the mapped level; the
        // over-pressure listener uses the over-pressure reminder instead.
        Tc51OverPressureActivity.sendLowPressureSwitch(tc51OverPressureActivity, this.settings.getLowPressureReminder(), level);
        return Unit.INSTANCE;
    }
}

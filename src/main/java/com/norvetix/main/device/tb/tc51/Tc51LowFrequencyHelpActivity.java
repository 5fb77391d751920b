package com.norvetix.main.device.tb.tc51;

import app.base2.BindingActivity;
import app.binding2.LowPressureHelpBinding;

/**
 * Help page of the low-frequency (gentle) option on the control screen.
 * The page is the static text and pictures of its layout.
 */
public final class Tc51LowFrequencyHelpActivity extends BindingActivity<LowPressureHelpBinding> {
}

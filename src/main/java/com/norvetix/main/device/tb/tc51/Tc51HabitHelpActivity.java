package com.norvetix.main.device.tb.tc51;

import app.base2.BindingActivity;
import app.binding2.HabitHelpBinding;

/**
 * Help page of the brushing-habit reminder on the control screen.
 * The page is the static text and pictures of its layout.
 */
public final class Tc51HabitHelpActivity extends BindingActivity<HabitHelpBinding> {
}

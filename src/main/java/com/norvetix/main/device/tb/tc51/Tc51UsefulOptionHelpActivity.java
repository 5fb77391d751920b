package com.norvetix.main.device.tb.tc51;

import app.base2.BindingActivity;
import app.binding2.TcUsefulOptionHelpBinding;

/**
 * Help page of the useful options (child lock and the others) on the control screen.
 * The page is the static text and pictures of its layout.
 */
public final class Tc51UsefulOptionHelpActivity extends BindingActivity<TcUsefulOptionHelpBinding> {
}

package com.norvetix.main.device.tb.tc51;

import app.base2.BindingActivity;
import app.binding2.BaseBindHelpBinding;

/**
 * How to bind the display base to the brush (opened from the control screen when no base is bound).
 * The page is the static text and pictures of its layout.
 */
public final class Tc51BaseBindHelpActivity extends BindingActivity<BaseBindHelpBinding> {

    public static final int DEFAULT_CODE = 0;
}

/*
 * Empty final subclass of BaseViewModel that adds no members of its own.
 */
package app.help.ui;

import app.viewmodel4.BaseViewModel;

public final class UserHelpBaseActivity extends BaseViewModel {}

/*
 * Two-argument callback bound to one SettingsViewModel that shows the second argument as a tip
 * text and then sets flagEvent to FALSE.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ResetFlagAction extends Lambda implements Function2
{
  public ResetFlagAction(SettingsViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final SettingsViewModel viewModel;

  @Override
  public final Object invoke(Object code, Object message)
  {
    String msg = (String) message;
    app.toast.TipToaster.INSTANCE.showTipText(msg);
    // flagEvent has no initial value, so observers see null until this FALSE or another value is
    // written.
    viewModel.flagEvent.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}

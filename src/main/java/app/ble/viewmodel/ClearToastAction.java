/*
 * Two-argument callback bound to one SettingsViewModel: it shows the second argument as a tip
 * text, then sets resultEvent to null.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ClearToastAction extends Lambda implements Function2
{
  public ClearToastAction(SettingsViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final SettingsViewModel viewModel;

  @Override
  public final Object invoke(Object code, Object message)
  {
    // A non-String message throws here, before the tip is shown or resultEvent is cleared.
    String msg = (String) message;
    app.toast.TipToaster.INSTANCE.showTipText(msg);
    viewModel.resultEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

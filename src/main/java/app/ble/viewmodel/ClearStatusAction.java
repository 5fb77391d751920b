/*
 * Two-argument callback bound to one DeviceSettingsViewModel: it shows the second argument as a
 * tip text, then clears rawEvent to null.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ClearStatusAction extends Lambda implements Function2
{
  public ClearStatusAction(DeviceSettingsViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final DeviceSettingsViewModel viewModel;

  @Override
  public final Object invoke(Object code, Object message)
  {
    // A message that is not a String makes this cast throw before anything is shown or cleared.
    String msg = (String) message;
    app.toast.TipToaster.INSTANCE.showTipText(msg);
    viewModel.rawEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

/*
 * Two-argument callback bound to one DeviceSettingsViewModel that sets its statusEvent to null on
 * every call, ignoring both arguments.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ClearSelectionAction extends Lambda implements Function2
{
  public ClearSelectionAction(DeviceSettingsViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final DeviceSettingsViewModel viewModel;

  @Override
  public final Object invoke(Object code, Object message)
  {
    // Observers of statusEvent get null here, so they must handle a missing BleUpdateInfo.
    viewModel.statusEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

/*
 * Two-argument callback bound to one ScanViewModel; each call clears that view model's upgradeInfo
 * to null and returns Unit.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ClearDeviceAction extends Lambda implements Function2
{
  public ClearDeviceAction(ScanViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final ScanViewModel viewModel;

  /**
   * Both arguments are ignored; ScanViewModel.upgradeInfo receives null on every call.
   */
  @Override
  public final Object invoke(Object code, Object message)
  {
    // LiveData.setValue must run on the main thread, so this callback has to be invoked there.
    viewModel.upgradeInfo.setValue(null);
    return Unit.INSTANCE;
  }
}

/*
 * Two-argument callback bound to one ScanViewModel; every call ignores both arguments, empties
 * deviceListEvent to null and returns Unit.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ClearProgressAction extends Lambda implements Function2
{
  public ClearProgressAction(ScanViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final ScanViewModel viewModel;

  @Override
  public final Object invoke(Object code, Object message)
  {
    // LiveData.setValue is main-thread only, so the caller must run this callback there.
    viewModel.deviceListEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

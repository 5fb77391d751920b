package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearDeviceAction extends Lambda implements od.p_2
{
  public ClearDeviceAction(ScanViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final ScanViewModel viewModel;

  /**
   * Both arguments are ignored; ScanViewModel.statusEvent receives null on every call.
   */
  @Override
  public final Object c(Object code, Object message)
  {
    viewModel.statusEvent.j(null);
    return Unit.INSTANCE;
  }
}

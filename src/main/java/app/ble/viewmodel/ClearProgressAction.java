package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearProgressAction extends Lambda implements od.p_2
{
  public ClearProgressAction(ScanViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final ScanViewModel viewModel;

  /**
   * Both arguments are ignored; deviceListEvent on the ScanViewModel receives null every call.
   */
  @Override
  public final Object c(Object code, Object message)
  {
    viewModel.deviceListEvent.j(null);
    return Unit.INSTANCE;
  }
}

package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResetConnectedAction extends Lambda implements od.p_2
{
  public ResetConnectedAction(ScanViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final ScanViewModel viewModel;

  /**
   * The message must be a String, and the code argument is ignored; stopEvent then receives FALSE.
   */
  @Override
  public final Object c(Object code, Object message)
  {
    String msg = (String) message;
    app.toast.TipToaster.INSTANCE.showTipText(msg);
    viewModel.stopEvent.j(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}

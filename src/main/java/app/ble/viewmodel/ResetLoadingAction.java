package app.ble.viewmodel;

import kotlin.Unit;

public final class ResetLoadingAction extends pd.k_2 implements od.p_2
{
  public ResetLoadingAction(ScanViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final ScanViewModel viewModel;

  /**
   * The message must be a String or the cast throws before scanningFlag is given FALSE.
   */
  @Override
  public final Object c(Object code, Object message)
  {
    String msg = (String) message;
    app.toast.TipToaster.INSTANCE.showTipText(msg);
    viewModel.scanningFlag.j(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}

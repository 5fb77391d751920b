package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearErrorAction extends Lambda implements od.p_2
{
  public ClearErrorAction(PairViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final PairViewModel viewModel;

  /**
   * Both arguments are ignored; PairViewModel.listEvent receives null, so its observers must
   * handle null.
   */
  @Override
  public final Object c(Object code, Object message)
  {
    viewModel.listEvent.j(null);
    return Unit.INSTANCE;
  }
}

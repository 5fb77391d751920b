/*
 * Two-argument callback bound to one PairViewModel that resets its listEvent to null on every
 * call, ignoring both arguments.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ClearErrorAction extends Lambda implements Function2
{
  public ClearErrorAction(PairViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final PairViewModel viewModel;

  @Override
  public final Object invoke(Object code, Object message)
  {
    // setValue is a main-thread LiveData call, so invoke this only from the main thread.
    viewModel.listEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

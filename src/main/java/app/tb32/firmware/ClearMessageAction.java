/*
 * Two-argument callback that sets historyLiveData on the given Tb32ControlViewModel back to null,
 * whatever code and text it receives. Arguments must be an Integer and a String or the casts fail.
 * LiveData's setValue requires the main thread.
 */
package app.tb32.firmware;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearMessageAction extends Lambda implements Function2 {
  public final Tb32ControlViewModel viewModel;

  public ClearMessageAction(Tb32ControlViewModel viewModel) {
    super(2);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object index, Object text) {
    Integer position = (Integer) index;
    String message = (String) text;
    this.viewModel.historyLiveData.setValue(null);
    return Unit.INSTANCE;
  }
}

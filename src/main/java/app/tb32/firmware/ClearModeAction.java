/*
 * Two-argument callback that sets the DeviceViewModel's modeLiveData back to null whatever it is
 * passed; non-null arguments must be an Integer and a String. setValue must run on the main
 * thread.
 */
package app.tb32.firmware;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearModeAction extends Lambda implements Function2 {
  public final DeviceViewModel viewModel;

  public ClearModeAction(DeviceViewModel viewModel) {
    super(2);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object index, Object text) {
    Integer position = (Integer) index;
    String message = (String) text;
    this.viewModel.modeLiveData.setValue(null);
    return Unit.INSTANCE;
  }
}

/*
 * Two-argument callback that shows the incoming message through TipToaster and then sets the
 * DeviceViewModel's resultLiveData to null. The message is shown first, and the reset must run on
 * the main thread because it uses setValue.
 */
package app.tb32.firmware;

import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtherClickAction extends Lambda implements Function2 {
  public final DeviceViewModel viewModel;

  public OtherClickAction(DeviceViewModel viewModel) {
    super(2);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object index, Object text) {
    Integer position = (Integer) index;
    String message = (String) text;

    TipToaster.INSTANCE.showTipText(message);
    this.viewModel.resultLiveData.setValue(null);
    return Unit.INSTANCE;
  }
}

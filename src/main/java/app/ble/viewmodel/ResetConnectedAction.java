/*
 * Two-argument callback bound to one ScanViewModel: it shows the second argument as a tip text and
 * then posts FALSE to stopEvent.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ResetConnectedAction extends Lambda implements Function2
{
  public ResetConnectedAction(ScanViewModel viewModel)
  {
    super(2);
    this.viewModel = viewModel;
  }

  public final ScanViewModel viewModel;

  @Override
  public final Object invoke(Object code, Object message)
  {
    String msg = (String) message;
    app.toast.TipToaster.INSTANCE.showTipText(msg);
    // The value posted here is FALSE, not null; stopEvent is the same object as stopTrigger and
    // deleteSceneResult, so observers of either name receive it.
    viewModel.stopEvent.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}

/*
 * Two-argument callback bound to one ScanViewModel that shows the second argument as a tip text
 * and then sets busyFlag to FALSE.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ResetScanAction extends Lambda implements Function2
{
  public ResetScanAction(ScanViewModel viewModel)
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
    // busyFlag is the same object as editSceneResult, so observers of either name get this FALSE.
    viewModel.busyFlag.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}

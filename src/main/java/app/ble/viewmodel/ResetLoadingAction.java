/*
 * Two-argument callback bound to one ScanViewModel: it shows the second argument as a tip text,
 * then sets scanningFlag to FALSE.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ResetLoadingAction extends Lambda implements Function2
{
  public ResetLoadingAction(ScanViewModel viewModel)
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
    // scanningFlag is the same object as addSceneResult, so this write also reaches observers of
    // that name.
    viewModel.scanningFlag.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}

/*
 * Two-argument callback that shows the incoming message with TipToaster and then sets the
 * SettingsViewModel's errorEvent to null. Non-null arguments must be an Integer and a String; the
 * setValue call requires the main thread.
 */
package app.tb32.firmware;

import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipAndClearErrorAction extends Lambda implements Function2 {
  public final SettingsViewModel viewModel;

  public TipAndClearErrorAction(SettingsViewModel viewModel) {
    super(2);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object index, Object text) {
    Integer position = (Integer) index;
    String message = (String) text;
    TipToaster.INSTANCE.showTipText(message);
    this.viewModel.errorEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

/*
 * Typed two-argument callback that shows the given text via TipToaster and then clears the
 * SettingsViewModel's toastEvent by setting it to null. The generics require an Integer and a
 * String, and the reset must run on the main thread.
 */
package app.tb32.firmware;

import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipAndClearToastAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
  public final SettingsViewModel viewModel;

  public TipAndClearToastAction(SettingsViewModel viewModel) {
    super(2);
    this.viewModel = viewModel;
  }

  @Override
  public final Unit invoke(Integer index, String text) {
    Integer position = (Integer) index;
    String message = (String) text;
    TipToaster.INSTANCE.showTipText(message);
    this.viewModel.toastEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

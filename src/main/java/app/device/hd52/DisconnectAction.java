/*
 * Two-argument Kotlin callback that shows the String message as a tip, then sets the owning
 * SettingsViewModel's resetEvent to null.
 */
package app.device.hd52;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class DisconnectAction extends Lambda implements Function2 {
  public final SettingsViewModel owner;

  public DisconnectAction(SettingsViewModel settingsViewModel) {
    super(2);
    this.owner = settingsViewModel;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    TipToaster.INSTANCE.showTipText(message);
    // setValue needs the main thread, so callers must invoke this lambda there.
    this.owner.resetEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

/*
 * Two-argument Kotlin callback that ignores the message text and sets the owning DeviceViewModel's
 * statusEvent to null; setValue needs the main thread.
 */
package app.device.hd52;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class SecondaryResetAction extends Lambda implements Function2 {
  public final DeviceViewModel owner;

  public SecondaryResetAction(DeviceViewModel deviceViewModel) {
    super(2);
    this.owner = deviceViewModel;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    this.owner.statusEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

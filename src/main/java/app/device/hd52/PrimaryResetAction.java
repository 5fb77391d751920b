/*
 * Two-argument Kotlin callback that sets the owning DeviceViewModel's deviceEvent to null without
 * showing the message; setValue needs the main thread.
 */
package app.device.hd52;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class PrimaryResetAction extends Lambda implements Function2 {
  public final DeviceViewModel owner;

  public PrimaryResetAction(DeviceViewModel deviceViewModel) {
    super(2);
    this.owner = deviceViewModel;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    this.owner.deviceEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

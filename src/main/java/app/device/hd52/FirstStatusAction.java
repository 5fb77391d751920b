/*
 * Two-argument Kotlin callback that shows no tip and only sets the owning ScanViewModel's
 * deviceEvent to null, which needs the main thread.
 */
package app.device.hd52;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class FirstStatusAction extends Lambda implements Function2 {
  public final ScanViewModel owner;

  public FirstStatusAction(ScanViewModel scanViewModel) {
    super(2);
    this.owner = scanViewModel;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    this.owner.deviceEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

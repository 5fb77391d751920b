/*
 * Two-argument Kotlin callback that shows no tip and only sets the owning ScanViewModel's
 * scanEvent to null, a call that needs the main thread.
 */
package app.device.hd52;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class SecondStatusAction extends Lambda implements Function2 {
  public final ScanViewModel owner;

  public SecondStatusAction(ScanViewModel scanViewModel) {
    super(2);
    this.owner = scanViewModel;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    this.owner.scanEvent.setValue(null);
    return Unit.INSTANCE;
  }
}

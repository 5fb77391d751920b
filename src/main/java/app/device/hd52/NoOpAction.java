/*
 * Stateless two-argument Kotlin callback, shared through INSTANCE, that casts its code and message
 * and returns Unit with no other effect.
 */
package app.device.hd52;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class NoOpAction extends Lambda implements Function2 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(2);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    return Unit.INSTANCE;
  }
}

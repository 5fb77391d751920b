/*
 * Shared stateless two-argument callback that accepts an Integer and a String and returns Unit
 * without side effects. It serves wherever an error block must be supplied but nothing should
 * happen.
 */
package app.tb32.firmware;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpIntStringAction extends Lambda implements Function2 {
  public static final NoOpIntStringAction INSTANCE = new NoOpIntStringAction();

  public NoOpIntStringAction() {
    super(2);
  }

  @Override
  public final Object invoke(Object index, Object text) {
    Integer position = (Integer) index;
    String message = (String) text;
    return Unit.INSTANCE;
  }
}

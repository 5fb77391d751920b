package app.device.hd52;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements od.p_2 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(2);
  }

  /**
   * Casts both arguments, which throws on wrong types, and does nothing else.
   */
  @Override
  public final Object c(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    return Unit.INSTANCE;
  }
}

package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoopAction4 extends Lambda implements od.p_2
{
  public static final NoopAction4 INSTANCE = new NoopAction4();

  public NoopAction4()
  {
    super(2);
  }

  /**
   * Ignores both arguments and only returns Unit.INSTANCE; use the shared INSTANCE.
   */
  @Override
  public final Object c(Object code, Object message)
  {
    return Unit.INSTANCE;
  }
}

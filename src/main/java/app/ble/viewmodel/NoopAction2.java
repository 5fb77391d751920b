package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class NoopAction2 extends Lambda implements Function2
{
  public static final NoopAction2 INSTANCE = new NoopAction2();

  public NoopAction2()
  {
    super(2);
  }

  /**
   * Ignores both arguments and only returns Unit.INSTANCE; use the shared INSTANCE.
   */
  @Override
  public final Object invoke(Object code, Object message)
  {
    return Unit.INSTANCE;
  }
}

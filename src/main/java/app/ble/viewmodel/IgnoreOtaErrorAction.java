package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class IgnoreOtaErrorAction extends Lambda implements Function2
{
  public static final IgnoreOtaErrorAction INSTANCE = new IgnoreOtaErrorAction();

  public IgnoreOtaErrorAction()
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

package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state and ignores both arguments, so the shared INSTANCE is enough.
 */
public final class EmptyAction extends Lambda implements od.p_2
{
  public static final EmptyAction INSTANCE = new EmptyAction();

  public EmptyAction()
  {
    super(2);
  }

  @Override
  public final Object c(Object code, Object message)
  {
    return Unit.INSTANCE;
  }
}

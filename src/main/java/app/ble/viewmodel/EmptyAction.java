/*
 * Function2 callback with one shared INSTANCE that ignores both arguments and only returns Unit.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class EmptyAction extends Lambda implements Function2
{
  public static final EmptyAction INSTANCE = new EmptyAction();

  public EmptyAction()
  {
    super(2);
  }

  @Override
  public final Object invoke(Object code, Object message)
  {
    return Unit.INSTANCE;
  }
}

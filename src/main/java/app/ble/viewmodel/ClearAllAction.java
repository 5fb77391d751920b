/*
 * Function2 callback with one shared INSTANCE that casts its second argument to String and passes
 * it to TipToaster.showTipText, ignoring the first argument and returning Unit.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ClearAllAction extends Lambda implements Function2
{
  public static final ClearAllAction INSTANCE = new ClearAllAction();

  public ClearAllAction()
  {
    super(2);
  }

  @Override
  public final Object invoke(Object code, Object message)
  {
    String msg = (String) message;
    app.toast.TipToaster.INSTANCE.showTipText(msg);
    return Unit.INSTANCE;
  }
}

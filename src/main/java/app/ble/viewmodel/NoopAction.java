/*
 * Function2 callback with one shared INSTANCE that casts its second argument to String and shows
 * it through TipToaster.showTipText; it changes no view model state.
 */
package app.ble.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class NoopAction extends Lambda implements Function2
{
  public static final NoopAction INSTANCE = new NoopAction();

  public NoopAction()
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

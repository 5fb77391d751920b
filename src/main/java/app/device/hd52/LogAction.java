/*
 * Stateless two-argument Kotlin callback, shared through INSTANCE, that only shows the String
 * message as a tip and changes no view-model state.
 */
package app.device.hd52;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class LogAction extends Lambda implements Function2 {
  public static final LogAction INSTANCE = new LogAction();

  public LogAction() {
    super(2);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    TipToaster.INSTANCE.showTipText(message);
    return Unit.INSTANCE;
  }
}

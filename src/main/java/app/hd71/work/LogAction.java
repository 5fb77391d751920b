/*
 * Stateless two-argument callback shared through instance. It casts the code to Integer and the
 * message to String, shows the message as a tip and returns Unit.
 */
package app.hd71.work;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LogAction extends Lambda implements Function2 {
   public static final LogAction instance = new LogAction();

   public LogAction() {
      super(2);
   }

   @Override
   public final Object invoke(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      TipToaster.INSTANCE.showTipText(text);
      return Unit.INSTANCE;
   }
}

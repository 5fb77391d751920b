/*
 * Shared two-argument callback that only casts its code to Integer and its message to String and
 * returns Unit. An argument of the wrong type throws ClassCastException.
 */
package app.hd71.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function2 {
   public static final NoOpAction instance = new NoOpAction();

   public NoOpAction() {
      super(2);
   }

   @Override
   public final Object invoke(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      return Unit.INSTANCE;
   }
}

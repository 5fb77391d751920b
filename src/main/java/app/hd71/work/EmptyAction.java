package app.hd71.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function2 {
   public static final EmptyAction instance = new EmptyAction();

   public EmptyAction() {
      super(2);
   }

   /**
    * Same behaviour as NoOpAction: both arguments are cast and Unit.INSTANCE is returned with no other
    * effect.
    */
   @Override
   public final Object invoke(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      return Unit.INSTANCE;
   }
}

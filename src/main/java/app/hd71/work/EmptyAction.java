package app.hd71.work;

import kotlin.Unit;
import od.p_2;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements p_2 {
   public static final EmptyAction instance = new EmptyAction();

   public EmptyAction() {
      super(2);
   }

   /**
    * Same behaviour as NoOpAction: both arguments are cast and Unit.INSTANCE is returned with no other
    * effect.
    */
   @Override
   public final Object c(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      return Unit.INSTANCE;
   }
}

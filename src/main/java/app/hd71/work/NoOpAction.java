package app.hd71.work;

import kotlin.Unit;
import od.p_2;
import app.check.k_2;

public final class NoOpAction extends k_2 implements p_2 {
   public static final NoOpAction instance = new NoOpAction();

   public NoOpAction() {
      super(2);
   }

   /**
    * Casts both arguments and then ignores them. A wrong argument type still throws
    * ClassCastException.
    */
   @Override
   public final Object c(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      return Unit.INSTANCE;
   }
}

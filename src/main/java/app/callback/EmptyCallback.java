package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda implements Function2 {
   public static final EmptyCallback instance = new EmptyCallback();

   public EmptyCallback() {
      super(2);
   }

   /**
    * Casts both arguments and returns Unit.INSTANCE. A wrong argument type throws ClassCastException.
    */
   @Override
   public final Object invoke(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      return Unit.INSTANCE;
   }
}

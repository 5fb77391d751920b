package app.hd71.work;

import app.toast.TipToaster;
import kotlin.Unit;
import od.p_2;
import kotlin.jvm.internal.Lambda;

public final class LogAction extends Lambda implements p_2 {
   public static final LogAction instance = new LogAction();

   public LogAction() {
      super(2);
   }

   @Override
   public final Object c(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      // Only shows the message as a tip. The code is cast but not otherwise read, and no state
      // changes.
      TipToaster.INSTANCE.showTipText(text);
      return Unit.INSTANCE;
   }
}

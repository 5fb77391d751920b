/*
 * A Kotlin one-argument function object: invoked with a BleReadListener, it calls onReadIdle and
 * returns Unit.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectedAction extends Lambda implements Function1 {
   public ConnectedAction(BleDevice device) {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      // Any argument that isn't a BleReadListener makes this cast throw ClassCastException.
      BleReadListener listener = (BleReadListener)o;
      listener.onReadIdle();
      return Unit.INSTANCE;
   }
}

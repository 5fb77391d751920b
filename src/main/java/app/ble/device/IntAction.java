/*
 * Function object that, invoked with a BleReadListener, passes the stored int to onReadCode and
 * returns Unit.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntAction extends Lambda implements Function1 {
   public final int $value;

   public IntAction(BleDevice device, int value) {
      super(1);
      this.$value = value;
   }

   @Override
   public final Object invoke(Object o) {
      // Casting fails with ClassCastException for any argument that isn't a BleReadListener.
      BleReadListener listener = (BleReadListener)o;
      listener.onReadCode(this.$value);
      return Unit.INSTANCE;
   }
}

/*
 * Function object whose invoke casts its argument to BleReadListener and calls onReadStart with no
 * arguments, returning Unit.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function1 {
   public ResetAction(BleDevice device, int first, int second, int third, int fourth, int fifth, int sixth) {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      // Any argument that isn't a BleReadListener throws ClassCastException here.
      BleReadListener listener = (BleReadListener)o;
      listener.onReadStart();
      return Unit.INSTANCE;
   }
}

/*
 * Function object that, invoked with a BleReadListener, reads byte 4 of the stored payload and
 * then calls onReadReset, returning Unit.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayloadAction extends Lambda implements Function1 {
   public final byte[] $payload;

   public PayloadAction(BleDevice device, byte[] payload) {
      super(1);
      this.$payload = payload;
   }

   @Override
   public final Object invoke(Object o) {
      BleReadListener listener = (BleReadListener)o;
      // A payload shorter than five bytes throws ArrayIndexOutOfBoundsException here, so
      // onReadReset is never reached.
      byte marker = this.$payload[4];
      listener.onReadReset();
      return Unit.INSTANCE;
   }
}

/*
 * Function object that, invoked with a BleReadListener, sends onReadBytes the device and a run of
 * bytes taken from the stored array after its first four.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import com.clj.fastble.data.BleDevice;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;

public final class ListSliceAction extends Lambda implements Function1 {
   public final BleDevice $device;
   public final byte[] $data;
   public final byte $length;

   public ListSliceAction(byte length, BleDevice device, byte[] data) {
      super(1);
      this.$device = device;
      this.$data = data;
      this.$length = length;
   }

   @Override
   public final Object invoke(Object o) {
      BleReadListener listener = (BleReadListener)o;
      // Takes $length elements from index 4: length 3 on a 10-byte array yields indices 4, 5 and
      // 6; the array must hold at least length + 4 bytes, and a negative length throws.
      List<Byte> slice = kotlin.collections.ArraysKt.toList(this.$data).subList(4, this.$length + 4);
      listener.onReadBytes(this.$device, slice);
      return Unit.INSTANCE;
   }
}

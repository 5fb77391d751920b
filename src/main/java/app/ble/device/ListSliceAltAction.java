/*
 * Function object that, invoked with a BleReadListener, sends onReadRaw the device and a run of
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

public final class ListSliceAltAction extends Lambda implements Function1 {
   public final BleDevice $device;
   public final byte[] $data;
   public final byte $length;

   public ListSliceAltAction(byte length, BleDevice device, byte[] data) {
      super(1);
      this.$device = device;
      this.$data = data;
      this.$length = length;
   }

   @Override
   public final Object invoke(Object o) {
      BleReadListener listener = (BleReadListener)o;
      // $length is a signed byte, so 0x80 and above are negative and make subList throw; otherwise
      // indices 4 through length + 3 are sent, e.g. length 2 gives indices 4 and 5.
      List<Byte> slice = kotlin.collections.ArraysKt.toList(this.$data).subList(4, this.$length + 4);
      listener.onReadRaw(this.$device, slice);
      return Unit.INSTANCE;
   }
}

/*
 * Function object that carries a device and a DeviceStatus and, when invoked with a
 * BleReadListener, hands both to onReadResult, returning Unit.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import app.device.DeviceStatus;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DescriptorAction extends Lambda implements Function1 {
   public final BleDevice $device;
   public final DeviceStatus $descriptor;

   public DescriptorAction(BleDevice device, DeviceStatus descriptor) {
      super(1);
      this.$device = device;
      this.$descriptor = descriptor;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be a BleReadListener, or the cast throws ClassCastException before
      // onReadResult is reached.
      BleReadListener listener = (BleReadListener)o;
      listener.onReadResult(this.$device, this.$descriptor);
      return Unit.INSTANCE;
   }
}

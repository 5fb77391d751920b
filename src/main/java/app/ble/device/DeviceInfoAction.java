/*
 * Function object carrying a device, an index and a DeviceClockState; invoked with a
 * BleReadListener, it passes all three to onReadDetail and returns Unit.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import app.device.DeviceClockState;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceInfoAction extends Lambda implements Function1 {
   public final BleDevice $device;
   public final int $index;
   public final DeviceClockState $info;

   public DeviceInfoAction(BleDevice device, int index, DeviceClockState info) {
      super(1);
      this.$device = device;
      this.$index = index;
      this.$info = info;
   }

   @Override
   public final Object invoke(Object o) {
      BleReadListener listener = (BleReadListener)o;
      // The value is widened to Object and cast back; since the field is already a
      // DeviceClockState, that cast cannot fail, and null passes through.
      Object info = this.$info;
      listener.onReadDetail(this.$device, this.$index, (DeviceClockState)info);
      return Unit.INSTANCE;
   }
}

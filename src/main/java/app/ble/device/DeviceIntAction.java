/*
 * Function object that, invoked with a BleReadListener, reports the stored device and index
 * through onReadProgress and returns Unit.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceIntAction extends Lambda implements Function1 {
   public final BleDevice $device;
   public final int $index;

   public DeviceIntAction(BleDevice device, int index) {
      super(1);
      this.$device = device;
      this.$index = index;
   }

   @Override
   public final Object invoke(Object o) {
      // A non-BleReadListener argument makes this cast throw ClassCastException before any
      // callback runs.
      BleReadListener listener = (BleReadListener)o;
      listener.onReadProgress(this.$device, this.$index);
      return Unit.INSTANCE;
   }
}

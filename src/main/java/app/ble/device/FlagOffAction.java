/*
 * Function object holding a shared Ref.BooleanRef cell; invoked with a BleReadListener, it reads
 * the cell and then calls onReadAbort, returning Unit.
 */
package app.ble.device;

import app.ble.callback.BleReadListener;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FlagOffAction extends Lambda implements Function1 {
   public final Ref.BooleanRef $holder;

   public FlagOffAction(BleDevice device, Ref.BooleanRef holder) {
      super(1);
      this.$holder = holder;
   }

   @Override
   public final Object invoke(Object o) {
      BleReadListener listener = (BleReadListener)o;
      // element is read at invoke time, so it reflects the latest write to the shared cell.
      boolean flag = this.$holder.element;
      listener.onReadAbort();
      return Unit.INSTANCE;
   }
}

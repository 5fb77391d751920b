package app.callback2;

import app.ble.DataCommandManager;
import app.ble2.SendStatus;
import app.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;


/**
 * Runs the job chosen by kind. With 0, the fields are a send status, a product code and a
 * message. Other kinds do nothing.
 */
public final class DispatchTask implements Runnable {

  public final int kind;

  public final Object primary;

  public final Object secondary;

  public final Object tertiary;

  public DispatchTask(int kind, Object primary, Object secondary, Object tertiary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  @Override
  public final void run() {
    switch (this.kind) {
        case 0: {
            Intrinsics.checkNotNullParameter(this.primary, "$status");
            final String productCode = (String) this.secondary;
            final String message = (String) this.tertiary;
            Intrinsics.checkNotNullParameter(productCode, "$productCode");
            // Only a SUCCESS status does anything. Any other status returns without logging.
            if (this.primary == SendStatus.SUCCESS) {
                // For product code "MM61" only, the shared DataCommandManager is created on first
                // use, checked again under the class lock, before the message is used to query
                // device info.
                if (Intrinsics.areEqual(productCode, "MM61")) {
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    DataCommandManager.queryDeviceInfo(message);
                }
                LogUtil.debug(LogUtil.INSTANCE, "----开关机--", null, 14);
            }
            return;
        }
        default:
            // Other kinds were retrofit's own callback dispatch; they are not used here.
            return;
    }
  }
}

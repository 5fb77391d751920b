/*
 * Status callback that acts only on failure: for any SendStatus other than SUCCESS it shows the
 * localized fail string through TipToaster, and on SUCCESS it does nothing. It keeps no per-send
 * state, so one shared instance can serve every caller.
 */
package app.device.callback;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows a failure tip when sending did not succeed.
 */
public final class DefaultFailureCallback extends Lambda implements Function2 {
    public static final DefaultFailureCallback instance = new DefaultFailureCallback();

    public DefaultFailureCallback() {
        super(2);
    }

    @Override
    public final Object invoke(final Object deviceArg, final Object statusArg) {
        final BleDevice device = (BleDevice) deviceArg;
        final SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status != SendStatus.SUCCESS) {
            // The tip is shown directly rather than posted to the UI thread, so it runs on
            // whichever thread invoked the callback.
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}

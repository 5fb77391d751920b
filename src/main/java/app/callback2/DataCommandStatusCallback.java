/*
 * Kotlin two-argument function that reacts to a send result for a device by posting a DispatchTask
 * of kind 0 to the fragment's UI thread, carrying the status, product code and message.
 */
package app.callback2;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ui.home.HomeFragment;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataCommandStatusCallback extends Lambda implements Function2 {
    public final String message;

    public final HomeFragment homeFragment;

    public final String productCode;

    public DataCommandStatusCallback(HomeFragment homeFragment, String productCode, String message) {
        super(2);
        this.homeFragment = homeFragment;
        this.productCode = productCode;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        // requireActivity throws if the fragment is no longer attached, so a result that arrives
        // after detaching fails here.
        this.homeFragment.requireActivity().runOnUiThread(new DispatchTask(0, sendStatus, this.productCode, this.message));
        return Unit.INSTANCE;
    }
}

package app.ble;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

import app.ble.callback.BleReadListener;
import app.ble.callback2.HistoryCallbackAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddListenerFn extends Lambda implements Function2 {
    public final BleReadListener listener;
    public AddListenerFn(HistoryCallbackAdapter function1) {
        super(2);
        listener = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String bleListener = (String) p0;
        Set<BleReadListener> returnedValue = (Set)p1;
        Intrinsics.checkNotNullParameter(bleListener, "<anonymous parameter 0>");
        if (returnedValue == null){
            returnedValue = new CopyOnWriteArraySet<>();
        }
        Set<BleReadListener> set = returnedValue;
        set.add(listener);
        return set;
    }
}

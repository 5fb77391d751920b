package app.ble;

import app.ble.callback.BleStatusListener;
import app.ble.callback2.HdCallbackAdapter;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class BleDeviceListenerRegistry {

    public static volatile BleDeviceListenerRegistry instance;

    /**
     * Global list guarded by lock. Duplicates are kept, and remove(Object) takes out only the
     * first equal entry.
     */
    public static final ArrayList listeners = new ArrayList<>();
    public static final Object lock = new Object();
    /**
     * Per-MAC sets, separate from the global list. Each key is updated atomically through compute
     * or computeIfPresent.
     */
    public static final ConcurrentHashMap<String, Set<BleStatusListener>> listenersByMac = new ConcurrentHashMap<>();

    public static final BleDeviceListenerRegistry INSTANCE = new BleDeviceListenerRegistry();

    /**
     * Add a BLE event listener for the specified MAC address
     * @param mac Device MAC address
     * @param bleListener BLE event listener object
     */
    public static void addListenerForMac(String mac, HdCallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        ConcurrentHashMap concurrentHashMap = listenersByMac;

        AddHdListenerAction unused = new AddHdListenerAction(bleListener);
        // Operation 0 reads no other INSTANCE before calling the callback.
        ComputeFunction biunused = new ComputeFunction(0, unused);

        concurrentHashMap.compute(mac, biunused);
    }

    /**
     * Register BleListener to global listener list
     * @param bleListener BLE event listener object
     */
    public static void registerListener(HdCallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        synchronized (lock) {
            listeners.add(bleListener);
        }
    }

    /**
     * Invoke the callback for each global listener, on a copy taken under the lock
     */
    public static void notifyListeners(Function1 callback) {
        Iterable iterable;
        synchronized (lock) {
            iterable = kotlin.collections.CollectionsKt.toList(listeners);
        }
        // Callbacks run after the lock is released, so listeners on other threads can register or
        // unregister while notification runs.
        for (Object element : iterable) {
            callback.invoke(element);
        }
    }

    /**
     * Double-checked on the volatile field, which is only ever set to INSTANCE.
     */
    public static BleDeviceListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (BleDeviceListenerRegistry.class) {
                if (instance == null) {
                    instance = INSTANCE;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return instance;
    }

    /**
     * Remove BleListener from global listener list
     * @param bleListener BLE event listener object
     */
    public static void unregisterListener(BleStatusListener bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        synchronized (lock) {
            listeners.remove(bleListener);
        }
    }

    /**
     * Remove BLE event listener from specified MAC address
     * @param mac Device MAC address
     * @param bleListener BLE event listener object
     */
    public static void removeListenerForMac(String mac, HdCallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        // Null keys are rejected by ConcurrentHashMap, so a null mac skips the update.
        if (mac != null) {
            ConcurrentHashMap concurrentHashMap = listenersByMac;

            RemoveHdListenerAction unused = new RemoveHdListenerAction(bleListener);
            ListenerMapFunction biunused = new ListenerMapFunction(0, unused);
            // The key disappears once its last listener is removed.
            Set set = (Set) concurrentHashMap.computeIfPresent(mac, biunused);
        }
    }
}

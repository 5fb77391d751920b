package app.ble;

import app.ble.callback.BleWriteListener;
import app.ble.callback2.Mm61CallbackAdapter;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class EventListenerRegistry {

    public static volatile EventListenerRegistry instance;

    /**
     * Declared before listeners, lock and listenersByMac, so those are still null while INSTANCE
     * is constructed. The constructor must not use them.
     */
    public static final EventListenerRegistry INSTANCE = new EventListenerRegistry();
    public static final ArrayList listeners = new ArrayList<>();
    public static final Object lock = new Object();
    /**
     * Per-MAC sets, separate from the global list. compute and computeIfPresent change one key
     * atomically.
     */
    public static final ConcurrentHashMap<String, Set<BleWriteListener>> listenersByMac = new ConcurrentHashMap<>();

    /**
     * Add a BLE event listener for the specified MAC address
     * @param mac Device MAC address
     * @param bleListener BLE event listener object
     */
    public static void addListenerForMac(String mac, Mm61CallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        ConcurrentHashMap concurrentHashMap = listenersByMac;

        AddEventListenerAction lambda = new AddEventListenerAction(bleListener);
        SetMergeFunction bimap = new SetMergeFunction(1, lambda);

        // Creates the set when this mac has no entry yet.
        concurrentHashMap.compute(mac, bimap);
    }

    /**
     * Invoke the callback for each global listener, on a copy taken under the lock
     */
    public static void notifyListeners(Function1 callback) {
        Iterable iterable;
        synchronized (lock) {
            iterable = kotlin.collections.CollectionsKt.toList(listeners);
        }
        // Callbacks run after the lock is released, so a slow listener does not block other
        // threads waiting on lock.
        for (Object element : iterable) {
            callback.invoke(element);
        }
    }

    /**
     * Double-checked on the volatile field, which only ever receives INSTANCE.
     */
    public static EventListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (EventListenerRegistry.class) {
                if (instance == null) {
                    instance = INSTANCE;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return instance;
    }

    /**
     * Remove BLE event listener from specified MAC address
     * @param mac Device MAC address
     * @param bleListener BLE event listener object
     */
    public static void removeListenerForMac(String mac, Mm61CallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        // ConcurrentHashMap rejects null keys, so a null mac leaves the map untouched.
        if (mac != null) {
            ConcurrentHashMap concurrentHashMap = listenersByMac;

            RemoveEventListenerAction unused = new RemoveEventListenerAction(bleListener);
            MapCompute biunused = new MapCompute(0, unused);
            // Does nothing when the mac has no entry. Removing the last listener deletes the key.
            Set set = (Set) concurrentHashMap.computeIfPresent(mac, biunused);
        }
    }
}

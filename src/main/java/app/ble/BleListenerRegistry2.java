package app.ble;

import app.ble.callback.BleEventListener;
import app.ble.callback2.Tc51CallbackAdapter;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class BleListenerRegistry2 {

    public static volatile BleListenerRegistry2 instance;

    /**
     * Global list guarded by lock. ArrayList keeps duplicates: a listener registered twice is
     * notified twice, and one unregister removes only its first occurrence.
     */
    public static final ArrayList listeners = new ArrayList<>();
    public static final Object lock = new Object();
    /**
     * Per-MAC sets, kept apart from the global list. compute and computeIfPresent update each key
     * atomically.
     */
    public static final ConcurrentHashMap<String, Set<BleEventListener>> listenersByMac = new ConcurrentHashMap<>();

    public static final BleListenerRegistry2 INSTANCE = new BleListenerRegistry2();

    /**
     * Add a BLE event listener for the specified MAC address
     * @param mac Device MAC address
     * @param bleListener BLE event listener object
     */
    public static void addListenerForMac(String mac, Tc51CallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        ConcurrentHashMap concurrentHashMap = listenersByMac;

        AddTc51ListenerAction lambda = new AddTc51ListenerAction(bleListener);
        SetMergeFunction bimap = new SetMergeFunction(3, lambda);

        // Creates the set when this mac has none yet.
        concurrentHashMap.compute(mac, bimap);
    }

    /**
     * Register BleListener to global listener list
     * @param bleListener BLE event listener object
     */
    public static void registerListener(Tc51CallbackAdapter bleListener) {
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
        // Callbacks run after the lock is released, so a slow listener does not hold up
        // registerListener or unregisterListener on other threads.
        for (Object element : iterable) {
            callback.invoke(element);
        }
    }

    /**
     * Double-checked on the volatile field, which only ever receives INSTANCE.
     */
    public static BleListenerRegistry2 getInstance() {
        if (instance == null) {
            synchronized (BleListenerRegistry2.class) {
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
    public static void removeListenerForMac(String mac, Tc51CallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        // ConcurrentHashMap rejects null keys, so a null mac returns here instead of throwing.
        if(mac == null) {
            return;
        }

        ConcurrentHashMap concurrentHashMap = listenersByMac;

        RemoveTc51ListenerAction unused = new RemoveTc51ListenerAction(bleListener);
        MapCompute biunused = new MapCompute(2, unused);
        // Does nothing when the mac has no entry. Removing the last listener for a MAC drops its
        // key.
        Set set = (Set) concurrentHashMap.computeIfPresent(mac, biunused);
    }

    /**
     * Remove BleListener from global listener list
     * @param bleListener BLE event listener object
     */
    public static void unregisterListener(Tc51CallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        synchronized (lock) {
            listeners.remove(bleListener);
        }
    }
}

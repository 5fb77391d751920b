/*
 * Keeps one eagerly built instance and a concurrent map from device MAC to a set of BleListener
 * objects. addListener and removeListener change a MAC's set only inside ConcurrentHashMap.compute
 * and computeIfPresent, through BiFunction adapters, so concurrent edits for the same MAC do not
 * overwrite each other.
 */
package app.ble;

import app.ble.callback.BleListener;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BleListenerHub {

    public static volatile BleListenerHub instance;

    public static final ConcurrentHashMap<String, Set<BleListener>> listenersByMac;

    public static final BleListenerHub INSTANCE = new BleListenerHub();
    static {
        new ArrayList<>();
        listenersByMac = new ConcurrentHashMap<>();
    }

    /**
     * Add BleListener and associate with specified MAC address
     * @param mac Device MAC address
     * @param bleListener BLE event listener object
     */
    public static void addListener(String mac, BleListener bleListener) {
        // mac is not checked here, and ConcurrentHashMap rejects a null key with
        // NullPointerException.
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        ConcurrentHashMap concurrentHashMap = listenersByMac;

        AddDeviceListenerAction lambda = new AddDeviceListenerAction(bleListener);
        // Operation 2 takes the default branch of ComputeFunction, which reads
        // BleListenerHub.INSTANCE before it runs the action.
        ComputeFunction bimap = new ComputeFunction(2, lambda);

        concurrentHashMap.compute(mac, bimap);
    }

    /**
     * Every call returns the same INSTANCE, which is copied into the volatile field under the
     * class lock on first use.
     */
    public static BleListenerHub getInstance() {
        if (instance == null) {
            synchronized (BleListenerHub.class) {
                if (instance == null) {
                    instance = INSTANCE;
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        return instance;
    }

    /**
     * Remove BleListener for specified MAC address
     * @param mac Device MAC address
     * @param bleListener BLE event listener object
     */
    public static void removeListener(String mac, BleListener bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        ConcurrentHashMap concurrentHashMap = listenersByMac;

        RemoveDeviceListenerAction unused = new RemoveDeviceListenerAction(bleListener);
        ListenerMapFunction biunused = new ListenerMapFunction(2, unused);
        // Nothing happens if mac has no entry. If the action returns null, computeIfPresent
        // deletes the entry; the returned set is not used.
        Set set = (Set) concurrentHashMap.computeIfPresent(mac, biunused);
    }
}

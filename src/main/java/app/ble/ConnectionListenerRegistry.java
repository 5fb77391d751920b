/*
 * Keeps connection listeners in two places: a lock-guarded list walked by forEachListener, and a
 * map from MAC address to a listener set. Per-address adds and removes go through
 * ConcurrentHashMap.compute and computeIfPresent. These use AddConnectionListenerAction and
 * RemoveConnectionListenerAction, wrapped in SetMergeFunction and SetMergeFunctionAlt with classId
 * 0. As a result, each address's update runs atomically, and an address whose set becomes empty is
 * dropped from the map.
 */
package app.ble;

import app.ble.callback.BleNotifyListener;
import app.ble.callback2.Fl71CallbackAdapter;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ConnectionListenerRegistry {
    public static final ArrayList listeners;
    public static final ConcurrentHashMap<String, Set<BleNotifyListener>> listenersByMac;
    public static final Object lock;
    public static final ConnectionListenerRegistry INSTANCE = new ConnectionListenerRegistry();
    public static volatile ConnectionListenerRegistry instance = null;

    static {
        ArrayList arrayList = new ArrayList();
        listeners = arrayList;
        lock = new Object();
        listenersByMac = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking that only ever hands out the eagerly built INSTANCE, so every call
     * returns the same object.
     */
    public static ConnectionListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ConnectionListenerRegistry.class) {
                if (instance == null) {
                    instance = INSTANCE;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return instance;
    }

    public static void forEachListener(Function1 action) {
        Iterable iterable;
        // The list is copied under the lock and the actions run on the copy outside it, so an
        // action can change the list without a ConcurrentModificationException or holding the
        // lock.
        synchronized (lock) {
            iterable = kotlin.collections.CollectionsKt.toList(listeners);
        }
        for (Object listener : iterable) {
            action.invoke(listener);
        }
    }

    public static void addListener(String mac, Fl71CallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        listenersByMac.compute(mac, new SetMergeFunction(0, new AddConnectionListenerAction(bleListener)));
    }

    public static void removeListener(String str, Fl71CallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        if (str != null) {
            listenersByMac.computeIfPresent(str, new SetMergeFunctionAlt(0, new RemoveConnectionListenerAction(bleListener)));
        }
    }
}

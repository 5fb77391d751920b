/*
 * Keeps BLE data listeners in a concurrent map keyed by string, and exposes a lazily published
 * singleton. Adding and removing both go through the map's atomic compute calls, so each key's set
 * is read and replaced in one step. The callbacks passed to those calls are AddListenerFunction
 * and RemoveListenerFunction, each wrapped in MapCompute. Notification runs an action over a
 * locked copy of the pending list.
 */
package app.ble;

import app.ble.callback.BleDataListener;
import app.ble.callback2.Pb51CallbackAdapter;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Registry of BLE data listeners, grouped by key.
 */
public final class BleListenerRegistry {

    public static volatile BleListenerRegistry instance;

    public static final BleListenerRegistry INSTANCE = new BleListenerRegistry();

    public static final ArrayList pending = new ArrayList<>();

    public static final ConcurrentHashMap<String, Set<BleDataListener>> listeners = new ConcurrentHashMap<>();

    public static final Object lock = new Object();

    public static void addListener(String key, Pb51CallbackAdapter bleDataListener) {
        Intrinsics.checkNotNullParameter(bleDataListener, "bleListener");
        // Building the set inside compute avoids a race in which two callers both see no set for
        // the key and each create their own.
        listeners.compute(key, new MapCompute(1, new AddListenerFunction(bleDataListener)));
    }

    public static void notifyBleData(Function1 action) {
        Iterable snapshot;
        synchronized (lock) {
            // Create a snapshot to iterate safely
            snapshot = kotlin.collections.CollectionsKt.toList(pending);
        }
        // The action runs outside the lock on the copied list, so it may change the pending list
        // without deadlocking and without breaking the loop.
        for (Object listener : snapshot) {
            action.invoke(listener);
        }
    }

    public static BleListenerRegistry getInstance() {
        if (instance == null) {
            // This uses double-checked locking on the volatile field, so that the field is
            // published at most once and always holds the eagerly built INSTANCE.
            synchronized (BleListenerRegistry.class) {
                if (instance == null) {
                    instance = INSTANCE;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return instance;
    }

    public static void removeListener(String key, Pb51CallbackAdapter bleDataListener) {
        Intrinsics.checkNotNullParameter(bleDataListener, "bleListener");
        // A null key is ignored. computeIfPresent also does nothing when the key has no entry.
        if (key != null) {
            listeners.computeIfPresent(key, new MapCompute(1, new RemoveListenerFunction(bleDataListener)));
        }
    }
}

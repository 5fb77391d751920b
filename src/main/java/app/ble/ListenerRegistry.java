/*
 * Registry of GATT listeners, kept both as a global list and per MAC address. The global list is a
 * plain ArrayList, so every add, remove and snapshot holds lock. forEachListener copies the list
 * under the lock and runs the action on the copy outside it. Per-address sets live in a
 * ConcurrentHashMap and change only through compute and computeIfPresent with AddListenerAction
 * and RemoveListenerAction. This keeps each address's update atomic and drops an address once its
 * set is empty.
 */
package app.ble;

import app.ble.callback.BleGattListener;
import app.ble.callback2.DevicesModelCallbackAdapter;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ListenerRegistry {
    public static final ArrayList listeners;
    public static final ConcurrentHashMap<String, Set<BleGattListener>> listenersByMac;
    public static final Object lock;
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    public static volatile ListenerRegistry instance = null;

    static {
        ArrayList arrayList = new ArrayList();
        listeners = arrayList;
        lock = new Object();
        listenersByMac = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking around the eagerly created INSTANCE, so every caller gets that same
     * object.
     */
    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = INSTANCE;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return instance;
    }

    public static void addGlobalListener(DevicesModelCallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        synchronized (lock) {
            listeners.add(bleListener);
        }
    }

    public static void removeGlobalListener(DevicesModelCallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        synchronized (lock) {
            // ArrayList.remove drops only the first equal entry, so a listener added twice needs
            // two removes.
            listeners.remove(bleListener);
        }
    }

    public static void forEachListener(Function1 action) {
        Iterable iterable;
        Intrinsics.checkNotNullParameter(action, "action");
        synchronized (lock) {
            iterable = kotlin.collections.CollectionsKt.toList(listeners);
        }
        for (Object listener : iterable) {
            action.invoke(listener);
        }
    }

    public static void addListener(String mac, DevicesModelCallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        // classId 2 falls to SetMergeFunctionAlt's default branch; whichever branch runs, the
        // stored value is AddListenerAction's set.
        listenersByMac.compute(mac, new SetMergeFunctionAlt(2, new AddListenerAction(bleListener)));
    }

    public static void removeListener(String str, DevicesModelCallbackAdapter bleListener) {
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        // A null address is skipped, and computeIfPresent does nothing for an address that was
        // never added.
        if (str != null) {
            listenersByMac.computeIfPresent(str, new SetMergeFunction(2, new RemoveListenerAction(bleListener)));
        }
    }
}

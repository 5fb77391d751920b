/*
 * Keeps BLE read listeners in sets keyed by a bind tag inside a ConcurrentHashMap, changing each
 * set through per-key remapping functions. It also runs a callback over a snapshot of a
 * lock-guarded listener list. All state is static, so every caller shares the same map, list and
 * lock.
 */
package app.ble;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.ble.callback.BleReadListener;
import app.ble.callback2.HistoryCallbackAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BleReadListenerRegistry {

    public static volatile BleReadListenerRegistry instance;

    public static final BleReadListenerRegistry INSTANCE = new BleReadListenerRegistry();
    public final static ArrayList<BleReadListener> listeners = new ArrayList<>();
    public final static Object lock = new Object() ;
    public static final ConcurrentHashMap<String, Set<BleReadListener>> listenersByKey;

    static {
        listenersByKey = new ConcurrentHashMap<>();
    }

    /**
     * Returns instance, or, while that is null, the eagerly built INSTANCE, which is then stored
     * in instance.
     */
    public static BleReadListenerRegistry getInstance(){
        BleReadListenerRegistry ins = instance;
        if (ins == null){
            synchronized (BleReadListenerRegistry.class){
                ins = instance;
                if (ins == null){
                    ins = INSTANCE;
                }
                Unit unit = Unit.INSTANCE;
            }
            instance = ins;
        }
        return ins;
    }

    /**
     * compute runs the wrapped add function atomically for this tag. A null tag makes
     * ConcurrentHashMap throw NullPointerException.
     */
    public static void addListener(String bindTag, HistoryCallbackAdapter bleListener){
        Intrinsics.checkNotNullParameter(bleListener, "bleListener");
        listenersByKey.compute(bindTag, new ListenerMapFunction(1, new AddListenerFn(bleListener)));
    }

    public static void removeListener(String bindTag, HistoryCallbackAdapter bleListener){
        Intrinsics.checkNotNullParameter(bleListener,"bleListener");
        // Unlike addListener, this returns early on a null tag instead of reaching the map, which
        // rejects null keys.
        if (bindTag == null) return;
        listenersByKey.computeIfPresent(bindTag, new SetMergeFunctionAlt(1, new RemoveListenerFn(bleListener)));
    }

    public static Set<BleReadListener> getListeners(String bindTag){
        return listenersByKey.get(bindTag);
    }

    public static void forEachListener(Function1 tFea) {
        Iterable ts = null;
        // Iterate over a copy taken under the lock
        synchronized (lock){
            ts = CollectionsKt.toList(listeners);
        }
        Iterable iterable = ts;
        // Callbacks run outside the lock, so one may change listeners without a
        // ConcurrentModificationException. Such changes are not seen by this pass.
        for (Object element : iterable) {
            tFea.invoke(element);
        }
    }
}

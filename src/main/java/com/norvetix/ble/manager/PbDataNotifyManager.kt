/*
 * Keeps two registries of PbBleCallBack listeners: a global list guarded by a private lock, and a
 * per-MAC map of concurrent sets. Readers of the global list get snapshot copies, so listeners can
 * be added or removed while callbacks run.
 */
package com.norvetix.ble.manager

import com.norvetix.ble.listen.PbBleCallBack
import java.util.concurrent.ConcurrentHashMap

object PbDataNotifyManager {
    @Volatile
    private var singleton: PbDataNotifyManager? = null

    private val mListenerList: ArrayList<PbBleCallBack> = ArrayList()
    private val lock = Any()
    private val listenerMap = ConcurrentHashMap<String, MutableSet<PbBleCallBack>>()

    /**
     * The object is already a single instance; this method only caches it in singleton and returns
     * it.
     */
    fun getInstance(): PbDataNotifyManager =
        singleton ?: synchronized(PbDataNotifyManager::class.java) {
            singleton ?: PbDataNotifyManager.also { singleton = it }
        }

    /**
     * The list keeps duplicates, and the matching remove drops only one occurrence.
     */
    fun addBleListener(bleListener: PbBleCallBack) {
        synchronized(lock) { mListenerList.add(bleListener) }
    }

    fun removeBleListener(bleListener: PbBleCallBack) {
        synchronized(lock) { mListenerList.remove(bleListener) }
    }

    fun addBleListener(mac: String, bleListener: PbBleCallBack) {
        listenerMap.compute(mac) { _, set ->
            (set ?: ConcurrentHashMap.newKeySet<PbBleCallBack>()).apply {
                add(bleListener)
            }
        }
    }

    fun removeBleListener(mac: String?, bleListener: PbBleCallBack) {
        mac ?: return
        listenerMap.computeIfPresent(mac) { _, listenerSet ->
            listenerSet.remove(bleListener)

            // 如果集合为空，使用 computeIfPresent 的返回值返回 null 自动删除该条目
            if (listenerSet.isEmpty()) null else listenerSet
        }
    }

    /**
     * Returns the live set stored in the map, not a copy, or null when no listener is registered
     * for that MAC.
     */
    fun getListenerArray(mac: String): Set<PbBleCallBack>? = listenerMap[mac]

    fun forEachListener(action: (PbBleCallBack) -> Unit) {
        synchronized(lock) {
            // The lock is released before action runs, so a callback may add or remove listeners
            // without blocking.
            mListenerList.toList() // 复制一份快照
        }.forEach(action)
    }

    val listenerListCopy: List<PbBleCallBack>
        get() = synchronized(lock) {
            mListenerList.toList()
        }
}

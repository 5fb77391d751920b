/*
 * Keeps BLE callback registrations in two places: a global list guarded by lock, and a map from
 * MAC to listener set. Global listeners are read through snapshots copied under the lock, so
 * callbacks run without holding it. The per-MAC sets are CopyOnWriteArraySets changed only through
 * ConcurrentHashMap compute calls.
 */
package com.norvetix.ble.manager

import com.norvetix.ble.listen.ScBleCallBack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * ScDataNotifyManager
 * MCU主动发送数据管理器
 */
object ScDataNotifyManager {

    @Volatile
    private var singleton: ScDataNotifyManager? = null

    /**
     * Because this is an object, the call always returns the object itself, and the result is
     * never null after the block runs.
     */
    fun getInstance(): ScDataNotifyManager? {
        if (singleton == null) {
            synchronized(ScDataNotifyManager::class.java) {
                if (singleton == null) {
                    singleton = this
                }
            }
        }
        return singleton
    }

    // =============================
    // 全局监听器（线程安全）
    // =============================

    private val mListenerList: MutableList<ScBleCallBack> = ArrayList()

    /**
     * Guards every access to mListenerList, which is a plain ArrayList.
     */
    private val lock = Any()

    fun addBleListener(bleListener: ScBleCallBack) {
        synchronized(lock) {
            // Duplicates are kept, so a listener added twice is invoked twice; remove drops one
            // occurrence.
            mListenerList.add(bleListener)
        }
    }

    fun removeBleListener(bleListener: ScBleCallBack) {
        synchronized(lock) {
            mListenerList.remove(bleListener)
        }
    }

    // =============================
    // 按 MAC 地址的监听器（线程安全）
    // =============================

    private val listenerMap = ConcurrentHashMap<String, MutableSet<ScBleCallBack>>()

    fun addBleListener(mac: String, bleListener: ScBleCallBack) {
        // compute runs atomically per key, so threads adding for the same new MAC share one set,
        // and that set ignores duplicates.
        listenerMap.compute(mac) { _, set ->
            val listenerSet = set ?: CopyOnWriteArraySet<ScBleCallBack>()
            listenerSet.add(bleListener)
            listenerSet
        }
    }

    fun removeBleListener(mac: String?, bleListener: ScBleCallBack) {
        mac?.let {
            // A null mac does nothing. When the last listener is removed, returning null deletes
            // the key.
            listenerMap.computeIfPresent(it) { _, listenerSet ->
                listenerSet.remove(bleListener)
                // 如果集合空了，移除 key（返回 null）
                if (listenerSet.isEmpty()) null else listenerSet
            }
        }
    }

    fun getListenerArray(mac: String): Set<ScBleCallBack>? {
        // Returns the stored set itself, or null when mac has no listeners.
        return listenerMap[mac]
    }

    // =============================
    // 遍历全局监听器（加锁取快照）
    // =============================

    fun forEachListener(action: (ScBleCallBack) -> Unit) {
        // Copying under the lock and then iterating the copy lets action add or remove listeners
        // without blocking or breaking the loop.
        val list = synchronized(lock) {
            mListenerList.toList()
        }
        for (listener in list) {
            action(listener)
        }
    }

    fun getListenerListCopy(): List<ScBleCallBack> {
        val list = synchronized(lock) {
            mListenerList.toList()
        }
        return list
    }
}
